// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records installed packages by id (the file name up to its first dot). Like packages installed on
 * the device, the record is shared by every manager object and outlives close(). Nothing is
 * unpacked or read: a file that exists installs, one that doesn't fails, and contents (version, footages) are
 * unknown. Result codes: 0 done, 1 package file missing, 2 already installed, 3 started (the
 * answer comes through the callback), 4 not installed (upgrade).
 */
public class NvsAssetPackageManager {
    private static final int RESULT_NO_ERROR = 0;
    private static final int RESULT_FILE_MISSING = 1;
    private static final int RESULT_ALREADY_INSTALLED = 2;
    private static final int RESULT_WORKING = 3;
    private static final int RESULT_NOT_INSTALLED = 4;

    public interface AssetPackageManagerCallback {
        void onFinishAssetPackageInstallation(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error);

        void onFinishAssetPackageUpgrading(String assetPackageId, String assetPackageFilePath, int assetPackageType, int error);
    }

    public static class NvsTemplateFootageCorrespondingClipInfo {
        public int trackIndex;
        public long inpoint;
        public long outpoint;
        public long trimIn;
        public long trimOut;
        public boolean needReverse;
    }

    public static class NvsTemplateFootageDesc {
        public String id;
        public int type;
        public boolean canReplace;
        public ArrayList<NvsTemplateFootageCorrespondingClipInfo> correspondingClipInfos = new ArrayList<>();
    }

    private final NvsStreamingContext context;
    private static final Map<String, String> installed = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AssetPackageManagerCallback callback;

    NvsAssetPackageManager(NvsStreamingContext context) {
        this.context = context;
    }

    public void setCallbackInterface(AssetPackageManagerCallback callback) {
        this.callback = callback;
    }

    /** Synchronous: returns the result. Otherwise returns 3 and posts the result to the callback. */
    public int installAssetPackage(String packagePath, String licensePath, int type, boolean synchronous, StringBuilder packageId) {
        String id = idOf(packagePath);
        int result;
        if (!context.fileExists(packagePath)) {
            result = RESULT_FILE_MISSING;
        } else if (installed.containsKey(id)) {
            result = RESULT_ALREADY_INSTALLED;
        } else {
            installed.put(id, packagePath);
            result = RESULT_NO_ERROR;
        }
        if (packageId != null && id != null) {
            packageId.append(id);
        }
        return answer(synchronous, id, packagePath, type, result, false);
    }

    /** Replaces an installed package's file; 4 when it is not installed. */
    public int upgradeAssetPackage(String packagePath, String licensePath, int type, boolean synchronous, StringBuilder packageId) {
        String id = idOf(packagePath);
        int result;
        if (!context.fileExists(packagePath)) {
            result = RESULT_FILE_MISSING;
        } else if (!installed.containsKey(id)) {
            result = RESULT_NOT_INSTALLED;
        } else {
            installed.put(id, packagePath);
            result = RESULT_NO_ERROR;
        }
        if (packageId != null && id != null) {
            packageId.append(id);
        }
        return answer(synchronous, id, packagePath, type, result, true);
    }

    private int answer(boolean synchronous, final String id, final String path, final int type, final int result, final boolean upgrade) {
        if (synchronous) {
            return result;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AssetPackageManagerCallback cb = callback;
                if (cb == null) {
                    return;
                }
                if (upgrade) {
                    cb.onFinishAssetPackageUpgrading(id, path, type, result);
                } else {
                    cb.onFinishAssetPackageInstallation(id, path, type, result);
                }
            }
        });
        return RESULT_WORKING;
    }

    /** 0: package versions are not read here, installed or not. */
    public int getAssetPackageVersion(String packageId, int type) {
        return 0;
    }

    /** 0: package versions are not read here. */
    public int getAssetPackageVersionFromAssetPackageFilePath(String packagePath) {
        return 0;
    }

    /** An installed template's footages come from its contents, which are not read: an empty list. Null when not installed. */
    public List<NvsTemplateFootageDesc> getTemplateFootages(String templateId) {
        return isInstalled(templateId) ? new ArrayList<NvsTemplateFootageDesc>() : null;
    }

    boolean isInstalled(String packageId) {
        return packageId != null && installed.containsKey(packageId);
    }

    private static String idOf(String packagePath) {
        if (packagePath == null || packagePath.isEmpty()) {
            return null;
        }
        String name = new File(packagePath).getName();
        int dot = name.indexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Removes an installed package; 4 when it is not installed. */
    public int uninstallAssetPackage(String packageId, int type) {
        return packageId != null && installed.remove(packageId) != null ? RESULT_NO_ERROR : RESULT_NOT_INSTALLED;
    }
}
