/*
 * Gson model for the JSON {"list": {"DataList": [...]}, "index": n}; the SerializedName keys fix
 * that shape, so renaming fields keeps stored data readable. RecentBrowsingHelper writes and
 * parses it.
 */
package com.brimeto.db.buried_point;

import com.google.gson.annotations.SerializedName;
import com.brimeto.base.bean.AppBaseExtraToolsBean;

import java.io.Serializable;
import java.util.List;

public class AppBaseExtraToolsListBean implements Serializable {

    @SerializedName("list")
    public DataList list;
    public DataList getList() {
        return list;
    }
    public void setList(DataList list) {
        this.list = list;
    }

    //上次点击的类别
    @SerializedName("index")
    public int mIndex;
    public int getmIndex() {
        return mIndex;
    }
    public void setmIndex(int index) {
        this.mIndex = index;
    }


    //数组集

    public static class DataList{

        /**
         * Package-private, yet Gson fills it by reflection; a missing DataList key leaves it null.
         */
        @SerializedName("DataList")
        List<AppBaseExtraToolsBean> Data;
        public List<AppBaseExtraToolsBean> getData() {
            return Data;
        }
        public void setData(List<AppBaseExtraToolsBean> data) {
            this.Data = data;
        }
    }
}
