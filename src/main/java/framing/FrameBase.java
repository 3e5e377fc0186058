/*
 * Typed packet that parses only if the parent accepts it and the length is 24.
 */
package framing;

import packet.TypedPacket;

public class FrameBase extends TypedPacket {

    @Override
    public boolean parseFrom(final byte[] data) {
        return super.parseFrom(data) && getLength() == 24;
    }
}
