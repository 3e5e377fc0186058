package com.quaveren.sxedit;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.quaveren.sxedit.types.SXResourceType;
import com.quaveren.sxedit.util.PointF;
import com.quaveren.sxedit.util.Size;
import com.quaveren.sxedit.util.TextUtils;

import java.io.File;

/**
 * The Edit Manager.
 */
public class SXEditManager extends SXBaseImpl {

    /**
     * Codes 0–11 are render-thread messages; the main handler also receives PLAYER_SURFACE_CHANGED
     * and PLAYER_UPDATE_CALLBACK, so those two values must stay distinct from MAIN_PROGRESS and
     * MAIN_FINISHED.
     */
    private static final String TAG = "SXEditManager";

    private static final int PLAYER_RENDER = 0;
    private static final int PLAYER_SET_SURFACE = 1;
    private static final int PLAYER_SEEK = 2;
    private static final int PLAYER_UPDATE = 3;
    private static final int PLAYER_UPDATE_CALLBACK = 4;
    private static final int PLAYER_RESET_SIZE = 5;
    private static final int PLAYER_SURFACE_CHANGED = 6;
    private static final int PLAYER_SURFACE_DESTROYED = 7;
    private static final int PLAYER_RENDERING = 8;
    private static final int PLAYER_DESTROY = 9;
    private static final int PLAYER_CAPTURE = 10;
    private static final int PLAYER_CUSTOM_ACTION = 11;
    private static final int MAIN_PROGRESS = 101;
    private static final int MAIN_FINISHED = 102;

    /**
     * Only gates the debug log in start(); the other log calls always run.
     */
    private static final boolean LOGGING = true;

    private Handler mPlayerHandler;
    private final Handler mMainHandler;
    private HandlerThread mRenderThread;

    private PlayerStateListener mListener;
    private int mBitrate;
    private RenderListener mRenderListener;

    /**
     * Zero means not created yet or destroyed. Most methods check it and return null, 0 or false
     * instead of calling native code.
     */
    private long mNativeManager;
    private long nAPlayer;
    private long renderStartTime = 0;
    /**
     * Set on the render thread at each playback tick.
     */
    long renderStart;

    private Object mNativeWindow;
    private Surface mSurface;
    private SurfaceHolder.Callback mHolderCallback;

    /**
     * The ordinal is passed to nRenderFrame, so reordering these constants changes what the native
     * side receives.
     */
    public enum SyncType {
        NONE,
        LOOP_AUDIO,
        DROP_FRAME;
    }

    /**
     * Defaults to DROP_FRAME until setSyncType is called.
     */
    private SyncType mSyncType = SyncType.DROP_FRAME;

    private boolean mPlaying = false;
    private boolean mResizing = false;
    private boolean mRendering = false;
    private boolean mDestroyed = false;
    /**
     * Holds only the latest callback from resetEditSize; a newer call replaces it before the older
     * resize has finished.
     */
    private Runnable resizeCallback = null;

    private boolean mHasSurface = false;
    /**
     * Guards mHasSurface and mSurface, and is held while a frame is drawn, so a surface can't be
     * swapped or destroyed in the middle of a frame.
     */
    private final Object mSurfaceLock = new Object();

    /**
     * Non-zero only while an export is running; cancelRender does nothing otherwise.
     */
    private long mNativeCancelSignal;
    private final Object mCancelLock = new Object();


