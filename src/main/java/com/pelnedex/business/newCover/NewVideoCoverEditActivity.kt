/*
 * Runs the video cover editor, where the cover comes either from a timeline frame chosen on a
 * scrolling thumbnail strip or from an album image, with plain and compound captions placed on
 * top. Scrolling the strip stores the offset in scrollX, and a debounced Runnable turns it into a
 * timeline time that the view model keeps and NewTimeLinePlayFragment seeks to. The two cover tabs
 * switch the view model's mImageType and add or remove the album image on the cover timeline, and
 * onActivityResult feeds picked or cut images back in. Caption editing is steered by the shared
 * model field, 0 for plain captions and 5 for compound ones, which decides both the panel shown
 * and what the cancel button reverts. After almost every change to view model data the code calls
 * tlFragment.updateCurrentShow() to redraw the preview.
 */
package com.pelnedex.business.newCover

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.galrarel.meishe.base.utils.BarUtils
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.base.utils.KeyboardUtils
import com.galrarel.meishe.base.utils.ToastUtils
import com.pelnedex.business.MaterialSelectActivity
import com.pelnedex.business.bean.material.CaptionFontInfo
import com.pelnedex.business.constant.FunctionControlConstants
import com.pelnedex.business.newSimple.NewTimeLinePlayFragment
import com.pelnedex.business.utils.AftTimelineDownloadResourceManager
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.view.material.CaptionBaseFragment
import com.pelnedex.business.view.material.CaptionSimpleEditView
import com.pelnedex.business.widget.draft.DraftManager
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.sdk.aftvideosdk.AftCoverConfigData
import com.sdk.business.R
import com.sdk.business.databinding.ActivityVideoCoverEditLayoutBinding
import com.sdk.common.BaseMvvmActivity
import com.sdk.common.utils.AppManager
import com.sdk.common.utils.ScreenInfo
import com.sdk.common.utils.ex.dp
import com.sdk.common.utils.ex.setOnSingleClickListener
import com.sdk.meishesdk.NewCoverEditObserver
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.interf.IBaseInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Holds the screen-side state (scroll offset, duration, keyboard height, edit mode) while the view
 * model owns the cover timeline, caption objects and file paths.
 */
class NewVideoCoverEditActivity : BaseMvvmActivity<ActivityVideoCoverEditLayoutBinding, NewVideoCoverEditViewModel>(R.layout.activity_video_cover_edit_layout) {
    val TAG = "NewVideoCoverEditActivity";
    /**
     * The single preview fragment; initTimelinePlayView adds it once, and every seek or redraw in
     * this class goes through it.
     */
    val tlFragment by lazy { NewTimeLinePlayFragment() }
    /**
     * Timeline length, in the unit that setPixelPerMicrosecond expects; set by updateThumbnail and
     * 0 when no timeline exists.
     */
    var duration: Long = 0
    /**
     * Main-thread handler used only to debounce the seek Runnable; its callbacks are removed in
     * onDestroy and when the album tab is chosen.
     */
    val mHandle by lazy { Handler(mainLooper) }
    /**
     * Last horizontal offset of the thumbnail strip in pixels; revertToOriginShow only scrolls
     * back when this is above 0.
     */
    private var scrollX = 0
    private var picInpoint: Long = 10 * 1000

    // 按滑动位置换算时间点并定位预览
    private val runnable = Runnable {
        // Fraction of the strip scrolled: updateThumbnail sizes the content at exactly one screen
        // width for the whole duration, so scrollX runs from 0 to WIDTH. Example: WIDTH 1080,
        // scrollX 540, duration 10,000,000 gives 0.5 and a time of 5,000,000.
        val value = scrollX / (ScreenInfo.WIDTH * 1.0f)
        mViewModel.currentTimelineDuration = (duration * value).toLong()
        // A computed time of 0, at scroll offset 0, is stored as 1 before seeking.
        mViewModel.currentTimelineDuration =
            if (mViewModel.currentTimelineDuration == 0L) 1L else mViewModel.currentTimelineDuration
        tlFragment.seekTimeLine(mViewModel.currentTimelineDuration)
    }

