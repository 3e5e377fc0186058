/*
 * Wraps suspend network, local and download calls into Kotlin flows or direct results, turning
 * server codes and thrown exceptions into AftResult, AftDownloadResult or CommonPageStatusBean
 * values. The flow builders run their blocks on Dispatchers.IO, and most pass errors through
 * ExceptionHandler.handleException, while roomExecute and download emit the raw exception. Paged
 * responses go through pageCalculation, which copies the page number and asks hasMoreData, using
 * the total, whether another page exists. download pulls a ResponseBody, gets a target stream from
 * downloadBuildToOutputStream, copies it in 8 KB chunks with progress events, and finishes with a
 * file or content Uri.
 */
package com.garmedex.common.net

import android.net.Uri
import android.webkit.MimeTypeMap
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.AftDownloadResult
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.BaseResponse_for_basePage
import com.garmedex.network.bean.CommonBasePage
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.bean.CommonPageBean_for_basePage
import com.garmedex.network.errorhandler.ExceptionHandler
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Returns a cold flow, so the block runs only when the flow is collected, once per collection, and
 * runs on Dispatchers.IO because of flowOn.
 */
fun <T> BaseViewModel.execute(
    block: suspend () -> BaseResponse<T>
): Flow<AftResult<T>> {
    return flow {
        try {
            val baseResponse = block()
            // Only code 200 counts as success. It yields two emissions in order, first Success
            // with the data and then SuccessMessage with the server message, so a collector sees
            // both.
            if (baseResponse.code == 200) {
                emit(AftResult.Success(baseResponse.data))
                emit(AftResult.SuccessMessage(baseResponse.message))
            } else {
                // Any other code is wrapped as a ServerException, so ExceptionHandler turns it
                // into the same Failure form as a thrown exception.
                val handleException =
                    ExceptionHandler.handleException(
                        ExceptionHandler.ServerException(
                            baseResponse.code,
                            baseResponse.message
                        )
                    )
                emit(AftResult.Failure(handleException))
            }
        } catch (e: Exception) {
            // Exceptions from the block become a single Failure emission and are not rethrown to
            // the collector.
            val handleException =
                ExceptionHandler.handleException(e)
            emit(AftResult.Failure(handleException))


        }
    }.flowOn(Dispatchers.IO)
}

/**
 * Follows the same rules as execute, but runs in the caller's coroutine context with no dispatcher
 * switch and returns one result. The success message is not reported.
 */
suspend fun <T> BaseViewModel.executeSync(

    block: suspend () -> BaseResponse<T>

): AftResult<T> {
    return try {
        val baseResponse = block()
        if (baseResponse.code == 200) {
            return AftResult.Success(baseResponse.data)
        } else {
            val handleException =
                ExceptionHandler.handleException(
                    ExceptionHandler.ServerException(
                        baseResponse.code,
                        baseResponse.message
                    )
                )
            return AftResult.Failure(handleException)
        }


    } catch (e: Exception) {
        val handleException =
            ExceptionHandler.handleException(e)
        return AftResult.Failure(handleException)

    }
}

/**
 * Adapts a plain callback into a FlowCollector, so a flow of CommonPageStatusBean can be collected
 * by passing a lambda. Each emitted value goes straight to dataResult.
 */
fun <DATA> flowCollector(dataResult: (CommonPageStatusBean<DATA>) -> Unit) =
    object : FlowCollector<CommonPageStatusBean<DATA>> {
        override suspend fun emit(value: CommonPageStatusBean<DATA>) {
            dataResult(value)

        }

    }
/**
 * Callers pass the current page as requestPosition and the page size as requestPage. More data
 * exists while the items covered so far are fewer than total. For example, page 2 of size 10
 * covers 20, so a total of 25 gives true, while page 3 covers 30 and gives false.
 */
fun hasMoreData(total: Int, requestPosition: Int, requestPage: Int): Boolean {
    val requestCount = requestPosition * requestPage
    return requestCount <total
}
/**
 * Copies page_num into the status bean and sets hasMoreData through hasMoreData. It leaves the
 * list and total alone, and callers fill those afterwards.
 */
