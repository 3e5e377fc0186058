/*
 * Downloads effect packages over HTTP and installs them into the streaming SDK's asset package
 * manager. All downloads share one OkHttp client. The callback variants stream the response body
 * to a file and post progress, success and failure to the main thread. The Observable variant
 * emits one mutable bean repeatedly from the network thread. Each installer unpacks a zip into a
 * per-type cache folder named after the package uuid, deletes the matching zip, sorts the unpacked
 * files into package, license and cover paths, and registers the package with the shared manager.
 * An install call therefore needs the zip already on disk.
 */
package com.galrarel.meishe.effect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galrarel.meishe.base.utils.LogUtils;
import com.galrarel.meishe.base.utils.ToastUtils;
import com.galrarel.meishe.base.utils.Utils;
import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.EffectCacheInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载和安装
 */

public class EffectManager implements IEffectManager {
    /**
     * Folder-name constants; captionRichword is also concatenated into CACHE_CAPTION_FLOWER_DIR
     * below.
     */
    public static final String captionBubble = "captionbubble";
    public static final String captionRichword = "captionrichword";

    /**
     * Eagerly created singleton returned by getInstance; apart from TAG the class keeps only
     * static state, so every caller shares one client, handler and asset manager.
     */
    private static EffectManager sEffectManager = new EffectManager();
    /**
     * Relative cache folders, resolved against the root directory passed to the install methods;
     * e.g. CACHE_EFFECT_STICKER_DIR evaluates to "effect/sticker".
     */
    public static String CACHE_EFFECT_DIR = "effect";
    public static String CACHE_EFFECT_STICKER_DIR = CACHE_EFFECT_DIR + "/sticker";
    public static String CACHE_EFFECT_EFFECT_DIR = CACHE_EFFECT_DIR + "/effect";
    /**
     * No separator is added before captionRichword, so this evaluates to "effectcaptionrichword/";
     * the three caption animation paths below concatenate the same way, e.g.
     * "effectcaptionanimation/in".
     */
    public static String CACHE_CAPTION_FLOWER_DIR = CACHE_EFFECT_DIR + captionRichword + "/";
    public static String CACHE_EFFECT_FILTER_DIR = CACHE_EFFECT_DIR + "/filter";
    public static String CACHE_EFFECT_TRANSITION_DIR = CACHE_EFFECT_DIR + "/transition";
    public static String CACHE_EFFECT_COMPOUND_CAPTION_DIR = CACHE_EFFECT_DIR + "/compoundCaption";
    public static String CACHE_EFFECT_ANIMATOR_IN_DIR = CACHE_EFFECT_DIR + "/animator/in";
    public static String CACHE_EFFECT_ANIMATOR_OUT_DIR = CACHE_EFFECT_DIR + "/animator/out";
    public static String CACHE_EFFECT_ANIMATOR_COMB_DIR = CACHE_EFFECT_DIR + "/animator/comb";
    public static String ASSET_CUSTOM_CAPTION_ANIMATION_IN = CACHE_EFFECT_DIR + "captionanimation/in";
    public static String ASSET_CUSTOM_CAPTION_ANIMATION_OUT = CACHE_EFFECT_DIR + "captionanimation/out";
    public static String ASSET_CUSTOM_CAPTION_ANIMATION_COMBINATION = CACHE_EFFECT_DIR + "captionanimation/combination";
    public static String CACHE_TEMPLATE_DIR = "template";
    public static String CACHE_FONT_DIR = "font";
    /**
     * Shared by every download and by cancel, which searches this client's dispatcher for tagged
     * calls.
     */
    private static OkHttpClient sOkHttpClient;
    /**
     * Bound to the main looper so the callback-based downloads deliver progress, success and
     * failure on the UI thread.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private final static NvsStreamingContext streamingContext;
    private static final NvsAssetPackageManager manager;
    private String TAG = "EffectManager";

    static {
        // Only the connect timeout is set (15 seconds); read and write timeouts keep OkHttp's
        // defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        sOkHttpClient = builder.build();
        // The SDK context and its asset package manager are fetched once at class load and reused
        // by every install method.
        streamingContext = NvsStreamingContext.getInstance();
        manager = streamingContext.getAssetPackageManager();
    }

    public static EffectManager getInstance() {
        return sEffectManager;
    }

    public static NvsAssetPackageManager getManager() {
        return manager;
    }

    /**
     * 检查网络是否可用
     */
    public static boolean checkNetWork(Context context) {

        // Returns false when the system service is missing or there is no active network; a
        // network that is reported but not available also counts as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isAvailable();
        }
    }

    /**
     * Dispatches on effectType: 16 goes to the compound caption installer, 30 to the flower font
     * installer with install type 9, and 36 to the effect installer. Any other value returns null.
     */
    public EffectCacheInfo installCommonPackage(int effectType, File mFile, String mLocalCachePath, String effectPath, String effectUuid) {
        switch (effectType) {
            case 16:

                return installCompoundCaptionPackage(mFile, effectPath, effectUuid);
            case 30:
                int mType = 9;
                try {
                    // All slashes are stripped from the cache path first, e.g.
                    // "effectcaptionrichword/" becomes "effectcaptionrichword". Any Throwable from
                    // the installer is logged and turned into a null result.
                    EffectCacheInfo cacheInfo = getInstance().installFlowerFontPackage(mFile, mLocalCachePath.replace("/", ""), effectPath, effectUuid, mType);
                    return cacheInfo;
                } catch (Throwable ex) {
                    Log.i(TAG, "applyBubbleOrFlower: 安装失败");
                    return null;
                }
            //特效
            case 36:
                return installEffectPackage(mFile, effectPath, effectUuid);
        }
        return null;

    }


    /**
     * Checks connectivity first; when offline it shows a toast and returns without invoking any
     * callback. Otherwise it creates the target's parent folders and enqueues a GET tagged with
     * tag, so cancel can find it. It streams the body to file on OkHttp's thread and posts every
     * callback to the main thread, echoing position back.
     */
    @Override
    public void download(final EffectBean mEffectBean, final int position, final File file, final EffectDownloadCallback downloadCallback, final Object tag) {

        if (!checkNetWork(Utils.getApp())) {
            ToastUtils.showShort("请检查网络");
            return;
        }
        if (!file.exists()) {
            // getParentFile is used without a null check, so file must have a parent path.
            file.getParentFile().mkdirs();
        }
        Request.Builder builder = new Request.Builder();
        // The download URL comes from the bean's effect field.
        final Request request = builder.url(mEffectBean.getEffect()).get().tag(tag).build();
        final Call call = sOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Only connection-level failures, where no response arrived, land here; HTTP error
                // codes reach the catch block in onResponse instead.
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadCallback.onFailure(e, position);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                OutputStream os = null;
                try {
                    //文件总长度
                    final long totalLen = response.body().contentLength();
                    is = response.body().byteStream();
                    // contentLength is read before the status check and is -1 when the server
                    // sends no length. A non-2xx code becomes an IOException, so the catch block
                    // reports it as a failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // FileOutputStream truncates any existing file, so a repeated download
                    // overwrites earlier partial data.
                    os = new BufferedOutputStream(new FileOutputStream(file));
                    byte[] buffer = new byte[8 * 1024];
                    int bufferLen;
                    int curLen = 0;
                    // The loop stops early once the call is cancelled. Each 8 KB chunk is flushed
                    // and produces one progress post; e.g. after 4096 of 16384 bytes the
                    // percentage is (int)(4096 / 16384 * 100) = 25.
                    while (!call.isCanceled() && (bufferLen = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bufferLen);
                        os.flush();
                        curLen += bufferLen;
                        // Copied into a final local because the posted Runnable runs later, after
                        // curLen has moved on.
                        final int finalCurLen = curLen;
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                downloadCallback.progress((int) (finalCurLen * 1.0f / totalLen * 100), mEffectBean, position);

                            }
                        });
                    }
                    // Success is posted only when the loop ended at end of stream rather than by
                    // cancellation, so a cancelled download produces no callback at all.
                    if (!call.isCanceled()) {
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                downloadCallback.onSuccess(file, mEffectBean, position);
                            }
                        });
                    }
                } catch (final IOException e) {
                    // Cancelling a running call makes its pending read fail with an IOException;
                    // that case is dropped here instead of being reported as an error.
                    if (!call.isCanceled()) {

                        e.printStackTrace();
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadCallback.onFailure(e, position);
                            }
                        });
                    }
                } finally {
                    // The streams are closed whatever the outcome; an IOException from close
                    // propagates out of onResponse.
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                }
            }
        });
    }

    /**
     * Returns a cold Observable: each subscription checks the network and enqueues its own
     * request. Every outcome is delivered as onNext of the same bean followed by onComplete, never
     * onError, so callers tell outcomes apart by errorMsg, hadDownload and downloadProgress.
     * Emissions come from OkHttp's callback thread, so a subscriber that needs the UI thread must
     * switch schedulers.
     */
    @Override
    public Observable<EffectBean> download(final EffectBean effectBean) {
        return Observable.create(new ObservableOnSubscribe<EffectBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EffectBean> emitter) throws Exception {

                // The target path comes from the bean's downPath.
                final File file = new File(effectBean.getDownPath());
                // When offline, the bean is emitted once with an error message and hadDownload
                // false, and the stream completes without sending any request.
                if (!checkNetWork(Utils.getApp())) {
                    effectBean.setErrorMsg("请检查网络");
                    effectBean.setHadDownload(false);
                    emitter.onNext(effectBean);
                    emitter.onComplete();
                    return;
                }

                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }
                Request.Builder builder = new Request.Builder();
                // Every request from this variant carries the fixed tag "tag", so cancel("tag")
                // stops all of them at once.
                Request request = builder.url(effectBean.getEffect()).get().tag("tag").build();
                Call call = sOkHttpClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // Connection-level failures mark the bean as failed and complete the
                        // stream.
                        effectBean.setErrorMsg("下载失败");
                        effectBean.setHadDownload(false);
                        emitter.onNext(effectBean);
                        emitter.onComplete();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        InputStream is = null;
                        OutputStream os = null;
                        try {
                            //文件总长度
                            long totalLen = response.body().contentLength();
                            is = response.body().byteStream();
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            os = new BufferedOutputStream(new FileOutputStream(file));
                            byte[] buffer = new byte[8 * 1024];
                            int bufferLen;
                            int curLen = 0;
                            while (!call.isCanceled() && (bufferLen = is.read(buffer)) != -1) {
                                os.write(buffer, 0, bufferLen);
                                os.flush();
                                curLen += bufferLen;
                                //更新进度
                                effectBean.setDownloadProgress((int) (curLen * 1.0f / totalLen * 100));
                                // The same bean instance is re-emitted after every chunk, so a
                                // subscriber that keeps a reference to it also sees later progress
                                // values.
                                emitter.onNext(effectBean);

                            }
                            // The final counts feed the completion test below. If the bytes read
                            // equal contentLength, or the length is -1 and the call was not
                            // cancelled, progress is forced to 100 and the stream completes; e.g.
                            // 16384 bytes read of 16384 qualifies.
                            Log.e("xx", "下载进度curLen==" + curLen);
                            Log.e("xx", "下载进度totalLen==" + totalLen);
                            //下载完成
                            if (curLen == totalLen || (totalLen == -1 && !call.isCanceled())) {
                                effectBean.setDownloadProgress(100);
                                emitter.onNext(effectBean);
                                emitter.onComplete();
                            }
                            //取消
                            if (call.isCanceled()) {
                                // A cancellation that ends the loop normally is reported with a
                                // cancel message and hadDownload false.
                                effectBean.setErrorMsg("下载取消");
                                effectBean.setHadDownload(false);
                                emitter.onNext(effectBean);
                                emitter.onComplete();
                            }
                        } catch (IOException e) {
                            //取消
                            if (call.isCanceled()) {
                                // When the read failed because of cancellation, a cancel result is
                                // emitted first; the generic failure emission below runs in every
                                // case.
                                effectBean.setErrorMsg("下载取消");
                                effectBean.setHadDownload(false);
                                emitter.onNext(effectBean);
                                emitter.onComplete();
                            }

                            e.printStackTrace();
                            // The exception's localized message becomes the bean's error text,
                            // e.g. "HTTP 404" for a non-2xx status thrown above.
                            effectBean.setErrorMsg(e.getLocalizedMessage());
                            effectBean.setHadDownload(false);
                            emitter.onNext(effectBean);
                            emitter.onComplete();
                        } finally {
                            if (is != null) {
                                is.close();
                            }
                            if (os != null) {
                                os.close();
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Same streaming loop as the bean variant, but without a network check or a bean. Progress is
     * posted with a null bean and position 0, and success uses the two-argument onSuccess. The
     * catch takes any Exception, so runtime errors inside the loop are also reported as failures
     * unless the call was cancelled.
     */
    @Override
    public void download(final String url, final File file, final EffectDownloadCallback downloadCallback, final Object tag) {

        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        Request.Builder builder = new Request.Builder();
        final Request request = builder.url(url).get().tag(tag).build();
        final Call call = sOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadCallback.onFailure(e, 0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                OutputStream os = null;
                try {
                    //文件总长度
                    final long totalLen = response.body().contentLength();
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Unbuffered stream: each 8 KB write goes straight to the file.
                    os = new FileOutputStream(file);
                    byte[] buffer = new byte[8 * 1024];
                    int bufferLen;
                    int curLen = 0;
                    while (!call.isCanceled() && (bufferLen = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bufferLen);
                        os.flush();
                        curLen += bufferLen;
                        final int finalCurLen = curLen;
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                downloadCallback.progress((int) (finalCurLen * 1.0f / totalLen * 100), null, 0);

                            }
                        });
                    }
                    if (!call.isCanceled()) {
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                downloadCallback.onSuccess(file, 0);
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (!call.isCanceled()) {
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadCallback.onFailure(e, 0);
                            }
                        });
                        e.printStackTrace();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                }
            }
        });
    }

    /**
     * Cancels every queued or running call on the shared client whose request tag equals tag; tag
     * must be non-null because equals is called on it. Cancelled callback downloads then post
     * nothing further, while the Observable variant emits a cancel result.
     */
    @Override
    public void cancel(final Object tag) {
        // Queued calls are cancelled before they start; running calls have their in-flight read
        // interrupted.
        List<Call> queuedCalls = sOkHttpClient.dispatcher().queuedCalls();
        if (queuedCalls != null)
            for (Call call : queuedCalls) {
                if (tag.equals(call.request().tag())) {
                    Log.d("cancel", "find call = " + tag);
                    call.cancel();
                }
            }
        List<Call> runningCalls = sOkHttpClient.dispatcher().runningCalls();
        if (runningCalls != null)
            for (Call call : runningCalls) {
                if (tag.equals(call.request().tag())) {
                    Log.d("cancel", "find call = " + tag);
                    call.cancel();
                }
            }
    }


    /**
     * 解压缩
     */
    public boolean unZipFile(String zipFileString, String outPathString) {
        // Extracts every entry of the zip at zipFileString under outPathString. It returns true
        // only if all entries were written and the archive closed without error. Any failure
        // returns false at once and leaves entries already extracted on disk.
        ZipFile zipFile;
        try {
            zipFile = new ZipFile(zipFileString);//输入源zip路径
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        Enumeration<? extends ZipEntry> zipList = zipFile.entries();
        ZipEntry zipEntry;
        byte[] buf = new byte[1024];
        while (zipList.hasMoreElements()) {
            zipEntry = zipList.nextElement();
            // Each entry name is resolved against the output folder and canonicalised; a name that
            // escapes it, such as "../x", aborts the whole extraction with false.
            if (!isWithinDir(outPathString, new File(outPathString, zipEntry.getName()))) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return false;
            }
            // Directory entries create only their own folder with mkdir, which needs the parent to
            // exist; file entries below create missing parents through getRealFileName.
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                String folderPath = outPathString + File.separator + zipEntry.getName();
                folderPath.trim();
                File dir = new File(folderPath);
                dir.mkdir();
            } else {
                // The destination is checked again after getRealFileName rebuilds it with
                // backslashes turned into separators, because that rewrite can change where the
                // path points.
                File dest = getRealFileName(outPathString, zipEntry.getName());
                if (!isWithinDir(outPathString, dest)) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return false;
                }
                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = new FileOutputStream(dest);//输出源dest路径
                } catch (FileNotFoundException e) {
                    closeQuietly(zipFile);
                    return false;
                }
                OutputStream out = new BufferedOutputStream(fileOutputStream);
                InputStream in;
                try {
                    in = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                } catch (IOException e) {
                    closeQuietly(out, zipFile);
                    return false;
                }
                int b;
                try {
                    // Copies in 1 KB blocks through the buffer shared by all entries.
                    while ((b = in.read(buf, 0, 1024)) != -1) {
                        out.write(buf, 0, b);
                    }
                } catch (IOException e) {
                    closeQuietly(in, out, zipFile);
                    return false;
                }
                try {
                    in.close();
                    out.close();
                } catch (IOException e) {
                    closeQuietly(zipFile);
                    return false;
                }
            }
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }


    /**
     * True when file is baseDir itself or lies under it after both are canonicalised, which
     * resolves ".." and symlinks. The separator is appended to the base so that a sibling such as
     * /out2 does not match base /out by plain prefix. An IOException counts as outside.
     */
    private static boolean isWithinDir(String baseDir, File file) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Closes each non-null argument and ignores IOExceptions, so error paths can release several
     * streams without nested try blocks.
     */
    private static void closeQuietly(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /*
     * 给定根目录，返回一个相对路径所对应的实际文件名.
     * @param baseDir 指定根目录
     * @param absFileName 相对路径名，来自于ZipEntry中的name
     * @return java.io.File 实际的文件
     */
    public File getRealFileName(String baseDir, String absFileName) {
        // Backslashes are normalised so archives built with either separator split the same way.
        // Example: base /x and name a\b\c.png give the segments a, b and c.png; /x/a/b is created
        // and /x/a/b/c.png is returned.
        absFileName = absFileName.replace("\\", "/");
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                ret = new File(ret, dirs[i]);
            }
            if (!ret.exists()) {
                ret.mkdirs();
            }
            ret = new File(ret, dirs[dirs.length - 1]);
            return ret;
        }
        // A name with no separator only ensures the base folder exists and returns base/name.
        if (!ret.exists()) {
            ret.mkdirs();
        }
        ret = new File(ret, absFileName);
        return ret;
    }

    /**
     * 贴纸数据
     */
    public EffectCacheInfo installStickerPackage(File mFile, String effectPath, String effectUuid) {
        // Unpacks into <root>/effect/sticker/<uuid>; e.g. root /cache and uuid abc give
        // /cache/effect/sticker/abc.
        String folderPath = mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_STICKER_DIR + File.separator + effectUuid;
        boolean unZipResult = unZipFile(effectPath, folderPath);

        if (!unZipResult) {
            LogUtils.e("解压失败");
            return null;
        }

        File effectDir = new File(mFile, CACHE_EFFECT_STICKER_DIR + File.separator + effectUuid);
        File[] files = effectDir.listFiles();
        // An empty or unlistable folder is treated as an extraction failure and returns null.
        if (files != null && files.length != 0) {
            //解压完删除.zip
            deleteZip(effectUuid, mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_STICKER_DIR);
            // Sorts the unpacked files into package, license and cover paths, which the install
            // call below relies on.
            EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
            StringBuilder packageId = new StringBuilder();
            // Registers the package with install type 3 and an empty builder for the package id;
            // the returned info is the same whatever code the manager returns.
            manager.installAssetPackage(effectCacheInfo.getEffectPath(), effectCacheInfo.getLicPath(), 3, true, packageId);
            return effectCacheInfo;
        } else {
            LogUtils.e("解压不成功");
            return null;
        }
    }

    /**
     * Deletes .zip files in the folder whose name up to the first dot equals effectUuid, e.g.
     * abc.zip for uuid abc. The extracted uuid folder has no .zip suffix and is left alone. A
     * missing folder lists as null and nothing happens.
     */
    private void deleteZip(String effectUuid, String mLocalCachePath) {
        File[] files = new File(mLocalCachePath).listFiles();
        if (files != null) {
            for (File mFile : files) {
                if (mFile.getName().endsWith(".zip")) {
                    try {
                        String one = mFile.getName().split("\\.")[0];
                        if (one.equals(effectUuid)) {
                            mFile.delete();
                        }
                    } catch (Exception e) {
                    }

                }
            }
        }

    }

    /**
     * 特效包
     */
    public EffectCacheInfo installEffectPackage(File mFile, String effectPath, String effectUuid) {
        // Same steps as the sticker installer, but under effect/effect with install type 0; the
        // manager's result code is only logged.
        String folderPath = mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_EFFECT_DIR + File.separator + effectUuid;
        boolean unZipResult = unZipFile(effectPath, folderPath);

        if (!unZipResult) {
            LogUtils.e("解压失败");
            return null;
        }
        File effectDir = new File(mFile, CACHE_EFFECT_EFFECT_DIR + File.separator + effectUuid);
        File[] files = effectDir.listFiles();
        if (files != null && files.length != 0) {
            //解压完删除.zip
            deleteZip(effectUuid, mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_EFFECT_DIR);

            EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
            StringBuilder packageId = new StringBuilder();
            LogUtils.e("111111");
            int k = manager.installAssetPackage(effectCacheInfo.getEffectPath(), effectCacheInfo.getLicPath(), 0, true, packageId);
            LogUtils.e("2222==" + k);

            return effectCacheInfo;
        } else {
            LogUtils.e("解压不成功");
            return null;
        }
    }

    /**
     * 滤镜包数据
     */
    public EffectCacheInfo installFilterPackage(File mFile, String effectPath, String effectUuid) {
        // Same steps under effect/filter with install type 0; the result code is only logged.
        String folderPath = mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_FILTER_DIR + File.separator + effectUuid;
        boolean unZipResult = unZipFile(effectPath, folderPath);

        if (!unZipResult) {
            LogUtils.e("解压失败");
            return null;

        }
        File effectDir = new File(mFile, CACHE_EFFECT_FILTER_DIR + File.separator + effectUuid);
        File[] files = effectDir.listFiles();
        if (files != null && files.length != 0) {

            deleteZip(effectUuid, mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_FILTER_DIR);
            EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
            StringBuilder packageId = new StringBuilder();
            LogUtils.e("111");
            int k = manager.installAssetPackage(effectCacheInfo.getEffectPath(), effectCacheInfo.getLicPath(), 0, true, packageId);
            LogUtils.e("2222=" + k);

            return effectCacheInfo;
        } else {
            LogUtils.e("解压不成功");
            return null;
        }
    }

    /**
     * 字幕包数据
     */
    public EffectCacheInfo installTextPackage(File mFile, String mLocalCachePath, String effectPath, String effectUuid, int installType) throws Throwable {

        // The cache folder comes from the caller's relative path, so the result lives at
        // <root>/<mLocalCachePath>/<uuid>.
        String folderPath = mFile.getAbsolutePath() + File.separator + mLocalCachePath + File.separator + effectUuid;

        boolean result = unZipFile(effectPath, folderPath);
        if (!result) {
            LogUtils.e("解压失败");
            return null;
        }

        File effectDir = new File(mFile, mLocalCachePath + File.separator + effectUuid);
        LogUtils.e("effectDir.path==" + effectDir.getPath());
        File[] files = effectDir.listFiles();
        if (files != null && files.length != 0) {
            //解压完删除.zip
            deleteZip(effectUuid, mFile.getAbsolutePath() + File.separator + mLocalCachePath);
            EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
            StringBuilder packageId = new StringBuilder();
            LogUtils.e("安装的installType==" + installType);
            int k = manager.installAssetPackage(effectCacheInfo.getEffectPath(), effectCacheInfo.getLicPath(), installType, true, packageId);
            // A result of 0 means the package was installed. For the tolerated code, the installed
            // version is compared with the one in the package file and upgraded only when older;
            // e.g. installed 1 and file 2 trigger an upgrade, while 2 and 2 keep the installed
            // package.
            if (k != 0) {
                // 2: 已安装，其余错误码视为安装失败
                if (k != 2) {
                    throw new Throwable("安装失败");
                }
                LogUtils.e("安装失败000");
                int oldVersion = manager.getAssetPackageVersion(effectUuid, installType);
                int newVersion = manager.getAssetPackageVersionFromAssetPackageFilePath(effectCacheInfo.getEffectPath());
                if (oldVersion < newVersion) {
                    //更新
                    manager.upgradeAssetPackage(effectCacheInfo.getEffectPath(), null, installType, false, packageId);
                }
            }
            return effectCacheInfo;
        } else {
            // An empty or unlistable folder returns null here rather than throwing.
            return null;
        }

    }


    /**
     * 花字字幕包数据
     */
    public EffectCacheInfo installFlowerFontPackage(File mFile, String mLocalCachePath, String effectPath, String effectUuid, int installType) throws Throwable {

        // Unlike the other installers, this one reuses an existing uuid folder without unzipping
        // again, and it reports every failure by throwing instead of returning null.
        String folderPath = mFile.getAbsolutePath() + File.separator + mLocalCachePath + File.separator + effectUuid;
        File existsFile = new File(folderPath);
        if (existsFile.exists()) {
            LogUtils.e("已经解压");
        } else {
            boolean result = unZipFile(effectPath, folderPath);
            if (!result) {
                LogUtils.e("解压失败");
                throw new Throwable("解压失败");
            }
        }

        File effectDir = new File(mFile, mLocalCachePath + File.separator + effectUuid);
        LogUtils.e("effectDir.path==" + effectDir.getPath());
        File[] files = effectDir.listFiles();
        if (files != null && files.length != 0) {
            //解压完删除.zip
            deleteZip(effectUuid, mFile.getAbsolutePath() + File.separator + mLocalCachePath);
            EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
            StringBuilder packageId = new StringBuilder();
            LogUtils.e("安装的installType==" + installType);
            int k = manager.installAssetPackage(effectCacheInfo.getEffectPath(), effectCacheInfo.getLicPath(), installType, true, packageId);
            if (k != 0) {
                // 2: 已安装，其余错误码视为安装失败
                if (k != 2) {
                    throw new Throwable("安装失败");
                }
                LogUtils.e("安装失败000");
                int oldVersion = manager.getAssetPackageVersion(effectUuid, installType);
                int newVersion = manager.getAssetPackageVersionFromAssetPackageFilePath(effectCacheInfo.getEffectPath());
                // The upgrade runs only when the installed version is lower than the version read
                // from the package file. A non-zero upgrade result throws here.
                if (oldVersion < newVersion) {
                    //更新
                    k = manager.upgradeAssetPackage(effectCacheInfo.getEffectPath(), null, installType, false, packageId);
                    if (k != 0) {
                        throw new Throwable("安装失败");
                    }
                    LogUtils.e("更新后");
                }
            }
            return effectCacheInfo;

        } else {
            // An empty or unlistable folder, including one left empty by an earlier run, is
            // reported as an extraction failure.
            throw new Throwable("解压失败");
        }

    }

    /**
     * 动画包数据
     */
    public EffectCacheInfo installAnimatorPackage(File mFile, String mLocalCachePath, String effectPath, String effectUuid) {

        // The caller supplies the relative cache folder, such as one of the animator folder
        // constants; installs with type 0 and returns the info whatever the manager reports.
        String folderPath = mFile.getAbsolutePath() + File.separator + mLocalCachePath + File.separator + effectUuid;

        boolean unZipResult = unZipFile(effectPath, folderPath);

        if (!unZipResult) {
            LogUtils.e("解压失败");
            return null;

        }
        File effectDir = new File(mFile, mLocalCachePath + File.separator + effectUuid);
        File[] files = effectDir.listFiles();
        if (files != null && files.length != 0) {

            deleteZip(effectUuid, mFile.getAbsolutePath() + File.separator + mLocalCachePath);
            EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
            StringBuilder packageId = new StringBuilder();
            manager.installAssetPackage(effectCacheInfo.getEffectPath(), effectCacheInfo.getLicPath(), 0, true, packageId);
            return effectCacheInfo;
        } else {
            LogUtils.e("解压不成功");
            return null;
        }

    }

    /**
     * 转场包数据
     */
    public EffectCacheInfo installTransitionPackage(File mFile, String effectPath, String effectUuid) {
        // Unpacks under effect/transition and installs with type 1.
        String folderPath = mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_TRANSITION_DIR + File.separator + effectUuid;
        boolean unZipResult = unZipFile(effectPath, folderPath);

        if (!unZipResult) {
            LogUtils.e("解压失败");
            return null;

        }
        File effectDir = new File(mFile, CACHE_EFFECT_TRANSITION_DIR + File.separator + effectUuid);
        File[] files = effectDir.listFiles();
        if (files != null && files.length != 0) {
            deleteZip(effectUuid, mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_TRANSITION_DIR);
            EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
            StringBuilder packageId = new StringBuilder();
            manager.installAssetPackage(effectCacheInfo.getEffectPath(), effectCacheInfo.getLicPath(), 1, true, packageId);
            return effectCacheInfo;
        } else {
            LogUtils.e("解压不成功");
            return null;
        }


    }

    /**
     * Unpacks under effect/compoundCaption and installs with type 7; installCommonPackage routes
     * effect type 16 here.
     */
    public EffectCacheInfo installCompoundCaptionPackage(File mFile, String effectPath, String effectUuid) {
        String folderPath = mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_COMPOUND_CAPTION_DIR + File.separator + effectUuid;
        boolean unZipResult = unZipFile(effectPath, folderPath);

        if (!unZipResult) {
            LogUtils.e("解压失败");
            return null;

        }
        File effectDir = new File(mFile, CACHE_EFFECT_COMPOUND_CAPTION_DIR + File.separator + effectUuid);
        File[] files = effectDir.listFiles();
        if (files != null && files.length != 0) {
            deleteZip(effectUuid, mFile.getAbsolutePath() + File.separator + CACHE_EFFECT_COMPOUND_CAPTION_DIR);
            EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
            StringBuilder packageId = new StringBuilder();
            manager.installAssetPackage(effectCacheInfo.getEffectPath(), effectCacheInfo.getLicPath(), 7, true, packageId);

            return effectCacheInfo;
        } else {
            LogUtils.e("解压不成功");
            return null;
        }

    }

    /**
     * 下载完成之后过滤处理释放的文件，找出相关信息
     */
    public EffectCacheInfo convertEffectCacheFile(File[] files) {
        // Classifies files by name. Any name containing ".lic" is the license; a name with more
        // than two dot-separated parts, such as a.1.b, is the package; anything else, such as
        // cover.png, is the cover. When several files fall into one class the last one listed
        // wins, and listFiles gives no fixed order. A null array yields an info on which no setter
        // was called.
        EffectCacheInfo effectCacheInfo = new EffectCacheInfo();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.contains(".lic")) {
                    effectCacheInfo.setLicPath(file.getAbsolutePath());
                } else {
                    String[] split = name.split("\\.");
                    if (split != null && split.length > 2) {
                        effectCacheInfo.setEffectPath(file.getAbsolutePath());
                    } else {
                        effectCacheInfo.setCoverPath(file.getAbsolutePath());
                    }
                }
            }
        }

        return effectCacheInfo;
    }


    /**
     * Same as the URL variant above, but it echoes position to every callback. It performs no
     * network check. A failure is printed even when the call was cancelled, but it reaches the
     * callback only when the call was not cancelled.
     */
    @Override
    public void download(final String url, final int position, final File file, final EffectDownloadCallback downloadCallback, final Object tag) {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        Request.Builder builder = new Request.Builder();
        final Request request = builder.url(url).get().tag(tag).build();
        final Call call = sOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadCallback.onFailure(e, position);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                OutputStream os = null;
                try {
                    //文件总长度
                    final long totalLen = response.body().contentLength();
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    os = new FileOutputStream(file);
                    byte[] buffer = new byte[8 * 1024];
                    int bufferLen;
                    int curLen = 0;
                    while (!call.isCanceled() && (bufferLen = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bufferLen);
                        os.flush();
                        curLen += bufferLen;
                        final int finalCurLen = curLen;
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                downloadCallback.progress((int) (finalCurLen * 1.0f / totalLen * 100), null, position);

                            }
                        });
                    }
                    if (!call.isCanceled()) {
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                downloadCallback.onSuccess(file, position);
                            }
                        });
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    if (!call.isCanceled()) {
                        sHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadCallback.onFailure(e, position);
                            }
                        });
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                }
            }
        });
    }
}
