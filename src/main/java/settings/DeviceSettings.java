package settings;

import com.zhiyun.protocol.utils.Arrays;

public class DeviceSettings extends BaseSettings {
    private byte state = (byte) 0x00;
    private InputSource source;
    private boolean flag;

    public DeviceSettings() {
        resetSource();
    }

    public void setSource(final InputSource source) {
        this.source = source;
    }

    public void resetSource() {
        source = InputSource.CAMERA;
    }

    @Override
    public boolean parseFrom(final byte[] data) {
        boolean parsed = false;
        // Reads data[0] unchecked, so an empty array throws; a matching type needs three bytes.
        switch (data[0]) {
            case MESSAGE_TYPE:
                state = data[1];
                flag = (state & 0x80) != 0;
                // The byte is sign-extended to int; only exactly 0x01 yields PHONE.
                source = InputSource.fromCode(data[2]);
                parsed = true;
                break;
        }

        return parsed;
    }

    @Override
    public byte[] toData() {
        // flag sets the top bit over the other state bits, and state is overwritten with the flags just sent.
        int flags = state & 0x7F;
        if (flag) {
            flags |= 0x80;
        }
        state = (byte) flags;
        // With no other state bits, flag true and source PHONE the output is {0x09, 0x80, 0x01}.
        return Arrays.concat(
                new byte[]{MESSAGE_TYPE},
                new byte[]{
                        (byte) flags,
                        (byte) source.code
                }
        );
    }
}
