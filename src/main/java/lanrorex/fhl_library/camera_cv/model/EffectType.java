package lanrorex.fhl_library.camera_cv.model;

/**
 * 特效类型：标准版/缩短版
 */
public enum EffectType {
    //原标准版，亚洲
    STANDARD_ASIA,
    //原缩短版，亚洲
    LITE_ASIA,
    //原标准版，非亚洲
    STANDARD_NOT_ASIA,
    //原缩短版，非亚洲
    LITE_NOT_ASIA
}
