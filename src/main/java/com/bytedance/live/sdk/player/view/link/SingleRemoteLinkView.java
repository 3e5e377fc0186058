/*
 * Shows one remote participant's tile in an audience co-hosting layout: a cover image, a container
 * for the remote video, a role and name tag, and mute and screen-share icons. A caller binds a
 * LayoutUser through updateByLayoutUser and sets the layout type through setLayoutType. While the
 * view is attached, it listens to the link manager for active-speaker and media-status events, and
 * to the language manager for new string tables. Users whose link version is below 1 take their
 * audio and video flags from an RTC media status, either cached or fetched from the manager. Newer
 * users take these flags from the StreamInfo that matches the bound stream type.
 */
package com.bytedance.live.sdk.player.view.link;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuSingleRemoteLinkViewBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.link.AudienceLinkEventListenerAdapter;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkEventListener;
import com.bytedance.live.sdk.player.logic.link.IAudienceLinkManager;
import com.bytedance.live.sdk.player.logic.link.vo.LinkUserMediaStatus;
import com.bytedance.live.sdk.player.model.vo.server.LayoutUser;
import com.bytedance.live.sdk.player.model.vo.server.LinkRegion;
import com.bytedance.live.sdk.player.model.vo.server.LinkUserInfo;
import com.bytedance.live.sdk.player.model.vo.server.StreamInfo;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

public class SingleRemoteLinkView extends FrameLayout implements LanguageManager.LanguageManagerListener {

    private TvuSingleRemoteLinkViewBinding binding;
    private LayoutUser layoutUser;
    /**
     * Compared with the bound user's id so that the viewer's own tile hides the video container
     * and gets the "me" suffix on its name.
     */
    private long selfUserId;
    /**
     * A value of 1 means full mode, which hides the tag row; 2 means multi mode, which allows the
     * active-speaker border; any other value enables neither.
     */
    private int layoutType;
    private Properties properties;
    /**
     * Media status cached for old-version users; it is cleared on every rebind so that
     * updateByLinkUserMediaStatus fetches it again from the manager.
     */
    private LinkUserMediaStatus linkUserMediaStatus;
    private IAudienceLinkManager audienceLinkManager;
    private LanguageManager languageManager;
    /**
     * Stream type last passed to setRemoteRenderView; null means none has been set yet, and it is
     * reset when a user with a different id is bound.
     */
    private Integer curStreamType;

    private Handler mainHandler;
    /**
     * Reposted on each active-speaker event, so the border stays visible until 1000 ms after the
     * most recent event for this user.
     */
    private Runnable hideBorderRunnable;



    /**
     * Registered only between onAttachedToWindow and onDetachedFromWindow.
     */
    private final IAudienceLinkEventListener audienceLinkEventListener = new AudienceLinkEventListenerAdapter() {
        @Override
        public void onLinkActiveUserChanged(String userId) {
            triggerActiveBorder(userId);
        }

        @Override
        public void onLinkUserMediaStatusChanged(LinkUserMediaStatus linkUserMediaStatus) {
            // Events without a stream type, and events that arrive before any user is bound, are
            // ignored.
            if (linkUserMediaStatus.getStreamType() == null || layoutUser == null) {
                return;
            }
            // Only events for the bound user id (compared as strings) and the same stream type
            // apply to this tile.
            if (StringUtils.equals(linkUserMediaStatus.getUserId(), String.valueOf(layoutUser.getUserId()))
                    && (layoutUser.getStreamType() == linkUserMediaStatus.getStreamType())) {
                LinkUserInfo linkUserInfo = layoutUser.getUserInfo();
                boolean isOldVersionUser = linkUserInfo.getLinkVersion() < 1;
                // Old users apply only RTC statuses, and new users apply only non-RTC statuses;
                // the two mismatched cases enter this branch and are dropped by the inner check.
                if (isOldVersionUser || linkUserMediaStatus.isFromRTC()) {
                    if (isOldVersionUser && linkUserMediaStatus.isFromRTC()){
                        // Non-null flags are merged into the cached status so that a partial
                        // event, such as audio only, keeps the earlier video flag; with no cache,
                        // the event object itself becomes the cache.
                        if (SingleRemoteLinkView.this.linkUserMediaStatus != null) {
                            if (linkUserMediaStatus.getEnableAudio() != null) {
                                SingleRemoteLinkView.this.linkUserMediaStatus.setEnableAudio(linkUserMediaStatus.getEnableAudio());
                            }
                            if (linkUserMediaStatus.getEnableVideo() != null) {
                                SingleRemoteLinkView.this.linkUserMediaStatus.setEnableVideo(linkUserMediaStatus.getEnableVideo());
                            }
                        } else {
                            SingleRemoteLinkView.this.linkUserMediaStatus = linkUserMediaStatus;
                        }
                        updateByLinkUserMediaStatus();
                    }
                } else {
                    // Patches the matched StreamInfo in place, so the updateTag call below and
                    // later rebinds read the new audio and video flags.
                    StreamInfo matchedStreamInfo = linkUserInfo.findMatchedStreamInfo(layoutUser.getStreamType());
                    if (linkUserMediaStatus.getEnableAudio() != null) {
                        matchedStreamInfo.setEnableAudio(linkUserMediaStatus.getEnableAudio());
                    }
                    if (linkUserMediaStatus.getEnableVideo() != null) {
                        matchedStreamInfo.setEnableVideo(linkUserMediaStatus.getEnableVideo());
                    }
                    binding.linkTextureViewContainer.setVisibility(matchedStreamInfo.isEnableVideo() ? View.VISIBLE : View.GONE);
                    updateTag();
                }
            }
        }
    };

