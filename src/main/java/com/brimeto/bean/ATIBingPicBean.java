/*
 * Both public lists start empty, so callers can append to them without a null check.
 */
package com.brimeto.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 必应每日图片：图片地址与版权说明，按下标一一对应
 */
public class ATIBingPicBean {
    public List<String> imgs = new ArrayList<>();// 图片地址
    public List<String> tips = new ArrayList<>();// 版权说明
}
