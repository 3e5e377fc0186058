package com.garmedex.aivideo.widget

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ActivityLearnRankActivity
import com.garmedex.aivideo.bean.FansInteractiveRankListItemBean
import com.garmedex.aivideo.util.QMUIDrawableHelper
import com.garmedex.aivideo.util.ShareUtil
import com.garmedex.aivideo.util.Utils
import com.garmedex.common.utils.formatOssHeadImgURl
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.HeadView
import com.garmedex.scan_hms.GenerateScanCode
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.logic.utils.PathUtils

/**
 * Share card for a ranking: it shows the top three entries, the viewer's own rank and a QR code,
 * and can turn its content area into a bitmap to share to WeChat or save to storage. It must be
 * built with the second constructor so the data and the host activity are set before onCreate
 * runs.
 */
class RankShareDialog : Dialog {
    private lateinit var copperDateDay: TextView
    private lateinit var copperDateTime: TextView
    private lateinit var copperNoneTv: TextView
    private lateinit var copperUserCompany: TextView
    private lateinit var copperUserHead: HeadView
    private lateinit var copperUserName: TextView
    private lateinit var goldDateDay: TextView
    private lateinit var goldDateTime: TextView
    private lateinit var goldNoneTv: TextView
    private lateinit var goldUserCompany: TextView
    private lateinit var goldUserName: TextView
    private lateinit var ivAvatar: HeadView
    private lateinit var ivQrCode: ImageView
    /**
     * Nullable rather than lateinit, so createPoster can return null instead of throwing if the
     * layout has no ll_content.
     */
    private var mllContent:LinearLayout? = null
    private lateinit var silverDateDay: TextView
    private lateinit var silverDateTime: TextView
    private lateinit var silverNoneTv: TextView
    private lateinit var silverUserCompany: TextView
    private lateinit var silverUserHead: HeadView
    private lateinit var silverUserName: TextView
    private lateinit var tvBrand: TextView
    private lateinit var tvName: TextView
    private lateinit var tvRank: TextView
    private lateinit var tvV: TextView
    private lateinit var userHead: HeadView
    private var activity:ActivityLearnRankActivity? = null
    /**
     * Maps a slot index to an entry: 0 fills the gold slot, 1 the silver slot, and any other key
     * the copper slot. If more than one key falls into the copper case, the one iterated last
     * wins, and HashMap order is not by key.
     */
    private var dataList: HashMap<Int, FansInteractiveRankListItemBean>? = null
    /**
     * When null, the personal row (avatar, rank, name, brand) keeps whatever the layout shows by
     * default.
     */
    private var myData: FansInteractiveRankListItemBean? = null
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    /**
     * Always uses the mid_dialog theme. A dialog made through the theme-only constructor has null
     * data and no activity, so its save tips and permission request do nothing.
     */
    constructor(context: Context, dataList: HashMap<Int, FansInteractiveRankListItemBean>, myData: FansInteractiveRankListItemBean?,activity:ActivityLearnRankActivity) : this(context,R.style.mid_dialog){
        this.dataList = dataList
        this.myData = myData
        this.activity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rank_share)
        // Clearing the decor padding and setting both window dimensions to MATCH_PARENT lets the
        // layout fill the screen instead of the theme's default dialog size.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(true)

