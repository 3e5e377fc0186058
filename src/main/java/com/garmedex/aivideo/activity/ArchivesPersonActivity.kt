/*
 * Shows the media accounts that PlatformAuthorViewModel delivers one at a time in a horizontal
 * list. The user picks an account whose openStatus is 1, and tv_start then opens
 * ArchivesWebActivity for that account's authorId. Each LiveData delivery appends one AuthBean,
 * and the entry at the index stored per user as last used is moved to the front. Because of that
 * move, display positions and delivery order differ, and toDeliveryIndex maps a chosen position
 * back before it is saved in onDestroy. Accounts that are not open offer a dialog that starts
 * authorization and makes onResume clear the list and reload it.
 */
package com.garmedex.aivideo.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ArchivesAuthAdapter
import com.garmedex.aivideo.util.Utils
import com.garmedex.aivideo.view.WaterRippleView
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.global.Global
import com.garmedex.common.global.ScreenInfo
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.SharedPreUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.loadh5page.other_activity.ArchivesWebActivity
import com.garmedex.network.MMKVUtils
import com.garmedex.network.constants.BaseUrlProvider
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class ArchivesPersonActivity : BaseActivity() {

    private var toolbar: LanroRexToolBar? = null
    private var tv_start: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var iv_header1: ImageView? = null
    private lateinit var url: String

    private var needLoad = true
    var authNeedLoad: Boolean = false

    /**
     * Delivery-order index of the account last launched, read per user in onCreate and written
     * back in onDestroy; -1 means none.
     */
    private var mLastIndex = -1
    /**
     * Display position selected in mAdapter, or -1 for none; startWebActivity indexes mList with
     * it, so it must be valid whenever tv_start is enabled.
     */
    private var mChooseIndex = -1
    /**
     * Delivery index of the entry that setLastUsed moved to position 0, or -1 while nothing has
     * been moved.
     */
    private var mMovedIndex = -1

    val mPlatformAuthorViewModel: PlatformAuthorViewModel by lazy {
        createViewModel(
            PlatformAuthorViewModel::class.java
        )
    }

    val mList: ArrayList<AuthBean> = ArrayList()
    val mAdapter by lazy { ArchivesAuthAdapter(R.layout.item_archives_auth_header, mList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_archives_person)

        // The -1 default makes setLastUsed return without changing the list.
        mLastIndex = SharedPreUtil.getInt(this, Global.user_id ?: "", -1)
        initUI()

        getAuthList()
    }

    fun initUI() {
        toolbar = findViewById(R.id.toolbar)
        tv_start = findViewById(R.id.tv_start)
        recyclerView = findViewById(R.id.recyclerView)
        iv_header1 = findViewById(R.id.iv_header1)

        url = BaseUrlProvider.getFileBaseUrl()
        toolbar?.setOnBackClick {
            finish()
        }

        if (needLoad) {
            needLoad = false
            preLoadSonic()
        }

        tv_start?.setOnClickListener {
            if (hasPermission()) {
                startWebActivity()
            } else {
                requestPermission()
            }
        }

        val waterRippleView = findViewById<WaterRippleView>(R.id.waterRippleView)
        waterRippleView.setFillWaveSourceShapeRadius(15 * ScreenInfo.DENSITY)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = mAdapter
        recyclerView?.addItemDecoration(ItemDecorationGrid(12))
        // Clicks count only when Utils.isFastClick() returns true. Clicking the selected account
        // again clears the selection, stops the ripple and disables tv_start. Clicking any other
        // open account selects it instead.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (Utils.isFastClick()) {
                if (mList[position].openStatus != 1) {
                    showTipDialog(mList[position])
                } else {
                    if (mChooseIndex == position) {
                        waterRippleView.stop()
                        mChooseIndex = -1
                        iv_header1?.setImageResource(R.drawable.layer_list_arc)
                        tv_start?.setEnabled(false)
                    } else {
                        waterRippleView.play()
                        tv_start?.setEnabled(true)
                        mChooseIndex = position
                        GlideUtils.loadImage(mList[position].avatar, iv_header1, imgTransform = CircleCrop())
                    }
                    mAdapter.setChooseIndex(mChooseIndex)
                }
            }
        }


        initDataCallback()
    }

    private fun initDataCallback() {
        // Every delivery clears the loading state set by getAuthList, whether it carries an error,
        // a null bean or a new account.
        mPlatformAuthorViewModel.mDouyinBusinessPlatformAuthorData.observe(this) { dataList ->

            isShowLoading(false)
            if (!dataList.loadError) {
                if (dataList.data == null) {
                    TopTipUtil.showTipPop(
                        this,
                        "\uD83D\uDE0A你当前还没有添加媒体号，请联系示例官方人员协助添加～"
                    )
                } else {
                    val bean: AuthBean = dataList.data!!
                    // Each non-null delivery adds one AuthBean, and once the last-used entry
                    // arrives it is moved to the front.
                    mList.add(bean)
                    mAdapter.notifyDataSetChanged()
                    // The mMovedIndex guard allows only one move per load. For example, with
                    // mLastIndex 2, the third bean appended (size 3) is moved to the front.
                    if (mMovedIndex < 0 && mList.size - 1 == mLastIndex) {
                        setLastUsed()
                    }
                }
            } else {
                ToastUtils.showShort(dataList.localizewdMessage ?: "加载授权列表失败，请重试")
            }
        }
    }

    private fun startWebActivity() {
        if (Utils.isFastClick()) {
            // Stores the delivery index, not the display position, so the same account is found on
            // the next load whatever the move did.
            mLastIndex = toDeliveryIndex(mChooseIndex)
            // Uses the in-memory token, or the MMKV value under "AUTHORIZATION" when that token is
            // null or empty.
            val token =
                if (Global.authorizationToken.isNullOrEmpty()) MMKVUtils.getAuthorization()
                    ?.decodeString("AUTHORIZATION") else Global.authorizationToken
            ArchivesWebActivity.launch(this, url, token, mList[mChooseIndex].authorId)
        }
    }


    /**
     * Reverses the move made by setLastUsed. Position 0 is the moved entry, positions
     * 1..mMovedIndex shifted right by one, and later positions are unchanged. Example with
     * mMovedIndex 3: the display is [d3, d0, d1, d2, d4], so position 0 gives 3, position 2 gives
     * 1 and position 4 gives 4.
     */
    private fun toDeliveryIndex(position: Int): Int {
        if (mMovedIndex < 0 || position > mMovedIndex) return position
        return if (position == 0) mMovedIndex else position - 1
    }

    private fun preLoadSonic() {

    }

    /**
     * Results arrive through the observer from initDataCallback, which initUI registers before
     * onCreate calls this.
     */
    fun getAuthList() {
        isShowLoading(true)

        mPlatformAuthorViewModel.getDouyinBusinessPlatformAuthorData()
    }

    /**
     * Returns without changes when mLastIndex is outside 0..size-1. Otherwise it moves that entry
     * to the front and marks the adapter as having a last-used item.
     */
    fun setLastUsed() {
        if (mLastIndex < 0) {
            return
        }

        if (mLastIndex > (mList.size - 1)) {
            return
        }

        val bean = mList[mLastIndex]
        mMovedIndex = mLastIndex

        mList.remove(bean)

        mList.add(0, bean)

        mAdapter.setHasLastUsed()

        mAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        // getAuthUrl sets this flag, so coming back from authorization rebuilds the list.
        // mLastIndex is kept, so the last-used entry moves to the front again when it is
        // delivered.
        if (authNeedLoad) {
            authNeedLoad = false
            mList.clear()
            mMovedIndex = -1
            mChooseIndex = -1
            mAdapter.setChooseIndex(mChooseIndex)
            mAdapter.notifyDataSetChanged()
            tv_start?.setEnabled(false)
            iv_header1?.setImageResource(R.drawable.layer_list_arc)
            findViewById<WaterRippleView>(R.id.waterRippleView).stop()
            getAuthList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        SharedPreUtil.putInt(this, Global.user_id, mLastIndex)
    }


    private val PERMISSION_REQUEST_CODE_STORAGE = 1

    private fun hasPermission(): Boolean {
        // Below Android M, permissions are granted at install time, so no runtime check is needed.
        // From Android R on, this permission has no effect, so no check is needed either.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            true
        }
    }

    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (PERMISSION_REQUEST_CODE_STORAGE == requestCode) {
            // Only one permission is requested, so grantResults[0] is its result. A denial shows
            // a message, and a grant opens the page straight away.
            if (grantResults.isEmpty()) {
                return
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //不同意授权
                ToastUtils.showShort("未获得存储权限")
            } else {
                startWebActivity()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private var dialog: CommonDialog? = null
    private var mTipBean: AuthBean? = null
    /**
     * The dialog is built once and reused. Its sure button reads mTipBean at click time, so
     * updating mTipBean on each call points the button at the latest account.
     */
    private fun showTipDialog(dataList: AuthBean) {
        mTipBean = dataList
        if (dialog != null) {
            dialog?.show()
            return
        }

        val builder = CommonDialog.Builder(this)
        builder.dialogContext = ("你当前还没有可用的抖音媒体号，请先去添加并授权")
        builder.cancelBtnText = ("取消")
        builder.sureBtnText = ("前往授权")
        builder.cancelBtnClickListener = {

        }
        builder.sureBtnClickListener = {
            //       更新授权
            mTipBean?.authorId?.let { getAuthUrl(it) }
        }
        dialog = builder.build()
        dialog?.show()
    }

    /**
     * Sets authNeedLoad before opening the authorization page so that onResume reloads the list
     * when the user returns.
     */
    internal fun getAuthUrl(authorId: String) {
        authNeedLoad = true
        mPlatformAuthorViewModel.toCommonWarrantPage(
            PlatformAuthorViewModel.AuthorizeTypeInfo.P2.DouYin,
            authorId
        )
    }
}
