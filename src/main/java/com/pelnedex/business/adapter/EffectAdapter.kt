/*
 * Binds effect assets into item_effect cells and shows each one's download state. An asset counts
 * as downloaded when its flag is already set or its effect file exists under the app cache
 * directory. A cover loads only when the cover-and-position tag on the mask view changes. The
 * progress value then picks a download icon or a progress bar with a dark mask, and a downloaded
 * item gets the selectedPosition highlight.
 */
package com.pelnedex.business.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import com.pelnedex.business.utils.ImageLoader
import com.pelnedex.business.view.MaskImageView
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.GlideUtils
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.bean.asset.AssetInfo
import com.sdk.meishesdk.effect.EffectManager
import com.sdk.meishesdk.interf.IBaseInfo
import java.io.File

class EffectAdapter : CommonAdapter(R.layout.item_effect) {
    private var mOptions: ImageLoader.Options = ImageLoader.Options().centerCrop().roundedCorners(1).dontAnimate()

    override fun convert(helper: BaseViewHolder, item: IBaseInfo) {
        // Every item must be an AssetInfo whose tag is an EffectBean, or these casts throw.
        val progress = (item as AssetInfo).downloadProgress
        val effectBean = item.tag as EffectBean
        Log.i(BaseQuickAdapter.TAG, "convert: " + effectBean.effect_name)
        var name: String? = null
        if (effectBean.effect != null) {
            val lastIndex = effectBean.effect!!.lastIndexOf("/")
            // The substring keeps the slash, so an effect of fx/glow.zip gives /glow.zip, which is
            // joined straight onto the cache folder name.
            name = effectBean.effect!!.substring(lastIndex)
            Log.i(BaseQuickAdapter.TAG, "convert: last String " + lastIndex + " name " + name)
            val filePath = File(mContext.cacheDir, EffectManager.CACHE_EFFECT_EFFECT_DIR + name)
            Log.i(BaseQuickAdapter.TAG, "convert: filePath " + filePath.absolutePath)
            // This only ever turns the flag on; a missing file does not clear an earlier download.
            item.isHadDownloaded = item.isHadDownloaded || FileUtils.isFileExists(filePath)
        }
        helper.setVisible(R.id.ivDefault, false)
                .setVisible(R.id.iv_cover, false)
                .setVisible(R.id.ivMask, true)
                .setText(R.id.tv_name, item.getName())
        val ivCover = helper.getView<MaskImageView>(R.id.ivMask)
        val progressBar = helper.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = helper.getView<ImageView>(R.id.iv_download)
        val coverPath = item.getCoverPath()
        // The key looks like cover.png-3; a recycled view reloads its cover only when this key
        // changes.
        val tag = "$coverPath-${helper.bindingAdapterPosition}"
        if (tag != ivCover.tag) {
            ivCover.tag = tag
            if (!coverPath.isNullOrEmpty() && coverPath.startsWith("http")) {
                GlideUtils.loadImage(coverPath, ivCover, 2)
            } else {
                ImageLoader.loadUrl(mContext, coverPath, ivCover, mOptions)
            }
        }
        // Reset the background and mask first so a recycled cell does not keep another item's
        // highlight.
        helper.setBackgroundDrawable(R.id.ivMask, AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_282828))
        ivCover.hideMask()
        //没有下载
        if (!item.isHadDownloaded) {
            // 下载失败
            if (progress < 0 || 100 < progress) {
                ivDownload.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                ivCover.hideMask()
            } else {
                //下载中
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    ivDownload.visibility = View.GONE
                }
                ivCover.setMaskColor(Color.parseColor("#d1000000"), false, true)
                progressBar.progress = progress
            }
        } else {
            // 已经下载,隐藏进度条
            ivDownload.visibility = View.GONE
            progressBar.visibility = View.GONE

            // Only a downloaded item at the selected position gets the framed background and
            // tinted mask.
            if (helper.bindingAdapterPosition == selectedPosition) {
                helper.setBackgroundDrawable(R.id.ivMask, AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_with_rect))
                ivCover.setMaskColor(Color.parseColor("#80FC2B55"), true, true)
            } else {
                helper.setBackgroundDrawable(R.id.ivMask, AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_282828))
                ivCover.hideMask()
            }
        }
    }
}
