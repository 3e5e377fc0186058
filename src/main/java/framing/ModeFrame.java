/*
 * Mode packet made of the 0x10 message type followed by one value byte. Parsing accepts any data
 * of two or more bytes that begins with 0x10. Serializing writes the type and then the low byte of
 * value.
 */
package framing;

import com.zhiyun.protocol.utils.Arrays;

public class ModeFrame extends BaseFrame {
    private int value;

    @Override
    public boolean parseFrom(final byte[] data) {
        boolean parsed = false;
        // Data of one byte or none is rejected before the first byte is read.
        if (data.length > 1) {
            switch (data[0]) {
                case MESSAGE_TYPE:
                    final byte[] stabilizerData = Arrays.sub(data, 1);
                    // The payload bytes are read but not stored.
                    if (stabilizerData.length >= 1) {
                        byte first = stabilizerData[0];
                    }
                    if (stabilizerData.length >= 2) {
                        byte second = stabilizerData[1];
                    }
                    parsed = true;
                    break;
            }
        }
        return parsed;
    }

    @Override
    public byte[] toData() {
        return Arrays.concat(
                new byte[]{MESSAGE_TYPE},
                new byte[]{(byte)value}
        );
    }
}
