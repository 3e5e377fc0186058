/*
 * A round avatar image view. It shows a fallback drawable as soon as it is constructed, and
 * setHeadUrl passes any Glide model to GlideUtils with a circle crop sized to the view. The
 * fallback id in errorImg is shared by the constructors, setDefaultHeadImg and the failure
 * listener. saveUrl skips a repeated call that passes an equal model.
 */
package com.garmedex.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garmedex.common.R
import com.garmedex.common.utils.glide.GlideUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HeadView : AppCompatImageView {
    /**
     * Drawable id shown at construction and whenever a load fails. setDefaultHeadImg replaces it,
     * and later failures then use the new id.
     */
    var errorImg: Int = 0
    /**
     * Last model passed to setHeadUrl. Since it starts as null, a first call with null loads
     * nothing.
     */
    var saveUrl: Any? = null

    constructor(context: Context) : super(context) {
        this.errorImg = R.mipmap.head_failed
        setImageResource(errorImg)
        setScaleType(ScaleType.CENTER_INSIDE)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.errorImg = R.mipmap.head_failed
        setImageResource(errorImg)
        setScaleType(ScaleType.CENTER_INSIDE)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.errorImg = R.mipmap.head_failed
        setImageResource(errorImg)
        setScaleType(ScaleType.CENTER_INSIDE)
    }

    /**
     * Shows the new id at once. It does not cancel a load already in flight, so a later successful
     * load can still replace this image.
     */
    fun setDefaultHeadImg(id:Int) {
        setImageResource(id)
        this.errorImg = id
    }

    fun setHeadUrl(url: Any?) {
        // The comparison uses equals. Passing the same model again does nothing, even when the
        // earlier load failed.
        if (url != saveUrl) {
            saveUrl = url
            // post defers the load until the view is laid out, so width and height are real sizes.
            // Before the first layout they would both be 0.
            this.post {
                val width = width
                val height = height
                GlideUtils.loadImage(url,this@HeadView, width = width, height = height, errorImg = errorImg, imgTransform = CircleCrop(), requestListener = object :RequestListener<Drawable>{
                    override fun onLoadFailed(e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true tells Glide the failure was handled here, so the errorImg
                        // set on this line is what stays visible.
                        setImageResource(errorImg)
                        return true
                    }

                    override fun onResourceReady(resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the view as
                        // usual.
                        return false
                    }

                })
            }
        }
    }
}
