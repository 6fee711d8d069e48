/*
 * Callbacks for the header search control; HeaderSearchView calls only OnSearch.
 */
package com.brimeto.widget.search.toobar;

/*
 * 为依赖与该控件的提供接口调用 */
public interface HeaderSearchViewOnClick {

    void OnSearch();

    void OnHeader(int identify);
}
