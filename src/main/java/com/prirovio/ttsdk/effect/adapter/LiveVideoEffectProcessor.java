/*
 * Keeps one shared effect renderer that queues filter, beauty and sticker changes and applies them
 * on the next video frame before drawing. The constructor starts a dedicated GL thread and builds
 * the effect manager on its handler. If init fails, the manager stays null: apply steps skip it
 * and process returns false. Setters only record pending state under the instance lock. process
 * drains that state in a fixed order (filter, queued beauty nodes, beauty clear, sticker) and then
 * renders. destroy tears the manager down on the same GL thread.
 */
package com.prirovio.ttsdk.effect.adapter;

import android.content.Context;

import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;
import com.prirovio.common.env.Env;
import com.prirovio.ttsdk.IVideoProcesser;
import com.prirovio.ttsdk.MonitorLog;
import com.prirovio.ttsdk.effect.core.effect.EffectManager;
import com.prirovio.ttsdk.effect.core.effect.EffectResourceHelper;
import com.prirovio.ttsdk.effect.core.license.EffectLicenseHelper;
import com.ss.avframework.opengl.GLThread;
import com.ss.avframework.utils.ThreadUtils;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class LiveVideoEffectProcessor implements VideoEffectHandler, IVideoProcesser.Processer {

    /**
     * Shared instance, set by create and cleared by destroy under the class lock; getInstance
     * reads it without locking.
     */
    private static LiveVideoEffectProcessor sVideoEffectProcessor = null;
    /**
     * Set by clearBeauty and reset by clearAllBeauty inside process; it is written outside the
     * instance lock.
     */
    private boolean mNeedClearBeauty = false;
    /**
     * Null until init succeeds on the GL thread, after an init failure, and after release; valid()
     * reports exactly this.
     */
    private EffectManager mEffectManager;
    private String mFilterPath;
    private float mFilterIntensity;
    private String mBeautyPath;
    private String mBeautyKey;
    private float  mBeautyIntensity;
    private String mStickerPath;
    /**
     * Each pending flag is set by its setter and reset by the matching update method on the next
     * frame, so a change is consumed once even when the manager is absent.
     */
    private boolean mNeedUpdateSticker;

    private boolean mNeedUpdateBeauty;
    /**
     * Last frame size seen by process, starting at 720x1280; it is used only for the size-change
     * log.
     */
    private int mWidth;
    private int mHeight;
    private GLThread mGLThread;
    private LiveEffectResourceProvider mEffectResourceProvider;
    /**
     * Beauty changes waiting for the next frame, distinguished by node and key only.
     */
    private Set<SavedComposerItem> mSavedComposerNodes = new HashSet<>();
    private boolean mNeedUpdateFilter;

    private LiveVideoEffectProcessor(LiveEffectResourceProvider effectResourceProvider) {
        mEffectManager = null;
        mFilterPath = null;
        mFilterIntensity = 0.0f;
        mBeautyPath = null;
        mBeautyKey = null;
        mBeautyIntensity = 0.0f;
        mStickerPath = null;
        mWidth = 720;
        mHeight = 1280;
        mNeedUpdateFilter = false;
        mEffectResourceProvider = effectResourceProvider;

        // The effect manager is created and later destroyed through this thread's handler, so its
        // GL work stays on one thread.
        mGLThread = new GLThread("VideoEffectMgrThread");
        mGLThread.start();

        ThreadUtils.invokeAtFrontUninterruptibly(mGLThread.getHandler(), new Runnable() {
            @Override public void run() {
                createEffectProcesserOnGlThread();
            }
        });
    }

    private void createEffectProcesserOnGlThread() {
        Context context = Env.getApplicationContext();
        mEffectManager = new EffectManager(context, new EffectResourceHelper(mEffectResourceProvider),
                EffectLicenseHelper.getInstance(context, mEffectResourceProvider));
        // A non-zero init result means failure; the manager is dropped so valid() turns false and
        // process renders nothing.
        if (0 != mEffectManager.init()) {
            MonitorLog.e("init failed.");
            mEffectManager = null;
            return;
        }
    }

    /**
     * When an instance already exists it is returned and the provider passed in is ignored; a new
     * provider only takes effect after destroy.
     */
    public static LiveVideoEffectProcessor create(LiveEffectResourceProvider effectResourceProvider) {
        synchronized (LiveVideoEffectProcessor.class) {
            if (null == sVideoEffectProcessor) {
                sVideoEffectProcessor = new LiveVideoEffectProcessor(effectResourceProvider);
            }
            return sVideoEffectProcessor;
        }
    }

    /**
     * Null before the first create and after destroy.
     */
    public static LiveVideoEffectProcessor getInstance() {
        return sVideoEffectProcessor;
    }

    /**
     * Releases the manager and thread, then clears the shared slot so a later create builds a
     * fresh instance.
     */
    public static void destroy() {
        synchronized (LiveVideoEffectProcessor.class) {
            if (null != sVideoEffectProcessor) {
                sVideoEffectProcessor.release();
                sVideoEffectProcessor= null;
            }
        }
    }

    public boolean valid() { return null != mEffectManager; }

    @Override
    public void setBeauty(String path, String key, float intensity) {

        // A call with neither path nor key is ignored; a call with only one of them null is still
        // queued.
        if (path == null && key == null) {
            return;
        }

        synchronized (this) {
            // Equality ignores intensity, and HashSet.add keeps an existing equal element, so
            // removing it first lets the new intensity win. Example: setBeauty("a","k",0.3f) then
            // setBeauty("a","k",0.8f) before a frame leaves one item with 0.8f.
            SavedComposerItem item = new SavedComposerItem(path, key, intensity);
            if (mSavedComposerNodes.contains(item)) {
                mSavedComposerNodes.remove(item);
            }
            mSavedComposerNodes.add(item);
        }

    }

    @Override
    public void clearBeauty() {
        // Only flags the clear. process performs it on the next frame, after queued beauty nodes
        // are appended, so nodes set before that frame are cleared too.
        mNeedClearBeauty = true;
    }

    @Override
    public void setFilter(String path, float intensity) {
        // Only the latest path and intensity set before a frame are applied.
        synchronized (this) {
            mFilterPath = path;
            mFilterIntensity = intensity;
            mNeedUpdateFilter = true;
        }
    }

    @Override
    public void setSticker(String path) {
        synchronized (this) {
            mNeedUpdateSticker = true;
            mStickerPath = path;
        }
    }

    /**
     * @param timestampUs 纳秒
     */
    @Override
    public boolean process(int srcTexture, float[] srcTextureMatrix, int width, int height,
                        int dstTexture, float[] dstTextureMatrix, long timestampUs) {

        // The size is recorded only for logging; the frame's own width and height are what reach
        // the manager.
        if (mWidth != width || mHeight != height) {
            MonitorLog.i("Effect input size change " + mWidth + "x" + mHeight + " -> " +
                    width + "x" + height);

            mWidth = width;
            mHeight = height;
        }

        boolean ret = false;
        // Pending changes are applied in this order. Because clearAllBeauty runs after
        // updateBeautyLocked, a clear pending on the same frame removes nodes that were just
        // appended.
        synchronized (this) {
            if (mNeedUpdateFilter) {
                updateFilter(mFilterPath, mFilterIntensity);
            }

            if (!mSavedComposerNodes.isEmpty()) {
                updateBeautyLocked(mSavedComposerNodes);
            }

            if (mNeedClearBeauty) {
                clearAllBeauty();
            }

            if (mNeedUpdateSticker) {
                updateSticker(mStickerPath);
            }
        }

        synchronized (this) {
            // Rendering uses a fixed zero rotation and passes the timestamp through; with no
            // manager the frame is skipped and false is returned.
            EffectManager effectManager = mEffectManager;
            if (null != effectManager) {
                ret = effectManager.process(srcTexture, dstTexture, width, height,
                        EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0 , timestampUs);
            }
        }

        return ret;
    }

    /**
     * Appends each queued node and sets its intensity for the item's key, then empties the queue
     * whether or not the manager exists, so changes queued while invalid are dropped.
     */
    private void updateBeautyLocked(Set<SavedComposerItem> nodes) {
        if (valid()) {
            for (SavedComposerItem item : nodes) {
                mEffectManager.appendComposeNodes(new String[]{item.node});
                mEffectManager.updateComposerNodeIntensity(item.node, item.key, item.intensity);
            }
        }
        nodes.clear();
    }

    private void clearAllBeauty() {
        mNeedClearBeauty = false;
        if (valid()) {
            // Sets the composer node list to an empty array.
            mEffectManager.setComposeNodes(new String[0]);
        }
    }

    private void updateFilter(String filePath, float intensity) {
        mNeedUpdateFilter = false;
        if (valid()) {
            mEffectManager.setFilter(filePath);
            mEffectManager.updateFilterIntensity(intensity);
        }
    }

    private void updateSticker(String filePath) {
        mNeedUpdateSticker = false;
        if (valid()) {
            mEffectManager.setSticker(filePath);
        }
    }

    /**
     * Destruction is handed to the GL thread that created the manager, before quit; mGLThread is
     * then null, so a second release does nothing.
     */
    private synchronized void release() {
        if (null != mGLThread) {
            ThreadUtils.invokeAtFrontUninterruptibly(mGLThread.getHandler(), new Runnable() {
                @Override public void run() {
                    if (null != mEffectManager) {
                        mEffectManager.destroy();
                        mEffectManager = null;
                    }
                }
            });
            mGLThread.quit();
            mGLThread = null;
        }
    }

    /**
     * A queued beauty change made of node path, parameter key and intensity; two items are equal
     * when node and key match, whatever their intensity.
     */
    private static class SavedComposerItem {
        String node;
        String key;
        float intensity;

        SavedComposerItem(String node, String key, float intensity) {
            this.node = node;
            this.key = key;
            this.intensity = intensity;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SavedComposerItem that = (SavedComposerItem) o;
            return Objects.equals(node, that.node) &&
                    Objects.equals(key, that.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(node, key);
        }
    }
}
