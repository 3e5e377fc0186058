package com.galrarel.meishe.engine.editor;

import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Holds the streaming context and the timeline being edited, and runs the engine jobs on them:
 * stopping, compiling with custom settings, thumbnails of the main track, template footages.
 */
public class EditorController {

    /** Footage type of the engine's template footages that carry audio only. */
    private static final int TEMPLATE_FOOTAGE_TYPE_AUDIO = 3;
    private static final int VIDEO_CLIP_TYPE_IMAGE = 1;
    private static final EditorController INSTANCE = new EditorController();

    private NvsStreamingContext mStreamingContext;
    private NvsTimeline mNvsTimeline;

    private EditorController() {
    }

    public static EditorController getInstance() {
        return INSTANCE;
    }

    public NvsStreamingContext getStreamingContext() {
        if (mStreamingContext == null) {
            mStreamingContext = NvsStreamingContext.getInstance();
        }
        return mStreamingContext;
    }

    public void resetStreamingContext(NvsStreamingContext streamingContext) {
        mStreamingContext = streamingContext;
    }

    public NvsTimeline getNvsTimeline() {
        return mNvsTimeline;
    }

    public void setNvsTimeline(NvsTimeline timeline) {
        mNvsTimeline = timeline;
    }

    public void stop() {
        NvsStreamingContext context = getStreamingContext();
        if (context != null) {
            context.stop();
        }
    }

    /** Resizes the edited timeline's video; false when there is none. */
    public boolean changeVideoSize(int width, int height) {
        return mNvsTimeline != null && mNvsTimeline.changeVideoSize(width, height);
    }

    public void clearCompileConfigurations() {
        NvsStreamingContext context = getStreamingContext();
        if (context != null) {
            context.setCompileConfigurations(null);
        }
    }

    /**
     * Compiles the whole timeline into path with the given flags, resolution grade, custom video
     * height and compile configurations; the callbacks get progress and the end. Answers whether
     * the compile started.
     */
    public boolean compileTimeLineCustom(int flags, NvsTimeline timeline, String path, int videoResolutionGrade,
                                         int customHeight, Hashtable<String, Object> configurations,
                                         NvsStreamingContext.CompileCallback compileCallback,
                                         NvsStreamingContext.CompileCallback2 compileCallback2) {
        NvsStreamingContext context = getStreamingContext();
        if (context == null || timeline == null) {
            return false;
        }
        context.setCompileCallback(compileCallback);
        context.setCompileCallback2(compileCallback2);
        context.setCustomCompileVideoHeight(customHeight);
        context.setCompileConfigurations(configurations);
        return context.compileTimeline(timeline, 0, timeline.getDuration(), path, videoResolutionGrade, 0, flags);
    }

    /** One thumbnail sequence per clip of the timeline's main video track, in timeline order. */
    public ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> getThumbnailSequence2(NvsTimeline timeline) {
        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> list = new ArrayList<>();
        if (timeline == null || timeline.videoTrackCount() == 0) {
            return list;
        }
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        for (int i = 0; i < track.getClipCount(); i++) {
            NvsVideoClip clip = track.getClipByIndex(i);
            NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc desc = new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
            desc.inPoint = clip.getInPoint();
            desc.outPoint = clip.getOutPoint();
            desc.trimIn = clip.getTrimIn();
            desc.trimOut = clip.getTrimOut();
            desc.mediaFilePath = clip.getFilePath();
            desc.stillImageHint = clip.getVideoType() == VIDEO_CLIP_TYPE_IMAGE;
            list.add(desc);
        }
        return list;
    }

    /** The footages of an installed template that take video or images (audio ones left out). */
    public List<NvsAssetPackageManager.NvsTemplateFootageDesc> getTemplateFootageDescVideo(String templateId) {
        List<NvsAssetPackageManager.NvsTemplateFootageDesc> result = new ArrayList<>();
        NvsStreamingContext context = getStreamingContext();
        if (context == null) {
            return result;
        }
        List<NvsAssetPackageManager.NvsTemplateFootageDesc> footages = context.getAssetPackageManager().getTemplateFootages(templateId);
        if (footages != null) {
            for (NvsAssetPackageManager.NvsTemplateFootageDesc desc : footages) {
                if (desc.type != TEMPLATE_FOOTAGE_TYPE_AUDIO) {
                    result.add(desc);
                }
            }
        }
        return result;
    }
}
