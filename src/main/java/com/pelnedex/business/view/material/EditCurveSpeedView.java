/*
 * Editor screen for a custom speed curve drawn by NvBezierSpeedView. updateView has to be called
 * first: it loads the durations, the starting curve and the SpeedCurveEditInfo that later playback
 * callbacks read. The bezier view reports point selection, playback requests and seeks. This class
 * turns them into add/remove button states and SpeedCurveListener calls, and setPlayState controls
 * whether playback requests are passed on. The confirm button ends editing through
 * onDismiss(true).
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnedex.business.bean.material.SpeedCurveEditInfo;
import com.pelnedex.business.interf.IBaseConfirmMenuListener;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.sdk.business.R;
import com.sdk.common.utils.AppUtils;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.utils.FormatUtils;

import java.util.List;

public class EditCurveSpeedView extends RelativeLayout {

    private static final String TAG = "EditCurveSpeedView";
    private TextView mTvFromTime;
    private TextView mTvToTime;
    private NvBezierSpeedView mBezierView;
    private TextView mTvChangePoint;
    private ImageView mIvChangePoint;
    private TextView mTvCurveName;
    private TextView mTvReset;
    private ImageView mIvConfirm;
    private SpeedCurveListener mEventListener;
    /**
     * Index of the selected curve point, or -1 when none is selected; it is passed to
     * addOrDeletePoint.
     */
    private int currSelected = -1;
    private SpeedCurveEditInfo speedCurveInfo;
    private View mVPointMask;
    /**
     * Starts true, so playback requests are forwarded until setPlayState(false) is called.
     */
    private boolean mIsPlaying = true;

    public EditCurveSpeedView(Context context) {
        this(context, null);
    }

    public EditCurveSpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCurveSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    public EditCurveSpeedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initListener();
    }

    protected void initView() {
        // Being clickable makes this view take taps on empty areas instead of passing them to
        // views behind it.
        setClickable(true);
        setBackgroundColor(getResources().getColor(R.color.black));

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fhl_view_edit_chang_speed_curve, this, true);
        mTvFromTime = rootView.findViewById(R.id.tv_from_time);
        mTvToTime = rootView.findViewById(R.id.tv_to_time);
        mBezierView = rootView.findViewById(R.id.speed_view);
        mTvChangePoint = rootView.findViewById(R.id.tv_point);
        mIvChangePoint = rootView.findViewById(R.id.iv_point);
        mVPointMask = rootView.findViewById(R.id.v_point_mask);
        mTvCurveName = rootView.findViewById(R.id.tv_curve_name);
        mTvReset = rootView.findViewById(R.id.tv_reset);
        mIvConfirm = rootView.findViewById(R.id.iv_confirm);
    }

    protected void initListener() {
        mTvChangePoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped so a double tap cannot add and then remove a
                // point.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // With currSelected -1 this adds a point; otherwise it targets the selected index.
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
            public void startPlay(String speedText) {
                // While playback is marked off, the request is dropped. Otherwise it passes the
                // info's original speed together with the speed text, so updateView must have set
                // speedCurveInfo first.
                if(!mIsPlaying){
                    return;
                }
                if (mEventListener != null) {
                    mEventListener.onStartPlay(speedCurveInfo.getSpeedOriginal(), speedText);
                }
            }

            @Override
            public void onSelectedPoint(int position) {
                currSelected = position;
                List<NvBezierSpeedView.BzPoint> list = mBezierView.getList();
                if (position != -1) {
                    // The first and last points cannot be removed. For a five-point curve,
                    // positions 0 and 4 show the mask and disable the button while it still reads
                    // "remove"; positions 1 to 3 allow removal.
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
     * curveDuration goes into the "from" label, trimDuration sets the bezier view's time span and
     * duration goes into the "to" label. speedCurveInfoParams is dereferenced, so it must not be
     * null.
     */
    public void updateView(long duration, long curveDuration, long trimDuration, String curveName, String curveSpeed, SpeedCurveEditInfo speedCurveInfoParams) {
        String text = String.format(getResources().getString(R.string.tv_from_time_format), FormatUtils.microsecond2Time(curveDuration));
        mTvFromTime.setText(text);
        mBezierView.setDuring(trimDuration);
        updateDuration( duration);
        speedCurveInfo = speedCurveInfoParams;
        // A named curve starts from the given curveSpeed; an empty name falls back to the info's
        // original speed. Either way the original speed is stored as the reset baseline.
        if (!TextUtils.isEmpty(curveName)) {
            mBezierView.setSpeedPoint(curveSpeed,  false);
        } else {
            mBezierView.setSpeedPoint(speedCurveInfoParams.getSpeedOriginal(),  false);
        }
        mBezierView.setSpeedOriginal(speedCurveInfo.getSpeedOriginal());
        mTvCurveName.setText(speedCurveInfo.getName());
    }

    public void setSpeedPoint(String speed){
        mBezierView.setSpeedPoint(speed,true);
    }

    /**
     * Returns an empty string only when the bezier view is missing.
     */
    public String getOriginCurveInfoSpeed(){
        if(mBezierView != null){
            return mBezierView.getSpeedOriginal();
        }
        else {
            return  "";
        }
    }
    public void updateBaseLine( long begninTime) {
        mBezierView.setUpdeteBaseLine(begninTime);
    }
    public void updateDuration( long duration) {
        // The microsecond value is formatted and then suffixed with "s".
        String text = FormatUtils.microsecond2Time(duration) + "s";
        mTvToTime.setText(text);
    }
    public void setPlayState(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }
    /**
     * Only onStartPlay and onSeekPosition must be implemented; every other menu callback does
     * nothing, and getData returns null.
     */
    public static abstract class SpeedCurveListener implements IBaseConfirmMenuListener {
        public abstract void onStartPlay( String trimmedDuration, String speedText);

        public abstract void onSeekPosition(long position);

        @Override
        public void onItemClicked(Object baseInfo, boolean isRequest) {

        }

        @Override
        public void onStopTrackingTouch() {

        }

        @Override
        public void onProgressChanged(int currPosition, String effectId, boolean fromUser) {

        }

        @Override
        public void updatePosition(int position, boolean isSeek) {

        }

        @Override
        public void reset(List data) {

        }

        @Override
        public void confirm() {

        }

        @Override
        public void applyToAll() {

        }

        @Override
        public void downloadAsset(AssetInfo assetInfo, int position, boolean isSelected,
                                  IDownloadBaseInfoCallback callback) {

        }

        @Override
        public List getData() {
            return null;
        }
    }
}
