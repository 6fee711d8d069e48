package com.brimeto.bean;

/**
 * 首页体系选中的内容数据
 */
public class ForumPostBean {
}
