/*
 * Data-bound font colors for comments, where changes cascade: a new common color recomputes the
 * comment color, and a new comment color recomputes the nickname color. Each setter stops early on
 * an unchanged value, so binding is notified only on real changes. In portrait rooms without color
 * sync, the cascaded color is replaced with 0 before ServerUtil.decideColor also weighs the custom
 * settings and a fixed default. The portrait flag is captured once in the constructor from the
 * current room server; a later server change is not seen.
 */
package com.bytedance.live.sdk.player.model;

import android.graphics.Color;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.PortraitLiveRoomServer;
import com.bytedance.live.sdk.util.ServerUtil;

public class UIConfigModel extends BaseObservable {

    @Bindable
    private int commonFontColor;
    @Bindable
    private int commentFontColor;
    @Bindable
    private int nickNameFontColor;

    private CustomSettings settings = CustomSettings.Holder.mSettings;
    private boolean isColorSync;
    private boolean isPortraitLiveRoom;

    public UIConfigModel() {
        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        isPortraitLiveRoom = server instanceof PortraitLiveRoomServer;
    }

    public int getCommonFontColor() {
        return commonFontColor;
    }

    public void setCommonFontColor(int commonFontColor) {
        // The equality check also stops the cascade, so repeating a value triggers no
        // recomputation.
        if (this.commonFontColor == commonFontColor) return;
        this.commonFontColor = commonFontColor;
        updateCommentColor();
        notifyPropertyChanged(BR.commonFontColor);
    }

    public boolean isColorSync() {
        return isColorSync;
    }

    /**
     * Sends no binding notification of its own and only affects output in portrait rooms, since
     * both update methods test the flag together with isPortraitLiveRoom.
     */
    public void setColorSync(boolean colorSync) {
        if (isColorSync == colorSync) return;
        isColorSync = colorSync;
        if (isPortraitLiveRoom) {
            updateCommentColor();
            // Still needed after updateCommentColor: if the comment color comes out unchanged, its
            // setter returns early and never reaches the nickname update.
            updateNickNameColor();
        }
    }

    public int getCommentFontColor() {
        return commentFontColor;
    }

    public void setCommentFontColor(int commentFontColor) {
        if (this.commentFontColor == commentFontColor) return;
        this.commentFontColor = commentFontColor;
        updateNickNameColor();
        notifyPropertyChanged(BR.commentFontColor);
    }

    public int getNickNameFontColor() {
        return nickNameFontColor;
    }

    public void setNickNameFontColor(int nickNameFontColor) {
        if (this.nickNameFontColor == nickNameFontColor) return;
        this.nickNameFontColor = nickNameFontColor;
        notifyPropertyChanged(BR.nickNameFontColor);
    }

    private void updateCommentColor() {
        int portraitCommentFontColor = commonFontColor;
        if (isPortraitLiveRoom && !isColorSync) {
            // Without sync, portrait rooms pass 0 instead of the common color, leaving the choice
            // to the custom setting and white.
            portraitCommentFontColor = 0;
        }
        int colorResult = ServerUtil.decideColor(portraitCommentFontColor, settings.getCommentContentFontColor(), Color.parseColor("#FFFFFF"));
        setCommentFontColor(colorResult);
    }

    private void updateNickNameColor() {
        // Subtracting 0x4c000000 lowers the alpha byte of the ARGB value, for example 0xFFFFFFFF
        // becomes 0xB3FFFFFF, a more transparent version of the comment color.
        int portraitCommentFontColor = commentFontColor - 0x4c000000;
        if (isPortraitLiveRoom && !isColorSync) {
            portraitCommentFontColor = 0;
        }
        // -9838858 is the default nickname color, so a custom value equal to it counts as unset
        int customCommentNicknameFontColor = settings.getCommentNicknameFontColor() == -9838858 ? 0 : settings.getCommentNicknameFontColor();
        int colorResult = ServerUtil.decideColor(portraitCommentFontColor, customCommentNicknameFontColor, -9838858);
        setNickNameFontColor(colorResult);
    }

}