    public SingleRemoteLinkView(Context context) {
        super(context);
        init();
    }

    public SingleRemoteLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleRemoteLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // Reads the managers and the local user id once, from the server held by
        // AbstractRoomServer.Holder when the view is constructed.
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        audienceLinkManager = server.getAudienceLinkManager();
        languageManager = server.getLanguageManager();
        properties = server.getLanguageManager().getCurProperties();
        ServiceApi serviceApi = server.getServiceApi();
        selfUserId = serviceApi.getUserId();
        mainHandler = new Handler(Looper.getMainLooper());
        // The lambda reads binding only when it runs, so it can be created before initView
        // inflates the layout.
        hideBorderRunnable = () -> binding.linkActiveUserBorder.setVisibility(GONE);
    }

    private void initView() {
        // Inflates the layout and attaches it to this FrameLayout, so the binding's views are this
        // view's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tvu_single_remote_link_view, this, true);
    }

    /**
     * Ids are compared as strings. Example: rebinding user 42 from camera to screen keeps
     * curStreamType, and setRenderViewByStreamType then sees a different type; binding user 43
     * clears curStreamType, which forces a new render view.
     */
    public void updateByLayoutUser(LayoutUser layoutUser) {
        if (this.layoutUser != null
                && !String.valueOf(this.layoutUser.getUserId()).equals(String.valueOf(layoutUser.getUserId()))) {
            curStreamType = null;
        }
        this.layoutUser = layoutUser;
        // Drops the previous binding's cached status so the old-user path starts from the
        // manager's current value.
        linkUserMediaStatus = null;
        LinkUserInfo linkUserInfo = layoutUser.getUserInfo();
        LinkRegion region = layoutUser.getRegion();
        UIUtil.loadImage(binding.linkUserBgImg, region.getUserCoverImage());
        if (isOldLinkUser()) {
            updateByLinkUserMediaStatus();
        } else {
            StreamInfo streamInfo = linkUserInfo.findMatchedStreamInfo(layoutUser.getStreamType());
            binding.linkTextureViewContainer.setVisibility(streamInfo.isEnableVideo() ? View.VISIBLE : View.GONE);
        }
        // Runs after the visibility step, so the viewer's own tile ends with its video container
        // hidden.
        setRenderViewByStreamType();
        updateTag();
    }

    /**
     * In full mode, the whole tag container is hidden and nothing else is refreshed. Host takes
     * precedence over presenter for the role label. For the viewer's own tile the name becomes,
     * for example, "Alice(me)".
     */
    private void updateTag() {
        binding.linkTagContainer.setVisibility(isFullMode() ? GONE : VISIBLE);
        if (isFullMode()) {
            return;
        }
        LinkUserInfo userInfo = layoutUser.getUserInfo();
        if (userInfo.resolveIsHost() || userInfo.isPresenter()) {
            binding.linkTagTv.setVisibility(VISIBLE);
            if (userInfo.resolveIsHost()) {
                String host = properties.getProperty("host");
                binding.linkTagTv.setText(host);
            } else {
                binding.linkTagTv.setText(properties.getProperty("lecturer"));
            }
        } else {
            binding.linkTagTv.setVisibility(GONE);
        }
        String nickname = userInfo.getNickname();
        if (selfUserId == userInfo.getUserId()) {
            nickname = String.format("%s(%s)", nickname, properties.getProperty("me"));
        }
        // For old users this also refreshes the video container's visibility, not just the
        // microphone icon.
        if (isOldLinkUser()) {
            updateByLinkUserMediaStatus();
        } else {
            StreamInfo streamInfo = userInfo.findMatchedStreamInfo(layoutUser.getStreamType());
            binding.linkMicrophoneIcon.setVisibility(streamInfo.isEnableAudio() ? GONE : VISIBLE);
        }
        // Screen-share tiles always hide the microphone icon, and they wrap the name, including
        // any "me" suffix, in the xxx_is_share_screen format string.
        if (layoutUser.getStreamType() == LayoutUser.STREAM_TYPE_SCREEN) {
            binding.linkMicrophoneIcon.setVisibility(GONE);
            binding.linkShareScreenIcon.setVisibility(VISIBLE);
            nickname = String.format(properties.getProperty("xxx_is_share_screen"), nickname);
        } else {
            binding.linkShareScreenIcon.setVisibility(GONE);
        }
        binding.linkUserNameText.setText(nickname);
    }

    /**
     * If there is no cached status and the manager has none either, the tile shows no video and a
     * muted microphone. A null flag leaves its view unchanged.
     */
    private void updateByLinkUserMediaStatus() {
        if (linkUserMediaStatus == null) {
            linkUserMediaStatus = audienceLinkManager.getLinkUserRTCMediaStatus(String.valueOf(layoutUser.getUserId()), layoutUser.getStreamType());
        }
        if (linkUserMediaStatus == null) {
            binding.linkTextureViewContainer.setVisibility(GONE);
            binding.linkMicrophoneIcon.setVisibility(VISIBLE);
        } else {
            if (linkUserMediaStatus.getEnableVideo() != null) {
                binding.linkTextureViewContainer.setVisibility(linkUserMediaStatus.getEnableVideo() ? VISIBLE : GONE);
            }
            if (linkUserMediaStatus.getEnableAudio() != null) {
                binding.linkMicrophoneIcon.setVisibility(linkUserMediaStatus.getEnableAudio() ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Applies only to camera tiles in multi mode whose user id matches the active user. Example:
     * events at 0 ms and 600 ms hide the border at 1600 ms.
     */
    private void triggerActiveBorder(String userId) {
        if (layoutUser == null) {
            return;
        }
        if (layoutUser.getStreamType() != LayoutUser.STREAM_TYPE_CAMERA) {
            return;
        }
        if (!isMultiMode()) {
            return;
        }
        if (!String.valueOf(layoutUser.getUserId()).equals(userId)) {
            return;
        }
        binding.linkActiveUserBorder.setVisibility(VISIBLE);
        mainHandler.removeCallbacks(hideBorderRunnable);
        mainHandler.postDelayed(hideBorderRunnable, 1000);
    }

    private void setRenderViewByStreamType() {
        // The viewer's own tile never gets a remote render view.
        if (selfUserId == layoutUser.getUserId()) {
            binding.linkTextureViewContainer.setVisibility(GONE);
        } else {
            // Only a change of stream type or user leads to a new setRemoteRenderView call. Binding
            // the same user again with the same type keeps the earlier render view.
            if(curStreamType == null || curStreamType != layoutUser.getStreamType()) {
                curStreamType = layoutUser.getStreamType();
                // Hands the container to the link manager together with the region's render mode,
                // so the manager draws the remote stream into it.
                audienceLinkManager.setRemoteRenderView(String.valueOf(layoutUser.getUserId()), layoutUser.getStreamType(), layoutUser.getRegion().getRenderMode(), binding.linkTextureViewContainer);
            }

        }
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    private boolean isMultiMode() {
        return this.layoutType == 2;
    }

    private boolean isFullMode() {
        return this.layoutType == 1;
    }

    /**
     * Expects a user to be bound, because it reads layoutUser directly.
     */
    private boolean isOldLinkUser() {
        LinkUserInfo linkUserInfo = layoutUser.getUserInfo();
        return linkUserInfo.getLinkVersion() < 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are tied to the attached lifetime so that a detached tile stops receiving
        // events.
        languageManager.addListener(this);
        audienceLinkManager.addListener(audienceLinkEventListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        languageManager.removeListener(this);
        audienceLinkManager.removeListener(audienceLinkEventListener);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int langIdx, Properties properties) {
        // The new table is stored first so that updateTag reads the new strings; the refresh is
        // skipped when no user is bound, because updateTag reads layoutUser.
        this.properties = properties;
        if (layoutUser != null) {
            updateTag();
        }
    }
}
