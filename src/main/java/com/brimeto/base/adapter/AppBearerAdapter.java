/*
 * Supplies a ViewPager with an index-ordered list of fragments and optional tab titles, copying
 * both from the caller into its own lists. SetData appends rather than replaces, then triggers a
 * refresh. setPrimaryItem records the visible fragment in currentFragment and reports its position
 * to an optional listener.
 */
package com.brimeto.base.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的Fragment的Adapter
 */
public class AppBearerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are matched to fragments by index. This list may be shorter than mlist or empty, and
     * getPageTitle then falls back.
     */
    private List<String> TabLst=new ArrayList<String>();
    /**
     * Pages in display order; getCount and getItem read only this list.
     */
    private java.util.List<Fragment> mlist = new ArrayList<Fragment>();
    /**
     * Set in setPrimaryItem and null until the pager first calls it.
     */
    public Fragment currentFragment;

    public AppBearerAdapter(FragmentManager fm, java.util.List<Fragment> fragments) {
        super(fm);
        this.mlist.addAll(fragments);
    }

    public AppBearerAdapter(FragmentManager fm, java.util.List<Fragment> fragments,List<String> titles) {
        super(fm);
        this.TabLst.addAll(titles);
        this.mlist.addAll(fragments);
    }

    /**
     * Appends to both lists, so calling twice doubles the pages; notifyDataSetChanged makes the
     * pager re-read getCount.
     */
    public void SetData(List<Fragment> fragments,List<String> titles){
        this.TabLst.addAll(titles);
        this.mlist.addAll(fragments);
        notifyDataSetChanged();
    }
    /**
     * Adds titles only, so the page count stays the same and titles beyond mlist's size never
     * show.
     */
    public void SetData(List<String> titles){
        this.TabLst.addAll(titles);
        notifyDataSetChanged();
    }

    private OnFragmentChangedListener onFragmentChangedListener;

    public interface OnFragmentChangedListener {
        void onFragmentChanged(int position);
    }

    /**
     * fragment切换时的监听
     *
     * @param onFragmentChangedListener 监听 fragment切换
     */
    public void setOnFragmentChangedListener(OnFragmentChangedListener onFragmentChangedListener) {
        this.onFragmentChangedListener = onFragmentChangedListener;
    }

    /**
     * 当前fragment滑动或者切换时的回调
     *
     * @param container Viewpager容器
     * @param position  当前的fragment position
     * @param object    当前的fragment
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager can call this repeatedly for the same page, so the listener may receive the
        // same position more than once.
        currentFragment = (Fragment) object;
        if (onFragmentChangedListener != null) {
            onFragmentChangedListener.onFragmentChanged(position);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with 3 fragments and 2 titles, position 2 goes to super, which returns null by
        // default in PagerAdapter.
        if(TabLst.size()!=0){
            if(position<TabLst.size()){
                return TabLst.get(position);
            }else{
                return super.getPageTitle(position);
            }
        }else{
            return super.getPageTitle(position);
        }
    }
}
