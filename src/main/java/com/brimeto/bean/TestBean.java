/*
 * Stores a name and an index once, at construction; only the name has a getter.
 */
package com.brimeto.bean;

/**
 * 饼状图的一项：名称和它在图中的序号，用作标签的数据。
 */
public class TestBean {
    private String name;
    private int index;

    public TestBean(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }
}
