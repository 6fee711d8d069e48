/*
 * Builds four controllers over the fragment's root view and the hosting activity, then routes each
 * of four rows to one of them. The system row opens the settings screen through
 * SetAppSystemController, and the other three rows call onCreateData on their own controller.
 * Fragment has no back-press callback of its own, so the public onBackPressed runs only when the
 * host calls it.
 */
package com.brimeto.main.view.home;

import android.view.View;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.main.view.BaseFragment;
import com.brimeto.main.controlleres.SetAboutUsFragmentController;
import com.brimeto.main.controlleres.SetAppSystemController;
import com.brimeto.main.controlleres.SetFeedBackFragmentController;
import com.brimeto.main.controlleres.SetPrivacyFrgmentController;

/*
 * 我的：系统设置、应用隐私、关于我们、意见反馈，交给与抽屉菜单相同的控制器
 * */
public class AppMainHomeMyFragment extends BaseFragment implements View.OnClickListener {
    private SetAppSystemController appSystemController;
    private SetPrivacyFrgmentController appFrgmentController;
    private SetAboutUsFragmentController AboutUsFragmentController;
    private SetFeedBackFragmentController FeedbackFragmentController;

    public static AppMainHomeMyFragment newInstance() {
        return new AppMainHomeMyFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.app_main_home_my;
    }

    @Override
    protected void InitView(View view) {
        // The cast requires a BaseActivity host; any other activity throws ClassCastException
        // here.
        BaseActivity activity = (BaseActivity) getActivity();
        // All controllers are built before the click listeners are set, so no click can reach a
        // null controller.
        appSystemController = SetAppSystemController.newInstance(view, activity);
        appFrgmentController = new SetPrivacyFrgmentController(view, activity);
        AboutUsFragmentController = new SetAboutUsFragmentController(view, activity);
        FeedbackFragmentController = new SetFeedBackFragmentController(view, activity);

        view.findViewById(R.id.app_main_home_my_system).setOnClickListener(this);
        view.findViewById(R.id.app_main_home_my_privacy).setOnClickListener(this);
        view.findViewById(R.id.app_main_home_my_about).setOnClickListener(this);
        view.findViewById(R.id.app_main_home_my_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each row id maps to exactly one controller call, and any other id falls to the empty
        // default.
        switch (view.getId()) {
            case R.id.app_main_home_my_system:
                appSystemController.IntoAppSystemSetActivity();
                break;
            case R.id.app_main_home_my_privacy:
                appFrgmentController.onCreateData();
                break;
            case R.id.app_main_home_my_about:
                AboutUsFragmentController.onCreateData();
                break;
            case R.id.app_main_home_my_feedback:
                FeedbackFragmentController.onCreateData();
                break;
            default:
        }
    }

    /**
     * As on the featured page, back goes to the feedback controller, which closes the home.
     */
    public void onBackPressed() {
        // This check covers a back press that arrives before InitView has built the controllers.
        if (FeedbackFragmentController != null) {
            FeedbackFragmentController.onBackPressed();
        }
    }
}
