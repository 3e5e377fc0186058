/*
 * Opens the app's permission settings from the fragment's activity; requireActivity throws if the
 * fragment is detached.
 */
package com.garmedex.aivideo.make_template

import com.garmedex.common.utils.PermissionUtil

internal class OpenPermissionSettingAction(
    private val fragment: MakeTemplateFragment,
) : Function0<Unit> {
    
    override fun invoke() {
        PermissionUtil.openPermissionSetting(fragment.requireActivity())
    }

}
