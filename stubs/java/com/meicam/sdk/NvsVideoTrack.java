// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import java.util.IdentityHashMap;
import java.util.Map;

/** Holds images and videos; a transition may follow each clip but the last. */
public class NvsVideoTrack extends NvsTrack<NvsVideoClip> {
    private final Map<NvsVideoClip, NvsVideoTransition> transitions = new IdentityHashMap<>();

    NvsVideoTrack(NvsTimeline timeline) {
        super(timeline);
    }

    @Override
    NvsVideoClip newClip(String filePath, NvsAVFileInfo info) {
        return new NvsVideoClip(this, filePath, info);
    }

    @Override
    boolean accepts(NvsAVFileInfo info) {
        return info.getAVFileType() != NvsAVFileInfo.AV_FILE_TYPE_AUDIO;
    }

    @Override
    public int getIndex() {
        return timeline.videoTracks.indexOf(this);
    }

    /** Moves the clip to another place in the order; the clips are then laid end to end again. */
    public boolean moveClip(int clipIndex, int destClipIndex) {
        if (clipIndex < 0 || clipIndex >= clips.size() || destClipIndex < 0 || destClipIndex >= clips.size()) {
            return false;
        }
        if (clipIndex == destClipIndex) {
            return true;
        }
        long start = clips.get(0).inPoint;
        clips.add(destClipIndex, clips.remove(clipIndex));
        for (NvsVideoClip clip : clips) {
            long length = clip.outPoint - clip.inPoint;
            clip.inPoint = start;
            clip.outPoint = start + length;
            start = clip.outPoint;
        }
        return true;
    }

    /**
     * Moves one clip to start at newInPoint, keeping its length; refused when it would overlap
     * another clip. The two flags' meaning is not known from the app's calls, so they are ignored.
     */
    public boolean moveClip(int clipIndex, long newInPoint, boolean flag1, boolean flag2) {
        NvsVideoClip clip = getClipByIndex(clipIndex);
        if (clip == null || newInPoint < 0) {
            return false;
        }
        long newOutPoint = newInPoint + (clip.outPoint - clip.inPoint);
        for (NvsVideoClip other : clips) {
            if (other != clip && other.inPoint < newOutPoint && newInPoint < other.outPoint) {
                return false;
            }
        }
        clips.remove(clip);
        clip.inPoint = newInPoint;
        clip.outPoint = newOutPoint;
        int index = 0;
        while (index < clips.size() && clips.get(index).inPoint < newInPoint) {
            index++;
        }
        clips.add(index, clip);
        return true;
    }

    /** An empty or null name removes the transition after that clip (and returns null). */
    public NvsVideoTransition setBuiltinTransition(int srcClipIndex, String transitionName) {
        return setTransition(srcClipIndex, NvsVideoTransition.TYPE_BUILTIN, transitionName);
    }

    /** Null unless the package is installed; an empty id removes the transition. */
    public NvsVideoTransition setPackagedTransition(int srcClipIndex, String packageId) {
        if (packageId != null && !packageId.isEmpty()
                && !timeline.context.getAssetPackageManager().isInstalled(packageId)) {
            return null;
        }
        return setTransition(srcClipIndex, NvsVideoTransition.TYPE_PACKAGE, packageId);
    }

    private NvsVideoTransition setTransition(int srcClipIndex, int type, String name) {
        if (srcClipIndex < 0 || srcClipIndex >= clips.size() - 1) {
            return null;
        }
        NvsVideoClip clip = clips.get(srcClipIndex);
        if (name == null || name.isEmpty()) {
            transitions.remove(clip);
            return null;
        }
        NvsVideoTransition transition = new NvsVideoTransition(type, name);
        transitions.put(clip, transition);
        return transition;
    }

    /** The transition after that clip, or null. */
    public NvsVideoTransition getTransitionBySourceClipIndex(int srcClipIndex) {
        if (srcClipIndex < 0 || srcClipIndex >= clips.size() - 1) {
            return null;
        }
        return transitions.get(clips.get(srcClipIndex));
    }

    @Override
    void clipRemoved(NvsVideoClip clip) {
        transitions.remove(clip);
    }

    @Override
    void clipSplit(NvsVideoClip first, NvsVideoClip second) {
        NvsVideoTransition after = transitions.remove(first);
        if (after != null) {
            transitions.put(second, after);
        }
    }
}
