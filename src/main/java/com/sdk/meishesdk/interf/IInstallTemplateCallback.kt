package com.sdk.meishesdk.interf

/**
 * The result of installing a template package: its id, or the engine's error code.
 */
interface IInstallTemplateCallback {
    fun onInstallSuccess(templateId: String)

    fun onInstallFail(errorCode: Int)
}
