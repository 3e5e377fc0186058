package com.prirovio.ttlicense2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The TTSDK licence manager: loads licence files (assets:///path or a file path) and answers feature
 * checks. No licence's signature can be verified here, so every load reports an error and every
 * feature check refuses (0); nothing is ever loaded. Callbacks come on the main looper.
 */
public class LicenseManager {
    private static final String TAG = "LicenseManager";
    private static final String ASSETS_SCHEME = "assets:///";
    private static LicenseManager sInstance;
    private static boolean sLogcat;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onLicenseLoadSuccess(String licenseUri, String licenseId);

        void onLicenseLoadError(String licenseUri, Exception e, boolean retryAble);

        void onLicenseLoadRetry(String licenseUri);

        void onLicenseUpdateSuccess(String licenseUri, String licenseId);

        void onLicenseUpdateError(String licenseUri, Exception e, boolean retryAble);

        void onLicenseUpdateRetry(String licenseUri);
    }

    private LicenseManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new LicenseManager(context);
        }
    }

    public static synchronized LicenseManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("LicenseManager.init(context) first");
        }
        return sInstance;
    }

    public static void turnOnLogcat(boolean on) {
        sLogcat = on;
    }

    public void addLicense(String licenseUri, Callback callback) {
        Exception error;
        try (InputStream is = open(licenseUri)) {
            byte[] buffer = new byte[4096];
            while (is.read(buffer) != -1) {
                // read to the end: the file is there and readable
            }
            error = new SecurityException("licence signature can't be verified: " + licenseUri);
        } catch (Exception e) {
            error = e;
        }
        if (sLogcat) Log.e(TAG, "load failed: " + licenseUri, error);
        final Exception e = error;
        if (callback != null) {
            mMainHandler.post(() -> callback.onLicenseLoadError(licenseUri, e, false));
        }
    }

    private InputStream open(String licenseUri) throws Exception {
        if (licenseUri != null && licenseUri.startsWith(ASSETS_SCHEME)) {
            return mContext.getAssets().open(licenseUri.substring(ASSETS_SCHEME.length()));
        }
        return new java.io.FileInputStream(licenseUri);
    }

    /** 1 when the feature of the module is licensed; always 0 here. */
    public int checkFeatureAuth(String module, String feature) {
        return 0;
    }

    public List<String> getLoadedLicenseIds() {
        return new ArrayList<>();
    }

    public License getLicense(String licenseId) {
        return null;
    }
}
