/*
 * Wraps the Aria download library behind IDownloadService. startDownLoad checks the URL, save
 * path, target folder and network, moves query parameters into a fresh HttpOption and asks Aria to
 * create the task, returning its id or -1; cancel, stop, resume and reStart act on that id.
 * Creating an instance registers it with Aria, whose events reach the handler methods here through
 * the proxy class and become calls of the optional callbacks kept in fields. On completion the
 * file's MD5 is computed and, when a cache worker class is set, a WorkManager job gets the file's
 * details.
 */
package com.garmedex.download_util.instance

import android.app.Activity
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import com.garmedex.common.auto_service.IDownloadService
import com.garmedex.common.utils.crash_report.ReportUtils
import com.garmedex.download_util.cache_calss.DefaultCacheStrategy
import com.garmedex.download_util.test.DownloadTestActivity
import com.garmedex.download_util.utils.FileDataBase
import com.garmedex.download_util.utils.FileUtil
import com.garmedex.common.CommonApplication
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.AriaConfig
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.common.RequestEnum
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.util.ALog
import com.arialyy.aria.util.CommonUtil
import com.arialyy.aria.util.NetUtils
import java.io.File

class DownloadUtil : IDownloadService{

    /**
     * Each callback is optional, and a null field means that event is only logged. All nine are
     * set through the setters below or the interface methods, and unRegister resets them to null.
     */
    private var taskStart: ((url:String, fileSize:String) -> Unit)? = null
    private var onTaskRunning: ((url:String,percent:Int?, speed:String, progress:String, fileSize:String) -> Unit)? = null
    private var onTaskFail: ((url:String?) -> Unit)? = null
    private var onTaskComplete: ((url:String, filePath:String, md5:String) -> Unit)? = null
    private var onWait: ((url:String)->Unit)? = null
    private var onTaskCancel: ((url:String)->Unit)? = null
    private var onTaskStop: ((url:String)->Unit)? = null
    private var onTaskResume: ((url:String)->Unit)? = null
    private var onPre: ((url:String)->Unit)? = null
    /**
     * Worker class enqueued after a completed download; null means no cache job. taskComplete
     * casts it to Class<RxWorker>, so it is expected to be an RxWorker subclass.
     */
    private var cacheClass: Class<*>? = null
    var TAG = "download"
    //下载请求参数
    var mHttpOption : HttpOption = HttpOption()
        private set
    // The headers and request type of every download. Each download gets a new option made from
    // them, so the query parameters of one URL are not sent with the next.
    private val mHeaders = HashMap<String, String>()
    private var mRequestType = RequestEnum.GET

    /**
     * Registration happens at construction, so Aria starts delivering this object's task events
     * through the proxy as soon as the object exists; unRegister reverses it.
     */
    init {
        //设置编码格式
        mHeaders["Accept-Encoding"] = "gzip, deflate"
        mRequestType = RequestEnum.GET
        //注册
        Aria.download(this).register()
    }

    /**
     * 取消一个任务
     * @param mTaskId 任务ID
     * @param removeFile 是否删除文件
     */
    override fun cancel(mTaskId: Long, removeFile: Boolean) {
        // Acts on the id returned by startDownLoad, as do reStart, resume and stop below.
        Aria.download(this)
            .load(mTaskId)
            .cancel(removeFile) // 是否删除已经下载好的文件
    }
    /**
     * 重新开始一个任务
     * @param mTaskId 任务ID
     */
    override fun reStart(mTaskId: Long) {
        Aria.download(this)
            .load(mTaskId)
            .reStart()
    }
    /**
     * 恢复一个任务
     * @param mTaskId 任务ID
     */
    override fun resume(mTaskId:Long) {
        Aria.download(this)
            .load(mTaskId) // 任务id
            .resume()
    }
    /**
     * 停止一个任务
     * @param mTaskId 任务ID
     */
    override fun stop(mTaskId:Long) {
        Aria.download(this)
            .load(mTaskId) // 任务id
            .stop()
    }

    /**
     * 任务开始下载
     */
    fun getTaskStart(): ((url:String, fileSize:String) -> Unit)? {
        return taskStart
    }

