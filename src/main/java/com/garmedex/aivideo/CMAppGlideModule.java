/*
 * Annotated app-level Glide module; every setting other than manifest parsing keeps
 * AppGlideModule's inherited defaults.
 */
package com.garmedex.aivideo;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Application的基础Glide配置 - 禁用清单解析
 *
 */
@GlideModule
public class CMAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false; // 禁用清单解析
    }
}
