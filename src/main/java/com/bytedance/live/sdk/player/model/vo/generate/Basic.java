/*
 * Holds the basic settings of one activity as plain mutable state: its name and status, time
 * values, image URLs and colors, many int switches, a few lists and one nested RiskWarningSetting.
 * Every field has a setter that stores the given value or reference unchanged and a getter that
 * returns it. Nothing is computed, validated or converted between fields. Status is meant to be
 * read against the four STATUS constants declared at the top. Fields left unset keep Java defaults
 * of 0, false or null, except six strings that start as the empty string.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.List;

/**
 * No constructor is declared, so objects are made with the implicit no-argument constructor and
 * filled in field by field through the setters; there is no single call that sets related values
 * together.
 */
public class Basic {
    /**
     * 直播中
     */
    public static final int STATUS_LIVE = 1;
    /**
     * 预约直播、待开播
     */
    public static final int STATUS_FORESHOW = 2;
    /**
     * 回看
     */
    public static final int STATUS_PLAYBACK = 3;
    /**
     * 直播结束
     */
    public static final int STATUS_END = 4;

    /**
     * Name, CoverImageUrl, MobileBackImage, PreviewVideoUrl, WatermarkImageUrl and ColorThemeIndex
     * start as the empty string, so their getters return a non-null string until a setter is
     * handed null; every other String field starts as null.
     */
    private String Name = "";
    private long LiveTime;
    private String CoverImageUrl = "";
    /**
     * PcBackImageUrl has no initializer, unlike MobileBackImage, so getPcBackImageUrl returns null
     * on an object where it was never set while getMobileBackImage returns the empty string.
     */
    private String PcBackImageUrl;
    private String MobileBackImage = "";
    /**
     * Status defaults to 0, which equals none of STATUS_LIVE (1), STATUS_FORESHOW (2),
     * STATUS_PLAYBACK (3) or STATUS_END (4), so an object whose status was never set matches none
     * of them.
     */
    private int Status;
    /**
     * The Is...Enable and similar switch fields are ints, not booleans; this class attaches no
     * meaning to any value and checks no range, so any int set is kept as given.
     */
    private int IsPcBackImageEnable;
    private int IsPeopleCountEnable;
    private String PreviewVideoUrl = "";
    /**
     * Vid, like HeaderImageUrl and ThumbUpUrl, is a String with no initializer and so is null
     * until set.
     */
    private String Vid;
    private String HeaderImageUrl;
    private String WatermarkImageUrl = "";
    private int IsThumbUpEnable;
    private String ThumbUpUrl;
    private String ByteAppRoomId;
    private String ShareIconUrl;
    private int IsCommentTranslateEnable;
    private String Announcement;
    private int IsAnnouncementEnable;
    private String BackgroundColor;
    private String InteractionColor;
    private int IsMobileBackImageEnable;
    private String FontColor;
    private String ColorThemeIndex = "";
    private int IsPCHeaderImageEnable;
    private String PCHeaderImageUrl;
    /**
     * Countdown and IsCountdownEnable are independent fields: setting one never changes the other,
     * so keeping them consistent is up to the caller.
     */
    private int Countdown;
    private int IsCountdownEnable;
    private int IsPageLimitEnable;
    private String PageLimitType;
    private int IsLanguageEnable;
    /**
     * LanguageType holds a list of Integer codes; the setter keeps the caller's list reference, so
     * later changes to that list show through getLanguageType.
     */
    private List<Integer> LanguageType;
    /**
     * ReplayUrl and the Replays list are separate fields; neither is derived from or updated with
     * the other.
     */
    private String ReplayUrl;
    private List<Replay> Replays;
    private int IsFeedbackEnable;
    private String FeedbackMessage;
    private int IsHeaderImageEnable;
    private int IsPlayerTopEnable;
    /**
     * CurrentTime and LivingStartTime are longs like LiveTime; this class applies no unit or
     * conversion and does not compare them.
     */
    private long CurrentTime;
    private long LivingStartTime;
    /**
     * IsGenerateReplay and IsFrontierPollingEnable are the only boolean fields here, defaulting to
     * false; their getters are named getIs... rather than is..., so bean-style tools see
     * properties named isGenerateReplay and isFrontierPollingEnable.
     */
    private boolean IsGenerateReplay;
    private int IsPreviewPromptEnable;
    private String PreviewPrompt;
    private boolean IsFrontierPollingEnable;
    /**
     * ChatPermission is a list of ints while WatchPermission and AccountPermission are single
     * ints; the list is stored by reference and is null until set.
     */
    private List<Integer> ChatPermission;
    private int WatchPermission;
    private int AccountPermission;
    private int IsReservationEnable;
    private int WatermarkPosition;
    private int CanShare;
    private int IsReplayBulletChat;
    private String PresenterChatColor;
    private int IsLiveBulletChat;
    private int IsBackgroundBlur;
    private int IsGiftRewardEnable;
    private int IsRankListEnable;
    private String RankListName;
    /**
     * RankListCount is a plain int with no lower or upper bound enforced here; zero or a negative
     * count is stored as given.
     */
    private int RankListCount;
    private String PropUnit;
    private int SmsLanguage;
    private String MobileChatBackgroundColor;
    private String PcBackImageColor;
    private String MobileBackgroundColor;
    /**
     * ConfigVersion is only stored; nothing here increments it or compares an old value with a new
     * one.
     */
    private int ConfigVersion;
    private int CanInvite;
    /**
     * RiskWarningSetting is the only field of a nested settings type in this class; it is null
     * until set and shared by reference with whoever set it.
     */
    private RiskWarningSetting RiskWarningSetting;
    private int IsColorSync;
    /**
     * InviteListEnable, InviteContent and InviteShowPeople are stored separately from CanInvite;
     * none of them is derived from another.
     */
    private int InviteListEnable;
    private String InviteContent;
    private int InviteShowPeople;
    private int IsPlayPageWatermarkEnable;
    private int IsTipOffCommentEnable;
    private String ShowReplayName;
    private String ShowLineName;

