/*
 * Lets the user browse the device's images and videos from MediaStore, pick some, and pass their
 * paths on. Two cursor loaders query images and videos, and each result is added to mediaAll. Only
 * when both have arrived are the items sorted newest first and grouped under day headers into
 * three lists: all, video and image. Those lists become three tabbed ViewPager2 pages. The current
 * selection lives in the shared SelectMaterials.selectedIds, which is cleared on create and
 * destroy. The add button turns that selection, in the order it was picked, into file paths,
 * checks their total size, and hands them to ChooseMaterialActivity.complete.
 */
package com.garmedex.template.video_select.daliu

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.formatDate
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.template.R
import com.galrarel.meishe.base.bean.MediaData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File

/**
 * 本地素材
 */
class LocalMediaActivity :
    BaseActivity(R.layout.activity_local_media),
    LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * 最大限制
     */
    private val duration: Long by lazy { intent.getLongExtra("duration", 0L) }

    /**
     * 单选
     */
    private val isSingle: Boolean by lazy { intent.getBooleanExtra("isSingle", false) }


    /**
     * One page per tab, filled in the same step that fills listAll. So a non-empty listAll means
     * all three pages exist.
     */
    private val listFragments: ArrayList<FragmentLocalMediaBase> = arrayListOf()

    /**
     * Tab布局
     */
    private val tabLayout: TabLayout by lazy {
        findViewById<TabLayout>(R.id.tabLayout)
    }

    /**
     * viewpager
     */
    private val viewPager: ViewPager2 by lazy {
        findViewById<ViewPager2>(R.id.viewPager)
    }


    /**
     * 添加按钮
     */
    private val flAdd: View by lazy {
        findViewById<View>(R.id.fl_add)
    }

    /**
     * 添加按钮文字
     */
    private val tvAdd: TextView by lazy {
        findViewById<TextView>(R.id.tv_add)
    }

    /**
     * Flat list of day headers (type 0) and media items (type 1) for the first tab. The add button
     * also scans it to map selected ids back to file paths.
     */
    val listAll = mutableListOf<LocalAdapterData>()

    /**
     * Video-only and image-only lists holding the same item objects as listAll, each with its own
     * header per day.
     */
    private val listVideo = mutableListOf<LocalAdapterData>()
    private val listImg = mutableListOf<LocalAdapterData>()


    /**
     * 是否过滤数据（不存在的文件）
     * android 10 往下需要过滤
     */
    private val isFilter: Boolean by lazy { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)

        // The selection is shared static state, so picks left from an earlier screen are dropped
        // before loading.
        SelectMaterials.selectedIds.clear()
        initView()
        initLister()
        getData()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
    }

    /**
     * When this activity receives a new intent, the button is refreshed. If anything is selected,
     * a tap on add is simulated, sending the selection on at once.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        updateBottomUI()
        if (SelectMaterials.selectedIds.isNotEmpty()) {
            tvAdd.performClick()
        }
    }

    /**
     * 初始化监听器
     */
    private fun initLister() {

        /**
         * 标题栏
         */
        findViewById<LanroRexToolBar>(R.id.toolbar).setOnBackClick {
            onBackPressed()
        }


        /**
         * 添加按钮
         */
        val addView: View = tvAdd
        // The button is disabled on every click and re-enabled 500 ms later, whichever branch
        // runs.
        val delayMills = 500L
        addView.setOnClickListener {
            //防止重复点击,延迟后恢复可点击
            addView.isClickable = false
            if (SelectMaterials.selectedIds.size > 10) {
                ToastUtils.showShort("最多选择10个素材")
            } else {
                //找出选择的bean数据
                val list = mutableListOf<Pair<Int, String>>()
                // Header entries are skipped; only type 1 entries hold MediaData. Each pair keeps
                // the id's position in selectedIds. For example, with selectedIds ["3","7"] and
                // item 7 listed first, the pairs are (1,p7),(0,p3), which sort to p3,p7: the order
                // of picking.
                listAll.forEach {
                    if (it.type == 1) {
                        val day = it.entity as MediaData
                        if (SelectMaterials.selectedIds.contains(day.id.toString())) {
                            list.add(Pair(SelectMaterials.selectedIds.indexOf(day.id.toString()), day.path))
                        }
                    }
                }
                if (list.size > 1) {
                    list.sortBy { pair ->
                        pair.first
                    }
                }
                val listPath = arrayListOf<String>()
                list.forEach {
                    listPath.add(it.second)
                }

                // cacheSize is a field that getFileSize adds to, so it must be zeroed before each
                // sum.
                cacheSize = 0
                listPath.forEach {
                    getFileSize(File(it))
                }
                // 1024*1024*1024 is 1,073,741,824 bytes. It still fits in an Int and is compared
                // against the Long total.
                if (cacheSize > 1024 * 1024 * 1024) {
                    ToastUtils.showShort("所选素材超出大小限制，请分批上传")
                } else {
                    ChooseMaterialActivity.complete(this@LocalMediaActivity, listPath, 1)
                }
            }
            addView.postDelayed({ addView.isClickable = true }, delayMills)
        }
    }

    var cacheSize = 0L
    /**
     * Adds a file's size to cacheSize, or recurses into a directory's children. When listFiles
     * returns null, as for a missing path, nothing is added.
     */
    fun getFileSize(file: File) {
        if (file.isFile) {
            cacheSize += FileUtils.getFileSize(file)
        } else file.listFiles()?.forEach {
            getFileSize(it)
        }
    }

    /**
     * 查询数据
     */
    private fun getData() {
        // The loading state shown here is dismissed in onLoadFinished, either after both loaders
        // finish or on a failed query. The two results may arrive in either order.
        loading()
        //初始化加载图片
        loaderImage =LoaderManager.getInstance(this).initLoader(LoaderIdImg, null, this)


        //初始化加载视频
        loaderVideo =LoaderManager.getInstance(this).initLoader(LoaderIdVideo, null, this)
    }
    override fun onResume() {

        // Refreshes only the visible page. The listAll check ensures listFragments already holds
        // the page for the current index.
        super.onResume()
        //判断是否有数据,有数据才刷新UI
        if (listAll.isNotEmpty()) listFragments[viewPager.currentItem].updateAdapterUI()
    }

    override fun onEvent() {

    }


    /**
     * 更新添加按钮UI
     */
    fun updateBottomUI() {
        // The bar is hidden with no selection. In single mode the label has no count, so two picks
        // show "添加" rather than "添加 ( 2 )".
        if (SelectMaterials.selectedIds.isEmpty()) {
            flAdd.visibility = View.GONE
        } else {
            flAdd.visibility = View.VISIBLE

            if (isSingle) {
                tvAdd.text = "添加"
            } else {
                tvAdd.text = "添加 ( ${SelectMaterials.selectedIds.size} )"
            }
        }
    }

    override fun onDestroy() {
        // Clears the shared selection and the lists held by this activity when the screen goes
        // away.
        SelectMaterials.selectedIds.clear()
        listAll.clear()
        mediaAll.clear()
        super.onDestroy()
    }

    //viewPager2 适配器
    inner class MyFragmentStateAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        /**
         * Returns the prebuilt instance rather than a new fragment. This is why pager state saving
         * is turned off when the adapter is set.
         */
        override fun createFragment(position: Int): Fragment {
            return listFragments[position]
        }

        override fun getItemCount(): Int {
            return listFragments.size
        }
    }

    private var isLoadImages = false
    private var isLoadVideos = false

    private var loaderImage: Loader<Cursor>? = null
    private var loaderVideo: Loader<Cursor>? = null

    /**
     * Two distinct ids that onCreateLoader and onLoadFinished branch on.
     */
    private val LoaderIdImg = 32
    private val LoaderIdVideo = 16
    /**
     * Any id other than the video id queries images. No projection or selection is set, so every
     * column and row is returned. The ascending date_added order is later replaced by the
     * descending sort.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        var uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        if (id == LoaderIdVideo) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return CursorLoader(this).also {
            it.uri = uri
            it.sortOrder = "date_added"
        }
    }

    private val mediaAll = ArrayList<MediaData>()
    /**
     * Runs once per loader. A null or closed cursor shows a message and dismisses loading without
     * setting either flag, so the pages are not built.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {

        //判空
        if (cursor == null || cursor.isClosed) {
            dismiss()
            Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show()
        } else {

            //返回数据
            if (loader.id == LoaderIdImg) {
                while (cursor.moveToNext()) {
                    val media = MediaData()
                    //id
                    media.id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                        .toInt()
                    //path
                    media.path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    //name
                    media.displayName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE))
                    //date_added  添加时间
                    media.date =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)) * 1000L
                    //图片
                    media.type = 2

                    // Below Android 10, rows whose file no longer exists on disk are skipped. From
                    // Android 10 on, no file check is made.
                    if (isFilter) {
                        if (!File(media.path).exists()) {
                            continue
                        }
                    }
                    mediaAll.add(media)
                }
                // The cursor is closed and the loader stopped once its rows are copied into
                // mediaAll.
                cursor.close()
                loader.apply {
                    stopLoading()
                    cancelLoad()
                }
                isLoadImages = true
            } else if (loader.id == LoaderIdVideo) {
                while (cursor.moveToNext()) {
                    val media = MediaData()
                    //id
                    media.id =
                        cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                    //path
                    media.path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    //name
                    media.displayName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE))
                    //date_added
                    media.date =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)) * 1000L
                    // Only videos read a duration, in milliseconds. Images keep the MediaData
                    // default.
                    media.duration =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                    //视频
                    media.type = 1

                    if (isFilter) {
                        if (!File(media.path).exists()) {
                            continue
                        }
                    }
                    mediaAll.add(media)
                }
                cursor.close()
                loader.apply {
                    stopLoading()
                    cancelLoad()
                }
                isLoadVideos = true
            }

            // Only the second loader to finish gets past this check. The first one just adds its
            // rows to mediaAll.
            if (isLoadImages && isLoadVideos) {

                //按照时间进行排序,降序
                if (mediaAll.size > 1) {
                    // Images and videos are merged into one list, newest first, so each day's
                    // items are contiguous.
                    mediaAll.sortByDescending { mediaData: MediaData ->
                        mediaData.date
                    }
                }


                //时间比较
                var videoTitleIsAdd = false
                var imgTitleIsAdd = false
                // Day titles already headed. Because the list is sorted, a title never reappears
                // after its day ends.
                val list = arrayListOf<String>()
                mediaAll.forEach {
                    // A null formatted date falls back to the given default title.
                    val timeTitle = it.date.formatDate() ?: ""
                    // mediaAll is sorted newest first, so each day title is met once. Its header
                    // goes into listAll and into the list matching the first item's type. The
                    // flags, reset for each new day, cover the case where the other type's list has
                    // not had that day's header yet.
                    if (timeTitle !in list) {
                        list.add(timeTitle)
                        videoTitleIsAdd = false
                        imgTitleIsAdd = false
                        val titleData = LocalAdapterData(0, LocalAdapterDate(timeTitle, false))
                        listAll.add(titleData)
                        if (it.type == 1) {
                            videoTitleIsAdd = true
                            listVideo.add(titleData)
                        } else {
                            imgTitleIsAdd = true
                            listImg.add(titleData)
                        }
                    }
                    // isState is true for every image, and for videos longer than the limit plus
                    // 100 ms. With a 5000 ms limit, a 5100 ms video gives false and a 5101 ms
                    // video gives true.
                    it.tag = timeTitle

                    //只用视频需要进行判断,和时长做比较
                    it.isState = it.type == 2 || it.duration > (duration + 100)

                    // One object is shared by listAll and the typed list, so a change made through
                    // either page shows in both.
                    val item = LocalAdapterData(1, it)
                    listAll.add(item)
                    if (it.type == 1) {
                        // For a day whose first item is an image and then a video, this gives
                        // listAll [H, img, vid], listImg [H, img] and listVideo [H2, vid], where
                        // H2 is a separate header object.
                        if (!videoTitleIsAdd) {
                            val titleData = LocalAdapterData(0, LocalAdapterDate(timeTitle, false))
                            listVideo.add(titleData)
                            videoTitleIsAdd = true
                        }
                        listVideo.add(item)
                    } else {
                        if (!imgTitleIsAdd) {
                            val titleData = LocalAdapterData(0, LocalAdapterDate(timeTitle, false))
                            listImg.add(titleData)
                            imgTitleIsAdd = true
                        }
                        listImg.add(item)
                    }
                }

                val listTitle = arrayListOf<String>().apply {
                    add("全部")
                    add("视频")
                    add("照片")
                }


                // Tab order (all, video, photo) matches listTitle. The first arguments 0, 2 and 1
                // are passed as written.
                listFragments.add(FragmentLocalMediaBase(0, listAll, duration, isSingle))
                listFragments.add(FragmentLocalMediaBase(2, listVideo, duration, isSingle))
                listFragments.add(FragmentLocalMediaBase(1, listImg, duration, isSingle))
                // A recreated screen loads the media again and builds new pages, so the pager keeps
                // no state that would name the old pages.
                viewPager.isSaveEnabled = false
                viewPager.adapter = MyFragmentStateAdapter()
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = listTitle[position]
                }.attach()
                // Once the pages exist, both loaders are cancelled and destroyed. A later media
                // change then cannot re-enter onLoadFinished and append to mediaAll, the lists and
                // listFragments again.
                loaderImage?.cancelLoad()
                loaderVideo?.cancelLoad()
                LoaderManager.getInstance(this).destroyLoader(LoaderIdImg)
                LoaderManager.getInstance(this).destroyLoader(LoaderIdVideo)

                dismiss()
            }
        }
    }

    /**
     * Nothing is held to release here; each cursor is closed inside onLoadFinished.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {

    }

    companion object {
        /**
         * duration is compared with video durations in milliseconds. isSingle only changes the
         * button label within this class.
         */
        fun launch(context: Activity, duration: Long,isSingle: Boolean =false) {
            var intent = Intent(context, LocalMediaActivity::class.java)
            intent.putExtra("duration", duration)
            intent.putExtra("isSingle", isSingle)
            context.startActivity(intent)
        }
    }
}
