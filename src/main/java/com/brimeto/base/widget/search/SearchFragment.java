/*
 * Runs a search dialog anchored to the top of the screen. onCreateView builds the bar and the
 * history rows; the first pre-draw starts the circular reveal, and when the reveal ends the field
 * gets focus and the keyboard comes up. A search from the button, the keyboard's search key or a
 * history row goes through search, which records the keyword, tells the listener and starts the
 * hide animation. When that animation ends, the field is cleared and the dialog is dismissed.
 */
package com.brimeto.base.widget.search;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brimeto.R;
import com.brimeto.base.widget.search.custom.CircularRevealAnim;
import com.brimeto.base.widget.search.custom.IOnItemClickListener;
import com.brimeto.base.widget.search.custom.IOnSearchClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索弹窗: a search bar that opens and closes with a circular reveal from its search button. The
 * typed text goes to the IOnSearchClickListener; earlier searches are listed below the bar (tap
 * one to search it again, long press to remove it).
 */
public class SearchFragment extends DialogFragment implements View.OnClickListener, IOnItemClickListener,
        CircularRevealAnim.AnimListener, ViewTreeObserver.OnPreDrawListener, TextView.OnEditorActionListener {
    /** Earlier searches of this run of the app, newest first. */
    private static final List<String> HISTORY = new ArrayList<>();
    private View mView;
    private ImageView ivSearch;
    private EditText etSearch;
    private LinearLayout mHistoryList;
    private CircularRevealAnim mCircularRevealAnim;
    private IOnSearchClickListener iOnSearchClickListener;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener iOnSearchClickListener) {
        this.iOnSearchClickListener = iOnSearchClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is returned, because a window feature has to be asked for
        // before the dialog gets its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.app_search_fragment, container, false);
        ivSearch = mView.findViewById(R.id.app_search_go);
        etSearch = mView.findViewById(R.id.app_search_edit);
        mHistoryList = mView.findViewById(R.id.app_search_history);
        mView.findViewById(R.id.app_search_back).setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        mCircularRevealAnim = new CircularRevealAnim();
        mCircularRevealAnim.setAnimListener(this);
        // The reveal starts once the bar has its size, just before it is first drawn.
        ivSearch.getViewTreeObserver().addOnPreDrawListener(this);
        showHistory();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Sized in onStart because the dialog's window exists by then: full width, only as tall as
        // its content, pinned to the top.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the reveal runs only on the first draw; returning true lets that draw
        // go ahead.
        ivSearch.getViewTreeObserver().removeOnPreDrawListener(this);
        mCircularRevealAnim.show(ivSearch, mView);
        return true;
    }

    @Override
    public void onShowAnimationEnd() {
        // Skipped when the dialog is no longer visible at the end of the reveal, so focus and the
        // keyboard are not requested for a field that is gone.
        if (isVisible()) {
            etSearch.requestFocus();
            inputMethod().showSoftInput(etSearch, 0);
        }
    }

    @Override
    public void onHideAnimationEnd() {
        // Clearing the text leaves nothing behind for a later show. dismissAllowingStateLoss still
        // closes the dialog when the host's state has already been saved.
        etSearch.setText("");
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.app_search_back) {
            hideAnim();
        } else if (v.getId() == R.id.app_search_go) {
            // Trimmed, so text made only of spaces is searched as an empty keyword.
            search(etSearch.getText().toString().trim());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is taken and consumed; returning false leaves every
        // other action to the editor.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(etSearch.getText().toString().trim());
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(String keyword) {
        search(keyword);
    }

    @Override
    public void onItemDeleteClick(String keyword) {
        // Removes by value, which takes out the first equal entry; the rows are then rebuilt to
        // match.
        HISTORY.remove(keyword);
        showHistory();
    }

    /**
     * Hands the keyword, empty or not, to the listener (which tells about empty input) and closes.
     */
    private void search(String keyword) {
        // Empty keywords are not stored. A repeated keyword moves to the front instead of
        // appearing twice, e.g. with [b, a], searching a gives [a, b].
        if (!keyword.isEmpty()) {
            HISTORY.remove(keyword);
            HISTORY.add(0, keyword);
        }
        if (iOnSearchClickListener != null) {
            iOnSearchClickListener.OnSearchClick(keyword);
        }
        // Every search, empty or not, closes the dialog.
        hideAnim();
    }

    private void hideAnim() {
        // The keyboard is hidden first, so it does not stay up while the bar collapses.
        inputMethod().hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        mCircularRevealAnim.hide(ivSearch, mView);
    }

    private void showHistory() {
        // Rebuilt from scratch, one row per stored keyword, newest first.
        mHistoryList.removeAllViews();
        for (String keyword : HISTORY) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.app_search_history_item, mHistoryList, false);
            item.setText(keyword);
            // Each row's listeners capture that row's own keyword.
            item.setOnClickListener(v -> onItemClick(keyword));
            item.setOnLongClickListener(v -> {
                onItemDeleteClick(keyword);
                return true;
            });
            mHistoryList.addView(item);
        }
    }

    private InputMethodManager inputMethod() {
        // requireContext throws when the fragment is not attached, so this only works while the
        // dialog is attached.
        return (InputMethodManager) requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
    }
}