    /**
     * Passing null here replaces the empty-string default, after which getName returns null.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return this.Name;
    }

    public void setLiveTime(long LiveTime) {
        this.LiveTime = LiveTime;
    }

    public long getLiveTime() {
        return this.LiveTime;
    }

    public void setCoverImageUrl(String CoverImageUrl) {
        this.CoverImageUrl = CoverImageUrl;
    }

    public String getCoverImageUrl() {
        return this.CoverImageUrl;
    }

    public void setPcBackImageUrl(String PcBackImageUrl) {
        this.PcBackImageUrl = PcBackImageUrl;
    }

    public String getPcBackImageUrl() {
        return this.PcBackImageUrl;
    }

    /**
     * Unlike PcBackImageUrl, this field starts as the empty string, so passing null here is the
     * only way getMobileBackImage can return null.
     */
    public void setMobileBackImage(String MobileBackImage) {
        this.MobileBackImage = MobileBackImage;
    }

    public String getMobileBackImage() {
        return this.MobileBackImage;
    }

    /**
     * The value is not checked against the STATUS constants; setStatus(5), for example, is stored
     * and getStatus then returns 5.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setIsPcBackImageEnable(int IsPcBackImageEnable) {
        this.IsPcBackImageEnable = IsPcBackImageEnable;
    }

    public int getIsPcBackImageEnable() {
        return this.IsPcBackImageEnable;
    }

    public void setIsPeopleCountEnable(int IsPeopleCountEnable) {
        this.IsPeopleCountEnable = IsPeopleCountEnable;
    }

    public int getIsPeopleCountEnable() {
        return this.IsPeopleCountEnable;
    }

    public void setPreviewVideoUrl(String PreviewVideoUrl) {
        this.PreviewVideoUrl = PreviewVideoUrl;
    }

    public String getPreviewVideoUrl() {
        return this.PreviewVideoUrl;
    }

    public void setVid(String Vid) {
        this.Vid = Vid;
    }

    public String getVid() {
        return this.Vid;
    }

    public void setHeaderImageUrl(String HeaderImageUrl) {
        this.HeaderImageUrl = HeaderImageUrl;
    }

    public String getHeaderImageUrl() {
        return this.HeaderImageUrl;
    }

    public void setWatermarkImageUrl(String WatermarkImageUrl) {
        this.WatermarkImageUrl = WatermarkImageUrl;
    }

    public String getWatermarkImageUrl() {
        return this.WatermarkImageUrl;
    }

    public void setIsThumbUpEnable(int IsThumbUpEnable) {
        this.IsThumbUpEnable = IsThumbUpEnable;
    }

    public int getIsThumbUpEnable() {
        return this.IsThumbUpEnable;
    }

    public void setThumbUpUrl(String ThumbUpUrl) {
        this.ThumbUpUrl = ThumbUpUrl;
    }

    public String getThumbUpUrl() {
        return this.ThumbUpUrl;
    }

    public void setByteAppRoomId(String ByteAppRoomId) {
        this.ByteAppRoomId = ByteAppRoomId;
    }

    public String getByteAppRoomId() {
        return this.ByteAppRoomId;
    }

    public void setShareIconUrl(String ShareIconUrl) {
        this.ShareIconUrl = ShareIconUrl;
    }

    public String getShareIconUrl() {
        return this.ShareIconUrl;
    }

    public void setIsCommentTranslateEnable(int IsCommentTranslateEnable) {
        this.IsCommentTranslateEnable = IsCommentTranslateEnable;
    }

    public int getIsCommentTranslateEnable() {
        return this.IsCommentTranslateEnable;
    }

    public void setAnnouncement(String Announcement) {
        this.Announcement = Announcement;
    }

    public String getAnnouncement() {
        return this.Announcement;
    }

    public void setIsAnnouncementEnable(int IsAnnouncementEnable) {
        this.IsAnnouncementEnable = IsAnnouncementEnable;
    }

    public int getIsAnnouncementEnable() {
        return this.IsAnnouncementEnable;
    }

    public void setBackgroundColor(String BackgroundColor) {
        this.BackgroundColor = BackgroundColor;
    }

    public String getBackgroundColor() {
        return this.BackgroundColor;
    }

    public void setInteractionColor(String InteractionColor) {
        this.InteractionColor = InteractionColor;
    }

    public String getInteractionColor() {
        return this.InteractionColor;
    }

    public void setIsMobileBackImageEnable(int IsMobileBackImageEnable) {
        this.IsMobileBackImageEnable = IsMobileBackImageEnable;
    }

    public int getIsMobileBackImageEnable() {
        return this.IsMobileBackImageEnable;
    }

    public void setFontColor(String FontColor) {
        this.FontColor = FontColor;
    }

    public String getFontColor() {
        return this.FontColor;
    }

    /**
     * ColorThemeIndex is a String, not an int, and starts as the empty string; no parsing or range
     * check happens here.
     */
    public void setColorThemeIndex(String ColorThemeIndex) {
        this.ColorThemeIndex = ColorThemeIndex;
    }

