/*
 * Builds analytics events and posts them to the tracking endpoint through TrackService. Each track
 * call wraps an event name and a key/value map into an "et" object, adds the shared "cm" block
 * from getCommonParams (device, network, user and app fields), serializes the whole thing to JSON
 * and sends it on NetworkApi's schedulers. The device helpers (brand, model, Android ID, IP
 * address) feed that common block. Building the common block also sets the isWifi flag, which it
 * reads a few lines later. getPhoneInfo separately gathers a larger device description map, shaped
 * to be passed as the kvMap of a track call.
 */
package com.garmedex.common.utils

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.garmedex.common.BuildConfig
import com.garmedex.common.CommonApplication
import com.garmedex.common.global.Global
import com.garmedex.common.net.TrackService
import com.garmedex.network.NetworkApi
import com.garmedex.network.constants.ContentType
import com.garmedex.network.observer.BaseObserver
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat

object AftTrackUtil {
    /**
     * Each constant is an event name that callers pass as the en argument of track, track2 or
     * trackWithCallback, and it is sent verbatim. A constant's name does not always match its
     * value (this one sends "Page_Duration"), so callers must reference the constant rather than
     * retype its name.
     */
    const val Page_UseDuration = "Page_Duration"
    const val sjmk_click = "sjmk_click"
    const val yhgl_ppyk_xzgsc_click = "yhgl_ppyk_xzgsc_click"
    const val czmk_DuoXuan_ppyk_TJia = "czmk_DuoXuan_ppyk_TJia"
    const val czmk_DuoXuan_bdxc_TJia = "czmk_DuoXuan_bdxc_TJia"
    const val czmk_DuoXuan_wdsc_TJia = "czmk_DuoXuan_wdsc_TJia"
    const val yhgl_wd_ppyk_click = "yhgl_wd_ppyk_click"
    const val yhgl_wd_wdcp_dsfb_CancelTime = "yhgl_wd_wdcp_dsfb_CancelTime"
    const val yhgl_wd_wdcp_dsfb_ChangeTime = "yhgl_wd_wdcp_dsfb_ChangeTime"
    const val yhgl_wd_jrsqy = "yhgl_wd_jrsqy"
    const val yhgl_wd_p1lqxq = "yhgl_wd_p1lqxq"
    const val czmk_dpmb_jpsc_Save = "czmk_dpmb_jpsc_Save"
    const val czmk_dpmb_aexgwz_Save = "czmk_dpmb_aexgwz_Save"
    const val czmk_dpmb_pcly_click = "czmk_dpmb_pcly_click"
    const val czmk_dpmb_ppyk_gdsc_click = "czmk_dpmb_ppyk_gdsc_click"
    const val czmk_dpmb_ppyk_hyp_click = "czmk_dpmb_ppyk_hyp_click"
    const val czmk_dpmb_ppyk_sygsc_click = "czmk_dpmb_ppyk_sygsc_click"
    const val czmk_dpmb_zy_click = "czmk_dpmb_zy_click"
    const val czmk_dpmb_tzyl_click = "czmk_dpmb_tzyl_click"
    const val czmk_dpmb_tjhm_click = "czmk_dpmb_tjhm_click"
    const val czmk_dspds_zjscfb_click = "czmk_dspds_zjscfb_click"
    const val czmk_dspds_zjscdccg_click = "czmk_dspds_zjscdccg_click"
    const val czmk_mbkl_qwmb_click = "czmk_mbkl_qwmb_click"
    const val czmk_mbkl_sb_click = "czmk_mbkl_sb_click"
    const val czmk_mb_click = "czmk_mb_click"
    const val czmk_btjl_btsq_click = "czmk_btjl_btsq_click"
    const val czmk_btjl_scbt_click = "czmk_btjl_scbt_click"
    const val czmk_btjl_fzbt_click = "czmk_btjl_fzbt_click"
    const val czmk_jj_ybf_click = "czmk_jj_ybf_click"
    const val czmk_ppyk_sysc_click = "czmk_ppyk_sysc_click"
    const val czmk_sdbj_DaoChu_WaitTooLong = "czmk_sdbj_DaoChu_WaitTooLong"
    const val qt_zyw_ppht_click = "qt_zyw_ppht_click"
    const val qt_zyw_ppht_dpmb_click = "qt_zyw_ppht_dpmb_click"
    const val qt_zyw_ppht_xsmx_click = "qt_zyw_ppht_xsmx_click"
    const val qt_zyw_ppht_xfmx_click = "qt_zyw_ppht_xfmx_click"
    const val czmk_dpmb_tjhmdbd_click = "czmk_dpmb_tjhmdbd_click"
    const val czmk_dpmb_tjhmsw_click = "czmk_dpmb_tjhmsw_click"
    const val czmk_dpmb_tjhmld_click = "czmk_dpmb_tjhmld_click"
    const val czmk_dpmb_tjhmbhd_click = "czmk_dpmb_tjhmbhd_click"
    const val czmk_dpmb_tjhmaj_click = "czmk_dpmb_tjhmaj_click"
    const val czmk_dpmb_tjhmsd_click = "czmk_dpmb_tjhmsd_click"
    const val czmk_dpmb_tjhmrd_click = "czmk_dpmb_tjhmrd_click"
    const val czmk_dpmb_xgwzcd_Save = "czmk_dpmb_xgwzcd_Save"
    const val czmk_dpmb_xgwzrd_Save = "czmk_dpmb_xgwzrd_Save"
    const val czmk_dpmb_pcxz_click = "czmk_dpmb_pcxz_click"
    const val czmk_dpmb_pcbg_click = "czmk_dpmb_pcbg_click"
    const val czmk_dpmb_pcyy_click = "czmk_dpmb_pcyy_click"
    const val czmk_dpmb_pcdy_click = "czmk_dpmb_pcdy_click"
    const val czmk_dpmb_pcrh_click = "czmk_dpmb_pcrh_click"
    const val czmk_dpmb_pcss_click = "czmk_dpmb_pcss_click"
    const val czmk_dpmb_pcmp_click = "czmk_dpmb_pcmp_click"
    const val czmk_dpmb_cancel_click = "czmk_dpmb_cancel_click"
    const val czmk_dpmb_wdsc_cgsc_Use_click = "czmk_dpmb_wdsc_cgsc_Use_click"
    const val czmk_dpmb_wdsc_cgsc_View = "czmk_dpmb_wdsc_cgsc_View"
    const val czmk_dpmb_jsfj_save = "czmk_dpmb_jsfj_save"
    const val czmk_dpmb_jsfj_production = "czmk_dpmb_jsfj_production"
    const val czmk_dpmb_jsfj_publish = "czmk_dpmb_jsfj_publish"
    const val czmk_dpmb_jsfj_unlock = "czmk_dpmb_jsfj_unlock"
    const val czmk_dpmb_publish_call_click = "czmk_dpmb_publish_call_click"
    const val czmk_dpmb_publish_call_success = "czmk_dpmb_publish_call_success"
    const val czmk_dpmb_zy_clickStart = "czmk_dpmb_zy_clickStart"
    const val czmk_dpmb_bj_click = "czmk_dpmb_bj_click"
    const val czmk_dpmb_cly_click = "czmk_dpmb_cly_click"
    const val czmk_dpmb_zy_tpcj_shotclick = "czmk_dpmb_zy_tpcj_shotclick"
    const val czmk_dpmb_zy_tpcj_lightclick = "czmk_dpmb_zy_tpcj_lightclick"
    const val czmk_dpmb_pw_click = "czmk_dpmb_pw_click"
    const val czmk_jjy_click_StartCreate = "czmk_jjy_click_StartCreate"
    const val czmk_jjy_click_StartCreate_Sdbj = "czmk_jjy_click_StartCreate_Sdbj"
    const val czmk_jjy_manage_click = "czmk_jjy_manage_click"
    const val czmk_jjy_delete_click = "czmk_jjy_delete_click"
    const val czmk_jjy_Class_click = "czmk_jjy_Class_click"
    const val czmk_jjy_Class_more_click = "czmk_jjy_Class_more_click"
    const val czmk_jjy_Rename_click = "czmk_jjy_Rename_click"
    const val czmk_dpmb_tzylfj_Save = "czmk_dpmb_tzylfj_Save"
    const val czmk_dpmb_tzylbjy_Save = "czmk_dpmb_tzylbjy_Save"
    const val czmk_jjy_ps = "czmk_jjy_ps"
    const val zxmk_yx_ddhxmx_view = "zxmk_yx_ddhxmx_view"
    const val zxmk_yx_ddtjbb_view = "zxmk_yx_ddtjbb_view"
    const val zxmk_yx_dykhxq_view = "zxmk_yx_dykhxq_view"
    const val log_upload = "log_upload"

