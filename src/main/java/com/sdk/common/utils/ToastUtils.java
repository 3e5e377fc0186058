package com.sdk.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

/**
 * Toasts shown on the main thread; a new toast replaces the one still showing.
 */
public final class ToastUtils {
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        show(AppUtils.getApp().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(String format, Object... args) {
        show(format == null ? null : String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int resId) {
        show(AppUtils.getApp().getString(resId), Toast.LENGTH_LONG);
    }

    public static void showLong(String format, Object... args) {
        show(format == null ? null : String.format(format, args), Toast.LENGTH_LONG);
    }

    /**
     * Shows the given layout as a short toast and returns its view.
     */
    public static View showCustomShort(@LayoutRes int layoutId) {
        View view = LayoutInflater.from(AppUtils.getApp()).inflate(layoutId, null);
        runOnMain(() -> {
            cancel();
            sToast = new Toast(AppUtils.getApp());
            sToast.setView(view);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.show();
        });
        return view;
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(CharSequence text, int duration) {
        final CharSequence msg = TextUtils.isEmpty(text) ? "null" : text;
        runOnMain(() -> {
            cancel();
            sToast = Toast.makeText(AppUtils.getApp(), msg, duration);
            sToast.show();
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
