/*
 * Profile of one participant in a link session: nickname, id, identity code, presenter flag,
 * published streams, timestamps, cover image, linking state and link protocol version.
 * findMatchedStreamInfo picks the stream entry for a given type, and resolveIsHost turns the
 * identity code into a host check. equals and hashCode cover the same seven fields and skip
 * CreateTime, UpdatePresenterTime and UserCoverImage, so changes to those alone do not make two
 * profiles differ.
 */
package com.bytedance.live.sdk.player.model.vo.server;

import com.bytedance.live.sdk.player.model.vo.BaseVO;

import java.util.List;
import java.util.Objects;

/**
 * 用户的指定信息
 */
public class LinkUserInfo extends BaseVO {
    /**
     * These int codes are compared against the long Identity field, where they widen to long.
     */
    public static final int IDENTITY_HOST = 1;
    public static final int IDENTITY_GUEST = 2;
    public static final int IDENTITY_AUDIENCE = 3;

    // 昵称
    private String Nickname;
    // 用户唯一标识
    private long UserId;
    //身份
    private long Identity;
    //是否为讲座的主讲人
    private boolean IsPresenter;
    //用户推拉流信息列表
    private List<StreamInfo> StreamInfo;
    //进入信息播放器的时间
    private long CreateTime;
    //更新主讲人状态的事件
    private long UpdatePresenterTime;
    //用户封面图
    private String UserCoverImage;
    //用户麦上状态
    private int IsLinking;
    //链接协议版本
    private int LinkVersion;

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public long getIdentity() {
        return Identity;
    }

    public void setIdentity(long identity) {
        Identity = identity;
    }

    public boolean isPresenter() {
        return IsPresenter;
    }

    public void setPresenter(boolean presenter) {
        IsPresenter = presenter;
    }

    /**
     * Walks StreamInfo in list order and returns the first entry whose type matches, so with
     * duplicates the earliest wins; for types [1, 0] and streamType 0 the second entry is
     * returned. Because the fallback reads index 0, the list must be non-null and hold at least
     * one element.
     */
    public com.bytedance.live.sdk.player.model.vo.server.StreamInfo findMatchedStreamInfo(int streamType) {
        for (com.bytedance.live.sdk.player.model.vo.server.StreamInfo streamInfo : StreamInfo) {
            if (streamInfo.getStreamType() == streamType) {
                return streamInfo;
            }
        }
        // 如果找不到命中的类型，就默认的取第一个
        return StreamInfo.get(0);
    }

    public List<com.bytedance.live.sdk.player.model.vo.server.StreamInfo> getStreamInfo() {
        return StreamInfo;
    }

    public void setStreamInfo(List<com.bytedance.live.sdk.player.model.vo.server.StreamInfo> streamInfo) {
        StreamInfo = streamInfo;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public long getUpdatePresenterTime() {
        return UpdatePresenterTime;
    }

    public void setUpdatePresenterTime(long updatePresenterTime) {
        UpdatePresenterTime = updatePresenterTime;
    }

    public String getUserCoverImage() {
        return UserCoverImage;
    }

    public void setUserCoverImage(String userCoverImage) {
        UserCoverImage = userCoverImage;
    }

    public int getIsLinking() {
        return IsLinking;
    }

    public void setIsLinking(int isLinking) {
        IsLinking = isLinking;
    }

    public int getLinkVersion() {
        return LinkVersion;
    }

    public void setLinkVersion(int linkVersion) {
        LinkVersion = linkVersion;
    }

    /**
     * Only identity code 1 counts as host; guests, audience and any other code return false.
     */
    public boolean resolveIsHost() {
        return this.getIdentity() == IDENTITY_HOST;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LinkUserInfo that = (LinkUserInfo) o;
        boolean fieldsEqual = UserId == that.UserId &&
                Identity == that.Identity &&
                IsPresenter == that.IsPresenter &&
                IsLinking == that.IsLinking &&
                LinkVersion == that.LinkVersion &&
                Nickname.equals(that.Nickname);
        // 流信息列表总是参与比较
        boolean streamInfoEqual = StreamInfo.equals(that.StreamInfo);
        // List.equals compares element by element in order through StreamInfo.equals, so the same
        // two streams listed in swapped order make the profiles unequal.
        return fieldsEqual && streamInfoEqual;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Nickname, UserId, Identity, IsPresenter, StreamInfo, IsLinking, LinkVersion);
    }
}
