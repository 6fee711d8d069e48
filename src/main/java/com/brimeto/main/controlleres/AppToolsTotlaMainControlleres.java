/*
 * Turns the user's choice of tool on this screen into one of two outcomes: a jump to another
 * screen, or a query whose answer is shown on this screen. CreateRequest reads the text held in
 * the activity's mTSearchText and branches on the route name. Some routes write a URL into
 * appBaseToolsJumpData, taken from the activity's tool bean, then start the next activity and
 * finish this one. The other routes call a presenter method with a request code. LoadDatas
 * receives results keyed by those same codes, casts them to the matching bean, builds display text
 * for mTContent and loads pictures into mTPic with Glide. The constructor must run first, since it
 * registers the activity with the base controller and attaches the presenter both methods use.
 */
package com.brimeto.main.controlleres;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.base.main.controlleres.AppToolsBaseControlleres;
import com.brimeto.base.present.ModelPresenter.AppPresenter;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.bean.classifications.ATools60sBean;
import com.brimeto.bean.classifications.AToolsBaseBean;
import com.brimeto.bean.classifications.AToolsEnglishBean;
import com.brimeto.main.view.ToolsTotlaMainActivity;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;

import java.util.List;

public class AppToolsTotlaMainControlleres extends AppToolsBaseControlleres{

    /**
     * Supplies the layout resource this controller's screen is built from.
     */
    public int getLayoutView() {
        return R.layout.app_tools_totla_main;
    }

    /**
     * Kept as the concrete activity type so its public fields mTSearchText, mTContent and mTPic
     * can be reached without casting; the same object is also handed to the base through
     * setmActivity.
     */
    private ToolsTotlaMainActivity mActivity;

    /**
     * The activity is registered with the base and stored locally before CreateToolsControlleres
     * runs and before the presenter is created with this controller and the activity, so
     * getmActivity() and getmPresent() are usable by the time any request is made.
     */
    public AppToolsTotlaMainControlleres(ToolsTotlaMainActivity mActivity) {
        setmActivity(mActivity);
        this.mActivity = mActivity;
        CreateToolsControlleres();
        setmPresent(new AppPresenter(this,mActivity));
        if (!(mActivity instanceof ToolsTotlaMainActivity)){
            throw  new ClassCastException("AppToolsTotlaMainControlleres---ToolsTotlaMainActivity---Activity不匹配");
        }
    }

