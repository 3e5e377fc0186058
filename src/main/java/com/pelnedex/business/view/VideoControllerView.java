/*
 * Inflates a control bar with play, cancel, recover, zoom, key-frame and time controls and
 * forwards each tap to an OnMiddleOperationListener, asking it for current state where an action
 * depends on it. The host sets the listener, then pushes state back through the update and set
 * methods, which only swap icons, visibility or text. Taps that arrive before a listener is set
 * are ignored.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnedex.business.interf.OnMiddleOperationListener;
import com.sdk.business.R;
import com.sdk.common.utils.ToastUtils;

public class VideoControllerView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "VideoControllerView";

    private TextView mTimeRatioText;
    private ImageView mPlayBtn;
    private ImageView mIvOperationZoom;
    private ImageView ivOperatorKeyFrame;
    private ImageView ivSetKeyFrameCurve;
    private RelativeLayout rlOperatorPlay;

    private OnMiddleOperationListener onMiddleOperationListener;

    private ImageView ivRecover;

    private ImageView ivCancel;

    public VideoControllerView(Context context) {
        super(context);
        initView(context);
    }


    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public VideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_middle_operation, this);
        mTimeRatioText = view.findViewById(R.id.tv_operate_time);
        mPlayBtn = view.findViewById(R.id.iv_operation_play);
        ivRecover = view.findViewById(R.id.iv_operation_recover);
        ivCancel = view.findViewById(R.id.iv_operation_cancel);
        mIvOperationZoom = view.findViewById(R.id.iv_operation_zoom);
        rlOperatorPlay = view.findViewById(R.id.rl_operation_play);
        ivOperatorKeyFrame = view.findViewById(R.id.iv_operation_key_frame);
        ivSetKeyFrameCurve = view.findViewById(R.id.iv_set_key_frame_curve);

        // All seven clickable views share this instance as listener; onClick tells them apart by
        // id.
        ivOperatorKeyFrame.setOnClickListener(this);
        ivSetKeyFrameCurve.setOnClickListener(this);
        ivRecover.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        mIvOperationZoom.setOnClickListener(this);
        rlOperatorPlay.setOnClickListener(this);
        mTimeRatioText.setOnClickListener(this);
    }
    /**
     * Tap countdown for the time text: five taps bring it to 0, and the sixth and later taps reach
     * the crash branch.
     */
    private int debugTimes = 5;
    @Override
    public void onClick(View v) {
        if (onMiddleOperationListener == null) {
            return;
        }
        final int i = v.getId();
        if (i == R.id.rl_operation_play) {
            // The listener gets the state to switch to, the opposite of what isPlaying reports
            // now.
            boolean isPlaying = !onMiddleOperationListener.isPlaying();
            onMiddleOperationListener.onPlayEventCallback(isPlaying);

        } else if (i == R.id.iv_operation_cancel) {
            onMiddleOperationListener.onCancelEventCallback();

        } else if (i == R.id.iv_operation_recover) {
            onMiddleOperationListener.onRecoverEventCallback();

        } else if (i == R.id.iv_operation_zoom) {
            onMiddleOperationListener.onZoomEventCallback();

        } else if (i == R.id.iv_operation_key_frame) {
            // The listener decides whether the tap can add a key frame and gets that answer back
            // in the event.
            boolean isCanAddKeyFrame = onMiddleOperationListener.isCanAddOperatorKeyFrame();
            onMiddleOperationListener.onOperatorKeyFrameEventCallback(isCanAddKeyFrame);


        } else if (i == R.id.iv_set_key_frame_curve) {
            boolean isCanShowKeyFrameCurveButton = onMiddleOperationListener.isCanShowKeyFrameCurveButton();
            // Without permission from the listener only a toast is shown and the curve callback is
            // skipped.
            if (isCanShowKeyFrameCurveButton) {
                onMiddleOperationListener.onSetKeyFrameCurveEventCallback();
            } else {
                ToastUtils.showLong("当前时间未设置关键帧");
            }
        }else if (i == R.id.tv_operate_time) {
            // after enough taps on the time text, debuggable builds deliberately throw to simulate a crash
            if (debugTimes == 0) {
                // The throw happens only when the app's debuggable flag is set; otherwise the tap
                // does nothing.
                if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    String crashText = "2431";
                    // substring with a start past the string's end throws
                    // StringIndexOutOfBoundsException.
                    crashText.substring(100);
                }
            }else {
                debugTimes--;
            }
        }
    }

    public void setOnMiddleOperationClickListener(OnMiddleOperationListener listener) {
        onMiddleOperationListener = listener;
    }

    public void setDurationText(String time) {
        if (mTimeRatioText != null) {
            // A value such as "00:05/01:20" splits into a current part shown in light grey and a
            // total in the default color; time must not be null.
            if (time.contains("/")) {
                String[] content = time.split("/");
                // Any other part count, e.g. "a/b/c" or "00:05/" (split drops the trailing empty
                // part, leaving 1), leaves the previous text in place.
                if (content.length == 2) {
                    String current = content[0];
                    String total = content[1];
                    String newContent = "<p><font color=\"#D1D1D1\"> " + current + "</font> / <font>" + total + "</font> </p>";
                    mTimeRatioText.setText(Html.fromHtml(newContent));
                }
            } else {
                mTimeRatioText.setText(time);
            }
        }
    }

    public void updateViewState(boolean isPlaying) {
        // Shows the pause icon while playing and the play icon while paused.
        if (isPlaying) {
            mPlayBtn.setImageResource(R.mipmap.control_bar_ic_pause);
        } else {
            mPlayBtn.setImageResource(R.mipmap.control_bar_ic_play);
        }
    }

    public void updateKeyFrameState(boolean isShowKeyFrame, boolean isNeedAddKeyFrame, boolean isCanShowSetKeyFrameCurveButton) {
        // Both key-frame buttons appear and disappear together; hiding uses GONE, so they take no
        // space.
        if (isShowKeyFrame) {
            ivOperatorKeyFrame.setVisibility(View.VISIBLE);
            ivSetKeyFrameCurve.setVisibility(View.VISIBLE);

            // Add icon when a key frame can be added at this time, delete icon otherwise.
            if (isNeedAddKeyFrame) {
                ivOperatorKeyFrame.setImageResource(R.mipmap.icon_add_key_frame);
            } else {
                ivOperatorKeyFrame.setImageResource(R.mipmap.icon_delete_key_frame);
            }

            if (isCanShowSetKeyFrameCurveButton) {
                ivSetKeyFrameCurve.setImageResource(R.mipmap.icon_add_key_frame_curve_select);
            } else {
                ivSetKeyFrameCurve.setImageResource(R.mipmap.icon_add_key_frame_curve_unselect);
            }
        } else {
            ivOperatorKeyFrame.setVisibility(View.GONE);
            ivSetKeyFrameCurve.setVisibility(View.GONE);
        }
    }

    public void updateRecoverState(boolean canAble) {
        // true picks ic_operate_recover and false the _enable variant; updateCancelState maps its
        // icons the same way.
        if (canAble) {
            ivRecover.setImageResource(R.mipmap.ic_operate_recover);
        } else {
            ivRecover.setImageResource(R.mipmap.ic_operate_recover_enable);
        }
    }

    public void updateCancelState(boolean canAble) {
        if (canAble) {
            ivCancel.setImageResource(R.mipmap.ic_operate_cancel);
        } else {
            ivCancel.setImageResource(R.mipmap.ic_operate_cancel_enable);
        }
    }

    public void updateCancelRecoverVisible(boolean isVisible) {
        // INVISIBLE keeps the buttons' space so the rest of the bar does not shift.
        ivRecover.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        ivCancel.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setTime(String time) {
        if (mTimeRatioText != null) {
            // Same result as calling setDurationText directly, which repeats this null check.
            setDurationText(time);
        }
    }

    public void updateImageVisible(boolean isVisible){
        // Shows or hides four controls together; the play control and key-frame buttons are not
        // affected.
        ivRecover.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        ivCancel.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        mIvOperationZoom.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        mTimeRatioText.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }
}