fun pageCalculation(mCommonPageStatusBean: CommonPageStatusBean<*>, mCommonPageBean:
CommonPageBean<*>, requestPosition: Int, requestPage: Int) {
    mCommonPageStatusBean.pageNum = mCommonPageBean.page_num
    mCommonPageStatusBean.hasMoreData = true
    if (!hasMoreData(mCommonPageBean.total,requestPosition, requestPage)) {
        mCommonPageStatusBean.hasMoreData = false
    }


}

/**
 * Overload for CommonBasePage, which stores the page number as page instead of page_num. Otherwise
 * it matches the version above.
 */
fun pageCalculation(mCommonPageStatusBean: CommonPageStatusBean<*>, mCommonPageBean:
CommonBasePage<*>, requestPosition: Int, requestPage: Int) {
    mCommonPageStatusBean.pageNum = mCommonPageBean.page
    mCommonPageStatusBean.hasMoreData = true
    if (!hasMoreData(mCommonPageBean.total,requestPosition, requestPage)) {
        mCommonPageStatusBean.hasMoreData = false
    }


}

/*
 执行请求并把分页结构或普通结构的响应统一转换为 CommonPageStatusBean
 出错时设置 loadError 和对应的错误信息
 */
suspend fun <T> executeReturnCommonBean(
    loadStatus: LoadStatusBean = LoadStatusBean(),
    userServerCallbackMsg: Boolean = false,
    function: suspend (loadStatus: LoadStatusBean) -> Any?

): CommonPageStatusBean<T> {

    // A fresh bean is made for each call, so branches that return early start from an empty list.
    val mCommonPageStatusBean = CommonPageStatusBean<T>()
    return try {
        // These outer values feed the shared error handling after the when, and only the branches
        // that can reach it assign them.
        var code: Int? = null
        var msg: String? = null
        // The request receives loadStatus so it can read which page to ask for. The runtime type
        // of the result picks the branch.
        when (val baseResponse = function(loadStatus)) {
            is CommonPageBean<*> -> {
                val code = baseResponse.code
                val msg = baseResponse.message

                // This branch takes the list as successful without checking any code.
                pageCalculation(mCommonPageStatusBean, baseResponse,
                        loadStatus.current, loadStatus.pageSize)

                mCommonPageStatusBean.list.addAll(baseResponse.list as List<T>)
                mCommonPageStatusBean.total = baseResponse.total


                return mCommonPageStatusBean
            }
            is BaseResponse_for_basePage<*> -> {
                // Because this branch is tested before BaseResponse<*>, a response matching both
                // types is handled here. A 200 whose data is not CommonPageBean_for_basePage, or
                // any other code, drops to the error handling below.
                code = baseResponse.code
                msg = baseResponse.message
                if (code == 200) {

                    val mCommonPageBean = baseResponse.data
                    when (mCommonPageBean) {
                        is CommonPageBean_for_basePage<*> -> {
                            // The whole page wrapper is kept as data, while its basePage supplies
                            // the list, total and paging flags.
                            mCommonPageStatusBean.data = mCommonPageBean as T

                            val basePage = mCommonPageBean.basePage
                            mCommonPageStatusBean.list.clear()
                            pageCalculation(mCommonPageStatusBean, basePage as CommonBasePage<*>,
                                    loadStatus.current, loadStatus.pageSize)

                            mCommonPageStatusBean.list.addAll(basePage.list as List<T>)
                            mCommonPageStatusBean.total = basePage.total
                            return mCommonPageStatusBean
                        }
                    }



                }
            }

            is BaseResponse<*> -> {
                code = baseResponse.code
                msg = baseResponse.message
                if (code == 200) {

                    val mCommonPageBean = baseResponse.data
                    when (mCommonPageBean) {
                        is CommonPageBean<*> -> {
                            // For paged data inside a plain envelope, data is cleared and only the
                            // list, total and paging flags are filled.
                            mCommonPageStatusBean.data = null
                            mCommonPageStatusBean.list.clear()

                            pageCalculation(mCommonPageStatusBean, baseResponse.data as CommonPageBean<T>,
                                    loadStatus.current, loadStatus.pageSize)

                            mCommonPageStatusBean.list.addAll((baseResponse.data as CommonPageBean<T>).list as List<T>)
                            mCommonPageStatusBean.total = (baseResponse.data as CommonPageBean<T>).total
                        }
                        is List<*>->{
                            // A bare list is treated as one complete page, with pageNum 1 and no
                            // further pages.
                            mCommonPageStatusBean.data = null
                            mCommonPageStatusBean.list.clear()
                            mCommonPageStatusBean.hasMoreData = false
                            mCommonPageStatusBean.pageNum = 1
                            mCommonPageStatusBean.list.addAll(baseResponse.data as List<T>)
                        }
                        else -> {
                            // Any other payload, including null, is passed through as data and the
                            // list stays empty.
                            mCommonPageStatusBean.hasMoreData = false
                            mCommonPageStatusBean.pageNum = 1
                            mCommonPageStatusBean.data = baseResponse.data as T?
                        }
                    }

                    return mCommonPageStatusBean

                }
            }
        }

        //其余情况按服务端错误处理
        val serverException = ExceptionHandler.ServerException(code!!, msg!!)
        // Reached for a non-200 code in either envelope. The raw code is kept no matter which
        // message source is chosen.
        mCommonPageStatusBean.localizewdCode = code
        // When userServerCallbackMsg is true, the server's own text is shown. Otherwise
        // ExceptionHandler supplies the message for that code.
        if (userServerCallbackMsg) {
            mCommonPageStatusBean.localizewdMessage = msg
        } else {
            val handleException =
                ExceptionHandler.handleException(serverException)
            mCommonPageStatusBean.localizewdMessage = handleException.message
        }
        mCommonPageStatusBean.loadError = true
        mCommonPageStatusBean
    } catch (e: Exception) {
        // Exceptions from the request or from the casts above land here. loadError and the message
        // are set, but localizewdCode is not assigned.
        val handleException =
            ExceptionHandler.handleException(e)
        mCommonPageStatusBean.loadError = true
        mCommonPageStatusBean.localizewdMessage = handleException.message
        mCommonPageStatusBean
    }

}


