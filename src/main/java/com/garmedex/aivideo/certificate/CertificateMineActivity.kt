/*
 * Shows the user's certificates and lets them save the whole page to the photo album as one image.
 * initData fetches the list over the network. On success the beans are copied into mList, and
 * addView inflates one row per certificate into linearScroll, loads each image through Glide and
 * opens CertificateInfoActivity on tap. The save button first checks storage permission. It then
 * renders the header and the scroll content into two bitmaps, merges them, writes a PNG and
 * reports the result through the view model's showToast.
 */
package com.garmedex.aivideo.certificate

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CertificateMineBean
import com.garmedex.aivideo.databinding.ActivityMyCertificateBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.utils.FileUtils
import com.garmedex.aivideo.util.QMUIDrawableHelper
import com.garmedex.common.global.Global
import com.garmedex.common.global.ScreenInfo
import com.garmedex.common.utils.getDp
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar

import dagger.hilt.android.AndroidEntryPoint

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@AndroidEntryPoint
class CertificateMineActivity :Hilt_CertificateMineActivity<ActivityMyCertificateBinding, CertificateMineViewModel>(R.layout.activity_my_certificate) {


    companion object {
        /**
         * This request code is shared by the permission request and the AfterPermissionGranted
         * annotation, so EasyPermissions calls permissionCheckSavePic again once the grant
         * arrives.
         */
        const val RC_PERMISSION = 0
    }

    /**
     * Holds the last non-empty response, which addView iterates to build rows.
     */
    private val mList = ArrayList<CertificateMineBean>()

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .init()

        initUI()
    }

    override fun initData() {
        getData()
    }
    fun initUI()
    {
        (mBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams).let {
            // Pushes the toolbar below the status bar, because fitsSystemWindows(false) lets
            // content draw underneath it.
            it.topMargin= MyApp.statusBarHeight
        }


        mBinding.tvName.text = Global.username ?: ""
        mBinding.dealerName.text = Global.dealer?:""
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }

        mBinding.btnSave.setOnClickListener {

            /**
             * debounce click event
             */
            mBinding.btnSave.isClickable = false
            permissionCheckSavePic()
            // Re-enables the button one second later, so repeated taps within that window are
            // ignored.
            mBinding.btnSave.postDelayed({
                mBinding.btnSave.isClickable=true
            }, 1000)

        }
    }

    private fun savePic()
    {

        // Hides the save button so it does not appear in the captured bitmaps. Both exit paths
        // below make it visible again.
        mBinding.btnSave.visibility=View.INVISIBLE

        val bitmapTop= QMUIDrawableHelper.createBitmapFromView(mBinding.top as View)
        val bitmapBottom= QMUIDrawableHelper.createBitmapFromView(mBinding.linearScroll as View)
        var flag = false
        // If either view fails to render, or the album write returns false, control falls through
        // to the failure toast.
        if(bitmapTop !=null&&bitmapBottom!=null){
            val bmp=QMUIDrawableHelper.mergeBitmap(bitmapTop,bitmapBottom)
             // The timestamp in the file name gives each save a distinct name.
             flag=  FileUtils.saveBitmapToAlbum(this,bmp,"certificate_${System.currentTimeMillis()}.png")
            if(flag==true) {
                mViewModel.showToast.value = "已保存至相册"
                mBinding.btnSave.visibility=View.VISIBLE
                return
            }
        }
        mViewModel.showToast.value = "保存失败"
        mBinding.btnSave.visibility=View.VISIBLE

    }

    @AfterPermissionGranted(RC_PERMISSION)
    fun permissionCheckSavePic() {

        // If the permission is already held, the save runs at once. Otherwise the request shows
        // the rationale and, on grant, the annotation runs this method again.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE )) {
            savePic()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,  RC_PERMISSION,
                     Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).setRationale("保存相册需要获取存储权限").build()
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which triggers the AfterPermissionGranted callback
        // for RC_PERMISSION.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    private fun getData()
    {
        // The loading flag is cleared in both onSuccess and onFailure.
        mViewModel.isLoading.value=true
        NetworkApi.getRetrofit(ApiService::class.java)
            .certificateMine
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<CertificateMineBean>?>>() {
                override fun onSuccess(it: BaseResponse<List<CertificateMineBean>?>) {
                    mViewModel.isLoading.value=false
                    val list=it.data
                    // A null data field leaves the screen unchanged, and an empty list shows
                    // emptyView. Otherwise the count is shown and mList is replaced before the
                    // rows are built.
                    if(list==null)
                    {
                        return
                    }else if(list.isEmpty()) {
                        mBinding.emptyView.visibility=View.VISIBLE
                    }else{
                        mBinding.tvCount.text=list.size.toString()
                        mList.clear()
                        mList.addAll(list)
                        addView()
                    }
                }
                override fun onFailure(e: Throwable) {
                    mViewModel.showToast.value = "请求失败"
                    mViewModel.isLoading.value=false
                }
            })
    }
    private fun addView()
    {
        // Target display width for every image is the screen width less 32dp.
        val width=ScreenInfo.WIDTH-getDp(32)
        mList.forEach {
            val itemView= layoutInflater.inflate(R.layout.item_my_certificate,mBinding.linearScroll,false)
            val image=itemView.findViewById<ImageView>(R.id.image)
            val tvName=itemView.findViewById<TextView>(R.id.tvName)
            val tvDate=itemView.findViewById<TextView>(R.id.tv_date)
            tvName.text=it.certificate_name
            tvDate.text=it.ctime
            // Falls back to style when image_url is null, and the same value is passed on as the
            // cover extra.
            val imgUrl=it.image_url?:it.style
            Glide.with(this).asBitmap().load(imgUrl).placeholder(R.mipmap.placeholder_cover_16v9)
                .into(object : CustomTarget<Bitmap?> (){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // Keeps the bitmap's aspect ratio at the target width, multiplying before
                        // dividing so integer division does not truncate early. For example, a
                        // 1600x900 bitmap at width 1000 gets height 900*1000/1600 = 562.
                        image.layoutParams.height=resource.height*width/resource.width
                        image.setImageBitmap(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            // Each listener captures its own bean and URL, so tapping a row opens that row's
            // certificate.
            itemView.setOnClickListener { view ->
                val intent = Intent(this, CertificateInfoActivity::class.java).apply {
                    putExtra("id",it.certificate_id)
                    putExtra("cover",imgUrl)
                    putExtra("NAME",it.certificate_name)
                    putExtra("FROM",0)
                }
                startActivity(intent)
            }
            mBinding.linearScroll.addView(itemView)
        }
    }
}
