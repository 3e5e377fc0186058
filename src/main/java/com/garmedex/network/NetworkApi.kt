/*
 * Builds Retrofit proxies for the main API and supplies RxJava transformers that thread, check and
 * error-map responses. getRetrofit and getTrackRetrofit route through one private builder on a
 * lazy singleton, which caches a Retrofit per base address, service class and track flag. Track
 * services get a client without CommonRequestInterceptor; each client is built once and reused.
 * Callers compose applySchedulers onto returned Observables.
 */
package com.garmedex.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.constants.BaseUrlProvider
import com.garmedex.network.custom_gson_conver.CustomGsonConverterFactory
import com.garmedex.network.errorhandler.ExceptionHandler
import com.garmedex.network.errorhandler.HttpErrorHandler
import com.garmedex.network.interceptor.CommonRequestInterceptor
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class NetworkApi private constructor() {
  /**
   * Read once at construction; it changes only when getBaseUrl is called.
   */
  private var mBaseUrl = BaseUrlProvider.getBaseUrl()
  private var okHttpClient: OkHttpClient? = null
  private val retrofitHashMap = HashMap<String, Retrofit>()
  private var trackOkHttpClient: OkHttpClient? = null

  /**
   * Refreshes mBaseUrl; later getRetrofit calls key on the new address and build new Retrofits,
   * while ones under the old key stay in the map.
   */
  fun getBaseUrl(){

    mBaseUrl = BaseUrlProvider.getBaseUrl()

  }

  private fun <T> getRetrofit(service: Class<T>, isTrack:Boolean): Retrofit {
    // The key ends with the flag, e.g. base + service name + "true", so one interface can hold a
    // tracking and a normal Retrofit side by side.
    if (retrofitHashMap[mBaseUrl + service.name + isTrack] != null) {
      return retrofitHashMap[mBaseUrl + service.name + isTrack]!!
    }
    val retrofit = Retrofit.Builder().apply {
      this.baseUrl(mBaseUrl)
      if (isTrack){
        this.client(getTrackClient())
      }else{
        this.client(getOkHttpClient())
      }
      this.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      this.addConverterFactory(CustomGsonConverterFactory())
    }.build()
    retrofitHashMap[mBaseUrl + service.name + isTrack] = retrofit
    return retrofit
  }

  private fun getOkHttpClient(): OkHttpClient{
      return if (okHttpClient == null) {
          okHttpClient = OkHttpClient.Builder().apply {
              this.addInterceptor(CommonRequestInterceptor())
              if (BuildConfig.DEBUG){
                  val httpLoggingInterceptor = HttpLoggingInterceptor()
                  httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                  this.addInterceptor(httpLoggingInterceptor)
              }
              this.callTimeout(20, TimeUnit.SECONDS)
              this.readTimeout(20, TimeUnit.SECONDS)
          }.build()
          okHttpClient!!
      } else {
          okHttpClient!!
      }
  }

  /**
   * Same timeouts and debug logging as getOkHttpClient but no CommonRequestInterceptor.
   */
  private fun getTrackClient(): OkHttpClient{
      return if (trackOkHttpClient == null) {
          trackOkHttpClient = OkHttpClient.Builder().apply {
              if (BuildConfig.DEBUG){
                  val httpLoggingInterceptor = HttpLoggingInterceptor()
                  httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                  this.addInterceptor(httpLoggingInterceptor)
              }
              this.callTimeout(20, TimeUnit.SECONDS)
              this.readTimeout(20, TimeUnit.SECONDS)
          }.build()
          trackOkHttpClient!!
      } else {
          trackOkHttpClient!!
      }
  }

  fun <T> applySchedulers(owner: LifecycleOwner, observer: Observer<T>? = null, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): ObservableTransformer<T, T> {
    // Work subscribes on the IO pool and is observed on the main thread, where the code check
    // runs; bindUntilEvent ends the stream at the given event, ON_DESTROY by default, and
    // onErrorResumeNext passes any upstream error, including ServerException from the map, to
    // HttpErrorHandler.
    return ObservableTransformer { upstream ->
      val observable = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(getAppErrorHandler())
        .bindUntilEvent(owner, event)
        .onErrorResumeNext(HttpErrorHandler())
      // When an observer is given, the transformer subscribes it itself, so subscribing the
      // returned Observable again starts a second request.
      observer?.apply { observable.subscribe(this) }
      observable
    }
  }

  /**
   * Same chain without lifecycle binding.
   */
  fun <T> applySchedulers(observer: Observer<T>? = null): ObservableTransformer<T, T> {
    return ObservableTransformer { upstream ->
      val observable = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(getAppErrorHandler())
        .onErrorResumeNext(HttpErrorHandler())
      observer?.apply { observable.subscribe(this) }
      observable
    }
  }

  private fun <T> getAppErrorHandler(): Function<T, T> {
    return Function  {  response ->
      if (response is BaseResponse<*> && response.code != 200) {
        throw ExceptionHandler.ServerException(response.code, response.message)
      }
      response
    }
  }

  companion object {
    val instance: NetworkApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      NetworkApi()
    }
    fun <T> getRetrofit(service: Class<T>): T = instance.getRetrofit(service, false).create(service)
    fun <T> getTrackRetrofit(service: Class<T>): T = instance.getRetrofit(service, true).create(service)
  }
}
