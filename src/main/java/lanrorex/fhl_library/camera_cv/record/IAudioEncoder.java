package lanrorex.fhl_library.camera_cv.record;

import java.nio.ByteBuffer;

/**
 * 音频编码接口。
 **/
public interface IAudioEncoder {
    /**
     * 是否开始编码
     */
    boolean startEncoder(int channelCount);

    /**
     * 将数据进行编码封包
     *
     * @param buffer
     * @param length
     * @param presentationTimeUs
     */
    void encode(ByteBuffer buffer, int length, long presentationTimeUs);

    /**
     * 结束编码
     */
    void stopEncoder();

    /**
     * Drain encoder output.
     */
    void drainEncoder();
}
