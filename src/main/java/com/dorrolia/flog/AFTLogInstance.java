/*
 * Keeps one lazily started Flog logger per AFTLogType behind a process-wide singleton. init must
 * run before getInstance. getLogByType builds each logger on its first request from a cache folder
 * and a log folder under the app's files directory, applies fixed buffer, expiry, file-size and
 * write-period settings, starts it and stores it in logMap. reaWaken and release pass on to every
 * logger created so far.
 */
package com.dorrolia.flog;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AFTLogInstance {

    private Context appContext;
    /**
     * Set once by init; getInstance throws IllegalStateException until then.
     */
    private static AFTLogInstance INSTANCE;
    /**
     * Every init call overwrites this, but it is read only when a Flog is built, so loggers
     * created earlier keep the value they started with.
     */
    private static boolean isOpenLogcat;
    private static final String ENCRYPT_KEY = "YOUR_ENCRYPT_KEY";
    /**
     * Holds one started Flog per type; being a concurrent map lets getLogByType read it without a
     * lock.
     */
    private Map<AFTLogType, Flog> logMap = new ConcurrentHashMap<>();

    private AFTLogInstance(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call creates the instance, using double-checked locking on the class; the
     * context passed to later calls is ignored.
     */
    public static void init(Context context, boolean openLogcat){
        isOpenLogcat = openLogcat;
        if (INSTANCE == null){
            synchronized (AFTLogInstance.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AFTLogInstance(context);
                }
            }
        }
    }

    public static AFTLogInstance getInstance(){
        if (INSTANCE == null) throw new IllegalStateException("AFTLogInstance must call init");
        return INSTANCE;
    }

    /**
     * The fast path reads the map without locking; on a miss it locks logMap and checks again, so
     * two threads cannot build and start two loggers for the same type.
     */
    public Flog getLogByType(AFTLogType type) {
        Flog flog = logMap.get(type);
        if (flog == null){
           synchronized (logMap){
               flog = logMap.get(type);
               if (flog == null){
                   String cacheDir = getCachePathByType(type);
                   String logDir = getLogPathByType(type);
                   flog = Flog.makeFlog(cacheDir, logDir, ENCRYPT_KEY, isOpenLogcat);
                   // The settings are fixed: 50*1024 = 51200 and 300*1024 = 307200; 7*24*60*60 =
                   // 604800, the seconds in seven days; 10*60*1000 = 600000, ten minutes in
                   // milliseconds.
                   flog.setBufferSize(50 * 1024);
                   flog.setExpiredTime(7 * 24 * 60 * 60);
                   flog.setFileMaxSize(300 * 1024);
                   flog.setWriteDiskPeriod(10 * 60 * 1000);
                   flog.start();
                   // The logger is put only after start, so the unlocked read above never returns
                   // an unstarted one.
                   logMap.put(type, flog);
               }
           }
        }
        return flog;
    }



    /**
     * Creates <files dir>/aftlog if it is missing and returns a per-type subfolder path without
     * creating that folder. For example, AFT_LOG_TYPE_CV gives .../aftlog/cv_log_data, and
     * AFT_LOG_TYPE_APP falls to the default, app_log_data.
     */
    public String getLogPathByType(AFTLogType type){
        String logPath;
        String dir;
        File baseDir =  new File(appContext.getFilesDir(), "aftlog");
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        switch (type){
            case AFT_LOG_TYPE_CV:
                dir = baseDir.getAbsolutePath()+"/cv_log_data";
                break;
            case AFT_LOG_TYPE_MEDIA_EDIT:
                dir = baseDir.getAbsolutePath()+"/media_edit_log_data";
                break;
            default:
                dir = baseDir.getAbsolutePath()+"/app_log_data";
        }
        logPath = dir;
        return logPath;
    }

    /**
     * Uses the same layout as getLogPathByType but with _cache folders, so the cache and log files
     * of one type never share a directory.
     */
    private String getCachePathByType(AFTLogType type){
        String cachePath;
        String dir;
        File baseDir =  new File(appContext.getFilesDir(), "aftlog");
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        switch (type){
            case AFT_LOG_TYPE_CV:
                dir = baseDir.getAbsolutePath()+"/cv_log_cache";
                break;
            case AFT_LOG_TYPE_MEDIA_EDIT:
                dir = baseDir.getAbsolutePath()+"/media_edit_log_cache";
                break;
            default:
                dir = baseDir.getAbsolutePath()+"/app_log_cache";
        }
        cachePath = dir;
        return cachePath;
    }

    /**
     * Reaches only loggers already made by getLogByType; types never requested are skipped.
     */
    public void reaWaken(){
        for (Map.Entry<AFTLogType, Flog> typeFlogEntry : logMap.entrySet()) {
            typeFlogEntry.getValue().reaWaken();
        }
    }

    public void release(){
        for (Map.Entry<AFTLogType, Flog> typeFlogEntry : logMap.entrySet()) {
            typeFlogEntry.getValue().release();
        }
    }

}
