/*
 * Reads typed text aloud with the platform TextToSpeech engine. initView builds the engine with
 * this activity as its init listener. onInit then selects the Chinese locale and shows a tip if
 * the language data is missing or unsupported. A click on the read button goes through widgetClick
 * to submit, which speaks the trimmed text. The engine is shut down in onStop, rebuilt in
 * onRestart and released in onDestroy.
 */
package com.brimeto.main.view.tools.typeytool;

import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;

import java.util.Locale;

/**
 * 描述：文字朗读   文字朗诵  文字转语音
 */
public class ToolsTextToVoiceActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    private AppCompatButton main_btn_read;

    private TextToSpeech mTextToSpeech;
    private AppCompatEditText main_edit_text;

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_text_voice;
    }

    @Override
    protected void initView() {
        initTopLayout();
        initIntentData();
        mTopTitle.setText(mTitleStr);

        main_edit_text = (AppCompatEditText) findViewById(R.id.main_edit_text);
        main_btn_read = (AppCompatButton) findViewById(R.id.main_btn_read);
        main_btn_read.setOnClickListener(this);

        initTextToSpeech();

    }


    @Override
    protected void widgetClick(View v) {
        if (v.getId() == R.id.main_btn_read) {
            LogUtils.d("文字转语音---开始了");
            submit();
        }

    }

    private void initTextToSpeech() {
        // Passing this as the listener makes the engine call onInit once it has started, so the
        // locale is set only after that callback reports success.
        mTextToSpeech = new TextToSpeech(this, this);
        mTextToSpeech.setPitch(1.0f);   //设置音调，值越大声音越尖（女孩），值越小则变成男声,1.0是常规
        // A rate of 0.5 is half the normal speed of 1.0.
        mTextToSpeech.setSpeechRate(0.5f);   // 设置语速
    }

    private void submit() {
        String text = main_edit_text.getText().toString().trim();
        LogUtils.d("文字转语音---submit：" + text);
        if (TextUtils.isEmpty(text)) {
            showTip("请您输入要朗读的文字");
            return;
        }
        LogUtils.d("文字转语音---submit：" + (mTextToSpeech != null && !mTextToSpeech.isSpeaking()));
        // A click while speech is playing is ignored rather than restarting it. QUEUE_FLUSH drops
        // anything still queued before speaking.
        if (mTextToSpeech != null && !mTextToSpeech.isSpeaking()) {
            LogUtils.d("文字转语音---submit：speak");
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);//执行朗读
        }
    }


    /**
     * 语言是否可用
     */
    @Override
    public void onInit(int status) { //status是状态，result是结果，根据结果不同进行不同的操作
        LogUtils.d("文字转语音---onInit：" + status + "" + " 0");
        if (status == TextToSpeech.SUCCESS) {
            int result = mTextToSpeech.setLanguage(Locale.CHINA);
            LogUtils.d("文字转语音---onInit：result:" + result);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                showTip("数据丢失或不支持");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The engine is shut down on every stop; onRestart builds a new one on return.
        mTextToSpeech.stop();
        mTextToSpeech.shutdown();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initTextToSpeech();
    }

    @Override
    protected void onDestroy() {
        // The field is set to null after shutdown, so a later submit finds no engine and skips
        // speaking.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        super.onDestroy();
    }
}