    const val zxmk_yx_yx_click = "zxmk_yx_yx_click"
    const val zxmk_yx_spzjzdgz_click = "zxmk_yx_spzjzdgz_click"
    const val zxmk_yx_wkqzdsx_click = "zxmk_yx_wkqzdsx_click"
    const val zxmk_yx_yxgjcxxz_click = "zxmk_yx_yxgjcxxz_click"
    const val zxmk_yx_zdgzgztj_click = "zxmk_yx_zdgzgztj_click"
    const val zxmk_yx_yxqxkt_click = "zxmk_yx_yxqxkt_click"
    const val zxmk_yx_zdyxlsrw_click = "zxmk_yx_zdyxlsrw_click"
    const val zxmk_yx_zdyxkg_click = "zxmk_yx_zdyxkg_click"
    const val zxmk_yx_zdyxbc_click = "zxmk_yx_zdyxbc_click"
    const val zxmk_yx_sxzdhf_view = "zxmk_yx_sxzdhf_view"
    //第一次使用开启App时
    const val ActivateAPP = "ActivateAPP"

    //App启动登陆了，已登陆情况下不会再触发
    const val APP_Login = "APP_Login"

    //进入App，App前台挂起 用户使用时长
    const val APP_UseDuration_User = "APP_UseDuration_User"

