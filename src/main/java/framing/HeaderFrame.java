/*
 * Typed packet of length 24 and type 0x8; parsing rejects data of any other type.
 */
package framing;

public class HeaderFrame extends FrameBase {

    public HeaderFrame() {
        setType((byte)0x8);
        setLength(24);
    }

    @Override
    public boolean parseFrom(final byte[] data) {
        return super.parseFrom(data) && getType() == 0x8;
    }
}
