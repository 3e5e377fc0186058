/*
 * Exposes license and feature queries backed by a native library that is loaded when the class
 * initializes. init and instance both return one instance that is created eagerly; init first
 * passes the license path to native code. Every instance method then forwards straight to a
 * matching native call. checkFeature turns its two enum arguments into integer codes before the
 * native check, so the enum codes must match what the native side expects.
 */
package com.quaveren;

public class SXVideoSDK {
    /**
     * Created during class initialization, so instance() returns an object even if init was never
     * called; only init applies a license.
     */
    private static SXVideoSDK mInstance = new SXVideoSDK();

    /**
     * Each constant carries the integer code sent to native code; the codes have gaps (for example
     * 12 to 24), so ordinal() cannot stand in for getModuleType().
     */
    public enum SXModuleType {
        kInvalid(0),
        kTransition(1),
        kFilter(2),
        kVideoEffect(3),
        kVideoAnimation(4),
        kTrackAnimation(5),
        kTextBubble(6),
        kTextStyle(7),
        kTextAnimation(8),
        kGenericEffect(9),
        kComposite(10),
        kKeyFrame(11),
        kColorAdjustment(25),
        kChromaKey(26),
        kGaussianBlur(27),
        kFaceBeauty(28),
        kMultipleColorKey(29),
        kTrackMatte(30),
        kFastBlur(31),
        kMainTrack(64),
        kMediaTrack(65),
        kStickerTrack(66),
        kTextTrack(67),
        kAudioTrack(68),
        kTemplateTrack(69),
        k3D(200),
        kTimeRemap(201),
        kShapeLayer(202),
        kCustomProvider(203);
        private int type;

        SXModuleType(int type) {
            this.type = type;
        }

        public int getModuleType() {
            return type;
        }
    }

    /**
     * Codes are distinct powers of two from 1 to 4096, so they can serve as bit flags;
     * checkFeature sends one code per call.
     */
    public enum SXTemplateType {
        kNormalTemplate(1),
        kDynamicTemplate(2),
        kFilterTemplate(4),
        kCustomTemplate(8),
        kImage(16),
        kVideoClip(32),
        kSourceCut(64),
        kStickerTemplate(128),
        kCameraTemplate(256),
        kPowerText(512),
        kModule(1024),
        kFaceBeauty(2048),
        kPortraitMatting(4096);
        private int type;

        SXTemplateType(int type) {
            this.type = type;
        }

        public int getTemplateType() {
            return type;
        }
    }

    static {
        // Runs before any native method can be invoked, including _initLicense; if the library
        // cannot be loaded, the UnsatisfiedLinkError escapes class initialization.
        System.loadLibrary("SXVideoSDK");
    }

    /*
     * @param licensePath 授权文件路径
     */
    public static SXVideoSDK init(String licensePath) {
        // The license is handed to native state before the shared instance is returned, so queries
        // made afterwards see it.
        _initLicense(licensePath);
        return mInstance;
    }

    public static SXVideoSDK instance() {
        return mInstance;
    }

    private SXVideoSDK() {
    }

    /**
     * 是否授权合法
     */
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

    public boolean checkFeature(SXVideoSDK.SXTemplateType templateType, SXModuleType moduleType) {
        // Reads the private type fields directly, which the enclosing class may do; for example
        // kFilterTemplate with kChromaKey is sent as 4 and 26.
        return _checkFeature(templateType.type, moduleType.type);
    }

    private String getProfile() {
        return _getProfile();
    }


    static native void _initLicense(String licensePath);

    native boolean _isLicenseValid();

    native String _getProduct();

    native String _getBundle();

    native int _getPlatform();

    native String _getPlatformString();

    native String _getVersion();

    native String _getTypeString();

    native int _getType();

    native String _getExpire();

    native String _getUserBundle();

    native String _getProfile();

    native String _getToken(String jsonParam);

    native boolean _isLicenseChargeTimes(int providerType);

    native boolean _checkFeature(int templateType, int moduleType);


}
