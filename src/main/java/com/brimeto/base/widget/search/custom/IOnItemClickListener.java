package com.brimeto.base.widget.search.custom;

/**
 * 上次搜索记录的点击事件监听
 */
public interface IOnItemClickListener {

    /**
     * book is the text of the clicked history entry.
     */
    void onItemClick(String book);

    /**
     * book is the history entry the user asked to delete.
     */
    void onItemDeleteClick(String book);
}
