/*
 * Picks the text and icon for an error page from app resources according to an error type, and
 * exposes both read-only to data binding. Only the two enum values are handled; for a null type
 * both values stay null.
 */
package com.bytedance.live.sdk.player.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.R;

public class ErrorPageModel extends BaseObservable {
    @Bindable
    private String mErrorText;
    @Bindable
    private Drawable mErrorIcon;

    public ErrorPageModel(Context context, ErrorType type) {
        Resources resources = context.getResources();
        if (type == ErrorType.NOT_FOUND) {
            mErrorText = resources.getString(R.string.tvu_room_not_found);
            mErrorIcon = resources.getDrawable(R.mipmap.tvu_room_not_found_icon);
        } else if (type == ErrorType.ONLY_PC) {
            mErrorText = resources.getString(R.string.tvu_room_pc_only);
            mErrorIcon = resources.getDrawable(R.mipmap.tvu_only_pc_tip_icon);
        }
    }

    /**
     * A new value here needs its own branch in the constructor, or pages of that type show no text
     * and no icon.
     */
    public enum ErrorType {
        NOT_FOUND,
        ONLY_PC
    }

    public String getErrorText() {
        return mErrorText;
    }

    public Drawable getErrorIcon() {
        return mErrorIcon;
    }
}
