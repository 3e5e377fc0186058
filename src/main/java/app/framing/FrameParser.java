package app.framing;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * After parse() returns, the buffer is always left in write mode with the unconsumed bytes at the
 * front. That state comes from prepareRead, ensureAvailable or compact, and it lets feed() append.
 */
public abstract class FrameParser {
    /**
     * Accumulated input data
     */
    protected final ByteBuffer buffer;
    private FrameListener listener;

    /**
     * The class should be instantiated by its subclasses.
     *
     * @param size capacity of the buffer
     * @param bo   endianness of accumulated input data
     * @see ByteBuffer
     */
    public FrameParser(int size, ByteOrder bo) {
        buffer = ByteBuffer.allocate(size);
        buffer.order(bo);
    }

    public void feed(byte[] buffer) {
        // ensureAvailable leaves the limit at the count of kept bytes, so the limit is reset to
        // capacity before appending. Input larger than the free space throws
        // BufferOverflowException.
        int limit = this.buffer.capacity();
        this.buffer.limit(limit);
        this.buffer.put(buffer);
        // Exposes the kept bytes plus the new ones for reading from index 0.
        this.buffer.flip();
        parse();
    }

    /**
     * Parses the accumulated data and emits decoded frames.
     *
     * @see #feed(byte[])
     */
    protected abstract void parse();

    /**
     * Emit a decoded frame.
     *
     * @param frame decoded payload
     * @see #setSink(FrameParser.FrameListener)
     * @see FrameParser.FrameListener#onFrame(byte[])
     */
    protected final void emit(byte[] frame) {
        // Copied to a local so the null check and the call use the same reference.
        FrameListener l = listener;
        if (l != null) {
            l.onFrame(frame);
        }
    }

    /**
     * Automatically compacts the buffer in preparation for read.
     *
     * @return true if there is more input data in the buffer
     */
    protected final boolean prepareRead() {
        // Nothing is left, so the buffer is reset to empty and ready for writing.
        if (!buffer.hasRemaining()) {
            buffer.compact();
            buffer.clear();
            return false;
        }
        return true;
    }

    /**
     * Assigns a callback listener for accepting decoded frames
     *
     * @param listener called when decoded frames become available
     * @see FrameParser.FrameListener
     */
    public void setSink(FrameListener listener) {
        this.listener = listener;
    }

    /**
     * Ensures that the internal buffer contains at least a specified number of bytes.
     *
     * @param length required amount of bytes in the buffer
     * @return true if the buffer contains at least the required amount of bytes, false otherwise
     */
    protected final boolean ensureAvailable(int length) {
        if (buffer.remaining() < length) {
            // Keeps the partial bytes at the front and sets position and limit to their count, so
            // feed() appends after them.
            int pos = buffer.remaining();
            buffer.compact();
            buffer.position(pos);
            buffer.limit(pos);
            return false;
        }
        return true;
    }

    /**
     * Called when a frame is decoded from the incoming byte stream.
     */
    public interface FrameListener {
        void onFrame(byte[] frame);
    }
}