    /**
     * 任务开始下载
     */
    fun setTaskStart(taskStart: ((url:String, fileSize:String) -> Unit)?) {
        this.taskStart = taskStart
    }

    /**
     * 任务下载中
     */
    fun getOnTaskRunning(): ((url:String,percent:Int?, speed:String, progress:String, fileSize:String) -> Unit)? {
        return onTaskRunning
    }

    /**
     * 任务下载中
     */
    fun setOnTaskRunning(onTaskRunning: ((url:String,percent:Int?, speed:String, progress:String, fileSize:String) -> Unit)?) {
        this.onTaskRunning = onTaskRunning
    }

    /**
     * 任务下载失败
     */
    fun getOnTaskFail(): ((url:String?) -> Unit)? {
        return onTaskFail
    }

    /**
     * 任务下载失败
     */
    fun setOnTaskFail(onTaskFail: ((url:String?) -> Unit)?) {
        this.onTaskFail = onTaskFail
    }

    /**
     * 任务下载完成
     */
    fun getOnTaskComplete(): ((url:String, filePath:String, md5:String) -> Unit)? {
        return onTaskComplete
    }

    /**
     * 任务下载完成
     */
    fun setOnTaskComplete(onTaskComplete: ((url:String, filePath:String, md5:String) -> Unit)?) {
        this.onTaskComplete = onTaskComplete
    }

    /**
     * 等待中
     */
    fun getOnWait(): ((url:String)->Unit)?{
        return onWait
    }

    /**
     * 等待中
     */
    fun setOnWait(onWait: ((url:String)->Unit)?){
        this.onWait = onWait
    }

    /**
     * 取消
     */
    fun getOnTaskCancel(): ((url:String)->Unit)?{
        return onTaskCancel
    }

    /**
     * 取消
     */
    fun setOnTaskCancel(onTaskCancel: ((url:String)->Unit)?){
        this.onTaskCancel = onTaskCancel
    }

    /**
     * 停止
     */
    fun getOnTaskStop(): ((url:String)->Unit)?{
        return onTaskStop
    }

    /**
     * 停止
     */
    fun setOnTaskStop(onTaskStop: ((url:String)->Unit)?){
        this.onTaskStop = onTaskStop
    }

    /**
     * 恢复
     */
    fun getOnTaskResume(): ((url:String)->Unit)?{
        return onTaskResume
    }

    /**
     * 恢复
     */
    fun setOnTaskResume(onTaskResume: ((url:String)->Unit)?){
        this.onTaskResume = onTaskResume
    }

    /**
     * 任务开始之前
     */
    fun getOnPre(): ((url:String)->Unit)?{
        return onPre
    }

    /**
     * 任务开始之前
     */
    fun setOnPre(onPre: ((url:String)->Unit)?){
        this.onPre = onPre
    }



