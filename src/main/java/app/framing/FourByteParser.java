package app.framing;

import java.nio.ByteOrder;

public class FourByteParser extends FrameParser {
    public FourByteParser() {
        super(1024, ByteOrder.BIG_ENDIAN);
    }

    @Override
    protected void parse() {
        // Fixed 4-byte frames with no marker; a shorter tail is kept until the next feed.
        while (prepareRead() && ensureAvailable(4)) {
            byte[] frame = new byte[4];
            buffer.get(frame);
            emit(frame);
        }
    }
}
