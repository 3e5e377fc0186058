package com.dorrolia.flog;

import android.util.Base64;
import android.util.Log;

import com.dorrolia.datatranshub.callback.IUploadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * File log: lines are buffered in memory (cacheDir holds nothing yet written), then written to
 * logDir, one record a line, when the buffer passes bufferSize, every writeDiskPeriod ms, and on
 * release. A log file is closed at fileMaxSize bytes; files older than expiredTime seconds are
 * deleted. A record is Base64 (no wrap) of salt (16 bytes) + IV (12 bytes) + the line's UTF-8 bytes
 * sealed with AES/GCM/NoPadding (128-bit tag at the end); the 256-bit key is PBKDF2WithHmacSHA1 of
 * the passphrase over the salt with 10000 iterations, one salt per Flog, a fresh random IV per line.
 */
public class Flog implements IFLog {
    private static final String TAG = "Flog";

    private final File cacheDir;
    private final File logDir;
    private final SecureRandom random = new SecureRandom();
    private final byte[] salt = new byte[16];
    private final SecretKeySpec key;
    private final boolean openLogcat;
    private final StringBuilder buffer = new StringBuilder();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private final SimpleDateFormat fileFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    private int bufferSize = 50 * 1024;
    private long expiredTime = 7 * 24 * 60 * 60;
    private long fileMaxSize = 300 * 1024;
    private long writeDiskPeriod = 10 * 60 * 1000;
    private File currentFile;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> periodicWrite;

    private Flog(String cacheDir, String logDir, String encryptKey, boolean openLogcat) {
        this.cacheDir = new File(cacheDir);
        this.logDir = new File(logDir);
        random.nextBytes(salt);
        this.key = new SecretKeySpec(deriveKey(encryptKey, salt), "AES");
        this.openLogcat = openLogcat;
    }

    public static Flog makeFlog(String cacheDir, String logDir, String encryptKey, boolean openLogcat) {
        return new Flog(cacheDir, logDir, encryptKey, openLogcat);
    }

    public void setBufferSize(int bufferSize) { this.bufferSize = bufferSize; }

    public void setExpiredTime(long expiredTimeSeconds) { this.expiredTime = expiredTimeSeconds; }

    public void setFileMaxSize(long fileMaxSize) { this.fileMaxSize = fileMaxSize; }

    public void setWriteDiskPeriod(long writeDiskPeriodMs) { this.writeDiskPeriod = writeDiskPeriodMs; }

    public synchronized void start() {
        cacheDir.mkdirs();
        logDir.mkdirs();
        deleteExpired();
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        reaWaken();
    }

    /** Restarts the periodic disk write (e.g. back from background). */
    public synchronized void reaWaken() {
        if (executor == null) return;
        if (periodicWrite != null) periodicWrite.cancel(false);
        periodicWrite = executor.scheduleAtFixedRate(this::flush, writeDiskPeriod, writeDiskPeriod, TimeUnit.MILLISECONDS);
    }

    /** Writes what is buffered and stops the periodic write. */
    public synchronized void release() {
        flush();
        if (executor != null) {
            executor.shutdown();
            executor = null;
            periodicWrite = null;
        }
    }

    /** Writes the buffered lines to disk, then reports to the callback. */
    public void manualTriggerUpload(IUploadCallback callback) {
        flush();
        if (callback != null) callback.finish();
    }

    @Override public void logV(String tagStr, String flogStr) { write("V", tagStr, flogStr); }

    @Override public void logI(String tagStr, String flogStr) { write("I", tagStr, flogStr); }

    @Override public void logD(String tagStr, String flogStr) { write("D", tagStr, flogStr); }

    @Override public void logW(String tagStr, String flogStr) { write("W", tagStr, flogStr); }

    @Override public void logE(String tagStr, String flogStr) { write("E", tagStr, flogStr); }

    private void write(String level, String tag, String msg) {
        if (openLogcat) Log.println(level.equals("V") ? Log.VERBOSE : level.equals("I") ? Log.INFO
                : level.equals("D") ? Log.DEBUG : level.equals("W") ? Log.WARN : Log.ERROR, tag, msg);
        boolean full;
        synchronized (this) {
            buffer.append(timeFormat.format(new Date())).append(' ').append(level).append('/')
                    .append(tag).append(": ").append(msg).append('\n');
            full = buffer.length() >= bufferSize;
        }
        if (full) flush();
    }

    public synchronized void flush() {
        if (buffer.length() == 0) return;
        String text = buffer.toString();
        buffer.setLength(0);
        logDir.mkdirs();
        if (currentFile == null || currentFile.length() >= fileMaxSize) {
            currentFile = new File(logDir, "flog_" + fileFormat.format(new Date()) + ".log");
        }
        try (FileOutputStream out = new FileOutputStream(currentFile, true)) {
            for (String line : text.split("\n")) {
                out.write(encrypt(line).getBytes(StandardCharsets.UTF_8));
                out.write('\n');
            }
        } catch (Exception e) {
            Log.e(TAG, "flush: " + e);
        }
    }

    private void deleteExpired() {
        File[] files = logDir.listFiles();
        if (files == null) return;
        long oldest = System.currentTimeMillis() - expiredTime * 1000;
        for (File file : files) {
            if (file.lastModified() < oldest) file.delete();
        }
    }

    private String encrypt(String line) throws Exception {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(line.getBytes(StandardCharsets.UTF_8));
        byte[] record = ByteBuffer.allocate(salt.length + iv.length + sealed.length).put(salt).put(iv).put(sealed).array();
        return Base64.encodeToString(record, Base64.NO_WRAP);
    }

    private static byte[] deriveKey(String passphrase, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(passphrase.toCharArray(), salt, 10_000, 256)).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
