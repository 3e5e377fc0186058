/*
 * Wraps a TextureView so that one SurfaceTexture and the Surface built on it outlive the view's
 * texture being destroyed and made available again, so a player can keep drawing into the Surface
 * from getSurface(). A private listener, installed in the constructors, handles every texture
 * callback itself and forwards each one to a listener set through the overridden
 * setSurfaceTextureListener. mTextureValid links the calls: it becomes true when a texture is
 * available, and only destroy() sets it back to false, which lets the next destroy callback
 * release the texture. getRealViewRectF turns size, scale and translation into the rectangle the
 * view covers.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.bytedance.live.common.utils.ReflectUtils;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public class TextureVideoView extends TextureView
{
    private static final String TAG = "TextureVideoView";
    /**
     * Caller's listener, stored by the overridden setter; it receives the callbacks after the
     * cache has been updated.
     */
    private TextureView.SurfaceTextureListener mSurfaceTextureListener;
    /**
     * The texture and Surface kept across destroy and available callbacks; both are cleared
     * together whenever the Surface is released.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mCachedSurface;
    private boolean mTextureValid;

    public TextureVideoView(Context context)
    {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initListener();
    }

    private void initListener()
    {
        // Registered through super because this class's own setter only stores the caller's
        // listener, so callers cannot replace this listener.
        super.setSurfaceTextureListener(new TextureView.SurfaceTextureListener()
        {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
            {
                TTVideoEngineLog.i(TAG, "onSurfaceTextureAvailable " + getWidth() + "," + getHeight());
                // A cached Surface is reused only while the view has not been destroyed and the
                // Surface is still valid; otherwise it is released and rebuilt below.
                if (mCachedSurface != null && (!mTextureValid || !mCachedSurface.isValid()))
                {
                    mCachedSurface.release();
                    mCachedSurface = null;
                    mSurfaceTexture = null;
                }
                if (mCachedSurface == null)
                {
                    mCachedSurface = new Surface(surface);
                    mSurfaceTexture = surface;
                }
                else
                {
                    try
                    {
                        // The kept texture is gone, so the new texture replaces it, together with
                        // a fresh Surface.
                        if (mSurfaceTexture == null || isSurfaceTextureReleased(mSurfaceTexture))
                        {
                            mSurfaceTexture = surface;
                            mCachedSurface = new Surface(mSurfaceTexture);
                        }
                        else
                        {
                            if (mSurfaceTexture == getSurfaceTexture())
                            {
                                TTVideoEngineLog.d(TAG, "surface_texture_available surface equal");
                            }
                            else
                            {
                                // Puts the kept texture back into the view, so the player's
                                // existing Surface keeps drawing to the screen.
                                setSurfaceTexture(mSurfaceTexture);
                                TTVideoEngineLog.i(TAG, "setSurfaceTexture " + getWidth() + "," + getHeight());
                            }
                        }
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                        // On any failure, fall back to the texture just supplied and build a new
                        // Surface on it.
                        if (mCachedSurface != null)
                        {
                            mCachedSurface.release();
                        }
                        mSurfaceTexture = surface;
                        mCachedSurface = new Surface(mSurfaceTexture);
                    }
                }
                mTextureValid = true;

                if (mSurfaceTextureListener != null) {
                    // Passes the kept texture, which can differ from the texture argument after a
                    // reattach.
                    mSurfaceTextureListener.onSurfaceTextureAvailable(mSurfaceTexture, width, height);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
            {
                if (mSurfaceTextureListener != null) {
                    mSurfaceTextureListener.onSurfaceTextureSizeChanged(surface, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
            {
                // Only after destroy() has cleared mTextureValid can a cached Surface still be
                // present here, and then it is released with the texture.
                if (!mTextureValid && mCachedSurface != null)
                {
                    mCachedSurface.release();
                    mCachedSurface = null;
                    mSurfaceTexture = null;
                }
                // Returning false tells TextureView not to release the texture, which lets it be
                // reattached on the next availability callback. After destroy() no reference is
                // kept, so the view releases it.
                return !mTextureValid;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface)
            {
            }
        });
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener)
    {
        mSurfaceTextureListener = listener;
    }

    /**
     * A null texture counts as released. From API 26 the public isReleased() is used; on older
     * versions a method of that name is called by reflection, and any non-Boolean result counts as
     * not released.
     */
    private boolean isSurfaceTextureReleased(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            return true;
        }
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           return surfaceTexture.isReleased();
       } else {
           boolean isReleased = false;
           Object methodResult = ReflectUtils.reflect(surfaceTexture).method("isReleased").get();
           if (methodResult instanceof Boolean) {
               isReleased = (Boolean) methodResult;
           }
           return isReleased;
       }
    }

    public Surface getSurface()
    {
        return mCachedSurface;
    }

    /**
     * Releases the Surface and clears the cache; the next available callback then builds a new
     * Surface, and the next destroy callback returns true.
     */
    public void destroy()
    {
        if (mCachedSurface != null)
        {
            mCachedSurface.release();
        }

        mTextureValid = false;
        mCachedSurface = null;
        mSurfaceTexture = null;
    }

    public RectF getRealViewRectF()
    {
        return new RectF(getRealLeft(),getRealTop(),getRealRight(),getRealBottom());
    }

    private float getRealLeft()
    {
        // Centres the scaled width inside the laid-out width. For example, with left 0, width 200,
        // scaleX 0.5 and translationX 10, this gives 0 + 50 + 10 = 60, and getRealRight returns
        // 160.
        return getLeft() + ((getWidth() - getRealWidth()) / 2) + getTranslationX();
    }

    private float getRealBottom()
    {
        return getRealTop() + getRealHeight();
    }

    private float getRealRight()
    {
        return getRealLeft() + getRealWidth();
    }

    private float getRealTop()
    {
        return getTop() + ((getHeight() - getRealHeight()) / 2) + getTranslationY();
    }

    public float getRealHeight()
    {
        return getHeight() * getScaleY();
    }

    public float getRealWidth()
    {
        return getWidth() * getScaleX();
    }

}
