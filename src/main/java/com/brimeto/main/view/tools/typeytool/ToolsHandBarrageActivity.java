/*
 * Full-screen hand-held banner screen that shows the layout's text in landscape. onCreate binds
 * the top bar and the text view, focuses the text and forces landscape on the activity that
 * NiceUtil.scanForActivity returns for this screen. The top-left back icon finishes at once
 * through onClick. The hardware back key goes through onKeyDown, which needs two presses within
 * two seconds and switches back to portrait before it finishes.
 */
package com.brimeto.main.view.tools.typeytool;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.NiceUtil;

public class ToolsHandBarrageActivity extends Activity implements View.OnClickListener {

    public RelativeLayout mTopLay;
    public TextView mTopTitle;
    protected ImageView mTopLeft;
    public ImageView mTopRight;
    ToolsHandBarrageActivity activity;
    TextView mShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_tools_hand_barrage);
        mTopLay = findViewById(R.id.app_content_toplay);
        mTopTitle = findViewById(R.id.app_content_toptitle);
        mTopLeft = findViewById(R.id.app_content_topleft);
        mTopRight = findViewById(R.id.app_content_topright);
        mTopLeft.setOnClickListener(this::onClick
        );
        mTopRight.setOnClickListener(this::onClick
        );
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText("手持弹幕");
        mTopLeft.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        mShow = findViewById(R.id.app_tools_hand_barrage_show_text);
        mShow.requestFocus();
        activity = this;
        NiceUtil.scanForActivity(this).setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_content_topleft:
                LogUtils.d("触发了点击事件====返回");
                activity.finish();
                break;
        }
    }

    /**
     * Time of the back press that armed the exit. It starts at 0, so the first press is always
     * more than 2000 ms later and only arms the exit.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: presses at t and t+1500 finish the screen, while a second press at t+2500
            // only re-arms the timer. Either way the key is consumed, so the default back handling
            // never runs.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
            } else {
                LogUtils.d("开始退出当前界面--");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
