/*
 * Callback that receives a keyword string when a search click is reported.
 */
package com.brimeto.base.widget.search.custom;

/**
 * 搜索按钮的点击事件监听
 */
public interface IOnSearchClickListener {
    void OnSearchClick(String keyword);
}
