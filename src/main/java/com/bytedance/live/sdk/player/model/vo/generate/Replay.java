/*
 * Describes one replay media item as a mutable bean with plain getters and setters. equals rests
 * on Vid, CoverImage and Name, while hashCode uses Vid alone and toString shows only Url and Vid;
 * the remaining fields are carried but never compared or printed.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import com.bytedance.live.common.utils.StringUtils;

import java.util.Objects;

public class Replay {

    /**
     * MediaId is the only long field; SourceId, AccountId and the other ids are ints, capped at
     * 2147483647.
     */
    private long MediaId;
    private int MediaType;
    private String Name;
    private String Url;
    private int SourceType;
    private int SourceId;
    private int Duration;
    private int StartTime;
    private int EndTime;
    private int AccountId;
    private String Vid;
    private int ActivityMediaType;
    private int OnlineStatus;
    private int CreateTime;
    /**
     * CoverImage starts as a non-null String, unlike the other String fields, which start null, so
     * equals sees a set value even on a fresh object; setCoverImage can still replace it with
     * null.
     */
    private String CoverImage = "";
    private int MediaLibraryStatus;
    private int ReviewStatus;
    /**
     * MediaSize is an int, so any size above 2147483647 cannot be held.
     */
    private int MediaSize;
    private int MediaLibraryVideoId;
    private int PointNum;

    public void setMediaId(long MediaId) {
        this.MediaId = MediaId;
    }

    public long getMediaId() {
        return MediaId;
    }

    public void setMediaType(int MediaType) {
        this.MediaType = MediaType;
    }

    public int getMediaType() {
        return MediaType;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getUrl() {
        return Url;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceId(int SourceId) {
        this.SourceId = SourceId;
    }

    public int getSourceId() {
        return SourceId;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public int getDuration() {
        return Duration;
    }

    public void setStartTime(int StartTime) {
        this.StartTime = StartTime;
    }

    public int getStartTime() {
        return StartTime;
    }

    public void setEndTime(int EndTime) {
        this.EndTime = EndTime;
    }

    public int getEndTime() {
        return EndTime;
    }

    public void setAccountId(int AccountId) {
        this.AccountId = AccountId;
    }

    public int getAccountId() {
        return AccountId;
    }

    public void setVid(String Vid) {
        this.Vid = Vid;
    }

    public String getVid() {
        return Vid;
    }

    public void setActivityMediaType(int ActivityMediaType) {
        this.ActivityMediaType = ActivityMediaType;
    }

    public int getActivityMediaType() {
        return ActivityMediaType;
    }

    public void setOnlineStatus(int OnlineStatus) {
        this.OnlineStatus = OnlineStatus;
    }

    public int getOnlineStatus() {
        return OnlineStatus;
    }

    public void setCreateTime(int CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public void setCoverImage(String CoverImage) {
        this.CoverImage = CoverImage;
    }

    public String getCoverImage() {
        return CoverImage;
    }

    public void setMediaLibraryStatus(int MediaLibraryStatus) {
        this.MediaLibraryStatus = MediaLibraryStatus;
    }

    public int getMediaLibraryStatus() {
        return MediaLibraryStatus;
    }

    public void setReviewStatus(int ReviewStatus) {
        this.ReviewStatus = ReviewStatus;
    }

    public int getReviewStatus() {
        return ReviewStatus;
    }

    public void setMediaSize(int MediaSize) {
        this.MediaSize = MediaSize;
    }

    public int getMediaSize() {
        return MediaSize;
    }

    public void setMediaLibraryVideoId(int MediaLibraryVideoId) {
        this.MediaLibraryVideoId = MediaLibraryVideoId;
    }

    public int getMediaLibraryVideoId() {
        return MediaLibraryVideoId;
    }

    public void setPointNum(int PointNum) {
        this.PointNum = PointNum;
    }

    public int getPointNum() {
        return PointNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass instance never equals a Replay.
        if (o == null || getClass() != o.getClass()) return false;
        Replay replay = (Replay) o;
        // Vid, CoverImage and Name must all match; ids, times, Url and the status fields are
        // ignored, so two records with the same Vid but a changed Name are unequal.
        return StringUtils.equals(Vid, replay.Vid) &&
            StringUtils.equals(CoverImage, replay.CoverImage) &&
            StringUtils.equals(Name, replay.Name);
    }

    @Override
    public int hashCode() {
        // Hashing Vid alone is consistent with equals, since equal objects share Vid. With Vid
        // null, Objects.hash yields 31 * 1 + 0 = 31, so every record with an unset Vid lands in
        // one bucket.
        return Objects.hash(Vid);
    }

    @Override
    public String toString() {
        // Prints only Url and Vid; Name and CoverImage, though used by equals, do not appear, so
        // two unequal replays can print alike.
        return "Replay{" +
            "Url='" + Url + '\'' +
            ", Vid='" + Vid + '\'' +
            '}';
    }
}