    public String getColorThemeIndex() {
        return this.ColorThemeIndex;
    }

    public void setIsPCHeaderImageEnable(int IsPCHeaderImageEnable) {
        this.IsPCHeaderImageEnable = IsPCHeaderImageEnable;
    }

    public int getIsPCHeaderImageEnable() {
        return this.IsPCHeaderImageEnable;
    }

    public void setPCHeaderImageUrl(String PCHeaderImageUrl) {
        this.PCHeaderImageUrl = PCHeaderImageUrl;
    }

    public String getPCHeaderImageUrl() {
        return this.PCHeaderImageUrl;
    }

    public void setCountdown(int Countdown) {
        this.Countdown = Countdown;
    }

    public int getCountdown() {
        return this.Countdown;
    }

    public void setIsCountdownEnable(int IsCountdownEnable) {
        this.IsCountdownEnable = IsCountdownEnable;
    }

    public int getIsCountdownEnable() {
        return this.IsCountdownEnable;
    }

    public void setIsPageLimitEnable(int IsPageLimitEnable) {
        this.IsPageLimitEnable = IsPageLimitEnable;
    }

    public int getIsPageLimitEnable() {
        return this.IsPageLimitEnable;
    }

    public void setPageLimitType(String PageLimitType) {
        this.PageLimitType = PageLimitType;
    }

    public String getPageLimitType() {
        return this.PageLimitType;
    }

    public void setIsLanguageEnable(int IsLanguageEnable) {
        this.IsLanguageEnable = IsLanguageEnable;
    }

    public int getIsLanguageEnable() {
        return this.IsLanguageEnable;
    }

    /**
     * Stores the list itself, not a copy, and accepts null.
     */
    public void setLanguageType(List<Integer> LanguageType) {
        this.LanguageType = LanguageType;
    }

    public List<Integer> getLanguageType() {
        return this.LanguageType;
    }

    public void setReplayUrl(String ReplayUrl) {
        this.ReplayUrl = ReplayUrl;
    }

    public String getReplayUrl() {
        return this.ReplayUrl;
    }

    public void setIsFeedbackEnable(int IsFeedbackEnable) {
        this.IsFeedbackEnable = IsFeedbackEnable;
    }

    public int getIsFeedbackEnable() {
        return this.IsFeedbackEnable;
    }

    public void setFeedbackMessage(String FeedbackMessage) {
        this.FeedbackMessage = FeedbackMessage;
    }

    public String getFeedbackMessage() {
        return this.FeedbackMessage;
    }

    /**
     * Returns the stored list reference, or null when setReplays was never called; changes made
     * through the returned list alter this object's replays.
     */
    public List<Replay> getReplays() {
        return Replays;
    }

