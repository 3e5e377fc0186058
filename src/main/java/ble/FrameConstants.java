package ble;

/**
 * Payload written periodically by {@link HeartbeatManager}.
 */
public interface FrameConstants {
   /**
    * Fixed ten-byte heartbeat payload; every tick sends this same array.
    */
   byte[] header = new byte[]{0x24, 0x3C, 0x04, 0x00, 0x18, 0x18, 0x10, 0x00, (byte) 0xD5, 0x77};
}
