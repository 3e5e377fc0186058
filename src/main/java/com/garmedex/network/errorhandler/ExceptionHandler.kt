/*
 * Turns any failure from a network call into a ResponseThrowable carrying a numeric code and a
 * user-facing message, chosen by the exception's type and, for HTTP and server errors, by the
 * status or server code. handleException is the single entry point; for a 401, or for a 403 when
 * no token is stored, it also calls toLogin, which dispatches a "toLogin" command to another
 * process. hasJumpedLogin is an AtomicBoolean shared by every caller, so that dispatch happens
 * once until resetJumpedLogin clears the flag.
 */
package com.garmedex.network.errorhandler

import androidx.lifecycle.MutableLiveData
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.base.auto_service.BaseAutoServiceLoader
import com.garmedex.network.auto_service.INetworkService
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandler {

    /****************
     * 请求失败统一处理
     ***********/
    const val FORBIDDEN = 403
    const val UNAUTHORIZED = 401
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504

    //用户名不存在
    private const val USERNAME_NOT_EXIST = 428

    //账户已停用
    private const val DISABLED = 427

    //错误的证书
    private const val BAD_CREDENTIALS = 426
    /**
     * Business codes such as this one are matched against HttpException statuses and
     * ServerException codes alike, and in both branches the message becomes the code's own digits,
     * so callers can tell these cases apart by message.
     */
    const val SOURCE_ALREADY_DELETE = 50001

    //无权限
    const val SOURCE_NOT_PERMISSION = 50009

    const val EXAMS_VIDEO_SELECT_ERROR = 210

    const val TO_REGISTER = 50101311

    /**
     * token 失效，跳登录页
     */
    val logoutAndGotoLogin: MutableLiveData<Boolean> = MutableLiveData()

    //标记是否已经跳转过登录
    private var hasJumpedLogin = AtomicBoolean(false)

    /**
     * Keeps the original throwable as its cause; message is a mutable property that starts empty,
     * and every branch of handleException assigns it before returning.
     */
    class ResponseThrowable(throwable: Throwable, val code: Int) : Exception(throwable) {
        override var message: String = ""
    }

    /**
     * handleException passes this code straight through as the ResponseThrowable code.
     */
    class ServerException (val code: Int, override val message: String): RuntimeException()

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
         * 网络问题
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

    /**
     * Checks the concrete exception type in order, and each branch builds and returns its own
     * ResponseThrowable. For example, an HttpException with status 502 becomes code 1003 with the
     * network-glitch message, while a ServerException with code 502 keeps 502 as its code.
     */
    fun handleException(e: Throwable): ResponseThrowable {
        val ex: ResponseThrowable
        when (e) {
            is HttpException -> {
                // Every HTTP failure gets HTTP_ERROR as its code whatever the status; the status
                // only picks the message.
                ex = ResponseThrowable(e, ERROR.HTTP_ERROR)
                when (e.code()) {
                    SOURCE_ALREADY_DELETE -> { //资源已经删除。
                        ex.message = "50001"
                    }
                    TO_REGISTER ->{
                        ex.message = "50101311"
                    }
                    EXAMS_VIDEO_SELECT_ERROR -> {
                        ex.message = "210"
                    }
                    UNAUTHORIZED -> {//token 失效
                        ex.message = "授权失效，请重新登录"
                        toLogin(UNAUTHORIZED)
                    }
                    FORBIDDEN -> {
                        // A 403 counts as an expired login only when there is no INetworkService
                        // implementation or its token is null or empty; otherwise the exception's
                        // own message is kept.
                        val token = BaseAutoServiceLoader.justOneImp(INetworkService::class.java)?.getToken()
                        //判断token
                        if (token.isNullOrEmpty()){
                            //说明token为空，401授权失效
                            ex.message = "授权失效，请重新登录"
                            // The login command is sent the 401 status, not 403.
                            toLogin(UNAUTHORIZED)
                        }else{
                            ex.message = e.message ?: ""
                        }
                    }
                    REQUEST_TIMEOUT -> ex.message = "网络开小差"
                    // These account errors forward the HttpException's message, or an empty string
                    // if it has none.
                    BAD_CREDENTIALS, DISABLED, USERNAME_NOT_EXIST ->
                        ex.message = e.message ?: ""
                    NOT_FOUND,
                    INTERNAL_SERVER_ERROR,
                    BAD_GATEWAY,
                    SERVICE_UNAVAILABLE,
                    GATEWAY_TIMEOUT,
                    -> ex.message = "网络开小差"
                    else -> ex.message = "网络错误"  //均视为网络错误
                }
                return ex
            }
            is ServerException -> {
                // Unlike the HTTP branch, the server's own code becomes the result code, so
                // callers can compare it with the constants above.
                ex = ResponseThrowable(e, e.code)
                when (e.code) {
                    SOURCE_ALREADY_DELETE -> { //资源已经删除。
                        ex.message = "50001"
                    }
                    TO_REGISTER ->{
                        ex.message = "50101311"
                    }
                    EXAMS_VIDEO_SELECT_ERROR -> {
                        ex.message = "210"
                    }
                    UNAUTHORIZED -> {//token 失效
                        ex.message = "授权失效，请重新登录"
                        toLogin(UNAUTHORIZED)
                    }
                    FORBIDDEN -> {
                        val token = BaseAutoServiceLoader.justOneImp(INetworkService::class.java)?.getToken()
                        //判断token
                        if (token.isNullOrEmpty()){
                            //说明token为空，401授权失效
                            ex.message = "授权失效，请重新登录"
                            toLogin(UNAUTHORIZED)
                        }else{
                            ex.message = e.message ?: ""
                        }
                    }
                    REQUEST_TIMEOUT,
                    -> ex.message = "网络开小差"
                    BAD_CREDENTIALS, DISABLED, USERNAME_NOT_EXIST ->
                        ex.message = e.message
                    INTERNAL_SERVER_ERROR -> ex.message = e.message ?: "网络开小差"
                    NOT_FOUND,
                    BAD_GATEWAY,
                    SERVICE_UNAVAILABLE,
                    GATEWAY_TIMEOUT,
                    -> ex.message = "网络开小差"
                    else -> ex.message = e.message ?: "网络错误"
                }
                return ex
            }
            is JsonParseException, is JSONException, is ParseException -> {
                // Gson, org.json and java.text parse failures all map to PARSE_ERROR.
                ex = ResponseThrowable(e, ERROR.PARSE_ERROR)
                ex.message = "解析错误"
                return ex
            }
            is ConnectException -> {
                ex = ResponseThrowable(e, ERROR.NETWORK_ERROR)
                ex.message = "连接失败"
                return ex
            }
            is javax.net.ssl.SSLHandshakeException -> {
                ex = ResponseThrowable(e, ERROR.SSL_ERROR)
                ex.message = "证书验证失败"
                return ex
            }
            is ConnectTimeoutException -> {
                // The Apache connect timeout and the JDK socket timeout both map to TIMEOUT_ERROR
                // with the same message.
                ex = ResponseThrowable(e, ERROR.TIMEOUT_ERROR)
                ex.message = "连接超时"
                return ex
            }
            is java.net.SocketTimeoutException -> {
                ex = ResponseThrowable(e, ERROR.TIMEOUT_ERROR)
                ex.message = "连接超时"
                return ex
            }
            else -> {
                // Any other throwable, including IO failures not matched above, becomes UNKNOWN
                // with the generic network-error message.
                ex = ResponseThrowable(e, ERROR.UNKNOWN)
                ex.message = "网络错误"  //均视为网络错误
                return ex
            }
        }
    }

    fun toLogin(statusCode: Int) {
        // Sends the status as a string with the command name "toLogin". It is dispatched only
        // once until resetJumpedLogin is called, even when concurrent failures call it.
        if (!hasJumpedLogin.compareAndSet(false, true)) return
        WebViewProcessCommandDispatcher.getInstance().executeCommand("toLogin", statusCode.toString(), null)
    }

    /**
     * Clears the once-only flag so the next 401 or token-less 403 can dispatch toLogin again;
     * without this call every later toLogin returns early.
     */
    fun resetJumpedLogin() {
        hasJumpedLogin.set(false)
    }

    fun hasJumpedLogin(): Boolean {
        return hasJumpedLogin.get()
    }
}