    /**
     * Reads the project id into the view model first, then builds the preview fragment, listeners
     * and keyboard watcher before initTab, since tab selection redraws through tlFragment.
     */
    override fun initView(savedInstanceState: Bundle?) {
        Log.i(TAG, "initView:" + layoutInflater)
        mViewModel.mProjectId = intent.getStringExtra(PROJECT_ID)
        resetImmersionBar(R.color.color_171722, false)
        initTimelinePlayView()
        setListener()
        addOnSoftKeyBoardVisibleListener()
        mBinding.combinedSubtitles.visibility = View.VISIBLE
        initTab()
        // Both cancel buttons stay disabled until addCompoundCaption enables them;
        // removeSelectTextObject disables them again.
        mBinding.cancelImg.isEnabled = false
        mBinding.cancelImgView.isEnabled = false
    }

    //移除当前选择的字幕
    fun removeSelectTextObject(isNeedToHideFragment: Boolean = true) {
        KeyboardUtils.hideSoftInput(mBinding.etCaptionInput)

        // The second callback clears the compound list selection, hides the list group when asked,
        // and disables the cancel buttons.
        mViewModel.updateUIWhenCaptionStyle(
            { },
            {
                mCompoundCaptionListFragment?.cancelSelect();
                if (isNeedToHideFragment) {
                    mBinding.compoundCaptionFragmentGroup.visibility = View.GONE
                }
                mBinding.cancelImg.isEnabled = false
                mBinding.cancelImgView.isEnabled = false
            }
        )

        mViewModel.removeSelectTextObject()
        tlFragment.updateCurrentShow()
    }

    /**
     * Picks where the cover image file lives: the current DraftManager draft folder when
     * ALLOW_EDIT_COVER_BY_OM is set, otherwise the AftTimelineFromNewDraftManager draft folder,
     * both ending in cover.png. saveBitmap reads this path with !!, so it has to be set first.
     */
    override fun initData() {
        if (FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
            mViewModel.chooseCoverPath =
                DraftManager.getInstance().currentDraftDir + File.separator + "cover.png"
        } else {
            mViewModel.chooseCoverPath =
                AftTimelineFromNewDraftManager.getDraftDir() + File.separator + "cover.png"
        }
        Log.i(TAG, " mViewModel.chooseCoverPath:" + mViewModel.chooseCoverPath);
        initTimeLineView()
        showGuideIfNeed()
        recoverCoverConfig()
    }

