/*
 * Shows a screen that loads a WeChat binding record and a QR code through the view model, renders
 * both, and lets the user export the QR card as a PNG into the gallery. initView wires the
 * refresh, back, save and bind-hint actions. initData starts loadData and observes two LiveData
 * streams whose results drive showBindWeChat and showWeChatImage. Saving runs in lifecycleScope:
 * saveBitMap draws llWechatImageContainer on the main thread and writes the file on the IO
 * dispatcher, then scanGallery registers the file and a dialog confirms the save.
 */
package com.garmedex.aivideo.keqing.ui.clue_reminder_setting

import com.garmedex.aivideo.base.*
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityClueRemindSettingBinding
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel
import com.garmedex.common.bean.dto.KeQingWeChatBindInfo
import com.garmedex.common.dialog.AFTCommonDialog
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.visible
import com.galrarel.meishe.logic.utils.PathUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ClueRemindSettingActivity :
    Hilt_ClueRemindSettingActivity<KeQingViewModel, ActivityClueRemindSettingBinding>(R.layout.activity_clue_remind_setting) {

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.filled_background, false)

        // Pull-to-refresh re-issues both requests. The refresh indicator is finished only in the
        // QR observer, so the QR response ends the refresh no matter when the bind-info response
        // arrives.
        mBinding.refreshLayout.setOnRefreshListener { loadData() }

        mBinding.toolbar.setOnBackClick { finish() }

        mBinding.btnSave.run {
            setOnClickListener {
                // Click handling is turned off for 1000 ms, so a quick double tap cannot start two
                // saves. saveImage also disables the button while it runs.
                isClickable = false
                saveImage()
                postDelayed({ isClickable = true }, 1000)
            }
        }

        mBinding.tvBindWechat.run {
            setOnClickListener {
                // The same one-second guard keeps repeated taps from stacking several copies of
                // this dialog.
                isClickable = false
                AFTCommonDialog.newInstance()
                    .initData("需要换绑请联系示例公司工作人员")
                    .setButtonText("我知道了")
                    .setSureBtnClickListener {
                        it.dismiss()
                    }.show(supportFragmentManager, "")
                postDelayed({ isClickable = true }, 1000)
            }
        }

        var span = SpannableStringBuilder("保存图片分享给线索跟进人员，由其完成绑定操作")
        // The span runs from index 7 up to 13 (exclusive), so six characters of the tip are
        // tinted. Editing the tip text means moving both indices.
        var endIndex = 13
        span.setSpan(
            ForegroundColorSpan(getColor(R.color.secondary_6)),
            7,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvSaveWechatImageTip1.text = span
    }

    override fun initData() {
        loadData()

        // A failed load is passed on as null, so the screen falls back to the unbound layout
        // instead of keeping earlier data.
        mViewModel.weChatBindInfoLiveData.observe(this) {
            if (!it.loadError) {
                showBindWeChat(it.data)
            } else {
                showBindWeChat(null)
            }
        }

        // Every QR response, failed or not, hides the loading view and shows the content. Only a
        // successful response updates the image, and a null URL is handed to GlideUtils as an
        // empty string.
        mViewModel.weChatQrLiveData.observe(this) {
            mBinding.loading.gone()
            mBinding.refreshLayout.visible()
            mBinding.refreshLayout.finishRefresh()
            if (!it.loadError) showWeChatImage(it.data ?: "")
        }
    }

    private fun showWeChatImage(url: String) {
        GlideUtils.loadImage(
            url,
            mBinding.ivWechat,
            errorImg = R.mipmap.placeholder_cover_1v1
        )
        // 6 天后的日期
        val sdf = SimpleDateFormat("MM月dd号")
        // Six days in milliseconds is 518,400,000, which fits in Int. Opened on day 1, the tip
        // names day 7 as the last valid day, so today counts as the first of the seven days. The
        // format uses the default time zone.
        val date = sdf.format(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 6))

        mBinding.tvDateTip.text = "该二维码7日内（${date}前）有效，重新进入将更新"

        GlideUtils.loadImage(
            R.mipmap.ic_app_icon,
            mBinding.ivAppIcon,
            8
        )
    }

    private fun showBindWeChat(data: KeQingWeChatBindInfo?) {
        // A null record and a record without bindTime are both shown as unbound. Only a non-null
        // bindTime selects the bound layout.
        if (data?.bindTime == null) {
            mBinding.llNoBind.visible()
            mBinding.icBindWechat.root.gone()
            mBinding.icBindWechat.tvDesc.text = "暂未绑定任何微信号"
        } else {
            mBinding.llNoBind.gone()
            mBinding.icBindWechat.root.visible()
            mBinding.icBindWechat.root.setBackgroundResource(R.drawable.shape_list_round_16dp)
            mBinding.icBindWechat.ivIcon.visible()
            GlideUtils.loadImage(
                data?.weChatUserAvatar,
                mBinding.icBindWechat.ivIcon,
                40,
                40.dp,
                40.dp,
                R.mipmap.head_failed
            )
            mBinding.icBindWechat.tvTitle.text = data?.weChatNickName
            // bindTime has to match yyyy-MM-dd HH:mm:ss to parse. It is shown again to the minute,
            // with the seconds dropped.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data?.bindTime)
            mBinding.icBindWechat.tvDesc.text =
                "绑定时间：" + SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)

        }
    }

    private fun saveImage() {
        lifecycleScope.launch {
            // The view model's isLoading flag and the disabled button cover the whole save, and
            // both are reset before the result dialog appears.
            mViewModel.isLoading.value = true
            mBinding.btnSave.isEnabled = false
            // Only file work runs on IO. saveBitMap switches back to Main to draw the view,
            // because views must be drawn on the UI thread.
            val file = withContext(Dispatchers.IO) {
                val file = saveBitMap(mBinding.llWechatImageContainer)
                file
            }
            // saveBitMap deletes the file when an IOException is thrown, so exists() is how
            // success is detected. On failure the scan and the dialog are skipped, but the loading
            // state is still reset.
            if (file.exists()) {
                scanGallery(this@ClueRemindSettingActivity, file.absolutePath);
            }
            mViewModel.isLoading.value = false
            mBinding.btnSave.isEnabled = true
            if (!file.exists()) return@launch
            var span = SpannableStringBuilder("已保存到系统相册\n\n注意：一个风火轮账号只能绑定一个微信号，若需要换绑请联系示例公司工作人员")
            // Indices 0 to 8 cover the eight characters before the blank line, making that first
            // line bold and 16dp in size.
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                AbsoluteSizeSpan(16.dp),
                0,
                8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            AFTCommonDialog.newInstance()
                .initData(span)
                .setButtonText("我知道了")
                .setSureBtnClickListener {
                    it.dismiss()
                }.show(supportFragmentManager, "")
        }
    }

    private suspend fun saveBitMap(drawView: View): File {
        //添加文件保存环境
        val dirPath = PathUtils.getFolderDirPath("AiVideo" + "/keqing")
        val fileDir = File(dirPath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }

        val pictureFile =
            File(dirPath, SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date()) + ".png")
        val bitmap = withContext(Dispatchers.Main) { getBitmapFromView(drawView) }
        var oStream: FileOutputStream? = null
        try {
            pictureFile.createNewFile()
            oStream = FileOutputStream(pictureFile)
            // PNG is lossless, so the platform ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream)
        } catch (e: IOException) {
            e.printStackTrace()
            pictureFile.delete()
        } finally {
            // 确保关闭流
            if (oStream != null) {
                // Flushing and closing in finally releases the stream even when compress or the
                // write fails.
                oStream.flush()
                oStream.close()
            }
        }
        // The File is returned whether or not the write succeeded, and callers tell the two cases
        // apart with exists().
        return pictureFile
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // The bitmap takes the view's current laid-out size. The view must already be measured
        // with a width and height above zero, or createBitmap throws.
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        // The background, or plain white when the view has none, is painted first, so transparent
        // areas of the layout do not become transparent pixels in the PNG.
        if (bgDrawable != null) bgDrawable.draw(canvas)
        else canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return returnedBitmap
    }

    private fun scanGallery(context: Context, path: String) {
        try {
            // The scan makes the new file visible to gallery apps. The completion callback is
            // empty, so this method returns before the scan finishes and the result is never
            // checked.
            MediaScannerConnection.scanFile(
                context, arrayOf(path), null
            ) { path, uri ->
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadData() {
        // Both requests start together, and their results arrive independently through the two
        // observed LiveData streams.
        mViewModel.getWeChatBindInfoByUserId()
        mViewModel.getWeChatQr()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun launch(context: Context) {
            // No extras are passed, because the screen loads all of its data through the view
            // model.
            val intent = Intent(context, ClueRemindSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