    //我的视频列表进入时上报一次
    const val MyVideo_View = "MyVideo_View"

    //点击我的材料
    const val MyMaterial_View = "MyMaterial_View"

    //点击我的草稿
    const val MyDraft_View = "MyDraft_View"

    const val Case_Publish = "Case_Publish"

    //提交成功
    const val Case_PublishSuccess = "Case_PublishSuccess"

    const val Chat_View = "Chat_View"

    const val ShootingCourse_View = "ShootingCourse_View"

    //保存时
    const val ShootingCourse_Save = "ShootingCourse_Save"

    //开始拍摄
    const val ShootingCourse_StartShooting = "ShootingCourse_StartShooting"

    const val Course_View = "Course_View"

    const val Course_Watch = "Course_Watch"

    const val Course_Watch_Duration = "Course_Watch_Duration"

    const val Course_Watch_Strict = "Course_Watch_Strict"

    const val Case_StartShooting = "Case_StartShooting"

    //保存草稿
    const val Case_DraftSaved = "Case_DraftSaved"

    //保存在手机相册
    const val Case_AlbumSaved = "Case_AlbumSaved"

    const val MoreComment_Click = "MoreComment_Click"
    const val Comment_View = "Comment_View"

    const val MoreChat_Click = "MoreChat_Click"

    const val Case_Production = "Case_Production"

    const val CaseSection_Shooting = "CaseSection_Shooting"

    const val CaseSection_StartShooting = "CaseSection_StartShooting"
    /**
     * Name and value differ here: case_share sends "czmk_mbkl_fx_click" and case_share_fz sends
     * "czmk_mbkl_fz_click", so searching event logs by the constant name will not find them.
     */
    const val case_share = "czmk_mbkl_fx_click"
    const val case_share_fz = "czmk_mbkl_fz_click"

    //ai助手开始创作
    const val Case_Ae_StartShooting = "Case_Ae_StartShooting"

    //查看ai助手成片
    const val Case_Ae_View = "Case_Ae_View"

    //ai助手保存草稿
    const val Case_Ae_DraftSaved = "Case_Ae_DraftSaved"

    //ai助手提交
    const val CaseSection_Ae_Upload = "CaseSection_Ae_Upload"

    const val CaseSection_Ae_StartShooting = "CaseSection_Ae_StartShooting"

    const val CaseSection_Ae_Shooting = "CaseSection_Ae_Shooting"

    const val CaseSection_Upload = "CaseSection_Upload"

    const val Live_View = "Live_View"

    //比赛详情
    const val ContestDetail_View = "ContestDetail_View"

    const val Course_Finished = "Course_Finished"

    const val Course_SectionFinished = "Course_SectionFinished"

    const val LearningPlan_Finished = "LearningPlan_Finished"

    const val Training_View = "Training_View"

    const val LearningPlan_AssignmentFinished = "LearningPlan_AssignmentFinished"

    const val Contest_View = "Contest_View"

    const val LearningPlan_View = "LearningPlan_View"

    //点击证书
    const val Certificate_View = "Certificate_View"
    const val Case_View = "Case_View"
    const val Community_View = "Community_View" //社区

    //消息中心
    const val Message_View = "Message_View"

    const val Ranklist_View = "Ranklist_View" //排行榜


