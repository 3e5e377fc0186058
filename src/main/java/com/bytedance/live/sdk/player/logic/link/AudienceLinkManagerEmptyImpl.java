/*
 * Provides a no-op IAudienceLinkManager: each command and listener method does nothing and each
 * query returns a fixed neutral answer, so callers can hold a manager without null checks when
 * linking is not in use.
 */
package com.bytedance.live.sdk.player.logic.link;

import android.widget.FrameLayout;

import com.bytedance.live.sdk.player.logic.link.vo.LinkUserMediaStatus;

public class AudienceLinkManagerEmptyImpl implements IAudienceLinkManager {
    @Override
    public void manualStartLink(boolean autoPublishAudio, boolean autoPublishVideo) {

    }

    @Override
    public void setLocalRenderView(FrameLayout container) {

    }

    @Override
    public void setRemoteRenderView(String uid, int StreamType, int renderMode, FrameLayout container) {

    }

    @Override
    public void flopCamera() {

    }

    @Override
    public void enableRTCAudioPush(boolean enable) {

    }

    @Override
    public void enableRTCVideoPush(boolean enable) {

    }

    @Override
    public void manualUnLink() {

    }

    @Override
    public AudienceLinkState getCurAudienceLinkState() {
        // Reports UNKNOWN, the same state a new AudienceLinkStateMachine starts in.
        return AudienceLinkState.UNKNOWN;
    }

    @Override
    public LinkUserMediaStatus getLinkUserRTCMediaStatus(String uid, int streamType) {
        // Returns null for any uid and stream type, so callers must handle a missing status.
        return null;
    }

    @Override
    public boolean isLocalVideoPublish() {
        return false;
    }

    @Override
    public boolean isLocalAudioPublish() {
        return false;
    }

    @Override
    public void destroy() {

    }

    /**
     * The listener is not stored, so no link event is ever delivered through this implementation.
     */
    @Override
    public void addListener(IAudienceLinkEventListener listener) {

    }

    @Override
    public void removeListener(IAudienceLinkEventListener listener) {

    }

    @Override
    public void clearListeners() {

    }
}
