/*
 * Builds Retrofit service proxies for a fixed live-service base address. The companion's
 * getLiveRetrofit is the entry point: it takes a lazily created singleton, fetches or builds a
 * Retrofit cached per service class, and creates the proxy. Every cached Retrofit shares one
 * OkHttpClient, built on first use, that adds LiveRequestInterceptor and, in debug builds,
 * full-body logging.
 */
package com.garmedex.network

import com.garmedex.network.interceptor.LiveRequestInterceptor

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LiveNetworkApi {
  private val mBaseLiveUrl = "https://live.youinsh.com/"
  private var okHttpClient: OkHttpClient? = null
  private val retrofitHashMap = HashMap<String, Retrofit>()

  private fun <T> getLiveRetrofit(service: Class<T>): Retrofit {
    // The key joins base address and class name, so each service interface gets its own Retrofit
    // and a repeat request returns the cached one.
    if (retrofitHashMap[mBaseLiveUrl + service.name] != null) {
      return retrofitHashMap[mBaseLiveUrl + service.name]!!
    }
    val retrofit = Retrofit.Builder().apply {
      this.baseUrl(mBaseLiveUrl)
      this.client(getLiveOkHttpClient())
      this.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      this.addConverterFactory(GsonConverterFactory.create())
    }.build()
    retrofitHashMap[mBaseLiveUrl + service.name] = retrofit
    return retrofit
  }

  private fun getLiveOkHttpClient(): OkHttpClient{
    return if (okHttpClient == null) {
      okHttpClient = OkHttpClient.Builder().apply {
        this.addInterceptor(LiveRequestInterceptor())
        if (BuildConfig.DEBUG){
          val httpLoggingInterceptor = HttpLoggingInterceptor()
          httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
          this.addInterceptor(httpLoggingInterceptor)
        }
        // Both the whole-call and the read timeout are 20 seconds; a call exceeding either fails.
        this.callTimeout(20, TimeUnit.SECONDS)
        this.readTimeout(20, TimeUnit.SECONDS)
      }.build()
      okHttpClient!!
    } else {
       okHttpClient!!
    }
  }

  companion object{
    val liveInstance: LiveNetworkApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
      LiveNetworkApi()
    }
    fun <T> getLiveRetrofit(service: Class<T>): T = liveInstance.getLiveRetrofit(service).create(service)
  }
}