    const val czmk_dpmb_pcmb_click = "czmk_dpmb_pcmb_click"
    const val czmk_dpmb_pcsg_click = "czmk_dpmb_pcsg_click"
    const val czmk_dpmb_pcct_click = "czmk_dpmb_pcct_click"
    const val czmk_dpmb_pcbj_click = "czmk_dpmb_pcbj_click"
    const val czmk_dpmb_pcsl_click = "czmk_dpmb_pcsl_click"
    const val czmk_dpmb_ppyk_click = "czmk_dpmb_ppyk_click"
    const val czmk_dpmb_add_click = "czmk_dpmb_add_click"
    const val czmk_dpmb_xgwz_click = "czmk_dpmb_xgwz_click"
    /**
     * The constant name is upper case, but the value sent is lower case.
     */
    const val CZMK_MBLB_SS_CLICK = "czmk_mblb_ss_click"

    const val sjmk_bd_time = "sjmk_bd_time"
    const val sjmk_time = "sjmk_time"

    const val xxmk_xy_click = "xxmk_xy_click"
    const val xxmk_xy_kcss_click = "xxmk_xy_kcss_click"

    const val zxmk_yx_mbkqzdyx_click = "zxmk_yx_mbkqzdyx_click"
    const val zxmk_yx_xzewm_click = "zxmk_yx_xzewm_click"
    const val zxmk_yx_gztjhqzxsj_click = "zxmk_yx_gztjhqzxsj_click"
    const val zxmk_yx_gztjtjx_click = "zxmk_yx_gztjtjx_click"
    const val zxmk_yx_gztjrk_click = "zxmk_yx_gztjrk_click"
    const val zxmk_yx_gzxqqck_click = "zxmk_yx_gzxqqck_click"
    const val zxmk_yx_gzxqgzzj_click = "zxmk_yx_gzxqgzzj_click"
    const val zxmk_yx_gzgzsm_click = "zxmk_yx_gzgzsm_click"
    const val zxmk_yx_ddbzxg_click = "zxmk_yx_ddbzxg_click"
    const val zxmk_yx_ddtjbbbcwtp_click = "zxmk_yx_ddtjbbbcwtp_click"
    const val zxmk_yx_dykhxqsxhd_click = "zxmk_yx_dykhxqsxhd_click"
    const val zxmk_yx_dykhxqzbhx_click = "zxmk_yx_dykhxqzbhx_click"
    const val zxmk_yx_dykhxqdz_click = "zxmk_yx_dykhxqdz_click"
    const val zxmk_yx_dykhxqpl_click = "zxmk_yx_dykhxqpl_click"
    const val zxmk_yx_lsdd_click = "zxmk_yx_lsdd_click"
    const val zxmk_yx_khddpzbc_click = "zxmk_yx_khddpzbc_click"
    const val zxmk_yx_khddpz_click = "zxmk_yx_khddpz_click"
    const val zxmk_yx_khgcsm_click = "zxmk_yx_khgcsm_click"
    const val zxmk_yx_pztbgzdcsbc_click = "zxmk_yx_pztbgzdcsbc_click"
    const val zxmk_yx_pztbgzdcs_click = "zxmk_yx_pztbgzdcs_click"
    const val zxmk_yx_yhddsm_click = "zxmk_yx_yhddsm_click"
    const val zxmk_yx_dyddsm_click = "zxmk_yx_dyddsm_click"
    const val zxmk_yx_fsddmx_click = "zxmk_yx_fsddmx_click"
    const val zxmk_yx_zxddtx_click = "zxmk_yx_zxddtx_click"
    const val zxmk_yx_zxpltx_click = "zxmk_yx_zxpltx_click"
    const val zxmk_yx_ckzdgzgzsc_click = "zxmk_yx_ckzdgzgzsc_click"
    const val zxmk_yx_ckzdgzgzbj_click = "zxmk_yx_ckzdgzgzbj_click"
    const val zxmk_yx_spzjzdgzkg_click = "zxmk_yx_spzjzdgzkg_click"
    const val zxmk_yx_dddjhlhx_click = "zxmk_yx_dddjhlhx_click"
    const val zxmk_yx_cxgzzj_click = "zxmk_yx_cxgzzj_click"
    const val zxmk_yx_zswzckslt_click = "zxmk_yx_zswzckslt_click"
    const val zxmk_yx_yx_view = "zxmk_yx_yx_view"

    const val zxmk_hdds_hddslb_click = "zxmk_hdds_hddslb_click"
    const val zxmk_hdds_hdbd_click = "zxmk_hdds_hdbd_click"
    const val zxmk_hdds_hdsk_click = "zxmk_hdds_hdsk_click"
    const val zxmk_hdds_wd_click = "zxmk_hdds_wd_click"
    const val zxmk_hdds_pjjg_click = "zxmk_hdds_pjjg_click"
    const val zxmk_hdds_hd_click = "zxmk_hdds_hd_click"
    const val zxmk_hdds_fnmb_click = "zxmk_hdds_fnmb_click"
    const val zxmk_hdds_hdjj_click = "zxmk_hdds_hdjj_click"


