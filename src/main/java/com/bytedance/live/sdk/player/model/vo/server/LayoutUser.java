/*
 * Describes one user slot in a link layout: which user and stream type it shows, where on the
 * canvas it is drawn (LinkRegion), who the user is (LinkUserInfo) and when the entry last changed.
 * hashCode uses the same four fields as equals, so equal entries always hash alike and the class
 * can serve as a hash key.
 */
package com.bytedance.live.sdk.player.model.vo.server;

import com.bytedance.live.sdk.player.model.vo.BaseVO;

import java.util.Objects;

// 布局用户结构体
public class LayoutUser extends BaseVO {
    // 摄像头流
    public static final Integer STREAM_TYPE_CAMERA = 0;
    // 屏幕流
    public static final Integer STREAM_TYPE_SCREEN = 1;
    // 加入频道的用户Id
    private long UserId;
    // 流类型 0： 普通的camera， 1： screen
    private int StreamType;
    // 用户的回显渲染策略
    private LinkRegion Region;
    // 用户信息
    private LinkUserInfo UserInfo;
    // 用户推流信息更新时间Ms UTC 时间戳 （保证顺序， 防止乱序）
    private long UpdateTime;

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public int getStreamType() {
        return StreamType;
    }

    public void setStreamType(int streamType) {
        StreamType = streamType;
    }

    public LinkRegion getRegion() {
        return Region;
    }

    public void setRegion(LinkRegion region) {
        Region = region;
    }

    public LinkUserInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(LinkUserInfo userInfo) {
        UserInfo = userInfo;
    }

    public long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(long updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * 比较 userId、streamType、渲染区域和用户信息，不比较更新时间
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LayoutUser that = (LayoutUser) o;
        // Region and UserInfo are compared through their own equals, so fields those classes skip
        // are skipped here too; for example two entries whose regions differ only in ZOrder count
        // as equal.
        return UserId == that.UserId &&
                StreamType == that.StreamType &&
                Region.equals(that.Region) &&
                UserInfo.equals(that.UserInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(UserId, StreamType, Region, UserInfo);
    }
}
