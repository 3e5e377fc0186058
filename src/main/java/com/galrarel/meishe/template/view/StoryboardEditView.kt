/*
 * A vertical panel lists the storyboard shots of one template and downloads the files they need
 * into a per-uuid cache folder: the template file, its companion .lic file and each shot's example
 * video. show() stores its arguments, reuses whatever checkTemplateAndLic and checkStoryboard find
 * already cached, and starts EffectManager downloads for the rest. Each finished file adds its
 * path to mSourceList, and checkSourcePrepared compares that list's size with mSourceCount to
 * publish mIsSourcePrepared. The item buttons forward to chooseLister only once that flag is true.
 * onTemplateCallback receives the template and lic paths once both are known.
 */
package com.galrarel.meishe.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.effect.EffectDownloadCallback
import com.galrarel.meishe.effect.EffectManager
import com.galrarel.meishe.myvideo.util.Uitls
import com.galrarel.meishe.template.adapter.StoryboardEditViewAdapter
import com.galrarel.meishe.template.bean.PrivateEffectStoryboard
import com.sdk.business.R
import com.sdk.common.utils.TopTipUtil
import com.sdk.meishesdk.bean.EffectBean
import java.io.File

class StoryboardEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val RESULT_CODE = 4
        const val VIDEO_PATH_LEFT = "videoPathLeft"
    }

    private lateinit var rvContent: RecyclerView
    private lateinit var clTemplateProgress: ConstraintLayout
    private lateinit var pbTemplate: ProgressBar
    private lateinit var tvTemplateProgress: TextView
    private lateinit var tvTemplateTip: TextView
    /**
     * Created in initView. Download callbacks and click listeners reach rows through it by adapter
     * position.
     */
    private var mAdapter: StoryboardEditViewAdapter? = null
    /**
     * mUUID, templateUrl and effectMd5 hold the arguments of the last show() call, so a tap on the
     * failed progress area can rerun downloadTemplate with the same values.
     */
    private var mUUID = ""
    private var templateUrl = ""
    private var effectMd5: String? = null
    /**
     * Expected number of ready files, set by show() to the shot count plus two for the template
     * and lic; for example, 3 shots give 5.
     */
    private var mSourceCount = 0
    /**
     * Paths counted as ready; show() clears it unless sources are already prepared.
     */
    private val mSourceList: MutableList<String> by lazy { mutableListOf<String>() }
    /**
     * Filled either from a finished download or, when the cache already holds the template, from
     * the path show() rebuilds.
     */
    var mTemplatePath = ""
    var mTemplateLicPath = ""
    var chooseLister: ChooseLister? = null
    /**
     * Every call site checks isInitialized first, so leaving it unset only skips the notification.
     */
    lateinit var onTemplateCallback: (templatePath: String, templateLicPath: String) -> Unit

    /**
     * The template and lic download in parallel. These flags let whichever callback finishes
     * second see the other one done and fire onTemplateCallback.
     */
    private var isTemplatePrepared = false //模板是否准备好
    private var isLicPrepared = false //Lic是否准备好
    /**
     * Gates the retry tap on clTemplateProgress; only onTemplateDownloadFail sets it true.
     */
    private var isTemplateFailed = false //模板是否下载失败

    /**
     * Recomputed by checkSourcePrepared after each file. show() also sets it directly: false when
     * it starts downloads, true when everything is cached. The confirm button and the three choose
     * buttons wait for true.
     */
    var mIsSourcePrepared = MutableLiveData<Boolean>() //素材是否准备好

    /**
     * Written only by updateList.
     */
    var mIsStoryboardAllReplace = MutableLiveData<Boolean>()//分镜素材是否全部替换完成了

    /**
     * inflate attaches the layout to this view, so the findViewById calls below search its
     * children.
     */
    private fun initView() {
        orientation = VERTICAL
        inflate(context, R.layout.layout_storyboard_edit, this)
        rvContent = findViewById(R.id.rv_content)
        clTemplateProgress = findViewById(R.id.cl_template_progress)
        pbTemplate = findViewById(R.id.progress_bar)
        tvTemplateProgress = findViewById(R.id.tv_progress)
        tvTemplateTip = findViewById(R.id.tv_template_tip)
        rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter =
                com.galrarel.meishe.template.adapter.StoryboardEditViewAdapter()
            adapter = mAdapter
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        // Taps do nothing while a download runs, because the flag is false then. Clearing it
        // before restarting stops a second tap from starting a duplicate download.
        clTemplateProgress.setOnClickListener {
            if (isTemplateFailed) {
                isTemplateFailed = false
                downloadTemplate(mUUID, templateUrl, effectMd5)
            }
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            // Confirm only closes the panel once every expected file is in place.
            if (mIsSourcePrepared.value == true) {
                hide()
            }
        }
        // changeSelected runs before mSelectedPosition is read, so isFinish reflects the selection
        // after this tap: true when the adapter reports a position of 0 or more.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            mAdapter!!.changeSelected(position)
            val item = adapter.getItem(position) as PrivateEffectStoryboard
            chooseLister?.onItemChoose(item, position, mAdapter!!.mSelectedPosition >= 0)
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!Uitls.isFastClick()) {
                return@setOnItemChildClickListener
            }
            val item = adapter.getItem(position) as PrivateEffectStoryboard
            mAdapter!!.changeSelected(position)
            // Button index sent to onChoose: 1 for tv_upload, 2 for tv_camera, 3 for tv_follow.
            // Each one is refused with a tip until mIsSourcePrepared is true.
            when (view.id) {
                R.id.tv_upload -> {
                    if (mIsSourcePrepared.value != true) {
                        showReplaceVideoTip()
                        return@setOnItemChildClickListener
                    }
                    if (null != chooseLister) {
                        chooseLister!!.onChoose(1, item, position)
                    }
                }

                R.id.tv_camera -> {
                    if (mIsSourcePrepared.value != true) {
                        showReplaceVideoTip()
                        return@setOnItemChildClickListener
                    }
                    if (null != chooseLister) {
                        chooseLister!!.onChoose(2, item, position)
                    }

                }

                R.id.tv_follow -> {
                    if (mIsSourcePrepared.value != true) {
                        showReplaceVideoTip()
                        return@setOnItemChildClickListener
                    }
                    if (null != chooseLister) {
                        chooseLister!!.onChoose(3, item, position)
                    }
                }

                R.id.iv_mask -> {
                    //重新下载
                    if (item.progress >= 0) {
                        return@setOnItemChildClickListener
                    }
                    downloadStoryboard(item, mUUID, position)
                }

            }
        }
    }

    /**
     * Requires the view's context to be a BaseActivity. The tip is anchored to the window's
     * content view.
     */
    private fun showReplaceVideoTip() {
        val decorView = (context as BaseActivity).window.decorView
        val contentView = decorView.findViewById<View>(android.R.id.content)
        TopTipUtil.showTipPop(contentView, context, "请在全部视频素材加载完成后再做操作")
    }

    /**
     * Starts two independent downloads into cacheDir/CACHE_TEMPLATE_DIR/uuid, keeping each URL's
     * last segment as the file name. For example, uuid u and URL .../a/x.template give
     * .../u/x.template. The URL must contain "/" and ".", or the substring calls throw.
     */
    private fun downloadTemplate(uuid: String, template: String, md5: String?) {
        val cacheDir = context.cacheDir
        val templateFile =
            File(
                cacheDir,
                EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid + template.substring(template.lastIndexOf(
                    "/"))
            )
        // Resets the progress UI so a retry starts from 0% rather than the old value.
        clTemplateProgress.visibility = View.VISIBLE
        pbTemplate.progress = 0
        tvTemplateProgress.text = "0%"
        tvTemplateTip.text = "正在下载模版，请稍等…"
        //下载模版
        EffectManager.getInstance().download(
            template,
            templateFile,
            object: EffectDownloadCallback {
                override fun onSuccess(file: File?, position: Int) {
                    if (null == file) {
                        onTemplateDownloadFail()
                        return
                    }
                    // The md5 check runs only when one was supplied. A mismatch is treated like a
                    // failed download.
                    if (!md5.isNullOrEmpty()) {
                        val templateMD5 = FileUtils.getFileMD5ToString(file)
                        if (templateMD5 != md5) {
                            onTemplateDownloadFail()
                            return
                        }
                    }
                    clTemplateProgress.visibility = View.GONE
                    isTemplateFailed = false
                    isTemplatePrepared = true
                    mTemplatePath = file.absolutePath ?: ""
                    if (isLicPrepared && this@StoryboardEditView::onTemplateCallback.isInitialized) {
                        onTemplateCallback.invoke(mTemplatePath, mTemplateLicPath)
                    }
                    // The contains check keeps the count from rising twice for the same path when
                    // a retry succeeds again.
                    if (!mSourceList.contains(mTemplatePath)) {
                        mSourceList.add(mTemplatePath)
                    }
                    checkSourcePrepared()
                }

                override fun onSuccess(
                    file: File?,
                    effectBean: EffectBean,
                    position: Int
                ) {
                }

                override fun progress(
                    progress: Int,
                    bean: EffectBean?,
                    position: Int
                ) {
                    pbTemplate.progress = progress
                    tvTemplateProgress.text = "$progress%"
                    // Receiving progress means the download is alive again, so a stale failure no
                    // longer enables the retry tap.
                    isTemplateFailed = false
                }

                override fun onFailure(throwable: Throwable?, position: Int) {
                    onTemplateDownloadFail()
                }
            },
            "template"
        )
        //下载lic文件
        val licUrl =
            template.substring(0, template.lastIndexOf(".")) + ".lic"
        val licFile =
            File(
                cacheDir,
                EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid + licUrl.substring(licUrl.lastIndexOf(
                    "/"))
            )
        EffectManager.getInstance().download(
            licUrl,
            licFile,
            object : EffectDownloadCallback {
                // Unlike the template, the lic file gets no md5 check; any non-null file counts as
                // ready.
                override fun onSuccess(file: File?, position: Int) {
                    if (null == file) {
                        onTemplateDownloadFail()
                        return
                    }
                    isTemplateFailed = false
                    mTemplateLicPath = file.absolutePath ?: ""
                    isLicPrepared = true
                    if (isTemplatePrepared && this@StoryboardEditView::onTemplateCallback.isInitialized) {
                        onTemplateCallback.invoke(mTemplatePath, mTemplateLicPath)
                    }
                    if (!mSourceList.contains(mTemplateLicPath)) {
                        mSourceList.add(mTemplateLicPath)
                    }
                    checkSourcePrepared()
                }

                override fun onSuccess(
                    file: File?,
                    effectBean: EffectBean,
                    position: Int
                ) {
                }

                // Lic progress is ignored, so the bar shows only the template's percentage.
                override fun progress(
                    progress: Int,
                    bean: EffectBean?,
                    position: Int
                ) {

                }

                override fun onFailure(throwable: Throwable?, position: Int) {
                    onTemplateDownloadFail()
                }

            },
            "lic"
        )
    }

    /**
     * Both the template and lic callbacks use this. The progress area stays visible with retry
     * text, and the flag lets a tap restart both downloads.
     */
    private fun onTemplateDownloadFail() {
        tvTemplateProgress.text = "重试"
        tvTemplateTip.text = "下载失败，请点击重试"
        isTemplateFailed = true
    }

    /**
     * Downloads one shot's effect_example into the same uuid folder. The adapter position goes
     * along so every callback can find its row.
     */
    private fun downloadStoryboard(
        item: PrivateEffectStoryboard,
        uuid: String,
        position: Int
    ) {
        val cacheDir = context.cacheDir
        val file =
            File(
                cacheDir,
                EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid + item.effect_example.substring(item.effect_example.lastIndexOf(
                    "/"))
            )
        EffectManager.getInstance().download(item.effect_example,
            position,
            file,
            object : EffectDownloadCallback {
                override fun onSuccess(file: File?, position: Int) {
                    if (null == file) {
                        onStoryboardDownloadFail(position)
                        return
                    }
                    // The hash is computed even when no storyboard_md5 is set, because the loop
                    // below uses it to find rows sharing this file.
                    val fileMD5 = FileUtils.getFileMD5ToString(file)
                    if (!item.storyboard_md5.isNullOrEmpty() && fileMD5 != item.storyboard_md5) {
                        onStoryboardDownloadFail(position)
                        return
                    }
                    mAdapter?.let {
                        val data = it.getItem(position) as PrivateEffectStoryboard
                        data.progress =
                            100
                        data.hasDownload = true
                        data.cachePath = file.absolutePath ?: ""
                        it.notifyItemChanged(position)
                        //更新所有相同素材  分镜下载成功后以md5为key
                        it.data.forEachIndexed { index, privateEffectStoryboard ->
                            if (privateEffectStoryboard.storyboard_md5 == fileMD5) {
                                privateEffectStoryboard.cachePath = file.absolutePath ?: ""
                                privateEffectStoryboard.progress = 100
                                privateEffectStoryboard.hasDownload = true
                                it.notifyItemChanged(index)
                            }
                        }
                        // One path is appended per completed download, not per row marked above.
                        mSourceList.add(data.cachePath)
                        checkSourcePrepared()
                    }
                }

                override fun onSuccess(
                    file: File?,
                    effectBean: EffectBean,
                    position: Int
                ) {
                }

                override fun progress(
                    progress: Int,
                    bean: EffectBean?,
                    position: Int
                ) {
                    // Progress is written straight into the item at this position, and the row is
                    // redrawn on each update.
                    mAdapter?.let {
                        val data = it.getItem(position) as PrivateEffectStoryboard
                        data.progress =
                            progress
                        it.notifyItemChanged(position)
                    }
                }

                override fun onFailure(throwable: Throwable?, position: Int) {
                    onStoryboardDownloadFail(position)
                }

            },
            position)
    }

    /**
     * A progress of -1 marks failure, which is the only state in which tapping iv_mask downloads
     * again.
     */
    private fun onStoryboardDownloadFail(position: Int) {
        mAdapter?.let {
            val data = it.getItem(position) as PrivateEffectStoryboard
            data.progress =
                -1
            data.hasDownload = false
            it.notifyItemChanged(position)
        }
    }

    //校验素材下载数量
    private fun checkSourcePrepared() {
        // Readiness is an exact count match. Each successful template, lic or storyboard download,
        // and each of them show() finds cached, appends one path, and show() clears the list first,
        // so 5 expected paths need 5 files in place.
        mIsSourcePrepared.value = mSourceList.size == mSourceCount
    }

    /**
     * Null only if mAdapter is null.
     */
    val storyboardData: MutableList<PrivateEffectStoryboard>?
        get() = mAdapter?.data

    /**
     * Refreshes one row, then sets mIsStoryboardAllReplace true only when every item with
     * is_locked == 0 has isChoose set. Locked items are ignored, and an empty list gives true.
     */
    fun updateList(position: Int) {
        mAdapter!!.notifyItemChanged(position)
        var replaceStatus = true
        val list = mAdapter!!.data
        for (data in list) {
            if (data.is_locked == 0 && !data.isChoose) {
                replaceStatus = false
            }
        }

        mIsStoryboardAllReplace.value = replaceStatus
    }

    /**
     * Every call stores the arguments and plays the enter animation.
     */
    fun show(
        uuid: String,
        data: MutableList<PrivateEffectStoryboard>?,
        template: String,
        md5: String?
    ) {
        mUUID = uuid
        templateUrl = template
        effectMd5 = md5

        val animation = AnimationUtils.loadAnimation(context, R.anim.view_enter)
        setAnimation(animation)
        visibility = VISIBLE

        // Once prepared, a later show() only re-animates: the list, paths and count stay as they
        // were, and new data is not applied.
        if (mIsSourcePrepared.value == true) {
            return
        }
        mSourceList.clear()
        // With null data nothing is counted or downloaded.
        data?.let {
            // For example, 4 shots give 6: one path per shot plus the template and lic.
            mSourceCount = data.size + 2
            mAdapter?.setNewData(data)
            //检查模版和lic文件是否准备好
            val templateAndLic = checkTemplateAndLic(uuid, md5)
            if (!templateAndLic) {
                mIsSourcePrepared.value = false
                downloadTemplate(uuid, template, md5)
            } else {
                // Rebuilds paths with the same naming rule as downloadTemplate, so they point at
                // the files it would have written.
                val cacheDir = context.cacheDir
                val templateFile =
                    File(
                        cacheDir,
                        EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid + template.substring(template.lastIndexOf(
                            "/"))
                    )
                mTemplatePath = templateFile.absolutePath
                val licUrl =
                    template.substring(0, template.lastIndexOf(".")) + ".lic"
                val licFile =
                    File(
                        cacheDir,
                        EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid + licUrl.substring(licUrl.lastIndexOf(
                            "/"))
                    )
                mTemplateLicPath = licFile.absolutePath
                clTemplateProgress.visibility = View.GONE
                mSourceList.add(mTemplatePath)
                mSourceList.add(mTemplateLicPath)
            }

            //检查素材是否下载完毕
            val checkStoryboard = checkStoryboard(uuid, data)
            data.forEach {
                if (it.hasDownload) {
                    mSourceList.add(it.cachePath)
                }
            }
            if (!checkStoryboard) {
                mIsSourcePrepared.value = false
                //重新下载
                data.forEachIndexed { index, data ->
                    if (!data.hasDownload) {
                        downloadStoryboard(data, uuid, index)
                    }
                }
            }
            // When everything was cached the flag is set to true directly rather than through the
            // count, and the callback fires here because no download callback will.
            if (templateAndLic && checkStoryboard) {
                val cacheDir = context.cacheDir
                val templateFile =
                    File(
                        cacheDir,
                        EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid + template.substring(template.lastIndexOf(
                            "/"))
                    )
                mTemplatePath = templateFile.absolutePath
                val licUrl =
                    template.substring(0, template.lastIndexOf(".")) + ".lic"
                val licFile =
                    File(
                        cacheDir,
                        EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid + licUrl.substring(licUrl.lastIndexOf(
                            "/"))
                    )
                mTemplateLicPath = licFile.absolutePath
                mIsSourcePrepared.value = true
                clTemplateProgress.visibility = View.GONE
                mAdapter?.notifyDataSetChanged()
                if (this::onTemplateCallback.isInitialized) {
                    onTemplateCallback.invoke(mTemplatePath, mTemplateLicPath)
                }
            }

        }

    }

    private fun checkTemplate(
        uuid: String,
        md5: String?,
        data: MutableList<PrivateEffectStoryboard>
    ): Boolean {
        val dir =
            File(context.cacheDir, EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid)
        if (!dir.exists()) {
            dir.mkdir()
            return false
        }
        val files = dir.listFiles()
        if (files.isNullOrEmpty()) {
            return false
        }
        if (files.size < data.size + 2) {
            return false
        }

        val md5Map = mutableListOf<String>()
        files.forEach {
            md5Map.add(FileUtils.getFileMD5ToString(it))
        }
        if (!md5Map.contains(md5)) {
            return false
        }
        data.forEach {
            if (!md5Map.contains(it.storyboard_md5)) {
                return false
            }
        }
        return true
    }

    /**
     * Hashes every file in the uuid folder, template and lic included, and marks each item whose
     * storyboard_md5 matches a hash as downloaded at that file's path. Returns false if any item
     * has no match, or if the folder is missing (created here) or empty.
     */
    private fun checkStoryboard(
        uuid: String,
        data: MutableList<PrivateEffectStoryboard>
    ): Boolean {
        val dir =
            File(context.cacheDir, EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid)
        if (!dir.exists()) {
            dir.mkdir()
            return false
        }
        val files = dir.listFiles()
        if (files.isNullOrEmpty()) {
            return false
        }
        var result = true
        //缓存最终素材路径
        val keyList = ArrayList<String?>()
        // Keyed by md5: if two files hash the same, the one listed last wins.
        val md5Map = hashMapOf<String?, String>()
        files.forEach {
            val md5 = FileUtils.getFileMD5ToString(it)
            md5Map[md5] = it.absolutePath
        }
        data.forEach {
            // 处理多个分镜同一个视频
            val savePath = md5Map[it.storyboard_md5]
            if (!savePath.isNullOrEmpty()) {
                it.hasDownload = true
                it.cachePath = savePath

            } else {
                // 其余下载失败的只更新进度条
                if (keyList.contains(it.storyboard_md5)) {
                    it.hasDownload = true
                    it.cachePath = ""

                } else {
                    // Missing items restart from progress 0 so their row shows a fresh download.
                    it.hasDownload = false
                    it.progress = 0
                }
                result = false
            }
        }
        mAdapter?.notifyDataSetChanged()
        return result
    }

    /**
     * True when any file whose extension is exactly "template" hashes to md5. The lic is not
     * examined.
     */
    private fun checkTemplateAndLic(uuid: String, md5: String?): Boolean {
        val dir =
            File(context.cacheDir, EffectManager.CACHE_TEMPLATE_DIR + "/" + uuid)
        if (!dir.exists()) {
            dir.mkdir()
            return false
        }
        val files = dir.listFiles()
        if (files.isNullOrEmpty()) {
            return false
        }
        var result = false
        files.forEach {
            val path = it.name
            val i = path.lastIndexOf(".")
            // Skips names without a dot or ending in one. For "x.template", i is 1 and the length
            // is 10, so 1 lies in 0..8; for "x.", 1 is not below 1.
            if (i in 0..<(path.length - 1)) {
                val substring = path.substring(i + 1)
                if ("template" == substring) {
                    val md = FileUtils.getFileMD5ToString(it)
                    if (md == md5) {
                        result = true
                        // This only ends the current lambda call, so later files are still hashed;
                        // result stays true.
                        return@forEach
                    }
                }
            }
        }
        return result
    }


    private fun isShow() = visibility == VISIBLE

    /**
     * Does nothing when already hidden, so the exit animation never replays.
     */
    fun hide() {
        if (!isShow()) {
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.view_exit)
        setAnimation(animation)
        visibility = GONE

    }

    /**
     * Set by the host as chooseLister. onChoose gets the button index 1, 2 or 3; onItemChoose gets
     * a row tap.
     */
    interface ChooseLister {
        fun onChoose(btnIndex: Int, data: PrivateEffectStoryboard, position: Int)

        fun onItemChoose(data: PrivateEffectStoryboard, position: Int, isFinish: Boolean)
    }

    /**
     * Empty until show() or a finished template download sets the path.
     */
    fun getTemplatePath() = mTemplatePath

    /**
     * Placed after all property initializers, which Kotlin runs in textual order. Otherwise
     * mAdapter's "= null" initializer would run after initView and discard the adapter it created.
     */
    init {
        initView()
        initListener()
    }

}