/**
 *  旧分页结构接口的请求方式：code 为 null 时视为成功，否则按服务端错误处理
 */
fun <T> BaseViewModel.pageExecute(
    block: suspend () -> CommonPageBean<T>


): Flow<AftResult<CommonPageBean<T>>> {
    return flow {
        try {
            val baseResponse = block()
            val code = baseResponse.code
            // In this paging structure a null code means success, and the whole page bean is
            // emitted, not just its data.
            if (code == null) {

                emit(AftResult.Success(baseResponse))

            } else {
                val handleException =
                    ExceptionHandler.handleException(
                        ExceptionHandler.ServerException(
                            baseResponse.code ?: 500,
                            baseResponse.message ?: "网络开小差"
                        )
                    )
                emit(AftResult.Failure(handleException))
            }


        } catch (e: Exception) {
            val handleException =
                ExceptionHandler.handleException(e)
            emit(AftResult.Failure(handleException))
        }


    }.flowOn(Dispatchers.IO)
}

/**
 * Emits the block's return value as Success. Any exception is emitted as it is, without passing
 * through ExceptionHandler.
 */
fun <T> BaseViewModel.roomExecute(
    block: suspend () -> T


): Flow<AftResult<T>> {
    return flow {
        try {
            val insert = block()
            emit(AftResult.Success(insert))

        } catch (e: Exception) {

            emit(AftResult.Failure(e))

        }


    }.flowOn(Dispatchers.IO)
}
fun <T> BaseViewModel.zipExecute(
    blockList: List<suspend () -> T>


): Flow<AftResult<T>> {
    return flow {
        try {


            // Blocks run one after another in list order. Their return values are not emitted, and
            // the first exception skips the remaining blocks and emits one Failure.
            for (i in blockList) {
                i()

            }




        } catch (e: Exception) {

            val handleException =
                ExceptionHandler.handleException(e)
            emit(AftResult.Failure(handleException))
        }


    }.flowOn(Dispatchers.IO)
}


/**
 * Emits a Progress event after each chunk, then either Success with a Uri or a single Failure,
 * each tagged with the builder's download tag.
 */
