package packet;

/**
 * A packet with a header: type byte, flag byte (0x80 when set), then a little-endian two-byte length.
 */
public class TypedPacket extends Packet {
    private byte type;
    private boolean flag;
    private int length;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public boolean parseFrom(byte[] data) {
        if (data == null || data.length < 4) {
            return false;
        }
        type = data[0];
        flag = (data[1] & 0x80) != 0;
        length = (data[2] & 0xFF) | ((data[3] & 0xFF) << 8);
        return true;
    }

    @Override
    public byte[] toData() {
        return new byte[]{type, (byte) (flag ? 0x80 : 0x00), (byte) length, (byte) (length >> 8)};
    }
}
