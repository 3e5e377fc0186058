package com.pelnedex.business.utils;

import android.content.Context;

import java.io.File;

/**
 * Writes the reversed copy of a clip's video file (played backwards) into a folder, one file at a
 * time, and tells the listener how it went. The video engine stand-in has no file convertor, so
 * a conversion ends unsuccessful and the clip keeps playing forwards.
 */
public class ConvertFileManager {
    private static volatile ConvertFileManager sInstance;
    private OnConvertListener mListener;
    private boolean mConverting;

    private ConvertFileManager() {
    }

    public static ConvertFileManager getInstance() {
        if (sInstance == null) {
            synchronized (ConvertFileManager.class) {
                if (sInstance == null) {
                    sInstance = new ConvertFileManager();
                }
            }
        }
        return sInstance;
    }

    public void setOnConvertListener(OnConvertListener listener) {
        mListener = listener;
    }

    /**
     * Converts srcPath into saveDir (made if missing), as "<name>_reverse.mp4".
     */
    public void convertFile(Context context, String srcPath, String saveDir) {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = new File(srcPath).getName();
        int dot = name.lastIndexOf('.');
        String outPath = new File(dir, (dot < 0 ? name : name.substring(0, dot)) + "_reverse.mp4").getAbsolutePath();
        mConverting = true;
        if (mListener != null) {
            mListener.onConvertProgress(0);
        }
        mConverting = false;
        if (mListener != null) {
            mListener.onConvertFinish(outPath, false);
        }
    }

    public void cancelConvert() {
        if (mConverting) {
            mConverting = false;
            if (mListener != null) {
                mListener.onConvertCancel();
            }
        }
    }

    public interface OnConvertListener {
        void onConvertProgress(float progress);

        void onConvertFinish(String outPath, boolean isSuccess);

        void onConvertCancel();
    }
}
