package com.dorrolia.flog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class FlogTest {
    @get:Rule val ending = EndsWhatItOpened()
    @Test
    fun editLogIsWrittenEncryptedToItsOwnDirectory() {
        val app = RuntimeEnvironment.getApplication()
        // the instance is a process singleton: drop one that an earlier test made on its own app
        AFTLogInstance::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        AFTLogInstance.init(app, false)
        val log = AFTLogInstance.getInstance().getLogByType(AFTLogType.AFT_LOG_TYPE_MEDIA_EDIT)
        log.logI("Editor", "clip added")
        var finished = false
        log.manualTriggerUpload { finished = true }
        val files = File(app.filesDir, "aftlog/media_edit_log_data").listFiles()!!
        val text = files.single().readText()
        assertEquals(1, text.lines().count { it.isNotEmpty() })
        assertFalse(text.contains("clip added"))
        assertEquals(true, finished)
    }
}
