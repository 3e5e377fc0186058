/*
 * Builds one text piece of a compound caption from its LMeicamCompoundCaptionItem. It copies
 * index, text and color, and turns the stored font name into the value kept in font.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.base.AftColor
import com.sdk.meishesdk.Global
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionItem

/**
 * @Description 表示组合花字中的一段独立的文字（类似词干与文字的关系）。
 */
class AftTimelineCompoundCaptionItem(compoundCaptionItem: LMeicamCompoundCaptionItem) {

    var index = 0              // Item 在组合花字中的索引
    var text: String? = null     // 字幕文本
    var textColor: AftColor // 字幕文本颜色
    var font: String? = null   // 字体

    init {
        index = compoundCaptionItem.index
        text = compoundCaptionItem.text
        textColor = AftColor(compoundCaptionItem.textColor)
        font = compoundCaptionItem.font
        val fontName = compoundCaptionItem.font
        // A null font name stays null. A name containing a dot is kept as a file path; any other
        // name is looked up in Global.sFontBeanMap.
        if (fontName != null) {
            if (fontName.contains(".")) {//字体路径
                font = fontName
            } else if (fontName.contains("[") && fontName.contains("]")) {//去掉 "[" 及其前一个字符后按注册名查找
                // Cuts at the character just before "[", so "Foo [Bold]" is looked up as "Foo". A
                // name with "[" but no "]" goes to the plain lookup instead.
                val realName = fontName.substring(0, fontName.indexOf("[") - 1)
                val fontBean = Global.sFontBeanMap[realName]
                font = fontBean
            } else {//按注册名查找
                val fontBean = Global.sFontBeanMap[fontName]
                font = fontBean
            }
        }
    }
}
