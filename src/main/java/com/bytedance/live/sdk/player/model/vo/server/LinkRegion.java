/*
 * Describes how and where one user's video is drawn: position and size as fractions of the canvas,
 * render mode, stacking order, transparency and a cover image. equals compares the four placement
 * fractions and the cover image. StreamIndex, RenderMode, ZOrder and Alpha take no part, so two
 * regions in the same spot with different render modes are equal.
 */
package com.bytedance.live.sdk.player.model.vo.server;

import com.bytedance.live.common.utils.StringUtils;
import com.bytedance.live.sdk.player.model.vo.BaseVO;

import java.util.Objects;

// 用户的回显渲染策略
public class LinkRegion extends BaseVO {
    /**
     * These are the values RenderMode is meant to hold; setRenderMode does not check them, so any
     * int is stored.
     */
    public static final int RENDER_MODE_HIDDEN = 1;//填充模式，直接拉伸填满画布
    public static final int RENDER_MODE_FIT = 2;//自适应模式，视频源进行缩放进行填满
    public static final int RENDER_MODE_FILL = 3;//居中模式，视频源进行裁剪后填满画布

    // 流index【主要用于默认场景屏幕流占位区分】
    private int StreamIndex;
    // 用户在画布上的横向位置 0.0 - 1.0
    private float LocationX;
    // 用户在画布上的纵向位置 0.0 - 1.0
    private float LocationY;
    // 用户显示的长宽与画布的长的比例 0.0 - 1.0
    private float WidthProportion;
    // 用户显示的长宽与画布的高的比例 0.0 - 1.0
    private float HeightProportion;
    // 用户渲染的填充方式 1：填充模式，直接拉伸填满画布 2:自适应模式，视频源进行缩放进行填满 3:居中模式，视频源进行裁剪后填满画布
    private int RenderMode;
    // 显示层级
    private int ZOrder;
    //透明度 0-100
    private float Alpha;
    //用户封面图
    private String UserCoverImage;

    public LinkRegion() {
    }

    public int getStreamIndex() {
        return StreamIndex;
    }

    public void setStreamIndex(int streamIndex) {
        StreamIndex = streamIndex;
    }


    public float getLocationX() {
        return LocationX;
    }

    public void setLocationX(float locationX) {
        LocationX = locationX;
    }

    public float getLocationY() {
        return LocationY;
    }

    public void setLocationY(float locationY) {
        LocationY = locationY;
    }

    public float getWidthProportion() {
        return WidthProportion;
    }

    public void setWidthProportion(float widthProportion) {
        WidthProportion = widthProportion;
    }

    public float getHeightProportion() {
        return HeightProportion;
    }

    public void setHeightProportion(float heightProportion) {
        HeightProportion = heightProportion;
    }

    public int getRenderMode() {
        return RenderMode;
    }

    public void setRenderMode(int renderMode) {
        RenderMode = renderMode;
    }

    public int getZOrder() {
        return ZOrder;
    }

    public void setZOrder(int ZOrder) {
        this.ZOrder = ZOrder;
    }

    public float getAlpha() {
        return Alpha;
    }

    public void setAlpha(float alpha) {
        Alpha = alpha;
    }

    public String getUserCoverImage() {
        return UserCoverImage;
    }

    public void setUserCoverImage(String userCoverImage) {
        UserCoverImage = userCoverImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LinkRegion that = (LinkRegion) o;
        // Float.compare is used instead of == so that NaN matches NaN and 0.0f differs from -0.0f;
        // for example LocationX 0.0f against -0.0f makes the regions unequal.
        return Float.compare(that.LocationX, LocationX) == 0 &&
                Float.compare(that.LocationY, LocationY) == 0 &&
                Float.compare(that.WidthProportion, WidthProportion) == 0 &&
                Float.compare(that.HeightProportion, HeightProportion) == 0  &&
                StringUtils.equals(UserCoverImage, that.UserCoverImage);
    }

    @Override
    public int hashCode() {
        // Leaves out UserCoverImage although equals compares it; this stays consistent, since
        // equal regions still hash alike, and regions differing only by cover image simply share a
        // hash. Objects.hash boxes each float, and Float.hashCode reads the same bits
        // Float.compare does, so 0.0f and -0.0f hash apart just as equals separates them.
        return Objects.hash(LocationX, LocationY, WidthProportion, HeightProportion);
    }

}
