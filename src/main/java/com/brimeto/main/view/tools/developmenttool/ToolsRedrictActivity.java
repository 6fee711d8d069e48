/*
 * Resolves a short link by requesting it without following redirects and showing the Location
 * header of the reply. initView reuses the base64 tool's view ids, keeps only the left button and
 * hides the rest. A left-button click with non-empty input stores the text in mUrl and calls
 * setURL, which starts an AsyncTask through redirectUrl; the background step reads the header and
 * onPostExecute hands it to a callback that writes it into mShowStr.
 */
package com.brimeto.main.view.tools.developmenttool;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 短链接还原长链接
 */
public class ToolsRedrictActivity extends BaseActivity {
    /**
     * Written on the UI thread before the task starts and read by the background step, so it must
     * be set before redirectUrl is called.
     */
    private String mUrl;
    private EditText mEdStr;
    private Button mLeft;
    private Button mRight;
    private EditText mShowStr;
    private View mView;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mEdStr = $findViewById(R.id.app_tools_base64_ed);
        mLeft = $findViewById(R.id.app_tools_base64_left);
        mRight = $findViewById(R.id.app_tools_base64_right);
        mShowStr = $findViewById(R.id.app_tools_base64_show);
        mView = $findViewById(R.id.app_tools_base64_view);
        mLeft.setText("短链接还原长链接");
        mRight.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        mLeft.setOnClickListener(this::widgetClick);
        mRight.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()){
            case R.id.app_tools_base64_left:
                // Empty input shows a prompt and starts no request.
                if(mEdStr.getText().toString() == null || mEdStr.getText().toString().equals("")){
                    showTip();
                }else{
                    mUrl = mEdStr.getText().toString();
                    setURL();
                }
                break;

            case R.id.app_tools_base64_right:
                // The right button is hidden in initView; its branch only repeats the empty-input
                // prompt.
                if(mEdStr.getText().toString() == null || mEdStr.getText().toString().equals("")){
                    showTip();
                }
                break;
        }
    }

    private void setURL(){
        // The callback runs from onPostExecute, so it may update views directly.
        redirectUrl(new OnSuccessListener() {
            @Override
            public void doLogic(String url) {
                mShowStr.setText(url);
                LogUtils.d("短链接生成---doLogic: " + url);
            }
        });
    }

    public void showTip(){
        AlerterUtils.Show(this ,getResources().getString(R.string.tools_input_content));
    }

    private void redirectUrl(OnSuccessListener onSuccessListener){
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                HttpURLConnection con = null;
                try {
                    // A malformed URL throws MalformedURLException, an IOException, which leaves
                    // con null and makes the task return null.
                    con = (HttpURLConnection) new URL(mUrl).openConnection();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (con == null) {
                    return null;
                }
                // Turning redirects off keeps the first response, whose Location header holds the
                // long link; the 5000 ms connect timeout is set before the header read sends the
                // request.
                con.setInstanceFollowRedirects(false);
                con.setConnectTimeout(5000);
                // Null when the reply has no Location header, for example when the URL does not
                // redirect; that null is what the callback receives.
                String location = con.getHeaderField("Location");
                con.disconnect();
                return location;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                onSuccessListener.doLogic(result);
            }
        }.execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_redrict;
    }

    /**
     * Delivers the background result to the UI thread code in setURL.
     */
    private interface OnSuccessListener{
        void doLogic(String result);
    }
}
