package app.framing;

import java.nio.ByteOrder;

public class SevenByteParser extends FrameParser {
    public SevenByteParser() {
        super(1024, ByteOrder.BIG_ENDIAN);
    }

    @Override
    protected void parse() {
        // Fixed 7-byte frames with no marker; a shorter tail is kept until the next feed.
        while (prepareRead() && ensureAvailable(7)) {
            byte[] frame = new byte[7];
            buffer.get(frame);
            emit(frame);
        }
    }
}
