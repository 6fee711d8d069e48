/*
 * Shows a one-day ledger screen. Each resume reads today's account entries from DBManager, refills
 * the list adapter, rebuilds a pie chart from at most seven entries and recomputes the day, month
 * and budget figures in the header. initView has to run first, because it creates mDatas, the
 * adapter, the date fields and every view the later methods use. Long-pressing a row opens a
 * confirm dialog that deletes the entry from the database and from mDatas, then refreshes the
 * totals. The budget is a float stored under "bmoney" in the "budget" SharedPreferences file;
 * setTopTvShow reads it and the budget dialog writes it.
 */
package com.example.myapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.myapp.adapter.AccountAdapter;
import com.example.myapp.db.AccountBean;
import com.example.myapp.db.DBManager;
import com.example.myapp.utils.BudgetDialog;
import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.bean.TestBean;
import com.brimeto.main.controlleres.SetAboutUsFragmentController;
import com.brimeto.main.controlleres.SetAppSystemController;
import com.brimeto.main.controlleres.SetFeedBackFragmentController;
import com.brimeto.main.controlleres.SetMainFragmentController;
import com.brimeto.main.controlleres.SetPrivacyFrgmentController;
import com.brimeto.main.view.home.AppMainHomeBearer;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;
import com.brimeto.widget.WrapContentListView;
import com.brimeto.widget.custom.ElasticityScrollView;
import com.brimeto.widget.guillotine.animation.GuillotineAnimation;
import com.brimeto.widget.guillotine.interfaces.GuillotineListener;
import com.lwb.piechart.PieChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//账本
public class ToolsNoteActivity extends BaseActivity implements View.OnClickListener,GuillotineListener {

    /**
     * Drawer animation built in initView; widgetClick changes its selected title string before
     * closing the drawer.
     */
    private GuillotineAnimation animation;//全局动画管理
    /**
     * Container that receives the inflated drawer and is handed to every settings controller.
     */
    private FrameLayout root;//根布局
    /**
     * Each controller below is built with root and this activity; widgetClick calls into four of
     * them when a drawer group is tapped.
     */
    private SetMainFragmentController myFragmentController;
    private SetAppSystemController appSystemController;
    private SetPrivacyFrgmentController appFrgmentController;
    private SetAboutUsFragmentController AboutUsFragmentController;
    private SetFeedBackFragmentController FeedbackFragmentController;

    /**
     * mGFMenu is the hamburger in the title bar and mGMMenu the inflated drawer;
     * onGuillotineAnimation hides mGFMenu while the drawer is open.
     */
    private View mGFMenu,mGMMenu;/*全局标题和抽屉布局*/
    private LinearLayout mGMM_ASGroup,mGMM_PGroup,mGMM_FGroup,mGMM_AGroup,mGMM_SGroup/*全局布局属性*/;

    private ElasticityScrollView ElasticityView;
    private View TopBarLayout;

    private TextView mToolsMore;
    /**
     * Tool tiles; widgetClick has a case for each of their ids.
     */
    public  LinearLayout PReputation;/*使用最多*/
    public  LinearLayout PWatch;/*我的追番*/
    public  LinearLayout PDayTools;/*日常工具*/
    public  LinearLayout PPices;/*图片*/
    public  LinearLayout PExtact;/*提取工具*/
    public  LinearLayout PDevelopment;/*开发工具*/
    public  LinearLayout PWrittenWords;/*文字工具*/
    public  LinearLayout PCalculation;/*计算工具*/

    /**
     * One shared instance for all tiles. Each tile case sets type, title and URL before routing,
     * so no value carries over from an earlier tap.
     */
    public AppBaseToolsJumpData appBaseToolsJumpData;

    //账本部分
    private WrapContentListView todayLv;
    private TextView mNoData;
    private ImageButton editBtn;
    /**
     * Set once in initView and not refreshed in onResume, so every query uses the day the activity
     * was created. month is 1-based.
     */
    private int year,month,day;

    private AccountAdapter adapter;//自定义适配器
    /**
     * The adapter is built over this list. The code only changes it in place (clear, addAll,
     * remove) and then calls notifyDataSetChanged.
     */
    private List<AccountBean> mDatas;//存放一天内的账单

    private SharedPreferences preferences;//文件读取
    private TextView topInTv; //收入