    /**
     * 启动下载，异步
     * @param url 下载地址
     * @param savePath 保存路径
     * @return 任务id 任务id为-1 出现异常，其他正常
     */
    override fun startDownLoad(url: String?, savePath: String?): Long {
        // Each check below that fails reports the error, calls onTaskFail and returns -1 without
        // creating a task; here the URL passed on may be null.
        if(url.isNullOrBlank()){
            ReportUtils.reportErrorMsg("下载出错",msg = "启动任务失败，下载地址为空=="+savePath)
            onTaskFail?.invoke(url)
            return -1
        }
        if (savePath.isNullOrBlank()){
            ReportUtils.reportErrorMsg("下载出错",msg = "启动任务失败，保存路径为空=="+url)
            onTaskFail?.invoke(url)
            return -1
        }
        Log.e("xx","下载地址==$url")
        // Built before parseQuery because parseQuery writes the query parameters into mHttpOption;
        // building it afterwards would drop them.
        mHttpOption = HttpOption().addHeaders(mHeaders).setRequestType(mRequestType)
        val mUrl : String? = if (url.contains("?") && url.contains("=")){
            parseQuery(url)
        }else{
            url
        }
       // Null when parseQuery caught an exception, blank when nothing precedes the "?".
       if(mUrl.isNullOrBlank()){
           onTaskFail?.invoke(mUrl)
           return -1
       }
        // savePath is the full file path handed to setFilePath below, so only its folder is
        // checked and created here.
        val mDirectoryPath = FileUtil.getDirectoryPath(savePath)
        Log.e("xx","下载文件夹==$mDirectoryPath")
        if (mDirectoryPath.isNullOrBlank()){
            ReportUtils.reportErrorMsg("下载出错",msg = "启动任务失败，路径是错的=="+url)
            onTaskFail?.invoke(mUrl)
            return -1
        }

      val file=  File(mDirectoryPath)
        if (!file.exists()){
            // mkdirs also creates missing parent folders; false means the folder could not be
            // made.
            if(!file.mkdirs()){
                ReportUtils.reportErrorMsg("下载出错",msg = "启动任务失败，文件夹未创建，自动创建失败=="+mDirectoryPath)
                onTaskFail?.invoke(mUrl)
                return -1
            }
        }
        Log.e("xx","创建任务= 文件夹=$mDirectoryPath")

        // Checked last, after the folder may already have been created, using the application
        // context held by Aria's configuration.
        if(!NetUtils.isConnected(AriaConfig.getInstance().getAPP())){
            ALog.e(TAG,"启动任务失败，网络未连接")
            ReportUtils.reportErrorMsg("下载出错",msg = "启动任务失败，网络未连接")
            onTaskFail?.invoke(mUrl)
            return -1
        }
        //创建下载任务
        return Aria.download(this)
            .load(mUrl)
            .option(mHttpOption)
            //设置文件保存的完整路径
            .setFilePath(savePath)
            .resetState()
            .ignoreCheckPermissions()
            //创建并启动下载
            .create()
            .apply {
                // Aria's create gives the task id, or -1 when it could not create the task; after
                // onTaskFail the -1 is still returned to the caller.
                if(this== -1L){
                    ReportUtils.reportErrorMsg("下载出错",msg = "任务启动为-1，")
                    onTaskFail?.invoke(mUrl)
                }
            }
    }

    /**
     * url带参数拆解
     */
    private fun parseQuery(url:String):String?{
        // Only the text after the first "?" and before any second one is read as parameters, and
        // the part before the first "?" is returned.
        val array = url.split("?")
       // Any exception during splitting or setParam makes this return null, which startDownLoad
       // treats as a failed start.
       try {
           //只有一个参数，没有?
           if(array.size <= 1) return array[0]
          val paramsStr = array[1]
           if(paramsStr.isBlank()) return array[0]
           //key-value由&分离的情况
           if(paramsStr.contains("&")){
               val params = paramsStr.split("&")
               for(param in params){
                   //保证参数是正确的key-value方式
                   if(!param.contains("=")) continue
                   // Because the pair contains "=", split yields at least two parts: "a=" gives
                   // value "", and "a=b=c" gives key a and value b, with the rest dropped.
                   val key = param.split("=")[0]
                   val value = param.split("=")[1]
                   Log.e("xx","分离参数：key=="+key+"----------value=="+value)
                   mHttpOption.setParam(key,value)
               }
               // Pairs without "=" were skipped, so "x?a=1&flag" returns "x" with only a=1 set.
               return array[0]
           }else{
               // Reached when there is no "&" and no "=" after the "?", as in "h/a=b?c": the query
               // is dropped and "h/a=b" returned.
               if(!paramsStr.contains("=")) return array[0]

               val key = paramsStr.split("=")[0]
               val value = paramsStr.split("=")[1]
               Log.e("xx","分离参数：key=="+key+"----------value=="+value)
               mHttpOption.setParam(key,value)
               return array[0]
           }
        }catch (e:Exception){
            //解析失败返回null
            return null
        }
    }


