package com.dorrolia.flog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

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

    @Test
    fun identicalLinesGiveDifferentRecordsThatReadBackWithThePassphrase() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "flog_case")
        val flog = Flog.makeFlog(File(dir, "cache").path, File(dir, "log").path, "passphrase", false)
        flog.logI("Editor", "trace\nsame\nsame")
        flog.flush()
        val records = File(dir, "log").listFiles()!!.single().readLines()
        assertNotEquals(records[1], records[2])
        records.drop(1).forEach { assertEquals("same", readRecord(it, "passphrase")) }
    }

    /** Reads one record: Base64 of salt (16 bytes) + IV (12 bytes) + AES-GCM ciphertext and tag. */
    private fun readRecord(record: String, passphrase: String): String {
        val bytes = java.util.Base64.getDecoder().decode(record)
        val spec = PBEKeySpec(passphrase.toCharArray(), bytes.copyOfRange(0, 16), 10_000, 256)
        val key = SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded, "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 16, 12))
        return String(cipher.doFinal(bytes, 28, bytes.size - 28), Charsets.UTF_8)
    }
}
