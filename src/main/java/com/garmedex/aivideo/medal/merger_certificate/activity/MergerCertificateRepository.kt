/*
 * Builds a personalised certificate image from a downloaded template and a server-side layout,
 * then uploads it to Aliyun OSS and registers the uploaded address with the backend. The template
 * is first stored by downlaodCertifacate as "<certificateId>.jpg" in certificateImgDirUrl.
 * drawBitmapAndUpload then runs four steps in order: fetch the layout bean (kept after the first
 * success), draw it with the shared canvas and textPaint, get an STS token, and upload with
 * ossUpload, which stops after one minute. certificateId, userName, storeName and userHeadImg are
 * plain fields that the caller must set before drawing. The caller passes the resulting MergerInfo
 * to uploadBitmapToServerData, and release cancels any pending timeout or upload.
 */
package com.garmedex.aivideo.medal.merger_certificate.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garmedex.aivideo.bean.CertificateUrlBean
import com.garmedex.aivideo.bean.MedalMergerCertificateBean
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.aivideo.medal.MergerInfo
import com.garmedex.common.CommonApplication
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.formatDate
import com.garmedex.common.utils.getSp
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MergerCertificateRepository @Inject constructor(){

    //如果已经缓存了当前 证书数据 不需要重新在加载
    var cacheMergerCertificateBea: CommonPageStatusBean<MedalMergerCertificateBean>? = null

    //证书id
    var certificateId: String? = null

    //用户昵称
    var userName: String? = null

    //门店名称
    var storeName: String? = null

    //用户头像
    var userHeadImg: Bitmap? = null

    //证书 缓存的 图片地击
    private var certificateUrl: Uri? = null
    /**
     * Ends with a separator, so both saveImg overloads append the file name directly. The drawn
     * outputs are stored here next to the template.
     */
    val certificateImgDirUrl: String by lazy {
        CommonApplication.instance.cacheDir.path +
                File.separator +
                "certificate_Cache" +
                File.separator}

    /**
     * 从服务器下载 图片资源
     */
    val downImg = MutableLiveData<CommonPageStatusBean<String>>()
    /**
     * Streams the response body into the cache directory and posts the saved path to downImg. Any
     * exception, including a failed copy, is posted instead with loadError set to true.
     */
    suspend fun downlaodCertifacate(url: String?) {
        try {

            val body = CollegeService.create().downlaodCertifacate(url)
            val `in` = body.byteStream()
            // If the template file already exists, saveImg returns it without reading the body, so
            // a repeat download reuses the cached copy.
            certificateUrl = saveImg(`in`, "${certificateId}.jpg", certificateImgDirUrl)
            val resultBean = CommonPageStatusBean<String>()
            resultBean.loadError = false
            resultBean.data = certificateUrl?.path
            //刷新 下载图片 的结果
            downImg.postValue(resultBean)
        } catch (e: Exception) {
            //这个是下载图片错误的 消息
            val resultBean = CommonPageStatusBean<String>()
            resultBean.loadError = true
            resultBean.localizewdMessage = e.localizedMessage
            downImg.postValue(resultBean)
        }

    }

    /**
     * 合成 一个证书图片
     * @param mMedalMergerCertificateBean
     * @return MergerInfo 包含存储在本地的图片的地址
     */
    fun drawBitmap(mMedalMergerCertificateBean: MedalMergerCertificateBean,retryTime: Int):MergerInfo?{
        //更新 证书图片资源地址
        if (certificateUrl == null) {
            // Only searches the directory when no download has set the address, so a template
            // cached by an earlier run can still be used.
            certificateUrl = getFileUrl(certificateImgDirUrl)
        }

        // A missing template leaves certificateUrl null, and an unreadable file makes decodeFile
        // return null. In both cases the NullPointerException lands in the generic catch and the
        // method returns null.
        try {
            //根据 证书图片资源地址  创建 bitmap
            val decodeFile = BitmapFactory.decodeFile(certificateUrl!!.path)
            //复制成可编辑的 bitmap
            val mutableBitmap = decodeFile.copy(Bitmap.Config.ARGB_8888, true)
            return mergerBitmap(mMedalMergerCertificateBean, mutableBitmap)

        } catch (e: OutOfMemoryError) {
            // Each OutOfMemoryError asks for a collection and recurses with one fewer retry. With
            // retryTime 1, as drawBitmapAndUpload passes, the draw is tried at most twice before
            // the toast is shown.
            if (retryTime > 0) {
                Runtime.getRuntime().gc()
                return drawBitmap(
                    mMedalMergerCertificateBean,(retryTime - 1)

                )
            } else {
                ToastUtils.showShort("内存不足，清理内存，重启app再尝试")
            }
        } catch (e: Exception) {
            Log.e("xx", "合成错误==" + e.localizedMessage)
        }
        return null
    }

    /**
     * 获取 指定路径下符合条件的文件的地址
     * @param certificateImgDirUrl String
     * @return Uri?
     */
    private fun getFileUrl(certificateImgDirUrl: String): Uri? {
        val filePath = certificateImgDirUrl
        val mFile = File(filePath)
        // listFiles returns null when the directory does not exist, and that case falls through to
        // return null.
        val files = mFile.listFiles()
        if(files!=null){
            for (f in files) {
                // Returns the first file in listing order whose name contains the id. With a null
                // id the empty string matches, so any first file is returned.
                if (f.name.contains(certificateId ?: "")) {
                    //找到 缓存文件地址
                    return Uri.parse(f.path)
                }
            }
        }
        return null
    }

    /**
     * 合成Bitmap 跟 解析 得到的数据
     * @param mMedalMergerCertificateBean 接口返回的对象
     * @param bmp 需要绘制的图片
     * @return MergerInfo 可以获取 到绘制好的图片地址  图片宽高
     */
    private fun mergerBitmap(mMedalMergerCertificateBean:MedalMergerCertificateBean,bmp:Bitmap): MergerInfo? {
        val image_model_info_list = mMedalMergerCertificateBean.image_model_info_list
        if(image_model_info_list==null)return null

        canvas.setBitmap(bmp)

        // xaxis and yaxis are fractions of the bitmap size. For example, xaxis "0.5" on a 1000 px
        // wide template gives x = 500. A value that is not numeric throws here and drawBitmap
        // returns null.
        for (e in image_model_info_list) {
            //提前取出相同数据  避免频繁取值
            val x: Float = (e.xaxis ?: "0").toFloat() * bmp.width
            val y: Float = (e.yaxis ?: "0").toFloat() * bmp.height

            //图片的字体颜色不为空 才去赋值 避免出错
            if (e.font_colour != null)
                // Colour and size are only changed when given. An entry without them therefore
                // reuses the paint state left by the previous entry, or by the previous
                // certificate.
                textPaint.color = Color.parseColor(e.font_colour)

            //修改字体大小
            if (e.font_size != null) {
                // With scale 1, font_size is used as the text size in pixels.
                val scale = 1
                textPaint.textSize = e.font_size!!.toFloat() * scale
            }

            //服务器返回 1是 加粗
            if (e.bold == "1") {
                // The typeface is set on every entry, so bold never leaks into the next one.
                textPaint.typeface = Typeface.DEFAULT_BOLD
            } else {
                textPaint.typeface = Typeface.DEFAULT
            }


            //用来 临时缓存 其他类型的文字
            var cacheContent = e.text
            // 计算文字位置，让其在中央点上面
            val mSelectDistance = (textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent) / 2 - textPaint.fontMetrics.descent
            // Types 3 and 4 replace the "{}" placeholder, and type 5 draws the avatar. Any other
            // type, including 1 and 2 which uploadBitmapToServerData reads as time and code, is
            // drawn as its text unchanged.
            when (e.type) {
                //填写门店
                3 -> {
                    //拼接 成最终的 文字格式
                    cacheContent = cacheContent?.replace("{}", storeName ?: "")
                    canvas.drawText(cacheContent ?: "", x, (y + mSelectDistance), textPaint)
                }
                //用户昵称
                4 -> {
                    //拼接 成最终的 文字格式
                    cacheContent = cacheContent?.replace("{}", userName ?: "")
                    canvas.drawText(cacheContent ?: "", x, (y + mSelectDistance), textPaint)

                }
                //用户头像
                5 -> {
                    // Without an avatar bitmap, the type 5 entry is skipped. The avatar is centred
                    // on (x, y) at its own pixel size.
                    userHeadImg?.let {
                        canvas.drawBitmap(
                            it,
                            x - it.width / 2f,
                            y - it.height / 2f,
                            textPaint
                        )
                    }
                }
                else -> {
                    //确保 画的是中央点
                    canvas.drawText(cacheContent ?: "", x, (y + mSelectDistance), textPaint)
                }
            }
        }

        //存储到本地缓存目录
        return saveImg(bmp, "${System.currentTimeMillis()}.jpg", certificateImgDirUrl)
    }

    /**
     * 画图片的工具
     */
    private val canvas = Canvas()

    /**
     * 画笔
     */
    val textPaint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            textSize = getSp(16f)
            style = Paint.Style.FILL
            //设置文本的起始位置 居中
            textAlign = Paint.Align.CENTER
            color = Color.parseColor("#000000")
        }
    }
    /**
     * 保存 bitmap 到本地
     * @param bmp
     * @return MergerInfo
     */
    fun saveImg(bmp: Bitmap, fileName: String, saveLocalPath:String): MergerInfo? {
        var out: FileOutputStream? = null
        try {
            val mFile =
                File("${saveLocalPath}${fileName}")
            val fileUrl =
                mFile.path
            val file = File(saveLocalPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            if (mFile.exists()) {
                mFile.delete()
            }
            out = FileOutputStream(mFile)
            // 格式为 JPEG
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
            return MergerInfo(fileUrl, bmp.width, bmp.height)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            //关闭输出流
            out?.close()

        }

        return null
    }

    /**
     * 存储网络获取的数据  到本地 并转换成uri地址
     */
    fun saveImg(
        mInputStream: InputStream,
        fileName: String,
        saveLocalPath:String
    ): Uri? {
        var os: FileOutputStream? = null
        var bis: BufferedInputStream? = null
        //创建文件夹
        val file = File(saveLocalPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        val mFile = File("$saveLocalPath$fileName")
        // A cache hit returns at once and leaves the input stream unread.
        if (mFile.exists()) {
            return (Uri.fromFile(mFile))
        }

        var done = false
        try {
            os = FileOutputStream(mFile)
            bis = BufferedInputStream(mInputStream)
            val buffer =
                ByteArray(1024)
            var len = 0
            // read returns -1 at end of stream, which ends the copy. Each pass writes only the len
            // bytes actually read.
            while (bis.read(buffer).also { len = it } != -1) {
                os.write(
                    buffer,
                    0,
                    len
                )
            }
            done = true
        } finally {
            os?.close()
            bis?.close()
            // If copying throws, the partial file is removed so that a later call does not treat
            // it as a cache hit. The exception still reaches the caller.
            if (!done) {
                mFile.delete()
            }
        }
        return Uri.parse(mFile.path)
    }

     /**
      * Requests STS credentials for the "/user-certificate" path. The outcome is wrapped in the
      * loadError and data bean that drawBitmapAndUpload checks.
      */
     suspend fun getOssTokenAndUploadToOss():CommonPageStatusBean<AliPublishBean>{
        return executeReturnCommonBean {
            val savePath = "/user-certificate"
            CommonService.create().getOssToken(savePath)
        }
    }

    private var dispose: Disposable?=null
    /**
     * startTimer must subscribe before ossUpload calls onNext, because a PublishSubject does not
     * replay values. The emission then fires the timeout one minute later unless success or
     * failure disposes it first.
     */
    var subject: PublishSubject<Int> = PublishSubject.create()
    private fun startTimer(callback: (MergerInfo?) -> Unit){
        dispose = subject.delay(1, TimeUnit.MINUTES, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // On timeout, the pending upload is cancelled and the caller receives null on the
                // main thread.
                task?.cancel()
                callback(null)
                Log.e("xx", "超时")
            }
    }

    private var task:OSSAsyncTask<*>? = null
    /**
     * These settings are shared by every client that ossUpload builds: 15 s connect and socket
     * timeouts, 5 concurrent requests and 2 retries.
     */
    val conf: ClientConfiguration by lazy {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        return@lazy conf
    }

    /**
     * A new client is built from the token's credentials on each call. The object key is path_name
     * without its first character, then date, then fileName. For example, "/user-certificate",
     * date d and "123.jpg" give "user-certificate/d/123.jpg".
     */
    fun ossUpload(
        data: AliPublishBean?,
        date: String?,
        fileName: String,
        mMergerInfo: MergerInfo?,
        callback: (MergerInfo?) -> Unit
    ) {
        try {
            NumberFormat.getInstance().setMaximumFractionDigits(0)
            val credentialProvider = OSSStsTokenCredentialProvider(
                data?.access_key_id,
                data?.access_key_secret,
                data?.security_token
            )

            val oss = OSSClient(
                CommonApplication.instance,
                data?.endpoint,
                credentialProvider,
                conf
            )
            val ossPath = data?.path_name?.substring(1) + "/" + date + "/" + fileName
            val put = PutObjectRequest(
                data?.bucket_name,
                ossPath,
                mMergerInfo?.path
            )

            startTimer(callback)
            task = oss.asyncPutObject(
                put,
                object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                    override fun onSuccess(
                        request: PutObjectRequest?, result: PutObjectResult?
                    ) {
                        dispose?.dispose()
                        // The public address is the bucket as a subdomain of the endpoint plus the
                        // key. The size query records the pixel dimensions, such as
                        // "?size=1080*1920".
                        val path = "https://${data?.bucket_name}.${data?.endpoint}/${ossPath}"
                        val returnM = mMergerInfo?.apply {
                            // The MergerInfo passed in is changed in place, so the caller's object
                            // also gains uploadPath.
                            uploadPath = path + "?size=$width*$height"
                        }
                        callback(returnM)
                    }

                    override fun onFailure(
                        request: PutObjectRequest?, clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        dispose?.dispose()
                        callback(null)
                    }
                })
            subject.onNext(1)
        } catch (e: Exception) {
            // Any setup error cancels a timer that may already be running and reports null.
            dispose?.dispose()
            callback(null)
        }
    }

     suspend fun uploadBitmapToServer(certificateUrlBean:CertificateUrlBean):CommonPageStatusBean<String>{
        return executeReturnCommonBean { CollegeService.create().uploadBitmapToServer(certificateUrlBean) }
    }

    /**
     * Cancels both the pending timeout and an in-flight upload. It is meant for when the owner is
     * being torn down.
     */
    fun release(){
        dispose?.dispose()
        task?.cancel()
    }

    /**
     * Removes the whole cache directory, which holds both the template and the drawn images.
     * Errors are ignored.
     */
    fun deleteCache(){
        try {
            val filePath = certificateImgDirUrl
            val mFile = File(filePath)
            if(mFile.exists()){
                mFile.deleteRecursively()
            }
        }catch (e:Exception){

        }

    }

    /**
     * Each step stops early and reports null. These steps are: a failed or empty layout, a failed
     * draw or blank path, a failed token request, and a failed or timed-out upload.
     */
    suspend fun drawBitmapAndUpload(callback: (MergerInfo?) -> Unit){
        val mMergerCertificateBean =  getMedalMergerCertificateBean()

        if(mMergerCertificateBean.loadError || mMergerCertificateBean.data==null){
            callback(null)
            return
        }

        //通过请求 得到的数据 渲染bitmap
        val  mMergerInfo = drawBitmap(mMergerCertificateBean.data!!,1)
        if(mMergerInfo == null || mMergerInfo.path.isBlank()){
            callback(null)
            return
        }
        //通过返回的 图片的路径 取上传到oss
        val ossTokenBean = getOssTokenAndUploadToOss()
        if (ossTokenBean.loadError){
            callback(null)
            return
        }

        //文件名称
        val currentTimeMillis = System.currentTimeMillis()
        //日期
        val date = currentTimeMillis.formatDate()
        //构造路径名称
        val fileName = "${currentTimeMillis}.jpg"
        //上传到oss
        ossUpload(ossTokenBean.data, date, fileName, mMergerInfo) {
            //返回上传结果
            if(it ==null){
                callback(null)
            }else{
                // Returns the same object that ossUpload gave an uploadPath, ready for
                // uploadBitmapToServerData.
                callback(mMergerInfo)
            }
        }

    }
    suspend fun getMedalMergerCertificateBean(): CommonPageStatusBean<MedalMergerCertificateBean> {
        //缓存过 直接拿去到数据 改变状态
        if(cacheMergerCertificateBea!=null)return cacheMergerCertificateBea!!

        // Only a successful result is cached, so an error leads to a new request on the next call.
        val obj = executeReturnCommonBean<MedalMergerCertificateBean> {
            CollegeService.create().getMedalMergerCertificateBean(certificateId)
        }
        //缓存生成证书的对象
        if (!obj.loadError) {
            cacheMergerCertificateBea = obj
        }
        return obj
    }
    /**
     * Reuses the cached layout and takes the text of type 1 as time and type 2 as code. If several
     * entries share a type, the last one wins. Missing entries leave empty strings.
     */
    suspend fun uploadBitmapToServerData(mMergerInfo: MergerInfo):CommonPageStatusBean<String>{
        //默认空字符串代替
        var time: String? = ""
        var code: String? = ""
        val mMergerCertificateBean =
            getMedalMergerCertificateBean()
        mMergerCertificateBean.data
            ?.image_model_info_list
            ?.forEach {
                when(it.type){
                    1->{time = it.text}
                    2->{code = it.text}
                }
            }

        //上传到服务器 保存 路径

        val dataBean = CertificateUrlBean(
            mMergerInfo.uploadPath,
            certificateId,
            time,
            code
        )

        // The response data is replaced with the uploaded address, so callers get the image URL
        // and not the server's reply payload.
        return  uploadBitmapToServer(dataBean).apply { data = mMergerInfo.uploadPath }

    }





}
