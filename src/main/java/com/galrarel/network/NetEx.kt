/*
 * Turns suspend calls (server requests, local database reads, uploads and downloads) into Flows
 * that run on Dispatchers.IO and emit AftResult or AftDownloadResult values instead of throwing.
 * Server-call wrappers pass exceptions through ExceptionHandler.handleException, while the room
 * and upload wrappers emit the raw exception. download asks downloadBuildToOutputStream for a
 * target stream, copies the body into it with per-chunk progress, and finishes with a Uri.
 * convertAuthVideoUrl appends an expiring auth_key to URLs under a configured domain, caching the
 * domain and key in Constants after reading them from MMKV.
 */
package com.galrarel.network

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import cn.hutool.core.date.DateUtil
import cn.hutool.crypto.digest.DigestUtil
import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.DownloadInfo
import com.galrarel.network.constants.Constants
import com.galrarel.network.errorhandler.ExceptionHandler
import com.tencent.mmkv.MMKV
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 统一处理请求与响应的拓展类
 */

fun <T> execute(block: suspend () -> BaseResponse<T>): Flow<AftResult<T?>> = flow {
    // The flow is cold, so block runs only when collected, and every new collection repeats the
    // request.
    try {
        val response = block()
        val code = response.code

        // Any code other than 200 fails here, including a null code, which becomes a
        // ServerException with 500; pageExecute treats null differently.
        if (code != 200) {
            val serverException = ExceptionHandler.ServerException(response.code ?: 500, response.message ?: "网络开小差")
            val responseThrowable = ExceptionHandler.handleException(serverException)
            emit(AftResult.Failure(responseThrowable))
        } else {
            // Only data is passed on, and it may be null, hence the T? result type.
            emit(AftResult.Success(response.data))
        }
    } catch (e: Exception) {
        val responseThrowable = ExceptionHandler.handleException(e)
        emit(AftResult.Failure(responseThrowable))
    }
}.flowOn(Dispatchers.IO)// 指定线程调度器为IO

/**
 * 直接处理完整返回值的 [BaseResponse]  拓展类
 */
fun <T> pageExecute(block: suspend () -> BaseResponse<T>): Flow<AftResult<BaseResponse<T>>> =
    flow {
        try {
            val response = block()
            val code = response.code
            Log.i("TAG", "pageExecute: code:$code")
            // A null code counts as success; only a non-null code other than 200 fails. For
            // example, 404 gives Failure, while null gives Success(response).
            if (code != null && code != 200) {
                val serverException = ExceptionHandler.ServerException(
                    response.code ?: 500,
                    response.message ?: "网络开小差"
                )
                val responseThrowable = ExceptionHandler.handleException(serverException)
                emit(AftResult.Failure(responseThrowable))
            } else {
                // The whole response is emitted so callers can read fields beyond data.
                emit(AftResult.Success(response))
            }
        } catch (e: Exception) {
            val responseThrowable = ExceptionHandler.handleException(e)
            emit(AftResult.Failure(responseThrowable))
        }
    }.flowOn(Dispatchers.IO)

/**
 * 依次执行列表中的请求, 出错时发送失败结果
 */
fun <T> zipExecute(blockList: List<suspend () -> T>): Flow<AftResult<T?>> =
    flow {
        try {
            // Blocks run in list order and their results are discarded; the first exception skips
            // the remaining blocks and emits a single Failure.
            blockList.forEach { block ->
                block()

            }
        } catch (e: Exception) {
            val responseThrowable = ExceptionHandler.handleException(e)
            emit(AftResult.Failure(responseThrowable))
        }
    }.flowOn(Dispatchers.IO)

/**
 * 直接处理room请求拓展类
 */
fun <T> roomExecute(block: suspend () -> T?): Flow<AftResult<T?>> =
    flow {
        try {
            // No code check is made; the result is wrapped as is, and null is allowed.
            val result = block.invoke()
            emit(AftResult.Success(result))
        } catch (e: Exception) {
            // Unlike execute, the exception is not passed through ExceptionHandler.
            emit(AftResult.Failure(e))
        }

    }.flowOn(Dispatchers.IO)

/**
 * 上传
 */
