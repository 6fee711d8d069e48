/*
 * A floating, draggable panel inflated from a layout, with a rotating disc image, three buttons
 * and a text label inside a card. Touch handling is split in two: onInterceptTouchEvent records
 * the down point and, once, the parent's size, then takes over the gesture when movement passes
 * the touch slop; onTouchEvent then moves the view with setX/setY, clamped to that parent size.
 * Clicking the disc alternates between collapse and expand with an animated transition and tells
 * the OnVideoDragListener. The play button swaps its icon and pauses or resumes the disc rotation;
 * the two clicks share the isPlaying flag.
 */
package com.brimeto.widget.suspension;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.brimeto.R;
import com.brimeto.utils.LogUtils;
import com.brimeto.widget.suspension.expandableview.ChildControlData;
import com.brimeto.widget.text.CanaroTextView;

import java.util.ArrayList;
import java.util.List;

/*
 * 主界面 悬浮View
 */
public class MainSuspensionView extends FrameLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * This may stay unset, because every callback checks for null first.
     */
    private OnVideoDragListener onVideoDragListener;
    public void setOnVideoDragListener(OnVideoDragListener onVideoDragListener){
     this.onVideoDragListener = onVideoDragListener;
    }

    public MainSuspensionView(Context context) {
        this(context, null);
    }

    public MainSuspensionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainSuspensionView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // This is the slop in pixels that onInterceptTouchEvent compares each axis against to tell
        // a drag from a tap.
        minTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        // The layout is inflated with this view as its parent, so its views become children of
        // this FrameLayout.
        View vRoot = LayoutInflater.from(mContext).inflate(R.layout.app_view_main_suspension, this);

        List<View> views = new ArrayList<>();
        mCirclePic = vRoot.findViewById(R.id.app_view_main_suspension_pic);
        int index = 0;
        final  int[]  messageButtons = new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher};
        for (int iconRes : messageButtons) {
            final View childRoot;
            if (index == 0) {
                childRoot = ChildControlData.buildIconButton(context,iconRes,
                        0.0f);
            } else {
                childRoot = ChildControlData.buildIconButton(context,iconRes,  0.0f);
            }
            views.add(childRoot);
            index++;
        }
        mLeft = vRoot.findViewById(R.id.app_view_main_suspension_carview_left);
        mPlay = vRoot.findViewById(R.id.app_view_main_suspension_carview_play);
        mRight = vRoot.findViewById(R.id.app_view_main_suspension_carview_right);

        cvParentView = vRoot.findViewById(R.id.app_view_main_suspension_carview);
        cvParentView.setOnClickListener(this);

        mCirclePic.setOnClickListener(this);
        mLeft.setOnClickListener(this);
        mPlay.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mText = vRoot.findViewById(R.id.app_view_main_suspension_carview_text);
        // The label's size is only known after the first layout pass, so the listener reads it
        // then and removes itself first, so it runs just once.
        mText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = mText.getHeight();
                startwidth = mText.getWidth();
                width =startwidth ;
                endwidth = 0;
                LogUtils.d("onGlobalLayout--" + startwidth + "  " + endwidth);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }


    /************
     * 触屏事件监听器/ /
     *************/

    /**
     * 触摸敏感度,当总移动距离大于这个值时,认为是来拖动RootView了.
     */
    private int minTouchSlop;

    /**
     * 触屏的初始位置
     */
    private float mDownX, mDownY;

    /**
     * 父级RootView的初始位置
     */

    private int mRootTopY = 0;
    /**
     * 父级RootView的有效宽度和高度,从ViewGroup可以直接拿到,免去自己写代码计算
     * 注意不是原始宽高度...
     */
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    /**
     * 是否已经获取了父级ViewGroup的宽高度.
     */
    private boolean mHasMeasuredParent;

    private boolean isShowView = true;

    /**
     * ACTION_DOWN is never intercepted, so taps still reach the child buttons. Later MOVE events
     * are intercepted once either axis passes the slop, for example with slop 16 a move of 10 by
     * 20 px. After that, the rest of the gesture goes to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                //只有在拖动的位移超过minTouchSlop时才会触发拖动窗体,否则仍然触发的是点击按钮监听事件.
                float xMove = ev.getX() - mDownX;
                float yMove = ev.getY() - mDownY;
                intercept = Math.abs(xMove) > minTouchSlop || Math.abs(yMove) > minTouchSlop;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                //获取当前屏幕坐标
                mDownX = ev.getX();
                mDownY = ev.getY();
                //获取屏幕的宽高
                if (!mHasMeasuredParent) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        //必须是第一次运行时获取getParent().getWidth(),否则后面取到的可能是拖动过的父容器
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        parent.getTop();
                        mRootTopY = parent.getTop();
                        mHasMeasuredParent = true;
                    }
                }
                break;
        }
        return intercept;
    }

    /**
     * This always returns true, so the view keeps receiving the whole gesture. It also calls
     * super, so click handling on this view still runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 按下点不在父容器范围内时不拖动
                if (mDownX < 0 || mDownY < mRootTopY) {
                    break;
                }
                if (mDownX > mRootMeasuredWidth || mDownY > mRootTopY + mRootMeasuredHeight) {
                    break;
                }
                //获取手指移动的距离
                float x = event.getX() - mDownX;
                float y = event.getY() - mDownY;
                //得到x轴的坐标
                float rootX = getX() + x;
                //得到y轴的坐标
                float rootY = getY() + y;
                //限定x轴的范围
                float rightMax = mRootMeasuredWidth - getWidth(); //右边最大距离
                float bottomMax = mRootMeasuredHeight - getHeight(); //下面最大距离
                if (rootX < 0) {
                    rootX = 0;
                } else if (rootX > rightMax) {
                    rootX = rightMax;
                }
                //限定y轴的范围
                if (rootY < 0) {
                    rootY = 0;
                } else if (rootY > bottomMax) {
                    rootY = bottomMax;
                }
                //移动位置的方法,父容器严格模式,让移动不超过屏幕,否则就算了
                setX(rootX);
                setY(rootY);
                LogUtils.d("-=-=-：" + rootX + "  " + rootY
                        + " " + bottomMax + " " + rightMax + " "
                        + mRootMeasuredWidth + " " + this.getWidth());
                break;
        }
        super.onTouchEvent(event);
        return true;
    }

    /**
     * MainSuspensionView左右/  展开动画
     */

    private AutoTransition autoTransition;
    /**
     * width and startwidth are both set to the label's first laid-out width; endwidth is set to 0.
     */
    private int width;
    private int startwidth;
    private int endwidth;
    /**
     * **********
     * 控件定义 /
     * **********
     */
    private ImageView mLeft;
    private ImageView mPlay;                   //播放按钮
    private ImageView mRight;
    private ImageView mCirclePic;              //播放的唱片
    private CardView cvParentView;             //按钮和唱片地整体View
    /**
     * This is shared by the disc and play-button clicks, and both flip it.
     */
    private boolean isPlaying = false;         //是否正在播放
    private CanaroTextView mText;


    /**
     * The handler picks the clicked child by comparing references with the stored views.
     */
    @Override
    public void onClick(View v) {
        if (v == cvParentView) {
            // 点击整体区域不做处理
        } else if (v == mCirclePic) {     //播放器图标控制开屏和缩放
            // isShowView starts true, so the first disc click collapses the card and calls
            // onCloseRoom with an empty string.
            if (isShowView) {
                collapse();
               if (onVideoDragListener!=null) onVideoDragListener.onCloseRoom("");
            } else {
                expand();
               if (onVideoDragListener!=null) onVideoDragListener.onJoinRoom("");
            }
            // Toggling isPlaying here as well keeps the play button state in step with collapsing
            // and expanding.
            isPlaying = !isPlaying;
            isShowView = !isShowView;
        } else if (v == mLeft) {
            LogUtils.d("Left---->");
        } else if (v == mPlay) {         //播放器播放和停止
            // The icon is chosen from isPlaying as it was before this click flips it.
            if (isPlaying) {
                mPlay.setImageDrawable(getResources().getDrawable(R.drawable.download_download));
            } else {
                mPlay.setImageDrawable(getResources().getDrawable(R.drawable.download_suspended));
            }
            // The current isPlaying value is passed as the pause flag before it is flipped.
            playOrStopAnim(isPlaying);
            isPlaying = !isPlaying;
            LogUtils.d("Play---->");
        } else if (v == mRight) {
            LogUtils.d("Right---->");
        }
    }

    /**
     * The animator is built on first use and reused, which lets pause and resume keep the angle.
     */
    private ObjectAnimator mDiscAnimators;

    /***
     * 唱机，动画效果
     * @param isPause true 暂停播放   false 恢复播放
     */
    public void playOrStopAnim(boolean isPause) {
        //唱机动画
        if (mDiscAnimators == null) {
            // It makes one full linear turn every 20000 ms and repeats without end.
            mDiscAnimators = ObjectAnimator.ofFloat(mCirclePic, View.ROTATION, 0f, 360.0f);
            mDiscAnimators.setRepeatCount(ObjectAnimator.INFINITE);
            mDiscAnimators.setDuration(20000);
            mDiscAnimators.setInterpolator(new LinearInterpolator());
        }
        if (isPause) {
            LogUtils.d("暂停唱盘动画------pause>");
            mDiscAnimators.pause();
        } else {
            // A paused animator resumes from its angle; otherwise start runs it from 0 degrees.
            if (mDiscAnimators.isPaused()) {
                LogUtils.d("播放唱盘动画------resume>");
                mDiscAnimators.resume();
            } else {
                LogUtils.d("播放唱盘动画------start>");
                mDiscAnimators.start();
            }
        }
    }

    /**
     * The disc turns forever while playing: it is stopped when the view leaves its window, so the
     * closed screen is not kept turning and alive.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mDiscAnimators != null) {
            mDiscAnimators.cancel();
        }
        super.onDetachedFromWindow();
    }

    /****
     * 初始化点击 CardView区域，扩大，和缩小
     */

    public void collapse() {
        // This cast requires the card to sit in a FrameLayout. The card shrinks to 40 by 40 dp,
        // and the transition animates the change at the next layout pass.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cvParentView.getLayoutParams();
        params.width = dip2px(40);
        params.height = dip2px(40);
        cvParentView.setLayoutParams(params);
        beginDelayedTransition(cvParentView);

        mText.setVisibility(View.GONE);
    }

    /**
     * This widens the card to 100 by 40 dp and shows the label again; it is the reverse of
     * collapse.
     */
    private void expand() {
        mText.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cvParentView.getLayoutParams();
        params.width = dip2px(100);
        params.height = dip2px(40);
        cvParentView.setLayoutParams(params);
        beginDelayedTransition(cvParentView);
    }


    private void beginDelayedTransition(ViewGroup viewGroup) {
        // A new 300 ms AutoTransition is built for every collapse or expand.
        autoTransition = new AutoTransition();
        autoTransition.setDuration(300);
        TransitionManager.beginDelayedTransition(viewGroup, autoTransition);
    }


    /**
     * It rounds to the nearest pixel: at density 3, 40 dp gives 120.5, which truncates to 120.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * It is the inverse of dip2px: at density 3, 120 px gives 40 dp.
     */
    private int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }



    /**
     * Null or empty text is ignored, so the label keeps its previous text.
     */
    public void setmText(String text) {
        if(mText!=null && !TextUtils.isEmpty(text))
        this.mText.setText(text);
    }

}