        // initView must run first, because initData writes to the lateinit views it assigns.
        initView()
        initData()
    }

    private fun initData() {
        myData?.apply {
            ivAvatar.setHeadUrl(manufactor_id?.formatOssHeadImgURl())
            // A null rank becomes 101, so it takes the not-ranked path below. Ranks 1 to 3 replace
            // the text with a medal drawable.
            when(cnt?:101){
                1->{
                    tvRank.text = ""
                    tvRank.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.mipmap.gold_activity_img),null,null,null)
                }
                2->{
                    tvRank.text = ""
                    tvRank.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.mipmap.copper_activity_img),null,null,null)
                }
                3->{
                    tvRank.text = ""
                    tvRank.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,R.mipmap.silver_activity_img),null,null,null)
                }
                else ->{
                    // A missing rank or one past 100 counts as not ranked
                    if ((cnt?:101)>100){
                        tvRank.text = "未上榜"
                    }else{
                        // Covers every rank from 4 to 100, and also 0 or negative values. For
                        // example, cnt = 57 shows "57" and removes any medal drawable.
                        tvRank.text = cnt.toString()
                        tvRank.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                    }

                }
            }

            tvName.text = user_name
            tvBrand.text = dealer_name

        }
        // Each entry is routed to a podium slot by its key. Slots with no entry keep their
        // placeholder text visible.
        dataList?.apply {
            forEach { (index, item) ->
                prepareData(index,item)
            }
        }
        // Builds a 64 dp by 64 dp QR code for the download page. If the generator returns null,
        // the image view keeps its layout default.
        GenerateScanCode.generateCodeBtnClick("https://download.example/apk/download/index.html",64.getDp(),64.getDp())?.let {
            ivQrCode.setImageBitmap(it)
        }



    }
    private fun prepareData(index: Int, fansInteractiveRank: FansInteractiveRankListItemBean) {
        // etime is expected to hold a day part and a time part separated by a space. Piece 0 goes
        // to the DateDay view and piece 1 to the DateTime view, and any further pieces are
        // ignored. A null etime leaves both date views untouched.
        val timeArray = fansInteractiveRank.etime?.split(" ")
        when(index){
            0->{
                // Hides the empty-slot placeholder now that this slot has an entry.
                goldNoneTv.visibility = View.GONE
                userHead.setHeadUrl(fansInteractiveRank.manufactor_id?.formatOssHeadImgURl())
                goldUserName.text = fansInteractiveRank.user_name
                goldUserCompany.text = fansInteractiveRank.dealer_name
                timeArray?.apply {
                    goldDateDay.text = get(0)
                    goldDateTime.text = get(1)
                }
            }
            1->{
                silverNoneTv.visibility = View.GONE
                silverUserHead.setHeadUrl(fansInteractiveRank.manufactor_id?.formatOssHeadImgURl())
                silverUserName.text = fansInteractiveRank.user_name
                silverUserCompany.text = fansInteractiveRank.dealer_name
                timeArray?.apply {
                    silverDateDay.text = get(0)
                    silverDateTime.text = get(1)
                }
            }
            else ->{
                copperNoneTv.visibility = View.GONE
                copperUserHead.setHeadUrl(fansInteractiveRank.manufactor_id?.formatOssHeadImgURl())
                copperUserName.text = fansInteractiveRank.user_name
                copperUserCompany.text = fansInteractiveRank.dealer_name
                timeArray?.apply {
                    copperDateDay.text = get(0)
                    copperDateTime.text = get(1)
                }
            }
        }
    }
    private fun initView(){
        userHead = findViewById(R.id.user_head)
        goldUserName = findViewById(R.id.gold_user_name)
        goldUserCompany = findViewById(R.id.gold_user_company)
        goldDateDay = findViewById(R.id.gold_date_day)
        goldDateTime = findViewById(R.id.gold_date_time)
        goldNoneTv = findViewById(R.id.gold_none_tv)
        silverUserHead = findViewById(R.id.silver_user_head)
        silverUserName = findViewById(R.id.silver_user_name)
        silverUserCompany = findViewById(R.id.silver_user_company)
        silverDateDay = findViewById(R.id.silver_date_day)
        silverDateTime = findViewById(R.id.silver_date_time)
        silverNoneTv = findViewById(R.id.silver_none_tv)
        copperUserHead = findViewById(R.id.copper_user_head)
        copperUserName = findViewById(R.id.copper_user_name)
        copperUserCompany = findViewById(R.id.copper_user_company)
        copperDateDay = findViewById(R.id.copper_date_day)
        copperDateTime = findViewById(R.id.copper_date_time)
        copperNoneTv = findViewById(R.id.copper_none_tv)
        ivAvatar = findViewById(R.id.iv_avatar)
        tvName = findViewById(R.id.tv_name)
        tvBrand = findViewById(R.id.tv_brand)
        tvRank = findViewById(R.id.tv_rank)
        tvV = findViewById(R.id.tv_v)
        ivQrCode = findViewById(R.id.iv_qr_code)
        // The three share buttons are local, because they are only needed to attach listeners.
        val llWechat:LinearLayout = findViewById(R.id.ll_wechat)
        val llMoment:LinearLayout = findViewById(R.id.ll_moment)
        val llSave:LinearLayout = findViewById(R.id.ll_save)
        mllContent = findViewById(R.id.ll_content)
        llWechat.setOnClickListener {
            // The dialog closes first, then ll_content is rendered to a bitmap. If rendering
            // yields null, nothing is shared.
            dismiss()
            createPoster()?.apply {
                ShareUtil.wxPicShare(this)
            }
        }
        llMoment.setOnClickListener {
            dismiss()
            createPoster()?.apply {
                // Same as the WeChat button, except it passes 1 as a second argument to
                // ShareUtil.wxPicShare.
                ShareUtil.wxPicShare(this,1)
            }
        }
        llSave.setOnClickListener {
            if (Build.VERSION.SDK_INT > 16) {
                // If write access is missing, the request is sent through the host activity and
                // the dialog stays open. savePoster is public, so it can be called from outside
                // once access is granted.
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    savePoster()
                } else {
                    // With no activity attached, the request is skipped and the click does
                    // nothing.
                    activity?.apply {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION_STORAGE)
                    }
                }
            } else {
                savePoster()
            }
        }
        findViewById<FrameLayout>(R.id.fl_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Renders the poster and writes it under the AiVideo/Poster folder. The file name comes from
     * the current time in milliseconds, and "poster" is passed as the fourth argument. The path is
     * then handed to the media scanner, a success tip is shown and the dialog closes. On a null
     * bitmap it shows a failure tip, returns early and leaves the dialog open.
     */
    fun savePoster() {
        val bitmap = createPoster()
        if (bitmap == null) {
            activity?.showTopTip("保存失败")
            return
        }
        val filePath = PathUtils.getFolderDirPath("AiVideo/Poster")
        val path = Utils.saveBitmap(bitmap, filePath, System.currentTimeMillis().toString(), "poster")
        // Notifies the system about the new file, so other apps can find it without waiting for a
        // rescan.
        FileUtils.notifySystemToScan(path)
        activity?.showTopTip("\uD83D\uDE18保存成功，快让好友们见证一下你的努力吧～")
        dismiss()
    }

    private fun createPoster(): Bitmap? {
        // Returns null only when ll_content was not found. Otherwise the result comes from
        // QMUIDrawableHelper.createBitmapFromView.
        return mllContent?.let { QMUIDrawableHelper.createBitmapFromView(it) }
    }

    /**
     * Compares the self-permission check against PERMISSION_GRANTED using the dialog's own
     * context, so it works even when no activity is attached.
     */
    private fun checkPermission(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
    }
}
