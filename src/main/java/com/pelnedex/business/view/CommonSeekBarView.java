/*
 * A seek bar row with a label for the current value, a label for the maximum, a content label and
 * a confirm icon. Progress changes, the end of a drag and confirm taps go to one optional
 * listener. Each constructor binds the views, attaches the listeners and then calls the initData
 * hook, in that order.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sdk.business.R;

public class CommonSeekBarView extends RelativeLayout {

    public SeekBar mSeekBar;
    public TextView mTvContent;
    public TextView mTvEnd;
    private TextView mTvStart;
    private ImageView mIvConfirm;
    private String mType;
    private int mResourceId;

    private ICommonSeekbarListener mListener;

    /**
     * Chains with null attributes and a default style of 0.
     */
    public CommonSeekBarView(Context context) {
        this(context, null);
    }

    public CommonSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initListener, because initListener uses mSeekBar and mIvConfirm. A
     * subclass override of these methods runs before that subclass's own fields are initialized.
     */
    public CommonSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
        initData();
    }

    public CommonSeekBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initListener();
        initData();
    }

    protected void initView() {
        View adjustSeekBar = LayoutInflater.from(getContext()).inflate(R.layout.aft_view_adjust_seek_bar, this);
        mSeekBar = adjustSeekBar.findViewById(R.id.seek_bar);
        mTvStart = adjustSeekBar.findViewById(R.id.tv_current);
        mTvEnd = adjustSeekBar.findViewById(R.id.tv_total);
        mIvConfirm = adjustSeekBar.findViewById(R.id.iv_confirm);
        mTvContent = adjustSeekBar.findViewById(R.id.tv_content);
        // The constructors set the listeners again after this call; each set call replaces the
        // earlier listener, so the result is the same.
        initListener();
    }


    public void setType(String type) {
        this.mType = type;
    }


    public String getType() {
        return mType;
    }

    /**
     * Sets only the maximum and the end label, for example 100 shows "100". The current-value
     * label changes only through onProgressChanged.
     */
    public void setSeekBarMax(int max) {
        mSeekBar.setMax(max);
        mTvEnd.setText(max + "");
    }


    /**
     * The id must name a string resource, or setText throws Resources.NotFoundException. The id is
     * also kept for getResourceId.
     */
    public void setContentText(int resourceId) {
        this.mResourceId = resourceId;
        mTvContent.setText(resourceId);
    }

    public int getResourceId() {
        return mResourceId;
    }

    /**
     * SeekBar clamps the value to its range, so 150 with a maximum of 100 becomes 100. A changed
     * value fires onProgressChanged with fromUser false, which updates the label and notifies the
     * listener.
     */
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    private void changeProgressText(String progress) {
        mTvStart.setText(progress);
    }


    protected void initListener() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the raw value, so 37 becomes "37".
                changeProgressText(progress + "");
                if(mListener != null){
                    mListener.onProgressChanged(progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(mListener != null){
                    // Reports the value at the moment the drag ends, after any onProgressChanged
                    // calls made during the drag.
                    mListener.onStopTrackingTouch(seekBar.getProgress());
                }
            }
        });

        mIvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onConfirm();
                }
            }
        });
    }

    protected void initData() {
        // Do nothing
    }


    public interface ICommonSeekbarListener{

        void onProgressChanged(int progress, boolean fromUser);

        void onStopTrackingTouch(int progress);

        void onConfirm();
    }
    /**
     * Only one listener is kept; a new call replaces the old one, and null turns off all
     * callbacks.
     */
    public void setListener(ICommonSeekbarListener listener){
        mListener = listener;
    }

}
