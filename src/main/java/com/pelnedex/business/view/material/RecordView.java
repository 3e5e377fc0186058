/*
 * Wraps an AudioActionView record button with a time label, a bottom bar and a confirm button. It
 * switches between a recording layout and an idle layout as the button reports its actions. Before
 * recording can start, isActionCanStart requires microphone permission and enough timeline after
 * the playhead. Start, stop and confirm are forwarded to IOnRecordListener when one is set, and
 * elapsed time is pushed in from outside through updateRecordTime.
 */
package com.pelnedex.business.view.material;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelnedex.business.audio.AudioActionView;
import com.sdk.business.R;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;

/**
 * 录音view
 */
public class RecordView extends FrameLayout implements AudioActionView.OnActionListener {

    private AudioActionView mIvRecord;
    private ImageView mIvRecordConfirm;
    private IOnRecordListener mOnRecordListener;
    private TextView tvTime;
    private View line;
    private ConstraintLayout clBottom;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates into this view itself, so the child lookups below search the inflated layout.
        View inflate = layoutInflater.inflate(R.layout.aft_record_view, this);
        mIvRecord = inflate.findViewById(R.id.iv_record);
        mIvRecordConfirm = inflate.findViewById(R.id.iv_record_ok);
        line = inflate.findViewById(R.id.view_bottom_line);
        tvTime = inflate.findViewById(R.id.tv_record_time);
        clBottom = inflate.findViewById(R.id.cl_bottom);
        initListener();
    }

    private void initListener() {
        mIvRecord.setOnActionListener(this);
        mIvRecordConfirm.setOnClickListener(v -> {
            if (mOnRecordListener != null) {
                mOnRecordListener.onConfirm();
            }
        });
    }

    /**
     * 停止录音，表现为UI
     */
    public void stopRecord() {
        // Only asks the button to end through recordEnd; nothing here calls the listener directly.
        mIvRecord.recordEnd();
    }

    public void updateRecordTime(String time) {
        // Null or empty strings keep the previous text.
        if (tvTime == null || TextUtils.isEmpty(time)) {
            return;
        }
        tvTime.setText(time);
    }

    @Override
    public void onActionDown() {

    }

    @Override
    public void onActionSingleTab() {
        // A single tap shows the label reset to its starting text and hides the bottom line and
        // bar, the same layout used while recording.
        tvTime.setText("00:00");
        tvTime.setVisibility(VISIBLE);
        line.setVisibility(GONE);
        clBottom.setVisibility(GONE);
    }

    @Override
    public void onActionStart() {
        tvTime.setVisibility(VISIBLE);
        line.setVisibility(GONE);
        clBottom.setVisibility(GONE);
        if (mOnRecordListener != null) {
            mOnRecordListener.onStartRecord();
        }
    }

    @Override
    public void onActionEnd() {
        // The listener is told about the stop before the idle layout with the bottom line and bar
        // comes back.
        if (mOnRecordListener != null) {
            mOnRecordListener.onStopRecord();
        }
        tvTime.setVisibility(GONE);
        line.setVisibility(VISIBLE);
        clBottom.setVisibility(VISIBLE);
    }

    @Override
    public boolean isActionCanStart() {
        // Without microphone permission, a toast is shown and the action is refused.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showShort("录音功能需要授予麦克风权限");
            return false;
        }
        long currentTimelinePosition = EditorEngine.getInstance().getCurrentTimelinePosition();
        long timelineScenarioDuration = EditorEngine.getInstance().getCurrentTimeline().getDuration();
        // Recording also needs at least 150,000 timeline units between the playhead and the end;
        // for example, position 9,900,000 in a 10,000,000 timeline leaves 100,000 and blocks it.
        if (timelineScenarioDuration - currentTimelinePosition < 150_000L) {
            return false;
        }
        return true;
    }

    public void setListener(IOnRecordListener listener) {
        mOnRecordListener = listener;
    }

    public interface IOnRecordListener {
        void onStartRecord();

        void onStopRecord();

        void onConfirm();
    }

}
