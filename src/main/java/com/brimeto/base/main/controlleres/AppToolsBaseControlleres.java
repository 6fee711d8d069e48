package com.brimeto.base.main.controlleres;

import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.https.LoadDataView;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.present.ModelPresenter.AppPresenter;
import com.brimeto.utils.LogUtils;

/**
 * Base of the tool screens' controllers: holds the screen and the presenter that answers into
 * LoadDatas and LoadError.
 */
public class AppToolsBaseControlleres implements LoadDataView {
    /**
     * May be null; CreateToolsControlleres then does nothing.
     */
    private BaseActivity mActivity;
    private AppPresenter mPresent;
    /** The screen's jump bean and the jump data a controller hands on to the next screen. */
    public AppBaseExtraToolsBean appBaseExtraToolsBean;
    public AppBaseToolsJumpData appBaseToolsJumpData;

    public BaseActivity getmActivity() {
        return mActivity;
    }

    public void setmActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public AppPresenter getmPresent() {
        return mPresent;
    }

    public void setmPresent(AppPresenter mPresent) {
        this.mPresent = mPresent;
    }

    /**
     * Reads the jump data the screen was opened with.
     */
    public void CreateToolsControlleres() {
        if (mActivity != null) {
            mActivity.initIntentData();
        }
    }

    /**
     * The default only logs; controllers that load data override this and LoadError.
     */
    @Override
    public void LoadDatas(Object data, int requestCode) {
        LogUtils.d("LoadDatas----" + requestCode);
    }

    @Override
    public void LoadError(Object error, int requestCode) {
        // String concatenation prints a null error as "null".
        LogUtils.d("LoadError----" + requestCode + " " + error);
    }
}