    const val zxmk_kq_sxzh_view = "zxmk_kq_sxzh_view"
    const val zxmk_kq_kqzy_view = "zxmk_kq_kqzy_view"
    const val zxmk_kq_ckgdlzsj_click = "zxmk_kq_ckgdlzsj_click"
    const val zxmk_kq_sxzhckhfcl_view = "zxmk_kq_sxzhckhfcl_view"
    const val zxmk_kq_sxzhbjhfcl_view = "zxmk_kq_sxzhbjhfcl_view"
    const val zxmk_kq_yxhs_click = "zxmk_kq_yxhs_click"
    const val zxmk_kq_bjhs_click = "zxmk_kq_bjhs_click"
    const val zxmk_kq_qwbjhs_click = "zxmk_kq_qwbjhs_click"
    const val zxmk_kq_pplk_click = "zxmk_kq_pplk_click"
    const val zxmk_kq_jzplmzclsx_click = "zxmk_kq_jzplmzclsx_click"
    const val zxmk_kq_sxgllzsx_click = "zxmk_kq_sxgllzsx_click"
    const val zxmk_kq_gqptckhfcl_view = "zxmk_kq_gqptckhfcl_view"
    const val zxmk_kq_gqptbjhfcl_view = "zxmk_kq_gqptbjhfcl_view"
    const val zxmk_kq_gqpt_view = "zxmk_kq_gqpt_view"
    const val zxmk_kq_sxgjchfbjgjc_view = "zxmk_kq_sxgjchfbjgjc_view"
    const val zxmk_kq_sxgjchfckgjc_view = "zxmk_kq_sxgjchfckgjc_view"
    const val zxmk_kq_sxgjchfxzgjc_view = "zxmk_kq_sxgjchfxzgjc_view"
    const val zxmk_kq_sxgjchf_view = "zxmk_kq_sxgjchf_view"
    const val zxmk_kq_pzsxgjchf_click = "zxmk_kq_pzsxgjchf_click"
    const val zxmk_kq_sjzx_view = "zxmk_kq_sjzx_view"
    const val zxmk_kq_pplkyjkq_click = "zxmk_kq_pplkyjkq_click"
    const val zxmk_kq_bjhfcltj_click = "zxmk_kq_bjhfcltj_click"
    const val zxmk_kq_kqgn_click = "zxmk_kq_kqgn_click"
    const val zxmk_kq_zdyxqrkqgn_click = "zxmk_kq_zdyxqrkqgn_click"
    const val zxmk_xx_tbgzyhsx_click = "zxmk_xx_tbgzyhsx_click"
    const val zxmk_xx_yhsx_view = "zxmk_xx_yhsx_view"
    const val zxmk_xx_plhf_click = "zxmk_xx_plhf_click"
    const val zxmk_xx_qcxqbqts_click = "zxmk_xx_qcxqbqts_click"
    const val zxmk_xx_qcxqtp_click = "zxmk_xx_qcxqtp_click"
    const val zxmk_xx_jzplyhf_click = "zxmk_xx_jzplyhf_click"
    const val zxmk_xx_jzplwhf_click = "zxmk_xx_jzplwhf_click"
    const val zxmk_xx_jzplts_click = "zxmk_xx_jzplts_click"
    const val zxmk_xx_jzplsjsx_click = "zxmk_xx_jzplsjsx_click"
    const val zxmk_xx_jzplqb_click = "zxmk_xx_jzplqb_click"
    const val zxmk_xx_gzhxysx_click = "zxmk_xx_gzhxysx_click"
    const val zxmk_xx_gzhxqbwx_click = "zxmk_xx_gzhxqbwx_click"
    const val zxmk_xx_gzhxjzwx_click = "zxmk_xx_gzhxjzwx_click"
    const val zxmk_xx_qcwxyhxx_click = "zxmk_xx_qcwxyhxx_click"
    const val zxmk_xx_gzhxsx_click = "zxmk_xx_gzhxsx_click"
    const val zxmk_xx_qcwxysx_click = "zxmk_xx_qcwxysx_click"
    const val zxmk_xx_qcwxqbwx_click = "zxmk_xx_qcwxqbwx_click"
    const val zxmk_xx_qcwxjzwx_click = "zxmk_xx_qcwxjzwx_click"
    const val zxmk_xx_gzhxhlcgz_click = "zxmk_xx_gzhxhlcgz_click"
    const val zxmk_xx_sxfs_click = "zxmk_xx_sxfs_click"
    const val zxmk_xx_gpqkjzwx_click = "zxmk_xx_gpqkjzwx_click"
    const val zxmk_xx_gpqkysx_click = "zxmk_xx_gpqkysx_click"
    const val zxmk_xx_gpqkqbwx_click = "zxmk_xx_gpqkqbwx_click"
    const val zxmk_xx_gpqkhlcgz_click = "zxmk_xx_gpqkhlcgz_click"
    const val zxmk_xx_gpqksx_click = "zxmk_xx_gpqksx_click"
    const val zxmk_xx_xdxx_click = "zxmk_xx_xdxx_click"
    const val zxmk_xx_sxglsxtj_click = "zxmk_xx_sxglsxtj_click"
    const val zxmk_xx_sxglsx_click = "zxmk_xx_sxglsx_click"
    const val zxmk_xx_zbjs_click = "zxmk_xx_zbjs_click"
    const val zxmk_xx_sxyhzbhdhx_click = "zxmk_xx_sxyhzbhdhx_click"
    const val zxmk_xx_zbzxtxx_click = "zxmk_xx_zbzxtxx_click"
    const val zxmk_xx_zbbgbcwtp_click = "zxmk_xx_zbbgbcwtp_click"
    const val zxmk_xx_zbz_click = "zxmk_xx_zbz_click"

