// Stand-in for the Aliyun NUI speech SDK (not served by any registry): keeps what the app sets; reaches no speech server, so every transcription task ends with a server-unreachable error.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    // The stand-in ships no model assets: it only makes sure the workspace folder exists.
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }
}
