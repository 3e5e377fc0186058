/*
 * Declares string constants whose values repeat their own names, grouped by shared prefixes, so
 * that callers can refer to these identifiers by constant rather than by literal.
 */
package lanrorex.fhl_library.camera_cv.util

/**
 * Every member is a const val, so its value is inlined at each use site; callers must be
 * recompiled after a value changes.
 */
object AftTrackUtil {

    const val czmk_jjy_ps_click = "czmk_jjy_ps_click"
    const val czmk_jjy_ps_click_in10s = "czmk_jjy_ps_click_in10s"

    /**
     * In this group each value is exactly its constant's name, and most end in _click.
     */
    const val czmk_dpmb_pcbj_click = "czmk_dpmb_pcbj_click"
    const val czmk_dpmb_pcyy_click = "czmk_dpmb_pcyy_click"
    const val czmk_dpmb_pcdjs_click = "czmk_dpmb_pcdjs_click"
    const val czmk_dpmb_pcct_click = "czmk_dpmb_pcct_click"
    const val czmk_dpmb_pcmb_click = "czmk_dpmb_pcmb_click"
    const val czmk_dpmb_pcsg_click = "czmk_dpmb_pcsg_click"
    const val czmk_dpmb_pcss_click = "czmk_dpmb_pcss_click"
    const val czmk_dpmb_pcly_click = "czmk_dpmb_pcly_click"
    const val czmk_dpmb_pcmp_click = "czmk_dpmb_pcmp_click"
    const val czmk_dpmb_pcfdms_click = "czmk_dpmb_pcfdms_click"
    const val czmk_dpmb_pcsl_click = "czmk_dpmb_pcsl_click"
    const val czmk_dpmb_pcrh_click = "czmk_dpmb_pcrh_click"
    const val czmk_dpmb_pcbj_long_click = "czmk_dpmb_pcbj_long_click"
    const val czmk_dpmb_pcbj_sliding_click = "czmk_dpmb_pcbj_sliding_click"
    const val czmk_dpmb_pcdy_click = "czmk_dpmb_pcdy_click"
    const val czmk_dpmb_pcsz_click = "czmk_dpmb_pcsz_click"
    const val czmk_dpmb_pcxz_click = "czmk_dpmb_pcxz_click"
    const val czmk_dpmb_pcbg_click = "czmk_dpmb_pcbg_click"

    /**
     * The czmk_dpmb_zy group mixes names with and without a _click suffix.
     */
    const val czmk_dpmb_zy_psms = "czmk_dpmb_zy_psms"
    const val czmk_dpmb_zy_connect = "czmk_dpmb_zy_connect"
    const val czmk_dpmb_zy_connect_click = "czmk_dpmb_zy_connect_click"
    const val czmk_dpmb_zy_pcbg = "czmk_dpmb_zy_pcbg"
    const val czmk_dpmb_zy_pcbg_click = "czmk_dpmb_zy_pcbg_click"
    const val czmk_dpmb_zy_pcbj = "czmk_dpmb_zy_pcbj"
    const val czmk_dpmb_zy_photo_click = "czmk_dpmb_zy_photo_click"
    const val czmk_dpmb_zy_shootmode = "czmk_dpmb_zy_shootmode"
    const val czmk_dpmb_zy_video = "czmk_dpmb_zy_video"
}
