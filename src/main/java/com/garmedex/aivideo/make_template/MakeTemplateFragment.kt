/*
 * Shows the user's local edit drafts and cached templates in a two-tab grid, under a collapsing
 * header with shortcut entries, a video recorder entry, a new-draft button and cloud backup.
 * MakeTemplateViewModel publishes the two lists as LiveData. The observers copy them into
 * mListJianJi and mListMoBan, and showData hands whichever list the selected tab names to
 * mAdapter. mIsEdit switches a management mode that swaps the manager button, shows the host
 * activity's delete bar and collects picks in checkBeans for deleteMultiple. Upload and download
 * results come back through callbacks registered with AftDraftOperator, and while
 * CouldBackUpHelper.isUploading is true, management and actions on the uploading draft are
 * blocked.
 */
package com.garmedex.aivideo.make_template

import lanrorex.fhl_library.camera_cv.CVCameraOptions
import lanrorex.fhl_library.camera_cv.CVOptions
import lanrorex.fhl_library.camera_cv.CaptureModel
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.create.could.CouldListActivity
import com.garmedex.aivideo.create.could.CouldBackUpHelper
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.dialog.BottomDialog
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.driver.ItemDecorationH
import com.garmedex.common.global.AppInfo
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.PermissionUtil
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.bean.MakeTemplateTopData
import com.garmedex.template.helper.DeepEditService
import com.galrarel.meishe.logic.utils.PathUtils
import com.pelnedex.business.helper.OperationChecker
import com.pelnedex.business.utils.AftDraftOperator
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.widget.draft.copyFile
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.meicam.sdk.NvsAVFileInfo
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MediaData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Hilt injects into the fragment through its Hilt base class, so the hosting activity must also be
 * a Hilt entry point.
 */
@AndroidEntryPoint
class MakeTemplateFragment : Hilt_MakeTemplateFragment() {

    /**
     * Its text and left icon follow mIsEdit; tapping it toggles management mode unless an upload
     * is running.
     */
    private lateinit var mTvManger: TextView
    /**
     * Visible only when the user has the "/backupDraft" permission, otherwise INVISIBLE so it
     * keeps its space; its text follows CouldBackUpHelper.isUploading.
     */
    lateinit var tvCloudBackup: TextView
    /**
     * Container of the add button; updateTopUI sets its height to 120 dp when the header is
     * expanded and 80 dp when collapsed.
     */
    lateinit var flAdd: View
    lateinit var mIvAdd: View
    lateinit var mTvAdd: View
    /**
     * Shown whenever mAdapter holds zero rows, checked by isShowEmptyUI after every list change.
     */
    private lateinit var emptyView: View
    /**
     * Tab 0 shows mListJianJi (drafts) and tab 1 shows mListMoBan (templates); each tab label
     * carries the size of its list.
     */
    lateinit var tabLayout: TabLayout
    /**
     * Scoped to this fragment, unlike recordViewModel below, which is scoped to the activity so
     * recorder events raised there reach these observers.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MakeTemplateViewModel::class.java]
    }

    /**
     * Fetched lazily on first use; the host must be a FhlHostActivity, or the cast throws
     * ClassCastException at that moment.
     */
    private val mDeleteView: View by lazy {
        (activity as FhlHostActivity).getDeleteView()
    }
    /**
     * Its checkMode mirrors mIsEdit, and it receives whichever list the selected tab shows.
     */
    internal val mAdapter: ChooseAdapter by lazy { ChooseAdapter(null) }
    /**
     * Beans picked in management mode; a HashSet, so picking again adds nothing, and the mIsEdit
     * observer empties it on every toggle.
     */
    private val checkBeans = HashSet<TemplateBean>()
    /**
     * Starts false, so the first emission sets up normal (non-management) mode.
     */
    internal val mIsEdit = MutableLiveData(false)
    /**
     * Local copies refilled on every LiveData emission and trimmed on delete, so tab counts and
     * tab switches work without reloading.
     */
    internal val mListJianJi = ArrayList<TemplateBean>()
    internal val mListMoBan = ArrayList<TemplateBean>()

