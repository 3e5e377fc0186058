/*
 * Maps source codes 0 and 1; fromCode treats any code other than 1 as CAMERA.
 */
package settings;

public enum InputSource {
    CAMERA(0x00),
    PHONE(0x01);

    final int code;

    InputSource(int code) {
        this.code = code;
    }

    public static InputSource fromCode(int code) {
        return PHONE.code == code ? PHONE : CAMERA;
    }
}
