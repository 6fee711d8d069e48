/*
 * Three public string lists, each initialised empty so a new instance holds no nulls.
 */
package com.brimeto.bean;

import java.util.ArrayList;
import java.util.List;

public class BannerModel {
    public List<String> imgs = new ArrayList<>();// 轮播图
    public List<String> tips = new ArrayList<>();// 描述
    public List<String> title = new ArrayList<>();// 标题
}
