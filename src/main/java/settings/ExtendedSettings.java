/*
 * Typed packet built with length 24 and flag off; parsing rejects data whose length is not 24.
 */
package settings;

import packet.TypedPacket;

public class ExtendedSettings extends TypedPacket {
    public ExtendedSettings() {
        setLength(24);
        setFlag(false);
    }

    @Override
    public boolean parseFrom(final byte[] data) {
        return super.parseFrom(data) && getLength() == 24;
    }
}
