/*
 * Wraps Glide so screens can load covers, avatars and bitmaps into ImageViews with fixed
 * placeholder, error and corner settings. Many loaders build a RequestOptions with a crop and a
 * corner transform, start a Glide request on the view or its context, and return at once, leaving
 * Glide to fill the view later. The flexible loaders (loadImageAllRound, loadImageNotRound,
 * loadRoundImg, loadImage) defer their work with View.post, pick a fallback image through
 * getDefaultImg from an aspect ratio, and show it as a thumbnail. Those four use getActivity or an
 * Activity check to skip loads whose Activity is already destroyed, and the object keeps no state
 * between calls.
 */
package com.galrarel.meishe

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.galrarel.meishe.base.utils.SizeUtils
import com.galrarel.meishe.template.glide.GlideRoundedCornersTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sdk.business.R
import com.sdk.common.utils.ex.dp
import com.sdk.common.utils.ex.fdp
import kotlin.math.abs

object GlideUtils {
    /**
     * Only a non-null, non-empty url starts a request; otherwise nothing is called and the view is
     * left as it was. The 1v1 placeholder serves both while loading and on failure, and the corner
     * transform has all four corners switched on.
     */
    fun loadMediaCover(imageView: ImageView, url: String?) {
        if (url != null && url.isNotEmpty()) {
            val transform = RoundCornersTransform(4.fdp)
            transform.setCorner(true, true, true, true)
            Glide.with(imageView.context).load(url)
                .error(R.mipmap.placeholder_cover_1v1)
                .placeholder(R.mipmap.placeholder_cover_1v1)
                .transform(transform)
                .into(imageView)
        }
    }

    /**
     * 加载Glide读取圆角，裁剪模式配置，占位图
     */
    fun loadMyVideoCover(imageView: ImageView, url: String?) {
        if (url != null && url.isNotEmpty()) {
            val transform = RoundCornersTransform(4.fdp)
            transform.setCorner(true, true, true, true)
            // The same options go to the main request and to the thumbnail request, so the 3v4
            // placeholder drawn as thumbnail is cropped and cornered the same way as the final
            // cover.
            val myOptions = RequestOptions()
                .centerCrop()
                .transform(transform)

            // Glide shows the thumbnail result until the url request finishes, and the url result
            // then replaces it in the view.
            Glide.with(imageView.context).load(url)
                .placeholder(R.mipmap.placeholder_cover_3v4)
                .error(R.mipmap.placeholder_cover_3v4)
                .apply(myOptions)
                .thumbnail(
                    Glide.with(imageView.context)
                        .load(R.mipmap.placeholder_cover_3v4)
                        .apply(myOptions
                        )
                )
                .into(imageView)
        }
    }


    /**
     * 加载Glide读取圆角，裁剪模式配置
     */
    fun loadMyVideoCover2(imageView: ImageView, url: String?) {
        // Same options as loadMyVideoCover, but with no placeholder or thumbnail; the 3v4 image
        // appears only when the url load fails.
        if (url != null && url.isNotEmpty()) {
            val transform = RoundCornersTransform(4.fdp)
            transform.setCorner(true, true, true, true)
            val myOptions = RequestOptions()
                .centerCrop()
                .transform(transform)

            Glide.with(imageView.context).load(url)
                .error(R.mipmap.placeholder_cover_3v4)
                .apply(myOptions)
                .into(imageView)
        }
    }

    /**
     * 独立使用默认显示
     */
    fun loadSimple(imageView: ImageView, url: String?) {
        // No null or empty check here: url goes to Glide as is, and Glide.with(imageView) ties the
        // request to the view's lifecycle rather than to its context.
        Glide.with(imageView)
            .load(url)
            .into(imageView)

    }

    /**
     * 加载Glide读取圆角，裁剪模式配置
     */
    fun loadCourseCover2(imageView: ImageView, url: String?) {
        if (url != null && url.isNotEmpty()) {
            val transform = RoundCornersTransform(4.fdp)
            transform.setCorner(true, true, true, true)
            val myOptions = RequestOptions()
                .centerCrop()
                .transform(transform)

            // DiskCacheStrategy.DATA keeps only the downloaded source on disk, so the crop and
            // corners are recomputed from the cached data on each load.
            Glide.with(imageView.context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.placeholder_cover_16v9)
                .error(R.mipmap.placeholder_cover_16v9)
                .apply(myOptions)
                .thumbnail(
                    Glide.with(imageView.context)
                        .load(R.mipmap.placeholder_cover_16v9)
                        .apply(myOptions
                        )
                )
                .into(imageView)
        }
    }

