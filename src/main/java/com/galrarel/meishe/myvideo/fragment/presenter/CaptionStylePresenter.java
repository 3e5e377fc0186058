package com.galrarel.meishe.myvideo.fragment.presenter;

import android.text.TextUtils;

import com.galrarel.meishe.base.model.Presenter;
import com.galrarel.meishe.myvideo.fragment.iview.CaptionStyleView;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.meishesdk.bean.MeicamCaptionClip;

/**
 * Applies the caption style screen's choices to its caption: font (registered from its file, the
 * clip keeps the family), bold, italics and shadow. Nothing happens while there is no caption.
 */
public class CaptionStylePresenter extends Presenter<CaptionStyleView> {

    private MeicamCaptionClip mCaptionClip;

    public CaptionStylePresenter(MeicamCaptionClip captionClip) {
        mCaptionClip = captionClip;
    }

    public MeicamCaptionClip getCaptionClip() {
        return mCaptionClip;
    }

    public void updateCaptionClip(MeicamCaptionClip captionClip) {
        mCaptionClip = captionClip;
    }

    /** An empty path goes back to the default font. */
    public void setCaptionFont(String fontPath) {
        if (mCaptionClip == null) {
            return;
        }
        String family = "";
        if (!TextUtils.isEmpty(fontPath)) {
            NvsStreamingContext context = NvsStreamingContext.getInstance();
            family = context == null ? null : context.registerFontByFilePath(fontPath);
            if (TextUtils.isEmpty(family)) {
                return;
            }
        }
        mCaptionClip.setFont(family);
    }

    public void setCaptionBold(boolean bold) {
        if (mCaptionClip != null) mCaptionClip.setBold(bold);
    }

    public void setCaptionItalics(boolean italics) {
        if (mCaptionClip != null) mCaptionClip.setItalic(italics);
    }

    public void setCaptionShadow(boolean shadow) {
        if (mCaptionClip != null) mCaptionClip.setShadow(shadow);
    }
}
