package app.framing;

import java.nio.ByteOrder;

/**
 * Cuts variable-length frames out of a little-endian stream. Each frame starts with a two-byte
 * marker, followed by a two-byte length.
 */
public class SyncFrameParser extends FrameParser {
    public SyncFrameParser() {
        super(5 * 1024, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected void parse() {
        while (prepareRead() && ensureAvailable(4)) {
            buffer.mark();
            // i follows the position. Each step consumes one byte and then reads the short that
            // starts at that byte, so a match leaves the position just past the first marker byte.
            int i = buffer.position(), j;
            boolean OTA = false;
            while (buffer.remaining() > 4) {
                i = i + 1;
                buffer.get();
                short s = buffer.getShort(i - 1);
                if (s == (short) 0x3E24|| s == (short) 0x3C24) {
                    OTA = true;
                    break;
                }
            }
            // Consumes the second marker byte, so the length field comes next.
            buffer.get();
            if (!OTA) {
                // No marker found yet: keep only the bytes not yet scanned and wait for more input.
                buffer.position(i);
                buffer.compact();
                break;
            }
            if (buffer.remaining() < 2) {
                buffer.reset();
                buffer.compact();
                break;
            }
            short s = buffer.getShort();
            // Frame = 2 marker + 2 length + s payload + 2 trailing bytes, so s = 10 gives 16.
            int size = s + 4 + 2;
            j = buffer.position();
            if (s < 0 || size > buffer.capacity()) {
                // The length is unusable, so scanning resumes one byte past the start of this
                // marker.
                buffer.position(j - 3);
                continue;
            }
            // Rewind to the marker so the emitted frame includes its header.
            buffer.position(j - 4);
            if (buffer.remaining() < size) {
                // Keep from the marker on: the bytes scanned before it are no frame.
                buffer.compact();
                break;
            }
            byte[] frame = new byte[size];
            buffer.get(frame);
            emit(frame);
        }
    }
}