    fun loadAvatar(imageView: ImageView, url: String?) {
        // Only null is filtered; an empty string is still handed to Glide.
        if (null != url) {
            Glide.with(imageView).load(url)
                .placeholder(R.drawable.placeholder_avatar_dark)
                .error(R.drawable.placeholder_avatar_dark)
                .centerCrop()
                .circleCrop()
                .into(imageView)
        }
    }

    fun loadCover(imageView: ImageView, bitmap: Bitmap?) {
        // Loads an in-memory Bitmap instead of a url; a null bitmap starts no request at all.
        if (null != bitmap) {
            val transform = RoundCornersTransform(4.fdp)
            transform.setCorner(true, true, true, true)
            Glide.with(imageView).load(bitmap)
                .placeholder(R.drawable.placeholder_rectangle_linear)
                .error(R.drawable.placeholder_rectangle_linear)
                .transform(transform)
                .into(imageView)
        }
    }

    fun loadCollegeCover(imageView: ImageView, url: String?) {
        // Same guard and corners as loadMediaCover, but with the linear rectangle drawable as
        // placeholder and error image.
        if (url != null && url.isNotEmpty()) {
            val transform = RoundCornersTransform(4.fdp)
            transform.setCorner(true, true, true, true)
            Glide.with(imageView.context).load(url)
                .placeholder(R.drawable.placeholder_rectangle_linear)
                .error(R.drawable.placeholder_rectangle_linear)
                .transform(transform)
                .into(imageView)
        }
    }

