package com.sdk.common.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Image loading for the editor's lists (covers, stickers, filters) through Glide.
 */
object GlideUtils {

    @JvmStatic
    @JvmOverloads
    fun loadSimple(iv: ImageView, url: String?, placeHolder: Int = 0) {
        Glide.with(iv).load(url).placeholder(placeHolder).error(placeHolder).into(iv)
    }

    /**
     * A path, url or bitmap; corners rounded by radius px when radius > 0.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(source: Any?, iv: ImageView, radius: Int = 0, placeholder: Int = 0) {
        var request = Glide.with(iv).load(source).placeholder(placeholder).error(placeholder)
        if (radius > 0) {
            request = request.apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
        }
        request.into(iv)
    }

    /**
     * Cropped to a circle when isCircle.
     */
    @JvmStatic
    fun loadImage(source: String?, iv: ImageView, isCircle: Boolean) {
        val request = Glide.with(iv).load(source)
        if (isCircle) request.apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv) else request.into(iv)
    }

    @JvmStatic
    fun loadImage(bitmap: Bitmap?, iv: ImageView) {
        Glide.with(iv).load(bitmap).into(iv)
    }

    /**
     * Centre-cropped, then rounded by radius px.
     */
    @JvmStatic
    fun loadImage2(source: Any?, iv: ImageView, radius: Int) {
        Glide.with(iv).load(source)
            .apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCorners(maxOf(radius, 1))))
            .into(iv)
    }

    /**
     * A media file's cover (first frame of a video).
     */
    @JvmStatic
    @JvmOverloads
    fun loadMediaCover(iv: ImageView, path: String?, placeholder: Int = 0) {
        Glide.with(iv).asBitmap().load(path).placeholder(placeholder).error(placeholder).into(iv)
    }

    /**
     * As loadMediaCover, always read anew (the file may have changed under the same path).
     */
    @JvmStatic
    @JvmOverloads
    fun loadMediaCoverWithoutCache(iv: ImageView, path: String?, placeholder: Int = 0) {
        Glide.with(iv).asBitmap().load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .placeholder(placeholder).error(placeholder).into(iv)
    }
}
