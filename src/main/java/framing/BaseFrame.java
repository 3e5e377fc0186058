/*
 * Base packet type for frames whose first byte is the 0x10 message type.
 */
package framing;

import packet.Packet;

public abstract class BaseFrame extends Packet {

    protected static final byte MESSAGE_TYPE = 0x10;
}
