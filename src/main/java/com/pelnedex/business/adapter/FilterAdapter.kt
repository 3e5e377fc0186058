/*
 * Binds filter assets into item_filter cells and shows their download state. The selection frame
 * on the container follows selectedPosition whatever the download state, and the downloaded flag
 * is read as it is. A cover loads only when the cover-and-position tag on the view changes. The
 * progress value decides whether the progress bar shows.
 */
package com.pelnedex.business.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import com.pelnedex.business.utils.ImageLoader
import com.pelnedex.business.view.MaskImageView
import com.sdk.business.R
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils
import com.sdk.meishesdk.bean.asset.AssetInfo
import com.sdk.meishesdk.interf.IBaseInfo

class FilterAdapter : CommonAdapter(R.layout.item_filter) {
    private var mOptions: ImageLoader.Options = ImageLoader.Options().centerCrop().roundedCorners(1).dontAnimate()

    override fun convert(helper: BaseViewHolder, item: IBaseInfo) {
        helper.setText(R.id.tv_name, item.getName())
        val ivCover = helper.getView<MaskImageView>(R.id.iv_cover)
        // The frame also shows on an item that is still downloading.
        if (helper.bindingAdapterPosition == selectedPosition) {
            helper.setBackgroundDrawable(R.id.flContainer,AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_with_rect))
        } else {
            helper.setBackgroundDrawable(R.id.flContainer,AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_282828))
        }

        val progressBar = helper.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = helper.getView<ImageView>(R.id.iv_download)

        val coverPath = item.getCoverPath()
        // Cover path plus position, for example cover.png-2, so recycled views skip reloading the
        // same image.
        val tag = "$coverPath-${helper.bindingAdapterPosition}"
        if (tag != ivCover.tag) {
            ivCover.tag = tag
            if (!coverPath.isNullOrEmpty() && coverPath.startsWith("http")) {
                GlideUtils.loadImage(coverPath, ivCover, 2)
            }else{
                ImageLoader.loadUrl(mContext, coverPath, ivCover, mOptions)
            }
        }
        val progress = (item as AssetInfo).downloadProgress
        if (!item.isHadDownloaded) {
            // 下载失败
            if (progress < 0 || 100 < progress) {
                ivDownload.visibility = View.GONE
                progressBar.visibility = View.GONE
                ivCover.showMask(false)
            } else {
                // 下载中
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    ivDownload.visibility = View.GONE
                    ivCover.setMaskColor(Color.parseColor("#d1000000"), false, true)
                }
                progressBar.progress = progress
            }
        } else {
            // 已经下载 隐藏进度条
            ivDownload.visibility = View.GONE
            progressBar.visibility = View.GONE
            ivCover.showMask(false)
        }
    }
}
