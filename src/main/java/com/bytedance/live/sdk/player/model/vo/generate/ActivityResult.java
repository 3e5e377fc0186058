/*
 * Gathers the result for one activity: an id, a Basic settings object, a TTL, a list of pull
 * stream URLs, several nested config objects and a few int counts and switches. Each field has one
 * setter that stores the given value or reference unchanged and one getter that returns it. Nested
 * objects and the list are therefore shared with whoever set them. Unset fields keep Java
 * defaults: 0 for the ints and the long, and null for the objects and the list.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.List;

public class ActivityResult
{
    private long ActivityId;

    private Basic Basic;

    /**
     * TTL is a plain int; nothing here gives it a unit or rejects zero or negative values, so
     * setTTL(-1) is stored and returned as -1.
     */
    private int TTL;

    /**
     * Unlike the other nested parts this is a list, and it stays null until setPullStreamUrl is
     * called.
     */
    private List<PullStreamUrl> PullStreamUrl;

    private Menus Menus;

    private int VirtualPeopleCount;

    private CommentConfig CommentConfig;

    private ImageTextConfig ImageTextConfig;

    private EnvInfo EnvInfo;

    private ThumbUpConfig ThumbUpConfig;

    private MessageSwitch MessageSwitch;

    private CheckConcurrentUser CheckConcurrentUser;

    /**
     * EnterFormEnable and IsAudienceLinkEnabled are ints rather than booleans, and this class
     * gives no meaning to any particular value.
     */
    private int EnterFormEnable;

    private int IsAudienceLinkEnabled;

    public void setActivityId(long ActivityId) {
        this.ActivityId = ActivityId;
    }
    public long getActivityId() {
        return this.ActivityId;
    }

    public void setBasic(Basic Basic) {
        this.Basic = Basic;
    }
    public Basic getBasic() {
        return this.Basic;
    }

    public void setPullStreamUrl(List<PullStreamUrl> PullStreamUrl) {
        this.PullStreamUrl = PullStreamUrl;
    }
    public List<PullStreamUrl> getPullStreamUrl() {
        return this.PullStreamUrl;
    }

    public void setMenus(Menus Menus) {
        this.Menus = Menus;
    }
    public Menus getMenus() {
        return this.Menus;
    }

    public void setVirtualPeopleCount(int VirtualPeopleCount) {
        this.VirtualPeopleCount = VirtualPeopleCount;
    }
    public int getVirtualPeopleCount() {
        return this.VirtualPeopleCount;
    }

    public void setCommentConfig(CommentConfig CommentConfig) {
        this.CommentConfig = CommentConfig;
    }
    public CommentConfig getCommentConfig() {
        return this.CommentConfig;
    }

    public void setTTL(int TTL) {
        this.TTL = TTL;
    }
    public int getTTL() {
        return TTL;
    }

    public void setImageTextConfig(ImageTextConfig ImageTextConfig) {
        this.ImageTextConfig = ImageTextConfig;
    }
    public ImageTextConfig getImageTextConfig() {
        return this.ImageTextConfig;
    }

    public void setEnvInfo(EnvInfo EnvInfo) {
        this.EnvInfo = EnvInfo;
    }
    public EnvInfo getEnvInfo() {
        return this.EnvInfo;
    }

    public void setThumbUpConfig(ThumbUpConfig ThumbUpConfig) {
        this.ThumbUpConfig = ThumbUpConfig;
    }
    public ThumbUpConfig getThumbUpConfig() {
        return this.ThumbUpConfig;
    }

    public void setMessageSwitch(MessageSwitch MessageSwitch) {
        this.MessageSwitch = MessageSwitch;
    }
    public MessageSwitch getMessageSwitch() {
        return this.MessageSwitch;
    }

    public void setCheckConcurrentUser(CheckConcurrentUser CheckConcurrentUser) {
        this.CheckConcurrentUser = CheckConcurrentUser;
    }
    public CheckConcurrentUser getCheckConcurrentUser() {
        return this.CheckConcurrentUser;
    }

    public void setEnterFormEnable(int EnterFormEnable) {
        this.EnterFormEnable = EnterFormEnable;
    }
    public int getEnterFormEnable() {
        return this.EnterFormEnable;
    }

    public int getIsAudienceLinkEnabled() {
        return IsAudienceLinkEnabled;
    }

    /**
     * The parameter differs from the field only in its first letter, which is why the assignment
     * needs no this; naming the parameter IsAudienceLinkEnabled would make the line assign it to
     * itself and leave the field unchanged.
     */
    public void setIsAudienceLinkEnabled(int isAudienceLinkEnabled) {
        IsAudienceLinkEnabled = isAudienceLinkEnabled;
    }
}