    private TextView topOutTv;//支出
    private ImageView topShowIv;//显示与隐藏的图片显示
    private TextView topbudgetTv;//预算
    private TextView topConTv;//当天收支
    /**
     * Flipped by toggleShow; true means the header amounts are readable.
     */
    boolean isShow=true;//显示或隐藏的图片，默认为显示

    public PieChartView pieView;
    private TextView mPieNoData,mPieTitle;
    /**
     * Cleared and refilled by addData with the type name of each charted entry.
     */
    private  ArrayList<String> testList;
    /**
     * Parallel to testList: holds each charted entry's type name with its list index.
     */
    private ArrayList<TestBean> testListB;
    /**
     * addData adds each entry's money, rounded to an int, to this field; 12.5 and 3.4 add 13 and
     * 3.
     */
    private int Total = 0;
    /**
     * Raw list of ARGB ints filled by initColor; addData reads it by entry position and casts each
     * value to Integer.
     */
    private  List mColor = new ArrayList();
    private TextView mHistoryData;
    private TextView TopTuLie;

    /**
     * Creates the lists and adapter before any view work, so onResume and the long-press listener
     * find them. Then it finds views, wires clicks, builds the drawer animation and sets the pie
     * chart's first visibility from today's entries.
     */
    @Override
    protected void initView() {

        /*导航栏透明化*/
        ImmersiveView(true);

        testList = new ArrayList<>();
        testListB  = new ArrayList<>();
        mDatas = new ArrayList<>();
        adapter = new AccountAdapter(this,mDatas, 3);
        appBaseToolsJumpData = new AppBaseToolsJumpData();

        //初始化当前日期
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3 to match the
        // month values passed to DBManager.
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);
        mNoData = $findViewById(R.id.app_tools_note_list_item_no_data);
        mNoData.setVisibility(View.GONE);
        todayLv = $findViewById(R.id.main_lv);//当天账目listview
        /*禁止滑动*/
        todayLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_MOVE is consumed, which stops the list from scrolling itself. Down
                // and up return false, so taps and long presses on rows still reach the list.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        return true;
                }
                return false;
            }
        });
        PReputation = $findViewById(R.id.main_page_reputation);
        PWatch = $findViewById(R.id.main_my_watch);
        PDayTools = $findViewById(R.id.main_page_day_tools);
        PPices = $findViewById(R.id.main_page_pices);
        PExtact = $findViewById(R.id.main_page_extact);
        PDevelopment = $findViewById(R.id.main_page_development);
        PWrittenWords = $findViewById(R.id.main_page_written_words);
        PCalculation =$findViewById(R.id.main_page_calculation);
        // The tiles and the add button go through onClick, while the drawer groups and two header
        // labels below go straight to widgetClick.
        PReputation.setOnClickListener(this::onClick);
        PWatch.setOnClickListener(this::onClick);
        PDayTools.setOnClickListener(this::onClick);
        PPices.setOnClickListener(this::onClick);
        PExtact.setOnClickListener(this::onClick);
        PDevelopment.setOnClickListener(this::onClick);
        PWrittenWords.setOnClickListener(this::onClick);
        PCalculation.setOnClickListener(this::onClick);

        editBtn = $findViewById(R.id.main_btn_add);
        editBtn.setOnClickListener(this);
        // Must follow the todayLv lookup above, since it installs the listener on that view.
        setLVLongClickListener();//设置适配器中条目的点击事件

        //预算部分
        preferences = getSharedPreferences("budget",Context.MODE_PRIVATE);

        TopBarLayout = $findViewById(R.id.app_tools_note_top_layout_1);/*获取标题布局*/
        mGFMenu = $findViewById(R.id.content_tools_hamburger_1);/*获取汉堡包布局*/
        // Inflated with no parent; it joins the view tree only when added to root further down.
        mGMMenu =  LayoutInflater.from(this).inflate(R.layout.app_main_my_guillotine, null);/*获取抽屉布局*/
        mGMM_ASGroup = mGMMenu.findViewById(R.id.settings_system);/*系统模块*/
        mGMM_PGroup = mGMMenu.findViewById(R.id.settings_home);/*我的首页*/
        mGMM_FGroup = mGMMenu.findViewById(R.id.feed_group);/*关于我们*/
        mGMM_AGroup = mGMMenu.findViewById(R.id.activity_group);/*应用隐私*/
        mGMM_SGroup = mGMMenu.findViewById(R.id.settings_group);/*意见反馈*/
        mToolsMore = $findViewById(R.id.main_page_more); /*更多工具*/
        mToolsMore.setOnClickListener(this::onClick);
        ElasticityView = $findViewById(R.id.app_main_my_elasticity);/*MY弹力布局*/

        mGMM_ASGroup.setOnClickListener(this::widgetClick);
        mGMM_PGroup.setOnClickListener(this::widgetClick);
        mGMM_FGroup.setOnClickListener(this::widgetClick);
        mGMM_AGroup.setOnClickListener(this::widgetClick);
        mGMM_SGroup.setOnClickListener(this::widgetClick);


        root = $findViewById(R.id.app_tools_note_view);/*汉堡包按钮动画的View容器*/
        // The drawer is added to root before the animation builder receives it.
        root.addView(mGMMenu);/*添加抽屉布局*/
        //动画设置
        GuillotineAnimation.GuillotineBuilder builder = new GuillotineAnimation.GuillotineBuilder(mGMMenu,mGMMenu.findViewById(R.id.guillotine_hamburger),mGFMenu);
        // The activity is the listener, so drawer events arrive in onGuillotineAnimation and
        // onGuillotineViewType. The drawer starts closed, uses a 255 ms start delay and animates
        // the title bar layout with it.
        builder.setGuillotineListener(this)
                .setStartDelay(255L)
                .setActionBarViewForAnimation(TopBarLayout)
                .setClosedOnStart(true).build();
        animation = new GuillotineAnimation(builder);
        // The first title shown is the "my" string, the same one the settings_home case restores.
        animation.setmSelectString(getResources().getString(R.string.MFRMy));/*设置首页特有的标题*/
        // Each controller gets the root that already contains the drawer.
        myFragmentController = SetMainFragmentController.newInstance(root, this);
        appSystemController = SetAppSystemController.newInstance(root, this);
        AboutUsFragmentController = new SetAboutUsFragmentController(root, this);
        appFrgmentController = new SetPrivacyFrgmentController(root, this);
        FeedbackFragmentController = new SetFeedBackFragmentController(root, this);


        TopTuLie = $findViewById(R.id.item_mainlv_top_tv4);
        topOutTv = $findViewById(R.id.item_mainlv_top_tv_out);//支出
        topInTv = $findViewById(R.id.item_mainlv_top_tv_in);//收入
        topbudgetTv = $findViewById(R.id.item_mainlv_top_tv_budget);//预算
        topConTv = $findViewById(R.id.item_main_top_tv_day);//当天
        topShowIv = $findViewById(R.id.item_mainlv_top_iv_hide);

        mHistoryData = $findViewById(R.id.app_tool_note_all_history_data);//历史信息
        mPieNoData = $findViewById(R.id.app_tools_note_pie_view_no_data);
        mPieTitle = $findViewById(R.id.app_tools_note_pie_view_text);
        pieView = $findViewById(R.id.app_tools_note_pie_view);//消费饼状图
        // Chooses the pie chart's placeholder from today's entries. onResume then calls addData,
        // which sets chart and placeholder visibility again from a fresh query.
        List<AccountBean> mList = DBManager.getAccountListOneDayFromAccounttb(year,month,day);
        if(mList.size()==0){
            mPieNoData.setVisibility(View.VISIBLE);
        }else{
            mPieNoData.setVisibility(View.GONE);
            pieView.setVisibility(View.VISIBLE);
        }


        // The budget label and eye icon use this activity as listener. The chart and history
        // labels below call widgetClick directly.
        topbudgetTv.setOnClickListener(this);
        topShowIv.setOnClickListener(this);
        TopTuLie.setOnClickListener(this::widgetClick);
        mHistoryData.setOnClickListener(this::widgetClick);
        // The adapter is attached last, once the list's listeners are set.
        todayLv.setAdapter(adapter);



    }



    /**
     * @ListView的Item事件
     */
    private void setLVLongClickListener(){
        //给listView设置条目的长按事件
        todayLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            // position is used as an index into mDatas, so rows shown and mDatas must stay in the
            // same order. Returning false leaves the long press unconsumed.
            @Override
            //参数三：条目的位置
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //弹出AlertDialog
                AccountBean clickBean = mDatas.get(position);
                showDeleteItemDialog(clickBean);
                return false;
            }
        });
    }

    /**
     * @长按事件
     */
    private void showDeleteItemDialog(final AccountBean clickBean){
        // The cancel button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("确定删除此条记录吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by id in the database, then removes the same entry from mDatas.
                        // The pie chart is not redrawn here; it changes on the next onResume.
                        DBManager.deleteItemFromAccounttbById(clickBean.getId());
                        // clickBean is the instance taken from mDatas, so remove(Object) finds it
                        // even if AccountBean does not override equals.
                        mDatas.remove(clickBean);
                        adapter.notifyDataSetChanged();
                        // Recomputes the header sums from the database, which now lacks the
                        // deleted entry.
                        setTopTvShow();
                    }
                });
        builder.create().show();
    }


    /**
     * Queries again on every resume, so entries added on another screen show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<AccountBean> mList = DBManager.getAccountListOneDayFromAccounttb(year,month,day);
        LogUtils.d("打印一下数据看看---->>"+new Gson().toJson(mList));
        // addData gets the freshly queried list, not mDatas, so it can run before mDatas is
        // refilled.
        addData(mList);
        // Clearing and refilling keeps the same list instance the adapter was built over.
        mDatas.clear();
        // With no entries the list placeholder shows; the list itself is cleared anyway, so
        // removed rows disappear.
        if(mList.size()==0){
            mNoData.setVisibility(View.VISIBLE);
        }else {
            mNoData.setVisibility(View.GONE);
        }
        mDatas.addAll(mList);
        LogUtils.d("打印一下数据看看----"+new Gson().toJson(mList));
        adapter.notifyDataSetChanged();
        setTopTvShow();
    }


    /*
    完成记入当天收入支出和总额的显示
     */
    private void setTopTvShow() {
        //显示今日支出与收入
        float todayOut = DBManager.getSumMoneyOneDay(year,month,day,0);
        // Flag 0 gives the amount shown as expense and 1 the amount shown as income, per the
        // labels these sums fill.
        float todayIncome = DBManager.getSumMoneyOneDay(year,month,day,1);
        // Floats are joined as Java renders them: 12.5f prints "12.5" and 30f prints "30.0".
        String todayContent = "今日支出 ￥"+todayOut+"  收入 ￥"+todayIncome;
        topConTv.setText(todayContent);

        //显示本月收入与支出
        float monthOut = DBManager.getSumMoneyOneMonth(year,month,0);
        float monthIncome = DBManager.getSumMoneyOneMonth(year,month,1);
        // Month income goes to topInTv and month expense to topOutTv.
        topInTv.setText("￥"+monthIncome);
        topOutTv.setText("￥"+monthOut);

        //显示本月余额
        //首先获取预算
        float bmoney = preferences.getFloat("bmoney",0);
        // A stored 0, which is also the default when no budget was ever saved, shows "￥ 0".
        // Otherwise the label shows budget minus month expense: 500 minus 320.5 shows "￥179.5",
        // and overspending shows a negative number.
        if(bmoney==0){
            topbudgetTv.setText("￥ 0");
        }else {
            float syMoney = bmoney-monthOut;
            topbudgetTv.setText("￥"+syMoney);
        }

    }

    ///布局控件事件
    @Override
    protected void widgetClick(View v) {
        // Dispatches by view id. Any id without a case does nothing.
        switch (v.getId()){
            case R.id.main_btn_add:
                //记一笔账
                $startActivity(ToolsNoteRecordActivity.class);
                break;
            case R.id.item_mainlv_top_tv_budget:
                //显示预算对话框,点击后修改内容
                showBudgetDialog();
                break;
            case R.id.item_mainlv_top_iv_hide:
                //点击后切换显示或隐藏状态
                toggleShow();
                break;
            case R.id.settings_home: /*我的*/
                // The drawer cases clear ElasticityView, set the drawer's title string, let a
                // controller fill content where there is one, and close the drawer.
                ElasticityView.removeAllViews();
                animation.setmSelectString(getResources().getString(R.string.MFRMy));
                animation.close();
                break;
            case R.id.settings_system://抽屉布局点击事件  系统设置
                ElasticityView.removeAllViews();
                animation.setmSelectString(getResources().getString(R.string.main_set_system));
                appSystemController.IntoAppSystemSetActivity();
                animation.close();
                break;
            case R.id.activity_group://抽屉布局点击事件  应用隐私协议
                ElasticityView.removeAllViews();
                animation.setmSelectString(getResources().getString(R.string.my_privacy_rights));
                appFrgmentController.onCreateData();
                animation.close();
                break;
            case R.id.feed_group://抽屉布局点击事件  关于我们
                ElasticityView.removeAllViews();
                animation.setmSelectString(getResources().getString(R.string.my_about));
                AboutUsFragmentController.onCreateData();
                animation.close();
                break;
            // Unlike the other drawer cases, this one neither clears ElasticityView nor closes the
            // drawer.
            case R.id.settings_group://意见反馈
                animation.setmSelectString(getResources().getString(R.string.my_feedback));
                FeedbackFragmentController.onCreateData();
                break;
        /*按钮*/
            case R.id.main_my_watch:/* 我的追番*/
                // This tile only shows an alert with the page_feature_error string.
                AlerterUtils.Show(this,getResources().getString(R.string.page_feature_error));
                break;
            case R.id.main_page_reputation:/* 使用最多*/
                // Every tile case writes its own type number and title with an empty URL, then
                // routes by the same name "ToolsLTApp"; only type and title tell the tiles apart.
                appBaseToolsJumpData.setmJumpType(100);
                appBaseToolsJumpData.setmJumpTitle("使用最多");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_day_tools:/* 日常工具*/
                appBaseToolsJumpData.setmJumpType(101);
                appBaseToolsJumpData.setmJumpTitle("日常工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_pices:/* 图片*/
                appBaseToolsJumpData.setmJumpType(103);
                appBaseToolsJumpData.setmJumpTitle("图片工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_extact:/* 提取工具*/
                appBaseToolsJumpData.setmJumpType(105);
                appBaseToolsJumpData.setmJumpTitle("提取工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_development:/* 开发工具*/
                appBaseToolsJumpData.setmJumpType(106);
                appBaseToolsJumpData.setmJumpTitle("开发工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_written_words:/* 文字工具*/
                appBaseToolsJumpData.setmJumpType(107);
                appBaseToolsJumpData.setmJumpTitle("文字工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.main_page_calculation:/* 计算工具*/
                appBaseToolsJumpData.setmJumpType(108);
                appBaseToolsJumpData.setmJumpTitle("计算工具");
                appBaseToolsJumpData.setmJumpUrl("");
                inIntent("ToolsLTApp");
                break;
            case R.id.item_mainlv_top_tv4:/*图表分析*/
                $startActivity(ToolsNoteMonthChartActivity.class);
                break;
            case R.id.app_tool_note_all_history_data:/*历史数据*/
                $startActivity(ToolsNoteHistoryActivity.class);
                break;
            case R.id.main_page_more:/*更多工具*/
                $startActivity(AppMainHomeBearer.class);
                break;
        }

    }

    /**
     * Hands this activity, the extras from $getIntentExtra, the tool name and the shared jump data
     * to the route manager singleton.
     */
    public void inIntent(String toolsName) {
        AppBaseActivityRouteManage.getAppManager().$startActivity(this,$getIntentExtra(),toolsName,appBaseToolsJumpData);
    }
    //动画控制
    @Override
    public void onGuillotineAnimation(boolean open,String title) {
        // For either value of mGMMenuType, an open drawer hides the title-bar hamburger and a
        // closed one shows it again.
        LogUtils.d("执行了----onGuillotineAnimation："+mGMMenuType+"  "+open);
        if(mGMMenuType){
            if(open){
                mGFMenu.setVisibility(View.GONE);
            }else {
                mGFMenu.setVisibility(View.VISIBLE);
            }
        }else {
            if(open){
                mGFMenu.setVisibility(View.GONE);
            }else {
                mGFMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set by onGuillotineViewType and read by onGuillotineAnimation.
     */
    public boolean mGMMenuType = false;
    @Override
    public void onGuillotineViewType(boolean menuType, String title){
        mGMMenuType = menuType;
        LogUtils.d("onGuillotineViewType---->"+title+"  "+menuType);
    }


    //预算中的修改
    private void showBudgetDialog() {
        // The dialog is shown first and then sized.
        BudgetDialog dialog = new BudgetDialog(this);
        dialog.show();
        dialog.setDialogSize();
        // On confirm the budget is saved and the remaining amount is recomputed from month
        // expense. This handler has no zero-budget case, so confirming 0 with 320.5 spent shows
        // "￥-320.5".
        dialog.setOnEnsureListener(new BudgetDialog.OnEnsureListener() {
            @Override
            public void onEnsure(float money) {
                //存储预算金额
                SharedPreferences.Editor editor = preferences.edit();
                editor.putFloat("bmoney",money);
                // commit writes to disk on the calling thread and returns once done, so the next
                // setTopTvShow reads the new value.
                editor.commit();
                //计算剩余金额
                float ybMoney = DBManager.getSumMoneyOneMonth(year, month,0);
                float syMoney = money-ybMoney;
                topbudgetTv.setText("￥"+syMoney);
            }
        });

    }

    /**
     * Only the display changes: PasswordTransformationMethod renders each character as a dot, and
     * HideReturnsTransformationMethod shows the text again. The text stays set, so amounts written
     * later by setTopTvShow are masked while hidden. The day line in topConTv is never masked.
     */
    private void toggleShow() {
        if(isShow){
            //变为hide
            PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
            topInTv.setTransformationMethod(passwordTransformationMethod);
            topOutTv.setTransformationMethod(passwordTransformationMethod);
            topbudgetTv.setTransformationMethod(passwordTransformationMethod);

            topShowIv.setImageResource(R.drawable.baseline_visibility_off_24);
            isShow =false;
        }else{
            //变为show
            HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
            topInTv.setTransformationMethod(hideReturnsTransformationMethod);
            topOutTv.setTransformationMethod(hideReturnsTransformationMethod);
            topbudgetTv.setTransformationMethod(hideReturnsTransformationMethod);

            topShowIv.setImageResource(R.drawable.baseline_remove_red_eye_24);
            isShow =true;
        }
    }


    /**
     * Null or empty input hides the chart and returns early, leaving the earlier slices in the
     * view.
     */
    public void addData(List<AccountBean> dataList) {
        if(dataList == null || dataList.size()<=0) {
            pieView.setVisibility(View.GONE);
            return;
        }
        pieView.setVisibility(View.VISIBLE);
        mPieTitle.setText(getResources().getString(R.string.new_show_7_data));
        mPieNoData.setVisibility(View.GONE);
        // Appends to mColor on every call. Only indexes 0 to 6 are read below.
        initColor();//初始化颜色
        for (AccountBean bean : dataList){
        Total = Total + Math.round(bean.getMoney());
        }
        // Each load from onResume draws the chart anew, so added and deleted entries show.
        testList.clear();
        testListB.clear();
        pieView.clearItemTypes();
        if(testList.size() == 0 && dataList.size()>0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Only the first seven entries in list order get slices. Later entries are
                // dropped, not merged into another slice.
                if (i < 7) {
                    String type = dataList.get(i).getTypename();
                    /*饼状图item类型*/
                    PieChartView.ItemType itemType = new PieChartView.ItemType(type, Math.max(1, Math.round(dataList.get(i).getMoney())), (Integer) mColor.get(i));
                    pieView.addItemType(itemType);

                    // A type can appear more than once here, since each entry is added as it
                    // comes.
                    testList.add(type); /*查重*/
                    testListB.add(new TestBean(type, i)); /*查重实例对象初始化*/
                }
            }
        }
        // Asks the chart to measure again and redraw with the new slices.
        pieView.requestLayout();
        pieView.invalidate();
    }

    /**
     * Appends 70 values, the same seven colors repeated ten times, so indexes 0 to 6 already give
     * seven different colors.
     */
    private void initColor(){
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
        mColor.add(0xFF20B2AA);
        mColor.add(0xFF68228B);
        mColor.add(0xFF8B5A00);
        mColor.add(0xFFCD3700);
        mColor.add(0xFF8DB6CD);
        mColor.add(0xFF6B8E23);
        mColor.add(0xFF999999);
    }

    /**
     * Layout resource id handed to BaseActivity through this override.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_layout;
    }
}
