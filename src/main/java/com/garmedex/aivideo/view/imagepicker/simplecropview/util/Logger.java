/*
 * Static logging wrappers that write to Android Log under one fixed tag, but only while the public
 * enabled flag is true.
 */
package com.garmedex.aivideo.view.imagepicker.simplecropview.util;

import android.util.Log;

public class Logger {

  /**
   * False by default, so every call is a no-op until some code sets this to true.
   */
  public static boolean enabled = false;
  private static final String TAG = "SimpleCropView";

  public static void i(String msg) {
    if(!enabled) {
      return;
    }

    Log.i(TAG, msg);
  }

  public static void i(String msg, Throwable tr) {
    if(!enabled) {
      return;
    }

    Log.i(TAG, msg, tr);
  }

  public static void e(String msg) {
    if(!enabled) {
      return;
    }

    Log.e(TAG, msg);
  }

  public static void e(String msg, Throwable tr) {
    if(!enabled) {
      return;
    }

    Log.e(TAG, msg, tr);
  }
}
