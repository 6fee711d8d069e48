package com.brimeto.base.widget.search.custom;

/**
 * 上次搜索记录的点击事件监听
 */
public interface IOnItemClickListener {

    /**
     * keyword is the text of the clicked history entry.
     */
    void onItemClick(String keyword);

    /**
     * keyword is the history entry the user asked to delete.
     */
    void onItemDeleteClick(String keyword);
}