fun upload(block: suspend () -> Response<ResponseBody>): Flow<AftResult<ResponseBody?>> =
    flow {
        try {
            val result: Response<ResponseBody> = block.invoke()
            // Retrofit's body() is null for a non-2xx status, so such a response arrives as
            // Success(null).
            emit(AftResult.Success(result.body()))
        } catch (e: Exception) {
            emit(AftResult.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

/**
 * 下载
 * @param builder [IDownloadBuilder]  需要传递 Context
 */
fun download(
    block: suspend () -> Response<ResponseBody>, builder: IDownloadBuilder
): Flow<AftDownloadResult> =
    flow {
        // The tag is read before the try, so every failure emitted below carries it.
        val downloadTag = builder.getDownloadTag()
        try {

            val downloadFile = builder.getDownloadFile()
            // Missing parent directories are created before the request so the FileOutputStream
            // opened later can create the file.
            if (downloadFile != null) {
                val isExist = downloadFile.exists()
                if (!isExist) {
                    downloadFile.parentFile.mkdirs()
                }
            }
            val result: Response<ResponseBody> = block.invoke()
            val body = result.body()

            if (body != null) {
                // contentLength is -1 when the size is unknown; the progress calculation handles
                // that case.
                val totalSize = body.contentLength()
                // A null content type is interpolated as the text "null" and passed on to getUri
                // and to the extension lookup.
                val mineType = "${body.contentType()}"
                val ios = body.byteStream()

                var info: DownloadInfo
                // If the stream cannot be opened, the body is closed to release the connection,
                // and the flow ends with a Failure instead of reaching the outer catch.
                try {
                    info = downloadBuildToOutputStream(builder, mineType)
                } catch (e: Exception) {
                    body.close()
                    emit(AftDownloadResult.Failure(e, downloadTag))
                    return@flow
                }
                val ops = info.ops
                if (ops == null) {
                    body.close()
                    emit(AftDownloadResult.Failure(RuntimeException("下载出错"), downloadTag))
                    return@flow
                }


                var currentLength = 0L
                val bufferSize = 8192
                val buffer = ByteArray(bufferSize)
                val bufferedInputStream = BufferedInputStream(ios, bufferSize)
                var readLength: Int
                try {
                    // read returns -1 at end of stream; also stores the byte count in readLength.
                    while (bufferedInputStream.read(buffer, 0, bufferSize).also { readLength = it } != -1) {
                        ops.write(buffer, 0, readLength)
                        currentLength += readLength
                        // For example, 4096 of 16384 bytes gives 25; an unknown (-1) or zero total
                        // always reports 0.
                        val progress = if (totalSize > 0) (currentLength * 1.0f / totalSize * 100).toInt() else 0
                        // One Progress is emitted per chunk of up to 8192 bytes.
                        emit(
                            AftDownloadResult.Progress(
                                currentLength, totalSize, progress, downloadTag
                            )
                        )
                    }
                } finally {
                    // The streams close even if a write or emit throws; that exception then
                    // reaches the outer catch.
                    bufferedInputStream.close()
                    ops.close()
                    ios.close()
                }

                // A content Uri is reported when the stream came from one; otherwise a file Uri is
                // built from info.file, which both file branches of downloadBuildToOutputStream
                // set.
                if (info.uri != null) emit(AftDownloadResult.Success(info.uri!!, downloadTag))
                else {
                    val uri = Uri.fromFile(info.file)
                    emit(AftDownloadResult.Success(uri, downloadTag))
                }

            } else {
                emit(AftDownloadResult.Failure(RuntimeException("下载出错"), downloadTag))
            }
        } catch (e: Exception) {
            emit(AftDownloadResult.Failure(e, downloadTag))
        }
    }.flowOn(Dispatchers.IO)

/**
 * 根据 [IDownloadBuilder] 创建下载的输出流:
 * 优先使用指定文件, 其次使用 Uri, 否则写入应用 files 目录
 */
@Throws(FileNotFoundException::class) fun downloadBuildToOutputStream(
    builder: IDownloadBuilder, contentType: String
): DownloadInfo {
    val context = builder.context
    val uri = builder.getUri(contentType)
    val downloadFile = builder.getDownloadFile()
    // Priority is an explicit file first, then a Uri for the content type, then a file in the app
    // files directory.
    if (downloadFile != null) {
        return DownloadInfo(ops = FileOutputStream(downloadFile), file = downloadFile)
    }
    if (uri != null) {
        return DownloadInfo(ops = context.contentResolver.openOutputStream(uri), uri = uri)
    }
    var fileName = builder.getFileName()
    // The fallback name is the current millis plus an extension from the MIME type with any
    // parameters after ';' dropped; for example, "image/png; charset=x" gives "<millis>.png", and
    // an unknown type gives no extension.
    if (fileName.isNullOrEmpty()) {
        fileName = "${System.currentTimeMillis()}${
            MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType.substringBefore(';').trim())
                ?.let { ".$it" } ?: ""
        }"
    }
    val externalDir = "${context.filesDir}"
    val file = File(externalDir, fileName)
    return DownloadInfo(
        ops = FileOutputStream(file), file = file
    )
}


/**
 * vod 鉴权
 * 是否需要鉴权 从保存到服务本地的配置文件里面获取 [Constants.vodDomain]
 */
fun String?.convertAuthVideoUrl(): String {

    // Null or empty input yields "", and non-http strings are returned unchanged.
    if (this.isNullOrEmpty()) return ""
    if (!this.startsWith("http")) return this
    // The domain is loaded lazily from MMKV; an empty stored value makes every call read it again.
    if (TextUtils.isEmpty(Constants.vodDomain)) {
        val kv = MMKV.defaultMMKV()!!
        Constants.vodDomain = kv.getString("vodDomain", "")
    }
    val authDomain = Constants.vodDomain ?: return this

    if (authDomain.isEmpty()) return this
    val domainS = this.split("://")[1]
    val originDomainS = authDomain.split("://")[1]
    if (!domainS.contains(originDomainS)) return this
    val fileName = domainS.replace(originDomainS, "").substringBefore('?')

    // The expiry is one hour from now, in Unix seconds.
    val dateTime = DateUtil.offsetHour(Date(), 1)
    val second = dateTime.time / 1000
    if (TextUtils.isEmpty(Constants.vodAuthKey)) {
        val kv = MMKV.defaultMMKV()!!
        Constants.vodAuthKey = kv.getString("vodAuthKey", "")
    }
    // The string fileName-expiry-0-0-key is hashed to lowercase MD5 hex.
    val md5Str = "${fileName}-${second}-0-0-${Constants.vodAuthKey}"
    val md5hash: String = DigestUtil.md5Hex(md5Str)
    // "&" is used when a query already exists, for example
    // "...b.mp4?x=1&auth_key=<expiry>-0-0-<md5>".
    return "${this}${if (this.contains('?')) "&" else "?"}auth_key=${second}-0-0-${md5hash}"
}
