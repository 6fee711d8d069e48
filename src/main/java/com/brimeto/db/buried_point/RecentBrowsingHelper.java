/*
 * Keeps a static list of AppBaseExtraToolsBean items with click counts and mirrors it as JSON in
 * the IgnoranceData preferences under ZUIJINGLIULANG. The constructor, run once through
 * getAppManager, loads the stored JSON into the list; SaveData merges one item through
 * EditRecentBrowsing and writes the whole list back. Items match by their getmTExtraRoute value: a
 * match gains one click, anything else is appended with a count of 1.
 */
package com.brimeto.db.buried_point;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 最近浏览数据数据架子
 *   默认格式：
 * {
 *   "list": {"DataList": []},
 *   "index": 1
 * }
 */
public class RecentBrowsingHelper {

    /**
     * 数据内容
     */
    private static List<AppBaseExtraToolsBean> mData;


    /**
     * 单例模式 这里是数据 用单例和静态类都差不多
     */
    private static RecentBrowsingHelper instance = null;

    /**
     * Class-locked lazy creation; the loading in the constructor happens only on this first call.
     */
    public static RecentBrowsingHelper getAppManager() {
        synchronized (RecentBrowsingHelper.class) {
            if (instance == null) {
                synchronized (RecentBrowsingHelper.class) {
                    if (instance == null) {
                        instance = new RecentBrowsingHelper();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Any parse failure is caught and logged, leaving the list empty.
     */
    public RecentBrowsingHelper() {
        try {
            //数据为空，初始化数据
            if (mData == null) {
                mData = new ArrayList<>();
            }
            //直接从本地拿
            String localData = ReadData();
            //如果 数据不为空的话
            if (!TextUtils.isEmpty(localData)) {

                Gson gson = new Gson();
                // If the JSON has no DataList, mData ends up null and getmData then hands out a
                // fresh empty list.
                AppBaseExtraToolsListBean listBean = gson.fromJson(localData, AppBaseExtraToolsListBean.class);

                //解析浏览数据
                mData = listBean.getList().getData();
            }
        } catch (Exception e) {
            LogUtils.d("初始化浏览历史记录--出错了：" + e.getLocalizedMessage());
        }
    }

    /**
     * 把数据写入本地
     */
    public static void SaveData(String recentBrowsing) {
        // The new item is merged into mData before the result is written.
        //把数据存入本地
        PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "ZUIJINGLIULANG", EditRecentBrowsing(recentBrowsing));
        ReadData();
    }

    /**
     * 读取本地数据
     */
    public static String ReadData() {
        return PreferenceHelper.readString(BaseApplicationn.getContext(), "IgnoranceData", "ZUIJINGLIULANG");
    }

    /**
     * 获取数据
     */
    public static List<AppBaseExtraToolsBean> getmData() {
        // The fallback list is not mData, so items added to it are never saved.
        if(mData == null) {
            return new ArrayList<>();
        }
        return mData;
    }

    /**
     * 编辑数据
     */
    private static synchronized String EditRecentBrowsing(String newItemJson) {
        //转化要添加的元素
        LogUtils.d("编辑浏览历史：" + newItemJson);
        Gson gson = new Gson();
        // newItemJson must be a JSON object; getmTExtraRoute on the stored items and the new item
        // must not be null.
        AppBaseExtraToolsBean newItem = gson.fromJson(newItemJson, AppBaseExtraToolsBean.class);

        if (mData != null) {

            //遍历结果，判断是否存在相同的条目，有 则+1.
            boolean Repetitive = false;
            // Example: a stored item with route R and 3 clicks plus a new R item gives 4 clicks
            // and no append.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getmTExtraRoute().equals(newItem.getmTExtraRoute())) {
                    mData.get(i).setmClick(mData.get(i).getmClick() + 1);
                    Repetitive = true;
                }
            }

            //如果没有重复点击，则添加其数据
            if (Repetitive == false) {
                // The count starts at 1 whatever click value the incoming JSON carried.
                newItem.setmClick(1);
                mData.add(newItem);
            }

            AppBaseExtraToolsListBean listBean = new AppBaseExtraToolsListBean();
            AppBaseExtraToolsListBean.DataList dataList = new AppBaseExtraToolsListBean.DataList();
            dataList.setData(mData);
            listBean.setList(dataList);
            // index is always written as 1.
            listBean.setmIndex(1);

            return new Gson().toJson(listBean);
        }
        return "";
    }
}
