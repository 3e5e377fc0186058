/*
 * Holds a flat set of compile-time string keys, with no functions or state. Every value equals its
 * own constant name, except the one noted below. Because these are const val, each string is
 * inlined where it is used. Changing a value therefore changes the text every caller passes on,
 * while renaming a constant only changes source references.
 */
package com.pelnedex.business.utils

object AftTrackUtil {
    /**
     * Values are matched as literal text, so the mixed case in suffixes such as DaoChu, Save and
     * bjyClick is part of each key.
     */
    const val czmk_jjy_sdbj_fm = "czmk_jjy_sdbj_fm"//操作模块_剪同款_申请编辑脱水版本
    const val czmk_jjy_sdbj_click_DaoChu = "czmk_jjy_sdbj_click_DaoChu"//操作模块_剪同款_申请编辑脱水版本导出
    const val czmk_jjy_ps_bjy = "czmk_jjy_ps_bjy" //操作模块_剪同款_p剧编辑页进入
    const val czmk_jjy_ps_bjy_move = "czmk_jjy_ps_bjy_move" //操作模块_剪同款_p剧编辑页面移动
    const val czmk_jjy_ps_bjyClick = "czmk_jjy_ps_bjyClick" //操作模块_剪同款_p剧编辑页并点击
    const val czmk_dpmb_bj_click = "czmk_dpmb_bj_click" //专业模板编辑页点击
    const val czmk_dpmb_zy_tpcj_lightclick = "czmk_dpmb_zy_tpcj_lightclick" //专业模板_灵感_图片采集点击
    const val czmk_dpmb_zy_tpcj_shotclick = "czmk_dpmb_zy_tpcj_shotclick" //专业模板_镜头_图片采集点击
    const val czmk_dpmb_zy_spbj_lightclick = "czmk_dpmb_zy_spbj_lightclick" //专业模版_灵感_视频编辑入口
    const val czmk_dpmb_zy_spbj_shotclick = "czmk_dpmb_zy_spbj_shotclick" //专业模版_镜头_视频编辑入口
    const val czmk_dpmb_JSmb_Join_sdbj = "czmk_dpmb_JSmb_Join_sdbj" //专业模版_镜头_角色面板使用教程进入
    const val czmk_dpmb_tjhmaj_click = "czmk_dpmb_tjhmaj_click" //模板_转场_电影幕布点击
    const val czmk_dpmb_tjhmbhd_click = "czmk_dpmb_tjhmbhd_click" //模板_转场_四叶草点击
    const val czmk_dpmb_tjhmdbd_click = "czmk_dpmb_tjhmdbd_click" //模板_转场_定帧画册点击
    const val czmk_dpmb_tjhmld_click = "czmk_dpmb_tjhmld_click" //模板_转场_烈焰痛点点击
    const val czmk_dpmb_tjhmrd_click = "czmk_dpmb_tjhmrd_click" //模板_转场_闪白绚点击
    const val czmk_dpmb_tjhmsd_click = "czmk_dpmb_tjhmsd_click" //模板_转场_四维点点击
    const val czmk_dpmb_tjhmsw_click = "czmk_dpmb_tjhmsw_click" //模板_转场_时尚汪点击

    /**
     * This key and the next start with czmk_dmpb rather than czmk_dpmb like their neighbours, so a
     * match on the czmk_dpmb prefix leaves them out.
     */
    const val czmk_dmpb_tjlj_click = "czmk_dmpb_tjlj_click" //模板_镜头_alpha点击
    const val czmk_dmpb_tjlj_Save = "czmk_dmpb_tjlj_Save" //模板_镜头_alpha保存
    const val czmk_dpmb_tjhm_click = "czmk_dpmb_tjhm_click" //模板_镜头_蒙板点击
    const val czmk_dpmb_tjtz_click = "czmk_dpmb_tjtz_click" //模板_镜头_贴纸点击
    const val czmk_dpmb_tjtztz_Save = "czmk_dpmb_tjtztz_Save" //模板_镜头_贴纸贴字保存
    const val czmk_dpmb_tzyl_click = "czmk_dpmb_tzyl_click" //模板_变速_特征音乐点击
    const val czmk_dpmb_tzylbjy_Save = "czmk_dpmb_tzylbjy_Save" //模板_变速_特征音乐保存
    const val czmk_dpmb_tzylfj_Save = "czmk_dpmb_tzylfj_Save" //专业模板_镜头_特征音乐匹配复原

    const val czmk_dpmb_xgwz_click = "czmk_dpmb_xgwz_click" //模板_声音_修改文字点击
    const val czmk_dpmb_xgwzcd_Save = "czmk_dpmb_xgwzcd_Save" //模板_镜头_修改文字传递
    const val czmk_dpmb_xgwzrd_Save = "czmk_dpmb_xgwzrd_Save"
    const val czmk_dpmb_clyly_Save = "czmk_dpmb_clyly_Save" //专业模版_灵感_替换灵感

    const val czmk_dpmb_cly_move_click = "czmk_dpmb_cly_move_click" //模板_镜头_手势点击
    const val czmk_dpmb_spbj_ts_click = "czmk_dpmb_spbj_ts_click" //模板_镜头_镜片编辑弹窗点击
    const val czmk_dpmb_spbj_ts_click_Save = "czmk_dpmb_spbj_ts_click_Save" //模板_镜头_镜片编辑弹窗保存
    const val czmk_dpmb_spbj_ts_stay = "czmk_dpmb_spbj_ts_stay"
    /**
     * The value ends in _click_again and does not match the constant name, so a text search for
     * the name will not find this key string.
     */
    const val czmk_dpmb_spbj_ts_click_Save_click = "czmk_dpmb_spbj_ts_click_Save_click_again"
    const val czmk_dpmb_spbj_ts_cancel_click = "czmk_dpmb_spbj_ts_cancel_click" //模板_镜头_手势取消点击

    const val czmk_dpmb_cjfd_click = "czmk_dpmb_cjfd_click" //模板_镜头_反选点击
    const val czmk_dpmb_cly_single_click = "czmk_dpmb_cly_single_click" //模板_镜头_灵感 单击
    const val czmk_dpmb_ljmhj_Save = "czmk_dpmb_ljmhj_Save" //模板_镜头_连接滤镜保存
}
