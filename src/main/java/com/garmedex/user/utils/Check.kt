/*
 * Holds input checks and small helpers: phone number validation with libphonenumber, password
 * rules that return a message string where "200" means accepted, a 60-second countdown pushed to a
 * shared callback, and a connectivity check. The countdown's subscription and callback live on
 * this singleton object, so one countdown runs at a time for the whole app. A caller sets
 * callback, calls timerStart, and must call onDestroy when its screen goes away.
 */
package com.garmedex.user.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object Check {

    /**
     * 检验手机号码
     * @param phoneNumber String?
     * @param countryCode String?
     * @return Boolean
     */
    fun isPhoneNumberValid(phoneNumber: String?, countryCode: String?): Boolean {

        if (phoneNumber.isNullOrBlank())
            return false

        // For example, countryCode "+86" and phone "13800138000" give "+8613800138000". A leading
        // "+" makes the parser read the number as international, and the region argument is passed
        // with "+" removed.
        val swissNumberStr = countryCode + phoneNumber
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val swissNumberProto =
                phoneUtil.parse(swissNumberStr, countryCode?.replace("+",""))
            phoneUtil.isValidNumber(swissNumberProto)

        } catch (e: NumberParseException) {
            // Input that cannot be parsed counts as invalid instead of throwing to the caller.
            false
        }
    }

    /**
     * 密码检验
     * @param password String?
     * @param passwordAgain String?
     * @return String
     */
    fun samePassword(password: String?, passwordAgain: String?): String {

        if (!password.isNullOrBlank() && !passwordAgain.isNullOrBlank()) {
            // When both fields are filled, a mismatch is reported before the format rule is
            // checked.
            return if (password != passwordAgain) {
                "两次输入密码不一致"
            } else {
                checkPassword(password)
            }
        } else if (!password.isNullOrBlank()) {
            checkPassword(password)
        } else if (!passwordAgain.isNullOrBlank()) {
            checkPassword(passwordAgain)
        }

        return "请输入密码"
    }

    private fun checkPassword(password: String): String {
        // The two lookaheads reject strings made only of digits or only of letters, and the body
        // allows 8 to 16 ASCII letters or digits. "abc12345" passes, while "12345678", "abcdefgh"
        // and the 7-character "abc1234" fail.
        val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$"

        return if (Pattern.matches(regex, password)) {
            "200"
        } else {
            "密码不符合规则，需8-16位英文和数字"
        }
    }

    var dispose: Disposable? = null
    var callback: ((Int)->Unit)? = null // 秒值

    fun timerStart() {
        // Any running countdown is cancelled first, so restarting does not send two interleaved
        // sequences to the callback.
        if (dispose != null) {
            dispose!!.dispose()
            dispose = null
        }
        // intervalRange(0, 61, 0, 1000) emits 0 through 60: the first value at once, then one per
        // second. That is 61 ticks over 60 seconds.
        dispose = Observable.intervalRange(0, 61, 0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Maps the tick to the seconds left, so the callback sees 60, 59, … 0.
                val second = 60 - it.toInt()
                // The callback is read on each tick, so replacing or clearing it takes effect from
                // the next second.
                callback?.let { it1 -> it1(second) }
            }, {
                Log.e("", "e==${it.message}")
            })

    }

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    fun iConnected(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 on, the active network counts as connected only if it has a Wi-Fi, cellular
        // or Ethernet transport. Other transports return false, as does having no active network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetworkCapabilities =
                connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
            return when {
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            val networkInfo = connectivity.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }

    /**
     * 当viewModel和view销毁的时候取消回调和订阅
     */
    fun onDestroy() {
        // This stops the countdown and drops the callback, so the singleton no longer holds the
        // caller's lambda.
        if (dispose != null) dispose!!.dispose()
        callback = null
    }
}
