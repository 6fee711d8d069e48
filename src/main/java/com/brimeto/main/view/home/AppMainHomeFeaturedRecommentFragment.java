/*
 * A home-screen fragment with a weather label, a search header and a four-page banner. It also
 * shows a grid of tool tiles and a slide-down menu driven by GuillotineAnimation, whose entries
 * hand work to settings controllers that share the layout's root. Taps on the tiles, the banner,
 * the menu and the weather label all go through one onClick switch keyed by view id. Tile and
 * banner taps fill the one shared appBaseToolsJumpData and then call inIntent, which routes to
 * "ToolsLTApp". Typing in the search header makes onEditChanged swap the main content for a
 * filtered tool list, whose row taps route to each tool's own route. Lifecycle callbacks are
 * forwarded to the feedback controller once initViews has created it.
 */
package com.brimeto.main.view.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brimeto.R;
import com.brimeto.base.adapter.AppBearerAdapter;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.https.LoadDataView;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.main.view.BaseFragment;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.base.utils.network.NetWorkManage;
import com.brimeto.base.widget.recy.RecyclerViewOnClick;
import com.brimeto.base.widget.search.SearchFragment;
import com.brimeto.base.widget.search.custom.IOnSearchClickListener;
import com.brimeto.bean.ATIBingPicBean;
import com.brimeto.bean.BannerModel;
import com.brimeto.bean.ForumBean;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.main.adapter.AppMainSearchAdapter;
import com.brimeto.main.adapter.featured.FeaturedAdapter;
import com.brimeto.main.controlleres.SetAboutUsFragmentController;
import com.brimeto.main.controlleres.SetAppSystemController;
import com.brimeto.main.controlleres.SetFeedBackFragmentController;
import com.brimeto.main.controlleres.SetMainFragmentController;
import com.brimeto.main.controlleres.SetPrivacyFrgmentController;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;
import com.brimeto.widget.banner.BannerView;
import com.brimeto.widget.custom.ElasticityScrollView;
import com.brimeto.widget.guillotine.animation.GuillotineAnimation;
import com.brimeto.widget.guillotine.interfaces.GuillotineListener;
import com.brimeto.widget.mitem.MenuBarOnClick;
import com.brimeto.widget.search.FairySearchView;
import com.brimeto.widget.search.SearchViewOnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * The one instance is passed as the listener to the search view, search fragment, adapter, banner
 * and menu animation, so each of those components calls back into it. Several of these callbacks
 * only write a log line.
 */
