/*
 * Edits a clip's speed curve by wrapping NvBezierSpeedView with a label for the original length, a
 * label for the resulting length, and a toggle that adds or removes a point. The view reports
 * point selection back to update the toggle, and its play and seek requests are passed on to a
 * SpeedCurveListener. updateView loads the curve and lengths, while updateDuration and
 * updateBaseLine can then refresh parts of it on their own.
 */
package com.galrarel.meishe.myvideo.view.editview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrarel.meishe.base.utils.FormatUtils;
import com.pelnedex.business.view.material.NvBezierSpeedView;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.galrarel.meishe.myvideo.bean.ChangeSpeedCurveInfo;
import com.galrarel.meishe.myvideo.interfaces.BottomEventListener;
import com.sdk.business.R;

import java.util.List;

/**
 * <p>
 * 变速曲线editview
 */
public class EditChangeSpeedCurveView extends RelativeLayout {

    private SpeedCurveListener mEventListener;
    private TextView mTvFromTime;
    private TextView mTvToTime;
    private NvBezierSpeedView mBezierView;
    private TextView mTvChangePoint;
    private ImageView mIvChangePoint;
    private View mVPointMask;
    private TextView mTvCurveName;
    private TextView mTvReset;
    private ImageView mIvConfirm;
    /**
     * Index of the selected curve point, or -1 when none is selected. It is passed unchanged to
     * addOrDeletePoint, so the toggle adds a point when the value is -1 and acts on the selected
     * point otherwise.
     */
    private int currSelected = -1;
    /**
     * Gates the view's startPlay callback. It starts as true and is changed only through
     * setPlayState.
     */
    private boolean mIsPlaying = true;


    public EditChangeSpeedCurveView(Context context) {
        this(context, null);
    }

    public EditChangeSpeedCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditChangeSpeedCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    public EditChangeSpeedCurveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initListener();
    }

    protected void initView() {
        setBackgroundColor(getResources().getColor(R.color.black));
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_chang_speed_curve, this);
        mTvFromTime = (TextView) inflate.findViewById(R.id.tv_from_time);
        mTvToTime = (TextView) inflate.findViewById(R.id.tv_to_time);
        mBezierView = (NvBezierSpeedView) inflate.findViewById(R.id.speed_view);
        mTvChangePoint = (TextView) inflate.findViewById(R.id.tv_point);
        mIvChangePoint = (ImageView) inflate.findViewById(R.id.iv_point);
        mVPointMask = inflate.findViewById(R.id.v_point_mask);
        mTvCurveName = (TextView) inflate.findViewById(R.id.tv_curve_name);
        mTvReset = (TextView) inflate.findViewById(R.id.tv_reset);
        mIvConfirm = (ImageView) inflate.findViewById(R.id.iv_confirm);
    }

    protected void initListener() {
        mTvChangePoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBezierView.addOrDeletePoint(currSelected);
            }
        });

        mIvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onDismiss(true);
                }
            }
        });
        mTvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBezierView.reset();
            }
        });

        mBezierView.setOnBezierListener(new NvBezierSpeedView.OnBezierListener() {
            @Override
            public void startPlay(String speed) {
                // Play requests from the curve view are dropped while mIsPlaying is false.
                if (mIsPlaying) {
                    if (mEventListener != null) {
                        mEventListener.onStartPlay(speed);
                    }
                }
            }

            @Override
            public void onSelectedPoint(int position) {
                currSelected = position;
                List<NvBezierSpeedView.BzPoint> list = mBezierView.getList();
                if (position != -1) {
                    // The first and last points cannot be removed. The mask is shown and the
                    // toggle is made unclickable, while its label still reads "remove".
                    if (position == 0 || position == list.size() - 1) {
                        mVPointMask.setVisibility(View.VISIBLE);
                        mTvChangePoint.setClickable(false);
                    } else {
                        mVPointMask.setVisibility(View.GONE);
                        mTvChangePoint.setClickable(true);
                    }
                    mTvChangePoint.setText(getResources().getString(R.string.tv_point_remove));

                    mIvChangePoint.setImageResource(R.mipmap.icon_remove_point);
                } else {
                    // With no point selected, the toggle switches back to adding and is made
                    // clickable again.
                    mTvChangePoint.setClickable(true);
                    mVPointMask.setVisibility(View.GONE);
                    mTvChangePoint.setText(getResources().getString(R.string.tv_point_add));
                    mIvChangePoint.setImageResource(R.mipmap.icon_add_point);
                }
            }

            @Override
            public void seekPosition(long position) {
                if (mEventListener != null) {
                    mEventListener.onSeekPosition(position);
                }
            }
        });
    }

    public void setListener(SpeedCurveListener listener) {
        mEventListener = listener;
    }

    /**
     * baseInfo must be a ChangeSpeedCurveInfo, or the cast throws. The saved curveSpeed is used
     * only when curveName is non-empty and matches this curve's name. Otherwise the curve's
     * default speed points are loaded, so switching to another curve resets the shape.
     */
    public void updateView(long duration, long originalDuration, long trimDuration, String curveName, String curveSpeed, IBaseInfo baseInfo) {
        mTvFromTime.setText(String.format(getResources().getString(R.string.tv_from_time_format), FormatUtils.microsecond2Time(originalDuration)));
        mBezierView.setDuring(trimDuration);
        updateDuration(duration);
        ChangeSpeedCurveInfo info = (ChangeSpeedCurveInfo) baseInfo;
        if (!TextUtils.isEmpty(curveName) && info.getName().equals(curveName) && !TextUtils.isEmpty(curveSpeed)) {
            mBezierView.setSpeedPoint(curveSpeed);
        } else {
            mBezierView.setSpeedPoint(info.getSpeed());
        }
        mBezierView.setSpeedOriginal(info.getSpeedOriginal());
        mTvCurveName.setText(info.getName());
    }


    public void updateBaseLine(long trimIn) {
        mBezierView.setUpdeteBaseLine(trimIn);
    }

    public void updateDuration(long duration) {
        // Shows the resulting length formatted by FormatUtils, with "s" appended.
        String s = FormatUtils.microsecond2Time(duration) + "s";
        mTvToTime.setText(s);
    }

    public void setPlayState(boolean isPaly) {
        mIsPlaying = isPaly;
    }

    /**
     * Adds the seek and play callbacks that the curve view needs to the dismiss callback from
     * BottomEventListener.
     */
    public static abstract class SpeedCurveListener extends BottomEventListener {
        public abstract void onSeekPosition(long trimIn);

        public abstract void onStartPlay(String speed);
    }

}