    /**
     * The parameter name differs from the field only in its first letter, which is why the
     * assignment needs no this; renaming it to Replays would turn the line into a self-assignment
     * and leave the field unchanged.
     */
    public void setReplays(List<Replay> replays) {
        Replays = replays;
    }

    public void setIsHeaderImageEnable(int IsHeaderImageEnable) {
        this.IsHeaderImageEnable = IsHeaderImageEnable;
    }

    public int getIsHeaderImageEnable() {
        return this.IsHeaderImageEnable;
    }

    public void setIsPlayerTopEnable(int IsPlayerTopEnable) {
        this.IsPlayerTopEnable = IsPlayerTopEnable;
    }

    public int getIsPlayerTopEnable() {
        return this.IsPlayerTopEnable;
    }

    public void setCurrentTime(long CurrentTime) {
        this.CurrentTime = CurrentTime;
    }

    public long getCurrentTime() {
        return this.CurrentTime;
    }

    public void setLivingStartTime(long LivingStartTime) {
        this.LivingStartTime = LivingStartTime;
    }

    public long getLivingStartTime() {
        return this.LivingStartTime;
    }

    public void setIsGenerateReplay(boolean IsGenerateReplay) {
        this.IsGenerateReplay = IsGenerateReplay;
    }

    /**
     * Returns false until setIsGenerateReplay(true) is called, since the field is a primitive
     * boolean.
     */
    public boolean getIsGenerateReplay() {
        return this.IsGenerateReplay;
    }

    public void setIsPreviewPromptEnable(int IsPreviewPromptEnable) {
        this.IsPreviewPromptEnable = IsPreviewPromptEnable;
    }

    public int getIsPreviewPromptEnable() {
        return this.IsPreviewPromptEnable;
    }

    public void setPreviewPrompt(String PreviewPrompt) {
        this.PreviewPrompt = PreviewPrompt;
    }

    public String getPreviewPrompt() {
        return this.PreviewPrompt;
    }

    public void setIsFrontierPollingEnable(boolean IsFrontierPollingEnable) {
        this.IsFrontierPollingEnable = IsFrontierPollingEnable;
    }

    public boolean getIsFrontierPollingEnable() {
        return this.IsFrontierPollingEnable;
    }

    /**
     * Stores the caller's list directly; a later setChatPermission call replaces the whole
     * reference rather than merging entries.
     */
    public void setChatPermission(List<Integer> ChatPermission) {
        this.ChatPermission = ChatPermission;
    }

    public List<Integer> getChatPermission() {
        return this.ChatPermission;
    }

    /**
     * WatchPermission and AccountPermission are set independently of ChatPermission; none of the
     * three is checked against the others.
     */
    public void setWatchPermission(int WatchPermission) {
        this.WatchPermission = WatchPermission;
    }

    public int getWatchPermission() {
        return this.WatchPermission;
    }

    public void setAccountPermission(int AccountPermission) {
        this.AccountPermission = AccountPermission;
    }

    public int getAccountPermission() {
        return this.AccountPermission;
    }

    public void setIsReservationEnable(int IsReservationEnable) {
        this.IsReservationEnable = IsReservationEnable;
    }

    public int getIsReservationEnable() {
        return this.IsReservationEnable;
    }

    public void setWatermarkPosition(int WatermarkPosition) {
        this.WatermarkPosition = WatermarkPosition;
    }

    public int getWatermarkPosition() {
        return this.WatermarkPosition;
    }

    public void setCanShare(int CanShare) {
        this.CanShare = CanShare;
    }

    public int getCanShare() {
        return this.CanShare;
    }

    public void setIsReplayBulletChat(int IsReplayBulletChat) {
        this.IsReplayBulletChat = IsReplayBulletChat;
    }

    public int getIsReplayBulletChat() {
        return this.IsReplayBulletChat;
    }

    public void setPresenterChatColor(String PresenterChatColor) {
        this.PresenterChatColor = PresenterChatColor;
    }

    public String getPresenterChatColor() {
        return this.PresenterChatColor;
    }

    public void setIsLiveBulletChat(int IsLiveBulletChat) {
        this.IsLiveBulletChat = IsLiveBulletChat;
    }

    public int getIsLiveBulletChat() {
        return this.IsLiveBulletChat;
    }

    public void setIsBackgroundBlur(int IsBackgroundBlur) {
        this.IsBackgroundBlur = IsBackgroundBlur;
    }

    public int getIsBackgroundBlur() {
        return this.IsBackgroundBlur;
    }

    public void setIsGiftRewardEnable(int IsGiftRewardEnable) {
        this.IsGiftRewardEnable = IsGiftRewardEnable;
    }