    /**
     * Replaces all four callbacks at once; passing null for one clears it.
     */
    override fun setDefaultListener(taskStart: ((url:String, fileSize:String) -> Unit)?, onTaskRunning: ((url:String,percent:Int?, speed:String, progress:String, fileSize:String) -> Unit)?, onTaskFail: ((url:String?) -> Unit)?, onTaskComplete: ((url:String, filePath:String, md5:String) -> Unit)?) {
        this.taskStart = taskStart
        this.onTaskRunning = onTaskRunning
        this.onTaskFail = onTaskFail
        this.onTaskComplete = onTaskComplete
    }

    override fun setHttpOption(headers: Map<String, String>, params: Map<String, String>) {
        // Headers accumulate across calls and are never removed here. A repeated key takes the new
        // value, and the set applies to every download started afterwards.
        mHeaders.putAll(headers)
    }
    override fun setHttpGet(){
        // The request type is read when startDownLoad builds the option, so it affects only
        // downloads started after this call.
        mRequestType = RequestEnum.GET

    }
    override fun setHttpPost(){
        mRequestType = RequestEnum.POST
    }
    override fun setTaskWaitListener(onWait: ((url:String) -> Unit)?) {
        this.onWait = onWait
    }

    override fun setTaskCancelListener(onTaskCancel: ((url:String) -> Unit)?) {
        this.onTaskCancel = onTaskCancel
    }

    override fun setTaskStopListener(onTaskStop: ((url:String) -> Unit)?) {
        this.onTaskStop = onTaskStop
    }

    override fun setTaskResumeListener(onTaskResume: ((url:String) -> Unit)?) {
        this.onTaskResume = onTaskResume
    }

    override fun setPreListener(onPre: ((url:String) -> Unit)?) {
        this.onPre = onPre
    }

    override fun unRegister() {
        // Callbacks are cleared before detaching from Aria, so an event still delivered in between
        // finds no callback to call.
        this.taskStart = null
        this.onTaskRunning = null
        this.onTaskFail = null
        this.onTaskComplete = null
        this.onWait = null
        this.onTaskCancel = null
        this.onTaskStop = null
        this.onTaskResume = null
        this.onPre = null
        Aria.download(this).unRegister()
    }

    /**
     * 任务等待中...
     */
     fun onWait(task: DownloadTask?) {
        // Called by the proxy. A null task is turned into a failure with a null key, as in every
        // event handler below, so onTaskFail can receive null.
        if (task == null) {
            taskFail(null)
            return
        }
        Log.d(TAG, "wait ==> ${task.downloadEntity.fileName}")
        onWait?.invoke(task.key)
    }

    /**
     * 任务开始之前
     */
     fun onPre(task: DownloadTask?) {
        if (task == null) {
            taskFail(null)
            return
        }
        Log.d(TAG, "onPre==> ${task.downloadEntity.fileName}")
        onPre?.invoke(task.key)
    }

    /**
     * 当任务开始了
     */
     fun taskStart(task: DownloadTask?) {
        if (task == null) {
            taskFail(null)
            return
        }
        Log.d(TAG, "onStart==> ${task.downloadEntity.fileName}")
        // task.key is what every callback receives as its url argument; the size is passed as
        // Aria's text form, not a number.
        taskStart?.invoke(task.key,task.convertFileSize)
    }

    /**
     * 当任务进行中
     */
     fun running(task: DownloadTask?) {
        if (task == null) {
            taskFail(null)
            return
        }
        Log.d(TAG, "running==> ${task.downloadEntity.fileName}")
        // percent is passed as Aria reports it, while speed, progress and size go as text,
        // matching the String parameters of onTaskRunning.
        onTaskRunning?.invoke(task.key,task.percent,task.convertSpeed,task.convertCurrentProgress,task.convertFileSize)
    }

    /**
     * 当任务恢复
     */
     fun taskResume(task: DownloadTask?) {
        if (task == null) {
            taskFail(null)
            return
        }
        Log.d(TAG, "resume==> ${task.downloadEntity.fileName}")
        onTaskResume?.invoke(task.key)
    }

    /**
     * 当任务停止
     */
     fun taskStop(task: DownloadTask?) {
        if (task == null) {
            taskFail(null)
            return
        }
        Log.d(TAG, "stop==> ${task.downloadEntity.fileName}")
        onTaskStop?.invoke(task.key)
    }

