/*
 * Shows a shop check-in QR code with the latest arriving fan, and lets staff save a QR poster to
 * the album. `getData` fills `mData`, whose observer renders the page, copies `code` and
 * `authorCover` onto the view model for later launches, and draws two QR bitmaps. A bus
 * subscription reacts to live arrival messages by updating the name and opening a note dialog that
 * leads to the customer page. Saving goes from the permission check to `saveQrCode`, then either
 * to a preview dialog or straight to `saveQrCodeToEx`. `onDestroy` must dispose the subscription
 * opened in `initView`.
 */
package com.garmedex.marketing.shop_gift

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.garmedex.base.ui.BaseMvvmActivity as BaseActivity
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.ReceiveScanInfoBean
import com.garmedex.marketing.databinding.ActivityMarketingQrcodeShowBinding
import com.garmedex.marketing.to_store_setting.ToStoreSettingActivity
import com.garmedex.marketing.widget.QrCodeDialog
import com.garmedex.scan_hms.GenerateScanCode
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import me.jessyan.autosize.utils.ScreenUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@AndroidEntryPoint
class MarketingQRCodeShowActivity :
    Hilt_MarketingQRCodeShowActivity<ActivityMarketingQrcodeShowBinding, MarketingQRcodeShowViewModel>(R.layout.activity_marketing_qrcode_show) {

    companion object {
        const val RC_PERMISSION = 0

        /**
         * Starts the screen with no extras; everything it shows is fetched in `initData`.
         */
        fun launch(context: Context) {
            val intent = Intent(context, MarketingQRCodeShowActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created on the first save request and reused for later ones.
     */
    private var qrCodeDialog: QrCodeDialog? = null

    /**
     * Kept so `onDestroy` can dispose the subscription; otherwise the bus lambda would keep
     * referencing this activity after it closes.
     */
    private var rxDispose: Disposable? = null
    /**
     * The cast assumes `back` sits in a RelativeLayout; the status bar height becomes its top
     * margin so it clears the status bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (mBinding.back.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight()
        mBinding.back.setOnClickListener {
            onBackPressed()
        }
        // Only the "fans_to_shop_mqtt_message" event is handled, and its `t` must be a JSON
        // String; a failed cast or parse is caught and printed, so one bad message leaves the page
        // as it was. The error consumer is empty.
        rxDispose =
            RxBus.getIntanceBus().doSubscribe(RxBean::class.java, { rxString ->
                when (rxString.event) {
                    "fans_to_shop_mqtt_message" -> {
                        // 跳转到用户个人信息页面
                        try {
                            val bean = mGson.fromJson(
                                rxString.t as String,
                                ReceiveScanInfoBean::class.java
                            )

                            mBinding.tvName.visibility = View.VISIBLE
                            mBinding.tvType.visibility = View.VISIBLE
                            mBinding.tvNoData.visibility = View.GONE
                            mBinding.tvType.text = "刚刚 到店～"
                            if (!bean.fans_nickname.isNullOrEmpty()) {
                                mBinding.tvName.text = bean.fans_nickname
                            }
                            // Copies the new fan's id into the loaded data so a later tap on
                            // `tvName` opens this fan; if `mData` has not loaded yet the id is not
                            // stored.
                            if (mViewModel.mData.value != null) {
                                mViewModel.mData.value!!.fans_open_id = bean.fans_open_id
                            }
                            // While the dialog is open, later arrivals still update the name but
                            // do not replace the open dialog or its callback.
                            if (!mDialog.isShowing()) {
                                mDialog.showShareDialog(bean)
                                // A null tip is sent as an empty string; the lambda given to
                                // `updateNote` opens the customer page with the fan's avatar and
                                // nickname.
                                mDialog.callBack = { index, tips ->
                                    mViewModel.updateNote(bean.id, tips.orEmpty(), index) {
                                        MarketingCustomerInfoActivity.launch(
                                            this@MarketingQRCodeShowActivity,
                                            bean.author_open_id.orEmpty(),
                                            bean.fans_open_id.orEmpty(),
                                            fans_avatar = bean.fans_avatar,
                                            fans_nickname = bean.fans_nickname,
                                            source = "daodian"
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }, {})

        // Runs on each result of `getData`, including ones started by pull-to-refresh.
        mViewModel.mData.observe(this) {
            GlideUtils.loadSimple(mBinding.ivBg, it.cover)
            // Only a null colour is skipped; `Color.parseColor` throws on a string it cannot
            // parse.
            it.colour?.let { color ->
                mBinding.ivBgColor.setBackgroundColor(Color.parseColor(color))
            }
            // `code` and `authorCover` stored here are what `tvClientSetting` passes on; before
            // the first load they are unset.
            mViewModel.userId = it.user_id
            mViewModel.code = it.code
            mViewModel.authorCover = it.author_cover
            mBinding.tvAnchor.text = "主播昵称:${it.author_nickname}"
            mBinding.tvAnchor2.text = "抖音-${it.author_nickname}"
            // `tvAnchor2` stays hidden on screen and is shown only while `saveQrCodeToEx` takes
            // its snapshot.
            mBinding.tvAnchor2.visibility = View.GONE
            mBinding.tvType.text = "${it.ctime?.convertCommentTime()} 到店～"
            // With no fan nickname, the placeholder replaces both the name and the arrival time.
            if (it.fans_nickname.isNullOrEmpty()) {
                mBinding.tvName.visibility = View.GONE
                mBinding.tvType.visibility = View.GONE
                mBinding.tvNoData.visibility = View.VISIBLE
            } else {
                mBinding.tvName.visibility = View.VISIBLE
                mBinding.tvType.visibility = View.VISIBLE
                mBinding.tvNoData.visibility = View.GONE
                mBinding.tvName.text = it.fans_nickname
            }
            // 二维码
            it.qr_code?.let { code ->
                val bitmap = GenerateScanCode.generateCodeBtnClick(code, getDp(200), getDp(200))
                if (bitmap != null) {
                    mBinding.ivQr.setImageBitmap(bitmap)
                }
            }
            // 保存到相册的二维码
            mViewModel.saveQrCode = it.shop_poster_qr_code
            // `shop_poster_qr_code` is also kept on the view model so `saveQrCode` can build the
            // preview for the dialog.
            it.shop_poster_qr_code?.let { code ->
                val bitmap = GenerateScanCode.generateCodeBtnClick(code, getDp(200), getDp(200))
                if (bitmap != null) {
                    mBinding.ivQrHaiBao.setImageBitmap(bitmap)
                }
            }
            // Ends the spinner only when this load came from a pull-to-refresh.
            if (mBinding.smartRefreshLayout.isRefreshing) {
                mBinding.smartRefreshLayout.finishRefresh()
            }
        }
        // 点击后 1 秒内不可再次点击
        mBinding.flDownload.setOnClickListener { view ->
            view.isClickable = false
            AftTrackUtil.track("zxmk_yx_xzewm_click", hashMapOf())
            permissionCheckSaveHaiBao()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        // 跳转到用户个人信息页面
        mBinding.tvName.setOnClickListener { view ->
            view.isClickable = false
            AftTrackUtil.track("zxmk_yx_zxddtx_click", hashMapOf())
            // Does nothing until a fan id is known, either from loaded data or from a bus message.
            mViewModel.mData.value?.fans_open_id?.let { openId ->
                MarketingCustomerInfoActivity.launch(
                    this@MarketingQRCodeShowActivity,
                    mViewModel.mData.value?.author_open_id ?: "",
                    openId,
                    source = "daodian"
                )
            }
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        // 最近到店记录
        mBinding.tvRecord.setOnClickListener { view ->
            view.isClickable = false
            AftTrackUtil.track("zxmk_yx_lsdd_click", hashMapOf())
            mViewModel.mData.value?.let { data ->
                AftTrackUtil.track("zxmk_yx_ddhxmx_view", hashMapOf())
                MarketingGoToShopRecordAllActivity.launch(
                    this@MarketingQRCodeShowActivity,
                    data.author_open_id.orEmpty(),
                    data.author_nickname.orEmpty(),
                    data.author_cover.orEmpty()
                )
            }
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        // 客成单设置
        mBinding.tvClientSetting.setOnClickListener { view ->
            view.isClickable = false
            AftTrackUtil.track("zxmk_yx_khddpz_click", hashMapOf())
            // Passes the label text, which includes the "主播昵称:" prefix, rather than the bare
            // nickname.
            ToStoreSettingActivity.launch(
                this, mBinding.tvAnchor.text.toString(),
                mViewModel.code, mViewModel.authorCover
            )
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        // 下拉刷新
        mBinding.smartRefreshLayout.setOnRefreshListener {
            mViewModel.getData()
        }
    }

    override fun initData() {
        // Only the first load sets the loading flag; refresh calls `getData` without it.
        mViewModel.isLoading.value = true
        mViewModel.getData()
    }


    /**
     * Created when the first arrival message is handled, and reused by later messages.
     */
    private val mDialog by lazy {
        ScanQRDialogHelper(this)
    }


    private val mGson by lazy {
        Gson()
    }

    /**
     * Hides the controls, snapshots the whole window, then shows them again. It shows "保存失败" when
     * either the snapshot or the album write fails.
     */
    private fun saveHaiBao() {
        mBinding.back.visibility = View.INVISIBLE
        mBinding.tvName.visibility = View.INVISIBLE
        mBinding.tvRecord.visibility = View.INVISIBLE
        mBinding.flDownload.visibility = View.INVISIBLE
        mBinding.ivQr.visibility = View.INVISIBLE

        var mes = "保存失败"
        val bitmap = mViewModel.createBitmapFromView(window.decorView)
        if (bitmap != null) {
            val result =
                FileUtils.saveBitmapToAlbum(this, bitmap, "haiBao_qr_${System.currentTimeMillis()}.png")
            if (result) {
                mes = "已保存至相册"
            }
        }
        mViewModel.showToast.value = mes
        mBinding.back.visibility = View.VISIBLE
        mBinding.tvName.visibility = View.VISIBLE
        mBinding.tvRecord.visibility = View.VISIBLE
        mBinding.flDownload.visibility = View.VISIBLE
        mBinding.ivQr.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions, grantResults, this
        )
    }

    /**
     * On first call without access, this requests the permission with a rationale; once it is
     * granted, EasyPermissions calls this method again, which then reaches `saveQrCode`.
     */
    @AfterPermissionGranted(RC_PERMISSION)
    fun permissionCheckSaveHaiBao() {
        val perms = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (EasyPermissions.hasPermissions(
                this, perms
            )
        ) {
            saveQrCode()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    RC_PERMISSION, perms
                )
                    .setRationale(
                        "保存相册需要获取存储权限"
                    )
                    .build()
            )
        }
    }


    /**
     * 保存二维码到相册
     */
    private fun saveQrCode() {
        // A stored flag skips the preview dialog; a missing key or a null MMKV instance counts as
        // false, so the dialog is shown.
        var isNo = MMKV.defaultMMKV()?.decodeBool("no_need_show_save_qr_dialog", false) == true
        // The preview bitmap is null when no poster code has loaded.
        val qrCode = if (mViewModel.saveQrCode != null) {
            GenerateScanCode.generateCodeBtnClick(mViewModel.saveQrCode!!, getDp(200), getDp(200))
        } else {
            null
        }
        if (isNo) {
            saveQrCodeToEx()
        } else {
            showSaveQrDialog(qrCode)
        }
    }

    /**
     * 保存扫一扫
     */
    private fun saveQrCodeToEx() {
        // Restyles the container before the snapshot: a dark background, the visible anchor line
        // and scan tip text. `post` defers the capture until after those changes are laid out.
        mBinding.llQrCodeContainer.setBackgroundColor(Color.parseColor("#102480"))
        mBinding.tvAnchor2.visibility = View.VISIBLE
        mBinding.tvTips.text = "请用抖音「扫一扫」"
        mBinding.llQrCodeContainer.post {
            val bitmap = mViewModel.createBitmapFromView(mBinding.llQrCodeContainer)
            if (bitmap != null) {
                val result =
                    FileUtils.saveBitmapToAlbum(
                        this,
                        bitmap,
                        "haiBao_qr_${System.currentTimeMillis()}.png"
                    )
                // A toast appears only on success; a null bitmap or a failed write ends silently.
                if (result) {
                    mViewModel.showToast.value = "已保存到系统相册"
                }
            }

            // Restores the on-screen look; these values must match what the observer and layout
            // otherwise show.
            mBinding.llQrCodeContainer.setBackgroundColor(Color.TRANSPARENT)
            mBinding.tvTips.text = "抖音扫一扫,进行登记"
            mBinding.tvAnchor2.visibility = View.GONE
        }
    }


    /**
     * The dialog is shown before `setQrCode` fills it. The save listener is reassigned on each
     * call, and it saves first and then dismisses the dialog.
     */
    private fun showSaveQrDialog(bitmap: Bitmap?) {
        if (qrCodeDialog == null) {
            qrCodeDialog = QrCodeDialog(this)
        }
        qrCodeDialog?.show()
        qrCodeDialog?.setQrCode(bitmap, mBinding.tvAnchor.text.toString())
        qrCodeDialog?.onSaveClickListener = {
            saveQrCodeToEx()
            qrCodeDialog?.dismiss()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops bus delivery so arrival messages no longer reach views of the destroyed activity.
        rxDispose?.dispose()
    }

}
