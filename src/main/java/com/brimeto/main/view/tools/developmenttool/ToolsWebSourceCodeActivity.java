/*
 * Fetches the raw content of an entered web address and shows it as text, with three request
 * variants: HttpClient GET, HttpClient POST and HttpURLConnection GET. Each variant first calls
 * readUrl, which rejects empty input and otherwise stores the address in the static mUrl, then
 * starts a new thread for the request. On a 200 reply the body is read into a String by
 * inStream2String; other codes and exceptions become an error message. Every outcome goes through
 * setContant, which moves the text update onto the UI thread.
 */
package com.brimeto.main.view.tools.developmenttool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 网站源码
 */
public class ToolsWebSourceCodeActivity extends BaseActivity {
    private EditText mEdtStr;
    /**
     * Receives the fetched body or an error message; written only through setContant or cleared by
     * clearText.
     */
    private TextView tv_html_contant;
    /**
     * Replaced by readUrl() with each user entry; every request thread reads it when it starts.
     */
    private static String mUrl = "http://xxxxxxxx.com";

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);

        tv_html_contant = (TextView) findViewById(R.id.tv_html_contant);
        mEdtStr = $findViewById(R.id.editText1);
    }

    /**
     * Called from worker threads, so it posts the update with runOnUiThread instead of touching
     * the view directly.
     */
    private void setContant(final String html){
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(tv_html_contant != null){
                    LogUtils.d("HttpURLConnection----setContant：" + html);
                    tv_html_contant.setText(html);
                }
            }
        });
    }

    /**
     * Empties both the result view and the input field; the null checks cover calls made before
     * initView has found the views.
     */
    public void clearText(View view){
        if(tv_html_contant != null){
            tv_html_contant.setText("");
        }
        if(mEdtStr != null){
            mEdtStr.setText("");
        }
    }

    /**
     * Returns false after showing a prompt when the input is empty, so callers start no thread;
     * otherwise the input replaces mUrl and true is returned.
     */
    public boolean readUrl(){
        if(mEdtStr.getText().toString() == null ||mEdtStr.getText().toString().equals("")){
            AlerterUtils.Show(this ,getResources().getString(R.string.tools_input_content));
            return false;
        }else {
            mUrl = mEdtStr.getText().toString();
            LogUtils.d("HttpURLConnection----当前解析的网站地址为："+mUrl);
        }
        return true ;
    }

    //用HttpClient发送请求，分为5步
    public void setDoGet(View view){
        if(!readUrl()){
            return ;
        }
        LogUtils.d("HttpURLConnection----setDoGet--准备请求");
        // Each click starts its own thread, so repeated clicks can run requests at once and the
        // one that finishes last sets the shown text.
        new Thread(){

            @Override
            public void run() {
                //1,打开一个浏览器
                HttpClient client = new DefaultHttpClient();
                try {
                    //2，输入地址
                    HttpGet get = new HttpGet(mUrl);
                    LogUtils.d("HttpURLConnection----setDoGet--开始请求了");
                    //3,敲回车
                    HttpResponse response = client.execute(get);
                    LogUtils.d("HttpURLConnection----setDoGet--获取结果：" + response.getStatusLine().getStatusCode());
                    //4,判断回车成功失败
                    if(response.getStatusLine().getStatusCode()==200){
                        //5,获取响应结果数据
                        LogUtils.d("HttpURLConnection----请求数据--get方式");
                        // Only a 200 reply shows the body; any other status is shown as an error
                        // line with the code.
                        String html =inStream2String(response.getEntity().getContent());
                        setContant(html);
                    }else {
                        setContant("网页请求结果返回错误："+response.getStatusLine().getStatusCode());
                    }
                } catch (Exception e) {
                    // Any failure, including an invalid address rejected by HttpGet, ends here and
                    // is shown as text with the exception.
                    LogUtils.d("HttpURLConnection----请求数据--Exception");
                    e.printStackTrace();
                    setContant("网页请求失败：" + e);
                }
            }
        }.start();
    }

    public void setDoPost(View view){
        if(!readUrl()){
            return ;
        }
        new Thread(){

            @Override
            public void run() {
                //1,打开一个浏览器
                HttpClient client = new DefaultHttpClient();
                try {
                    //2，输入地址
                    HttpPost post = new HttpPost(mUrl);
                    //3,敲回车
                    HttpResponse response = client.execute(post);
                    // Prints the status to standard output, not through LogUtils as the GET
                    // variant does.
                    System.out.println(""+response.getStatusLine().getStatusCode());
                    //4,判断回车成功失败
                    if(response.getStatusLine().getStatusCode()==200){
                        //5,获取响应结果数据
                        LogUtils.d("HttpURLConnection----请求数据--post方式");
                        String html =inStream2String(response.getEntity().getContent());
                        setContant(html);
                    }else {
                        setContant("网页请求结果返回错误："+response.getStatusLine().getStatusCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setContant("网页请求失败：" + e);
                }
            }

        }.start();
    }

    //HttpUrlConnection的get方式
    public void setHttpConnection(View view){
        if(!readUrl()){
            return ;
        }
        new Thread(){

            @Override
            public void run() {
                try {
                    URL url = new URL(mUrl);
                    // getResponseCode sends the request; the 4000 ms limit applies to connecting
                    // only, not to reading the body.
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(4000);
                    int code=conn.getResponseCode();
                    if(code == 200){//响应成功
                        //获取响应结果--》是一个流
                        LogUtils.d("HttpURLConnection----请求数据 HttpURLConnection方式");
                        String html =inStream2String(conn.getInputStream());
                        setContant(html);
                    }else{
                        setContant("网页请求结果返回错误："+code);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    setContant("网页请求失败：" + e);
                }
            }
        }.start();
    }

    /*
     * 将一个输入流的数据转换成一个字符串
     */
    private String inStream2String(InputStream is){
        // Reads the stream in 1024-byte chunks until read returns -1, then decodes the bytes with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        try {
            while((len=is.read(buffer))!=-1){
                baos.write(buffer,0,len);
            }
            return new String(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException, so callers pass null on to setContant in that case.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide tv_html_contant and editText1, which initView looks up.
        return R.layout.app_tools_websourcecode;
    }
}
