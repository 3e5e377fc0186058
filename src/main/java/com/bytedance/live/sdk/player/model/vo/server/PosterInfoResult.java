/*
 * Holds the data for an activity poster or invite page: cover, title, sponsor, start time,
 * address, description, view link, invite settings and share flags. Unlike the other result
 * classes beside it, it does not extend BaseResult, so it carries no fields from that base. Each
 * setter stores its argument as given and each getter returns it, with no derived values.
 */
package com.bytedance.live.sdk.player.model.vo.server;

public class PosterInfoResult {

    /**
     * Id and ActivityId are separate long fields; nothing here ties one to the other, so each must
     * be set on its own.
     */
    private long Id;
    private String CoverImage;
    private String Title;
    private String Sponsor;
    /**
     * LiveStartTime is held as a long number while ModifyTime is held as text; no conversion
     * between the two happens in this class.
     */
    private long LiveStartTime;
    private String ActivityAddress;
    private String ActivityDesc;
    private int LiveType;
    private String ModifyTime;
    private long ActivityId;
    private String ViewUrl;
    /**
     * InviteListEnable, CanShare and CanInvite are int flags rather than booleans; any int is
     * accepted, and this class defines no meaning for particular values.
     */
    private int  InviteListEnable;
    private String InviteContent;
    /**
     * InviteShowPeople is stored as any int, with no range check.
     */
    private int InviteShowPeople;
    private int  CanShare;
    private int  CanInvite;
    /**
     * CustomAddress sits beside ActivityAddress and ViewUrl as a separate string; none of them is
     * derived from another.
     */
    private String CustomAddress;

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getId() {
        return Id;
    }

    public void setCanShare(int CanShare) {
        this.CanShare = CanShare;
    }

    public int getCanShare() {
        return CanShare;
    }

    public void setCanInvite(int CanInvite) {
        this.CanInvite = CanInvite;
    }

    public int getCanInvite() {
        return CanInvite;
    }

    public void setCoverImage(String CoverImage) {
        this.CoverImage = CoverImage;
    }

    public String getCoverImage() {
        return CoverImage;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setSponsor(String Sponsor) {
        this.Sponsor = Sponsor;
    }

    public String getSponsor() {
        return Sponsor;
    }

    public void setLiveStartTime(long LiveStartTime) {
        this.LiveStartTime = LiveStartTime;
    }

    public long getLiveStartTime() {
        return LiveStartTime;
    }

    public void setActivityAddress(String ActivityAddress) {
        this.ActivityAddress = ActivityAddress;
    }

    public String getActivityAddress() {
        return ActivityAddress;
    }

    public void setActivityDesc(String ActivityDesc) {
        this.ActivityDesc = ActivityDesc;
    }

    public String getActivityDesc() {
        return ActivityDesc;
    }

    public void setLiveType(int LiveType) {
        this.LiveType = LiveType;
    }

    public int getLiveType() {
        return LiveType;
    }

    public void setModifyTime(String ModifyTime) {
        this.ModifyTime = ModifyTime;
    }

    public String getModifyTime() {
        return ModifyTime;
    }

    public void setActivityId(long ActivityId) {
        this.ActivityId = ActivityId;
    }

    public long getActivityId() {
        return ActivityId;
    }

    public void setViewUrl(String ViewUrl) {
        this.ViewUrl = ViewUrl;
    }

    public String getViewUrl() {
        return ViewUrl;
    }

    public void setInviteListEnable(int InviteListEnable) {
        this.InviteListEnable = InviteListEnable;
    }

    public int getInviteListEnable() {
        return InviteListEnable;
    }

    public void setInviteContent(String InviteContent) {
        this.InviteContent = InviteContent;
    }

    public String getInviteContent() {
        return InviteContent;
    }

    public void setInviteShowPeople(int InviteShowPeople) {
        this.InviteShowPeople = InviteShowPeople;
    }

    public int getInviteShowPeople() {
        return InviteShowPeople;
    }

    public void setCustomAddress(String CustomAddress) {
        this.CustomAddress = CustomAddress;
    }

    public String getCustomAddress() {
        return CustomAddress;
    }

}