    /**
     * Unlike loadCourseCover2, only null is rejected, disk caching stays at Glide's default, and
     * there is no thumbnail.
     */
    fun loadCourseCover(imageView: ImageView, url: String?) {
        if (null != url) {
            val transform = RoundCornersTransform(4.fdp)
            transform.setCorner(true, true, true, true)
            val myOptions = RequestOptions()
                .centerCrop()
                .transform(transform)
            Glide.with(imageView).load(url)
                .placeholder(R.mipmap.placeholder_cover_16v9)
                .error(R.mipmap.placeholder_cover_16v9)
                .apply(myOptions)
                .into(imageView)
        }
    }
    /**
     * A CustomTarget built with no size asks Glide for the image at its original size. callback
     * runs only from onResourceReady, so a failed load never calls it, and the request follows the
     * lifecycle of the given context.
     */
    fun loadUriToBitmap(context: Context, uri: Uri, callback: (Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback(resource)
                }

                // The target keeps no reference of its own to the bitmap, so there is nothing to
                // drop when Glide clears the load.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
    /**
     * Same flow as loadUriToBitmap, but the model is a non-null url string.
     */
    fun loadBitmap(context: Context, url: String, callback: (Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * A null url starts nothing; any other url is passed through convertImageUrl first, so
     * relative paths load from the fixed base.
     */
    fun loadMaterialCar(imageView: ImageView, url: String?) {
        if (null != url) {
            val imgUrl = convertImageUrl(url)
            Glide.with(imageView)
                .load(imgUrl)
                .into(imageView)
        }
    }
    /**
     * url is typed Any so that any model Glide accepts can be passed; only null is filtered out.
     */
    fun loadCommonCover(imageView: ImageView, url: Any?) {
        if (null != url) {
            Glide.with(imageView)
                .load(url)
                .into(imageView)
        }
    }

    fun loadTransitionCover(imageView: ImageView, url: String?) {
        if (null != url) {
            // fitCenter scales the whole image inside the view without cropping; there is no
            // placeholder, and the default drawable appears only on failure.
            val myOptions = RequestOptions()
                .fitCenter()

            Glide.with(imageView)
                .load(url)
                .apply(
                    myOptions
                )
                .error(R.drawable.icon_transtion_default)
                .into(imageView)
        }
    }

    /**
     * Any url not starting with "http" (which also covers "https") gets the fixed base and a slash
     * in front, e.g. "cars/a.png" becomes that base followed by "/cars/a.png"; full urls pass
     * through unchanged.
     */
    private fun convertImageUrl(url: String): String =
        if (!url.startsWith("http")) "http://live-cdn.example/$url" else url

    /**
     * url is non-nullable, so no guard is needed; the template placeholder covers loading and
     * failure, with centre crop and four rounded corners.
     */
    fun loadStoryboardCover(imageView: ImageView, url: String) {
        val transform = RoundCornersTransform(4.fdp)
        transform.setCorner(true, true, true, true)
        val myOptions = RequestOptions()
            .centerCrop()
            .transform(transform)
        Glide.with(imageView)
            .load(url)
            .placeholder(R.mipmap.placeholder_template_item)
            .error(R.mipmap.placeholder_template_item)
            .apply(myOptions)
            .into(imageView)
    }

    /**
     * fitCenter only, with no corner transform, sharing the template placeholder with
     * loadStoryboardCover.
     */
    fun loadActivityCover(imageView: ImageView, url: String) {
        val myOptions = RequestOptions()
            .fitCenter()
        Glide.with(imageView)
            .load(url)
            .placeholder(R.mipmap.placeholder_template_item)
            .error(R.mipmap.placeholder_template_item)
            .apply(
                myOptions
            )
            .into(imageView)
    }

    /**
     * Bitmap overload of loadStoryboardCover with the same options and placeholder.
     */
    fun loadStoryboardCover(imageView: ImageView, bitmap: Bitmap) {
        val transform = RoundCornersTransform(4.fdp)
        transform.setCorner(true, true, true, true)
        val myOptions = RequestOptions()
            .centerCrop()
            .transform(transform)
        Glide.with(imageView)
            .load(bitmap)
            .placeholder(R.mipmap.placeholder_template_item)
            .error(R.mipmap.placeholder_template_item)
            .apply(
                myOptions
            )
            .into(imageView)
    }

    /**
     * A null avatar still goes to Glide, which then shows the error drawable because no fallback
     * is set.
     */
    fun loadAuthHeader(imageView: ImageView, avatar: String?) {
        Glide.with(imageView.context)
            .load(avatar)
            .placeholder(R.drawable.placeholder_avatar)
            .error(R.drawable.placeholder_avatar)
            .centerCrop()
            .circleCrop()
            .into(imageView)
    }

    /**
     * 允许为空加载
     * radius 圆角大小(dp)
     * width 不传默认0
     * height 不传默认0
     */
    @SuppressLint("CheckResult", "UseCompatLoadingForDrawables")
    fun loadImageAllRound(
        url: Any?,
        imageView: ImageView?,
        radius: Int,
        width: Int = 0,
        height: Int = 0,
        errorImg: Int? = null,
        transformation: BitmapTransformation= CenterCrop(),
        listener: RequestListener<Drawable>? = null
    ) {
        // radius is converted with .dp before it reaches Glide's RoundedCorners.
        // transform(transformation, transform) applies the given crop first and the rounding
        // second, so the corners are cut on the cropped bounds; e.g. the default CenterCrop with
        // radius 6 gives a centre-cropped image rounded by 6.dp.
        val transform = RoundedCorners(radius.dp)
        // override is used only when both width and height are non-zero; if either is 0, Glide
        // sizes the load from the view.
        val myOptions = if (width != 0 && height != 0) {
            RequestOptions()
                .override(width, height)
                .transform(transformation, transform)
        } else {
            RequestOptions()
                .transform(transformation, transform)
        }

        // A null imageView does nothing. The work runs later from the view's message queue, so
        // imageView.width and height are read then rather than at call time.
        imageView?.post {
            // An explicit errorImg wins; otherwise the fallback is picked by aspect ratio from the
            // given size, or from the view's size when none is given. E.g. width 160 and height 90
            // give 1.78, so the 16v9 cover is chosen.
            val errImg = errorImg ?: if (width != 0 && height != 0) {
                getDefaultImg(
                    width,
                    height
                ).run {
                    this
                }
            } else {
                getDefaultImg(imageView.width, imageView.height).run {
                    this
                }
            }

            val context = imageView.context

            // When an Activity is found in the view's context chain and it is destroyed, the
            // runnable returns before Glide.with, which rejects a destroyed Activity with an
            // exception. Contexts with no Activity go through the run branch.
            val requestManager = getActivity(imageView)?.let {
                //一般情况下是 it == activity
                Log.e("Glide", "context is Activity")
                //can not request a load for a destroyed 活动
                if (it.isDestroyed) {
                    Log.e("Glide", "You cannot start a load for a destroyed activity")
                    return@post
                }

                Glide.with(context)
            } ?: kotlin.run {
                if (context == null) {
                    Log.e("Glide", "You cannot start a load for a null context")
                    return@post
                }

                Log.e("Glide", "context is other==" + context)
                Glide.with(context)
            }

            // skipMemoryCache(true) keeps this load out of the memory cache, while
            // DiskCacheStrategy.ALL stores both the source and the transformed result on disk. The
            // thumbnail uses the same options, with placeholder_cover_1v1 when getDefaultImg found
            // nothing.
            requestManager
                .asDrawable()
                .load(url)
                .listener(listener)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(myOptions)
                .thumbnail(
                    Glide.with(imageView.context)
                        .load(errImg ?: R.mipmap.placeholder_cover_1v1)
                        .apply(myOptions)
                )
                .into(imageView)
        }
    }

    /**
     * 尝试从 View 的 context 中获取 Activity.
     *
     * @return 获取成功时返回对应的 Activity，否则返回 null.
     */
    internal fun getActivity(view: View?): Activity? {
        // Walks the ContextWrapper chain through baseContext until it meets an Activity, since a
        // view's context may wrap the Activity in one or more layers.
        view?.let {
            var context = it.context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
        }

        // Reached when view is null or the chain ends without an Activity, for instance when the
        // context is not a ContextWrapper.
        return null
    }

    /**
     * 允许为空加载
     * width 不传默认0
     * height 不传默认0
     */
    @SuppressLint("CheckResult", "UseCompatLoadingForDrawables")
    fun loadImageNotRound(
        url: Any?,
        imageView: ImageView?,
        width: Int = 0,
        height: Int = 0,
        errorImg: Int? = null,
        listener: RequestListener<Drawable>? = null

    ) {
        // No crop or corner transform here; the only option is the optional override size.
        val myOptions = if (width != 0 && height != 0) {
            RequestOptions().override(width, height)
        } else {
            RequestOptions()
        }

        imageView?.post {
            val errImg = errorImg ?: if (width != 0 && height != 0) {
                getDefaultImg(
                    width,
                    height
                ).run {
                    this
                }
            } else {
                getDefaultImg(imageView.width, imageView.height).run {
                    this
                }
            }

            // Only a destroyed Activity stops the load; a view without an Activity in its context
            // chain goes ahead.
            if (getActivity(imageView)?.isDestroyed == true) {
                Log.e("Glide", "You cannot start a load for a destroyed activity")
                return@post
            }

            Glide.with(imageView.context)
                .asDrawable()
                .load(url)
                .listener(listener)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(myOptions)
                .thumbnail(
                    Glide.with(imageView.context)
                        .load(errImg ?: R.mipmap.placeholder_cover_1v1)
                        .apply(myOptions)
                )
                .into(imageView)
        }

    }

    fun loadRoundImg(
        cover: String?,
        materialCover: ImageView?,
        radius: Float,
        width: Int = 0,
        height: Int = 0,
        mCornerType: GlideRoundedCornersTransform.CornerType = GlideRoundedCornersTransform.CornerType.ALL,
        placeholderImg: Int? = null,
        errorImg: Int? = null,
    ) {
        // Returns before the transform is built, so a null view costs nothing.
        if (materialCover == null) return
        val transform = GlideRoundedCornersTransform(
            materialCover.context,
            SizeUtils.dp2px(radius),
            mCornerType
        )

        // Copied into a var so that the posted lambda can fill it in when no errorImg was passed.
        var useErrorImg = errorImg
        materialCover.post {
            // The default image is looked up only once the view has a positive size; with a 0 size
            // it stays null and the thumbnail falls back to placeholder_cover_4v3.
            if (null == useErrorImg && materialCover.width > 0 && materialCover.height > 0)
                useErrorImg = getDefaultImg(materialCover.width, materialCover.height).run {
                    this
                }
            // Unlike loadImageAllRound, these options are built inside the posted runnable, and
            // only the rounded-corner transform is applied.
            val myOptions =
                if (width != 0 && height != 0) {
                    RequestOptions()
                        .override(width, height)
                        .transform(transform)
                } else {
                    RequestOptions()
                        .transform(transform)
                }

            if (getActivity(materialCover)?.isDestroyed == true) {
                Log.e("Glide", "You cannot start a load for a destroyed activity")
                return@post
            }

            // DiskCacheStrategy.DATA caches only the source, so the corner transform is redone
            // from disk data on each load.
            Glide.with(materialCover.context)
                .load(cover)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(myOptions)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .thumbnail(
                    Glide.with(materialCover.context)
                        .load(useErrorImg ?: R.mipmap.placeholder_cover_4v3)
                        .apply(myOptions)
                )
                .into(materialCover)
        }

    }

    /**
     * 根据宽高比选择最接近的默认占位图
     */
    fun getDefaultImg(width: Int, hight: Int): Int? {
        // Multiplying by 1.0 forces double division: 300 by 400 gives 0.75 here, where Int
        // division would give 0.
        val proportion = width / (hight * 1.0)
        val oneSize = 16.0 / 9//宽高比1.7777777777777777，
        val threeSize = 1.0//宽高比1
        val fourSize = 4.0 / 3 //宽高比1.3333333333333333
        val fiveSize = 3.0 / 4 //宽高比0.75
        val sixSize = 9.0 / 16  //宽高比0.5625

        val list = mutableListOf<Double>()

        list.add(oneSize)
        list.add(threeSize)
        list.add(fourSize)
        list.add(fiveSize)
        list.add(sixSize)
        // min starts at 999.0, so the first candidate within 999 of the ratio is taken, and strict
        // < keeps the earlier one on an exact tie. A ratio of 2000 (2000 by 1), or the Infinity or
        // NaN that a zero height produces, selects nothing, and value stays 0.0.
        var min = 999.0
        var value = 0.0
        list.forEach {
            val minus = it - proportion
            if (abs(minus) < abs(min)) {
                min = minus
                value = it
            }
        }
        // Exact == is reliable here because value was copied from one of these same variables.
        // E.g. 1080 by 1920 gives 0.5625, which maps to the 9:16 video placeholder.
        if (value == oneSize) {//16.0 / 9,宽高比1.7777777777777777，16:9
            return R.mipmap.placeholder_cover_16v9
        } else if (value == threeSize) {//1,宽高比1，1:1
            return R.mipmap.placeholder_cover_1v1
        } else if (value == fourSize) {//宽高比1.3333333333333333，4:3
            return R.mipmap.placeholder_cover_4v3
        } else if (value == fiveSize) {//3.0/4,宽高比0.75，3:4
            return R.mipmap.placeholder_cover_3v4
        } else if (value == sixSize) {//宽高比0.5625，9:16
            return R.mipmap.placeholder_video_9v16
        } else
            Log.e("xx", "都不行")
        // null means no ratio was chosen; the callers then use their own fixed placeholder for the
        // thumbnail.
        return null
    }

    // 加载肖像
    fun loadHeadCircleImg(
        cover: Any?,
        materialCover: ImageView?,
        listener: RequestListener<Drawable>? = null,
        width: Int = 0,
        height: Int = 0,
    ) {
        // A null view returns at once. circleCrop is applied with or without an override size, and
        // the same head image serves as placeholder and error.
        if (materialCover == null) return
        val myOptions =
            if (width != 0 && height != 0) {
                RequestOptions()
                    .override(width, height)
                    .circleCrop()
            } else {
                RequestOptions()
                    .circleCrop()
            }

        Glide.with(materialCover.context)
            .load(cover)
            .placeholder(R.mipmap.rank_error_head_img)
            .error(R.mipmap.rank_error_head_img)
            .apply(myOptions)
            .addListener(listener)
            .into(materialCover)
    }


    /**
     * defResId serves as both placeholder and error image, and no transform is applied.
     */
    fun loadRoundCoverActivity(iv: ImageView, path: String?, defResId: Int) {
        Glide.with(iv)
            .load(path)
            .placeholder(defResId)
            .error(defResId)
            .into(iv)
    }

    /**
     * 加载车图
     */
    fun loadCarPicture(
        cover: Any?,
        materialCover: ImageView?,
        listener: RequestListener<Drawable>? = null,
        resId: Int,
    ) {
        // The transform is built before the null check; the request has an error image but no
        // placeholder, and listener sees the outcome of the load.
        val transform = FixCornersTransform(8.fdp)
        transform.setCorner(true, true, true, true)
        if (materialCover == null) return
        val myOptions = RequestOptions()
            .transform(transform)
        Glide.with(materialCover.context)
            .load(cover)
            .error(resId)
            .apply(myOptions)
            .addListener(listener)
            .into(materialCover)
    }

    fun clear(materialCover: ImageView?){
        if (materialCover!=null){
            // Glide's clear cancels any pending request into this view and releases what Glide
            // loaded for it.
            Glide.with(materialCover.context).clear(materialCover)
        }
    }

    @SuppressLint("CheckResult", "UseCompatLoadingForDrawables")
    fun loadImage(
        url: Any?,
        imageView: ImageView?,
        radius: Int? = null,
        width: Int = 0,
        height: Int = 0,
        errorImg: Int? = null,
        imgTransform: BitmapTransformation? = CenterCrop(),
        mCornerType: GlideRoundedCornersTransform.CornerType = GlideRoundedCornersTransform.CornerType.ALL,
        requestListener: RequestListener<Drawable>? = null

    ) {

        // Base options carry only the optional override; the transform is added to them below.
        val options = if (width != 0 && height != 0) {
            RequestOptions().override(width, height)
        } else {
            RequestOptions()
        }

        // A non-null, non-zero radius uses only GlideRoundedCornersTransform with radius.dp and
        // ignores imgTransform. Otherwise imgTransform is applied when non-null, else no
        // transform. E.g. radius 8 with the default CenterCrop gives corners only, with no centre
        // crop.
        val myOptions = if (radius != null && radius != 0) {
            val transform = let {
                GlideRoundedCornersTransform(
                    imageView?.context,
                    radius.dp,
                    mCornerType
                )
            }
            options.transform(transform)
        } else {
            if (imgTransform == null) options
            else {
                options.transform(imgTransform)
            }
        }

        // Deferred like the other flexible loaders, so the view's size and context are read when
        // the runnable runs.
        imageView?.post {
            val context = imageView.context

            val errImg = errorImg ?: if (width != 0 && height != 0) {
                getDefaultImg(
                    width,
                    height
                ).run {
                    this
                }
            } else {
                getDefaultImg(imageView.width, imageView.height).run {
                    this
                }
            }

            // A direct Activity context is checked for destruction here; a wrapped Activity is
            // checked through getActivity in the other branch. Both branches build the same request.
            if (context is Activity) {
                // A direct Activity context is checked here because Glide.with would throw for a
                // destroyed Activity.
                if (context.isDestroyed) {
                    Log.e("xx", "You cannot start a load for a destroyed activity")
                    return@post // You cannot start a load for a destroyed activity
                }
                // The listener is attached after the thumbnail call, so it belongs to the main url
                // request; DATA caching keeps only the source on disk.
                Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .skipMemoryCache(true) //不使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .apply(myOptions)
                    .thumbnail(
                        Glide.with(imageView.context)
                            .load(errImg ?: R.mipmap.placeholder_cover_1v1)
                            .apply(myOptions)
                    )
                    .listener(requestListener)
                    .into(imageView)
            } else {
                //context not activity
                if (getActivity(imageView)?.isDestroyed == true) {
                    Log.e("xx", "You cannot start a load for a destroyed activity")
                    return@post
                }
                // Built exactly like the Activity branch, but started from whatever context the
                // view holds.
                Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .skipMemoryCache(true) //不使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .apply(myOptions)
                    .thumbnail(
                        Glide.with(imageView.context)
                            .load(errImg ?: R.mipmap.placeholder_cover_1v1)
                            .apply(myOptions)
                    )
                    .listener(requestListener)
                    .into(imageView)
            }
        }
    }

}
