/*
 * Shows the user's medals in a four-column grid with the number obtained, opens a detail screen on
 * tap, and saves a picture of the whole window to the album. initView styles the status bar and
 * calls initUI, which wires views and listeners; initData calls getData, whose response replaces
 * the adapter's data and updates the count. MyMedalAdapter picks each cell's image and text colour
 * from the item's is_poss flag. Saving runs from the button to permissionCheckSavePic, then either
 * straight to savePic or to a storage permission request; once it is granted, EasyPermissions
 * calls permissionCheckSavePic again.
 */
package com.garmedex.aivideo.medal

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MedalMineBean
import com.garmedex.aivideo.databinding.ActivityMyMedalBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.global.Global
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@AndroidEntryPoint
class MedalMineActivity :
    Hilt_MedalMineActivity<ActivityMyMedalBinding, MedalMineViewModel>(R.layout.activity_my_medal) {

    /**
     * Passed to MyMedalAdapter as its initial data list; later loads go through setNewData.
     */
    private val mList: MutableList<MedalMineBean> = ArrayList()
    /**
     * Lazy, so the inner adapter is built on first use, when initUI attaches it to the
     * RecyclerView.
     */
    private val mAdapter: MyMedalAdapter by lazy {
        MyMedalAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)//判断状态栏画面是否展示在状态栏以下
            .statusBarColor(R.color.transparent)//状态栏颜色
            .statusBarDarkFont(false)//深色字体 为 true
            .init()
        initUI()
    }

    override fun initData() {
        getData()
    }

    fun initUI() {
        // The status bar is transparent and the window is not fitted to system windows, so content
        // draws under it; the toolbar margin equal to the status bar height pushes it below. The
        // cast requires the toolbar's parent to be a ConstraintLayout.
        val lp = mBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = MyApp.statusBarHeight
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        // A null username or dealer shows as empty text instead of "null".
        mBinding.tvName.text = Global.username ?: ""
        mBinding.dealerName.text = Global.dealer ?: ""
        // Stays "0" until a load succeeds with non-null data; a failed request leaves it
        // unchanged.
        mBinding.tvCount.text = "0"
        mBinding.recycleView.layoutManager = GridLayoutManager(this, 4)
        mBinding.recycleView.addItemDecoration(ItemDecorationGrid(8))
        mBinding.recycleView.adapter = mAdapter
        mBinding.btnSave.setOnClickListener {
            // Blocks clicks for 1000 ms after each tap, so quick repeated taps within that second
            // do not start extra captures or permission requests.
            mBinding.btnSave.isClickable = false
            permissionCheckSavePic()
            mBinding.btnSave.postDelayed({
                mBinding.btnSave.isClickable = true
            }, 1000)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intentJump = Intent(this@MedalMineActivity, MedalInfoActivity::class.java)
            intentJump.putExtra("id", mAdapter.data[position].medal_id)
            intentJump.putExtra("des", mAdapter.data[position].describe)
            intentJump.putExtra("medalName", mAdapter.data[position].medal_name)
            // Sends the same image the grid cell shows: obtained_style for owned medals,
            // unattained_style otherwise.
            intentJump.putExtra(
                "style",
                if (mAdapter.data[position].is_poss) mAdapter.data[position].obtained_style else mAdapter.data[position].unattained_style
            )
            startActivity(intentJump)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // The pull-to-refresh spinner is closed at once; loading progress is shown through
            // isLoading while getData runs.
            mBinding.refreshLayout.finishRefresh()
            getData()
        }
    }

    /**
     * 保存图片到相册
     */
    private fun savePic() {
        // Hidden so the button is not drawn into the capture; both branches below make it visible
        // again.
        mBinding.btnSave.visibility = View.INVISIBLE
        // The decor view covers the whole window, including the area under the transparent status
        // bar.
        val view = window.decorView
        val bitmap = createBitmapFromView(view)

        // Short-circuits, so saveBitmapToAlbum is called only with a non-null bitmap; the file
        // name looks like medal_<current millis>.jpg.
        val isSuccess = bitmap != null && FileUtils.saveBitmapToAlbum(
            this,
            bitmap,
            "medal_" + System.currentTimeMillis() + ".jpg"
        )
        if (isSuccess) {
            mViewModel.showToast.value = "已保存至相册"
            mBinding.btnSave.visibility = View.VISIBLE
        } else {
            mViewModel.showToast.value = "保存失败"
            mBinding.btnSave.visibility = View.VISIBLE
        }
    }

    /**
     * When the permission with request code RC_PERMISSION is granted, EasyPermissions invokes this
     * method again, so the save continues without another tap.
     */
    @AfterPermissionGranted(RC_PERMISSION)
    fun permissionCheckSavePic() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //有权限
            savePic()
        } else {
            //没有权限
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    RC_PERMISSION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .setRationale("保存相册需要获取存储权限")
                    .build()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result is what lets EasyPermissions match RC_PERMISSION and trigger the
        // annotated method above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun getData() {
        // Cleared in both onSuccess and onFailure, so the loading state ends whatever the outcome.
        mViewModel.isLoading.value = true
        NetworkApi.getRetrofit(ApiService::class.java)
            .medalMine
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<MedalMineBean>>>() {
                override fun onSuccess(response: BaseResponse<List<MedalMineBean>>) {
                    mViewModel.isLoading.value = false
                    // Null data leaves the list and count untouched. An empty list shows
                    // emptyView and clears the adapter's current data.
                    response.data?.let { list ->
                        mBinding.tvCount.text = list.count { it.is_poss }.toString()
                        if(list.isEmpty()){
                            mBinding.emptyView.visibility = View.VISIBLE
                            mAdapter.setNewData(list)
                        }else{
                            mBinding.emptyView.visibility = View.GONE
                            mAdapter.setNewData(list)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    mViewModel.showToast.value = "请求失败"
                    mViewModel.isLoading.value = false
                }
            })
    }

    private fun createBitmapFromView(view: View): Bitmap? {
        view.clearFocus()
        // Needs a laid-out view: zero width or height makes createBitmap throw. RGB_565 stores no
        // alpha, so any transparent areas come out opaque.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        if (bitmap != null) {
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaches the bitmap from the canvas once drawing is finished.
            canvas.setBitmap(null)
        }
        return bitmap
    }

    inner class MyMedalAdapter :
        BaseQuickAdapter<MedalMineBean, BaseViewHolder>(R.layout.item_my_medal, mList) {
        /**
         * Owned medals get white text and obtained_style; others get the white_a70 colour and
         * unattained_style.
         */
        override fun convert(helper: BaseViewHolder, item: MedalMineBean) {
            val tv = helper.getView<TextView>(R.id.tv)
            val image = helper.getView<ImageView>(R.id.image)

            tv.text = item.medal_name
            val imgUrl: String?
            if (item.is_poss) {
                tv.setTextColor(resources.getColor(R.color.white, null))
                imgUrl = item.obtained_style
            } else {
                tv.setTextColor(resources.getColor(R.color.white_a70, null))
                imgUrl = item.unattained_style
            }
            GlideUtils.loadImage(imgUrl, image, 8)
        }
    }

    companion object {
        const val RC_PERMISSION = 0
    }
}
