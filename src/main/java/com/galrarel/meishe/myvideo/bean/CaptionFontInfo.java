package com.galrarel.meishe.myvideo.bean;

import com.sdk.meishesdk.bean.BaseInfo;

/** A caption font of the font list: its file (asset path) and the family the engine gave it. */
public class CaptionFontInfo extends BaseInfo {
    private String fontFamily;

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }
}
