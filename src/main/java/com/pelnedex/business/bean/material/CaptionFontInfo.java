/*
 * Caption font material entry that pairs a font bean with a download flag; the flag starts false
 * and changes only through its setter.
 */
package com.pelnedex.business.bean.material;

import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.FontBean;

public class CaptionFontInfo extends BaseInfo {
    private FontBean fontBean;
    private boolean isDownloading = false;

    public FontBean getFontBean() {
        return fontBean;
    }

    public void setFontBean(FontBean fontBean) {
        this.fontBean = fontBean;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }



}
