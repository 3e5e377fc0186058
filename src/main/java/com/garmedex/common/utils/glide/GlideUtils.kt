/*
 * Loads images into an ImageView through Glide. It picks a request size, a placeholder resource
 * that matches the aspect ratio, the crop and corner transforms, and the cache settings. loadImage
 * parses an optional "size=W*H" from the url with getUrlImgSize, then defers work to the view's
 * post callback. There it picks one of four sizing paths, may rewrite the view's layout params,
 * and takes a placeholder from getDefaultImg. In original-size mode a wrapping listener resizes
 * the view once the real image or error drawable is known, then forwards to the caller's listener.
 * getActivity finds the hosting Activity so no load starts for a destroyed one, and loadSimple is
 * a bare load with an optional error resource.
 */
package com.garmedex.common.utils.glide

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.garmedex.common.R
import com.garmedex.common.utils.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import me.jessyan.autosize.utils.ScreenUtils

import kotlin.math.abs

/**
 * 图片加载工具类
 */
object GlideUtils {

    /**
     * @url 加载的目标url
     * @radius 圆角大小,为null或0时不使用圆角
     * @width @height 固定的加载宽高,为Target.SIZE_ORIGINAL时按原图尺寸加载
     * @errorImg 占位图
     * @imgTransform  图片的裁切方式
     * @mCornerType   radius不为0时有效,默认四角圆角裁切
     * @requestListener  请求事件回调监听
     * @maxWidth @maxHeight 加载的最大宽高,url带尺寸且都为0时使用屏幕宽高计算
     * @useCache 是否使用磁盘缓存
     * @skipMemoryCache 是否跳过内存缓存
     */
    fun loadImage(
        url: Any?,
        imageView: ImageView?,
        radius: Int? = null,
        width: Int = 0,
        height: Int = 0,
        errorImg: Int? = null,
        imgTransform: BitmapTransformation? = CenterCrop(),
        mCornerType: GlideRoundedCornersTransform.CornerType = GlideRoundedCornersTransform.CornerType.ALL,
        requestListener: RequestListener<Drawable>? = null,
        maxWidth: Int = 0,
        maxHeight: Int = 0,
        useScreenSize: Boolean = true,
        useCache: Boolean = true,
        skipMemoryCache: Boolean = true
    ) {
        /* 加载尺寸判定:
         * view宽高都大于1dp且未设置width/height时,交由框架处理;
         * 设置了width/height时,使用固定尺寸加载;
         * url带有尺寸信息时,依据url尺寸和最大宽高计算加载尺寸;
         * width或height为Target.SIZE_ORIGINAL时,按原图尺寸加载,并在回调中计算控件宽高
         */
        var setRequestListener: RequestListener<Drawable>? = requestListener

        // Parsed once, outside the posted block; [0, 0] means the url carries no usable size.
        val sizeArray = getUrlImgSize(url)

        imageView?.let {
            // The rest runs later as a message on the view's thread, so it.width and it.height are
            // read after the view had a chance to be measured instead of at call time.
            it.post {
                // 图片宽高
                var mLayoutWidth = 0
                // These two locals and footprint are captured by the listener object below, which
                // reassigns them when the load finishes.
                var mLayoutHeight = 0
                // 占位图
                var footprint: Int? = null
                // view自身有宽高且未设置width/height时由框架处理
                var myOptions: RequestOptions = if (it.width > 1.dp
                    && it.height > 1.dp
                    && width == 0
                    && height == 0
                    && width != Int.MIN_VALUE
                    && height != Int.MIN_VALUE
                ) {
                    // Branch one: the view already has a real size and no fixed size was passed,
                    // so no override is set and Glide sizes the request from the view itself.
                    // Views 1dp or smaller on either side fall through to the other branches.
                    mLayoutWidth = it.width
                    mLayoutHeight = it.height

                    // Placeholder follows the view's ratio, e.g. a 300x300 view gets the 1v1
                    // cover; an explicit errorImg always wins.
                    footprint = errorImg ?: getDefaultImg(mLayoutWidth, mLayoutHeight)

                    RequestOptions()
                } else if (width != 0 && height != 0
                    && width != Int.MIN_VALUE
                    && height != Int.MIN_VALUE
                ) {
                    // Branch two needs both width and height non-zero. The Int.MIN_VALUE checks
                    // keep Glide's Target.SIZE_ORIGINAL marker out of this fixed-size branch, so a
                    // single non-zero side also falls through.
                    mLayoutWidth = width
                    mLayoutHeight = height

                    footprint = errorImg ?: getDefaultImg(mLayoutWidth, mLayoutHeight)

                    RequestOptions()
                        .override(width, height)
                } else {
                    // Branch three: the url declares its size, so the load size is the url ratio
                    // fitted to the caller's maximums or, if none are given, to the screen.
                    if (isUrlHasSize(sizeArray)) {
                        var useUserMaxSize = true

                        var uriRealWidth = sizeArray[0]
                        var uriRealHeight = sizeArray[1]

                        var maxLoadWidthCache = maxWidth
                        var maxLoadHeightCache = maxHeight
                        // With both maximums, only the one on the image's longer side is kept and
                        // the other is derived. For url 1200*800 with max 300x300, height =
                        // 300*800/1200 = 200, giving 300x200; for 800*1200 the width becomes 200.
                        if (maxLoadWidthCache != 0 && maxLoadHeightCache != 0) {
                            if (uriRealWidth >= uriRealHeight) {
                                maxLoadHeightCache =
                                    (maxLoadWidthCache * uriRealHeight / uriRealWidth.toFloat()).toInt()
                            } else {
                                maxLoadWidthCache =
                                    (maxLoadHeightCache * uriRealWidth / uriRealHeight.toFloat()).toInt()
                            }
                        } else if (maxLoadWidthCache != 0) {
                            maxLoadHeightCache =
                                (maxLoadWidthCache * uriRealHeight / uriRealWidth.toFloat()).toInt()
                        } else if (maxLoadHeightCache != 0) {
                            maxLoadWidthCache =
                                (maxLoadHeightCache * uriRealWidth / uriRealHeight.toFloat()).toInt()
                        } else {
                            // No maximums: the longer side is fitted to the screen. For a
                            // 1080x2340 screen and url 1200*800, the size is 1080x720. The view's
                            // layout params are then left alone and only the decode size changes.
                            useUserMaxSize = false
                            val screenWidth = ScreenUtils.getScreenSize(it.context)[0]
                            val screenHeight = ScreenUtils.getScreenSize(it.context)[1]
                            if (uriRealWidth >= uriRealHeight) {
                                maxLoadWidthCache = screenWidth
                                maxLoadHeightCache =
                                    (maxLoadWidthCache * uriRealHeight / uriRealWidth.toFloat()).toInt()
                            } else {
                                maxLoadHeightCache = screenHeight
                                maxLoadWidthCache =
                                    (maxLoadHeightCache * uriRealWidth / uriRealHeight.toFloat()).toInt()
                            }
                        }

                        // Only caller-given maximums resize the view itself, so its box matches
                        // the image's ratio before the image arrives.
                        if (useUserMaxSize) {
                            val layoutParams =
                                it.layoutParams

                            layoutParams?.width = maxLoadWidthCache
                            layoutParams?.height = maxLoadHeightCache

                            it.layoutParams = layoutParams
                        }
                        mLayoutWidth = maxLoadWidthCache

                        mLayoutHeight = maxLoadHeightCache

                        footprint = errorImg ?: getDefaultImg(mLayoutWidth, mLayoutHeight)

                        // Decodes at the computed size instead of letting Glide measure the view.
                        RequestOptions()
                            .override(maxLoadWidthCache, maxLoadHeightCache)
                    } else {
                        // No usable size information and no original-size request: plain options,
                        // and footprint stays null until the fallback further down.
                        if (width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL) {

                            RequestOptions()
                        } else {
                            // 按原图尺寸加载,在回调中根据图片宽高计算控件宽高
                            setRequestListener = object : RequestListener<Drawable> {
                                // Runs when the original-size load fails. It picks errorImg, or a
                                // ratio-matched cover if both maximums are set, and resizes the
                                // view to that drawable's shape. Returning false when the caller
                                // has no listener lets Glide carry on with its default failure
                                // handling.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    footprint = errorImg
                                        ?: if (maxWidth != 0 && maxHeight != 0) {
                                            getDefaultImg(
                                                maxWidth, maxHeight
                                            )
                                        } else {
                                            null
                                        }

                                    var errorImgInstance =
                                        if (footprint != null) {
                                            ContextCompat.getDrawable(
                                                imageView.context,
                                                footprint!!
                                            )
                                        } else {
                                            null
                                        }

                                    if (errorImgInstance != null) {
                                        var hasSetSize = true

                                        val mLayoutParams =
                                            imageView.layoutParams
                                        // Example: a 400x300 error drawable with max 200x200 takes
                                        // the width branch, giving 200x150. Here a square takes
                                        // the height branch because the comparison is strict.
                                        mLayoutWidth = errorImgInstance.intrinsicWidth
                                        mLayoutHeight = errorImgInstance.intrinsicHeight
                                        if (maxWidth != 0 && maxHeight != 0) {
                                            if (mLayoutWidth > mLayoutHeight) {
                                                mLayoutParams?.width = maxWidth
                                                mLayoutParams?.height =
                                                    (maxWidth * mLayoutHeight / mLayoutWidth.toFloat()).toInt()
                                            } else {
                                                mLayoutParams?.height = maxHeight
                                                mLayoutParams?.width =
                                                    (maxHeight * mLayoutWidth / mLayoutHeight.toFloat()).toInt()
                                            }
                                        } else if (maxWidth != 0) {
                                            mLayoutParams?.width = maxWidth
                                            mLayoutParams?.height =
                                                (maxWidth * mLayoutHeight / mLayoutWidth.toFloat()).toInt()
                                        } else if (maxHeight != 0) {
                                            mLayoutParams?.height = maxHeight
                                            mLayoutParams?.width =
                                                (maxHeight * mLayoutWidth / mLayoutHeight.toFloat()).toInt()
                                        } else {
                                            // Without any maximum the view keeps its current
                                            // layout params.
                                            hasSetSize = false
                                        }

                                        if (hasSetSize) {
                                            imageView.layoutParams = mLayoutParams
                                        }
                                    }

                                    // The caller's listener still sees every failure, and its
                                    // return value decides whether Glide's own handling is
                                    // skipped.
                                    return requestListener?.onLoadFailed(
                                        e,
                                        model,
                                        target,
                                        isFirstResource
                                    ) ?: false
                                }

                                // Runs when the original-size image arrives and fits the view to
                                // its intrinsic ratio under the maximums. Example: a 1080x1920
                                // image with only maxHeight 400 gives height 400 and width
                                // 400*1080/1920 = 225.
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (resource != null) {
                                        var hasSetSize = true

                                        val m1LayoutParams =
                                            imageView.layoutParams

                                        // Nothing is resized when the view has no layout params
                                        // yet.
                                        if (m1LayoutParams != null) {
                                            mLayoutWidth = resource.intrinsicWidth
                                            mLayoutHeight = resource.intrinsicHeight

                                            if (maxWidth != 0 && maxHeight != 0) {
                                                if (mLayoutWidth > mLayoutHeight) {
                                                    m1LayoutParams.width = maxWidth
                                                    m1LayoutParams.height =
                                                        (maxWidth * mLayoutHeight / mLayoutWidth.toFloat()).toInt()
                                                } else {
                                                    m1LayoutParams.height = maxHeight
                                                    m1LayoutParams.width =
                                                        (maxHeight * mLayoutWidth / mLayoutHeight.toFloat()).toInt()
                                                }
                                            } else if (maxWidth != 0) {
                                                m1LayoutParams.width = maxWidth
                                                m1LayoutParams.height =
                                                    (maxWidth * mLayoutHeight / mLayoutWidth.toFloat()).toInt()
                                            } else if (maxHeight != 0) {
                                                m1LayoutParams.height = maxHeight
                                                m1LayoutParams.width =
                                                    (maxHeight * mLayoutWidth / mLayoutHeight.toFloat()).toInt()
                                            } else {
                                                hasSetSize = false
                                            }

                                            if (hasSetSize) {
                                                mLayoutWidth = m1LayoutParams.width
                                                mLayoutHeight = m1LayoutParams.height

                                                // footprint is recomputed from the final box, so its
                                                // ratio follows the loaded image.
                                                footprint = errorImg
                                                    ?: getDefaultImg(
                                                        mLayoutWidth, mLayoutHeight
                                                    )

                                                imageView.layoutParams = m1LayoutParams
                                            }
                                        }
                                    }

                                    return requestListener?.onResourceReady(
                                        resource,
                                        model,
                                        target,
                                        dataSource,
                                        isFirstResource
                                    ) ?: false
                                }
                            }

                            // SIZE_ORIGINAL on both sides makes Glide decode at the source size
                            // without waiting for the view's measurement; the listener above then
                            // sizes the view.
                            RequestOptions()
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        }
                    }
                }

                // Paths that chose no placeholder synchronously, including the original-size and
                // plain paths, end up with the 1v1 cover.
                if (footprint == null) {
                    Log.e(
                        "xx",
                        "Target.SIZE_ORIGINAL模式下无法确定默认占位图 必须配置默认占位图"
                    )
                    Log.e(
                        "xx",
                        "Target.SIZE_ORIGINAL模式下无法确定默认占位图 必须配置默认占位图"
                    )
                    footprint = R.mipmap.placeholder_cover_1v1
                }
                // A null or empty url loads the placeholder resource id as the model, so the view
                // shows the placeholder instead of an empty load.
                val loadUrl: Any? = if (url == null || url == "") {
                    footprint ?: url
                } else {
                    url
                }

                // Kept separately because the webp wrapper below reuses it; without a radius it
                // stays CenterCrop.
                var transform: Transformation<Bitmap> = CenterCrop()

                // The radius is in dp and converted to pixels. imgTransform is applied before the
                // rounded corners so the corners cut the already-cropped bitmap.
                if (radius != null && radius != 0) {
                    transform = GlideRoundedCornersTransform(radius.dp.toFloat(), mCornerType)
                    myOptions = myOptions.transform(
                        imgTransform,
                        transform
                    )
                } else {
                    myOptions = myOptions.transform(
                        imgTransform
                    )
                }

                var transformWebp: Transformation<WebpDrawable>? = null

                // webp 图片需要单独设置 WebpDrawable 的变换
                if (loadUrl is String) {
                    // Plain substring test, so "webp" anywhere in the string, a query included,
                    // selects the webp path.
                    if (loadUrl.contains("webp")) {
                        // Animated webp results are WebpDrawable rather than bitmaps, so the same
                        // bitmap transform is wrapped to reach their frames.
                        transformWebp = WebpDrawableTransformation(transform)
                    }
                }

                val context = imageView.context
                // Walks the context chain because a view's context may be a wrapper around the
                // Activity.
                val activity = getActivity(imageView)
                val requestManager: RequestManager

                if (activity != null) {
                    Log.e("Glide", "context is Activity")
                    // Glide rejects loads for a destroyed activity, so the load is dropped here
                    // and the view is left untouched.
                    if (activity.isDestroyed) {
                        Log.e("Glide", "You cannot start a load for a destroyed activity")
                        return@post
                    }
                    requestManager = Glide.with(context)
                } else {
                    Log.e("Glide", "context is other==" + context)
                    // Views without an Activity in their chain, such as ones built on an
                    // application context, still load after this check.
                    if (context == null) {
                        Log.e("Glide", "You cannot start a load for a null context")
                        return@post
                    }
                    requestManager = Glide.with(context)
                }

                // DATA caches the original fetched bytes, not the transformed result, so changing
                // radius or size reuses the disk entry.
                var cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE

                if (useCache) {
                    cacheStrategy = DiskCacheStrategy.DATA
                }

                // The thumbnail loads the placeholder resource with the same options, so it gets
                // the same crop and corners and shows until the main image is ready.
                // setRequestListener is the wrapper only in original-size mode; otherwise it is
                // the caller's listener.
                val req: RequestBuilder<Drawable> = requestManager
                    .asDrawable()
                    .load(loadUrl)
                    .skipMemoryCache(skipMemoryCache)
                    .diskCacheStrategy(cacheStrategy)
                    .apply(myOptions)
                    .thumbnail(
                        Glide.with(imageView.context)
                            .asDrawable()
                            .load(footprint)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(
                                myOptions
                            )
                    )
                    .listener(setRequestListener)

                // optionalTransform applies only when the decoded resource is a WebpDrawable;
                // other formats ignore it.
                transformWebp?.let { webpTransform ->
                    req.optionalTransform(WebpDrawable::class.java, webpTransform)
                }
                req.into(imageView)
            }
        }
    }

    /**
     * Both sides must be non-zero. A size whose second part failed to parse leaves [w, 0] and
     * counts as no size.
     */
    private fun isUrlHasSize(sizeArray: Array<Int>): Boolean {
        return sizeArray.size == 2 && sizeArray[0] != 0 && sizeArray[1] != 0
    }

    /**
     * Returns the first Activity found while unwrapping baseContext; a null view or a chain with
     * no Activity gives null.
     */
    fun getActivity(view: View?): Activity? {
        if (view == null) return null
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    fun getUrlImgSize(url: Any?): Array<Int> {
        // Starts as [0, 0], which is what every non-matching or unparseable url returns.
        val sizeArray = Array(2) { 0 }
        sizeArray[1] = 0
        sizeArray[0] = sizeArray[1]
        // Only strings containing both "http" and "size=" are parsed; other models such as
        // resource ids or files keep [0, 0].
        if (url is String) {
            if (url.contains("http")) {
                val sizeStr = "size="
                if (url.contains(sizeStr)) {
                    try {
                        // Takes the text after the first "size=". For "...?size=1200*800&x=1" this
                        // is "1200*800&x=1", and the cut below leaves "1200*800".
                        var uriSize = url.substring(url.indexOf(sizeStr) + sizeStr.length)

                        if (uriSize.contains("&")) {
                            uriSize = uriSize.substring(0, uriSize.indexOf("&"))
                        }

                        if (uriSize.contains("?")) {
                            uriSize = uriSize.substring(0, uriSize.indexOf("?"))
                        }

                        Log.e("xx", "url ==" + url + "------uriSize==" + uriSize)
                        // Splitting on "*" gives [1200, 800]. A missing second part or non-numeric
                        // text throws, is caught, and leaves the remaining entries at 0.
                        val sizeArrayCache = uriSize.split("*")
                        sizeArray[0] = sizeArrayCache[0].toInt()
                        sizeArray[1] = sizeArrayCache[1].toInt()
                    } catch (e: Exception) {
                        Log.e("xx", "e====" + e.localizedMessage)
                    }
                }
            }
        }
        return sizeArray
    }

    @DrawableRes
    private fun getDefaultImg(width: Int, height: Int): Int? {
        // Width over height as a double. A zero height gives infinity or NaN, which never beats
        // the starting minimum, so the result is null.
        val proportion = (width / (height * 1.0))

        val oneSize = 16 / 9.toDouble()
        val threeSize = 1.toDouble()
        val fourSize = 4 / 3.toDouble()
        val fiveSize = 3 / 4.toDouble()
        val sixSize = 9 / 16.toDouble()
        val list: ArrayList<Double> = ArrayList()
        list.add(oneSize)
        list.add(threeSize)
        list.add(fourSize)
        list.add(fiveSize)
        list.add(sixSize)

        // The start of 999 lets the first finite difference win. After that, the strict comparison
        // keeps the earlier candidate on ties, in list order 16:9, 1:1, 4:3, 3:4, 9:16.
        var min = 999.toDouble()
        var value = 0.toDouble()
        // Example: 300x200 is ratio 1.5. Its distances are 0.278 to 16:9, 0.5 to 1:1 and 0.167 to
        // 4:3, so 4:3 wins.
        list.forEach { aDouble ->
            val result = aDouble - proportion
            if (abs(result) < abs(min)) {
                min = result
                value = aDouble
            }
        }

        // Exact equality works because value holds one of the same constants; the untouched 0 from
        // a non-finite ratio maps to null.
        when (value) {
            oneSize -> {
                return R.mipmap.placeholder_cover_16v9
            }
            threeSize -> {
                return R.mipmap.placeholder_cover_1v1
            }
            fourSize -> {
                return R.mipmap.placeholder_cover_4v3
            }
            fiveSize -> {
                return R.mipmap.placeholder_cover_3v4
            }
            sixSize -> {
                return R.mipmap.placeholder_video_9v16
            }
            else -> {
                return null
            }
        }
    }

    /**
     * No sizing, transform or cache options apply here; Glide's defaults are used and an error
     * image is set only when errorRes is given.
     */
    fun loadSimple(imageView: ImageView, url: String?, errorRes: Int? = null) {
        if (errorRes == null) {
            Glide.with(imageView)
                .load(url)
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .error(errorRes)
                .into(imageView)
        }

    }
}