    const val zxmk_qz_hdtz_view = "zxmk_qz_hdtz_view"
    const val zxmk_qz_ksxz_click = "zxmk_qz_ksxz_click"
    const val zxmk_qz_spxz_click = "zxmk_qz_spxz_click"
    const val zxmk_qz_wjxz_click = "zxmk_qz_wjxz_click"
    const val zxmk_qz_qwck_click = "zxmk_qz_qwck_click"
    const val zxmk_qz_spck_click = "zxmk_qz_spck_click"
    const val zxmk_qz_tpck_click = "zxmk_qz_tpck_click"
    const val zxmk_qz_wjdk_click = "zxmk_qz_wjdk_click"
    const val zxmk_qz_wjck_click = "zxmk_qz_wjck_click"
    const val zxmk_qz_tpxz_click = "zxmk_qz_tpxz_click"

    const val yhgl_wd_click = "yhgl_wd_click"
    const val yhgl_wd_ybf_click = "yhgl_wd_ybf_click"

    /**
     * Shared state between getIPAddress, which writes it, and getCommonParams, which reads it. It
     * starts false. Because it lives on the singleton, the last getIPAddress call decides the
     * value for every thread.
     */
    private var isWifi: Boolean = false
    /**
     * Returns a new object each call: {"ap": ..., "cm": {...}}. The track methods then add "et" to
     * it. Every field is read fresh from Build, Settings, the Wi-Fi service and Global at call
     * time, so the user fields reflect whatever Global holds when the event is sent.
     */
    fun getCommonParams(): JSONObject {

        val jsonObject = JSONObject()
        jsonObject.put("ap", "fhl")
        val cm = JSONObject()
        cm.put("ba", getBrand())
        // This must run before the "nw" line below, because getIPAddress is what sets isWifi. If
        // the two lines were swapped, "nw" would report the network seen by the previous event
        // instead of this one.
        cm.put("ip", getIPAddress())
        cm.put("md", getPhoneModel())
        cm.put("mid", getAndroidId())
        cm.put("nw", if (isWifi) "wifi" else "mobile")
        cm.put("os", "Android")
        cm.put("rn", Global.name)
        cm.put("muid", "10")
        cm.put("sv", getVersionRelease())
        // A new formatter is created on every call, so no SimpleDateFormat instance is shared
        // between threads. It uses the device's default locale and time zone. format receives a
        // Long, which it treats as epoch milliseconds, yielding text such as "yyyy-MM-dd HH:mm:ss"
        // filled with the current time.
        val simpleDataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val t = simpleDataFormat.format(System.currentTimeMillis())
        cm.put("t", t)
        cm.put("ub", Global.brand)
        cm.put("ubid", Global.brand_id)
        cm.put("ud", Global.dealer)
        cm.put("udid", Global.dealer_id)
        cm.put("uid", Global.user_id)
        cm.put("un", Global.username)
        cm.put("vc", "5.6.4")
        // Only userType 0 gets the first label. Any other value, including unexpected ones, gets
        // the second label.
        val userType = if (Global.userType == 0) "业务账号" else "体验账号"
        cm.put("ac", userType)
        // The common block is nested under "cm", and callers put the event itself beside it under
        // "et".
        jsonObject.put("cm", cm)
        return jsonObject
    }

