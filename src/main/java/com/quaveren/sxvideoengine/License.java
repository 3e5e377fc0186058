/*
 * Exposes license details from the SXVideoSDK native library through one shared instance. init
 * passes the license string to native code and returns that instance, and each public getter
 * forwards to its matching native method.
 */
package com.quaveren.sxvideoengine;

@Deprecated
public class License {
    static {
        // Runs when the class is first used, so the library is loaded before init or any native
        // method can be called.
        System.loadLibrary("SXVideoSDK");
    }

    /**
     * Created eagerly, so instance() returns it even if init was never called.
     */
    private static License mLicense = new License();

    private License() { }

    public static License init(String licString) {
        _initLicense(licString);
        return mLicense;
    }

    public static License instance() {
        return mLicense;
    }

    native static void _initLicense(String licString);

    native String _getToken(String customerId);

    native boolean _isLicenseValid();

    native String _getProduct();

    native String _getBundle();

    native String _getUserBundle();

    native int _getPlatform();

    native String _getPlatformString();

    native String _getVersion();

    native int _getType();

    native String _getTypeString();

    native boolean _checkFeature(int feature);

    native String _getExpire();

    native String _getProfile();

    public boolean isValid() {
        return _isLicenseValid();
    }

    public String getProduct() {
        return _getProduct();
    }

    public String getBundle() {
        return _getBundle();
    }

    public int getPlatform() {
        return _getPlatform();
    }

    public String getPlatformString() {
        return _getPlatformString();
    }

    public String getVersion() {
        return _getVersion();
    }

    public int getType() {
        return _getType();
    }

    public String getTypeString() {
        return _getTypeString();
    }

    public String getExpire() {
        return _getExpire();
    }

    public boolean checkFeature(int nFeature) {
        return _checkFeature(nFeature);
    }

    /**
     * Private, so the profile is reachable only from inside this class.
     */
    private String getProfile() {
        return _getProfile();
    }

}
