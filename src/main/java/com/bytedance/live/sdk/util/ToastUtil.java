/*
 * Shows at most one toast from this class at a time: each call cancels the previous toast, held in
 * the static mToast, before showing a new one.
 */
package com.bytedance.live.sdk.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.bytedance.live.common.utils.StringUtils;

public class ToastUtil {

    public static Toast mToast;

    /**
     * 展示 toast
     */
    public static void displayToast(Context context, String msg) {
        // Null or empty messages show nothing and leave any current toast alone.
        if (StringUtils.isEmpty(msg)) return;
        if (mToast != null) mToast.cancel();
        mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 居中显示Toast
     */
    public static void displayToastCenter(Context context, String msg) {
        if (StringUtils.isEmpty(msg)) return;
        if (mToast != null) mToast.cancel();
        mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        mToast.setText(msg);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