    /**
     * Variant of track that accepts a null map and null values. With a null kvMap the event is
     * still sent, with an empty "kv" object.
     */
    fun track2(en: String, kvMap: HashMap<String, Any?>?) {
        val kv = JSONObject()
        if (kvMap != null) {
            for (entry in kvMap.entries) {
                // Entries whose key is null are skipped instead of being passed to JSONObject.put,
                // which rejects a null name.
                val key = entry.key ?: continue
                // With org.json, putting a null value removes that key. So an entry like "x" to
                // null leaves no "x" in "kv" at all; it is not sent as JSON null.
                kv.put(key, entry.value)
            }
        }
        val jsonObject = getCommonParams()
        val et = JSONObject()
        et.put("en", en)
        et.put("kv", kv)
        jsonObject.put("et", et)
        if (BuildConfig.DEBUG) {
        }
        postTrack(jsonObject)
    }

    /**
     * Same payload shape as track2, but the map and its values must be non-null. The request is
     * posted with postTrack, so the caller never learns whether it succeeded.
     */
    fun track(en: String, kvMap: HashMap<String, Any>) {
        val kv = JSONObject()
        for (entry in kvMap.entries) {
            kv.put(entry.key, entry.value)
        }
        val jsonObject = getCommonParams()
        val et = JSONObject()
        et.put("en", en)
        et.put("kv", kv)
        jsonObject.put("et", et)
        if (BuildConfig.DEBUG) {
        }
        postTrack(jsonObject)
    }

    /**
     * 带回调的埋点方法
     */
    fun trackWithCallback(en: String, kvMap: HashMap<String, Any>, callback: (success: Boolean) -> Unit) {
        // The payload is built exactly as in track. The callback receives true from onSuccess and
        // false from onFailure, on whichever thread NetworkApi.applySchedulers delivers results
        // to. It is invoked at most once per call.
        val kv = JSONObject()
        for (entry in kvMap.entries) {
            kv.put(entry.key, entry.value)
        }
        val jsonObject = getCommonParams()
        val et = JSONObject()
        et.put("en", en)
        et.put("kv", kv)
        jsonObject.put("et", et)
        if (BuildConfig.DEBUG) {
        }
        postTrackWithCallback(jsonObject, callback)
    }

    /**
     * This path obtains the service through NetworkApi.getRetrofit, while postTrack uses
     * getTrackRetrofit. Any base URL or client differences between those two builders therefore
     * apply to callback events.
     */
    private fun postTrackWithCallback(jsonObject: JSONObject, callback: (success: Boolean) -> Unit) {
        val jsonStr = jsonObject.toString()
        // The whole event, including "cm" and "et", is sent as a single JSON string body with
        // ContentType.JSON_TYPE.
        val requestBody = jsonStr.toRequestBody(ContentType.JSON_TYPE)
        NetworkApi.getRetrofit(TrackService::class.java)
                .track(requestBody)
                .compose(NetworkApi.instance.applySchedulers(object : BaseObserver<Any?>() {
                    override fun onSuccess(response: Any?) {
                        callback(true)
                    }

                    override fun onFailure(e: Throwable) {
                        callback(false)
                    }
                }))
    }

    /**
     * Fire-and-forget: both observer methods are empty, so success and failure are both discarded.
     * There is no retry, and a failed event is lost.
     */
    private fun postTrack(jsonObject: JSONObject) {
        val jsonStr = jsonObject.toString()
        val requestBody = jsonStr.toRequestBody(ContentType.JSON_TYPE)
        NetworkApi.getTrackRetrofit(TrackService::class.java)
                .track(requestBody)
                .compose(NetworkApi.instance.applySchedulers(object : BaseObserver<Any?>() {
                    override fun onSuccess(response: Any?) {

                    }

                    override fun onFailure(e: Throwable) {

                    }
                }))
    }

