/*
 * Lazy-loading base fragment for pager-style screens. onCreateView inflates the layout once,
 * attaches a StateView with loading, retry and empty layouts, and runs InitView and InitData.
 * Later calls reuse that cached root after detaching it from its old parent. setUserVisibleHint
 * and onViewCreated share isFirstEnter and isFragmentVisible: the first visible moment triggers
 * LoadData once, and each change in visibility is reported to onFragmentVisibleChange. onDestroy
 * resets those flags. Helpers launch activities with a scene transition, read the host activity's
 * intent, and check the usage-stats app-op for the app.
 */
package com.brimeto.base.main.view;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.brimeto.R;
import com.brimeto.base.present.ModelPresenter.BasePresenter;
import com.brimeto.base.widget.StateView;

/**
 * 懒加载的Fragment基类，通过 setUserVisibleHint 回调判断可见性
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    protected View rootView;
    /**
     * True until LoadData has run; it is reset in onDestroy.
     */
    private boolean isFirstEnter = true;
    private boolean isReuseView = true;
    protected StateView mStateView;
    protected Intent intent;
    public Handler handler;
    private boolean isFragmentVisible; //当前Fragment是否可见

    /*********************
     * 生命周期完整流程
     ********************/
    //1.当我们点击页面跳转按钮后。会触发当前Fragment的 onPause()
    /*********************************************************
     2.当我们跳转下一个Fragment的时候会分别触发：
     * setUserVisibleHint(false)
     * onFragmentVisibleChange(false)
     * onDestroyView()
     ********************************************************/
    // 3.当我们再返回第一个Fragment时，会重新触发第一个Fragment的：
    /*******************************************************
     * onCreateView()  //如果第一个Fragment被回收了
     * onResume()  //此时该Fragment其实已经可见了
     * setUserVisibleHint(true) //此时该Fragment才会主动调用这个方法
     * onFragmentVisibleChange(true) //好，此时可以数据与页面更新操作了
     * 跳转第一个Fragment 里面的某个Item,页面， 当前Fragment触发：
     * onPause() 并且没有destroy 走创造界面就是onCreateView（）；
     * 在走展示页面三个方法如3；
     */
    //4.跳转的Fragment显示后就不用管它，什么事件都不会触发
    //5.直到我们从下个Fragment退出返回上一个Fragment的时候，会重新再触发
    /*****************************************************
     * onDestroyView()//因为需要回收它的ui资源,需要回收对应的view,解绑
     ******************************************************/
    //6.没有对应的別的生命周期;下面onDestroy()方法直接执行，ps内存紧张可能发生
    //7.如果我们直接从第一个使用viewpager的Fragment退出，该它的setUserVisibleHint()方法不被调用

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // InitView and InitData therefore run only when the root is first inflated, not when the
       // cached root is returned again.
       if(rootView==null){
           rootView = inflater.inflate(getLayoutResource(),container,false);
           mStateView = StateView.inject(rootView);
           if(mStateView!=null){
               mStateView.setLoadingResource(R.layout.base_loading);
               mStateView.setRetryResource(R.layout.base_retry);
               mStateView.setEmptyResource(R.layout.base_empty);
           }
           InitView(rootView);
           InitData();
       }else{
           // A view can have only one parent, so the cached root is removed from its old container
           // before it is returned for reattachment.
           ViewGroup parent = (ViewGroup) rootView.getParent();
           if(parent!=null){
               parent.removeView(rootView);
           }
       }
        return rootView;
    }

    protected abstract int getLayoutResource();
    protected void InitView(View v){

    }
    protected void InitData(){

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before a view exists are ignored here; onViewCreated handles that
        // case.
        if(rootView==null){
            return;
        }
        // For the hints true, false, true: LoadData runs once, and onFragmentVisibleChange
        // receives true, false, then true.
        if(isFirstEnter&&isVisibleToUser){
            LoadData();
            isFirstEnter=false;
        }
        if(isVisibleToUser){
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
            return;
        }
        // A false hint is reported only if the fragment was marked visible, so repeated false
        // hints produce no callbacks.
        if(isFragmentVisible){
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    protected void LoadData(){

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs for a view created elsewhere, and for the first view of a fragment that is already
        // visible, whose hint came before the view and was ignored then.
        if(rootView==null||(isFirstEnter&&getUserVisibleHint())){
            rootView = view;
            if(getUserVisibleHint()){
                if(isFirstEnter){
                    LoadData();
                    isFirstEnter=false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible=true;
            }
        }
        // While isReuseView is true, super receives the cached root rather than the view argument.
        super.onViewCreated(isReuseView?rootView:view,savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the flags so that a later view of this instance lazy-loads again; rootView
        // itself is kept.
        resetVariables();
    }

    protected void reuseView(boolean isReuse){
        isReuseView = isReuse;
    }
    protected void onFragmentVisibleChange(boolean show){

    }

    protected boolean isFragmentVisible(){
        return isFragmentVisible;
    }

    private void resetVariables(){
        isFirstEnter = true;
        isReuseView = true;
        isFragmentVisible = false;
    }

    public void $startActivity(Activity mActivity, Class<?> cls) {
        $startActivity(mActivity, cls, null);
    }

    public void $startActivity(Activity mActivity, Class<?> cls, Bundle bundle) {
        $startActivity(mActivity, cls, null, bundle);
    }

    /**
     * A supplied intent is retargeted to cls, and the bundle is merged into its extras before
     * launch.
     */
    public void $startActivity(Activity mActivity, Class<?> cls, Intent intent, Bundle bundle) {
        if (intent == null) {
            intent = new Intent(mActivity, cls);
        } else {
            intent.setClass(mActivity, cls);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity);
        ActivityCompat.startActivity(mActivity, intent, options.toBundle());
    }

    /**
     * 获取Intent传递Bundle
     *
     * @return
     */
    protected Bundle $getBundleExtra() {
        $getIntentExtra();
        return intent != null ? intent.getExtras() : null;
    }

    /**
     * 获取传递的intent
     *
     * @return
     */
    protected Intent $getIntentExtra() {
        // Uses getActivity(), so the fragment must be attached; otherwise this throws a
        // NullPointerException.
        intent = getActivity().getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        return intent;
    }
    public boolean isStatAccessPermissionSet(Context mContext) throws PackageManager.NameNotFoundException {
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        packageManager = mContext.getPackageManager();
        // Throws NameNotFoundException to the caller if the app's own package cannot be resolved.
        applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
        AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid,applicationInfo.packageName);
        // Returns true only for MODE_ALLOWED; other modes, such as MODE_DEFAULT, give false.
        return appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid,applicationInfo.packageName) == AppOpsManager.MODE_ALLOWED;
    }
}
