/*
 * Declares a download-task contract: callers set a cache strategy, the HTTP method, headers and
 * params, and Kotlin-function listeners, then call startDownLoad with a URL and a full file path.
 * It returns a long task ID, which is boxed to Long when passed to reStart, stop, cancel or
 * resume. isDownloaded takes the same url and filePath pair. Every listener is a Kotlin function
 * type returning Unit, so a Java lambda must return Unit.INSTANCE.
 */
package com.garmedex.common.auto_service;

import android.app.Activity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public interface IDownloadService {
    /**
     * 缓存策略
     */
    enum CacheStrategy {
        /**
         * This is the only constant. The cache methods below pass a Class<?> rather than a value
         * of this enum.
         */
        strategy_directory_maxsize_2g
    }

    /**
     * The argument type matches what get_DirectoryMaxSize2g_CacheStrategy returns, so its result
     * can be passed straight in.
     */
    void setCacheStrategy(Class<?> strategy);

    Class<?> get_DirectoryMaxSize2g_CacheStrategy();


    /**
     * 设置post请求
     */
    void setHttpPost();

    /**
     * 设置get请求
     */
    void setHttpGet();

    /**
     * 添加http Header添加Param参数
     */
    void setHttpOption(Map<String, String> headers, Map<String, String> params);

    void setUseTime(String useTime);

    /**
     * 控制页面跳转
     */
    void toDownloadTestActivity(Activity activity);

    /**
     * 设置各监听回调
     */
    void setDefaultListener(Function2<String, String, Unit> defaultCaseListener,
                                  Function5<String, Integer, String, String, String, Unit> progressListener,
                                  Function1<String, Unit> pauseTaskListener,
                                  Function3<String, String, String, Unit> stopAndCancelTaskListener
    );

    /**
     * 设置下载停止的监听
     */
    void setTaskStopListener(Function1<String, Unit> taskStopListener);


    /**
     * 设置下载恢复的监听
     */
    void setTaskResumeListener(Function1<String, Unit> taskResumeListener);


    /**
     * 设置下载等待的监听
     */
    void setTaskWaitListener(Function1<String, Unit> taskWaitListener);

    /**
     * 设置下载取消的监听
     */
    void setTaskCancelListener(Function1<String, Unit> taskCancelListener);

    /**
     * 设置请求进行监听
     */
    void setPreListener(Function1<String, Unit> preListener);
    /**
     * @param url      url
     * @param filePath 路径+文件名+后缀
     */
    long startDownLoad(String url, String filePath);

    /**
     * 重新启动下载任务
     * @param taskID 任务ID
     */
    void reStart(Long taskID);

    /**
     * 停止指定下载任务
     */
    void stop(Long taskID);

   /**
     * 取消指定下载任务
     *
     * @param deleteCurrentFile 是否删除已经下载的文件
     */
    void cancel(Long taskID, boolean deleteCurrentFile);
    /**
     * 恢复指定下载任务
     */

    void resume(Long taskID);

    /**
     * 注销
     */
    void unRegister();

    /**
     * @param url      url
     * @param filePath 路径+文件名+后缀
     * @return 是否已下载完成
     */
    Boolean isDownloaded(String url, String filePath);


    }