public class AppMainHomeFeaturedRecommentFragment extends BaseFragment implements LoadDataView,
        FeaturedAdapter.FeaturedListener, IOnSearchClickListener, View.OnClickListener,
        AppBearerAdapter.OnFragmentChangedListener,
        BannerView.Adapter<ImageView, String>, BannerView.Delegate<ImageView, String>,
        SearchViewOnClick, RecyclerViewOnClick, MenuBarOnClick, GuillotineListener {
    /**
     * Cached by newInstance, so every call returns the same fragment object for as long as the
     * class stays loaded.
     */
    private static AppMainHomeFeaturedRecommentFragment instance;
    private FairySearchView headerSearchView;
    private SearchFragment searchFragment;
    /**
     * Set as a side effect of getLayoutResource and handed to every settings controller in
     * initViews, so that method must have run before initViews.
     */
    private static BaseActivity activity;
    private ForumBean bean;
    private RecyclerView SearchV;
    private LinearLayout MContent;
    private AppMainSearchAdapter myAdapter;
    private RelativeLayout mReView;
    private BannerView bannerMainRotate;
    private ATIBingPicBean bingPicBean;
    private TextView WeatherTView;
    /**
     * Set on every newInstance call, even when the cached fragment is reused. inIntent uses it for
     * intent extras and the watch tile uses it to show its alert.
     */
    private static BaseActivity mActivity;

    /**
     * One object shared by all tile and banner taps. Each tap overwrites its type, title and URL
     * just before inIntent reads them.
     */
    public AppBaseToolsJumpData appBaseToolsJumpData;
    /**
     * Replaces the static activity and resets arguments to an empty Bundle on every call, then
     * returns the cached instance.
     */
    public static AppMainHomeFeaturedRecommentFragment newInstance(BaseActivity mActivity) {
        Bundle args = new Bundle();
        AppMainHomeFeaturedRecommentFragment.mActivity = mActivity;
        if (instance == null) {
            instance = new AppMainHomeFeaturedRecommentFragment();
        }
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        // Stores the host activity statically before returning the layout id. initViews later
        // reads this value.
        activity = (BaseActivity) getActivity();
        return R.layout.app_main_recommend_homepage;
    }

    @Override
    protected void InitView(View view) {
        WeatherTView = view.findViewById(R.id.app_main_homepager_weather_text);
        SearchV = view.findViewById(R.id.app_main_recomend_search_list);
        MContent = view.findViewById(R.id.app_main_recomend_content);
        mReView = view.findViewById(R.id.app_main_recomend_total_layout);
        bannerMainRotate = view.findViewById(R.id.banner_main_rotate);

        // Taps on the weather label start the hidden tap counter handled at the top of onClick.
        WeatherTView.setOnClickListener(this::onClick);

        // Search submissions from this fragment arrive in OnSearchClick, which only logs them.
        searchFragment = SearchFragment.newInstance();
        searchFragment.setOnSearchClickListener(this);
        headerSearchView = view.findViewById(R.id.app_featured_top_seacher_view);
        // Starts with the same text_color that setDayOrNight uses for night mode.
        headerSearchView.setSearchTextColor(this.getResources().getColor(R.color.text_color));
        headerSearchView.setSearchHintColor(this.getResources().getColor(R.color.text_color));
        headerSearchView.setOnClick(this);
        headerSearchView.setOnClickListener(this::onClick);

        //瀑布流布局
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //将gapStrategy设置成none
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        // Must come after the lookups above, because initViews uses headerSearchView and SearchV.
        initViews(view);
    }

    private ElasticityScrollView ElasticityView;

    private SetMainFragmentController myFragmentController;
    private SetAppSystemController appSystemController;
    private SetFeedBackFragmentController FeedbackFragmentController;
    private SetAboutUsFragmentController AboutUsFragmentController;
    private SetPrivacyFrgmentController appFrgmentController;

    private FrameLayout.LayoutParams params;

    private GuillotineAnimation animation;

    private View TopBarLayout;
    private View mGMMenu;

    /**
     * Updated by onGuillotineViewType. It is only read when onGuillotineAnimation writes its log
     * line.
     */
    public boolean mGMMenuType = false;
    private View mGFMenu;

    private FrameLayout root;

    private LinearLayout mGMM_ASGroup, mGMM_PGroup, mGMM_FGroup, mGMM_AGroup, mGMM_SGroup;
    public LinearLayout PReputation, PWatch, PDayTools, PPices, PExtact, PDevelopment, PWrittenWords, PCalculation;


    private TextView mToolsMore;

    /**
     * Builds the menu, controllers, tool tiles, search list and banner. Everything that onClick
     * and the lifecycle forwards touch is created here.
     */
    private void initViews(View view) {
        appBaseToolsJumpData = new AppBaseToolsJumpData();
        this.params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        ElasticityView = view.findViewById(R.id.app_main_my_elasticity);
        TopBarLayout = view.findViewById(R.id.app_main_my_top_layout_1);
        mGFMenu = view.findViewById(R.id.content_hamburger_1);
        // Inflated with no parent and then added to root below, so root must exist in the layout,
        // or addView fails with a NullPointerException. The log before it prints whether the
        // lookup returned null.
        mGMMenu = LayoutInflater.from(getActivity()).inflate(R.layout.app_main_my_guillotine, null);


        mGMM_ASGroup = mGMMenu.findViewById(R.id.settings_system);
        mGMM_PGroup = mGMMenu.findViewById(R.id.settings_home); // 我的
        mGMM_FGroup = mGMMenu.findViewById(R.id.feed_group);
        mGMM_AGroup = mGMMenu.findViewById(R.id.activity_group);
        mGMM_SGroup = mGMMenu.findViewById(R.id.settings_group);


        mToolsMore = view.findViewById(R.id.main_page_more);

        mGMM_ASGroup.setOnClickListener(this);
        mGMM_PGroup.setOnClickListener(this);
        mGMM_FGroup.setOnClickListener(this);
        mGMM_AGroup.setOnClickListener(this);
        mGMM_SGroup.setOnClickListener(this);

        this.root = view.findViewById(R.id.root);
        LogUtils.d("添加视图层----" + (root == null));
        root.addView(mGMMenu);

        // Built from the inflated menu, the hamburger view inside it and the layout's hamburger
        // view, with this fragment as listener. That is how onGuillotineAnimation and
        // onGuillotineViewType get called. The menu starts closed, with a start delay of 255.
        GuillotineAnimation.GuillotineBuilder builder = new GuillotineAnimation.GuillotineBuilder(mGMMenu,
                mGMMenu.findViewById(R.id.guillotine_hamburger), mGFMenu);
        builder.setGuillotineListener(this).setStartDelay(255).setActionBarViewForAnimation(TopBarLayout).
                setClosedOnStart(true).build();
        animation = new GuillotineAnimation(builder);
        // The initial title is the same string the settings_home case restores.
        animation.setmSelectString(getResources().getString(R.string.MFRMy));


        // All five controllers share root and the static activity. This is why that field must
        // already be set when initViews runs.
        myFragmentController = SetMainFragmentController.newInstance(root, activity);
        appSystemController = SetAppSystemController.newInstance(root, activity);
        AboutUsFragmentController = new SetAboutUsFragmentController(root, activity);
        appFrgmentController = new SetPrivacyFrgmentController(root, activity);
        FeedbackFragmentController = new SetFeedBackFragmentController(root, activity);


        PReputation = view.findViewById(R.id.main_page_reputation);
        PWatch = view.findViewById(R.id.main_my_watch);
        PDayTools = view.findViewById(R.id.main_page_day_tools);
        PPices = view.findViewById(R.id.main_page_pices);
        PExtact = view.findViewById(R.id.main_page_extact);
        PDevelopment = view.findViewById(R.id.main_page_development);
        PWrittenWords = view.findViewById(R.id.main_page_written_words);
        PCalculation = view.findViewById(R.id.main_page_calculation);


        // Every tile goes through onClick, so each tile's id needs a case there or the tap falls
        // through to default and does nothing.
        PReputation.setOnClickListener(this::onClick);
        PWatch.setOnClickListener(this::onClick);
        PDayTools.setOnClickListener(this::onClick);
        PPices.setOnClickListener(this::onClick);
        PExtact.setOnClickListener(this::onClick);
        PDevelopment.setOnClickListener(this::onClick);
        PWrittenWords.setOnClickListener(this::onClick);
        PCalculation.setOnClickListener(this::onClick);

        mToolsMore.setOnClickListener(this::onClick);

        headerSearchView.setOnClick(this);
        headerSearchView.setOnClickListener(this::onClick);


        myAdapter = new AppMainSearchAdapter(getLayoutInflater(), getActivity());
        // Row taps come back to onRecyclerViewClick with the adapter's list and position.
        myAdapter.setmOnClick(this);

        SearchV.setLayoutManager(new LinearLayoutManager(getActivity()));
        SearchV.setAdapter(myAdapter);


        // Four placeholder entries give positions 0 to 3, matching the four branches in
        // fillBannerItem and onBannerItemClick. Those methods ignore the entry strings and choose
        // content by position alone.
        BannerModel model = new BannerModel();
        for (int i = 0; i < 4; i++) {
            model.imgs.add("dwqq" + i);
            model.tips.add("dwqq");
        }


        bannerMainRotate.setAdapter(this);
        bannerMainRotate.setData(model.imgs, model.title);
        bannerMainRotate.setDelegate(this);
        // Both the page change duration and the auto-play interval are 8000.
        bannerMainRotate.setPageChangeDuration(8000);
        bannerMainRotate.setAutoPlayInterval(8000);
    }


    @Override
    protected void InitData() {
        // mStateView comes from BaseFragment. LoadDatas hides it and LoadError switches it to its
        // empty state.
        mStateView.showLoading();
    }


    @Override
    public void onFragmentChanged(int position) {
        LogUtils.d("onFragmentChanged-----" + position);
    }

    public void init() {
        if (null != bean && null != bean.getImages() && null != this.bean && null != this.bean.getImages()) {
            bingPicBean = new ATIBingPicBean();
            for (int m = 0; m < bean.getImages().size(); m++) {
                bingPicBean.imgs.add(bean.getImages().get(m).getUrl());
                bingPicBean.tips.add(bean.getImages().get(m).getCopyright());
            }
        }
    }


    @Override
    public void LoadDatas(Object data, int AppLoadId) {
        mStateView.setVisibility(View.GONE);
    }

    @Override
    public void LoadError(Object data, int AppLoadId) {
        mStateView.showEmpty();
    }


    @Override
    public void OnSearchClick(String result) {
        LogUtils.d("OnSearchClick----" + result);
    }


    /**
     * Counts slow clicks after a weather-label tap. Nothing in this class ever resets it.
     */
    int OnNumber = 0;
    /**
     * Uptime of the last weather-label tap. 0 means no tap is being timed.
     */
    long fistClickTime = 0;

    /**
     * The counter block runs before the switch, so any view's click counts once the weather label
     * has been tapped. Trace: tap the weather label at 1000 and the timer starts at 1000. A tap on
     * the label at 1500 is 500 later, which is more than 200, so OnNumber goes 0 to 1 and the
     * timer restarts at 1500. The 2nd to 9th such taps take OnNumber to 8. The 10th tap finds it
     * above 7 and stores true under "IsOnAdView". A tap within 200 clears the timer and counts
     * nothing.
     */
    @Override
    public void onClick(View view) {

        if (fistClickTime > 0) {
            if ((SystemClock.uptimeMillis() - fistClickTime) > 200) {
                if (OnNumber > 7) {
                    PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "IsOnAdView", true);
                } else {
                    OnNumber++;
                }
            } else {
                fistClickTime = 0;
            }
        }

        LogUtils.d("点击事件触发了----->> " + fistClickTime);
        switch (view.getId()) {
            case R.id.app_main_homepager_weather_text:
                fistClickTime = SystemClock.uptimeMillis();
                break;
            // Menu entries mostly clear the scroll view, set the menu title, start their
            // controller and close the menu.
            case R.id.settings_system:
                ElasticityView.removeAllViews();
                animation.setmSelectString(getResources().getString(R.string.main_set_system));
                appSystemController.IntoAppSystemSetActivity();
                animation.close();
                break;
            case R.id.settings_home:
                ElasticityView.removeAllViews();
                animation.setmSelectString(getResources().getString(R.string.MFRMy));
                animation.close();
                break;
            case R.id.feed_group:
                ElasticityView.removeAllViews();
                animation.setmSelectString(getResources().getString(R.string.my_about));
                AboutUsFragmentController.onCreateData();
                animation.close();
                break;
            case R.id.activity_group:
                ElasticityView.removeAllViews();
                animation.setmSelectString(getResources().getString(R.string.my_privacy_rights));
                appFrgmentController.onCreateData();
                animation.close();
                break;
            // This entry neither clears ElasticityView nor closes the menu. It only sets the title
            // and starts the feedback controller.
            case R.id.settings_group:
                animation.setmSelectString(getResources().getString(R.string.my_feedback));
                FeedbackFragmentController.onCreateData();
                break;

            // Tile cases set all three jump fields before calling inIntent, because inIntent sends
            // the shared object as it stands. Each tile uses its own type number: 100, 101, 103,
            // 105 to 108, or 0 for the more-tools label.
            case R.id.main_page_reputation: //使用最多
                appBaseToolsJumpData.setmJumpType(100);
                appBaseToolsJumpData.setmJumpTitle("使用最多");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_my_watch:
                // This tile only shows the feature-error alert, through the static mActivity.
                AlerterUtils.Show(mActivity, mActivity.getResources().getString(R.string.page_feature_error));
                break;
            case R.id.main_page_day_tools:
                appBaseToolsJumpData.setmJumpType(101);
                appBaseToolsJumpData.setmJumpTitle("日常工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_pices:
                appBaseToolsJumpData.setmJumpType(103);
                appBaseToolsJumpData.setmJumpTitle("图片工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_extact:
                appBaseToolsJumpData.setmJumpType(105);
                appBaseToolsJumpData.setmJumpTitle("提取工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_development:
                appBaseToolsJumpData.setmJumpType(106);
                appBaseToolsJumpData.setmJumpTitle("开发工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_written_words:
                appBaseToolsJumpData.setmJumpType(107);
                appBaseToolsJumpData.setmJumpTitle("文字工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_calculation:
                appBaseToolsJumpData.setmJumpType(108);
                appBaseToolsJumpData.setmJumpTitle("计算工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_more: //更多工具
                appBaseToolsJumpData.setmJumpType(0);
                appBaseToolsJumpData.setmJumpTitle("更多工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            default:
        }
    }


    /**
     * Routes to the given name using the current activity as context, the static mActivity's
     * intent extras and whatever the shared jump data holds at that moment.
     */
    public void inIntent(String mIntentString) {
        AppBaseActivityRouteManage.getAppManager()
                .$startActivity(getActivity(), mActivity.$getIntentExtra(), mIntentString, appBaseToolsJumpData);
    }


    @Override
    public void onBackClick() {
        LogUtils.d("onBackClick----");
    }


    @Override
    public void onClick(String result) {
        LogUtils.d("onClick----:" + result);
    }

    /**
     * Empty text restores the home content; otherwise tools whose title contains the text
     * (case-sensitive) replace it. With no match a single placeholder row is shown, which has no
     * route and so ends in the error alert when tapped.
     */
    @Override
    public void onEditChanged(String result) {
        // A new list on every change, so results from earlier keystrokes never carry over. result
        // must be non-null, or isEmpty throws.
        List<AppBaseExtraToolsBean> mDataS = new ArrayList<>();
        LogUtils.d("onEditChanged---->" + result + " " + mDataS.size());
        if (!result.isEmpty()) {
            for (AppBaseExtraToolsBean toolsBean : AppBaseExtraUiForTools.getToolsAllListData()) {
                if (toolsBean.getmTExtraTitle().contains(result)) {
                    mDataS.add(toolsBean);
                }
            }
            if (mDataS.size() == 0) {
                AppBaseExtraToolsBean mData = new AppBaseExtraToolsBean();
                mData.setmTExtraTitle("暂无收录数据");
                mDataS.add(mData);
            }
            // The adapter receives the new list and is fully redrawn. The list then replaces the
            // main content until the text is cleared.
            myAdapter.setmData(mDataS);
            myAdapter.notifyDataSetChanged();
            MContent.setVisibility(View.GONE);
            SearchV.setVisibility(View.VISIBLE);
        } else {
            SearchV.setVisibility(View.GONE);
            MContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnterClick(String result) {
        LogUtils.d("onEnterClick----" + result);
        // Shows the feature-error alert for any submitted text and does no search.
        AlerterUtils.Show(getActivity(),getActivity().getResources().getString(R.string.page_feature_error));
    }


    @Override
    public void onEditOnClick() {
        LogUtils.d("onEditOnClick----");
    }

    /**
     * Uses a fresh jump data object, so the shared one used by tiles is left untouched. Extras
     * come from this fragment's $getIntentExtra, not the static activity's.
     */
    @Override
    public void onRecyclerViewClick(List<AppBaseExtraToolsBean> listAll, int position) {
        AppBaseToolsJumpData jumpData = new AppBaseToolsJumpData();
        // Only an upper bound is checked, so position is assumed to be non-negative. A row whose
        // route is null or empty, such as the no-match placeholder, falls to the error alert.
        if (position < listAll.size() && listAll.get(position).getmTExtraRoute() != null && !listAll.get(position).getmTExtraRoute().isEmpty()) {
            jumpData.setmJumpUrl(listAll.get(position).getmTExtraUrl());
            jumpData.setmJumpTitle(listAll.get(position).getmTExtraTitle());
            LogUtils.d("onRecyclerViewClick----" + listAll.get(position).getmTExtraUrl() + "  " + listAll.get(position).getmTExtraTitle());
            AppBaseActivityRouteManage.getAppManager()
                    .$startActivity(getActivity(), this.$getIntentExtra(), listAll.get(position).getmTExtraRoute(), jumpData);
        } else {
            LogUtils.d("出现异常数据---");
            AlerterUtils.Show(getActivity(),getResources().getString(R.string.page_feature_error));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onRecyclerViewItem(View view, int position) {
        //item 的点击事件
        LogUtils.d("TAG", "主页的点击事件-------");
    }

    @Override
    public void OnMenuOnClick(int position) {
        LogUtils.d("OnMenuOnClick---->" + position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls made before initViews has created the controller. onPause,
        // onBackPressed, onDestroy and onConfigurationChanged guard it the same way.
        if (this.FeedbackFragmentController != null) {
            FeedbackFragmentController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.FeedbackFragmentController != null) {
            FeedbackFragmentController.onPause();
        }
    }


    public void onBackPressed() {
        if (this.FeedbackFragmentController != null) {
            FeedbackFragmentController.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the network service before the base class tears the fragment down, and only then
        // destroys the feedback controller.
        NetWorkManage.getAppManager(this.getActivity()).onStopServer();
        super.onDestroy();
        if (FeedbackFragmentController != null) {
            FeedbackFragmentController.onDestroy();
        }
    }

    /**
     * Both branches do the same thing: the layout's hamburger is hidden while the menu is open and
     * shown once it closes, whatever mGMMenuType holds.
     */
    @Override
    public void onGuillotineAnimation(boolean open, String title) {
        LogUtils.d("执行了----onGuillotineAnimation：" + mGMMenuType + "  " + open);
        if (mGMMenuType) {
            if (open) {
                mGFMenu.setVisibility(View.GONE);
            } else {
                mGFMenu.setVisibility(View.VISIBLE);
            }
        } else {
            if (open) {
                mGFMenu.setVisibility(View.GONE);
            } else {
                mGFMenu.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onGuillotineViewType(boolean menuType, String title) {
        this.mGMMenuType = menuType;
        LogUtils.d("onGuillotineViewType---->" + title + "  " + menuType);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d("onConfigurationChanged---->");
        if (this.FeedbackFragmentController != null) {
            this.FeedbackFragmentController.onConfigurationChanged(newConfig);
        }
    }


    /**
     * Night uses text_color, the same as the startup colours in InitView, and day uses
     * colorPrimary. It needs InitView to have run, or the views are null.
     */
    public void setDayOrNight(boolean night) {
        if (night) {
            WeatherTView.setTextColor(this.getResources().getColor(R.color.text_color));
            headerSearchView.setSearchTextColor(this.getResources().getColor(R.color.text_color));
            headerSearchView.setSearchHintColor(this.getResources().getColor(R.color.text_color));
        } else {
            WeatherTView.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            headerSearchView.setSearchTextColor(this.getResources().getColor(R.color.colorPrimary));
            headerSearchView.setSearchHintColor(this.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Needs WeatherTView, so it is valid only after InitView.
     */
    public void setWeather(String weather) {
        WeatherTView.setText(weather);
    }

    @Override
    public void onBannerItemClick(BannerView banner, ImageView itemView, String model, int position) {
        if (position == 0) {
            appBaseToolsJumpData.setmJumpType(103);
            appBaseToolsJumpData.setmJumpTitle("图片工具");
            appBaseToolsJumpData.setmJumpUrl("");
            inIntent("ToolsLTApp");
        } else if (position == 1) {
            appBaseToolsJumpData.setmJumpType(106);
            appBaseToolsJumpData.setmJumpTitle("开发工具");
            appBaseToolsJumpData.setmJumpUrl("");
            inIntent("ToolsLTApp");
        } else if (position == 2) {
            appBaseToolsJumpData.setmJumpType(101);
            appBaseToolsJumpData.setmJumpTitle("日常工具");
            appBaseToolsJumpData.setmJumpUrl("");
            inIntent("ToolsLTApp");
        } else {
            appBaseToolsJumpData.setmJumpType(100);
            appBaseToolsJumpData.setmJumpTitle("使用最多");
            appBaseToolsJumpData.setmJumpUrl("");
            inIntent("ToolsLTApp");
        }

    }


    @Override
    public void fillBannerItem(BannerView banner, ImageView itemView, String model, int position) {
        ImageView pic = itemView.findViewById(R.id.banner_item_image);
        if (position == 0) {
            pic.setImageDrawable(this.getResources().getDrawable(R.drawable.app_pic_workesing));
        } else if (position == 1) {
            pic.setImageDrawable(this.getResources().getDrawable(R.drawable.app_pic_yewufanman));
        } else if (position == 2) {
            pic.setImageDrawable(this.getResources().getDrawable(R.drawable.app_pic_tuiles));
        } else {
            pic.setImageDrawable(this.getResources().getDrawable(R.drawable.home_main_freearea));
        }
    }

    /**
     * A no-argument click callback required by one of the implemented interfaces. It does nothing.
     */
    @Override
    public void onClick() {
    }
}
