/*
 * Downloads one URL to a file with resume support and reports progress, errors and completion to a
 * ProgressListener on the main thread. The constructor builds a Retrofit service whose OkHttp
 * client feeds byte counts back into progress, which folds them into the shared DownloadInfo.
 * downLoad requests from the recorded read length, writes the body on an io thread and keeps the
 * subscription so that pause can cancel it.
 */
package com.garmedex.network.download;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadManager implements DownloadProgressListener {

    private static final String TAG = "DownloadManager";
    private long currentRead;

    private ProgressListener progressObserver;
    /**
     * Set in onSubscribe and replaced on each downLoad call, so pause stops only the latest
     * request.
     */
    private Disposable disposable;
    private DownloadInfo info;
    private DownLoadService service;
    private Exception serviceError;

    public interface ProgressListener {
        void progressChanged(long readLength, long countLength, boolean done, String tag);

        void onError(DownloadInfo info, Throwable e);

        void onComplete(DownloadInfo info);
    }


    public DownloadManager(String tag, String url, String outFile, ProgressListener progressObserver) {
        this.progressObserver = progressObserver;
        info = new DownloadInfo();
        info.setTag(tag);
        info.setUrl(url);
        info.setSavePath(outFile);
        /**
         * 增加拦截器，监听下载进度
         */
        DownloadInterceptor downloadInterceptor = new DownloadInterceptor(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is changed here; the other OkHttp timeouts keep their defaults.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(downloadInterceptor);
        // The base URL is derived from the full URL; any failure here is kept and reaches onError,
        // with the info and its cause, when the download is started.
        try {
            // Retrofit requires a base URL even though each call passes the full URL through @Url.
            String baseUrl = DownloadUrlUtil.getBasUrl(url);
            Retrofit retrofit = new Retrofit.Builder().client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl).build();
            if (service == null) {
                service = retrofit.create(DownLoadService.class);
                info.setService(service);
            } else {
                service = info.getService();
            }
        } catch (Exception e) {
            serviceError = e;
        }
    }

    /**
     * 我们本次下载了的进度和文件的总大小
     */
    @Override
    public void progress(long currentRead, long contentLength, boolean done) {
        // A ranged response reports only the remaining bytes, so the skipped offset is added back.
        // For example, with a stored total of 1000 and a response length of 600, reading 100 bytes
        // gives 100 + (1000 - 600) = 500. Otherwise this length becomes the stored total.
        if (info.getContentLength() > contentLength) {
            currentRead = currentRead + (info.getContentLength() - contentLength);
        } else {
            info.setContentLength(contentLength);
        }
        info.setReadLength(currentRead);
        /**
         * 设置主动线程走到主线程
         */
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (progressObserver != null) {
                progressObserver.progressChanged(info.getReadLength(), info.getContentLength(), done, info.getTag());
            }
        }, error -> {
        });
    }

    /**
     * 默认的下载方式
     */
    public void start() {
        downLoad();
    }

    private void downLoad() {
        Log.e(TAG, "下载：" + info.toString());
        // The request resumes at the recorded read length, for example bytes=500- after 500 bytes.
        // A negative stored length sets range to null, and Retrofit then sends no RANGE header.
        String range = "bytes=" + info.getReadLength() + "-";
        if (info.getContentLength() < 0) {
            range = null;
        }
        // A failed constructor leaves service null. The stored cause then goes to onError, nothing
        // is subscribed, and pause does nothing.
        if (service == null) {
            if (progressObserver != null) {
                progressObserver.onError(info, serviceError);
            }
            return;
        }
        service.download(range, info.getUrl()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenNetworkException())//是否重试
                .map(responseBody -> {
                    // This runs on an io thread ahead of observeOn, so writing the file does not
                    // block the main thread.
                    DownloadFileUtil.writeCache(responseBody, new File(info.getSavePath()), info);
                    return info;
                }).observeOn(AndroidSchedulers.mainThread())//UI 线程监听
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        Log.e(TAG, "下载 onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "下载+ onError" + e.toString());
                        if (progressObserver != null) {
                            progressObserver.onError(info, e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "下载+onCompleted");
                        if (progressObserver != null) {
                            progressObserver.onComplete(info);
                        }
                    }
                });
    }

    /**
     * 暂停
     */
    public void pause() {
        // After dispose, no further onNext, onError or onComplete reach the listener. The info
        // keeps its read length for the next range. This has no effect before the first
        // onSubscribe.
        if (disposable != null) disposable.dispose();
    }

    /**
     * 重新启动
     */
    public void reStart() {
        // Follows the same path as start, but the range now begins at the stored read length.
        downLoad();
    }
}