    /**
     * 当任务取消
     */
     fun taskCancel(task: DownloadTask?) {
        if (task == null) {
            taskFail(null)
            return
        }
        Log.d(TAG, "cancel==> ${task.downloadEntity.fileName}")
        onTaskCancel?.invoke(task.key)
    }

    /**
     * 当任务下载失败
     */
     fun taskFail(task: DownloadTask?,e: Exception?=null) {
        // e is null when called from the null-task checks above. The report is sent and onTaskFail
        // invoked either way, with a null key if task is null.
        val errorMsg =ALog.getExceptionString(e)
        ReportUtils.reportErrorMsg("下载出错",msg = "下载失败=="+e?.localizedMessage+" ---------"+errorMsg)
        Log.e(TAG, "失败回调==> ${task?.key}")
        onTaskFail?.invoke(task?.key)
    }

    /**
     * 当任务完成了
     */
     fun taskComplete(task: DownloadTask?) {
        if (task == null) {
            taskFail(null)
            return
        }
        // The MD5 is read from the finished file before the callback and is computed even when no
        // completion callback is set.
        val md5Code = CommonUtil.getFileMD5(File(task.filePath))
        Log.d(TAG, "path ==> ${task.downloadEntity.key}")
        Log.d(TAG, "md5Code ==> $md5Code")
        Log.d(TAG, "md5Code ==> ${task.downloadEntity.md5Code}")
        // The cache job is queued only when a completion callback exists, so without one no worker
        // runs even if cacheClass is set.
        if (onTaskComplete != null) {
            onTaskComplete!!.invoke(task.key,task.filePath,md5Code)

            // downloadUrl comes from the entity key, and downloadTime is the completion time in
            // epoch milliseconds.
            cacheClass?.let { cls ->
                executeCacheStrategy(
                    cacheClass = cls as Class<RxWorker>,
                    downloadUrl = task.downloadEntity.key,
                    filePath = task.filePath,
                    md5 = md5Code,
                    fileName = task.downloadEntity.fileName,
                    downloadTime = System.currentTimeMillis()
                )
            }
        }
    }


    private fun executeCacheStrategy(
        cacheClass: Class<RxWorker>,
        downloadUrl: String,
        filePath: String,
        md5: String,
        fileName: String,
        downloadTime: Long
    ) {
        // The worker receives these five values under these exact key names, so a cache worker
        // must read them with the same keys.
        val inputData = Data.Builder()
            .putString("downloadUrl", downloadUrl)
            .putString("filePath", filePath)
            .putString("md5", md5)
            .putString("fileName", fileName)
            .putLong("downloadTime", downloadTime)
            .build()
        val cacheRequest = OneTimeWorkRequest.Builder(cacheClass)
            .setInputData(inputData)
            .build()
        // Uses the application instance as context, so enqueueing does not depend on any Activity
        // still being alive.
        WorkManager.getInstance(CommonApplication.instance).enqueue(cacheRequest)
    }

    override fun setCacheStrategy(cacheClass: Class<*>?) {
        this.cacheClass = cacheClass
    }

    override fun get_DirectoryMaxSize2g_CacheStrategy(): Class<*> {
        // Returns the built-in DefaultCacheStrategy class, which a caller can pass to
        // setCacheStrategy.
        return DefaultCacheStrategy::class.java as Class<*>
    }

    override fun setUseTime(filePath: String?) {
        // Use times and download records are kept by FileDataBase; setUseTime and isDownloaded
        // only delegate to it.
        FileDataBase.setUseTime(filePath)
    }

    /**
     * 跳转到下载测试Activity
     */
    override fun toDownloadTestActivity(testActivity: Activity) {
        DownloadTestActivity.launch(testActivity)
    }

    /**
     * 判断文件是否已经下载过
     * @param md5 文件md5
     * @param filePath 文件地址
     * @return 返回 true 已经下载过，返回 false 未下载过
     */
    override fun isDownloaded(md5: String?, filePath: String?): Boolean? {
        return  FileDataBase.isDownloaded(md5,filePath)
    }

}
