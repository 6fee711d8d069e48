/*
 * Gson-mapped user profile made of string fields, each with a getter and setter, whose JSON keys
 * are fixed by SerializedName. The *ToString methods at the end return constant field-name strings
 * that UserInfoHlper.EditUserInfo compares with its mark argument to pick a setter, so a new field
 * needs a constant here and a branch there. Those constants follow the Java field names, which do
 * not always match the JSON keys.
 */
package com.brimeto.db.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUserInfoBean implements Serializable {

    //用户id
    @SerializedName("userId")
    private String userId;
    /**
     * Every accessor below is a plain read or write of one field; the comments that follow point
     * out where a JSON key differs from its field.
     */
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    //用户名称
    @SerializedName("userName")
    private String userName;
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    //用户头像地址
    @SerializedName("userHeader")
    private String userHeader;
    public String getUserHeader() {
        return userHeader;
    }
    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }
    //推荐人
    @SerializedName("userRecommend")
    private String UserRecommend;
    /**
     * Backed by the field UserRecommend, which Gson reads and writes under the key userRecommend.
     */
    public String getUserRecommend() {
        return UserRecommend;
    }
    public void setUserRecommend(String userRecommend) {
        this.UserRecommend = userRecommend;
    }
    //年龄段
    @SerializedName("userAgeRange")
    private String userAgeRange;
    public String getUserAgeRange() {
        return userAgeRange;
    }
    public void setUserAgeRange(String userAgeRange) {
        this.userAgeRange = userAgeRange;
    }
    //用户标识
    @SerializedName("userToken")
    private String userToken;
    public String getUserToken() {
        return userToken;
    }
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
    //邮箱
    @SerializedName("userEmail")
    private String userEmail;
    public String getUserEmail() {
        return userEmail;
    }
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
    //电话
    @SerializedName("userNumber")
    private String userNumber;
    /**
     * userNumber and userPhoneNumber are separate fields with separate keys and marks; setting one
     * leaves the other as it was.
     */
    public String getUserNumber() {
        return userNumber;
    }
    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }
    //密码
    @SerializedName("userPassord")
    private String userPassword;
    /**
     * Serialised under the key userPassord, so saved JSON uses that spelling; changing the
     * annotation would stop older saves from filling this field.
     */
    public String getUserPassword() {
        return userPassword;
    }
    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
    //手机号码
    @SerializedName("userPhoneNumber")
    private String userPhoneNumber;
    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }
    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    //序列号
    @SerializedName("userImei")
    private String userImei;
    public String getUserImei() {
        return userImei;
    }
    public void setUserImei(String userImei) {
        this.userImei = userImei;
    }

    //系统信息
    @SerializedName("userSystem")
    private String userSystem;
    public String getUserSystem() {
        return userSystem;
    }
    public void setUserSystem(String userSystem) {
        this.userSystem = userSystem;
    }

    //会员号
    @SerializedName("userVipNumber")
    private String userVipNumber;
    public String getUserVipNumber() {
        return userVipNumber;
    }
    public void setUserVipNumber(String userVipNumber) {
        this.userVipNumber = userVipNumber;
    }

    //积分
    @SerializedName("userIntegral")
    private String userIntegral;
    /**
     * Points are kept as a string; any arithmetic needs the caller to parse it.
     */
    public String getUserIntegral() {
        return userIntegral;
    }
    public void setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;
    }

    //上次活动时间
    @SerializedName("userLastTime")
    public String userLastTime;
    /**
     * userLastTime is the one public field, so it can also change without going through this
     * setter.
     */
    public String getUserLastTime() {
        return userLastTime;
    }
    public void setUserLastTime(String lastTime) {
        this.userLastTime = lastTime;
    }

    //微信id
    @SerializedName("userWXCode")
    private String userWXCode;
    public String getUserWXCode() {
        return userWXCode;
    }
    public void setUserWXCode(String wXCode) {
        this.userWXCode = wXCode;
    }

    /**
     * These return a constant name, not a value; e.g. getUserIdToString() gives "userId" whatever
     * userId holds.
     */
    public String getUserIdToString()  {
        return "userId";
    }
    public String getUserNameToString()  {
        return "userName";
    }
    public String getUserHeaderToString()  {
        return "userHeader";
    }
    public String getUserRecommendToString()  {
        // Gives UserRecommend with a capital U, matching the field rather than the JSON key.
        return "UserRecommend";
    }
    public String getUserAgeRangeToString()  {
        return "userAgeRange";
    }
    public String getUserTokenToString()  {
        return "userToken";
    }
    public String getUserEmailToString()  {
        return "userEmail";
    }
    /**
     * Gives userPassword, which differs from the JSON key userPassord, so these names cannot be
     * used to look up keys in the stored JSON.
     */
    public String getUserPasswordToString()  {
        return "userPassword";
    }
    public String getUserPhoneNumberToString()  {
        return "userPhoneNumber";
    }
    public String getUserImeiToString() {
        return "userImei";
    }
    public String getUserSystemToString()  {
        return "userSystem";
    }
    public String getUserVipNumberToString() {
        return "userVipNumber";
    }
    public String getUserIntegralToString()  {
        return "userIntegral";
    }
    public String getUserLastTimeToString()  {
        return "userLastTime";
    }
    /**
     * One-line form of the same pattern; its mark is userWXCode.
     */
    public String getUserWXCodeToString()   { return "userWXCode"; }
    public String getUserNumberToString()  {
        return "userNumber";
    }
}
