/*
 * Holds one user profile in a static AppUserInfoBean and persists it as JSON in the IgnoranceData
 * preferences under AppUserInfo. ReadData reloads the bean whenever storage holds a non-empty
 * value; EditUserInfo reloads, changes one field picked by its name string, and writes the whole
 * bean back through SaveData. The first getAppManager call runs the constructor, which seeds an
 * empty bean and then loads any saved one; before that, getmData may return null and EditUserInfo
 * does nothing.
 */
package com.brimeto.db.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.utils.LogUtils;

/**
 * desc: 专门用来保存 用户信息的帮助类
 */
public class UserInfoHlper {

    /**
     * 数据内容
     */
    private static AppUserInfoBean mData ;


    /**
     * 单例模式 这里是数据 用单例和静态类都差不多
     */
    private static UserInfoHlper instance = null;

    /**
     * Class-locked lazy creation of the single instance.
     */
    public static UserInfoHlper getAppManager() {
        synchronized (UserInfoHlper.class) {
            if (instance == null) {
                synchronized (UserInfoHlper.class) {
                    if (instance == null) {
                        instance = new UserInfoHlper();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Malformed stored JSON makes Gson throw; it is logged and the empty bean stays in place.
     */
    public UserInfoHlper() {
        try {
            //数据为空，初始化数据
            if(mData == null) {
                mData = new AppUserInfoBean();
            }
            //从本地拿
            ReadData();

        } catch (Exception e) {
            LogUtils.d("初始化用户数据--出错了："+e.getLocalizedMessage());
        }
    }

    /**
     * 把数据写入本地
     */
    public static void SaveData(String Data) {
        //把数据存入本地
        PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "AppUserInfo", Data);
    }

    /**
     * 读取本地数据
     */
    public static String ReadData() {
        // Each non-empty read replaces mData with a new bean, so references taken earlier from
        // getmData stop seeing later edits.
        String ReadData = PreferenceHelper.readString(BaseApplicationn.getContext(), "IgnoranceData", "AppUserInfo");
        if(!TextUtils.isEmpty(ReadData)) {
            Gson gson = new Gson();
            mData = gson.fromJson(ReadData, AppUserInfoBean.class);
        }
        return ReadData;
    }

    /**
     * 获取数据
     */
    public static AppUserInfoBean getmData() {
        // Returns the live shared bean, not a copy.
        return mData;
    }

    /**
     * 编辑数据
     */
    public static synchronized void EditUserInfo(String mark,String value) {
        // mark must match one of the bean's *ToString names; an unknown mark changes no field but
        // the bean is still saved, and a null mark throws.
        if(mData != null) {
            // Reloading first picks up anything saved since the last read, so only the named field
            // differs from storage after the save.
            ReadData();
            if(mark.equals(mData.getUserIdToString())) {
                mData.setUserId(value);
            }
            else if(mark.equals(mData.getUserNameToString())) {
                mData.setUserName(value);
            }
            else if(mark .equals(mData.getUserHeaderToString())) {
                mData.setUserHeader(value);
            }
            else if(mark.equals(mData.getUserRecommendToString())) {
                // The mark here is UserRecommend with a capital U.
                mData.setUserRecommend(value);
            }
            else if(mark.equals(mData.getUserAgeRangeToString())) {
                mData.setUserAgeRange(value);
            }
            else if(mark.equals(mData.getUserTokenToString())) {
                mData.setUserToken(value);
            }
            else if(mark.equals(mData.getUserEmailToString())) {
                mData.setUserEmail(value);
            }
            else if(mark.equals(mData.getUserNumberToString())) {
                mData.setUserNumber(value);
            }
            else if(mark.equals(mData.getUserPasswordToString())) {
                mData.setUserPassword(value);
            }
            else if(mark.equals(mData.getUserPhoneNumberToString())) {
                mData.setUserPhoneNumber(value);
            }
            else if(mark.equals(mData.getUserImeiToString())) {
                mData.setUserImei(value);
            }
            else if(mark.equals(mData.getUserSystemToString())) {
                mData.setUserSystem(value);
            }
            else if(mark.equals(mData.getUserVipNumberToString())) {
                mData.setUserVipNumber(value);
            }
            else if(mark.equals(mData.getUserIntegralToString())) {
                mData.setUserIntegral(value);
            }
            else if(mark.equals(mData.getUserLastTimeToString())) {
                mData.setUserLastTime(value);
            }
            else if(mark.equals(mData.getUserWXCodeToString())) {
                mData.setUserWXCode(value);
            }

            //转换为JSON 然后保存到本地
            SaveData(new Gson().toJson(mData));
        }
    }

}
