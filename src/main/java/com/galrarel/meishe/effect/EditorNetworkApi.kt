/*
 * Builds Retrofit service proxies for the editor endpoints and supplies a thread-switching
 * transformer. getRetrofit(service) in the companion takes the lazily created singleton and builds
 * a new Retrofit on the release base URL with an RxJava2 call adapter and a Gson converter. It
 * then creates the proxy, and nothing is cached between calls. Callers compose transformerThread
 * onto the returned Observables.
 */
package com.galrarel.meishe.effect

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class EditorNetworkApi private constructor() {
    //线上接口
    private val BaseUrl_release = "https://api.example/app/"

    //线上测试接口
    private val BaseUrl_develop = "http://api-dev.example/"
    private val retrofitHashMap: HashMap<String, Retrofit> = hashMapOf()
    /**
     * No client is set, so Retrofit builds its own default OkHttpClient for each instance made
     * here.
     */
    private fun getRetrofit(): Retrofit {
        val builder = Retrofit.Builder().baseUrl(BaseUrl_release)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        return retrofit
    }

    private fun getOkHttpClient(): OkHttpClient {

        val builder = OkHttpClient.Builder()


        return builder.build()
    }

    /**
     * Subscription work runs on the IO scheduler, and results are delivered on the Android main
     * thread, where views can be touched.
     */
    fun <T> transformerThread(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        /**
         * SYNCHRONIZED makes the first access create the instance under a lock, so all threads
         * share one instance.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EditorNetworkApi()
        }

        fun <T> getRetrofit(service: Class<T>): T {
            return INSTANCE.getRetrofit().create(service)
        }
    }
}
