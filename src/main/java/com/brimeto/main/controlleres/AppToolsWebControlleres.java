/*
 * Adds a save-image action to the WebView of ToolsWebActivity, and can also render any view into a
 * bitmap. The constructor wires a long-press listener, and a long press on an image shows a
 * one-item dialog. Choosing that item downloads the image URL on a background thread and
 * re-encodes it as PNG in the app's external pictures folder. The outcome is reported back on the
 * UI thread.
 */
package com.brimeto.main.controlleres;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.brimeto.base.main.controlleres.AppToolsBaseControlleres;
import com.brimeto.base.present.ModelPresenter.AppPresenter;
import com.brimeto.main.view.ToolsWebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class AppToolsWebControlleres extends AppToolsBaseControlleres {
    private ToolsWebActivity mActivity;


    /**
     * Only a null activity fails the instanceof check and throws. initWebSet runs last and needs
     * mActivity.mWebView to be already set.
     */
    public AppToolsWebControlleres(ToolsWebActivity activity) {
        super.setmActivity(activity);
        mActivity = activity;
        setmPresent(new AppPresenter(this, super.getmActivity()));
        CreateToolsControlleres();
        if (activity instanceof ToolsWebActivity) {

        } else {
            throw new ClassCastException("AppToolsWebControlleres---ToolsWebActivity---Activity不匹配");
        }
        initWebSet();
    }

    protected void CreateRequest(String mRouteStr) {

    }

    @Override
    public void LoadDatas(Object o, int requestKeyType) {
        super.LoadDatas(o, requestKeyType);
    }

    private void initWebSet() {
        // 拿到webView，设置长按事件
        mActivity.mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = mActivity.mWebView.getHitTestResult();
                // Covers a plain image and an image wrapped in a link. Returning true consumes the
                // long press, while returning false for anything else leaves the WebView's default
                // handling in place.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String[] actions = new String[]{
                            "保存图片到本地",
                    };
                    new AlertDialog.Builder(mActivity).setItems(actions, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String downloadUrl = result.getExtra();//获取长按的图片地址
                            switch (which) {

                                case 0:
                                    // Network reads are not allowed on the main thread, so the
                                    // download runs on its own thread. ShowTips goes through
                                    // runOnUiThread because it touches views.
                                    new Thread(() -> {
                                        // 下载图片，存入应用的图片目录，再回主线程提示
                                        File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
                                        // try-with-resources closes both streams on every path. If
                                        // the data cannot be decoded, decodeStream returns null
                                        // and compress throws NullPointerException, so the catch
                                        // shows the failure tip. The file name is the current time
                                        // in milliseconds.
                                        try (InputStream in = new URL(downloadUrl).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                                            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.PNG, 100, out);
                                            mActivity.runOnUiThread(() -> mActivity.ShowTips("图片已保存到" + file.getPath()));
                                        } catch (Exception e) {
                                            mActivity.runOnUiThread(() -> mActivity.ShowTips("图片保存失败"));
                                        }
                                    }).start();
                                    break;
                            }
                        }
                    }).show();

                    return true;
                }
                return false;
            }
        });
    }

    public Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // A view whose width or height is zero makes createBitmap throw IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        /** 如果不设置canvas画布为白色，则生成透明 */
        c.drawColor(Color.WHITE);
        // Laying the view out at 0,0 with its current size makes draw paint it from the canvas
        // origin.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

}
