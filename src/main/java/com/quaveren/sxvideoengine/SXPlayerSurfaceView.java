/*
 * A SurfaceView that shows an SXTemplatePlayer's output at the template's aspect ratio.
 * setTemplate replaces the player, fixes the surface buffer to the template's size and links
 * camera templates to it. The holder callback hands the player the display when the surface exists
 * and pauses it when the surface goes away, remembering whether to resume. onMeasure shrinks one
 * side to fit and records the scale for getScale.
 */
package com.quaveren.sxvideoengine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SXPlayerSurfaceView extends SurfaceView {

    private static final String TAG = "SXSurfaceView";

    private int mTemplateWidth;
    private int mTemplateHeight;

    private SXTemplatePlayer mTemplatePlayer;

    private SXTemplatePlayer.PlayStateListener mListener;

    /**
     * Ratio of view pixels to template pixels, set in onMeasure; stays 1.0 until a template size
     * is known.
     */
    float mScale = 1.0f;

    public SXPlayerSurfaceView(Context context) {
        this(context, null);
    }

    public SXPlayerSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SXPlayerSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceHolder holder = getHolder();
        holder.addCallback(mSHCallback);
    }

    private SurfaceHolder mSurfaceHolder;
    /**
     * Play state captured at the last surfaceDestroyed; false until a surface has been destroyed
     * with a player present.
     */
    private boolean mPlaying;

    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }


        // The player receives the surface only here, through openVideo; setTemplate never calls
        // setDisplay itself.
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder = holder;
            openVideo();
            if(mPlaying) {
                mTemplatePlayer.start();
            }
        }


        public void surfaceDestroyed(SurfaceHolder holder) {
            if(mTemplatePlayer != null) {
                // Read before pausing, since pause would change what isPlaying reports.
                mPlaying = mTemplatePlayer.isPlaying();
                mTemplatePlayer.pause();
                mTemplatePlayer.surfaceDestroyed();
            }
        }
    };


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heigth = MeasureSpec.getSize(heightMeasureSpec);

        if (mTemplateWidth > 0 && mTemplateHeight > 0) {
            // Compares aspect ratios by cross-multiplying; e.g. a 1080×1080 spec with a 720×1280
            // template gives 777600 < 1382400, so height limits: scale 0.84375 and width 607,
            // measured 607×1080.
            if (mTemplateWidth * heigth < width * mTemplateHeight) {
                mScale = heigth * 1.0f / mTemplateHeight;
                width = mTemplateWidth * heigth / mTemplateHeight;
            } else {
                mScale = width * 1.0f / mTemplateWidth;
                heigth = mTemplateHeight * width / mTemplateWidth;
            }
            setMeasuredDimension(width, heigth);
        } else {
            // Without a template size the default SurfaceView measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public SXTemplatePlayer setTemplate(SXTemplate template) {
        // The buffer is fixed to the template's output size only when both sides are nonzero; the
        // view then scales it to the measured size.
        if(template.getOutputWidth() != mTemplateWidth || template.getOutputHeight() != mTemplateHeight) {
            mTemplateWidth = template.getOutputWidth();
            mTemplateHeight = template.getOutputHeight();

            if(mTemplateWidth != 0 && mTemplateHeight != 0) {
                getHolder().setFixedSize(mTemplateWidth, mTemplateHeight);
            }
        }

        if(mTemplatePlayer != null) {
            // The old player is stopped before the new one replaces it.
            mTemplatePlayer.stop();
            mTemplatePlayer = new SXTemplatePlayer(template, null);
        } else {
            mTemplatePlayer = new SXTemplatePlayer(template, null);
        }

        // Reapplied because the listener from setPlayCallback is held here, not by the new player.
        mTemplatePlayer.setPlayCallback(mListener);

        setVisibility(INVISIBLE);
        setVisibility(VISIBLE);

        if(template.getType() == SXTemplate.TemplateType.CAMERA_TEMPLATE ||
                template.getType() == SXTemplate.TemplateType.CAMERA)
            template.getCamera().setPlayer(mTemplatePlayer);

        return mTemplatePlayer;
    }

    public SXTemplatePlayer getPlayer() {
        return mTemplatePlayer;
    }

    /**
     * Needs both a player and a live surface; called from surfaceCreated.
     */
    private void openVideo() {

        if (mTemplatePlayer == null || mSurfaceHolder == null) {
            return;
        }

        mTemplatePlayer.setDisplay(mSurfaceHolder);
    }

    public void setPlayCallback(SXTemplatePlayer.PlayStateListener callback) {
        mListener = callback;
        // A null player is fine: setTemplate applies the stored listener to the next one.
        if(mTemplatePlayer != null)
            mTemplatePlayer.setPlayCallback(mListener);
    }


    public float getScale() {
        return mScale;
    }
}
