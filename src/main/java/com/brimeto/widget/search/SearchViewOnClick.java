/*
 * Six search-view callbacks: text edits, edit taps, two onClick overloads, back, and enter with a
 * search key.
 */
package com.brimeto.widget.search;

public interface SearchViewOnClick {
    void onEditChanged(String text);

    void onEditOnClick();

    void onClick();

    void onBackClick();

    void onEnterClick(String searchKey);

    void onClick(String text);
}