    /**
     * 安卓系统的版本号
     */
    fun getVersionRelease(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Android_ID
     */
    fun getAndroidId(): String {
        // Reads the ID through CommonApplication.instance, so the application object must already
        // be initialized before any event is built.
        return Settings.Secure.getString(CommonApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID)
    }

    /**
     * 获取设备品牌
     */
    private fun getBrand(): String? {
        return Build.BRAND
    }

    /**
     * 获取设备型号  如MI2SC
     */
    fun getPhoneModel(): String {
        return Build.MODEL
    }

    /**
     * 获取ip地址
     */
    private fun getIPAddress(): String? {
        // Decides both the returned address and the isWifi flag. Callers get the address, and
        // getCommonParams gets the flag as a side effect.
        val wifiManager = CommonApplication.instance.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The branch depends on whether the Wi-Fi radio is enabled, as reported by isWifiEnabled.
        // Whether it is actually connected is not checked.
        return if (wifiManager.isWifiEnabled) {
            isWifi = true
            val wifiInfo = wifiManager.connectionInfo
            // WifiInfo stores the IPv4 address as an int with the first octet in the lowest byte.
            // intToIp unpacks it in that order.
            val ipAddress = wifiInfo.ipAddress
            intToIp(ipAddress)
        } else {
            isWifi = false
            getLocalIpAddress()
        }
    }

    /**
     * 获取ip地址
     */
    fun getLocalIpAddress(): String? {
        // Walks every network interface and every address on it, returning the first non-loopback
        // address found. Which address wins depends on the enumeration order, so the result may be
        // IPv6 as well as IPv4.
        try {
            val en = NetworkInterface
                    .getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                Log.e("hh", intf.toString())
                val enumIpAddr = intf
                        .getInetAddresses()
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        return inetAddress.hostAddress.toString()
                    }
                }
            }
        } catch (ex: SocketException) {
            Log.e("aft", ex.toString())
        }
        // Reached when no non-loopback address exists or a SocketException was caught. In either
        // case "ip" in the common block gets null, which org.json drops from the object.
        return null
    }

    private fun intToIp(i: Int): String {
        return "" + (i and 0xFF) + "." +
                (i shr 8 and 0xFF) + "." + (i shr 16 and 0xFF) +
                "." + (i shr 24 and 0xFF)
    }

    /**
     * Maps a numeric source code to the label used in event key/values. For example, 1 gives
     * "myProduction" and 19 gives "jpush". Any code not listed, such as 0, 6, 7 or 13, falls back
     * to "homePage".
     */
    fun convertFrom(from: Int): String {
        return when (from) {
            1 -> "myProduction"
            2 -> "shortVideoContest"
            3 -> "plan"
            4 -> "guide_task"
            5 -> "trainingVideoExams"
            8 -> "scan"
            9 -> "cipher"
            10 -> "creation"
            11 -> "community"
            12 -> "trainingPreview"
            15 -> "certificate"
            19 -> "jpush"
            23 -> "command"
            else -> "homePage"
        }
    }

    /**
     * No exception is caught here. A failure in any step propagates to the caller, and no partial
     * map is returned. The map holds three entries, system_prop, device_info and package_list, and
     * fits the kvMap parameter of track.
     */
    @Throws(IOException::class)
    fun getPhoneInfo(): HashMap<String, Any> {
        val kvMap = HashMap<String, Any>()

        val deviceProp = PhoneInfo.DeviceProp()
        val keyList = deviceProp.getAllProp()
        val propJsonObject = deviceProp.getPropJsonObject(keyList)

        // Registration with the application instance happens before any DeviceIdentifier getter
        // below is called. Every getter then receives the same CommonApplication.instance or reads
        // from the registered state.
        DeviceIdentifier.register(CommonApplication.instance)
        val deviceJsonObject = JSONObject()
        deviceJsonObject.put("oaid", DeviceIdentifier.getOAID(CommonApplication.instance))
        deviceJsonObject.put("android_id", DeviceIdentifier.getAndroidID(CommonApplication.instance))
        deviceJsonObject.put("client_id", DeviceIdentifier.getClientId())
        deviceJsonObject.put("pseudo_id", DeviceIdentifier.getPseudoID())
        deviceJsonObject.put("widevine_id", DeviceIdentifier.getWidevineID())
        deviceJsonObject.put("guid", DeviceIdentifier.getGUID(CommonApplication.instance))
        deviceJsonObject.put("imei", DeviceIdentifier.getIMEI(CommonApplication.instance))
        deviceJsonObject.put("mc", PhoneInfo.WifiGetter().getLocalMacIdFromIp())

        val packageList = PhoneInfo.PackageGetter().getPackageList(CommonApplication.instance)

        // Values are stored as org.json objects or lists as produced above. track copies them into
        // "kv" as-is, so they nest inside the event instead of being flattened.
        kvMap["system_prop"] = propJsonObject
        kvMap["device_info"] = deviceJsonObject
        kvMap["package_list"] = packageList
        return kvMap
    }
}
