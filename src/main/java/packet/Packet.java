package packet;

/**
 * A message to or from the gimbal: parsed from the bytes of a frame, written back to bytes.
 */
public abstract class Packet {

    public abstract boolean parseFrom(byte[] data);

    public abstract byte[] toData();
}
