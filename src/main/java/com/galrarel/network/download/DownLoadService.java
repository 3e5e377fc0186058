/*
 * Declares a Retrofit streaming GET that takes a full URL and a Range header on each call and
 * emits the raw response body.
 */
package com.galrarel.network.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {
    @GET
    @Streaming
    Observable<ResponseBody> download(@Header("RANGE") String range,
    @Url String url);
}
