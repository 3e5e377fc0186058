/*
 * Applies one fixed set of WebView options in a single pass. setSettings reads the view's
 * WebSettings and turns on JavaScript, zoom, DOM and database storage, file access and
 * geolocation. It picks the mixed-content and layout modes by API level and ties content debugging
 * to this module's DEBUG flag. It then appends ";FhlApp", plus ";opslab" when a stored flag is
 * set, to the system user agent. getInstance builds a new object each time, and that object holds
 * nothing until setSettings stores the view's settings in it.
 */
package com.garmedex.loadh5page.webview_setting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garmedex.loadh5page.BuildConfig;
import com.garmedex.network.MMKVUtils;

/**
 * 配置webview默认设置
 */
public class WebViewDefaultSettings {

    /**
     * Holds the settings of the last WebView passed to setSettings; null before the first call.
     */
    private WebSettings mWebSettings;


    /**
     * 获取一个实例
     *
     * @return 返回配置WebViewDefaultSettings的实例
     */
    public static WebViewDefaultSettings getInstance() {
        // No caching: every call returns a fresh object, so separate callers never share
        // mWebSettings.
        return new WebViewDefaultSettings();
    }

    /**
     * 默认的构造方法
     */
    private WebViewDefaultSettings() {
    }

    /**
     * 判断网络是否连接
     *
     * @param context activity的上下文
     * @return 返回true 网络可用，false 网络未链接
     */
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as not connected.
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    /**
     * webView设置
     *
     * @param webView 需要设置的WebView
     */
    public void setSettings(WebView webView) {

        // Every later call writes into this object, so the changes take effect on the given view
        // itself.
        mWebSettings = webView.getSettings();

        // 设置支持JavaScript脚本
        mWebSettings.setJavaScriptEnabled(true);

        //缩放操作
        mWebSettings.setSupportZoom(true); //支持缩放
        mWebSettings.setDisplayZoomControls(true);

        //  Android 5.0 之后默认禁止了 mixed content，
        //  这里设置为兼容模式，允许 https 页面加载 http 的图片、音视频等资源
        if (Build.VERSION.SDK_INT >= 21) {
            // Only set on API 21 and above; older levels keep their own default.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setTextZoom(100);
        // 开启 database storage API 功能
        mWebSettings.setDatabaseEnabled(true);
        // 关闭了多窗口调用（一个页面上建立多个WebView）。
        mWebSettings.setSupportMultipleWindows(false);

        //支持自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        //设置图片不会堵塞网络
        mWebSettings.setBlockNetworkImage(false);
        //设置可以访问文件
        mWebSettings.setAllowFileAccess(true);
        //设置js自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适应webView的大小
        if (Build.VERSION.SDK_INT >= 19) {
            // API 19 and above get SINGLE_COLUMN; lower levels fall back to NORMAL.
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        //设置不保存表单数据
        mWebSettings.setSaveFormData(false);
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        // 开启DOM storage 的API
        mWebSettings.setDomStorageEnabled(true);
        // 设置输入框获取的焦点
        mWebSettings.setNeedInitialFocus(true);
        //设置默认文字大小
        mWebSettings.setDefaultFontSize(16);
        // 设置最小的字体
        mWebSettings.setMinimumFontSize(10);
        // 开启定位
        mWebSettings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= 19) {
            // Follows this module's BuildConfig.DEBUG, so remote content debugging is enabled only
            // when that flag is true.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        }

        // Read from the MMKV authorization store; a missing key counts as false.
        boolean isEnvironmentB = MMKVUtils.INSTANCE.getAuthorization().decodeBool("IS_ENVIRONMENT_B", false);
        String addUserAgent = "";
        addUserAgent += ";FhlApp";

        if (isEnvironmentB) {
            addUserAgent += ";opslab";
        }

        // 在系统自带的标识后追加
        String ua = mWebSettings.getUserAgentString();
        // Reads the current agent and extends it. For example, "...Mobile Safari/537.36" becomes
        // "...Mobile Safari/537.36;FhlApp;opslab" when the flag is true, or "...;FhlApp" when it
        // is false. Calling setSettings twice on the same view appends the suffix a second time,
        // because it starts from the already extended string.
        mWebSettings.setUserAgentString(ua + addUserAgent);

    }
}
