/*
 * Base packet type for settings messages whose first byte is 0x9.
 */
package settings;

import packet.Packet;

public abstract class BaseSettings extends Packet {
    protected static final byte MESSAGE_TYPE = 0x9;
}