    /**
     * @param route 路由名称
     * @param isClick 是否满足点击条件
     */
    public void CreateRequest(String route, boolean isClick) {
        //获得UI
        String mInputText = mActivity.mTSearchText;
        //点击限制
        boolean jumpToNext =   true;
        // Each branch either builds a jump URL into the shared jump data for the next screen, or
        // asks the presenter for data and sets jumpToNext false so the answer comes back through LoadDatas
        // on this screen.
        if (route.equals("ToolsQrCodeGeneration")){
            //二维码生成
            if (!isClick){
                // When the input is null or empty, no URL is built, jumpToNext is cleared so the jump is
                // skipped, and the user sees an input error instead.
                if (mInputText!=null && !mInputText.isEmpty()){
                    // The route parameter is overwritten with the full URL, and that same string
                    // is later passed to $startActivity as the route. For example, with a base
                    // route B and the input "a b", Uri.encode gives "a%20b", so the URL becomes B
                    // + "qr?text=a%20b".
                    appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
                    appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
                    route = appBaseExtraToolsBean.getmTExtraRoute()+"qr?text="+Uri.encode(mInputText);
                    appBaseToolsJumpData.setmJumpUrl(route);
                }else {
                    jumpToNext = false;
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.error_in_input));
                }
            }else {
                // When isClick is true, only the input hint is shown. No URL is built and nothing
                // is sent.
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
                jumpToNext = false;
            }
        }else if (route.equals("ToolsIPWeatherSgnatureFile")){
            //IP天气电子签名文件 无需填写信息
            appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
            appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
            // Needs no input and ignores isClick, so this route always builds base + "ip" and
            // jumps.
            route = appBaseExtraToolsBean.getmTExtraRoute()+"ip";
            appBaseToolsJumpData.setmJumpUrl(route);
        }else if (route.equals("ToolsHarassmentTelephoneInquiry")){
            if (!isClick){
                //骚扰电话查询
                if (mInputText!=null && !mInputText.isEmpty() && mInputText.length()==11){
                    // The input must be exactly 11 characters. A 10-character input shows the
                    // abnormal-number alert and sends nothing. Request code 1603 is the value
                    // LoadDatas matches to pick the branch that formats this answer.
                    getmPresent().ToolsHarassmentTelephoneInquiry(false,1603,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.abnormal_number));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            // jumpToNext is cleared whether or not the input was valid, so this route never leaves the
            // screen.
            jumpToNext = false;
        }else if (route.equals("ToolsMobilePhoneNumberAttributionQuery")){
            //手机号归属地查询
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty() && mInputText.length()==11){
                    // Same 11-character rule as the previous route. The answer returns under code
                    // 1604.
                    getmPresent().ToolsMobilePhoneNumberAttributionQuery(false,1604,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.abnormal_number));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsShortURLRestore")){
            //短网址还原
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    // Only emptiness is checked here, with no length rule, so any non-empty text
                    // is sent under code 2001.
                    getmPresent().ToolsShortURLRestore(false,2001,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsWeatherQuery")){
            //天气预报查询
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    // Besides the input text, the fixed argument "week" is passed through to the
                    // presenter.
                    getmPresent().ToolsWeatherQuery(false,1606,mInputText,"week");
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsIPCFilingQuery")){
            //ICP备案查询
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    // Non-empty input is sent under code 1608. LoadDatas ignores a failed answer
                    // for this code without any message.
                    getmPresent().ToolsIPCFilingQuery(false,1608,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsGetQQAvatarNickname")){
            //Q昵称头像
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    // The answer under code 1609 may carry an image URL, which LoadDatas loads
                    // into mTPic.
                    getmPresent().ToolsGetQQAvatarNickname(false,1609,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsQQComputerOnlineQuery")){
            //QQ电脑在线查询
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    getmPresent().ToolsQQComputerOnlineQuery(false,1610,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsARandomLoveWord")){
            //随机土味情话
            getmPresent().ToolsARandomLoveWord(false,2201,"json");
            // Random-text routes send their query on every call, whatever isClick is, and show the
            // click hint rather than the input hint.
            mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint_click));
            jumpToNext = false;
        }else if (route.equals("ThenACoquettishRemar")){
            //随机骚话
            getmPresent().ToolsThenACoquettishRemark(false,2202,"json");
            // Answers under 2202 are rendered by the same code path as 2201.
            mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint_click));
            jumpToNext = false;
        }else if (route.equals("ToolsRandomMobilePhoneWallpaper")){
            //手机壁纸
            appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
            appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
            // The wallpaper routes ignore both the input and isClick and always jump, each with
            // its own suffix on the base route.
            route = appBaseExtraToolsBean.getmTExtraRoute()+"mobil.girl";
            appBaseToolsJumpData.setmJumpUrl(route);
        }else if (route.equals("ToolsRandomComputerWallpaper")){
            //电脑壁纸
            appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
            appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
            // The route suffix differs from the phone-wallpaper branch above; the jump data object
            // is the same shared one.
            route = appBaseExtraToolsBean.getmTExtraRoute()+"girl?type=https";
            appBaseToolsJumpData.setmJumpUrl(route);
        }else if (route.equals("ToolsRefuseClassification")){
            //垃圾分类查询
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    // Non-empty input is sent under code 1617, and LoadDatas renders the answer as
                    // name and sort.
                    getmPresent().ToolsRefuseClassification(false,1617,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsDomainNameRegistrationQuery")){
            //域名注册查询
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    getmPresent().ToolsDomainNameRegistrationQuery(false,1611,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsAnalysisOfBlueCloudDiskStraightChain")){
            //蓝奏云直链解析
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    // Non-empty input is sent under code 1801. A failed answer shows its message
                    // in the content view rather than as an alert.
                    getmPresent().ToolsAnalysisOfBlueCloudDiskStraightChain(false,1801,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsBaiduSogouGoodSearchCollection")){
            //百度搜狗好搜收录查询
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    getmPresent().ToolsBaiduSogouGoodSearchCollection(false,1614,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsOmnipotentKSongOmnipotentAnalysis")){
            //全能K歌解析
            if (!isClick){
                if (mInputText!=null && !mInputText.isEmpty()){
                    // Non-empty input is sent under code 1802. A failed answer is reported with an
                    // alert and nothing else is drawn.
                    getmPresent().ToolsOmnipotentKSongOmnipotentAnalysis(false,1802,mInputText);
                }else {
                    AlerterUtils.Show(mActivity,mActivity.getResources().getString(R.string.input_cannot_be_empty));
                }
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsQQDataCardJump")){
            //q资料卡跳转
            mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint));
            // This route neither queries nor jumps; it only shows the input hint.
            jumpToNext = false;
        }else if (route.equals("ToolsReadTheWorld60SecondsADay")){
            //每日60秒读懂世界
            if (!isClick | true){
                // The answer for code 2203 is cast to ATools60sBean in LoadDatas, not to
                // AToolsBaseBean like most of the others.
                getmPresent().ToolsReadTheWorld60SecondsADay(false,2203,"json");
            }else {
                mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint_click));
            }
            jumpToNext = false;
        }else if (route.equals("ToolsASentenceOfInspirationalEnglishEveryDay")){
            //每日一句励志英语
            getmPresent().ToolsASentenceOfInspirationalEnglishEveryDay(false,2204,"sj");
            // The answer for code 2204 is cast to AToolsEnglishBean, and its picture goes into
            // mTPic when present.
            mActivity.mTContent.setText(mActivity.getResources().getString(R.string.app_main_tools_main_hint_click));
            jumpToNext = false;
        }else if (route.equals("ToolsDailyFishingCalendar")){
            //摸鱼日历
            appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
            appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
            // Like the wallpaper routes, this one needs no input and always jumps.
            route = appBaseExtraToolsBean.getmTExtraRoute()+"moyu";
            appBaseToolsJumpData.setmJumpUrl(route);
        }else  if (route.equals(AppBaseExtraUiForTools.AppFeedback)){
            //意见反馈
            appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
            appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
            // The fixed routes below use a complete URL constant instead of the base route, and
            // they keep jumpToNext true so they jump at once.
            route = AppBaseExtraUiForTools.AppFeedbackUrl;
            // Unlike the tool routes, the fixed-URL routes reuse the activity's jump data but
            // ignore the base route entirely.
            appBaseToolsJumpData.setmJumpUrl(route);
        }else  if (route.equals(AppBaseExtraUiForTools.AppPrivacyPolicy)){
            //隐私政策
            appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
            appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
            route = AppBaseExtraUiForTools.AppPrivacyPolicyUrl;
            appBaseToolsJumpData.setmJumpUrl(route);
        }else  if (route.equals(AppBaseExtraUiForTools.AppGYWM)){
            //关于我们
            appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
            appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
            route = AppBaseExtraUiForTools.AppGYWMUrl;
            appBaseToolsJumpData.setmJumpUrl(route);
        }else  if (route.equals(AppBaseExtraUiForTools.AppUseFeedBack)){
            //使用反馈
            appBaseExtraToolsBean =  ((ToolsTotlaMainActivity)getmActivity()).getmAppBaseToolsBean();
            appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
            route = AppBaseExtraUiForTools.AppUseFeedBackUrl;
            appBaseToolsJumpData.setmJumpUrl(route);
        }else {
            // An unknown route sends nothing and does not jump. The route and jump data are left
            // as they were.
            jumpToNext = false;
        }
        //满足条件时跳转页面
        LogUtils.d("CreateRequest====>"+jumpToNext+" "+isClick);
        // Only routes that left jumpToNext true reach this point, and they leave for another screen and
        // close this one. The jump-URL routes keep jumpToNext true, while every presenter query sets it
        // false so its answer is shown here instead.
        if (jumpToNext){
            // Passes this activity's own intent extras, the rewritten route URL and the filled
            // jump data. Calling finish() right after starting the activity removes this screen
            // from the back stack.
            AppBaseActivityRouteManage.getAppManager().$startActivity(getmActivity(),getmActivity().$getIntentExtra(), route, appBaseToolsJumpData);
            mActivity.finish();
        }
    }

    /**
     * 返回数据
     * @param data
     * @param requestCode
     */
    @Override
    public void LoadDatas(Object data, int requestCode) {
        //新建基础类 基础转化类型
        AToolsBaseBean mAToolsBaseBean;
        // Starts empty so the branches below can build the display text by appending to it.
        String mText = "";
        // Each branch matches a request code sent by CreateRequest. A code not listed here is
        // dropped without any display.
        if (requestCode == 1603){
            //骚扰电话查询
            mAToolsBaseBean = (AToolsBaseBean) data;
            List<AToolsBaseBean.DataDTO> mDataDTOS =  mAToolsBaseBean.getData();
            // Each entry becomes one line of name, a full-width colon and msg. Two entries, (a, b)
            // and (c, d), give "a：b\nc：d\n".
            for (AToolsBaseBean.DataDTO mDataDTO:mDataDTOS){
                mText+=mDataDTO.getName()+"："+mDataDTO.getMsg()+"\n";
            }
            // The operator, province and city header is put in front of the lines built by the
            // loop.
            mText =mAToolsBaseBean.getInfo().getOperator()+"来自："+mAToolsBaseBean.getInfo().getProvince()+"省"+mAToolsBaseBean.getInfo().getCity()+"市"+" \n"+mText;
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 1604){
            //手机号归属地查询
            mAToolsBaseBean = (AToolsBaseBean) data;
            // Joins the number, location, type and the two further info fields with newlines into
            // a single block.
            mText =mAToolsBaseBean.getTel()+"来自"+mAToolsBaseBean.getInfo().getLocal()+"\n"+mAToolsBaseBean.getInfo().getType()+"\n"+mAToolsBaseBean.getInfo().getYys()+"\n"+mAToolsBaseBean.getInfo().getBz();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 2001){
            //短网址还原
            mAToolsBaseBean = (AToolsBaseBean) data;
            // A failure that carries a message is shown as an alert and stops here. A failure with
            // a null message falls through and renders the fields anyway.
            if (!mAToolsBaseBean.getSuccess() && mAToolsBaseBean.getMessage()!= null){
                AlerterUtils.Show(mActivity,mAToolsBaseBean.getMessage());
                return;
            }
            mText ="原网址："+mAToolsBaseBean.getShortStr()+"\n"+
                    "还原后："+mAToolsBaseBean.getUrlStr();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 1606){
            //天气预报查询
            mAToolsBaseBean = (AToolsBaseBean) data;
            Gson gson = new Gson();
            // Weather results are not formatted field by field. The whole bean is serialised to
            // JSON with Gson and shown as is.
            mText = gson.toJson(mAToolsBaseBean).toString();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 1608){
            //ICP备案查询
            mAToolsBaseBean = (AToolsBaseBean) data;
            // A failed answer is dropped without feedback. A successful answer with no info shows
            // the server message instead of the fields.
            if (!mAToolsBaseBean.getSuccess()){
                return;
            }
            if (mAToolsBaseBean.getInfo()!=null){
                mText =    "原网址："+mAToolsBaseBean.getDomain()+"\n"+
                        "来源："+mAToolsBaseBean.getInfo().getName()+" \n"+
                        "性质："+mAToolsBaseBean.getInfo().getNature()+"\n"+
                        "icp备案号："+mAToolsBaseBean.getInfo().getIcp()+"\n"+
                        "名称："+mAToolsBaseBean.getInfo().getTitle()+"\n"+
                        "查询时间："+mAToolsBaseBean.getInfo().getTime();
                mActivity.mTContent.animateText(mText);
            }else {
                mActivity.mTContent.animateText(mAToolsBaseBean.getMessage());
            }
        }else if (requestCode == 1609){
            //Q昵称头像
            mAToolsBaseBean = (AToolsBaseBean) data;
            if (mAToolsBaseBean.getSuccess()){
                if (mAToolsBaseBean.getImgurl() != null){
                    // The image is loaded only when the URL is non-null, the application context
                    // exists and the view is present. Glide is given the application context, so
                    // the load follows the application's lifecycle rather than this activity's.
                    if (BaseApplicationn.getContext()!=null && mActivity.mTPic != null){
                        Glide.with(BaseApplicationn.getContext()).load(mAToolsBaseBean.getImgurl()).into(mActivity.mTPic);
                    }
                }
                // The text block is built even when no image URL was returned, in which case that
                // line reads "null".
                mText =    "昵称："+mAToolsBaseBean.getName()+"\n"+
                        "图片地址："+mAToolsBaseBean.getImgurl()+"\n"+
                        "邮箱："+mAToolsBaseBean.getQemail()+"\n"+
                        mAToolsBaseBean.getQzone();
                mActivity.mTContent.animateText(mText);
            }else {
                // A failed answer shows its message in the content view.
                mActivity.mTContent.animateText(mAToolsBaseBean.getMessage());
            }
        }else if (requestCode == 1610){
            //QQ电脑在线查询
            mAToolsBaseBean = (AToolsBaseBean) data;
            // String concatenation turns a null state into the text "null" rather than throwing.
            mText =    "当前状态："+mAToolsBaseBean.getState();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 2201){
            //随机土味情话
            mAToolsBaseBean = (AToolsBaseBean) data;
            // Prefixing "" converts the value to a string, so a null value is shown as "null".
            mText =    ""+mAToolsBaseBean.getIshan();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 2202){
            //随机骚话
            mAToolsBaseBean = (AToolsBaseBean) data;
            mText =    ""+mAToolsBaseBean.getIshan();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 1617){
            //垃圾分类查询
            mAToolsBaseBean = (AToolsBaseBean) data;
            // Shows the queried name and its sort joined by a full-width colon.
            mText =    mAToolsBaseBean.getName()+"："+mAToolsBaseBean.getSort();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 1611){
            //域名注册查询
            mAToolsBaseBean = (AToolsBaseBean) data;
            // Shows the domain together with the server message, whether or not the query
            // succeeded.
            mText =    mAToolsBaseBean.getDomain()+"："+mAToolsBaseBean.getMessage();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 1801){
            //蓝奏云直链解析
            mAToolsBaseBean = (AToolsBaseBean) data;
            // Failure is shown in the content view, unlike codes 2001 and 1802, which use an
            // alert.
            if (!mAToolsBaseBean.getSuccess()){
                mActivity.mTContent.animateText(mAToolsBaseBean.getMessage());
                return;
            }
            mText =    "下载链接："+mAToolsBaseBean.getDownload()+"\n"+
                    "文件链接："+mAToolsBaseBean.getFileUrl();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 1802){
            //全能K歌解析
            mAToolsBaseBean = (AToolsBaseBean) data;
            if (!mAToolsBaseBean.getSuccess()){
                AlerterUtils.Show(mActivity,mAToolsBaseBean.getMessage());
                return;
            }
            if (!mAToolsBaseBean.getInfo().getAvatar().isEmpty()){
                // The avatar is loaded only when its URL is non-empty.
                Glide.with(BaseApplicationn.getContext()).load(mAToolsBaseBean.getInfo().getAvatar()).into(mActivity.mTPic);
            }
            // The name, avatar, video and background fields of the info object are listed one per
            // line.
            mText =    "名称："+mAToolsBaseBean.getInfo().getMusic_name()+"\n"+
                    "头像地址："+mAToolsBaseBean.getInfo().getAvatar()+"\n"+
                    "视频地址："+mAToolsBaseBean.getInfo().getPlay_video()+"\n"+
                    "背景图："+mAToolsBaseBean.getInfo().getBackgroung();
            mActivity.mTContent.animateText(mText);
        }else if (requestCode == 2203){
            //每日60秒读懂世界ATools60sBean
            ATools60sBean mATools60sBean = (ATools60sBean)data;
            String mDataText = "";
            // Each news item is followed by three newlines to space the entries apart.
            for (int i=0;i<mATools60sBean.getData().size();i++){
                mDataText = mDataText+mATools60sBean.getData().get(i)+"\n\n\n";
            }
            // Time entries are joined with no separator. For time ["x","y"] and data ["p","q"],
            // the result is "xy\np\n\n\nq\n\n\n".
            for (int i=0;i<mATools60sBean.getTime().size();i++){
                mText =  mText+mATools60sBean.getTime().get(i);
            }
            mActivity.mTContent.animateText(mText+"\n"+mDataText);
        }else if (requestCode == 2204){
            //每日一句励志英语
            AToolsEnglishBean mAToolsEnglishBean = (AToolsEnglishBean)data;
            // A failed answer is dropped without any message.
            if (!mAToolsEnglishBean.getSuccess()){
                return;
            }
            // Logs the three conditions that decide whether the picture is loaded below, so a
            // missing image can be traced.
            LogUtils.d("HTTP","ToolsASentenceOfInspirationalEnglishEveryDayNumber--"+(mActivity.mTPic!=null)+" "+(!mAToolsEnglishBean.getData().getPic().isEmpty())+" "
            +(BaseApplicationn.getContext()!= null));
            // The picture is loaded only when all three conditions in the log line hold.
            if (!mAToolsEnglishBean.getData().getPic().isEmpty()  && BaseApplicationn.getContext()!=null && mActivity.mTPic != null){
                Glide.with(BaseApplicationn.getContext()).load(mAToolsEnglishBean.getData().getPic()).into(mActivity.mTPic);
            }
            mText =    "English："+mAToolsEnglishBean.getData().getEn()+"\n"+
                    "中文翻译："+mAToolsEnglishBean.getData().getZh()+"\n"+
                    "图片地址："+mAToolsEnglishBean.getData().getPic();
            // The text block lists the English sentence, its Chinese translation and the picture
            // URL on separate lines.
            mActivity.mTContent.animateText(mText);
        }
    }


    /**
     * 联网错误处理
     * @param data
     * @param requestCode
     */
    @Override
    public void LoadError(Object data, int requestCode) {
        // Network errors get no screen-specific handling here; everything is left to the base
        // controller.
        super.LoadError(data,requestCode);
    }
}