    public int getIsGiftRewardEnable() {
        return this.IsGiftRewardEnable;
    }

    public void setIsRankListEnable(int IsRankListEnable) {
        this.IsRankListEnable = IsRankListEnable;
    }

    public int getIsRankListEnable() {
        return this.IsRankListEnable;
    }

    public void setRankListName(String RankListName) {
        this.RankListName = RankListName;
    }

    public String getRankListName() {
        return this.RankListName;
    }

    public void setRankListCount(int RankListCount) {
        this.RankListCount = RankListCount;
    }

    public int getRankListCount() {
        return this.RankListCount;
    }

    public void setPropUnit(String PropUnit) {
        this.PropUnit = PropUnit;
    }

    public String getPropUnit() {
        return this.PropUnit;
    }

    public void setSmsLanguage(int SmsLanguage) {
        this.SmsLanguage = SmsLanguage;
    }

    public int getSmsLanguage() {
        return this.SmsLanguage;
    }

    public void setMobileChatBackgroundColor(String MobileChatBackgroundColor) {
        this.MobileChatBackgroundColor = MobileChatBackgroundColor;
    }

    public String getMobileChatBackgroundColor() {
        return this.MobileChatBackgroundColor;
    }

    public void setPcBackImageColor(String PcBackImageColor) {
        this.PcBackImageColor = PcBackImageColor;
    }

    public String getPcBackImageColor() {
        return this.PcBackImageColor;
    }

    public void setMobileBackgroundColor(String MobileBackgroundColor) {
        this.MobileBackgroundColor = MobileBackgroundColor;
    }

    public String getMobileBackgroundColor() {
        return this.MobileBackgroundColor;
    }

    /**
     * Accepts any int with no ordering check, so setting 2 after 5 leaves ConfigVersion at 2.
     */
    public void setConfigVersion(int ConfigVersion) {
        this.ConfigVersion = ConfigVersion;
    }

    public int getConfigVersion() {
        return this.ConfigVersion;
    }

    public void setCanInvite(int CanInvite) {
        this.CanInvite = CanInvite;
    }

    public int getCanInvite() {
        return this.CanInvite;
    }

    /**
     * Stores the given instance; later changes made to that object by the caller are seen through
     * getRiskWarningSetting.
     */
    public void setRiskWarningSetting(RiskWarningSetting RiskWarningSetting) {
        this.RiskWarningSetting = RiskWarningSetting;
    }

    public RiskWarningSetting getRiskWarningSetting() {
        return this.RiskWarningSetting;
    }

    public void setIsColorSync(int IsColorSync) {
        this.IsColorSync = IsColorSync;
    }

    public int getIsColorSync() {
        return this.IsColorSync;
    }

    public void setInviteListEnable(int InviteListEnable) {
        this.InviteListEnable = InviteListEnable;
    }

    public int getInviteListEnable() {
        return this.InviteListEnable;
    }

    public void setInviteContent(String InviteContent) {
        this.InviteContent = InviteContent;
    }

    public String getInviteContent() {
        return this.InviteContent;
    }

    public void setInviteShowPeople(int InviteShowPeople) {
        this.InviteShowPeople = InviteShowPeople;
    }

    public int getInviteShowPeople() {
        return this.InviteShowPeople;
    }

    public int getIsPlayPageWatermarkEnable() {
        return IsPlayPageWatermarkEnable;
    }

    /**
     * Same lowercase-parameter pattern as setReplays: the field is assigned without this because
     * the parameter name differs from it in case.
     */
    public void setIsPlayPageWatermarkEnable(int isPlayPageWatermarkEnable) {
        IsPlayPageWatermarkEnable = isPlayPageWatermarkEnable;
    }

    public void setIsTipOffCommentEnable(int IsTipOffCommentEnable) {
        this.IsTipOffCommentEnable = IsTipOffCommentEnable;
    }

    public int getIsTipOffCommentEnable() {
        return IsTipOffCommentEnable;
    }

    public String getShowReplayName() {
        return ShowReplayName;
    }

    /**
     * ShowReplayName has no initializer, so getShowReplayName returns null until this is called;
     * the assignment relies on the lowercase parameter as in setReplays.
     */
    public void setShowReplayName(String showReplayName) {
        ShowReplayName = showReplayName;
    }

    public String getShowLineName() {
        return ShowLineName;
    }

    /**
     * Like ShowReplayName, ShowLineName starts as null and is assigned through a parameter that
     * differs from the field only by case.
     */
    public void setShowLineName(String showLineName) {
        ShowLineName = showLineName;
    }

}
