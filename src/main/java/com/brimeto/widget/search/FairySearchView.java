/*
 * Inflates a back button, text field, clear button and search button into a horizontal bar and
 * routes every event to one SearchViewOnClick. Clicks go through onClick(View) by id. Text changes
 * toggle the clear button and report the new text. The keyboard action reports the text as an
 * entered search. With no listener set, clicks are logged and dropped and text changes go
 * unreported.
 */
package com.brimeto.widget.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.utils.LogUtils;

/*
 * 自定义搜索框：返回、输入、清空、搜索，全部事件交给SearchViewOnClick
 * */
public class FairySearchView extends LinearLayout implements View.OnClickListener {
    /**
     * Set through setOnClick; null until then.
     */
    private SearchViewOnClick onClick;
    private EditText mEdit;
    private TextView mClear;

    public FairySearchView(Context context) {
        this(context, null);
    }

    public FairySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.fairy_search_view, this, true);
        ImageView back = findViewById(R.id.fairy_search_back);
        mEdit = findViewById(R.id.fairy_search_edit);
        mClear = findViewById(R.id.fairy_search_clear);
        // Takes the back icon from the XML attributes, falling back to app_ic_back_24dp; recycle
        // hands the array back to the framework.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FairySearchView);
        back.setImageResource(typedArray.getResourceId(R.styleable.FairySearchView_backIcon, R.drawable.app_ic_back_24dp));
        typedArray.recycle();

        back.setOnClickListener(this);
        mEdit.setOnClickListener(this);
        mClear.setOnClickListener(this);
        findViewById(R.id.fairy_search_button).setOnClickListener(this);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text.
                mClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (onClick != null) onClick.onEditChanged(s.toString());
            }
        });
        // 键盘上的搜索/回车
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (onClick != null) onClick.onEnterClick(mEdit.getText().toString());
            // Returns true for every editor action, whatever its actionId, so the keyboard's
            // default handling does not run.
            return true;
        });
    }

    /**
     * Back: onBackClick; the text: onEditOnClick; clear: empties the text (so onEditChanged("")
     * follows) then onClick(); search: onClick(text).
     */
    @Override
    public void onClick(View v) {
        if (onClick == null) {
            LogUtils.d("点击异常");
            return;
        }
        int id = v.getId();
        if (id == R.id.fairy_search_back) {
            onClick.onBackClick();
        } else if (id == R.id.fairy_search_edit) {
            onClick.onEditOnClick();
        } else if (id == R.id.fairy_search_clear) {
            // Emptying the text runs afterTextChanged, so the listener receives onEditChanged with
            // an empty string before onClick.
            mEdit.setText("");
            onClick.onClick();
        } else if (id == R.id.fairy_search_button) {
            onClick.onClick(mEdit.getText().toString());
        }
    }

    public void setOnClick(SearchViewOnClick onClick) {
        this.onClick = onClick;
    }

    public void setSearchTextColor(int color) {
        mEdit.setTextColor(color);
    }

    public void setSearchHintColor(int color) {
        mEdit.setHintTextColor(color);
    }
}
