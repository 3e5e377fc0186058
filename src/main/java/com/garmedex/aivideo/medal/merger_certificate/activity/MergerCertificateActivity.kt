/*
 * Collects a store name, a person's name and a cropped photo for a certificate, then has the view
 * model draw and upload the finished image and returns its URL to the caller. On first resume the
 * view model loads the certificate data; the xData observer reads each info item's type to decide
 * which inputs are required and shown, and starts the template image download, whose observer
 * switches between the error and content layouts. A photo goes from the content picker to the
 * cropper, and the cropped bytes feed both the view model and the preview. The merge button checks
 * the required inputs and opens a confirmation dialog, whose callback starts the upload; the
 * upload observer finishes the activity with the URL.
 */
package com.garmedex.aivideo.medal.merger_certificate.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MedalMergerCertificateBean
import com.garmedex.aivideo.databinding.ActivityMergerCertificateBinding
import com.garmedex.aivideo.medal.dialog.MergerCertificateInfoCheckDialog
import com.garmedex.aivideo.medal.view_model.MergerCertificateViewModel
import com.garmedex.aivideo.util.CropImageResult
import com.garmedex.aivideo.util.ImageCorp
import com.garmedex.common.global.Global
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.glide.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Screen bound to activity_merger_certificate; mViewModel and mBinding come from the base class.
 */
