/*
 * Bound service that hands every binding client the one shared command manager as its binder.
 */
package com.garmedex.aidl_utils.main_process

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MainProcessCommandService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return MainProcessCommandsManager.getInstance()
    }
}
