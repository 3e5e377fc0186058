/*
 * Builds and caches Retrofit service clients that all share one lazily created OkHttpClient, and
 * supplies RxJava transformers for the calls made through them. The companion's getRetrofit goes
 * through the singleton, which finds or builds a Retrofit for the current base URL and service
 * class, then creates the service proxy from it. The applySchedulers transformers subscribe on the
 * IO scheduler, deliver on the Android main thread, turn an unsuccessful BaseResponse into a
 * ServerException, and pass errors to HttpErrorHandler. A changed base URL takes effect only after
 * getBaseUrl has been called.
 */
package com.galrarel.network

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.constants.BaseUrlProvider
import com.galrarel.network.errorhandler.ExceptionHandler
import com.galrarel.network.errorhandler.HttpErrorHandler
import com.galrarel.network.interceptor.CommonRequestInterceptor
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkApi private constructor() {
    private val TAG = "NetworkApi"
    private var okHttpClient: OkHttpClient? = null
    private var requestCallback: CommonRequestInterceptor.RequestCallback? = null
    /**
     * Read once at construction; only getBaseUrl updates it, and getRetrofit uses whatever value
     * is current at each call.
     */
    private var mBaseUrl: String = BaseUrlProvider.getBaseUrl()
    /**
     * Keyed by base URL concatenated with the service's fully qualified class name, so switching
     * the base URL builds new Retrofit instances while the old ones stay cached.
     */
    private val retrofitHashMap = HashMap<String, Retrofit>()

    /**
     * Re-reads the base URL from BaseUrlProvider and returns nothing.
     */
    fun getBaseUrl() {
        mBaseUrl = BaseUrlProvider.getBaseUrl()
    }

    fun setRequestCallback(callback: CommonRequestInterceptor.RequestCallback) {
        this.requestCallback = callback
    }

    private fun <T> getRetrofit(service: Class<T>): Retrofit {
        return if (retrofitHashMap[mBaseUrl + service.name] != null) {
            Log.i(TAG, "getRetrofit: mBaseUrl:$mBaseUrl")
            Log.i(TAG, "getRetrofit: service.name:" + service.name)
            retrofitHashMap[mBaseUrl + service.name]!!
        } else {
            val builder = Retrofit.Builder()
            builder.baseUrl(mBaseUrl)
            // Every Retrofit built here shares the single client returned by the oKHttpClient
            // getter.
            builder.client(oKHttpClient)
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.build()
            retrofitHashMap[mBaseUrl + service.name] = retrofit
            retrofit
        }
    }

    /**
     * Builds the client on first access and returns the same one afterwards; body logging is added
     * only in debug mode, and write, read and whole-call timeouts are each 60 seconds.
     */
    private val oKHttpClient: OkHttpClient
        private get() {
            Log.i(TAG, "getOkHttpClient: ")
            if (okHttpClient == null) {
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(CommonRequestInterceptor())
                if (BaseUrlProvider.isDebugMode) {
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    builder.addInterceptor(loggingInterceptor)
                }
                builder.writeTimeout(60, TimeUnit.SECONDS)
                builder.callTimeout(60, TimeUnit.SECONDS)
                builder.readTimeout(60, TimeUnit.SECONDS)
                okHttpClient = builder.build()
            }
            return okHttpClient!!
        }

    fun <T> applySchedulers(observer: Observer<T>? = null): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            val upstreamFlowable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getAppErrorHandler<T>())
                .onErrorResumeNext(HttpErrorHandler())
            // When an observer is passed, the composed stream is subscribed to it here, and that
            // same stream is still returned to the caller.
            if (observer != null) {
                upstreamFlowable.subscribe(observer)
            }
            upstreamFlowable
        }
    }

    fun <T> applySchedulers(
        owner: LifecycleOwner,
        observer: Observer<T>? = null,
        event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): ObservableTransformer<T, T> {
        // The lifecycle binding sits after the code check and before the error handler, so the
        // stream ends at the given event, ON_DESTROY by default.
        return ObservableTransformer { upstream ->
            val upstreamFlowable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getAppErrorHandler<T>())
                .bindUntilEvent(owner, event)
                .onErrorResumeNext(HttpErrorHandler())
            if (observer != null) {
                upstreamFlowable.subscribe(observer)
            }
            upstreamFlowable
        }
    }

    /**
     * 对每个请求返回的数据进行拦截，判断  是否成功
     */
    private fun <T> getAppErrorHandler(): Function<T, T> {
        return object : Function<T, T> {
            override fun apply(response: T & Any): T {
                // Values that are not a BaseResponse pass through unchanged; a null code or any
                // code other than 200 throws, using -1 and an empty message when those fields are
                // null.
                if (response is BaseResponse<*>) {
                    if (response.code == null || response.code != 200)
                        throw ExceptionHandler.ServerException(response.code ?: -1, response.message ?: "")
                }
                return response
            }
        }
    }

    /**
     * Only switches threads, with no response-code check or error mapping.
     */
    fun <T> transformerThread(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        /**
         * Created on first access; SYNCHRONIZED makes concurrent first calls share one instance.
         */
        private val sInstance: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }

        fun <T> getRetrofit(service: Class<T>): T {
            return getInstance().getRetrofit(service).create(
                service
            )
        }

        fun getInstance(): NetworkApi {
            return sInstance
        }
    }
}