    //恢复封面编辑配置
    private fun recoverCoverConfig() {
        mViewModel.recoverCoverImageAndPosition(
            {
                tlFragment.seekTimeLine(mViewModel.currentTimelineDuration)
            },
            {
                if (mViewModel.mImageType == AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE) {
                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                } else {
                    // Selecting the album tab runs onTabSelected, which adds the stored album
                    // image to the timeline, or opens the picker when albumChoosePath is empty.
                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1));
                    // The thumbnail is decoded only when the stored file still exists, so a
                    // deleted album file leaves the placeholder shown.
                    if (FileUtils.isFileExists(mViewModel.albumChoosePath)) {
                        mBinding.image.setImageBitmap(BitmapFactory.decodeFile(mViewModel.albumChoosePath))
                    }
                }
            })

        // Loads effect lists for two type codes; each callback redraws the preview once its list
        // has arrived.
        mViewModel.getEffectBeanList(16) {
            tlFragment.updateCurrentShow()
        }
        mViewModel.getEffectBeanList(30) {
            tlFragment.updateCurrentShow()
        }
    }

    private var isShowGuide: Boolean = false;

    /**
     * Posts to the view's queue so the code runs after layout; at present it only logs the guide
     * key and flag.
     */
    private fun showGuideIfNeed() {
        mBinding.combinedSubtitles.post {
            Log.i(TAG, "showGuideIfNeed: $COVER_GUIDE_KEY isShowGuide:$isShowGuide")
        }
    }

    private fun initTimeLineView() {
        updateThumbnail()
    }

    override fun getViewBinding(): ActivityVideoCoverEditLayoutBinding {
        Log.i(TAG, "getViewBinding: layoutInflater:" + layoutInflater)
        return ActivityVideoCoverEditLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Largest keyboard height measured so far, in pixels; it never shrinks, so a closed keyboard
     * does not reset it.
     */
    private var realKeyboardHeight = 0;
    private var mDecorView: View? = null;
    /**
     * Kept in a field so onDestroy can detach the same listener from the decor view.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null;

    /**
     * Measures the keyboard on every global layout pass as root height minus the visible frame
     * height minus the status bar. Example: root 2400, visible frame 1500 and status bar 80 give
     * 820. The method returns early once a height is known, so it registers at most one listener
     * after a keyboard has been measured.
     */
    private fun addOnSoftKeyBoardVisibleListener() {
        if (realKeyboardHeight > 0) {
            return;
        }
        mDecorView = window.decorView;
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            mBinding.rootView?.getWindowVisibleDisplayFrame(r)
            val screenHeight = mDecorView?.rootView?.height ?: 0;
            val heightDiff = screenHeight - (r.bottom - r.top)
            val cacheRealKeyboardHeight: Int = heightDiff - BarUtils.getStatusBarHeight()
            // Keeping the maximum means readings taken while the keyboard is animating or closed
            // never lower the stored height.
            if (realKeyboardHeight < cacheRealKeyboardHeight) {
                realKeyboardHeight = cacheRealKeyboardHeight;
            }
            // Differences of 88dp or less are not treated as a keyboard, so bars and insets alone
            // change nothing.
            if (realKeyboardHeight > 88.dp) {
                // Resizes only when the current reading equals the stored maximum, that is, when
                // the keyboard is fully open.
                if (cacheRealKeyboardHeight == realKeyboardHeight) {
                    // Bottom panel height is the keyboard height plus 80dp; with an 820px keyboard
                    // at density 3 that is 1060px.
                    val realHeightExceptKeyboardAndToolbar = realKeyboardHeight + 80.dp;
                    // Skips the update when the height already matches, so the requestLayout below
                    // does not repeat on the layout pass it causes.
                    if (mBinding.bottomLayout.layoutParams == null || mBinding.bottomLayout.layoutParams!!.height != realHeightExceptKeyboardAndToolbar) {
                        if (mBinding.bottomLayout.layoutParams != null) {
                            mBinding.bottomLayout.layoutParams!!.height = realHeightExceptKeyboardAndToolbar
                        }
                        // A hidden panel keeps the new height in its layout params and picks it up
                        // when it is next shown.
                        if (mBinding.bottomLayout.visibility == View.VISIBLE) {
                            mBinding.bottomLayout.requestLayout()
                        }
                    }
                    if (mCompoundCaptionStyleEditView != null && mCompoundCaptionStyleEditView?.visibility == View.VISIBLE) {
                        mCompoundCaptionStyleEditView?.setKeyboardHeight(realKeyboardHeight)
                    }
                }
            }
        }


        mDecorView?.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * Configures the thumbnail strip so that one screen width covers the whole timeline.
     * Half-screen padding at both ends lets the first and last frames reach the screen centre, and
     * this is why the seek Runnable divides scrollX by WIDTH.
     */
    private fun updateThumbnail() {
        mBinding.multiThumbnailSequenceView.let {
            it.setScrollEnabled(true)
            it.startPadding = ScreenInfo.WIDTH shr 1
            it.endPadding = ScreenInfo.WIDTH shr 1
            val timeline = mViewModel.getMCoverEditTimeline();
            // A missing timeline gives duration 0 and a null description array, so the strip shows
            // no thumbnails.
            duration = timeline?.duration ?: 0
            val pixelPerMicrosecond = ScreenInfo.WIDTH * 1.0f / duration * 1.0
            it.setPixelPerMicrosecond(pixelPerMicrosecond)
            //获取缩略图序列描述
            val descArray = if (timeline != null) {
                AftTimelineFromNewDraftManager.getMultiThumbnailSequence(
                    timeline
                )
            } else {
                null
            }
            it.setThumbnailSequenceDescArray(descArray)
            //设置填充模式
            it.setThumbnailImageFillMode(1)
        }
    }

    private fun setListener() {
        mBinding.run {
            // Save goes through ClickDelayListener with a 1000ms delay, so fast repeated taps do
            // not trigger repeated saves.
            tvSave.setOnClickListener(ClickDelayListener(tvSave, 1000L, this@NewVideoCoverEditActivity))

            tvReset.setOnSingleClickListener({
                revertToOriginShow()
            }, 1000L)

            // Debounce: each scroll event cancels the pending seek and schedules it again 300ms
            // later, so the preview seeks only after scrolling has paused for 300ms.
            horizontalScollView.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                this@NewVideoCoverEditActivity.scrollX = scrollX;
                mHandle.removeCallbacks(runnable)
                mHandle.postDelayed(runnable, 300)
            }

            flImg.setOnSingleClickListener({
                permissionCheckGetImg()
            }, 1000L)

            // The tip text acts like a tap on the image only on the album tab; on the frame tab it
            // does nothing.
            tvTips.setOnSingleClickListener({
                if (mBinding.tabLayout.selectedTabPosition == 1) {
                    mBinding.flImg.performClick()
                }
            }, 1000L)

            ivBack.setOnClickListener {
                onBackPressed()
            }
            combinedSubtitles.setOnClickListener {
                showEditView(5)
            }
            subtitles.setOnClickListener {
                showEditView(0)
            }

            liBottom.visibility = View.VISIBLE
            // Cancel reverts by mode: 5 reverts the compound caption, 0 reverts the plain caption,
            // and a null model reverts nothing. In every case all caption panels are hidden.
            cancelAdd.setOnClickListener {
                if (model == 5) {
                    KeyboardUtils.hideSoftInput(mBinding.etCaptionInput)
                    mViewModel.revertCompoundCaption();
                    tlFragment.updateCurrentShow()
                    cancelSelect();
                } else if (model == 0) {
                    KeyboardUtils.hideSoftInput(mBinding.etCaptionInput)
                    mViewModel.revertCaption();
                    tlFragment.updateCurrentShow()
                    cancelSelect();
                }

                mBinding.compoundCaptionFragmentGroup.visibility = View.GONE
                mBinding.bottomLayout.visibility = View.GONE;
                mBinding.buttonUtilsLayout.visibility = View.GONE
                mCompoundCaptionStyleEditView?.visibility = View.GONE
                mBinding.captionFragment.visibility = View.GONE
            }


            // Removes the selected compound caption but keeps the list fragment and bottom layout
            // visible.
            cancelImg.setOnClickListener {
                removeSelectTextObject(false);
                cancelSelect(false);
            }

            // Closes the caption panels without reverting edits, unlike cancelAdd, and clears the
            // input box.
            close.setOnClickListener {
                KeyboardUtils.hideSoftInput(mBinding.etCaptionInput)
                cancelSelect();
                mBinding.compoundCaptionFragmentGroup.visibility = View.GONE
                mBinding.bottomLayout.visibility = View.GONE;
                mBinding.buttonUtilsLayout.visibility = View.GONE
                mBinding.captionFragment.visibility = View.GONE
                mBinding.etCaptionInput.setText("");
            }

            // Typed text becomes a new caption when none is selected, else the selected one's text.
            etCaptionInput.addTextChangedListener(CaptionTextWatcher(this@NewVideoCoverEditActivity))

            closeImg.setOnClickListener {
                mBinding.compoundCaptionFragmentGroup.visibility = View.GONE
                cancelSelect()
            }

            // 拦截点击，避免穿透到下层视图
            flContainer.setOnClickListener { }
            cvCover.setOnClickListener { };

            tlFragment.setIDrawRectOutListener(CaptionDrawRectListener(this@NewVideoCoverEditActivity));
        }
    }

    /**
     * Resets the cover to its original state: the view model clears the timeline data and the
     * album path, and the placeholder image returns. Switching back to the frame tab runs
     * onTabSelected, which removes any album image and sets the FROM_TIMELINE type.
     */
    fun revertToOriginShow() {
       KeyboardUtils.hideSoftInput(mBinding.etCaptionInput)
       mBinding.bottomLayout.visibility = View.GONE;
       mBinding.buttonUtilsLayout.visibility = View.GONE
       mBinding.captionFragment.visibility = View.GONE
       mViewModel.resetAllTimelineData();
       mViewModel.albumChoosePath = null;
       mBinding.image.setImageResource(R.drawable.shape_item_cover)
       if (mBinding.tabLayout.selectedTabPosition == 1) {
          mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))
       }
        // The scroll back is posted 100ms later; scrollTo fires the scroll listener, so 300ms
        // after that the seek Runnable runs with scrollX 0 and seeks to time 1.
        if (scrollX > 0) {
            mBinding.horizontalScollView.postDelayed(Runnable {
                mBinding.horizontalScollView.scrollTo(0, 0);
            }, 100)
        }
       tlFragment.setDrawRectVisible(false);
       tlFragment.updateCurrentShow()
   }


    /**
     * The selection rectangle is shown only when the view model returns exactly true; false or
     * null leaves it hidden.
     */
    private fun selectCompoundCaption() {
        val result = mViewModel.selectAddCompoundCaption();
        if (result == true) {
            tlFragment.setDrawRectVisible(true);
        }
    }

    /**
     * Clears the view model selection and hides the rectangle; pass false to keep the bottom panel
     * open, as cancelImg does.
     */
    fun cancelSelect(isHideBottom: Boolean = true) {
        mViewModel.cancelSelect()
        tlFragment.setDrawRectVisible(false);
        if (isHideBottom) {
            mBinding.bottomLayout.visibility = View.GONE;
        }
    }

    /**
     * 获取照片
     */
    private fun getImageFromAlbum() {
        // Without ALLOW_EDIT_COVER_BY_OM the image is chosen through NewCoverEditObserver,
        // otherwise through MaterialSelectActivity with the bundle below. Both use request code 4,
        // which onActivityResult handles.
        if (!FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
            NewCoverEditObserver.chooseExtraCoverImage(WeakReference(this), 4);
        } else {
            val bundle = Bundle()
            bundle.putInt("media.type", 2)
            //选择素材入口，如：剪辑、提词器
            bundle.putInt("from_page", 5)
            //是否多选素材
            bundle.putInt("selected.type", 1)
            AppManager.getInstance().jumpActivityForResult(this@NewVideoCoverEditActivity,
                MaterialSelectActivity::class.java, bundle, 4
            )
        }
    }

    @AfterPermissionGranted(RC_PERMISSION_WRITE_EXTERNAL_STORAGE)
    fun permissionCheckGetImg() {
        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Opens the picker at once when both storage permissions are held; otherwise asks for both
        // with the rationale text and request code RC_PERMISSION_WRITE_EXTERNAL_STORAGE.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            getImageFromAlbum()
        } else {
            //申请权限
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, RC_PERMISSION_WRITE_EXTERNAL_STORAGE,
                    perms[0], perms[1]
                )
                    .setRationale("编辑封面需要获取存储权限").build()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 单独保存选择的图片到默认目录
     */
    fun saveBitmap(bitmap: Bitmap?): Boolean {
        var isOk = true
        if (bitmap != null) {
            val fileCover = File(mViewModel.chooseCoverPath!!)
            if (fileCover.exists()) {
                FileUtils.delete(fileCover)
            }
            try {
                isOk = fileCover.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (isOk) {
                try {
                    FileOutputStream(fileCover).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                    }
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtils.showShort("保存失败")
                }
            }
        }
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Drops the pending seek and the layout listener so neither runs against a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandle.removeCallbacks(runnable)
        mOnGlobalLayoutListener?.let { mDecorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
    }

    /**
     * Takes results from the album picker (code 4) and the cut screen (code 128). A null intent,
     * whatever the request code, just returns to the frame tab. Each path that accepts an image
     * removes the old album image from the cover timeline, stores the new path, shows the decoded
     * bitmap, adds it back, and seeks the preview to time 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent == null) {
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
            return;
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                4 -> {
                    if (!FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
                        // Without ALLOW_EDIT_COVER_BY_OM, when cutting is needed the picked path
                        // goes to editExtraCoverImage and not onto the timeline; the 128 branch
                        // then accepts a cut_path result.
                        if (!NewCoverEditObserver.isNoNeedToCut) {
                            val path = intent.getStringExtra("path");
                            NewCoverEditObserver.editExtraCoverImage(WeakReference(this), path);
                        } else {
                            // Uses the path extra and falls back to cover_path when path is null
                            // or empty.
                            var path = intent.getStringExtra("path")
                            if (path.isNullOrEmpty()) {
                                path = intent.getStringExtra("cover_path")
                            }

                            mViewModel.removeAlbumChooseImageToCoverTimeLine()
                            mViewModel.albumChoosePath = path
                            mBinding.image.setImageBitmap(BitmapFactory.decodeFile(path))
                            mViewModel.addAlbumChooseImageToCoverTimeLine()
                            tlFragment.seekTimeline(1L, 2)
                        }
                    } else {
                        val path = intent.getStringExtra("cover_path")
                        mViewModel.removeAlbumChooseImageToCoverTimeLine()
                        mViewModel.albumChoosePath = path;
                        mBinding.image.setImageBitmap(BitmapFactory.decodeFile(path))
                        mViewModel.addAlbumChooseImageToCoverTimeLine()
                        tlFragment.seekTimeline(1L, 2)
                    }
                }
                128 -> {
                    val cropImgPath = intent.getStringExtra("cut_path");
                    mViewModel.removeAlbumChooseImageToCoverTimeLine()
                    mViewModel.albumChoosePath = cropImgPath;
                    mBinding.image.setImageBitmap(BitmapFactory.decodeFile(cropImgPath))
                    mViewModel.addAlbumChooseImageToCoverTimeLine()
                    tlFragment.seekTimeline(1L, 2)
                }
            }
        }
    }

    override fun resetImmersionBar(colorRes: Int, isDarkFont: Boolean) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(colorRes)
            .statusBarDarkFont(isDarkFont).init()
    }

    /**
     * Builds the two cover source tabs. The listener checks tabLeft.isSelected rather than the tab
     * it is passed, and the two branches swap the strip and the image, add or remove the album
     * image on the cover timeline, and set mImageType to match.
     */
    private fun initTab() {
        val tabLeft: TabLayout.Tab = mBinding.tabLayout.newTab()
        val tabRight: TabLayout.Tab = mBinding.tabLayout.newTab()
        tabLeft.setText("视频帧")
        tabRight.setText("相册导入")
        mBinding.tabLayout.addTab(tabLeft)
        mBinding.tabLayout.addTab(tabRight)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val isLeftTab = tabLeft.isSelected
                if (isLeftTab) {
                    mBinding.group.visibility = View.VISIBLE
                    mBinding.flImg.visibility = View.INVISIBLE
                    mBinding.tvTips.text = "左右滑动选择封面"
                    mViewModel.removeAlbumChooseImageToCoverTimeLine()
                    tlFragment.updateCurrentShow()
                    mViewModel.mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_TIMELINE
                } else {
                    // fling(0) stops any scroll in progress, and the pending seek is cancelled so
                    // a late seek cannot move the preview after switching to the album image.
                    mBinding.horizontalScollView.fling(0)
                    mHandle.removeCallbacks(runnable)
                    mBinding.group.visibility = View.INVISIBLE
                    mBinding.flImg.visibility = View.VISIBLE
                    mBinding.tvTips.text = "点击替换"
                    // When an album image was picked before, it is put back on the timeline;
                    // otherwise the image tap runs, which starts the permission check and picker.
                    if (mViewModel.albumChoosePath?.isNotEmpty() == true) {
                        mViewModel.addAlbumChooseImageToCoverTimeLine()
                        tlFragment.seekTimeline(1L, 2)
                    } else {
                        mBinding.flImg.performClick()
                    }
                    mViewModel.mImageType = AftCoverConfigData.IMAGE_TYPE.FROM_EXTRA
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        mBinding.tabLayout.selectTab(tabLeft);

        mBinding.textTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Passes the tab position straight to the navigation fragment's changePage, hiding the
            // keyboard first. The position may be null.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                KeyboardUtils.hideSoftInput(mBinding.etCaptionInput)
                mCaptionNavigationFragment?.changePage(position);
            }
        })
    }

    /**
     * Sets the timeline on the fragment only when one exists. initCallback copies the fragment's
     * liveWindow into the view model once the fragment reports it is ready. commitNow attaches the
     * fragment synchronously, before initTab's redraws.
     */
    private fun initTimelinePlayView() {
        val mCoverEditTimeline = mViewModel.getMCoverEditTimeline()
        if (mCoverEditTimeline != null) {
            tlFragment.setTimeLine(mCoverEditTimeline, false, false, true);
        }
        tlFragment.initCallback = {
            mViewModel.liveWindow = tlFragment.liveWindow;
        }
        supportFragmentManager.beginTransaction().apply {
            add(R.id.edit_preview_view_for_cover, tlFragment).commitNow()
            show(tlFragment)
        }
    }

    /**
     * Opens an editing panel by mode: 5 shows the compound caption list and selects the added
     * compound caption; 0 rebuilds the three text tabs and opens the caption panel with the
     * keyboard. Any other value only stores the mode.
     */
    fun showEditView(model: Int) {
        this.model = model
        if (model == 5) {
            mBinding.bottomLayout.visibility = View.GONE;
            mBinding.buttonUtilsLayout.visibility = View.GONE
            mBinding.captionFragment.visibility = View.GONE
            mBinding.compoundCaptionFragmentGroup.visibility = View.VISIBLE
            this@NewVideoCoverEditActivity.model = 5
            showCompoundCaptionListFragment();
            selectCompoundCaption()
        } else if (model == 0) {
            mBinding.bottomLayout.visibility = View.GONE;
            mBinding.buttonUtilsLayout.visibility = View.GONE
            mBinding.textTabLayout.let {
                it.visibility = View.VISIBLE
                it.removeAllTabs()
                for (tabText in tabArrayForText) {
                    val tab: TabLayout.Tab = it.newTab()
                    tab.setText(tabText)
                    it.addTab(tab)
                }

                this@NewVideoCoverEditActivity.model = 0
                // The navigation fragment is created and committed once, with its callbacks set
                // before the commit; on later opens the first tab is selected again.
                if (mCaptionNavigationFragment == null) {
                    mCaptionNavigationFragment = NewCaptionNavigationFragment.newInstance();
                    setCaptionEventListener();
                    mCaptionNavigationFragment?.let { fragment ->
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.caption_fragment,
                                fragment
                            ).commit();
                    }
                } else {
                    it.selectTab(it.getTabAt(0));
                }

                // The comparison with true treats a null result as no selection; the initial
                // values are stored only when a caption is selected.
                if (mViewModel.hasSelectSomeCaption() == true) {
                    mViewModel.saveInitValueForSelectCaption()
                }

                // model is already 0 here, so this setText passes through the TextWatcher, which
                // writes a selected caption's own text back (empty text is skipped).
                mBinding.etCaptionInput.setText(mViewModel.getCaptionText());

                mBinding.bottomLayout.visibility = View.VISIBLE;
                mBinding.captionFragment.visibility = View.VISIBLE
                KeyboardUtils.showSoftInput(mBinding.etCaptionInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    val tabArrayForText = arrayListOf("字体", "样式", "花字")
    val hintInput = "输入文字"
    /**
     * Connects the navigation fragment to the view model: flower choices are written to the
     * selected caption and redrawn, and the current flower is read back from the view model. Style
     * events go to CaptionStyleEventListener.
     */
    private fun setCaptionEventListener() {
        mCaptionNavigationFragment?.iCaptionCaptionCallback = object :
            NewCaptionFlowerListFragment.ICaptionFlowerCallback {
            override fun setCaptionFlower(effectBean: EffectBean) {
                Log.i(TAG, "setCaptionFlower: " + effectBean.effect_uuid);
                mViewModel.setCaptionFlower(effectBean)
                tlFragment.updateCurrentShow()
            }

            override fun getCaptionFlower(): String? {
                return mViewModel.getCaptionFlower()
            }
        };
        mCaptionNavigationFragment?.captionBaseEventListener = CaptionStyleEventListener(this);
    }

    val tabArrayForCompoundText = arrayListOf("样式");
    /**
     * Created once and added to buttonUtilsLayout on the first showCompoundCaptionStyleEditView
     * call; null before that.
     */
    var mCompoundCaptionStyleEditView: CaptionSimpleEditView? = null;
    /**
     * Current edit mode, null until a panel is opened: 0 for plain captions and 5 for compound
     * ones. cancelAdd reads it to choose what to revert.
     */
    var model: Int? = null;

    /**
     * Opens style editing for one item of a compound caption, named by captionItemIndex. It
     * rebuilds a single style tab, creates the style view on first use, and preloads the item's
     * stored color, font and text before showing the view and the keyboard.
     */
    fun showCompoundCaptionStyleEditView(captionItemIndex: Int) {
        model = 5;
        mBinding.compoundCaptionFragmentGroup.visibility = View.GONE
        mBinding.bottomLayout.visibility = View.VISIBLE;
        mBinding.buttonUtilsLayout.visibility = View.VISIBLE
        mBinding.textTabLayout.let {
            it.visibility = View.VISIBLE
            it.removeAllTabs()
            for (tabText in tabArrayForCompoundText) {
                val tab: TabLayout.Tab = it.newTab()
                tab.setText(tabText)
                it.addTab(tab)
            }

            if (mCompoundCaptionStyleEditView == null) {
                mCompoundCaptionStyleEditView = CaptionSimpleEditView(applicationContext)

                mBinding.buttonUtilsLayout.addView(mCompoundCaptionStyleEditView);
                mCompoundCaptionStyleEditView?.setTextType(false);
            }

            // The listener is replaced on every call so that color, font and text changes go to
            // the item index of the latest call.
            mCompoundCaptionStyleEditView?.setListener(object: CaptionSimpleEditView.ICompoundCaptionListener{
                override fun onKeyboardHide() {
                }

                override fun onDismiss() {
                }

                override fun onComfirm() {
                }

                override fun onColorChange(colorValue: String?) {
                    mViewModel.setCompoundCaptionColor(captionItemIndex, colorValue);
                    tlFragment.updateCurrentShow();
                }

                override fun onItemClick(item: IBaseInfo?, applyAll: Boolean) {
                    // Only font items are applied; a font entry with no fontBean shows a toast and
                    // changes nothing.
                    if (item is CaptionFontInfo) {
                        val fontBean = item.fontBean;
                        if (fontBean == null) {
                            com.sdk.common.utils.ToastUtils.showLong("字体不存在");
                            return;
                        }
                        val path = fontBean.localPath;
                        mViewModel.setCompoundCaptionFont(captionItemIndex, path);
                        tlFragment.updateCurrentShow();
                    }
                }

                override fun getData(): List<IBaseInfo>? {
                   return AftTimelineDownloadResourceManager.getFontBeansWithoutQuery()
                }

                override fun onCaptionTextChange(text: String?) {
                    mViewModel.setCompoundCaptionText(captionItemIndex, text);
                    tlFragment.updateCurrentShow()
                }
            });
            mCompoundCaptionStyleEditView?.initFontData();

            // The item's current values are stored through the view model before any edit is made.
            mViewModel.saveInitValueForSelectCompoundCaption(captionItemIndex);

            // Passes the stored keyboard height, which is 0 until the layout listener has measured
            // a keyboard.
            mCompoundCaptionStyleEditView?.setKeyboardHeight(realKeyboardHeight);

            val color = mViewModel.getCompoundCaptionColor(captionItemIndex);
            val font = mViewModel.getCompoundCaptionFont(captionItemIndex);
            mCompoundCaptionStyleEditView?.setSelectColor(color);
            mCompoundCaptionStyleEditView?.setSelectFont(font);
            val captionText = mViewModel.getCompoundCaptionText(captionItemIndex);
            // The TextWatcher writes this text back to the item only while the style view already
            // shows; the caret is then moved to the end.
            mBinding.etCaptionInput.setText(captionText)
            mBinding.etCaptionInput.setSelection(mBinding.etCaptionInput.text.length)
            mBinding.bottomLayout.visibility = View.VISIBLE;
            mBinding.captionFragment.visibility = View.GONE
            mCompoundCaptionStyleEditView?.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(mBinding.etCaptionInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Reused across openings; the add callback is set again and the fragment replaced into its
     * container each time it is shown.
     */
    private var mCompoundCaptionListFragment: NewCompoundCaptionListFragment? = null;
    private fun showCompoundCaptionListFragment() {
        if (mCompoundCaptionListFragment == null) {
            mCompoundCaptionListFragment = NewCompoundCaptionListFragment();
        }
        mCompoundCaptionListFragment?.iCompoundCaptionCallback = object :
            NewCompoundCaptionListFragment.ICompoundCaptionCallback {
            // Adds the chosen compound caption, passes the added clip to the fragment for
            // placement, selects it to show the rectangle, redraws, and enables both cancel
            // buttons.
            override fun addCompoundCaption(effectBean: EffectBean) {
                mViewModel.addCompoundCaption(effectBean);
                tlFragment.updateCompoundCaptionCoordinate(mViewModel.mAddCompoundCaptionClip);
                selectCompoundCaption()
                tlFragment.updateCurrentShow()
                mBinding.cancelImg.isEnabled = true;
                mBinding.cancelImgView.isEnabled = true;
            }
        }
        mCompoundCaptionListFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.compound_caption_fragment, it).commit();
        }
    }
    var mCaptionNavigationFragment: NewCaptionNavigationFragment? = null;

    companion object {
        const val RC_PERMISSION_WRITE_EXTERNAL_STORAGE = 0
        const val PROJECT_ID = "projectId"
        const val COVER_EDIT_REQUEST_CODE = 1088
        private const val COVER_GUIDE_KEY = "aft_cover_guide_key"
        /**
         * Starts the editor for a result with the project id under PROJECT_ID, which initView
         * stores in the view model.
         */
        fun launch(context: Activity, projectId: String, requestCode: Int) {
            val intent = Intent(context, NewVideoCoverEditActivity::class.java);
            intent.putExtra(PROJECT_ID, projectId);
            context.startActivityForResult(intent, requestCode);
        }
    }
}
