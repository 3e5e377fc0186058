/*
 * Maps any throwable from a network call to a ResponseThrowable that keeps the original as its
 * cause and carries a numeric code plus a user-facing message. Retrofit HttpExceptions and
 * ServerExceptions are sorted by status code. Parse, connect, SSL and timeout exceptions get fixed
 * codes from ERROR. Anything else becomes UNKNOWN. A 401 from either source also posts true to
 * logoutAndGotoLogin, so observers can react.
 */
package com.galrarel.network.errorhandler

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandler {
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504

    private const val BAD_CREDENTIALS = 426 // 密码错误
    private const val DISABLED = 427 // 用户名被禁用
    private const val USERNAME_NOT_EXIST = 428 // 用户名不存在

    /**
     * postValue is used so handleException may run on any thread. LiveData delivers the value to
     * observers on the main thread, and several quick posts can be merged into one delivery.
     */
    val logoutAndGotoLogin = MutableLiveData<Boolean>()


    fun handleException(e: Throwable): ResponseThrowable {
        val ex: ResponseThrowable
        // For an HTTP error the code is always HTTP_ERROR (1003), whatever the status. For
        // example, a 404 gives code 1003 with the generic network-error text.
        if (e is HttpException) {
            ex = ResponseThrowable(e, ERROR.HTTP_ERROR)
            //错误状态 HTTP STATUS_CODE
            when (e.code()) {
                UNAUTHORIZED -> {
                    ex.message = "授权失效"

                    logoutAndGotoLogin.postValue(true)
                }
                // For 426, 427 and 428 the HttpException's own message is kept, or an empty string
                // if it has none.
                BAD_CREDENTIALS, DISABLED, USERNAME_NOT_EXIST -> {
                    ex.message = e.message ?: ""
                }
                FORBIDDEN, NOT_FOUND, REQUEST_TIMEOUT, INTERNAL_SERVER_ERROR, BAD_GATEWAY, SERVICE_UNAVAILABLE, GATEWAY_TIMEOUT ->
                    ex.message = "网络错误"
                else ->
                    //未知错误  网络开小差
                    ex.message = "网络开小差"
            }
            return ex
        } else if (e is ServerException) {
            //服务器返回的异常
            ex = ResponseThrowable(e, e.code)
            when (e.code) {
                UNAUTHORIZED ->{
                    ex.message ="授权失效"
                    logoutAndGotoLogin.postValue(true)
                }
                // A server-side 500 keeps the server's message, while an HttpException 500 gets
                // the generic network-error text.
                INTERNAL_SERVER_ERROR->
                    ex.message = e.message
                BAD_CREDENTIALS, DISABLED, USERNAME_NOT_EXIST ->
                    ex.message = e.message

                FORBIDDEN,NOT_FOUND,REQUEST_TIMEOUT,BAD_GATEWAY,SERVICE_UNAVAILABLE,GATEWAY_TIMEOUT ->
                    ex.message = "网络错误"

                else ->
                    //未知错误  网络开小差
                    ex.message = "网络开小差"
            }
            return ex
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
        ) {
            // Gson, org.json and java.text parse failures all map to PARSE_ERROR (1001) with the
            // same message.
            ex = ResponseThrowable(e, ERROR.PARSE_ERROR)
            ex.message = "解析错误"
            return ex
        } else if (e is ConnectException) {
            ex = ResponseThrowable(e, ERROR.NETWORK_ERROR)
            ex.message = "连接失败"
            return ex
        } else if (e is SSLHandshakeException) {
            ex = ResponseThrowable(e, ERROR.SSL_ERROR)
            ex.message = "证书验证失败"
            return ex
        } else if (e is ConnectTimeoutException) {
            ex = ResponseThrowable(e, ERROR.TIMEOUT_ERROR)
            ex.message = "连接超时"
            return ex
        } else if (e is SocketTimeoutException) {
            ex = ResponseThrowable(e, ERROR.TIMEOUT_ERROR)
            ex.message = "连接超时"
            return ex
        } else {
            ex = ResponseThrowable(e, ERROR.UNKNOWN)
            ex.message = "网络开小差"
            return ex
        }
    }

    //错误码
    object ERROR {
        /**
         * 未知错误
         */
        const val UNKNOWN = 1000
        /**
         * 解析错误
         */
        const val PARSE_ERROR = 1001
        /**
         * 网络错误
         */
        const val NETWORK_ERROR = 1002
        /**
         * 协议错误
         */
        const val HTTP_ERROR = 1003


        /**
         * 证书出错
         */
        const val SSL_ERROR = 1005
        /**
         * 连接超时
         */
        const val TIMEOUT_ERROR = 1006
    }

    //请求异常
    class ServerException(
        val code: Int,
        override val message: String
    ) : RuntimeException()


    //响应异常
    class ResponseThrowable(
        throwable: Throwable,
        val code: Int
    ) : Exception(throwable) {
        /**
         * This starts empty and is mutable so each branch of handleException can set it after
         * construction. It overrides the message of the wrapped cause.
         */
        override var message: String = ""
    }
    
}