    private val recordViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this)
        }.get(RecordViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_make_temlate, container, false)
        mTvManger = rootView.findViewById(R.id.tv_manager)
        tvCloudBackup = rootView.findViewById(R.id.tv_cloud_backup)
        flAdd = rootView.findViewById(R.id.fl_add)
        mIvAdd = rootView.findViewById(R.id.iv_add)
        mTvAdd = rootView.findViewById(R.id.tv_add)
        emptyView = rootView.findViewById(R.id.tv_empty)
        tabLayout = rootView.findViewById(R.id.tabLayout)
        // The views bound above must exist before initView and initLister run, since both read
        // these lateinit fields.
        initView(rootView)
        initLister()
        return rootView
    }

    /**
     * Builds the header: collapse handling, the recorder permission flow, disabled-feature toasts,
     * cloud backup and the shortcut list, plus the grid footer.
     */
    private fun initView(rootView: View) {
        val liMenu = rootView.findViewById<View>(R.id.li_menu)
        val rlBottom = rootView.findViewById<View>(R.id.rl_bottom)
        val liCourse = rootView.findViewById<View>(R.id.li_course)
        val appBarLayout: AppBarLayout = rootView.findViewById(R.id.appBarLayout)
        // These params objects are captured once and mutated by updateTopUI on every collapse
        // change, then reassigned to their views.
        var lp = flAdd.layoutParams as RelativeLayout.LayoutParams
        val ivAddLp = mIvAdd.layoutParams as RelativeLayout.LayoutParams
        val tvAddLp = mTvAdd.layoutParams as RelativeLayout.LayoutParams
        var rlBottomLp = rlBottom.layoutParams as AppBarLayout.LayoutParams

        // Starts as null so the first offset callback always applies one layout, whichever state
        // it reports.
        var collapsed: Boolean? = null
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // Collapsed once the offset reaches the full scroll range, e.g. range 300 with offset
            // -300 is collapsed, while -299 is still expanded.
            val isCollapsed = Math.abs(verticalOffset) >= totalScrollRange
            // the offset comes on every layout pass; setting the params again would ask for another one
            if (isCollapsed != collapsed) {
                collapsed = isCollapsed
                updateTopUI(isCollapsed, lp, ivAddLp, tvAddLp, rlBottomLp, liMenu, liCourse, rlBottom)
            }
        }

        val tvTitle = rootView.findViewById<View>(R.id.tv_title)
        // Tapping the title hides it for the rest of this view's life and records a tracking
        // event.
        tvTitle.setOnSingleClickListener {
            tvTitle.visibility = View.GONE
            val map = hashMapOf<String, Any>()
            AftTrackUtil.track("czmk_click", map)
        }

        rootView.findViewById<View>(R.id.tv_cover).setOnClickListener {
            toast("新功能开发中，敬请期待", requireActivity())
        }
        // The same array is used for the request and for the rationale check, so all three
        // permissions are judged together.
        val permissionArray = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        // Registered during view creation, which is before the fragment reaches STARTED, as the
        // Activity Result API requires.
        val launcherPermissions =    //监听权限申请结果
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // A single denied entry sends the flow to the else branch.
                var permissionIsOk = true
                for (b in it.entries) {
                    if (!b.value) {
                        permissionIsOk = false
                    }
                }
                if (permissionIsOk) {
                    // The builder is kept in cvOptions so the recordViewModel observers can
                    // restart recording with the same settings later.
                    cvOptions = CVOptions.RecordBuilder(activity, 0, null)
                    cvOptions?.setMaxDuration(10000)
                    cvOptions?.setCancelInitDuration(true)
                    cvOptions?.setCancelGuide(true)
                    cvOptions?.setCaptureModel(CaptureModel.CAPTURE_MODEL_VIDEO)
                    cvOptions?.setToastTextList(null)
                    cvOptions?.startToRecord()
                    val map = hashMapOf<String, Any>()
                    AftTrackUtil.track("czmk_jjy_ps", map)
                } else {
                    // When PermissionUtil reports a rationale should be shown, only a toast
                    // appears; otherwise a dialog offers to open the app's permission settings.
                    if (PermissionUtil.shouldShowRequestPermissionRationale(requireActivity(), permissionArray)) {
                        ToastUtils.showShort("请打开相关权限，否则无法使用该功能")
                    } else {
                        CommonDialog.Builder(requireActivity())
                            .apply {
                                dialogContext = "是否请进入设置界面打开相机和存储权限？"
                                cancelBtnText = "取消"
                                sureBtnText = "确定"
                                sureBtnClickListener = {
                                    //进入设置界面
                                    PermissionUtil.openPermissionSetting(requireActivity())
                                }
                            }
                            .build().show()
                    }
                }
            }
        val tvTakeVideo = rootView.findViewById<View>(R.id.tv_take_video)
        tvTakeVideo.setOnSingleClickListener {
            launcherPermissions.launch(permissionArray)
        }

        rootView.findViewById<View>(R.id.tv_make_video).setOnClickListener {
            toast("新功能开发中，敬请期待", requireActivity())
        }
        rootView.findViewById<View>(R.id.tv_create).setOnClickListener {
            toast("新功能开发中，敬请期待", requireActivity())
        }

        if (userHasPermission("/backupDraft")) {
            tvCloudBackup.visibility = View.VISIBLE
        } else {
            tvCloudBackup.visibility = View.INVISIBLE
        }

        tvCloudBackup.setOnSingleClickListener {
            val intent = Intent(requireActivity(), CouldListActivity::class.java)
            startActivity(intent)
            val map = hashMapOf<String, Any>()
            AftTrackUtil.track("czmk_jjy_cloud", map)
        }
        val tvMore = rootView.findViewById<View>(R.id.tv_more)
        tvMore.setOnSingleClickListener {
            CaseModuleActivity.startPage(activity as Activity, 7)
        }

        val recyclerViewContent: RecyclerView = rootView.findViewById(R.id.recyclerView_content)
        // The footer adds blank space after the last item, as tall as a quarter of the first value
        // ScreenUtils.getScreenSize returns, e.g. 1080 gives 270 px.
        recyclerViewContent.addItemDecoration(ItemDecorationGrid(6))
        val footerSpace = Space(requireActivity())
        footerSpace.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenSize(
                requireActivity()
            )[0] / 4
        )
        mAdapter.addFooterView(footerSpace)

        recyclerViewContent.adapter = mAdapter

        //头部
        val recyclerViewSource: RecyclerView = rootView.findViewById(R.id.recyclerView_source)
        recyclerViewSource.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        recyclerViewSource.addItemDecoration(ItemDecorationH(10))
        val adapter = MakeTopAdapter(null)
        recyclerViewSource.adapter = adapter

        // The shortcut list starts empty and is filled when the view model's callback delivers the
        // top data.
        viewModel.getTopData { list ->
            adapter.setNewData(list)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val map = hashMapOf<String, Any>()
            AftTrackUtil.track("czmk_jjy_Class_click", map)
            // Each shortcut carries a jumpUrl, and SourceRouter decides which page it opens.
            SourceRouter.openPage(requireActivity(), (adapter.data[position] as MakeTemplateTopData).jumpUrl,
                null, 0, 0)
        }
    }

    /**
     * Takes the expanded values (height 120 dp, margins 30 dp, alpha 1) and switches to the
     * collapsed ones (height 80 dp, icon margin 25 dp, other margins 0, alpha 0), so the menu,
     * course row and add label fade out fully; reassigning each params object makes its view lay
     * out again.
     */
    internal fun updateTopUI(isCollapsed: Boolean, lp: RelativeLayout.LayoutParams,
                             ivAddLp: RelativeLayout.LayoutParams, tvAddLp: RelativeLayout.LayoutParams,
                             rlBottomLp: AppBarLayout.LayoutParams, liMenu: View, liCourse: View, rlBottom: View) {

        var h : Int = getDp(120)
        var topMargin = getDp(30)
        var bottomMargin = getDp(30)
        var alpha = 1.0f
        var topMargin2 = getDp(30)

        if (isCollapsed) {
            h = getDp(80)
            topMargin = getDp(25)
            bottomMargin = 0
            alpha = 0f
            topMargin2 = 0
        }

        lp.height = h
        flAdd.layoutParams = lp

        ivAddLp.topMargin = topMargin
        mIvAdd.layoutParams = ivAddLp

        tvAddLp.bottomMargin = bottomMargin
        mTvAdd.layoutParams = tvAddLp

        rlBottomLp.topMargin = topMargin2
        rlBottom.layoutParams = rlBottomLp

        liMenu.alpha = alpha
        liCourse.alpha = alpha
        mTvAdd.alpha = alpha
    }

    /**
     * Results do not come back from here; they arrive through the mListJianJI and mListMoBan
     * observers set up in initLister.
     */
    internal fun getData(isNeedQueryCloud: Boolean) {
        viewModel.getTemplateData(requireActivity() as AppCompatActivity, isNeedQueryCloud)
        viewModel.findDraftByUser()
    }

    /**
     * True at first so the first onResume loads data; set again on any emission of
     * DeepEditService.isNeedRefreshData, such as the true posted by jumpDeepActivity.
     */
    private var isNeedRefresh = true

    private fun initLister() {
        DeepEditService.isNeedRefreshData.observe(viewLifecycleOwner) {
            isNeedRefresh = true
        }

        CouldBackUpHelper.isUploading.observe(viewLifecycleOwner) {
            if (it) {
                tvCloudBackup.text = "上传中"
            } else {
                tvCloudBackup.text = "云备份"
            }
        }
        // Cast without a check, so the host must be an AppCompatActivity.
        val ac = activity as AppCompatActivity
        // Upload and download results go to their callbacks, which work on the UI thread; the
        // activity is held weakly. The keys identify these callbacks.
        AftDraftOperator.addUploadCallback(WeakReference(ac), "upload_home", DraftUploadCallback(ac, this))

        AftDraftOperator.addDownloadCallback(WeakReference(ac), "download_home", DraftDownloadCallback(ac, this))

        // Attaches only when the LiveData has no observer at all, so a second registration while
        // one is still attached is skipped.
        if (!viewModel.mListJianJI.hasObservers()) {
            viewModel.mListJianJI.observe(viewLifecycleOwner) {
                mListJianJi.clear()
                it?.let { mListJianJi.addAll(it) }
                // The draft tab label is rebuilt from its new count; a null emission clears the
                // list and shows a count of 0.
                tabLayout.getTabAt(0)?.text = StringUtil.composeString("剪辑", mListJianJi.size.toString(), getDp(11), null, true)
                // The grid is redrawn only when this tab is the visible one; otherwise the list
                // waits for the tab listener.
                if (tabLayout.selectedTabPosition == 0) {
                    showData(mListJianJi)
                }
            }
        }

        if (!viewModel.mListMoBan.hasObservers()) {
            viewModel.mListMoBan.observe(viewLifecycleOwner) {
                mListMoBan.clear()
                it?.let { mListMoBan.addAll(it) }
                tabLayout.getTabAt(1)?.text = StringUtil.composeString("模板", mListMoBan.size.toString(), getDp(11), null, true)
                if (tabLayout.selectedTabPosition == 1) {
                    showData(mListMoBan)
                }
            }
        }

        // Every toggle clears the selection, so entering or leaving management mode starts with
        // nothing checked, and updateDeleteUI then dims the delete button.
        mIsEdit.observe(viewLifecycleOwner) {
            checkBeans.clear()
            mAdapter.checkMode = it

            if (it) {
                mTvManger.text = "取消"
                mTvManger.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.mipmap.make_manger_cancel
                    ), null, null, null
                )

                updateDeleteUI()

                mDeleteView.visibility = View.VISIBLE

                val map = hashMapOf<String, Any>()
                AftTrackUtil.track("czmk_jjy_manage_click", map)

            } else {
                mTvManger.text = "管理"
                mTvManger.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.mipmap.make_manger
                    ), null, null, null
                )

                mDeleteView.visibility = View.GONE
            }
        }

        //管理
        mTvManger.setOnClickListener {
            // Management mode cannot be toggled while any upload is running.
            if (CouldBackUpHelper.isUploading.value == true) {
                showUploadingDialog()
                return@setOnClickListener
            }
            val isEdit = mIsEdit.value ?: false
            // postValue delivers on a later main-thread pass, so mIsEdit.value still holds the old
            // state until the observer runs.
            mIsEdit.postValue(!isEdit)
        }
        //新建跳入剪辑
        flAdd.setOnClickListener {
            // While in management mode the add button only leaves that mode.
            if (mIsEdit.value == true) {
                mIsEdit.value = false
                return@setOnClickListener
            }
            val baseAc = requireActivity() as BaseActivity
            baseAc.loading()
            // The loading indicator is shown before the device check, whose result goes to
            // CreateClickCallback.
            viewModel.checkPhoneIsSupportDaNiu(CreateClickCallback(baseAc, this))
        }

        //item click
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position] as TemplateBean
            // Only the draft currently uploading is blocked; other rows stay usable during an
            // upload.
            if (CouldBackUpHelper.isUploading.value == true
                && bean.id == CouldBackUpHelper.uploadingId
            ) {
                showUploadingDialog()
                return@setOnItemClickListener
            }
            // After setItemIsChecked, bean.isChecked decides whether the bean joins or leaves
            // checkBeans.
            if (mAdapter.checkMode) {
                mAdapter.setItemIsChecked(position)
                if (bean.isChecked) {
                    checkBeans.add(bean)
                } else {
                    checkBeans.remove(bean)
                }
                updateDeleteUI()
            } else {
                // A template row reads viewModel.listCase at the same position as the adapter row,
                // so the two lists are expected to share order.
                if (bean.type == TemplateBean.TYPE_MO_BAN) {
                    if (viewModel.listCase.isEmpty()) {
                        return@setOnItemClickListener
                    }
                    if (viewModel.listCase.size < position - 1) {
                        return@setOnItemClickListener
                    }
                    val caseStoryboardCache = viewModel.listCase[position]
                    // AE templates and other cases open different detail pages for the same
                    // moduleId.
                    val isAE = viewModel.isAETemplate(bean.id)
                    if (isAE) {
                        CommonAutoServiceLoader.getRoute()
                            ?.toAETemplateDetailPage(requireActivity(), caseStoryboardCache.moduleId, 7)
                    } else {
                        CommonAutoServiceLoader.getRoute()
                            ?.toCaseDetailPage(requireActivity(), caseStoryboardCache.moduleId, 7, 0)
                    }
                } else if (bean.type == TemplateBean.TYPE_JIAN_JI) {
                    val baseAc = requireActivity() as BaseActivity
                    baseAc.loading()
                    // A draft opens only if the device check passes; passing null paths makes
                    // jumpDeepActivity reuse the draft's existing timeline.
                    viewModel.checkPhoneIsSupportDaNiu { isSupport ->
                        baseAc.dismiss()
                        if (isSupport) {
                            DeepEditService.setGlobalEnvForSDK()
                            AftTimelineFromNewDraftManager.setIsEnableDeepEdit(bean.id, true)
                            jumpDeepActivity(bean.id, null)
                        } else {
                            notSupportDaNiuDialogShow()
                        }
                    }
                }
            }
        }

        // Child clicks are ignored in management mode, so only selection works there.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (mAdapter.checkMode) {
                return@setOnItemChildClickListener
            }
            val bean = mAdapter.data[position] as TemplateBean
            if (view.getId() == R.id.view_operation) {
                if (CouldBackUpHelper.isUploading.value == true) {
                    showUploadingDialog()
                    return@setOnItemChildClickListener
                }
                // 2: upload, 3: templatize, 4: delete
                val deleteDialog =
                    BottomDialog(requireActivity()) { operation ->
                        when (operation) {
                            // The bean is removed from both local lists because the same object
                            // can sit in only one of them, and removing a missing item changes
                            // nothing.
                            4 -> {
                                delete(bean)
                                mListJianJi.remove(bean)
                                mListMoBan.remove(bean)
                                mAdapter.remove(position)
                            }
                            3 -> DeleteDialogCallback(this, bean, position).invoke(operation)
                            2 -> startUpload(bean.id, false)
                        }
                        isShowEmptyUI()
                    }

                // Drafts offer upload only with "/backupDraft"; templates offer delete only.
                if (bean.type == TemplateBean.TYPE_JIAN_JI) {
                    if (userHasPermission("/backupDraft")) {
                        deleteDialog.show(2, 3, 4)
                    } else {
                        deleteDialog.show(3, 4)
                    }
                } else {
                    deleteDialog.show(4)
                }
            } else if (view.id == R.id.tv_go_on) {
                // Resumes an interrupted upload by marking the id as uploading and restarting it
                // for the current user, or an empty user id when nobody is signed in.
                val id = (mAdapter.data[position] as TemplateBean).id
                CouldBackUpHelper.startUpload(id)
                AftDraftOperator.restartUploadDraft(
                    WeakReference(ac),
                    Global.userBean?.userId ?: "",
                    id, true
                )
            }
        }

        // The delete bar does nothing while nothing is selected; otherwise a non-dismissable
        // confirmation runs deleteMultiple and then the empty check.
        mDeleteView.findViewById<View>(R.id.tv_delete).setOnClickListener {
            if (checkBeans.isNotEmpty()) {
                CommonDialog.Builder(requireActivity())
                    .apply {
                        dialogContext = "是否确认删除\n删除后将无法恢复"
                        touOutSize = false
                        cancelBtnText = "取消"
                        sureBtnText = "确定"
                        sureBtnClickListener = {
                            deleteMultiple()
                            isShowEmptyUI()
                        }
                    }
                    .build().run {
                        setTextGravityCenter()
                        setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                        show()
                    }
            }
        }

        // Any position other than 0 shows the template list.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tabLayout.selectedTabPosition == 0) {
                    showData(mListJianJi)
                } else {
                    showData(mListMoBan)
                }
            }


            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        //录制
        recordViewModel.permissionLiveData.observe(viewLifecycleOwner) {
            cvOptions?.startToRecord()
        }
        // A non-empty value reopens the recorder with a two-part saved-to-album toast, the second
        // part colored; an empty or null value reopens it with no toast.
        recordViewModel.openAgainLiveData.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) {
                val toastList = ArrayList<CVCameraOptions.ToastBean>()
                toastList.add(CVCameraOptions.ToastBean("已经保存至  ", null))
                toastList.add(CVCameraOptions.ToastBean("本地相册", "#FED01B"))
                cvOptions?.setToastTextList(toastList)
                cvOptions?.startToRecord()
            } else {
                cvOptions?.setToastTextList(null)
                cvOptions?.startToRecord()
            }
        }
    }

    /**
     * The single button only closes the dialog, and a touch outside does not dismiss it.
     */
    private fun showUploadingDialog() {
        CommonDialog.Builder(requireActivity())
            .apply {
                dialogContext = "已有草稿上传任务，请继续上传或稍后再上传此草稿"
                touOutSize = false
                sureBtnText = "知道了"
                sureBtnClickListener = { }
            }
            .build().run {
                setTextGravityCenter()
                setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                show()
            }
    }

    /**
     * Calling create() installs the layout, so the findViewById calls below find the buttons
     * before show(); choosing an option cancels and reports 1 or 2, while cancel reports nothing.
     */
    internal fun showDeleteTipsDialog(callBack: (Int) -> Unit) {
        val dialog = AlertDialog.Builder(requireActivity(), R.style.dialogStyle)
            .setView(R.layout.dialog_operation)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.create()

        dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dialog.cancel()
        }
        dialog.findViewById<View>(R.id.tv_operation1)?.setOnClickListener {
            dialog.cancel()
            callBack(1)
        }

        dialog.findViewById<View>(R.id.tv_operation2)?.setOnClickListener {
            dialog.cancel()
            callBack(2)
        }
        dialog.show()
    }

    /**
     * Uses the same layout as showDeleteTipsDialog but rewrites the texts: 1 means overwrite the
     * cloud draft and 2 means upload it as a new draft.
     */
    internal fun showUploadTipsDialog(callBack: (Int) -> Unit) {
        val dialog = AlertDialog.Builder(
            requireActivity(),
            R.style.dialogStyle
        )
            .setView(R.layout.dialog_operation)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.create()

        dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dialog.cancel()
        }

        val tvDes = dialog.findViewById<TextView>(R.id.tv_des)
        val tvOperation1 = dialog.findViewById<TextView>(R.id.tv_operation1)
        val tvOperation2 = dialog.findViewById<TextView>(R.id.tv_operation2)
        tvDes.text = "云端已存在相同的草稿，是否覆盖原草稿？"
        tvOperation1.text = "确认覆盖"
        tvOperation2.text = "上传为新草稿"

        tvOperation1.setOnClickListener {
            dialog.cancel()
            callBack(1)
        }

        tvOperation2.setOnClickListener {
            dialog.cancel()
            callBack(2)
        }
        dialog.show()
    }

    /**
     * Asks AftDraftOperator whether another upload task may start; when allowed, the helper flag
     * and the upload start run through runOnUiThread, so they happen on the main thread whatever
     * thread the answer comes on.
     */
    internal fun startUpload(id: String, isOverride: Boolean) {
        AftDraftOperator.enableToAddUploadTask(
            WeakReference(requireActivity() as AppCompatActivity), id
        ) { enable ->
            if (enable) {
                requireActivity().runOnUiThread {
                    CouldBackUpHelper.startUpload(id)
                    AftDraftOperator.startUploadDraft(
                        WeakReference(activity as AppCompatActivity),
                        Global.userBean?.userId ?: "", id, isOverride, true
                    )
                }

            } else {
                ToastUtils.showShort("有其他任务正在上传")
            }
        }
    }

    /**
     * In management mode, the checked flags are reapplied from checkBeans before display, so
     * selections made in one tab survive switching away and back.
     */
    private fun showData(data: List<TemplateBean>) {
        if (mIsEdit.value == true) {
            data.forEach { bean ->
                bean.isChecked = checkBeans.contains(bean)
            }
        }
        mAdapter.setList(data)
        isShowEmptyUI()
    }

    /*
    * 更新删除UI
    * */
    internal fun updateDeleteUI() {
        val tvDelete = mDeleteView.findViewById<View>(R.id.tv_delete)
        if (checkBeans.isEmpty()) {
            tvDelete.alpha = 0.32f
        } else {
            tvDelete.alpha = 1f
        }
    }

    /**
     * Judges by the adapter's rows, so it reflects whichever tab is shown.
     */
    private fun isShowEmptyUI() {
        if (mAdapter.data.size == 0) {
            emptyView.visibility = View.VISIBLE
        } else emptyView.visibility = View.GONE
    }

    /**
     * Rebuilds both tab labels from the local lists after deletions, then rechecks the empty
     * state.
     */
    internal fun updateTabTextCount() {
        val arr = arrayOf("剪辑", "模板")
        tabLayout.getTabAt(0)?.text =
            StringUtil.composeString(arr[0], mListJianJi.size.toString(), getDp(11), null, true)
        tabLayout.getTabAt(1)?.text =
            StringUtil.composeString(arr[1], mListMoBan.size.toString(), getDp(11), null, true)
        isShowEmptyUI()
    }


    /**
     * Creates a new draft from picked media: a unique project id is requested first, and a null or
     * empty id shows a network-failure toast without opening the editor.
     */
    fun getPath(paths: ArrayList<String>) {
        DeepEditService.setGlobalEnvForSDK()
        OperationChecker.get().createUniqueProjectId(activity) { projectId, errorMsg ->
            if (projectId.isNullOrEmpty()) {
                ToastUtils.showShort("网络异常，创建新草稿失败")
                return@createUniqueProjectId
            }
            jumpDeepActivity(projectId, paths)
        }
    }
    /**
     * Shows loading, makes projectId current, and opens the editor; non-empty paths build a new
     * timeline from the media, while null or empty paths reopen the draft's existing one.
     */
    fun jumpDeepActivity(projectId: String, paths: ArrayList<String>?) {
        val ac = requireActivity() as BaseActivity
        ac.loading()
        AftTimelineFromNewDraftManager.setCurrentProjectId(projectId)
        var isCreateNewTimeline = false
        val mediaDataList = ArrayList<MediaData>()
        if (paths?.isNotEmpty() == true) {
            isCreateNewTimeline = true
            paths?.forEach {
                // Each path defaults to type 1; the SDK's file info maps audio/video to 1 and
                // images to 2, and a path with no info stays 1.
                var type = 1
                val info: NvsAVFileInfo? = EditorEngine.getInstance().streamingContext.getAVFileInfo(it)
                if (info != null) {
                    // 0: audio/video file, 2: image file
                    if (info.aVFileType == 0) {
                        type = 1
                    } else if (info.aVFileType == 2) {
                        type = 2
                    }
                }
                mediaDataList.add(
                    MediaData().setPath(it).setType(type))
            }
                AftTimelineFromNewDraftManager.setIsEnableDeepEdit(projectId, true)
        }
        // On finish, a cover is kept only when publishing and the saved file exists; it is copied
        // into the picture cache as "<current millis>.jpg", and the compile screen opens either
        // way.
        DeepEditService.initDeepListener(
            { saveVideoPath: String, is2Publish: Boolean ->
                mCover = if (is2Publish) saveVideoPath else null
                if (!TextUtils.isEmpty(mCover)) {
                    val file = File(saveVideoPath)
                    if (!file.exists()) {
                        mCover = null
                    } else {
                        mCover = saveVideoPath
                    }
                }

                if (!mCover.isNullOrEmpty()) {
                    val oldPath = mCover!!
                    val newCover = AppInfo.cachePathPic + "/${System.currentTimeMillis()}.jpg"
                    FileUtils.copyFile(oldPath, newCover)
                    mCover = newCover
                }

                goToCompileSuccess(saveVideoPath)
            }, { }
        )

        // The media list is passed only when a new timeline was built, matching
        // isCreateNewTimeline.
        AftTimelineFromNewDraftManager.startDeepEdit(
            WeakReference(activity as AppCompatActivity?), projectId, if (isCreateNewTimeline) mediaDataList else null
        )
        // Loading is dismissed after a fixed 2000 ms, not when the editor actually opens.
        Handler().postDelayed(Runnable { ac.dismiss() }, 2000)

        // Posting true reaches this fragment's own isNeedRefreshData observer, so the next
        // onResume reloads the lists.
        DeepEditService.isNeedRefreshData.postValue(true)
    }

    /**
     * Opens VideoCompositingActivity with the current cover, a fresh UUID, the saved video path
     * and the current project id; the remaining arguments are fixed values.
     */
    private fun goToCompileSuccess(saveVideoPath: String?) {
        val tempData = MyVideo.PublishData("深度编辑", "222", "333", 0, 3, "-2")
         VideoCompositingActivity.launch(
            requireActivity(), tempData,
            mCover, PathUtils.getUUID(),
            0,  25, null,
            0, null, null,
            1,  true,
            false, null,
            saveVideoPath, AftTimelineFromNewDraftManager.getCurrentProjectId(), ""
        )
    }

    /**
     * Removes one item from storage: a draft through AftDraftOperator, where any exception is
     * caught and shown as a failure toast; anything else through the view model's case cache.
     */
    internal fun delete(bean: TemplateBean) {
        if (bean.type == TemplateBean.TYPE_JIAN_JI) {
            try {
                AftDraftOperator.deleteLocalDraft(bean.id)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("删除失败")
            }
        } else {
            viewModel.deleteCaseCache(bean)
        }
    }

    /*
    * 多选删除
    * */
    internal fun deleteMultiple() {
        for (bean in checkBeans) {
            if (bean.type == TemplateBean.TYPE_JIAN_JI) {
                AftDraftOperator.deleteLocalDraft(bean.id)
            } else {
                viewModel.deleteCaseCache(bean)
            }
            mListJianJi.remove(bean)
            mListMoBan.remove(bean)
        }

        mAdapter.deleteMultiple()
        updateTabTextCount()
        mIsEdit.postValue(false)
    }

    /**
     * Shown when the device check fails; the only button closes it, and a touch outside does not
     * dismiss it.
     */
    internal fun notSupportDaNiuDialogShow() {
        CommonDialog.Builder(requireActivity())
            .apply {
                dialogContext = "本机型不支持该功能，使用此机型将出现卡顿等情况"
                touOutSize = false
                sureBtnText = "知道了"
            }
            .build().show()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so one refresh request triggers one load.
        if (isNeedRefresh) {
            isNeedRefresh = false
            getData(false)
        }
    }

    /**
     * Null until permissions are granted for the first time; the recorder observers rely on it
     * keeping its settings.
     */
    private var cvOptions: CVOptions.RecordBuilder? = null

    /**
     * Cover path for the compile screen, set by the editor's finish listener in jumpDeepActivity;
     * it is null when not publishing or when the saved file is missing.
     */
    private var mCover: String? = null

}
