/*
 * Hosts the clip crop screen: a CutVideoFragment previews the timeline with its crop rectangle,
 * and a CuttingMenuView supplies rotation, aspect ratio, reset and confirm. initData passes the
 * timeline size and the track and clip indices from the intent to the
 * ClipCuttingActivityViewModel, and registers this activity as its view. initView restores the
 * menu from the model's CutData and builds the preview, finishing at once if the model has no
 * timeline. Menu events drive the fragment, fragment size changes flow back into the model's
 * CutData, and confirm asks the model to add the cut effect. exit returns RESULT_OK, echoing back
 * the caller's current.time when one was given.
 */
package com.pelnedex.business;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import com.pelnedex.business.interf.IClipCuttingView;
import com.pelnedex.business.view.CuttingMenuView;
import com.pelnedex.business.view.MYSeekBarView;
import com.pelnedex.business.viewmodel.ClipCuttingActivityViewModel;
import com.sdk.business.R;
import com.sdk.business.databinding.ActivityVideoScreenCuttingBinding;
import com.sdk.common.NvsError;
import com.sdk.common.ui.VideoEditBaseActivity;
import com.sdk.meishesdk.bean.CutData;

/**
 * 裁剪
 */
public class VideoScreenCuttingActivity extends VideoEditBaseActivity<ActivityVideoScreenCuttingBinding, ClipCuttingActivityViewModel> implements
        IClipCuttingView {
    /**
     * Intent extras read in initData; each defaults to 0 when absent.
     */
    public static final String INTENT_KEY_TIMELINE_WIDTH = "timeline_width";
    public static final String INTENT_KEY_TIMELINE_HEIGHT = "timeline_height";
    public static final String INTENT_KEY_TRACK_INDEX = "track_index";
    public static final String CLIP_INDEX = "clip_index";
    private static final String TAG = "VideoScreenCuttingActiv";
    private CutVideoFragment mVideoFragment;
    /**
     * Playback time passed in as current.time; -1 means the caller sent none, and exit then adds
     * no extra.
     */
    private long mCurrentTime = -1;

    @Override
    public ActivityVideoScreenCuttingBinding getViewBinding() {
        return ActivityVideoScreenCuttingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        CutData cutData = mViewModel.getCutData();
        if (cutData != null) {
            // Rotation is read from the stored transform under the rotationZ key, and the ratio
            // from the same CutData, so the menu starts from the previous settings.
            mBinding.editCuttingMenuView.setProgress(cutData.getTransformData("rotationZ"));
            mBinding.editCuttingMenuView.setSelectRatio(cutData.getRatio());
        }
        initPlayer();
        initListener();
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        int height = intent.getIntExtra(INTENT_KEY_TIMELINE_HEIGHT, 0);
        int width = intent.getIntExtra(INTENT_KEY_TIMELINE_WIDTH, 0);
        int trackIndex = intent.getIntExtra(INTENT_KEY_TRACK_INDEX, 0);
        int clipIndex = intent.getIntExtra(CLIP_INDEX, 0);
        mCurrentTime = intent.getLongExtra("current.time", -1);
        mViewModel.setCLipView(this);
        mViewModel.intData(width, height, trackIndex, clipIndex);
    }

    private void initPlayer() {
        if (mViewModel.getTimeline() != null) {
            final FragmentManager fm = getSupportFragmentManager();
            // The fragment receives its cut data and timeline before it is added; setup that needs
            // it attached is deferred to the idle handler below.
            mVideoFragment = CutVideoFragment.newInstance(0);
            mVideoFragment.setCutData(mViewModel.getCutData());
            mVideoFragment.setTimeLine(mViewModel.getTimeline());
            delayToDealOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs once the main queue is idle, after the commit below has had a chance to
                    // execute: it initializes the fragment, seeks the preview, then starts
                    // playback.
                    mVideoFragment.initData();
                    updatePlaySeekBar();
                    mVideoFragment.playVideoButtonClick();
                }
            });
            fm.beginTransaction().add(R.id.edit_preview_view, mVideoFragment).commit();
            fm.beginTransaction().show(mVideoFragment);
            mVideoFragment.setOnCutRectChangeListener(new CutVideoFragment.OnCutRectChangedListener() {
                @Override
                public void onScaleAndRotate(float scale, float rotate) {
                    mBinding.editCuttingMenuView.setProgress(rotate);
                }

                @Override
                public void onSizeChanged(Point size) {
                    // The model rebuilds CutData from the new rect size, and the fragment is
                    // handed the result so both hold the same crop.
                    mViewModel.handleCutData(size);
                    mVideoFragment.setCutData(mViewModel.getCutData());
                }
            });
        } else {
            finish();
        }
    }

    private void initListener() {
        mBinding.editCuttingMenuView.setOnSeekBarListener(new MYSeekBarView.OnSeekBarListener() {
            @Override
            public void onStopTrackingTouch(int progress, String tag) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The seek bar is offset by 45, so progress 0 rotates by -45, 45 by 0 and 90
                    // by 45; only user-originated changes rotate the video.
                    mVideoFragment.rotateVideo(progress - 45);
                }
            }
        });
        mBinding.editCuttingMenuView.setOnRatioSelectListener(new CuttingMenuView.OnRatioSelectListener() {
            @Override
            public void onItemClicked(int ratio) {
                mVideoFragment.changeCutRectView(ratio);
            }

            @Override
            public void onReset() {
                if (mVideoFragment != null) {
                    mVideoFragment.reset();
                }
                // The menu's rotation display is zeroed even when there is no fragment to reset.
                mBinding.editCuttingMenuView.setProgress(0);
            }
        });
        mBinding.editCuttingMenuView.setOnConfrimListener(new CuttingMenuView.OnConfirmListener() {
            @Override
            public void onConfirm() {
                mViewModel.addCutEffect();
            }
        });
    }

    /**
     * UI线程延迟处理
     */
    protected final void delayToDealOnUiThread(final Runnable runnable) {
        MessageQueue messageQueue = Looper.myQueue();
        messageQueue.addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (runnable != null) {
                    runnable.run();
                }
                // Returning false removes the handler after its first run, so the runnable
                // executes once.
                return false;
            }
        });
    }

    private void updatePlaySeekBar() {
        // Called only from the idle runnable, before playback is started.
        mVideoFragment.seekTimeline(0, 1);
    }

    @Override
    public CutVideoFragment getCutUiView() {
        return mVideoFragment;
    }

    @Override
    public void onShowDialog() {

    }

    @Override
    public void onDismissDialog() {

    }

    @Override
    public void onError(NvsError error) {

    }

    @Override
    public void exit() {
        Log.i(TAG, "exit: ");
        Intent it = new Intent();
        if (mCurrentTime != -1) {
            it.putExtra("current.time", mCurrentTime);
        }
        setResult(RESULT_OK, it);
        finish();
    }
}
