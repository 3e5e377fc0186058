/*
 * Provides a Function0 singleton whose invoke returns Unit and performs no work.
 */
package com.garmedex.template.ae

import kotlin.jvm.functions.Function0

//重拍提示弹窗
internal object AeTemplateEditActivityReshotTipConfirm : Function0<Unit> {
    override fun invoke() {
    }
}
