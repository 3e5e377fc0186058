/*
 * Persists User and UserBean objects as Gson JSON strings through SharedPreUtil, under
 * caller-supplied keys, and reads them back. Any exception while reading is printed and turned
 * into a null result.
 */
package com.garmedex.common.global;

import android.content.Context;

import com.garmedex.common.bean.User;
import com.garmedex.common.bean.UserBean;
import com.garmedex.common.utils.SharedPreUtil;
import com.google.gson.Gson;

public class SaveUserUtil {
    //全局保存用户信息源对象
    public static void saveObject(Context context, String key, User user) {
        // Keys are not separated by type, so saving either type under a key replaces whatever was
        // stored there.
        SharedPreUtil.putString(context, key, new Gson().toJson(user));
    }
    //保存用户信息
    public static void saveUserInfo(Context context, String key, UserBean user) {
        SharedPreUtil.putString(context, key, new Gson().toJson(user));
    }
    //获取用户信息
    public static UserBean getUserBean(Context context, String key) {
        try {
            String str = SharedPreUtil.getString(context, key);
            // Gson returns null rather than throwing when str is null or empty.
            return new Gson().fromJson(str, UserBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static User getObject(Context context, String key) {
        try {
            String str = SharedPreUtil.getString(context, key);
            return new Gson().fromJson(str, User.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
