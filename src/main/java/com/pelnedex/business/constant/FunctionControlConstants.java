/*
 * Public static switches that editing features read to turn editor abilities and UI pieces on or
 * off. Fields start with the defaults declared here. registFunction, called from
 * EditorConstants.init, then overwrites seven of them and sets two SDK-side values. The current
 * value is whatever was last written, since nothing else in the shown code guards or resets these
 * fields.
 */
package com.pelnedex.business.constant;

import android.util.Log;

import com.sdk.aftvideosdk.base.constants.AftConstants;
import com.sdk.common.utils.AppUtils;
import com.sdk.meishesdk.Global;

public class FunctionControlConstants { // 控制SDK视频编辑功能是否开放/或者UI代理部分功能的显示与否

    /**
     * 是否允许新增主轨道片段
     */
    public static boolean ALLOW_ADD_MAIN_CLIP = true;
    /**
     * 是否允许移动主轨道片段
     * true 只能左右拖动，上下不能拽出，不能逃出主轨
     * false 可以自由拖动片段，可以形成非主轨
     */
    public static boolean ALLOW_MOVE_MAIN_CLIP = true;
    /**
     * 是否允许改变主轨道混合片段内关键帧的起始点
     * 当允许改变主轨混合片段关键帧的起始点时：
     * 1.左右或非主轨的混合片段在更新入屈点时不会调整出屈点
     * 2.允许改变入出屈点，主轨混合片段入屈点改变时出屈点同步
     */
    public static boolean ALLOW_CHANGE_MAIN_CLIP_IN_OUT_POINT = true;
    /**
     * 是否允许修改转场效果
     */
    public static boolean ALLOW_EDIT_TRANSTION = true;
    /**
     * 是否允许裁剪变速的调节参数应用到所有裁剪片段
     */
    public static boolean ALLOW_APPLY_ADJUST_VALUE_TO_ALL_CLIPS = true;
    /**
     * 是否允许从模板生成的自定义调节参数，返回模板原始设计样式
     */
    public static boolean ALLOW_REVERT_ADJUST_VALUE_FROM_TEMPLATE_ORIGIN = false;
    /**
     * 是否允许编辑字幕物料字体相关
     * 允许替换字体设置
     * 字体模式
     *    useSimpleStyle = true      简单模式
     *    useSimpleStyle = false     桐城模式
     *
     * 花字/气泡字
     *    COMPOUND_CAPTION_CAN_EDIT = false  不可编辑
     *    COMPOUND_CAPTION_CAN_EDIT = true   可编辑
     */
    public static boolean ALLOW_MODIFY_CAPTION_FONT = true; // 是否允许修改文本字体的开关,true为允许,false为不允许
    public static boolean USE_SIMPLE_CAPTION_STYLE = true; // 简单模式字幕编辑,true为全局使用简单模式,false为下部高级模式
    public static boolean ALLOW_MODIFY_COMPOUND_CAPTION_STYLE = true;//是否允许花字/气泡字使用时弹出编辑框

    /**
     * 是否开启视频编辑页转场功能
     */
    public static boolean INIT_EDIT_REQUEST_SHOW_TRANSITION_VIEW = false;
    /**
     * 是否允许字体由外部注册
     */
    public static boolean INIT_EDIT_REGISTER_FONT = true;
    /**
     * 是否允许预下载
     */
    public static boolean INIT_EDIT_PRE_DOWNLOAD_MATERIAL = true;
    /**
     * 是否可以导出到草稿箱
     */
    public static boolean CAN_EXPORT_TEMPLATE = true;
    /**
     * 视频压制时需不需要裁切一帧图片视频作封面
     */
    public static boolean COMPILE_VIDEO_ADD_COVER = false;
    /**
     * 简单功能的，下面的线条只有两条
     */
    public static boolean USE_SIMPLY_NAVIGATION_BAR = false;
    /**
     * 是否显示物料线条view
     */
    public static boolean SHOW_MATERIAL_LINE_VIEW = true;
    /**
     * 是否显示物料线条view 按住右侧icon生成的bitmap
     */
    public static boolean SHOW_MATERIAL_LINE_VIEW_PIP_BITMAP = true;
    /**
     * 是否允许用户直接通过OM代码修改封面
     */
    public static boolean ALLOW_EDIT_COVER_BY_OM = true;
    /**
     * 是否允许手动修改视频关键帧 -- 若true,则新版交互允许用户选择是否创建 关键帧 或者 批量删除关键帧，若false,则直接创建关键帧，不做其他处理
     */
    public static boolean ALLOW_EDIT_KEY_FRAME = true;
    /**
     * 是否在 onDestroy 时停止视频压制
     */
    public static boolean IS_DESOTRY_COMPILE = true;

    /**
     * Each of the seven local switches it writes ends up the opposite of its default: four true
     * switches become false and two false switches become true, and IS_DESOTRY_COMPILE becomes
     * false.
     */
    public static void registFunction() {
        Log.i("TAG", "registFunction: ");
        CAN_EXPORT_TEMPLATE = false;
        SHOW_MATERIAL_LINE_VIEW_PIP_BITMAP = false;
        INIT_EDIT_REGISTER_FONT = false;            //关闭对外自定义注册字体
        // An SDK-wide flag, so it changes font download behaviour for every user of that SDK in
        // the process.
        Global.isForceDownloadAllFont = false;      //不强制下载全部字体
        ALLOW_EDIT_COVER_BY_OM = false;             //关闭封面图用户主动修改的敞开
        ALLOW_REVERT_ADJUST_VALUE_FROM_TEMPLATE_ORIGIN = true;//允许恢复模板原样
        // From now on, compressed videos get one frame cut out to use as the cover.
        COMPILE_VIDEO_ADD_COVER = true;
        IS_DESOTRY_COMPILE = false;//在APP结束时不在SDK内停止视频压制
        //设置字体目录，存放在APP的files目录下
        AftConstants.fontDir = AppUtils.getApp().getFilesDir() + "/font";
    }
}
