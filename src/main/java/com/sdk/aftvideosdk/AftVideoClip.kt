/*
 * Flattens an LMeicamVideoClip and an optional transition into one clip snapshot. The no-argument
 * constructor leaves every part at its default. The two-argument constructor copies timing, speed,
 * volume and image-motion settings, then hands the same video fx list to several sub-objects, each
 * of which picks out its own data. It then takes adjust, mask, group and lock data, copies
 * keyframes sorted by time, and wraps the transition if one was given.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.speed.AftChangeSpeed
import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.ExtraMaterialTagBean
import com.sdk.meishesdk.bean.local.LMeicamKeyFrame
import com.sdk.meishesdk.bean.local.LMeicamTransition
import com.sdk.meishesdk.bean.local.LMeicamVideoClip

/**
 * 时间线的一个片段
 */
class AftVideoClip() {
    var id = ""; // id
    var sourceFileInfo = AftSourceFileInfo() // 源文件信息
    var changeSpeed = AftChangeSpeed(); // 速度改变信息
    /**
     * Both volume channels default to 1.0 until the clip constructor replaces the value with
     * AftVolume(videoClip).
     */
    var volume = AftVolume(1.0f, 1.0f); // 音量
    var animation = AftAnimation(); // 动画
    var maskModel = AftMaskModel(); // mask数据
    var whineFxName = ""; // 嗯哼特效名称
    var clipFx = AftClipFx(); // 转场
    var clipFilter = AftClipFilter(); // 滤镜
    var adjustData = AftAdjustData(); // adjustVideo调整
    var opacity: Float = 1.0f; // 透明度
    var transform = AftTransform(); // 位置
    var cropInfo = AftCropInfo(); // 裁剪信息
    var reverseSourceFileInfo: AftSourceFileInfo = AftSourceFileInfo() // 反转视频的源文件信息
    var backgroundFxInfo = AftBackgroundFxInfo() //视频背景特效
    var keyFrames= mutableListOf<AftKeyFrame>() // 信息clip的keyframe
    private var mIsLocked: Int? = 0 //是否禁止操作（移动、分割等）
    var groupNumber: Int? = 0 // 群组的ID
    var tag = ""
    var extraMaterialTagBean = ExtraMaterialTagBean(0, "", "", "")
    var inPoint: Long = 0 // 初始位置
    var outPoint: Long = 0 // 结束位置
    var trimIn: Long = 0 //开始裁剪位置
    var trimOut:Long = 0 //结束裁剪位置
    var mute = false; // 是否mute
    var isVideoReverse = false; //是否播放反像
    var isConvertSuccess = false // 反转视频是否已生成
    var imageMotionMode = 0 // 静帧视频下特有的字段
    var imageMotionAnimationEnabled = false
    var span = 0.0f; //倍速
    var scan = 0.0f; //扫帧
    var extraRotation = 0; //额外旋转
    var blendingMode = 0// 导入图片的混合模式
    var transition: AftTransition? = null // 本片段中所转场的类型

    constructor(videoClip: LMeicamVideoClip , trans: LMeicamTransition?) : this() {
        // The stored id is not the raw clipId but whatever IdGenerator.generate returns for it
        // with arguments 0 and true.
        id = IdGenerator.generate(videoClip.clipId, 0, true)
        // A null source or reverse path is stored as an empty string, so path is never null.
        sourceFileInfo.path = videoClip.filePath ?: ""
        sourceFileInfo.duration = videoClip.orgDuration
        sourceFileInfo.width = videoClip.originalWidth
        sourceFileInfo.height = videoClip.originalHeight
        reverseSourceFileInfo.path = videoClip.reverseFilePath ?: ""

        inPoint = videoClip.getInPoint()
        outPoint = videoClip.getOutPoint()
        trimIn = videoClip.trimIn //视频原点速的出入点
        trimOut = videoClip.trimOut

        volume = AftVolume(videoClip); // 音量
        mute = videoClip.isMute;

        changeSpeed = AftChangeSpeed(videoClip)
        isVideoReverse = videoClip.videoReverse
        isConvertSuccess = videoClip.isConvertSuccess

        imageMotionMode = videoClip.imageDisplayMode
        imageMotionAnimationEnabled = videoClip.isImageMotionAnimationEnabled
        span = videoClip.span
        scan = videoClip.scan

        opacity = videoClip.opacity

        extraRotation = videoClip.extraRotation

        //动画
        animation = AftAnimation(videoClip.videoFxs)
        //嗯哼音效
        whineFxName = videoClip.whineFxName

        //video Fx
        //录制背景
        backgroundFxInfo = AftBackgroundFxInfo(videoClip.videoFxs)
        //位移、放大、旋转
        transform = AftTransform(videoClip.videoFxs)
        //裁剪数据拿到里面
        cropInfo = AftCropInfo(videoClip.videoFxs)
        //转场(新)
        clipFx = AftClipFx(videoClip.videoFxs);

        //滤镜
        clipFilter = AftClipFilter(videoClip.videoFxs);

        //调节图
        val adjustDataNs = videoClip.meicamAdjustData
        // When the clip has no adjust data, the default AftAdjustData stays in place.
        if(adjustDataNs != null){
            adjustData = AftAdjustData(adjustDataNs)
        }

        blendingMode = videoClip.blendingMode

        //MaskModel数据
        val maskModelData = videoClip.maskModel
        maskModel = AftMaskModel(maskModelData, videoClip.videoFxs)

        //分组id与锁定状态
        groupNumber = videoClip.groupNumber
        mIsLocked = videoClip.isLocked
        // Without a tag bean on the clip, the default bean built from 0 and three empty strings is
        // kept.
        if(videoClip?.extraMaterialTagBean != null){
            extraMaterialTagBean = videoClip.extraMaterialTagBean
        }

        //先全拿过来
        videoClip.keyFrameList?.let {
            // Keyframes are copied into a scratch list so that the removals below never touch the
            // clip's own list.
            val keyFrameListTemp = mutableListOf<LMeicamKeyFrame>()
            for (ns in it) {
                keyFrameListTemp.add(ns)
            }
            // 按时间从早到晚依次取出关键帧
            while (keyFrameListTemp.isNotEmpty()) {
                //拿出第一个
                var keyFrame = keyFrameListTemp[0]
                // Each pass is a selection step: it scans every remaining keyframe for the
                // smallest atTime. Strict greater-than keeps the earlier one among ties. For
                // example, atTimes 300, 100, 100 give the first 100, then the second 100, then
                // 300. The work grows with the square of the keyframe count.
                for (i in 0 until keyFrameListTemp.size) {
                    //找出时间最早的关键帧
                    if(keyFrame.atTime>keyFrameListTemp[i].atTime){
                        keyFrame = keyFrameListTemp[i]
                    }
                }

                keyFrames.add(AftKeyFrame(keyFrame))
                // Removing the chosen keyframe shrinks the scratch list by one each pass, which is
                // what ends the loop.
                keyFrameListTemp.remove(keyFrame)
            }
        }

        // With a null trans, the transition stays null.
        trans?.let {
            transition = AftTransition(trans)
        }
    }
    /**
     * The lock flag is a nullable Int behind a getter and setter, and it starts at 0.
     */
    fun isLocked(): Int? {
        return mIsLocked;
    }

    fun setLocked(isLocked: Int?) {
        mIsLocked = isLocked;
    }

    //获取原始的ID
    fun getOrCreateId():String {
        // Runs IdGenerator.generate on the stored id with the same arguments the constructor used
        // on clipId, and returns the result without changing the id field.
        return IdGenerator.generate(id, 0, true)
    }
}
