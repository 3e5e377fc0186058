package com.pelnedex.business.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.sdk.meishesdk.bean.MediaData;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Takes the sound track out of a picked video into an .m4a file beside it (no re-encoding).
 * Returns null when the video has no audio track or cannot be read.
 */
public class AudioUtil {

    public static File extractAudio(MediaData mediaData) {
        if (mediaData == null || mediaData.getPath() == null) {
            return null;
        }
        File video = new File(mediaData.getPath());
        String name = video.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(video.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_audio.m4a");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(video.getAbsolutePath());
            int audioTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    audioTrack = i;
                    break;
                }
            }
            if (audioTrack < 0) {
                return null;
            }
            extractor.selectTrack(audioTrack);
            muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int track = muxer.addTrack(extractor.getTrackFormat(audioTrack));
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(track, buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return out;
        } catch (IOException | RuntimeException e) {
            out.delete();
            return null;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                }
            }
        }
    }
}
