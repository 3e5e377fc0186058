package com.bytedance.live.sdk.player.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.live.sdk.player.FusionPlayer;

/**
 * Sizes the video's display view inside its container for the video size and the display mode:
 * 0 fills the container (stretched), 1 fills its width, 2 fills its height, 3 fits inside keeping
 * the aspect ratio, 4 covers it keeping the aspect ratio (cropped). The view is centred.
 */
public class DisplayMode {
    public static final int DISPLAY_MODE_DEFAULT = 0;
    public static final int DISPLAY_MODE_ASPECT_FILL_X = 1;
    public static final int DISPLAY_MODE_ASPECT_FILL_Y = 2;
    public static final int DISPLAY_MODE_ASPECT_FIT = 3;
    public static final int DISPLAY_MODE_ASPECT_FILL = 4;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mDisplayMode = DISPLAY_MODE_ASPECT_FIT;
    private View mDisplayView;
    private View mContainerView;
    private FusionPlayer mPlayer;

    public void setPlayer(FusionPlayer player) {
        mPlayer = player;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        apply();
    }

    public void setDisplayMode(int displayMode) {
        mDisplayMode = displayMode;
        apply();
    }

    public int getDisplayMode() {
        return mDisplayMode;
    }

    public void setDisplayView(View displayView) {
        mDisplayView = displayView;
        apply();
    }

    public void setContainerView(View containerView) {
        mContainerView = containerView;
        apply();
    }

    public void apply() {
        if (mDisplayView == null || mContainerView == null) {
            return;
        }
        int containerWidth = mContainerView.getWidth();
        int containerHeight = mContainerView.getHeight();
        if (containerWidth <= 0 || containerHeight <= 0) {
            return;
        }
        int width = containerWidth;
        int height = containerHeight;
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            float videoRatio = mVideoWidth / (float) mVideoHeight;
            float containerRatio = containerWidth / (float) containerHeight;
            switch (mDisplayMode) {
                case DISPLAY_MODE_ASPECT_FILL_X:
                    height = (int) (containerWidth / videoRatio);
                    break;
                case DISPLAY_MODE_ASPECT_FILL_Y:
                    width = (int) (containerHeight * videoRatio);
                    break;
                case DISPLAY_MODE_ASPECT_FIT:
                    if (videoRatio > containerRatio) {
                        height = (int) (containerWidth / videoRatio);
                    } else {
                        width = (int) (containerHeight * videoRatio);
                    }
                    break;
                case DISPLAY_MODE_ASPECT_FILL:
                    if (videoRatio > containerRatio) {
                        width = (int) (containerHeight * videoRatio);
                    } else {
                        height = (int) (containerWidth / videoRatio);
                    }
                    break;
                default:
                    break;
            }
        }
        ViewGroup.LayoutParams lp = mDisplayView.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
            }
            mDisplayView.setLayoutParams(lp);
        }
    }
}
