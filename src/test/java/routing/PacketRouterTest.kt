package routing

import com.zhiyun.protocol.constants.Model
import framing.HeaderFrame
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import settings.DeviceSettings
import settings.InputSource

class PacketRouterTest {

    @Test
    fun syncFrameSplitAcrossFeedsIsEmittedOnce() {
        val frames = mutableListOf<ByteArray>()
        val router = PacketRouter(Model(1, true)) { frames.add(it) }
        // marker 0x24 0x3C, length 2 (little endian), payload, 2 trailing bytes
        val frame = byteArrayOf(0x24, 0x3C, 0x02, 0x00, 0x11, 0x22, 0x33, 0x44)
        router.send(false, byteArrayOf(0x00) + frame.copyOfRange(0, 5))
        assertTrue(frames.isEmpty())
        router.send(false, frame.copyOfRange(5, frame.size) + byteArrayOf(0x7F))
        assertEquals(1, frames.size)
        assertArrayEquals(frame, frames[0])
    }

    /** Kilobytes without a marker (a desynchronised stream), then a frame split across chunks, still give the frame. */
    @Test
    fun syncFrameAfterKilobytesOfNoiseIsEmitted() {
        val frames = mutableListOf<ByteArray>()
        val router = PacketRouter(Model(1, true)) { frames.add(it) }
        val frame = byteArrayOf(0x24, 0x3C, 0x02, 0x00, 0x11, 0x22, 0x33, 0x44)
        repeat(2) { router.send(false, ByteArray(3 * 1024)) }
        router.send(false, ByteArray(3 * 1024) + frame.copyOfRange(0, 5))
        router.send(false, frame.copyOfRange(5, frame.size) + ByteArray(3 * 1024))
        assertEquals(1, frames.size)
        assertArrayEquals(frame, frames[0])
    }

    @Test
    fun alternateParserCutsFourByteFrames() {
        val frames = mutableListOf<ByteArray>()
        val router = PacketRouter(Model(3, false)) { frames.add(it) }
        router.send(true, byteArrayOf(1, 2, 3, 4, 5, 6))
        assertEquals(1, frames.size)
        router.send(true, byteArrayOf(7, 8))
        assertArrayEquals(byteArrayOf(5, 6, 7, 8), frames[1])
    }

    /** The README's example, as written there: a header frame made to bytes, routed in two pieces, parsed back. */
    @Test
    fun aHeaderFrameRoutedAsBytesParsesBack() {
        val frames = mutableListOf<ByteArray>()
        val router = PacketRouter(Model(3, false)) { frames.add(it) }
        val bytes = HeaderFrame().toData()           // 08 00 18 00: type 0x08, length 24
        router.send(true, bytes.copyOfRange(0, 2))   // half a frame: nothing yet
        router.send(true, bytes.copyOfRange(2, 4))   // the four-byte parser emits the whole frame
        val back = HeaderFrame()
        println(back.parseFrom(frames.single()))     // true
        println(back.type to back.length)            // (8, 24)

        assertTrue(back.parseFrom(frames.single()))
        assertEquals((8).toByte() to 24, back.type to back.length)
    }

    @Test
    fun headerFrameNeedsItsTypeAndLength() {
        val header = HeaderFrame()
        assertTrue(HeaderFrame().parseFrom(header.toData()))
        assertFalse(HeaderFrame().parseFrom(byteArrayOf(0x9, 0, 24, 0)))
    }

    @Test
    fun deviceSettingsReadTheInputSource() {
        val settings = DeviceSettings()
        assertTrue(settings.parseFrom(byteArrayOf(0x9, 0, 0x01)))
        settings.setSource(InputSource.PHONE)
        assertArrayEquals(byteArrayOf(0x9, 0, 0x01), settings.toData())
    }

    @Test
    fun deviceSettingsSendBackTheStateTheyRead() {
        val settings = DeviceSettings()
        assertTrue(settings.parseFrom(byteArrayOf(0x9, 0x81.toByte(), 0x01)))
        assertArrayEquals(byteArrayOf(0x9, 0x81.toByte(), 0x01), settings.toData())
    }
}
