/*
 * Shows short toasts from the app context. The previous toast held in the static mToast is
 * cancelled first, so only the newest message shows. Messages that StringUtils.isEmpty rejects are
 * ignored.
 */
package com.bytedance.live.common.utils;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {
    public static Toast mToast;

    public static void displayToast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(AppContextUtil.getAppContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void displayToastCenter(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(AppContextUtil.getAppContext(), msg, Toast.LENGTH_SHORT);
        // Centres the toast and shifts it vertically by 200 dp, converted to pixels by SizeUtils.
        mToast.setGravity(Gravity.CENTER, 0, SizeUtils.dp2px(200.f));
        mToast.show();
    }

}
