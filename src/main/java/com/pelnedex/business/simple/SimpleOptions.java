/*
 * Process-wide singleton holding the configuration the simple editor needs. That covers the save
 * path, user id, template timeline, tracking and deep-edit callbacks, and the edit listener. It
 * also caches end-clip paths per template id and keeps an end-clip flag that drives clip naming.
 * jumpToSimpleEditor launches the editor activity only after every required value has been set. If
 * any value is missing, it returns silently.
 */
package com.pelnedex.business.simple;

import android.app.Activity;
import android.text.TextUtils;

import com.pelnedex.business.IRenameCallback;
import com.pelnedex.business.utils.PropertiesUtil;
import com.meicam.sdk.NvsTimeline;
import com.sdk.meishesdk.interf.ISimpleEditListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimpleOptions {

    private SimpleOptions() {

    }

    /**
     * Created eagerly when the class loads; the private constructor keeps getInstance as the only
     * access point.
     */
    private final static SimpleOptions instance = new SimpleOptions();

    public static SimpleOptions getInstance() {
        return instance;
    }

    private String mSavePath;

    /**
     * The path is kept here and also passed to PropertiesUtil. A null or empty path blocks
     * jumpToSimpleEditor.
     */
    public void setPath(String savePath) {
        this.mSavePath = savePath;
        PropertiesUtil.setSavePath(savePath);
    }

    //用户id
    private String mUserId = "";

    public String getUserId() {
        return mUserId;
    }

    /**
     * Passing null or an empty id makes jumpToSimpleEditor return without launching.
     */
    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    /**
     * 模版相关的Timeline
     */
    private NvsTimeline mTimeline;

    public NvsTimeline getTimeline() {
        return mTimeline;
    }

    public void setTimeline(NvsTimeline mTimeline) {
        // A null timeline blocks jumpToSimpleEditor.
        this.mTimeline = mTimeline;
    }

    private AftTrackLister mAftTrackLister;

    public AftTrackLister getAftTrackLister() {
        return mAftTrackLister;
    }

    public void setAftTrackLister(AftTrackLister mAftTrackLister) {
        this.mAftTrackLister = mAftTrackLister;
    }

    /**
     * Receives an event id with its details map. An implementation must be set before the editor
     * can be launched.
     */
    public interface AftTrackLister {
        void track(String eventId, HashMap<String, Object> eventInfo);
    }

    private DeepEditLister mDeepEditLister;

    public DeepEditLister getDeepEditLister() {
        return mDeepEditLister;
    }

    public void setDeepEditLister(DeepEditLister mDeepEditLister) {
        this.mDeepEditLister = mDeepEditLister;
    }

    private ISimpleEditListener mSimpleEditListener;

    public void setSimpleEditListener(ISimpleEditListener simpleEditListener) {
        this.mSimpleEditListener = simpleEditListener;
    }

    //缓存尾片路径 key是模版id value是尾片的路径
    private final Map<String, String> mEndClipMap = new HashMap<>();

    //存储
    public void setTemplateClipMap(String id, String endClipPath) {
        // A second put for the same template id replaces the earlier path.
        mEndClipMap.put(id, endClipPath);
    }

    public String getEndClipPathByTempId(String templateId) {
        // Returns null when no path has been cached for this id.
        return mEndClipMap.get(templateId);
    }

    public void removeCacheEndClipPath(String templateId) {
        mEndClipMap.remove(templateId);
    }

    public ISimpleEditListener getSimpleEditListener() {
        return mSimpleEditListener;
    }

    //是否添加了尾片
    private boolean hasEndClip = false;

    public boolean hasEndClip() {
        return hasEndClip;
    }

    /**
     * Changes how dealClipName labels the last clip.
     */
    public void setHasEndClip(boolean hasEndClip) {
        this.hasEndClip = hasEndClip;
    }

    /**
     * 生成分镜名称，有尾片时最后一个为片尾
     */
    public String dealClipName(int position, boolean end) {
        // With hasEndClip true and end true, the result is the end-clip label. Otherwise it is the
        // storyboard label plus a one-based index. Position 0 gives "分镜1", and position 4 gives
        // "分镜5", including when end is true but hasEndClip is false.
        return (hasEndClip && end) ? "片尾" : "分镜" + (position + 1);
    }

    /**
     * Callbacks for back navigation, post-edit handling, template handling and rename requests. An
     * implementation must be set before launching.
     */
    public interface DeepEditLister {
        void onBackPressHandler();

        void onAfterHandle(String itemId, String innerId);

        void onTemplateHandle(WeakReference<Activity> activityReference);

        void onRenameCallback(String name, IRenameCallback renameCallback);
    }

    public void jumpToSimpleEditor(WeakReference<Activity> activityReference, String templateId,
                                   String moduleId,
                                   ArrayList<TemplateClip> templateClips,
                                   ArrayList<String> covers, boolean isFinishing, String moduleCover,
                                   String endClipPath) {
        // All six prerequisites must be present. Null listeners or timeline, or a null or empty
        // user id or save path, end the call with no error and no launch.
        if (mTimeline == null || mAftTrackLister == null || mDeepEditLister == null || TextUtils.isEmpty(mUserId) || mSimpleEditListener == null || TextUtils.isEmpty(mSavePath)) {
            return;
        }
        // The activity may already have been collected or cleared from the weak reference. In that
        // case nothing is launched, and endClipPath is passed through as given rather than read
        // from the cache.
        Activity activity = activityReference.get();
        if (activity != null) {
            VideoEditorMainActivity.Companion.launch(activity, templateId, moduleId, templateClips, covers, isFinishing, moduleCover, endClipPath);
        }
    }

    boolean empty = false;
}