    /**
     * The native manager is created on the render thread. The calling thread blocks on
     * mMainHandler's monitor until that task notifies. Only then is nCreateAPlayer called.
     */
    public SXEditManager(final SXEditOptions options) {
        startThread();
        mMainHandler = new Handler(Looper.getMainLooper(), new MainCallback());
        synchronized (mMainHandler) {
            mPlayerHandler.post(new Runnable() {
                @Override
                public void run() {
                    mNativeManager = nCreateEditManager(options.getNativeOptions());
                    synchronized (mMainHandler) {
                        mMainHandler.notifyAll();
                    }
                }
            });
            try {
                mMainHandler.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        nAPlayer = nCreateAPlayer(mNativeManager);
    }

    /**
     * Throws IllegalArgumentException for a null or empty json before any thread is started.
     */
    public SXEditManager(final SXEditOptions options, final String json) {
        if (TextUtils.isEmpty(json)) {
            throw new IllegalArgumentException("json is empty");
        }
        startThread();
        mMainHandler = new Handler(Looper.getMainLooper(), new MainCallback());
        synchronized (mMainHandler) {
            mPlayerHandler.post(new Runnable() {
                @Override
                public void run() {
                    mNativeManager = nCreateEditManagerFromString(options.getNativeOptions(), json);
                    synchronized (mMainHandler) {
                        mMainHandler.notifyAll();
                    }
                }
            });
            try {
                mMainHandler.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        nAPlayer = nCreateAPlayer(mNativeManager);
    }

    public static void loadLibrary() {
        System.loadLibrary("SXVideoSDK");
        System.out.println("libSXVideoSDK loaded");
    }

    /** Destroy the current object. */
    public void destroy() {
        // Reads the field once and hands the pointer to the render thread. The render thread does
        // the actual teardown after any messages already queued.
        final long nativeManager = mNativeManager;
        if (nativeManager != 0) {
            if (mNativeWindow instanceof SurfaceHolder && mHolderCallback != null) {
                ((SurfaceHolder) mNativeWindow).removeCallback(mHolderCallback);
                mHolderCallback = null;
            }
            mPlayerHandler.obtainMessage(PLAYER_DESTROY, nativeManager).sendToTarget();
        }
    }

    /**
     * Get the video size.
     *
     * @return the size of the video in Size.
     */
    public Size getSize() {
        return getSize(false);
    }

    /**
     * Get the video size.
     *
     * @return the size of the video in Size.
     */
    public Size getSize(boolean ignoreOrientation) {
        // nSize returns {width, height}. Throws IllegalStateException once the manager is
        // destroyed.
        int[] sizes = nSize(getNativeObject(), ignoreOrientation);
        return new Size(sizes[0], sizes[1]);
    }

    public double getFps() {
        // Falls back to 1.0 after destroy, so callers that divide by the fps never divide by zero.
        return mNativeManager != 0l ? nFps(mNativeManager) : 1.0;
    }

    /** Get the SXAudioManager object for audio settings. */
    public SXAudioManager getAudioManger() {
        // Not guarded by the zero check, unlike the neighbouring methods.
        return new SXAudioManager(nAudioManager(mNativeManager));
    }

    /** Get a track group with groupId. */
    public SXTrackGroup getGroup(String groupId) {
        if (mNativeManager != 0) {
            long group = nGroup(mNativeManager, groupId);
            if (group != 0) {
                return new SXTrackGroup(group, mNativeManager, SXTrackGroup.SXGroupOwnType.Editor);
            }
        }
        return null;
    }

    /** Add a new track group to the edit area. */
    public SXTrackGroup addNewGroup() {
        if (mNativeManager != 0) {
            long group = nAddNewGroup(mNativeManager);
            if (group != 0) {
                return new SXTrackGroup(group, mNativeManager, SXTrackGroup.SXGroupOwnType.Editor);
            }
        }
        return null;
    }

    /** Add a new track group at given index. */
    public SXTrackGroup addNewGroupAt(int index) {
        if (mNativeManager != 0) {
            long group = nAddGroupAt(mNativeManager, index);
            if (group != 0) {
                return new SXTrackGroup(group, mNativeManager, SXTrackGroup.SXGroupOwnType.Editor);
            }
        }
        return null;
    }

    /** Delete a group. */
    public void deleteGroup(String groupId) {
        if (mNativeManager != 0) {
            nDeleteGroup(mNativeManager, groupId);
        }
    }

    /** Get a copy of all existing groups. */
    public SXTrackGroup[] getGroups() {
        // Each call wraps the native groups in new Java objects. Returns null if the manager is
        // destroyed or the native side returns no array.
        if (mNativeManager != 0) {
            long[] groups = nGroups(mNativeManager);
            if (groups != null) {
                SXTrackGroup[] result = new SXTrackGroup[groups.length];
                for (int i = 0; i < groups.length; i++) {
                    result[i] = new SXTrackGroup(groups[i], mNativeManager, SXTrackGroup.SXGroupOwnType.Editor);
                }
                return result;
            }
        }
        return null;
    }

    /** Move a group to given index. */
    public void moveGroupTo(String groupId, int index) {
        if (mNativeManager != 0) {
            nMoveGroupTo(mNativeManager, groupId, index);
        }
    }

    /**
     * Create a new Media Track with the given path.
     *
     * @param path the path of the media file.
     * @return a SXMediaTrack object, null if the resource is not valid.
     */
    public SXMediaTrack createMediaTrack(String path) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(path)) {
            long media = nCreateMediaTrack(mNativeManager, path);
            if (media != 0) {
                return new SXMediaTrack(media, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /**
     * Create a new Media Track from a given resource.
     *
     * @param resource the resource object.
     * @return a SXMediaTrack object, null if the resource is not valid.
     */
    public SXMediaTrack createMediaTrackWithResource(SXResource resource) {
        if (mNativeManager != 0) {
            long media = nCreateMediaTrackWithResource(mNativeManager, resource.getNativeResource());
            if (media != 0) {
                return new SXMediaTrack(media, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /**
     * Create a new Sticker Track from a sticker file.
     *
     * @param path the path of the sticker file.
     * @param duration the duration of the sticker track.
     * @return a SXStickerTrack object, null if the resource is not valid.
     */
    public SXStickerTrack createStickerTrack(String path, double duration) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(path)) {
            long sticker = nCreateStickerTrack(mNativeManager, path, duration);
            if (sticker != 0) {
                return new SXStickerTrack(sticker, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /**
     * Create a new Sticker Track from a SXResource object.
     *
     * @param resource the resource object. Should have a type of Sticker.
     * @param duration the duration of the sticker track.
     * @return a SXStickerTrack object, null if the resource is not valid.
     */
    public SXStickerTrack createStickerTrack(SXResource resource, double duration) {
        // Unlike the path overload, this does not check mNativeManager, and the track is wrapped
        // with owner type Composite.
        if (resource.isValid() && resource.getType() == SXResourceType.Sticker) {
            long sticker = nCreateStickerTrack1(mNativeManager, resource.getNativeResource(), duration);
            if (sticker != 0) {
                return new SXStickerTrack(sticker, mNativeManager, SXTrack.SXTrackOwnerType.Composite);
            }
        }
        return null;
    }

    /**
     * Create a new, empty Text Track.
     *
     * @param duration the duration of the text track.
     * @return a SXTextTrack object.
     */
    public SXTextTrack createTextTrack(double duration) {
        if (mNativeManager != 0) {
            long text = nCreateTextTrack(mNativeManager, duration);
            if (text != 0) {
                return new SXTextTrack(text, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /**
     * Create a new Audio Track.
     *
     * @param path the path of the audio file.
     * @param duration the duration of the audio track.
     * @return a SXAudioTrack object, null if the audio file is not valid.
     */
    public SXAudioTrack createAudioTrack(String path, double duration) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(path)) {
            long audio = nCreateAudioTrack(mNativeManager, path, duration);
            if (audio != 0) {
                return new SXAudioTrack(audio, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /**
     * Create a new Template Track.
     *
     * @param resource the template SXResource.
     * @return a SXTemplateTrack object, null if the resource is invalid.
     */
    public SXTemplateTrack createTemplateTrack(SXResource resource) {
        return createTemplateTrack(resource, false);
    }

    /**
     * Create a new Template Track.
     *
     * @param resource the template SXResource object.
     * @param applyTimeExtend whether to apply the template's time extension.
     * @return a SXTemplateTrack object, null if the resource is invalid.
     */
    public SXTemplateTrack createTemplateTrack(SXResource resource, boolean applyTimeExtend) {
        if (mNativeManager != 0 && resource.isValid() && resource.getType() == SXResourceType.Template) {
            long template = nCreateTemplateTrack(mNativeManager, resource.getNativeResource(), applyTimeExtend);
            if (template != 0) {
                return new SXTemplateTrack(template, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /**
     * Create a new Adjustment Track.
     *
     * @param duration the duration of the adjustment track.
     * @return a SXAdjustmentTrack object.
     */
    public SXAdjustmentTrack createAdjustmentTrack(double duration) {
        // No zero check here; a destroyed manager passes 0 to native code.
        long adjust = nCreateAdjustmentTrack(mNativeManager, duration);
        if (adjust != 0) {
            return new SXAdjustmentTrack(adjust, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
        }
        return null;
    }

    /**
     * Create a new Adjustment Track with a given size.
     *
     * @param width the width of the track.
     * @param height the height of the track.
     * @param durationInSecond the duration of the adjustment track.
     * @return a SXAdjustmentTrack object.
     */
    public SXAdjustmentTrack createAdjustmentTrack(int width, int height, double durationInSecond) {
        long adjust = nCreateAdjustmentTrack1(mNativeManager, width, height, durationInSecond);
        if (adjust != 0) {
            return new SXAdjustmentTrack(adjust, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
        }
        return null;
    }

    /** Delete a track with trackId. */
    public void deleteTrack(String trackId) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackId)) {
            nDeleteTrack(mNativeManager, trackId);
        }
    }

    /** Clone a new track with trackId. */
    public SXTrack cloneTrack(String trackId) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackId)) {
            long track = nCloneTrack(mNativeManager, trackId);
            if (track != 0) {
                return SXTrack.createNewTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /** Get a track with trackId. */
    public SXTrack getTrack(String trackId) {
        if (mNativeManager != 0 && !TextUtils.isEmpty(trackId)) {
            long track = nTrack(mNativeManager, trackId);
            if (track != 0) {
                return SXTrack.createNewTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /** Create a new composition. */
    public SXComposite createComposite(int baseWidth, int baseHeight, long baseFrames) {
        if (mNativeManager != 0) {
            long composite = nCreateComposite(mNativeManager, baseWidth, baseHeight, baseFrames);
            if (composite != 0) {
                return new SXComposite(composite, mNativeManager);
            }
        }
        return null;
    }

    /** Create a new composition with a given frame count. */
    public SXComposite createComposite(long nBaseFrames) {
        if (mNativeManager != 0) {
            long composite = nCreateComposite1(mNativeManager, nBaseFrames);
            if (composite != 0) {
                return new SXComposite(composite, mNativeManager);
            }
        }
        return null;
    }

    /** Get a composition with a compositeId. */
    public SXComposite getComposite(String compositeId) {
        if (mNativeManager != 0) {
            long composite = nComposite(mNativeManager, compositeId);
            if (composite != 0) {
                return new SXComposite(composite, mNativeManager);
            }
        }
        return null;
    }

    /** Delete a composition with a compositeId. */
    public void deleteComposite(String compositeId) {
        if (mNativeManager != 0) {
            nDeleteComposite(mNativeManager, compositeId);
        }
    }

    /** Get the total duration of the edit area. */
    public double getDuration() {
        if (mNativeManager != 0) {
            return nDuration(mNativeManager);
        }
        return 0;
    }

    /** Set total duration of the edit area.
     *
     * @param duration the duration of the edit area, in seconds.
     * */
    public void setDuration(double duration) {
        if (mNativeManager != 0) {
            nSetDuration(mNativeManager, duration);
        }
    }

    /** Get total frame number in the edit manager. */
    public long getFrames() {
        if (mNativeManager != 0) {
            return nFrames(mNativeManager);
        }
        return 0;
    }

    public double getContentMaxTime(boolean excludeAudio) {
        if (mNativeManager != 0) {
            return nContentMaxTime(mNativeManager, excludeAudio);
        }
        return 0;
    }


    /** Set total duration of the edit area in frames.
     *
     * @param totalFrames the duration of the edit area, in frames.
     * */
    public void setDurationInFrame(long totalFrames) {
        if (mNativeManager != 0) {
            nSetDurationInFrame(mNativeManager, totalFrames);
        }
    }

    /** Set default background color (when there's nothing to draw). */
    public void setBackgroundColor(int color) {
        if (mNativeManager != 0) {
            // Alpha is ignored. For example 0xFF336699 gives r=0x33/255=0.2, g=0x66/255=0.4,
            // b=0x99/255=0.6.
            float r = (((color >> 16) & 0xff) / 255.0f);
            float g = (((color >> 8) & 0xff) / 255.0f);
            float b = ((color & 0xff) / 255.0f);
            nSetBackgroundColor(mNativeManager, r, g, b);
        }
    }

    /**
     * Set default background color (when there's nothing to draw).
     *
     * @param r red color, from 0 to 1.
     * @param g green color, from 0 to 1.
     * @param b blue color, from 0 to 1.
     */
    public void setBackgroundColor(float r, float g, float b) {
        if (mNativeManager != 0) {
            nSetBackgroundColor(mNativeManager, r, g, b);
        }
    }

    /**
     * Set background color by hex string.
     *
     * @param hex the hex color string.
     */
    public void setBackgroundColor(String hex) {
        if (mNativeManager != 0) {
            nSetBackgroundColorByHexString(mNativeManager, hex);
        }
    }

    /** Hit test, returns the track at point (x, y). */
    public SXTrack hitTest(PointF pos) {
        if (mNativeManager != 0 ) {
            long track = nHitTest(mNativeManager, pos.x, pos.y);
            if (track != 0) {
                return SXTrack.createNewTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /** Hit test, returns the track at point (x, y) with a given type. */
    public SXTrack hitTest(PointF pos, int type) {
        if (mNativeManager != 0) {
            long track = nHitTest(mNativeManager, pos.x, pos.y, type);
            if (track != 0) {
                return SXTrack.createNewTrack(track, mNativeManager, SXTrack.SXTrackOwnerType.Editor);
            }
        }
        return null;
    }

    /**
     * Get the native object pointer.
     * <strong>Use only if you know what you're doing!</strong>
     */
    public long getNativeManager() {
        return mNativeManager;
    }

    /** Export all settings as a json String. */
    public String toJson() {
        if (mNativeManager == 0) {
            return null;
        }
        return nToJson(mNativeManager);
    }

    /**
     * Must run before anything is posted to mPlayerHandler, which is why the constructors call it
     * first. The thread runs at audio priority.
     */
    private void startThread() {
        Log.e(TAG, "startThread: ");
        mRenderThread = new HandlerThread("SXPlayer", android.os.Process.THREAD_PRIORITY_AUDIO);
        mRenderThread.start();
        mPlayerHandler = new Handler(mRenderThread.getLooper(), new PlayerCallback());
    }

    @Deprecated
    public void setDisplaySurface(final Surface surface) {
        createNativeSurface(surface);
    }

    @Deprecated
    public void surfaceChanged(final Surface surface, int width, int height) {
        // The surface and size arguments are ignored; this only redraws the current frame.
        updateCurrentFrame();
    }

    @Deprecated
    public void surfaceDestroyed() {
        destroyNativeSurface();
    }

    /** Tell the manager to start player. */
    public boolean start() {
        // Returns false only when the manager is gone. Calling it while already playing is a no-op
        // that returns true.
        if (mNativeManager == 0) {
            return false;
        }
        if (!mPlaying) {
            // Set before the first PLAYER_RENDER is sent, because the render loop stops as soon as
            // it sees mPlaying false.
            mPlaying = true;

            mPlayerHandler.removeMessages(PLAYER_RENDER);
            mPlayerHandler.sendEmptyMessage(PLAYER_RENDER);
            if (LOGGING) {
                Log.d(TAG, "start: ");
            }
            renderStartTime = -1;
        }
        return true;
    }

    /** Tell the manager to pause player. */
    public void pause() {
        // Only clears the flag. The next PLAYER_RENDER tick sees it and stops the native player.
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * Seek the current player to the target time position.
     *
     * @param second The offset from the start of the file, in seconds.
     */
    public boolean seek(double second) {
        if (mNativeManager == 0) {
            return false;
        }
        // Drops seeks still queued, so a burst of calls applies only the last target. The time is
        // boxed as a Double and unboxed in the handler.
        mPlayerHandler.removeMessages(PLAYER_SEEK);
        mPlayerHandler.obtainMessage(PLAYER_SEEK, second).sendToTarget();
        return true;
    }

    /** Set the sync type of the player. */
    public void setSyncType(SyncType syncType) {
        if (mSyncType != syncType) {
            mSyncType = syncType;
            // Changing the sync type restarts from time 0. Setting the same type again does
            // nothing.
            seek(0);
        }
    }

    public SyncType getSyncType() {
        return mSyncType;
    }

    /**
     * Notify player to update current frame.
     *
     * This does nothing while the player is playing.
     */
    public void updateCurrentFrame() {
        if (!mPlaying) {
            mPlayerHandler.sendEmptyMessage(PLAYER_UPDATE);
        }
    }

    /**
     * Notify player to update current frame.
     *
     * This does nothing while the player is playing.
     *
     * @param forcible whether to force the update.
     */
    public void updateCurrentFrame(boolean forcible) {
        // When not forcible, two PLAYER_UPDATE messages are queued, a plain one and then a forced
        // one. The handler removes pending PLAYER_UPDATE messages when it runs one, so usually
        // only the first is drawn.
        if (!forcible) {
            updateCurrentFrame();
        }
        if (!mPlaying) {
            mPlayerHandler.obtainMessage(PLAYER_UPDATE, 1, 1).sendToTarget();
        }
    }

    public void updateCurrentFrame(UpdateListener listener) {
        updateCurrentFrame(listener, false);
    }

    public void updateCurrentFrame(UpdateListener listener, boolean forcible) {
        // Unlike the other overloads, this also redraws while playing. The listener is then called
        // on the main thread.
        mPlayerHandler.obtainMessage(PLAYER_UPDATE_CALLBACK, forcible ? 1 : 0, 0, listener).sendToTarget();
    }

    public void sendActionToRenderThread(Runnable runnable) {
        if (runnable != null) {
            Message m = mPlayerHandler.obtainMessage(PLAYER_CUSTOM_ACTION, runnable);
            // Jumps ahead of queued playback, seek and update messages. It runs with the native
            // context made current, see PLAYER_CUSTOM_ACTION.
            mPlayerHandler.sendMessageAtFrontOfQueue(m);
        }
    }

    private void renderFrame(boolean play) {
        renderFrame(play, false);
    }

    private void renderFrame(boolean play, boolean forcible) {
        // Runs on the render thread. The native call returns the index of the frame just drawn.
        long currentPlayFrameIndex = nRenderFrame(mNativeManager, play, forcible, nAPlayer, mSyncType.ordinal());
        if (mListener != null) {
            boolean skipOnPlayFrame = false;
            // A PlayerStateListener2 sees each frame on the render thread first. Returning true
            // suppresses the main-thread onPlayFrame for that frame.
            if (mListener instanceof PlayerStateListener2) {
                PlayerStateListener2 listener = (PlayerStateListener2) mListener;
                skipOnPlayFrame = listener.afterFrameOnRenderThread((int) currentPlayFrameIndex);
            }
            if (!skipOnPlayFrame) {
                mMainHandler.obtainMessage(MAIN_PROGRESS, (int) currentPlayFrameIndex).sendToTarget();
            }
        }
        double duration = getDuration();
        // The end is reached when the drawn frame covers the last slot. For example at 30 fps and
        // 2.0 s, index 59 gives 60/30 = 2.0. The 1e-6 tolerance absorbs rounding.
        double playingDuration = (currentPlayFrameIndex + 1) / getFps();
        if (playingDuration - duration >= -0.000001) {
            mPlaying = false;
            // Delayed by one frame interval, 1000/30 truncated to 33 ms at 30 fps, so the finish
            // callback follows the last progress callback.
            mMainHandler.sendEmptyMessageDelayed(MAIN_FINISHED, (long) (1000 / getFps()));
        }
    }

    @Override
    long getNativeHandle() {
        return mNativeManager;
    }

    public void setPlayStateListener(PlayerStateListener listener) {
        this.mListener = listener;
    }

    public interface PlayerStateListener {
        void onPlayFrame(int currentFrame, double currentSecond);
        void onPlayFinished();
    }

    public interface PlayerStateListener2 extends PlayerStateListener {
        boolean afterFrameOnRenderThread(int currentFrame);
    }

    private class MainCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MAIN_PROGRESS:
                    if (mListener != null) {
                        int currentPlayFrameIndex = (int) msg.obj;
                        double currentSecond = currentPlayFrameIndex / getFps();
                        mListener.onPlayFrame(currentPlayFrameIndex, currentSecond);
                    }
                    break;
                case MAIN_FINISHED:
                    if (mListener != null) {
                        mListener.onPlayFinished();
                    }
                    break;
                case PLAYER_SURFACE_CHANGED:
                    // The resize callback runs only when no further resize is still queued
                    // on the render thread.
                    if (resizeCallback != null && !mPlayerHandler.hasMessages(PLAYER_RESET_SIZE)) {
                        resizeCallback.run();
                    }
                    break;
                case PLAYER_UPDATE_CALLBACK:
                        ((UpdateListener) msg.obj).onUpdateFinish();
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    public void setBitrate(int bitrate) {
        mBitrate = bitrate;
    }

    public void render(String output) {
        // Allows one export at a time. The flag is cleared on the main thread after success and on
        // the render thread after failure.
        if (!mRendering) {
            mRendering = true;
            mPlayerHandler.obtainMessage(PLAYER_RENDERING, output).sendToTarget();
        }
    }

    /**
     * Runs on the render thread and blocks it for the whole export; playback and update messages
     * wait until it returns. The output size ignores orientation.
     */
    private boolean startRender(final String output) {
        Size renderSize = getSize(true);
        Muxer muxer = new Muxer(output);
        Encoder encoder;
        // From API 21 the encoder's input surface is drawn to and no encoder object is passed to
        // native. Below that, the encoder object itself is passed.
        if (Build.VERSION.SDK_INT >= 21) {
            EncoderApi21 encoderApi21 = new EncoderApi21(muxer);
            encoderApi21.setBitrate(mBitrate);
            encoder = encoderApi21;
        } else {
            encoder = new EncoderApi18(muxer);
        }
        encoder.prepareEncoder(renderSize.getWidth(), renderSize.getHeight(), (int)getFps());
        Surface surface = encoder.getInputSurface();
        mNativeCancelSignal = nCreateCancelSignal();
        boolean forSurface = Build.VERSION.SDK_INT >= 21;
        boolean success = nStartRender(mNativeManager, output, surface, muxer.getNativeMuxer(), mNativeCancelSignal, forSurface ? null : encoder);
        // Teardown order: end the input stream, wait for the muxer to finish, then release the
        // encoder.
        encoder.signalEndOfInputStream();
        muxer.awaitRelease();
        encoder.release();

        // Detaches the encoder surface from the native player. The display surface is set again by
        // the PLAYER_RENDERING handler.
        nSurfaceDestroyed(getNativeObject());
        // The cancel signal lives only for this export. It is zeroed so cancelRender can't reach a
        // deleted signal.
        synchronized (mCancelLock) {
            nDeleteSignal(mNativeCancelSignal);
            mNativeCancelSignal = 0;
        }

        if (!success) {
            try {
                // A failed or cancelled export leaves no partial output file.
                new File(output).delete();
                mRendering = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRendering = false;
                    if (mRenderListener != null) {
                        mRenderListener.renderFinished(output);
                    }
                }
            });
        }
        return success;
    }

    public void cancelRender() {
        synchronized (mCancelLock) {
            if (mNativeCancelSignal != 0) {
                nCancelRender(mNativeCancelSignal);
            }
        }
    }

    public void setRenderListener(RenderListener listener) {
        mRenderListener = listener;
    }

    /**
     * Posts to the main thread, so the listener always runs there whichever thread reports the
     * progress.
     */
    void progressFromNative(final float progress) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRenderListener != null) {
                    mRenderListener.renderProgress(progress);
                }
            }
        });
    }

    private class PlayerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // After PLAYER_DESTROY every later message is swallowed. This includes messages that
            // were already queued when quitSafely was called.
            if (mDestroyed) {
                Log.e(TAG, "EditManager has been destroyed!");
                return true;
            }

            switch (msg.what) {
                case PLAYER_RENDER:
                    boolean playing = false;
                    synchronized (mSurfaceLock) {
                        playing = mHasSurface && mPlaying;
                        if (playing) {
                            // The next tick is scheduled before drawing, so the cadence stays near
                            // 1000/fps ms regardless of how long the frame takes.
                            mPlayerHandler.sendEmptyMessageDelayed(PLAYER_RENDER, (long) (1000 / getFps()));
                            long start = System.currentTimeMillis();
                            renderStart = start;
                            renderFrame(true);
                        }
                        // Playback stops when paused or when no surface is attached. Either way
                        // the native audio player is told to stop.
                        if (!playing) {
                            mPlaying = false;
                            nPlayerStopped(mNativeManager, nAPlayer);
                            Log.d(TAG, "player stopped");
                        }
                    }
                    break;
                // No-op; surfaces are set directly through createNativeSurface.
                case PLAYER_SET_SURFACE:
                    break;
                case PLAYER_SEEK:
                    nSetCurrentTime(mNativeManager, (double) msg.obj);
                    // While playing, the next render tick picks up the new time, so no extra draw
                    // is needed.
                    if (!mPlaying) {
                        updateCurrent();
                    }
                    break;
                case PLAYER_UPDATE:
                    if (!mPlaying) {
                        // Pending updates collapse into this one, so a burst of requests draws a
                        // single frame.
                        mPlayerHandler.removeMessages(PLAYER_UPDATE);
                        updateCurrent(msg.arg1 == 1);
                    }
                    break;
                case PLAYER_UPDATE_CALLBACK:
                    // Draws even while playing, then bounces the listener to the main thread using
                    // the same message code.
                    updateCurrent(msg.arg1 == 1);
                    mMainHandler.obtainMessage(PLAYER_UPDATE_CALLBACK, msg.obj).sendToTarget();
                    break;
                case PLAYER_RESET_SIZE:
                    // mResizing is true only during the native resize on this thread.
                    mResizing = true;
                    nResetEditSize(mNativeManager, msg.arg1, msg.arg2, (Boolean) msg.obj);
                    Log.d(TAG, "handleMessage: editSize");
                    mResizing = false;
                    updateCurrent();
                    // The redraw happens before the main thread is told, so the resize callback
                    // sees the new size already drawn.
                    mMainHandler.obtainMessage(PLAYER_SURFACE_CHANGED, msg.arg1, msg.arg2).sendToTarget();
                    break;
                case PLAYER_SURFACE_CHANGED:
                    Log.d(TAG, "handleMessage: surfaceChanged");
                    nSurfaceChanged(mNativeManager);
                    break;
                case PLAYER_SURFACE_DESTROYED:
                    nSurfaceDestroyed(mNativeManager);
                    mHasSurface = false;
                    break;
                case PLAYER_RENDERING:
                    // Export stops live playback first, because both use the native player on this
                    // thread.
                    mPlaying = false;
                    nPlayerStopped(mNativeManager, nAPlayer);
                    long start = System.currentTimeMillis();
                    startRender((String) msg.obj);
                    Log.d("EditManager", "Render time: " + (System.currentTimeMillis() - start));
                    // Puts the display surface back after startRender detached the encoder
                    // surface. This only happens if one is still attached.
                    synchronized (mSurfaceLock) {
                        if (mHasSurface) {
                            nSetSurface(getNativeObject(), mSurface);
                        }
                    }
                    break;
                case PLAYER_DESTROY:
                    mDestroyed = true;
                    // Uses the pointer captured in destroy(), not the field. The fields are zeroed
                    // afterwards so later getNativeObject calls throw.
                    nDestroy((long) msg.obj, nAPlayer);
                    mNativeManager = 0;
                    nAPlayer = 0;
                    // quitSafely still delivers messages that are already due, but the mDestroyed
                    // check drops them.
                    mRenderThread.quitSafely();
                    break;
                case PLAYER_CAPTURE:
                    final CaptureFrameCallback callback = (CaptureFrameCallback) msg.obj;
                    // The bitmap uses the orientation-applied size, unlike export, which uses
                    // getSize(true).
                    final Size size = getSize();
                    final Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                    nCaptureFrame(mNativeManager, bitmap);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCaptureFrame(bitmap);
                        }
                    });
                    // fall through: a callback that is also a Runnable is run as a custom action
                case PLAYER_CUSTOM_ACTION:
                    if (!(msg.obj instanceof Runnable)) {
                        break;
                    }
                    try {
                        Runnable r = (Runnable) msg.obj;
                        // The native context is made current on this thread before the action
                        // runs. Exceptions are caught so one bad action cannot kill the render
                        // thread.
                        nMakeCurrent(getNativeObject());
                        r.run();
                    } catch (Exception e) {    // handle potential exceptions in render thread.
                        e.printStackTrace();
                    }
                default:
                    break;
            }
            return true;
        }

        private void updateCurrent() {
            updateCurrent(false);
        }

        /**
         * Draws only while a surface is attached, under the same lock the surface setters use.
         */
        private void updateCurrent(boolean forcible) {
            synchronized (mSurfaceLock) {
                if (mHasSurface) {
                    renderFrame(false, forcible);
                }
            }
        }
    }

    public interface CaptureFrameCallback {
        void onCaptureFrame(Bitmap bitmap);
    }

    public interface RenderListener {
        void renderProgress(float progress);
        void renderFinished(String path);
    }

    public interface UpdateListener {
        void onUpdateFinish();
    }

    /** Scale the renderer to the given size.
     *
     * The method returns immediately, the actual operation is executed on the render thread. After the operation
     * finished, the given Runnable is called on the main thread.
     *
     * @param width the new width of the renderer.
     * @param height the new height of the renderer.
     * @param force passed on to the native resize.
     * @param onFinished the callback to be called when the operation finished.
     */
    public void resetEditSize(int width, int height, boolean force, Runnable onFinished) {
        if (mNativeManager != 0) {
            resizeCallback = onFinished;
            // Only the newest pending resize is kept; earlier queued sizes are dropped.
            mPlayerHandler.removeMessages(PLAYER_RESET_SIZE);
            mPlayerHandler.obtainMessage(PLAYER_RESET_SIZE, width, height, force).sendToTarget();
        }
    }

    /** Capture current frame to a bitmap asynchronously. */
    public void captureCurrentFrame(CaptureFrameCallback callback) {
        // A null callback is ignored instead of being queued.
        if (callback != null) {
            mPlayerHandler.obtainMessage(PLAYER_CAPTURE, callback).sendToTarget();
        }
    }

    /** Get core version. */
    public static String getCoreVersion() {
        return nGetCoreVersion();
    }

    /**
     * Get the EGL Context. Do not invoke this unless you know what you'r doing.
     * @return the current EGLContext in the SXPlayer.
     */
    public long getEglContext() {
        if (mNativeManager != 0) {
            return nGetEglContext(mNativeManager);
        }
        return 0;
    }
    /**
     * Attach this player to a SurfaceHolder.
     * After this method is invoked, the player will try to draw on the surface held by the holder.
     * Surface creating, changing, and destroying are handled automatically.
     * If the holder's surface is already valid, it is set to the player right away.
     * Attaching the same holder again does nothing.
     * @param holder the holder to draw to.
     */
    public void attachTo(final SurfaceHolder holder) {
        // attach returns false for the holder already attached, so callbacks are not registered
        // twice.
        final Object oldWindow = mNativeWindow;
        if (attach(holder)) {
            if (oldWindow instanceof SurfaceHolder && mHolderCallback != null) {
                ((SurfaceHolder) oldWindow).removeCallback(mHolderCallback);
            }
            SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    Log.d(TAG, "surfaceCreated()");
                    createNativeSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    Log.d(TAG, "surfaceChanged(" + width + ", " + height + ")");
                    updateCurrentFrame();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    Log.d(TAG, "surfaceDestroyed()");
                    destroyNativeSurface();
                }
            };
            mHolderCallback = callback;
            holder.addCallback(callback);
            Size size = getSize(true);
            // The holder's buffer is fixed to the video size only when both sides are positive.
            if (size.getWidth() > 0 && size.getHeight() > 0) {
                holder.setFixedSize(size.getWidth(), size.getHeight());
            }
            Surface surface = holder.getSurface();
            // If the surface already exists, the holder won't fire surfaceCreated again, so the
            // callbacks are replayed by hand.
            if (surface != null && surface.isValid()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, 1, holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
            }
        }
    }

    /**
     * Remember the window to draw to. Returns false if it is already attached.
     */
    private boolean attach(Object nativeWindow) {
        // Compared by identity. Attaching a different window first detaches the current native
        // surface.
        if (mNativeWindow != null) {
            if (mNativeWindow == nativeWindow) {
                return false;
            }
            destroyNativeSurface();
        }
        mNativeWindow = nativeWindow;
        return true;
    }

    private void createNativeSurface(Surface surface) {
        synchronized (mSurfaceLock) {
            nSetSurface(getNativeObject(), surface);
            mHasSurface = true;
            // The surface is kept so PLAYER_RENDERING can restore it after an export.
            mSurface = surface;
        }
    }

    private void destroyNativeSurface() {
        synchronized (mSurfaceLock) {
            nSurfaceDestroyed(getNativeObject());
            mHasSurface = false;
            mSurface = null;
        }
    }

    /**
     * Reads the field once and throws IllegalStateException after destroy, so callers never pass 0
     * to native code.
     */
    public long getNativeObject() {
        long nativeManager = mNativeManager;
        if (nativeManager == 0) {
            throw new IllegalStateException("SXEditManager has been destroyed");
        }
        return nativeManager;
    }

    private static native long nSetSurface(long nPlayer, Surface surface);

    private static native void nMakeCurrent(long nPlayer);

    private static native String nGetCoreVersion();

    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  Native Methods
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////

    static native long nCreateEditManager(long ptrOption);
    private static native long nCreateEditManagerFromString(long ptrOption, String str);
    static native long nCreateAPlayer(long ptrEditManager);
    static native void nDestroy(long ptrEditManager, long ptrAPlayer);
    private static native long nRenderFrame(long nPlayer, boolean playing, boolean forcible, long apPlayer, int syncType);
    private static native void nCaptureFrame(long nPlayer, Bitmap bitmap);
    /**
     * The only instance native method, so the native side receives this object during export.
     */
    private native boolean nStartRender(long nPlayer, String path, Surface surface, long muxer, long cancelSignal, Object encoder);
    private static native void nSurfaceChanged(long nPlayer);
    private static native void nSurfaceDestroyed(long nPlayer);
    private static native void nPlayerStopped(long nPlayer, long ptrAPlayer);
    static native double nContentMaxTime(long ptrEditManager, boolean excludeAudio);
    static native int[] nSize(long ptrEditManager, boolean scaled);
    static native double nFps(long ptrEditManager);
    static native long nAudioManager(long ptrEditManager);
    static native long nGroup(long ptrEditManager, String groupId);
    static native long nAddNewGroup(long ptrEditManager);
    static native long nAddGroupAt(long ptrEditManager, int index);
    static native void nDeleteGroup(long ptrEditManager, String groupId);
    static native long[] nGroups(long ptrEditManager);
    static native void nMoveGroupTo(long ptrEditManager, String groupId, int index);
    static native long nCreateMediaTrack(long ptrEditManager, String path);
    static native long nCreateMediaTrackWithResource(long ptrEditManager, long ptrResource);
    static native long nCreateStickerTrack(long ptrEditManager, String path, double duration);
    static native long nCreateStickerTrack1(long ptrEditManager, long ptrResource, double duration);
    static native long nCreateTextTrack(long ptrEditManager, double nDefaultDurationInSeconds);
    static native long nCreateAudioTrack(long ptrEditManager, String path, double nDefaultDurationInSeconds);
    static native long nCreateTemplateTrack(long ptrEditManager, long ptrResource, boolean applyTimeExtend);
    static native long nCreateAdjustmentTrack(long ptrEditManager, double duration);
    static native long nCreateAdjustmentTrack1(long ptrEditManager, int width, int height, double nDefaultDurationInSeconds);
    static native void nDeleteTrack(long ptrEditManager, String trackId);
    static native long nCreateComposite(long ptrEditManager, int width, int height, long nBaseDurationInFrame);
    static native long nCreateComposite1(long ptrEditManager, long nBaseDurationInFrame);
    static native long nComposite(long ptrEditManager, String compositeId);
    static native void nDeleteComposite(long ptrEditManager, String compositeId);
    static native double nDuration(long ptrEditManager);
    static native void nSetDuration(long ptrEditManager, double nDurationInSeconds);
    static native long nFrames(long ptrEditManager);
    static native void nSetDurationInFrame(long ptrEditManager, long nDurationInFrame);
    static native void nSetCurrentTime(long ptrEditManager, double currentTimeInSeconds);
    static native void nSetBackgroundColor(long ptrEditManager, float red, float green, float blue);
    static native void nSetBackgroundColorByHexString(long ptrEditManager, String hexCode);
    static native boolean nStepForward(long ptrEditManager);
    static native long nHitTest(long ptrEditManager, float x, float y);
    static native long nHitTest(long ptrEditManager, float x, float y, int type);
    static native long nTrack(long ptrEditManager, String trackId);
    static native long nCloneTrack(long ptrEditManager, String trackId);
    private static native String nToJson(long ptrEditManager);
    private static native boolean nResetEditSize(long nPlayer, int width, int height, boolean force);
    private static native long nCreateCancelSignal();
    private static native void nCancelRender(long signal);
    private static native void nDeleteSignal(long signal);
    private static native long nGetEglContext(long nPlayer);
}
