package com.galrarel.meishe.myvideo.manager;

import android.content.Context;

import com.galrarel.meishe.myvideo.bean.CaptionFontInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Lists of the editor's bottom menus that come with the app. */
public final class MenuDataManager {

    private static final String FONT_DIR = "font";

    private MenuDataManager() {
    }

    /**
     * The caption fonts: first the default font (no file, empty family), then every font file in
     * the app's assets/font, each registered with the engine for its family.
     */
    public static List<IBaseInfo> getCaptionFontList(Context context) {
        List<IBaseInfo> list = new ArrayList<>();
        CaptionFontInfo defaultFont = new CaptionFontInfo();
        defaultFont.setName("Default");
        defaultFont.setAssetPath("");
        defaultFont.setFontFamily("");
        list.add(defaultFont);
        String[] files;
        try {
            files = context.getAssets().list(FONT_DIR);
        } catch (IOException e) {
            files = null;
        }
        if (files == null) {
            return list;
        }
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        for (String file : files) {
            String lower = file.toLowerCase();
            if (!lower.endsWith(".ttf") && !lower.endsWith(".otf")) {
                continue;
            }
            CaptionFontInfo info = new CaptionFontInfo();
            String path = "assets:/" + FONT_DIR + "/" + file;
            info.setName(file.substring(0, file.lastIndexOf('.')));
            info.setAssetPath(path);
            info.setFontFamily(streamingContext == null ? null : streamingContext.registerFontByFilePath(path));
            list.add(info);
        }
        return list;
    }
}