fun BaseViewModel.download(block: suspend () -> Response<ResponseBody>, builder: IDownloadBuilder): Flow<AftDownloadResult> {
    return flow {
        val downloadTag = builder.getDownloadTag()
        try {
            val targetFile: File? = builder.getDownloadFile()
            // The parent directory has to exist before downloadBuildToOutputStream can open a
            // FileOutputStream on the target file.
            if (targetFile != null) { //创建目标文件所在目录
                if (!targetFile.exists()) {
                    targetFile.parentFile.mkdirs()
                }
            }
            val downloadResponse: Response<ResponseBody> = block()
            // A null body ends the flow with one Failure before any output stream is opened.
            val body: ResponseBody = downloadResponse.body()
                    ?: run {
                        emit(AftDownloadResult.Failure(RuntimeException("下载出错"), downloadTag))
                        return@flow
                    }
            // contentLength is -1 when the size is unknown, and progress then stays at 0.
            val total = body.contentLength()
            val contentType = "${body.contentType()}"
            val ios: InputStream = body.byteStream()
            // Opening the output can throw, for example FileNotFoundException. The input stream is
            // closed before the failure is reported, so the response body is released.
            val info = try {
                downloadBuildToOutputStream(builder, contentType)
            } catch (e: Exception) {
                ios.close()
                emit(AftDownloadResult.Failure(e, downloadTag))
                return@flow
            }
            // The content resolver can return no stream for the Uri, and that case is also
            // reported as a failure.
            val ops = info.ops ?: run {
                ios.close()
                emit(AftDownloadResult.Failure(RuntimeException("下载出错"), downloadTag))//未获取到目标输出流
                return@flow
            }
            val portionSize = 1024 * 8 // 8KB
            var readSize = 0
            val bytes = ByteArray(portionSize)
            // The buffer size matches the chunk array, so each read returns at most 8 KB.
            val bufferedInputStream = BufferedInputStream(ios, portionSize)
            try {
            while (true) {
                val read = bufferedInputStream.read(bytes, 0, bytes.size)
                if (read == -1) {
                    break
                } //将流写入到文件
                ops.write(bytes, 0, read)
                readSize += read
                // This is the percentage of bytes written, rounded down. For example, 3000 of
                // 12000 bytes gives 25.
                val current = if (total > 0) (readSize * 1.0f / total * 100).toInt() else 0
                emit(AftDownloadResult.Progress(readSize.toLong(), total, current, downloadTag))

            }
            } finally {
                // The streams are closed even when a write or an emit throws, and that exception
                // then reaches the outer catch.
                bufferedInputStream.close()
                ops.close()
                ios.close()
            }
            // A Uri target is reported directly. Otherwise the written file is turned into a file
            // Uri.
            var uri = info.uri
            if (uri == null) {
                uri = Uri.fromFile(info.file)
            }
            emit(AftDownloadResult.Success(uri, downloadTag)) //下载完成触发
        } catch (e: Exception) { //下载失败触发
            emit(AftDownloadResult.Failure(e, downloadTag))
        }
    }.flowOn(Dispatchers.IO)
}
/**
 * Chooses where the downloaded bytes go, in this order of priority: the builder's file, then the
 * builder's Uri for this content type, then a file in the app's filesDir. The builder's getUri is
 * called even when a file is set.
 */
@Throws(FileNotFoundException::class)
internal   fun downloadBuildToOutputStream(builder: IDownloadBuilder, contentType: String): DownloadInfo {
    val context = builder.getContext()
    var uri: Uri? = builder.getUri(contentType)
    val downloadFile: File? = builder.getDownloadFile()
    if (downloadFile != null) {
        //优先返回自定义的目标文件
        return DownloadInfo(ops = FileOutputStream(downloadFile), file = downloadFile)
    }
    if (uri != null) {
        //其次返回自定义Uri
        return DownloadInfo(ops = context.contentResolver.openOutputStream(uri), uri = uri)
    }
    var filename: String? = builder.getFileName()
    var file: File
    // When no name is given, the name is the current time in milliseconds plus an extension looked
    // up from the MIME type. For example, image/png gives <millis>.png.
    if (filename.isNullOrEmpty()) {
        filename = "${System.currentTimeMillis()}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)}"
        file = File(context.filesDir.toString(), filename!!)
    } else {
        file = File(context.filesDir.toString(), filename)
    }
    return DownloadInfo(ops = FileOutputStream(file), file = file)
}