@AndroidEntryPoint
class MergerCertificateActivity : Hilt_MergerCertificateActivity<ActivityMergerCertificateBinding, MergerCertificateViewModel>(
    R.layout.activity_merger_certificate
) {
    private var style: String? = null
    /**
     * Size strings come from the type 5 info item and set both the crop aspect and the output
     * size; until that item arrives they stay null and picking a photo only shows an error toast.
     */
    private var imageWidth:String? = null
    private var imageHeight:String? = null
    private var imgUrl:String? = null
    private var time:String? = null
    private var code:String? = null
    /**
     * These flags are only ever set to true, by the type 3, 4 and 5 info items, so after a retry
     * any input that was required before stays required.
     */
    private var needStoreName = false
    private var needName = false
    private var needPicture = false
    /**
     * Raw bytes of the last cropped photo, kept for the preview and handed to the confirmation
     * dialog.
     */
    private var imgBytes: ByteArray? = null
    private var certificateName: String? = null
    private var certificateId: String? = null
    /**
     * Created on first use, which can be the dismiss call in onPause.
     */
    private val dialog: MergerCertificateInfoCheckDialog by lazy {
        MergerCertificateInfoCheckDialog(this)
    }
    companion object{
        const val RC_PERMISSION = 0
        /**
         * The extra keys must match those read in initView; the caller gets RESULT_OK with an
         * imgUrl extra, sent back under request code RC_PERMISSION.
         */
        fun launch(activity: Activity, mMedalMergerCertificateBean: MedalMergerCertificateBean?, certificateName: String?, style: String?, certificateId: String?) {
            val intent = Intent(activity, MergerCertificateActivity::class.java)
            intent.putExtra("mMedalMergerCertificateBean", mMedalMergerCertificateBean)
            intent.putExtra("certificateName", certificateName)
            intent.putExtra("certificateId", certificateId)
            intent.putExtra("style", style)
            activity.startActivityForResult(intent, RC_PERMISSION)
        }
    }

    /**
     * A null result from a cancelled picker makes the non-null assertion throw, and the empty
     * catch turns that into no action.
     */
    val launcher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            Log.e("xx","result=="+result)
            try {
                if (imageWidth != null && imageHeight != null) {
                    // Parsing through Float accepts decimal strings, so "300.0" becomes 300.
                    val wInt = imageWidth!!.toFloat().toInt()
                    val hInt = imageHeight!!.toFloat().toInt()
                    launcherCorp.launch(
                        CropImageResult(result!!, wInt, hInt, wInt, hInt)
                    )
                } else {
                    ToastUtils.showShort("参数错误，无法选择图片")
                }
            } catch (e: Exception) {
            }
        }
    /**
     * The cropped URI is opened twice because a stream can be read only once: first to decode a
     * bitmap for the view model, then to read the bytes for the preview and dialog.
     */
    val launcherCorp: ActivityResultLauncher<CropImageResult> =
        registerForActivityResult(ImageCorp()) { result ->
            Log.e("xx","launcherCorp result=="+result)
            try {
                val inputStream = contentResolver.openInputStream(result)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                mViewModel.setUserHeadBitmap(bitmap)
                // Padding is removed so the chosen photo fills the input area.
                mBinding.imgInput.setPadding(0,0,0,0)

                val bytesStream = contentResolver.openInputStream(result)
                imgBytes = bytesStream?.readBytes()
                bytesStream?.close()

                GlideUtils.loadImage(imgBytes,mBinding.imgInput,8)

            }catch (e:Exception){
            }
            // Runs even when reading fails, so the cropped file is removed either way.
            deleteUri(this, result)
        }

    fun deleteUri(context: Context, uri: Uri) {
        try {
            val uriStr = uri.toString()
            if (uriStr.startsWith("content://")) {
                context.contentResolver.delete(uri, null, null)
            }
        } catch (e: Exception) {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        // These keys are the ones written by launch.
        val mMedalMergerCertificateBean = intent.getParcelableExtra<MedalMergerCertificateBean>("mMedalMergerCertificateBean")
        certificateName = intent.getStringExtra("certificateName")
        certificateId = intent.getStringExtra("certificateId")
        style = intent.getStringExtra("style")
        // The view model needs the bean and id before onResume calls loadData.
        mViewModel.setMergerBean(mMedalMergerCertificateBean)
        mViewModel.setCertificateId(certificateId)
        // each click listener ignores further taps for a second
        mBinding.activityBack.setOnClickListener { view ->
            view.isClickable = false
            onBackPressed()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        mBinding.let {
            // The greeting includes the user's name from Global and the certificate name.
            it.tips.text = "hi，"+Global.name+"，恭喜在本次《"+certificateName+"》认证活动中完成了各项任务，达到了合格标准快去合成你的证书吧"
            it.nameInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Each edit is pushed to the view model, so the merge check and the dialog read
                // the current text.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    mViewModel.setUserName(text.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            it.storeInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    mViewModel.setStoreName(text.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // The permission check opens the picker directly, or after the storage permission is
            // granted.
            it.imgInput.setOnClickListener { view ->
                view.isClickable = false
                permissionCheckGetImgByLocal()
                view.postDelayed({ view.isClickable = true }, 1000L)
            }
            it.mergerBtn.setOnClickListener { view ->
                view.isClickable = false
                // The labelled block lets a failed check skip the dialog while still reaching the
                // line that makes the button clickable again.
                run check@{
                    if (needStoreName&&mViewModel.getStoreName().isNullOrBlank()){
                        ToastUtils.showShort("请输入经销商店名")
                        return@check
                    }
                    if (needName&&mViewModel.getUserName().isNullOrBlank()){
                        ToastUtils.showShort("请输入姓名")
                        return@check
                    }
                    if (needPicture&&mViewModel.getUserHeadImg() ==null){
                        ToastUtils.showShort("请选择一张照片")
                        return@check
                    }
                    showMergerCertificateInfoCheckDialog()
                }
                view.postDelayed({ view.isClickable = true }, 1000L)
            }
        }
    }
    /**
     * Data and callback are set again on every show, so the dialog reflects the current inputs;
     * the upload result arrives through imageOssUploadLiveData.
     */
    fun showMergerCertificateInfoCheckDialog() {
        dialog.setData(mViewModel.getStoreName(),mViewModel.getUserName(), imgBytes,resources)
        dialog.mergerCallback = {
            mViewModel.isLoading.postValue(true)
            mViewModel.drawBitmapAndUpload()
        }
        dialog.show()
    }
    private fun getImgByLocal() {
        launcher.launch("image/*")
    }
    /**
     * EasyPermissions calls this method again after the permission for RC_PERMISSION is granted,
     * which then opens the picker.
     */
    @AfterPermissionGranted(RC_PERMISSION)
    fun permissionCheckGetImgByLocal() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            getImgByLocal()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    RC_PERMISSION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .setRationale("合成证书需要获取存储权限")
                    .build()
            )
        }
    }
    fun permissionCheckFailedImgByLocal() {
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what triggers the annotated method once the
        // permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    /**
     * Makes onResume load data only on its first call for this activity instance.
     */
    var load = false
    var loadDataError = false
    var loadImgError = false
    override fun onResume() {
        super.onResume()
        if (!load){
            load = true
            loadData()
        }

    }

    fun loadData() {
        mViewModel.getCertificateDataList()
    }

    override fun initData() {
        // Retry shows the loading view and loads the certificate data again; the observers below
        // choose the final layout.
        mBinding.retryBtn.setOnClickListener { view ->
            view.isClickable = false
            mBinding.let {
                it.errorLayout.visibility = View.GONE
                it.loading.visibility = View.VISIBLE
                it.content.visibility = View.GONE
                loadData()
            }
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
        // The template image download decides whether the content is finally shown.
        mViewModel.getDownLoadImg().observe(this){ downloadBean ->
            if (downloadBean.loadError){
                mBinding.let {
                    it.errorLayout.visibility = View.VISIBLE
                    it.loading.visibility = View.GONE
                    it.content.visibility = View.GONE
                }
            }else{
                mBinding.let {
                    it.content.visibility = View.VISIBLE
                    it.errorLayout.visibility = View.GONE
                    it.loading.visibility = View.GONE
                }
            }
        }
        // On success the template download starts first, then each info item is read by type: 1
        // and 2 store text, 3 and 4 require and show the store and name inputs, 5 requires a photo
        // and gives its size. For example, items of types 3 and 5 show the store field and photo
        // picker while the name stays optional.
        mViewModel.xData.observe(this){ data->
            if (data.loadError) {
                mBinding.let {
                    it.errorLayout.visibility = View.VISIBLE
                    it.loading.visibility = View.GONE
                    it.content.visibility = View.GONE
                }
            }else{
                mViewModel.downloadCertificateImg(style)
                val drawData = data.data
                if (drawData != null) {
                    val infoList = drawData.image_model_info_list
                    if (infoList != null){
                        for (item in infoList) {
                            item.let { info ->
                                when(info.type){
                                    1->{
                                        time = info.text
                                    }
                                    2->{
                                        code = info.text
                                    }
                                    3->{
                                        needStoreName = true
                                        mBinding.store.visibility = View.VISIBLE
                                    }
                                    4->{
                                        needName = true
                                        mBinding.name.visibility = View.VISIBLE
                                    }
                                    5->{
                                        needPicture = true
                                        mBinding.pic.visibility = View.VISIBLE
                                        imageWidth = info.image_width
                                        imageHeight = info.image_height
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The pair holds a success flag and the uploaded URL; the loading state is cleared and the
        // cache deleted whether the upload succeeded or not.
        mViewModel.imageOssUploadLiveData.observe(this){
            mViewModel.isLoading.postValue(false)
            mViewModel.deleteCache()
            if (it.first){
                imgUrl = it.second
                Log.e("xx","合成上传的url=="+imgUrl)
                // The URL goes back to the caller under the imgUrl key before the activity closes.
                setResult(Activity.RESULT_OK, Intent().putExtra("imgUrl",imgUrl))
                finish()
            }else{
                ToastUtils.showShort("合成失败，请重试")
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // The dialog is closed whenever the activity leaves the foreground; the merge button opens
        // it again with fresh data.
        dialog.dismiss()
    }
}
