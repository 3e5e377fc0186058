/*
 * Downloads one URL into a file and reports progress so the download can be resumed. Construction
 * builds an OkHttp client whose DownloadInterceptor gets this manager as its progress listener,
 * plus a Retrofit DownLoadService, and keeps url, path and service in one DownloadInfo. start()
 * and reStart() both send a request whose Range header starts at that info's read length, and they
 * write the body through FileUtil.writeCache on an I/O thread. progress() keeps the lengths in the
 * same info up to date, and pause() disposes the request.
 */
package com.galrarel.network.download;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadManager implements DownloadProgressListener {
    private static final String TAG = "DownloadManager";

    /**
     * progressChanged runs on the Android main thread. onComplete and onError run on an RxJava I/O
     * thread because downLoad() uses observeOn(Schedulers.io()).
     */
    public static interface ProgressListener {
        public void progressChanged(String id, long count, long current, boolean done);

        public void onComplete(DownloadInfo t);

        public void onError(DownloadInfo info, Throwable e);
    }

    private long currentRead;
    /**
     * The request, the file writer and progress() all share this one record, and its read length
     * sets the Range header on every restart.
     */
    private DownloadInfo info;
    private ProgressListener progressObserver;

    /**
     * Set in onSubscribe, disposed by pause(), and checked by the map step before it writes
     * anything.
     */
    private Disposable disposable;
    private DownLoadService service;


    public DownloadManager(String url, String outFile, ProgressListener progressObserver) {
        initDownloadManager(url, outFile, 20, progressObserver);
    }


    public DownloadManager(String url, String outFile, int connectTimeout, ProgressListener progressObserver) {
      initDownloadManager(url, outFile, connectTimeout, progressObserver);
    }

    /**
     * 初始化
     */
    private void initDownloadManager(String url, String outFile, int connectTimeout, ProgressListener progressObserver) {
        this.progressObserver = progressObserver;
        info = new DownloadInfo();
        info.setUrl(url);
        info.setSavePath(outFile);


        //有了 拦截进度 ，有了intferceptor后，才有listener给进度
        final DownloadInterceptor interceptor = new DownloadInterceptor(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.addInterceptor(interceptor);
        // The base URL comes from the download URL through CommonUtils.getBasUrl. The request
        // itself passes the full URL through @Url, and that URL replaces the base.
        Retrofit retrofit = new Retrofit.Builder()
                //拦截进度用的
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                //已经用rxjava2了
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(CommonUtils.getBasUrl(url)).build();

        if (service == null) {
            service = retrofit.create(DownLoadService.class);
            info.setService(service);
        } else {
            service = info.getService();
        }
    }


    public void start() {
        downLoad();
    }

    private void downLoad() {
        // The header has the form "bytes=N-". A read length of 0 asks for the whole file, and a
        // read length of 400 asks for byte 400 onward.
        Log.e(TAG, "下载：" + info.toString());
        //RANGE断点续传，从已读长度开始请求
        service.download("bytes=" + info.getReadLength() + "-", info.getUrl())
                //保证subscribe方法执行在子线程
                .subscribeOn(Schedulers.io())
                //取消订阅也在子线程执行
                .unsubscribeOn(Schedulers.io())
                //失败后的retry配置
                .retryWhen(new RetryWhenNetworkException())
                .map(new Function<ResponseBody, DownloadInfo>() {
                    @Override
                    public DownloadInfo apply(ResponseBody responseBody) throws Exception {
                        // If pause() has disposed the subscription before the body arrives,
                        // nothing is written, but info is still returned.
                        if (!disposable.isDisposed()) {
                            FileUtil.writeCache(responseBody, new File(info.getSavePath()), info);
                        }
                        return info;
                    }
                })
                .observeOn(Schedulers.io())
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
                           }
                );
    }

    /**
     * Stops the stream and keeps the read length already stored in info, so a later reStart() can
     * continue from there. Does nothing before a download has started.
     */
    public void pause() {
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Sends a new request through the same service. Nothing resets info, so the Range header picks
     * up at the last stored read length.
     */
    public void reStart() {
        downLoad();
    }

    /**
     * A resumed response is shorter than the total stored earlier, so the bytes already on disk
     * are added back. For example, with a stored total of 1000, a response length of 600 and 100
     * bytes read, the result is 100 + (1000 - 600) = 500. If the response is not shorter, its
     * length becomes the stored total.
     */
    @Override
    public void progress(long read, long contentLength, final boolean done) {
        //已记录的总长度大于本次长度，说明是断点续传，补上之前已读的部分
        if (info.getContentLength() > contentLength) {
            read = read + (info.getContentLength() - contentLength);
        } else {
            info.setContentLength(contentLength);
        }
        // The value is stored before the callback is posted, so the main-thread callback reads the
        // latest totals from info and not from the arguments.
        info.setReadLength(read);
        //保证下面的subsribe方法执行在主线程
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if (progressObserver != null) {
                    progressObserver.progressChanged(info.getSavePath(), info.getReadLength(), info.getContentLength(), done);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        });
    }

}
