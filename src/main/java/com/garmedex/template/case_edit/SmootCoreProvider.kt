/*
 * Function object that, when invoked, asks CommonAutoServiceLoader for the one ISmootCore
 * implementation; its result is nullable.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.ISmootCore

/**
 * Supplies the single ISmootCore implementation.
 */
private object SmootCoreProvider : () -> ISmootCore? {
    override fun invoke(): ISmootCore? {
        return CommonAutoServiceLoader.justOneImp(ISmootCore::class.java)
    }
}
