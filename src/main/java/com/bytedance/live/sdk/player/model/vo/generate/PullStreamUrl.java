/*
 * Carries one line's stream settings as a mutable bean: each private field has a plain getter and
 * setter that store and return the value with no checks or conversion. Two list fields nest Main
 * and MainV2 items. equals, hashCode and toString each read a different, smaller subset of the
 * fields, so two objects can compare equal while differing in most values and printing
 * differently.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import com.bytedance.live.common.utils.StringUtils;

import java.util.List;
import java.util.Objects;

public class PullStreamUrl {

    private String LineName;
    private int MainStreamStatus;
    private int BackupStreamStatus;
    private String Language;
    private int NetType;
    private String MainDefaultSize;
    private String BackupDefaultSize;
    /**
     * LineId is the only field read by hashCode and one of two read by equals, so changing it on
     * an object already held in a HashSet, or used as a HashMap key, leaves that object filed
     * under its old hash.
     */
    private long LineId;
    private int OpenLiveAvextractorTask;
    private String CoverImage;
    private String DefaultSubtitleLanguage;
    private int IsTimeShift;
    private String TimeShiftUrl;
    private String AllowedSize;
    private boolean EnableABR;
    private int ShowType;
    /**
     * ExpireTime is a long, and it can be set through either the int overload or the long overload
     * below.
     */
    private long ExpireTime;
    private String StreamRouterURL;
    private String PublicAreaID;
    private boolean EnableExtranetURL;
    private String MainDefaultSizeV2;
    private String AllowedSizeV2;
    private String AccountId;
    /**
     * The MainV2 and Main lists are kept as the exact references passed to their setters; neither
     * setter nor getter copies them, so edits to the caller's list show up here and edits through
     * a getter reach the caller.
     */
    private List<MainV2> MainV2;
    private List<Main> Main;
    private int IsLls;

    public void setLineName(String LineName) {
        this.LineName = LineName;
    }

    public String getLineName() {
        return LineName;
    }

    public void setMain(List<Main> Main) {
        this.Main = Main;
    }

    public List<Main> getMain() {
        return Main;
    }

    public void setMainStreamStatus(int MainStreamStatus) {
        this.MainStreamStatus = MainStreamStatus;
    }

    public int getMainStreamStatus() {
        return MainStreamStatus;
    }

    public void setBackupStreamStatus(int BackupStreamStatus) {
        this.BackupStreamStatus = BackupStreamStatus;
    }

    public int getBackupStreamStatus() {
        return BackupStreamStatus;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    public String getLanguage() {
        return Language;
    }

    public void setNetType(int NetType) {
        this.NetType = NetType;
    }

    public int getNetType() {
        return NetType;
    }

    public void setMainDefaultSize(String MainDefaultSize) {
        this.MainDefaultSize = MainDefaultSize;
    }

    public String getMainDefaultSize() {
        return MainDefaultSize;
    }

    public void setBackupDefaultSize(String BackupDefaultSize) {
        this.BackupDefaultSize = BackupDefaultSize;
    }

    public String getBackupDefaultSize() {
        return BackupDefaultSize;
    }

    public void setLineId(long LineId) {
        this.LineId = LineId;
    }

    public long getLineId() {
        return LineId;
    }

    public void setOpenLiveAvextractorTask(int OpenLiveAvextractorTask) {
        this.OpenLiveAvextractorTask = OpenLiveAvextractorTask;
    }

    public int getOpenLiveAvextractorTask() {
        return OpenLiveAvextractorTask;
    }

    public void setCoverImage(String CoverImage) {
        this.CoverImage = CoverImage;
    }

    public String getCoverImage() {
        return CoverImage;
    }

    public void setDefaultSubtitleLanguage(String DefaultSubtitleLanguage) {
        this.DefaultSubtitleLanguage = DefaultSubtitleLanguage;
    }

    public String getDefaultSubtitleLanguage() {
        return DefaultSubtitleLanguage;
    }

    public void setIsTimeShift(int IsTimeShift) {
        this.IsTimeShift = IsTimeShift;
    }

    public int getIsTimeShift() {
        return IsTimeShift;
    }

    public void setTimeShiftUrl(String TimeShiftUrl) {
        this.TimeShiftUrl = TimeShiftUrl;
    }

    public String getTimeShiftUrl() {
        return TimeShiftUrl;
    }

    public void setAllowedSize(String AllowedSize) {
        this.AllowedSize = AllowedSize;
    }

    public String getAllowedSize() {
        return AllowedSize;
    }

    public void setEnableABR(boolean EnableABR) {
        this.EnableABR = EnableABR;
    }

    public boolean getEnableABR() {
        return EnableABR;
    }

    public void setShowType(int ShowType) {
        this.ShowType = ShowType;
    }

    public int getShowType() {
        return ShowType;
    }

    /**
     * An int argument resolves to this overload, which widens it to long with no loss, e.g.
     * setExpireTime(1000) stores 1000L; values beyond int range must use the long overload.
     */
    public void setExpireTime(int ExpireTime) {
        this.ExpireTime = ExpireTime;
    }

    public void setExpireTime(long ExpireTime) {
        this.ExpireTime = ExpireTime;
    }

    public long getExpireTime() {
        return ExpireTime;
    }

    public void setStreamRouterURL(String StreamRouterURL) {
        this.StreamRouterURL = StreamRouterURL;
    }

    public String getStreamRouterURL() {
        return StreamRouterURL;
    }

    public void setPublicAreaID(String PublicAreaID) {
        this.PublicAreaID = PublicAreaID;
    }

    public String getPublicAreaID() {
        return PublicAreaID;
    }

    public void setEnableExtranetURL(boolean EnableExtranetURL) {
        this.EnableExtranetURL = EnableExtranetURL;
    }

    public boolean getEnableExtranetURL() {
        return EnableExtranetURL;
    }

    public void setMainDefaultSizeV2(String MainDefaultSizeV2) {
        this.MainDefaultSizeV2 = MainDefaultSizeV2;
    }

    public String getMainDefaultSizeV2() {
        return MainDefaultSizeV2;
    }

    public void setAllowedSizeV2(String AllowedSizeV2) {
        this.AllowedSizeV2 = AllowedSizeV2;
    }

    public String getAllowedSizeV2() {
        return AllowedSizeV2;
    }

    public void setAccountId(String AccountId) {
        this.AccountId = AccountId;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setMainV2(List<MainV2> MainV2) {
        this.MainV2 = MainV2;
    }

    public List<MainV2> getMainV2() {
        return MainV2;
    }

    public int getIsLls() {
        return IsLls;
    }

    /**
     * The parameter isLls differs in case from the field IsLls, so this bare assignment writes the
     * field without needing this.
     */
    public void setIsLls(int isLls) {
        IsLls = isLls;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true before any field is read.
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // PullStreamUrl, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        PullStreamUrl that = (PullStreamUrl) o;
        // Equality needs a matching LineId and CoverImage only; every other field, including both
        // stream lists, is ignored.
        return LineId == that.LineId &&
            StringUtils.equals(CoverImage, that.CoverImage);
    }

    @Override
    public int hashCode() {
        // Hashing LineId alone stays consistent with equals, because equal objects must share
        // LineId. Objects.hash wraps the long in an array, so a LineId of 5 gives 31 * 1 + 5 = 36.
        return Objects.hash(LineId);
    }

    @Override
    public String toString() {
        // Prints only LineId, the two V2 size strings and the MainV2 list, whose text comes from
        // the list's own toString; the other fields never appear.
        return "PullStreamUrl{" +
            "LineId=" + LineId +
            ", MainDefaultSizeV2='" + MainDefaultSizeV2 + '\'' +
            ", AllowedSizeV2='" + AllowedSizeV2 + '\'' +
            ", MainV2=" + MainV2 +
            '}';
    }
}
