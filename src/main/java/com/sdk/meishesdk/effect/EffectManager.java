/*
 * Downloads effect asset packages over HTTP and installs them into the NvsAssetPackageManager,
 * keeping extracted files in per-type folders under a cache directory. All downloads share one
 * OkHttp client. The listener variants post progress and results to the main thread, while the
 * RxJava variant emits the mutated EffectBean from the OkHttp thread. Installation unzips the
 * package, lists the extracted folder, optionally deletes the source zip, and splits the files
 * into licence, package and cover paths with convertEffectCacheFile before calling
 * installAssetPackage. Package ids from installs that report state 0 or 2 are stored in MMKV under
 * the asset id, and getInstallPackageId reads them back.
 */
package com.sdk.meishesdk.effect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.common.utils.AppUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.EffectCacheInfo;
import com.tencent.mmkv.MMKV;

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

public class EffectManager implements IEffectManager {


  /**
   * Eagerly created singleton returned by getInstance. Apart from TAG, all state is static, so
   * every caller shares the same client, handler and package manager.
   */
  private static EffectManager sEffectManager = new EffectManager();
  private String TAG = "EffectManager";
  /**
   * Root of most cache folders, relative to the cache directory passed to the installers. The
   * type-specific constants are built by concatenating onto it, so "effect" + "/sticker" gives
   * "effect/sticker".
   */
  public static String CACHE_EFFECT_DIR = "effect";

  //贴纸缓存目录
  public static String CACHE_EFFECT_STICKER_DIR = CACHE_EFFECT_DIR + "/sticker";
  //特效
  public static String CACHE_EFFECT_EFFECT_DIR = CACHE_EFFECT_DIR + "/effect";
  //滤镜
  public static String CACHE_EFFECT_FILTER_DIR = CACHE_EFFECT_DIR + "/filter";
  //花字
  public static String CACHE_CAPTION_FLOWER_DIR = CACHE_EFFECT_DIR + EffectManager.captionRichword + "/";
  //气泡
  public static String CACHE_CAPTION_BUBBLE_DIR = CACHE_EFFECT_DIR + EffectManager.captionBubble + "/";
  //转场
  public static String CACHE_EFFECT_TRANSITION_DIR = CACHE_EFFECT_DIR + "/transition";
  //复合字幕
  public static String CACHE_EFFECT_COMPOUND_CAPTION_DIR = CACHE_EFFECT_DIR + "/compoundCaption";
  /**
   * Used by installAnimatorPackage through getAssetCachePath for asset types 27, 28 and 29
   * respectively.
   */
  public static String CACHE_EFFECT_ANIMATOR_IN_DIR = CACHE_EFFECT_DIR + "/animator/in";
  public static String CACHE_EFFECT_ANIMATOR_OUT_DIR = CACHE_EFFECT_DIR + "/animator/out";
  public static String CACHE_EFFECT_ANIMATOR_COMB_DIR = CACHE_EFFECT_DIR + "/animator/comb";
  //字幕动画
  public static String CACHE_CAPTION_ANIMATION_IN_DIR = CACHE_EFFECT_DIR + "captionanimation/in";
  /**
   * The caption animation paths concatenate without a separator, so they evaluate to
   * "effectcaptionanimation/in", "effectcaptionanimation/out" and
   * "effectcaptionanimation/combination". getAssetCachePath maps types 32, 33 and 34 to them.
   */
  public static String CACHE_CAPTION_ANIMATION_OUT_DIR = CACHE_EFFECT_DIR + "captionanimation/out";
  public static String CACHE_CAPTION_ANIMATION_COMBINATION_DIR = CACHE_EFFECT_DIR
      + "captionanimation/combination";
  //模板
  public static String CACHE_TEMPLATE_DIR = "template";
  //字体
  public static String CACHE_FONT_DIR = CACHE_EFFECT_DIR + "/font";
  public static String CACHE_OPERATOR_DIR = "operator";

  /**
   * Shared by all three download methods and by cancel, which finds calls through this client's
   * dispatcher.
   */
  private static OkHttpClient sOkHttpClient;
  /**
   * Bound to the main looper, so listener callbacks posted through it run on the UI thread.
   */
  private static Handler sHandler;
  /**
   * Set at class load and reassigned at the start of every installCommonPackage call. The per-type
   * installers read manager directly, so calling one of them without installCommonPackage uses
   * whatever instance was stored last.
   */
  private static NvsStreamingContext streamingContext;
  private static NvsAssetPackageManager manager;

  /**
   * 花字目录
   */
  public static final String captionRichword = "captionrichword";
  /**
   * 气泡目录
   */
  public static final String captionBubble = "captionbubble";

  static {
    sHandler = new Handler(Looper.getMainLooper());
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Only the connect timeout is set; read and write timeouts keep the OkHttp builder defaults.
    builder.connectTimeout(15, TimeUnit.SECONDS);
    sOkHttpClient = builder.build();
    streamingContext = NvsStreamingContext.getInstance();
    manager = streamingContext.getAssetPackageManager();
  }

  public static EffectManager getInstance() {
    return sEffectManager;
  }

  /**
   * Returns the current static manager, which installCommonPackage reassigns on each call.
   */
  public static NvsAssetPackageManager getManager(){
      return manager;
  }


  /**
   * Downloads effectInfo.getEffect() into targetFile and reports progress, success or failure to
   * downloadCallback on the main thread. With no network it shows a toast and returns without
   * calling the listener. The request carries tag, so cancel(tag) stops it. After cancellation
   * neither success nor a read error is reported.
   */
  @Override
  public void download(EffectBean effectInfo, final int position,
      final File targetFile, final EffectDownloadListener downloadCallback, Object tag) {
    //是否有网络
    if (!checkNetWork(AppUtils.getApp())){
      ToastUtils.showShort("请检查网络");
      return;
    }
    //判断文件书否存在
    if (!targetFile.exists()) {
      // Only the parent folders are created; FileOutputStream creates or truncates the file
      // itself. getParentFile is null for a bare file name, so targetFile needs a parent path.
      final File parentFile = targetFile.getParentFile();
      parentFile.mkdirs();
    }

    Request.Builder builder = new Request.Builder();
    final Request request = builder.url(effectInfo.getEffect()).get().tag(tag).build();
    final Call call = sOkHttpClient.newCall(request);

    // The callback runs on an OkHttp worker thread, which is why every listener call below is
    // wrapped in sHandler.post.
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        sHandler.post(new Runnable() {
          @Override
          public void run() {
            downloadCallback.onFailure(e);
          }
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
          // The body is opened before the status check, so a non-2xx response is still closed in
          // finally once the IOException is thrown.
          final long totalLen = response.body().contentLength();
          is = response.body().byteStream();
          if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
          }
          os = new BufferedOutputStream(new FileOutputStream(targetFile));

          int bufferLen;
          int curLen = 0;
          byte[] buffer = new byte[8192];

          // Cancellation is checked before each read, so cancel stops the copy at the next
          // 8192-byte chunk and leaves a partial file on disk.
          while (!call.isCanceled() && (bufferLen = is.read(buffer)) != -1) {
            os.write(buffer, 0, bufferLen);
            os.flush();
            curLen += bufferLen;
            // A final copy per iteration is needed because the posted Runnable must capture this
            // chunk's total, not the changing curLen.
            final int finalCurLen = curLen;
            sHandler.post(new Runnable() {
              @Override
              public void run() {
                // Integer percent of the reported length: 4096 bytes read of 16384 gives 4096 /
                // 16384 * 100 = 25.
                downloadCallback.progress((int)(finalCurLen * 1.0f / totalLen * 100), effectInfo, position);
              }
            });
          }

          // Success is posted only when the loop ended at end of stream rather than by
          // cancellation.
          if (!call.isCanceled()) {
            sHandler.post(new Runnable() {
              @Override
              public void run() {
                downloadCallback.onSuccess(targetFile,effectInfo,position);
              }
            });
          }
        } catch (final Exception e) {
          // Any exception raised after the call was cancelled is dropped without a callback.
          if (call.isCanceled()) {
            return;
          }
          Log.i(TAG, "onResponse: e:" + e.getMessage());
          e.printStackTrace();
          sHandler.post(new Runnable() {
            @Override
            public void run() {
              if (downloadCallback != null) {
                downloadCallback.onFailure(e);
              }
            }
          });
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
   * 下载素材
   */
  @Override
  public Observable<EffectBean> download(final EffectBean effectInfo) {
    // Returns a cold Observable: nothing is requested until subscription, and each subscription
    // starts a new download into effectInfo.getDownPath().
    return Observable.create(new ObservableOnSubscribe<EffectBean>() {

      // Every outcome, including no network, failure and cancellation, is delivered as onNext of
      // the same EffectBean followed by onComplete, never onError. Subscribers tell the outcomes
      // apart by errorMsg and hadDownload.
      @Override
      public void subscribe(final ObservableEmitter<EffectBean> emitter) throws Exception {
        //判断文件书否存在
        final File targetFile = new File(effectInfo.getDownPath());
        //是否有网络
        if (!checkNetWork(AppUtils.getApp())){
          // Without a network the result is emitted synchronously inside subscribe, before any
          // request is built.
          effectInfo.setErrorMsg("请检查网络");
          effectInfo.setHadDownload(false);
          // effectInfo is emitted by reference, so subscribers receive the same object each time
          // with its fields overwritten.
          emitter.onNext(effectInfo);
          emitter.onComplete();
          return;
        }
        if (!targetFile.exists()) {
          final File parentFile = targetFile.getParentFile();
          parentFile.mkdirs();
        }

        Request.Builder builder = new Request.Builder();
        // Every request from this method carries the literal tag "tag", so cancel("tag") stops all
        // of them at once.
        final Request request = builder.url(effectInfo.getEffect()).get().tag("tag").build();
        final Call call = sOkHttpClient.newCall(request);
        // Emissions below happen on the OkHttp worker thread; this Observable does not switch
        // threads itself.
        call.enqueue(new Callback() {
          @Override
          public void onFailure(Call call, final IOException e) {
            effectInfo.setErrorMsg("下载失败");
            effectInfo.setHadDownload(false);
            emitter.onNext(effectInfo);
            emitter.onComplete();
          }


          @Override
          public void onResponse(Call call, Response response) throws IOException {
            InputStream is = null;
            OutputStream os = null;
            try {
              final long totalLen = response.body().contentLength();
              is = response.body().byteStream();
              if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
              }
              os = new BufferedOutputStream(new FileOutputStream(targetFile));

              int bufferLen;
              int curLen = 0;
              byte[] buffer = new byte[8192];

              while (!call.isCanceled() && (bufferLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, bufferLen);
                os.flush();
                curLen += bufferLen;
                // Progress is updated and emitted after every chunk: 8192 bytes of 20480 gives 40.
                effectInfo.setDownloadProgress((int)(curLen * 1.0f / totalLen * 100));
                emitter.onNext(effectInfo);
              }

              Log.e("xx","下载进度curLen==" + curLen);
              Log.e("xx","下载进度totalLen==" + totalLen);
              // After a normal read that was not cancelled, progress 100 and completion are
              // emitted.
              if (!call.isCanceled()) {
                effectInfo.setDownloadProgress(100);
                emitter.onNext(effectInfo);
                emitter.onComplete();

              }

              // A cancel during reading ends the loop without an exception and is reported here
              // with the cancel message instead of progress 100.
              if (call.isCanceled()) {
                effectInfo.setErrorMsg("下载取消");
                effectInfo.setHadDownload(false);
                emitter.onNext(effectInfo);
                emitter.onComplete();
              }
            } catch (IOException e) {
              if (call.isCanceled()) {
                effectInfo.setErrorMsg("下载取消");
                effectInfo.setHadDownload(false);
                emitter.onNext(effectInfo);
                emitter.onComplete();
              }
              e.printStackTrace();
              // For other IO errors, including the HTTP status exception thrown above, the
              // exception's message becomes errorMsg.
              effectInfo.setErrorMsg(e.getLocalizedMessage());
              effectInfo.setHadDownload(false);
              emitter.onNext(effectInfo);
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
   * Returns true only when the connectivity service exists and reports an active network that is
   * available. It does not test whether any host is reachable.
   */
  public static boolean checkNetWork(Context context) {
    ConnectivityManager mConnectivity = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (mConnectivity == null) {
      return false;
    }
    NetworkInfo info = mConnectivity.getActiveNetworkInfo();
    if (info == null || !info.isAvailable()) {
      return false;
    }
    return true;
  }

  /**
   * Same flow as the EffectBean listener download, except that there is no network check or toast,
   * the output stream is unbuffered, onSuccess takes only the file, and progress is reported with
   * a null bean and position 0. Errors after cancellation are dropped as well.
   */
  @Override
  public void download(String url, final File targetFile, final EffectDownloadListener downloadCallback, Object tag) {
    if (!targetFile.exists()) {
      final File parentFile = targetFile.getParentFile();
      parentFile.mkdirs();
    }

    Request.Builder builder = new Request.Builder();
    final Request request = builder.url(url).get().tag(tag).build();
    final Call call = sOkHttpClient.newCall(request);

    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        sHandler.post(new Runnable() {
          @Override
          public void run() {
            downloadCallback.onFailure(e);
          }
        });
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
          final long totalLen = response.body().contentLength();
          is = response.body().byteStream();
          if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
          }
          os = new FileOutputStream(targetFile);

          int bufferLen;
          int curLen = 0;
          byte[] buffer = new byte[8192];

          while (!call.isCanceled() && (bufferLen = is.read(buffer)) != -1) {
            os.write(buffer, 0, bufferLen);
            os.flush();
            curLen += bufferLen;
            final int finalCurLen = curLen;
            sHandler.post(new Runnable() {
              @Override
              public void run() {
                downloadCallback.progress((int)(finalCurLen * 1.0f / totalLen * 100), null, 0);
              }
            });
          }

          if (!call.isCanceled()) {
            sHandler.post(new Runnable() {
              @Override
              public void run() {
                downloadCallback.onSuccess(targetFile);
              }
            });
          }
        } catch (final IOException e) {
          if (call.isCanceled()) {
            return;
          }
          e.printStackTrace();
          sHandler.post(new Runnable() {
            @Override
            public void run() {
              downloadCallback.onFailure(e);
            }
          });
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
   * Cancels every queued and running call of the shared client whose request tag equals tag.
   * Matching calls tag.equals, so the argument must be non-null and equal to the object given when
   * the download started.
   */
  @Override
  public void cancel(Object tag) {
    // Queued calls are checked as well as running ones, so downloads still waiting for a
    // dispatcher slot are stopped too.
    List<Call> queuedCalls = sOkHttpClient.dispatcher().queuedCalls();
    if (queuedCalls != null) {
      for (Call call : queuedCalls) {
        if (tag.equals(call.request().tag())) {
          Log.d("cancel", "find call = " + tag);
          call.cancel();
        }
      }
    }

    List<Call> runningCalls = sOkHttpClient.dispatcher().runningCalls();
    if (runningCalls != null) {
      for (Call call : runningCalls) {
        if (tag.equals(call.request().tag())) {
          Log.d("cancel", "find call = " + tag);
          call.cancel();
        }
      }
    }

  }

  /**
   * 将zip文件解压到folderPath目录下
   */
  @SuppressWarnings("rawtypes")
  public boolean unZipFile(String zipFile, String folderPath) {
    // Extracts every entry of zipFile beneath folderPath and returns true only if all entries are
    // written and the archive closes. It stops with false at the first entry whose resolved path
    // leaves folderPath; entries written before that one stay on disk.
    ZipFile zfile = null;
    try {
      zfile = new ZipFile(zipFile);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    Enumeration zList = zfile.entries();
    ZipEntry ze = null;
    byte[] buf = new byte[1024];
    while (zList.hasMoreElements()) {
      if (zList == null) {
        return false;
      }
      ze = (ZipEntry)zList.nextElement();
      // Checked before anything is written for the entry, so a name such as "../x" never produces
      // a file outside the target folder.
      if (!isEntryInsideFolder(folderPath, ze.getName())) {
        try {
          zfile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        return false;
      }
      if (ze.isDirectory()) {
        // Directory entries are created with mkdir, one level only. Files in deeper folders still
        // extract because getRealFileName creates their parents with mkdirs.
        String dirstr = folderPath + File.separator + ze.getName();
        dirstr.trim();
        File f = new File(dirstr);
        f.mkdir();
        continue;
      }
      File realFile = getRealFileName(folderPath, ze.getName());
      FileOutputStream fos;
      try {
        fos = new FileOutputStream(realFile);
      } catch (FileNotFoundException e) {
        closeQuietly(zfile);
        return false;
      }
      OutputStream os = new BufferedOutputStream(fos);
      InputStream is;
      try {
        is = new BufferedInputStream(zfile.getInputStream(ze));
      } catch (IOException e) {
        closeQuietly(os, zfile);
        return false;
      }
      int readLen = 0;
      try {
        // Copies in 1024-byte blocks: a 2500-byte entry takes reads of 1024, 1024 and 452.
        while ((readLen = is.read(buf, 0, 1024)) != -1) {
          os.write(buf, 0, readLen);
        }
      } catch (IOException e) {
        closeQuietly(is, os, zfile);
        return false;
      }
      try {
        is.close();
        os.close();
      } catch (IOException e) {
        closeQuietly(is, os, zfile);
        return false;
      }
    }
    try {
      zfile.close();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Closes each non-null argument in order and logs close failures rather than rethrowing them, so
   * one failing close does not skip the rest.
   */
  private void closeQuietly(Closeable... closeables) {
    for (Closeable c : closeables) {
      if (c != null) {
        try {
          c.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Resolves the entry against the canonical folder, following "..", and accepts it only if it is
   * the folder itself or lies beneath it. The appended separator keeps out a sibling with a shared
   * prefix: for base /c/x, entry ../xy resolves to /c/xy, which does not start with /c/x/ and is
   * rejected. Backslashes count as separators, and a canonicalization error counts as outside.
   */
  private boolean isEntryInsideFolder(String folderPath, String entryName) {
    try {
      File base = new File(folderPath).getCanonicalFile();
      File target = new File(base, entryName.replace("\\", "/")).getCanonicalFile();
      String basePath = base.getPath();
      if (!basePath.endsWith(File.separator)) {
        basePath = basePath + File.separator;
      }
      return target.equals(base) || target.getPath().startsWith(basePath);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * 给定根目录，返回一个相对路径所对应的实际文件名.
   *
   * @param baseDir 指定根目录
   * @param absFileName 相对路径名，来自于ZipEntry中的name
   * @return java.io.File 实际的文件
   */
  public File getRealFileName(String baseDir, String absFileName) {
    // Turns a zip entry name into a File under baseDir, creating every parent folder first. For
    // "a/b/c.png" it creates baseDir/a/b and returns baseDir/a/b/c.png; for "c.png" it creates
    // baseDir and returns baseDir/c.png.
    absFileName = absFileName.replace("\\", "/");
    String[] dirs = absFileName.split("/");
    File ret = new File(baseDir);
    String substr;
    if (dirs.length > 1) {
      for (int i = 0; i < dirs.length - 1; i++) {
        substr = dirs[i];
        ret = new File(ret, substr);
      }
      if (!ret.exists()) {
        ret.mkdirs();
      }
      substr = dirs[dirs.length - 1];
      ret = new File(ret, substr);
      return ret;
    } else {
      if (!ret.exists()) {
        ret.mkdirs();
      }
      ret = new File(ret, absFileName);
    }
    return ret;
  }

  /**
   * 获取缓存路径
   */
  public static String getAssetCachePath(int type) {
    // Maps a numeric asset type to its cache folder relative to a cache directory. Any type
    // without a case returns the empty string.
    String cachePath = "";
    switch (type) {
      case 4:
        cachePath = CACHE_EFFECT_STICKER_DIR;
        break;
      case 36:
        cachePath = CACHE_EFFECT_EFFECT_DIR;
        break;
      case 30:
        cachePath = CACHE_CAPTION_FLOWER_DIR;
        break;
      case 5:
        cachePath = CACHE_EFFECT_TRANSITION_DIR;
        break;
      case 16:
        cachePath = CACHE_EFFECT_COMPOUND_CAPTION_DIR;
        break;
      case 2:
        cachePath = CACHE_EFFECT_FILTER_DIR;
        break;
      case 27:
        cachePath = CACHE_EFFECT_ANIMATOR_IN_DIR;
        break;
      case 28:
        cachePath = CACHE_EFFECT_ANIMATOR_OUT_DIR;
        break;
      case 29:
        cachePath = CACHE_EFFECT_ANIMATOR_COMB_DIR;
        break;
      case 32:
        cachePath = CACHE_CAPTION_ANIMATION_IN_DIR;
        break;
      case 33:
        cachePath = CACHE_CAPTION_ANIMATION_OUT_DIR;
        break;
      case 34:
        cachePath = CACHE_CAPTION_ANIMATION_COMBINATION_DIR;
        break;
    }
    return cachePath;
  }

  /**
   * 安装素材包，不删除zip
   * @param assetType 素材类型
   * @param cachePath zip包路径
   * @param uuid 素材id
   */
  public EffectCacheInfo installCommonPackageSimple(int assetType,String cachePath,
      String uuid) {
    // Installs from the app cache directory with unzipping on and zip deletion off. localCachePath
    // comes from getAssetCachePath and only matters for the types whose installers take it: 27 to
    // 30 and 32 to 34.
    String localCachePath = getAssetCachePath(assetType);
    File cacheDir = AppUtils.getApp().getCacheDir();
    return installCommonPackage(assetType, cacheDir, localCachePath, cachePath,
        uuid, true, false);
  }

  public EffectCacheInfo installCommonPackage(int assetType, File cacheDir,
      String localCachePath, String cachePath,
      String uuid,boolean isNeedToUnzip) {
    // Overload that also deletes the zip after a successful extraction.
    return installCommonPackage(assetType, cacheDir,
        localCachePath, cachePath,
        uuid,isNeedToUnzip,true);
  }

  /**
   * 安装素材包
   */
  public EffectCacheInfo installCommonPackage(int assetType, File cacheDir,
      String localCachePath, String cachePath,
      String uuid,boolean isNeedToUnzip,boolean isNeedToDeleteZip) {
    // Reassigns the shared streaming context and package manager before every install, so the
    // installers below use the instance getInstance currently returns.
    streamingContext = NvsStreamingContext.getInstance();
    manager = streamingContext.getAssetPackageManager();
    Log.i(TAG, "installCommonPackage: assetType:" + assetType);
    switch (assetType) {
      case 2://滤镜
        // Types 2, 36, 4, 5 and 16 use fixed folder constants and ignore localCachePath and
        // isNeedToUnzip; they always unzip.
        return installFilterPackage(cacheDir, cachePath, uuid,isNeedToDeleteZip);
      case 36:
        return installEffectPackage(cacheDir, cachePath, uuid,isNeedToDeleteZip);
      case 4:
        return installStickerPackage(cacheDir, cachePath, uuid,isNeedToDeleteZip);
      case 5:
        return installTransitionPackage(cacheDir, cachePath, uuid,isNeedToDeleteZip);
      case 16://复合字幕
        return installCompoundCaptionPackage(cacheDir, cachePath, uuid,isNeedToDeleteZip);
      case 27:
      case 28:
      case 29:
        // Of all the installers, only the animator one honours isNeedToUnzip, which lets an
        // already extracted folder be installed without its zip.
        return installAnimatorPackage(cacheDir, localCachePath, cachePath,
            uuid,isNeedToUnzip,isNeedToDeleteZip);
      case 30://花字
        try {
          // For type 30, getAssetCachePath gives "effectcaptionrichword/", and removing the
          // slashes turns it into the folder name "effectcaptionrichword". Anything the installer
          // throws is logged and turned into null.
          return EffectManager.getInstance().installFlowerFontPackage(cacheDir, localCachePath.replace("/",""),cachePath,uuid,9,isNeedToDeleteZip);
        } catch (Throwable throwable) {
          Log.i(TAG, "applyBubbleOrFlower: 安装失败");
          return null;
        }
      case 32://字幕动画
      case 33:
      case 34:
        // Caption animation types map to install types 32 to 11, 33 to 12 and 34 to 10. The
        // initial 0 is always replaced, because only these three types reach this branch.
        int installType = 0;
        if(assetType == 32){
          installType = 11;
        }else if(assetType == 33){
          installType = 12;
        }else if(assetType == 34){
          installType = 10;
        }
        Log.i(TAG, "installCommonPackage: installType1:" + installType);
        try {
          return installTextPackage(cacheDir, localCachePath, cachePath,
                  uuid, installType,isNeedToDeleteZip);
        } catch (Throwable throwable) {
          Log.i(TAG, "applyBubbleOrFlower: 安装失败");
        }
        return null;
      // Any asset type without a case installs nothing and returns null.
      default:
        return null;
    }
  }


  /**
   *
   * @param installId  素材id
   * @param packageId 安装得到的packageId
   */
  public void setInstallPackageId(String installId,String packageId){
    // Stored under "installMatchPackageId_" + installId in the default MMKV store; a later call
    // for the same id overwrites the value.
    MMKV.defaultMMKV().encode("installMatchPackageId_" + installId,packageId);
  }

  /**
   *
   * @param installId 素材id
   * @return 安装得到的packageId，没有时返回installId
   */
  public String getInstallPackageId(String installId){
    // Falls back to installId itself when no package id was stored for it.
    return MMKV.defaultMMKV().decodeString("installMatchPackageId_" + installId,installId);
  }

  /**
   * 安装贴纸
   * @param cacheDir 根路径
   * @param zipPath  zip包路径
   * @param effectUuid 贴纸id
   */
  public EffectCacheInfo installStickerPackage(File cacheDir, String zipPath,
      String effectUuid,boolean isNeedToDeleteZip) {
    // Extracts into cacheDir/effect/sticker/<uuid> and installs with install type 3. Returns null
    // if extraction fails or leaves the folder empty. Otherwise it returns the paths even when the
    // install reports a state other than 0 or 2; in that case no package id is saved.
    String folderPath =
        cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_STICKER_DIR + File.separator
            + effectUuid;
    boolean unZipResult = unZipFile(zipPath, folderPath);
    if (!unZipResult) {
      LogUtils.e("解压失败");
      return null;
    }
    File effectDir = new File(cacheDir,
        CACHE_EFFECT_STICKER_DIR + File.separator + effectUuid);
    // listFiles returns null for a missing folder, which is treated like an empty one.
    File[] files = effectDir.listFiles();
    if (files != null && files.length != 0) {
      //解压成功之后删除zip
      if(isNeedToDeleteZip){
        // The zip is looked for by name inside the sticker folder, not at zipPath, so a zip stored
        // elsewhere is left in place.
        deleteZip(effectUuid,cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_STICKER_DIR);
      }
      EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
      StringBuilder packageId = new StringBuilder();
      int state = manager.installAssetPackage(effectCacheInfo.getEffectPath(),
          effectCacheInfo.getLicPath(),
          3, true, packageId);
      // States 0 and 2 both record the id written into packageId by the call above; any other
      // state leaves the stored mapping unchanged.
      if(state == 0
              || state == 2){
        setInstallPackageId(effectUuid,packageId.toString());
      }
      return effectCacheInfo;
    } else {
      LogUtils.e("解压不成功");
      return null;
    }
  }

  /**
   * Deletes each .zip file directly inside mLocalCachePath whose name up to the first dot equals
   * effectUuid, so "abc.zip" matches uuid "abc". A failure on one file is ignored and the scan
   * goes on.
   */
  private void deleteZip(String effectUuid, String mLocalCachePath) {
    File[] zipFiles = new File(mLocalCachePath).listFiles();
    if (zipFiles != null) {
      for (File mFile : zipFiles) {
        LogUtils.e("删除zip名字==" + mFile.getName());
        if (mFile.getName().endsWith(".zip")) {
          try {
            String nameId = mFile.getName().split("\\.")[0];
            if (nameId.equals(effectUuid)) {
              boolean deleted = mFile.delete();
              LogUtils.e("删除zip==" + deleted);
            }
          } catch (Exception e) {

          }
        }
      }
    }
  }

  /**
   * Same steps as installStickerPackage, but under effect/effect and with install type 0.
   */
  public EffectCacheInfo installEffectPackage(File cacheDir, String zipPath,
      String effectUuid,boolean isNeedToDeleteZip) {
    //素材安装
    String folderPath =
        cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_EFFECT_DIR + File.separator
            + effectUuid;
    boolean unZipResult = unZipFile(zipPath, folderPath);
    if (!unZipResult) {
      LogUtils.e("解压失败");
      return null;
    }
    File effectDir = new File(cacheDir,
        CACHE_EFFECT_EFFECT_DIR + File.separator + effectUuid);
    File[] files = effectDir.listFiles();
    if (files != null && files.length != 0) {
      if(isNeedToDeleteZip){
        deleteZip(effectUuid,cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_EFFECT_DIR);
      }
      EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
      StringBuilder packageId = new StringBuilder();
      int state = manager.installAssetPackage(effectCacheInfo.getEffectPath(),
          effectCacheInfo.getLicPath(),
          0, true, packageId);
      if(state == 0
              || state == 2){
        setInstallPackageId(effectUuid,packageId.toString());
      }
      return effectCacheInfo;
    } else {
      LogUtils.e("解压不成功");
      return null;
    }
  }

  /**
   * Same steps as installStickerPackage, under effect/filter with install type 0; the install
   * state is also logged.
   */
  public EffectCacheInfo installFilterPackage(File cacheDir, String zipPath, String effectUuid,
      boolean isNeedToDeleteZip) {
    //素材安装
    String folderPath =
        cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_FILTER_DIR + File.separator
            + effectUuid;
    boolean unZipResult = unZipFile(zipPath, folderPath);
    if (!unZipResult) {
      LogUtils.e("解压失败");
      return null;
    }
    File effectDir = new File(cacheDir,
        CACHE_EFFECT_FILTER_DIR + File.separator + effectUuid);
    File[] files = effectDir.listFiles();
    if (files != null && files.length != 0) {
      //解压成功之后删除zip
      if(isNeedToDeleteZip){
        deleteZip(effectUuid,cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_FILTER_DIR);
      }

      EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
      StringBuilder packageId = new StringBuilder();
      int state = manager.installAssetPackage(effectCacheInfo.getEffectPath(),
          effectCacheInfo.getLicPath(),
          0, true, packageId);
      Log.i(TAG, "installFilterPackage:state:" + state);
      if(state == 0
              || state == 2){
        setInstallPackageId(effectUuid,packageId.toString());
      }
      return effectCacheInfo;
    } else {
      LogUtils.e("解压不成功");
      return null;
    }
  }

  /**
   * Extracts into cacheDir/localCachePath/<uuid> and installs with the caller's installType.
   * Returns null when extraction fails or the folder is empty, throws when the install reports a
   * state other than 0 or 2, and may upgrade on state 2.
   */
  public EffectCacheInfo installTextPackage(File cacheDir, String localCachePath,
                                            String zipPath, String effectUuid, int installType,boolean isNeedToDeleteZip) throws Throwable {
    String floderPath = cacheDir.getAbsolutePath() + File.separator
            + localCachePath + File.separator + effectUuid;
    boolean unZipResult = unZipFile(zipPath, floderPath);
    if (!unZipResult) {
      LogUtils.e("解压失败");
      return null;
    }
    File effectDir = new File(cacheDir,
            localCachePath + File.separator + effectUuid);
    LogUtils.e("effectDir.path==" + effectDir.getPath());

    File[] files = effectDir.listFiles();
    int error;
    EffectCacheInfo effectCacheInfo;
    if (files != null && files.length != 0) {
      //解压成功之后删除zip
      if(isNeedToDeleteZip){
        deleteZip(effectUuid,cacheDir.getAbsolutePath() + File.separator + localCachePath);
      }

      effectCacheInfo = convertEffectCacheFile(files);
      StringBuilder packageId = new StringBuilder();
      LogUtils.e("安装的installType==" + installType);
      error = manager.installAssetPackage(effectCacheInfo.getEffectPath(),
              effectCacheInfo.getLicPath(), installType, true, packageId);
      if(error == 0
              || error == 2){
        setInstallPackageId(effectUuid,packageId.toString());
      }
      if (error != 0) {
        if (error == 2) {
          LogUtils.e("安装失败000");
          // Upgrading from the extracted file is only tried when the file's version exceeds
          // the version registered for effectUuid. The upgrade result is not checked here.
          if (manager.getAssetPackageVersion(effectUuid, installType) <
                  manager.getAssetPackageVersionFromAssetPackageFilePath
                          (effectCacheInfo.getEffectPath())) {
            manager.upgradeAssetPackage(effectCacheInfo.getEffectPath(),
                    null, installType, false, packageId);
          }
        } else {
          // installCommonPackage catches this and returns null.
          throw new Throwable("安装失败");
        }
      }
    }else {
      return null;
    }
    return effectCacheInfo;
  }

  /**
   * Unlike installTextPackage, it skips extraction when the target folder already exists and
   * reports every failure by throwing instead of returning null, including an empty folder and a
   * failed upgrade.
   */
  public EffectCacheInfo installFlowerFontPackage(File cacheDir, String localCachePath,
                               String zipPath, String effectUuid, int installType,boolean isNeedToDeleteZip) throws Throwable {
    String floderPath = cacheDir.getAbsolutePath() + File.separator
        + localCachePath + File.separator + effectUuid;
    boolean unZipResult = true;
    // Any existing folder, even an empty one, counts as extracted; an empty one then fails below
    // with the same message as a failed unzip.
    boolean flag = new File(floderPath).exists();
    if(flag){
      LogUtils.e("已经解压");
    }else {
      unZipResult = unZipFile(zipPath, floderPath);
      if (!unZipResult) {
        LogUtils.e("解压失败");
        throw new Throwable("解压失败");
      }
    }

    File effectDir = new File(cacheDir,
        localCachePath + File.separator + effectUuid);
    LogUtils.e("effectDir.path==" + effectDir.getPath());

    File[] files = effectDir.listFiles();
    int error;
    EffectCacheInfo effectCacheInfo;
    if (files != null && files.length != 0) {
      //解压成功之后删除zip
      if(isNeedToDeleteZip){
        deleteZip(effectUuid,cacheDir.getAbsolutePath() + File.separator + localCachePath);
      }

      effectCacheInfo = convertEffectCacheFile(files);
      StringBuilder packageId = new StringBuilder();
      LogUtils.e("安装的installType==" + installType);
      error = manager.installAssetPackage(effectCacheInfo.getEffectPath(),
          effectCacheInfo.getLicPath(), installType, true, packageId);
      if(error == 0
              || error == 2){
        setInstallPackageId(effectUuid,packageId.toString());
      }
      if (error != 0) {
        if (error == 2) {
          LogUtils.e("安装失败:" +error);
          // With registered version 1 and file version 2, upgradeAssetPackage runs and its result
          // is checked. Equal versions keep the installed package and return normally.
          if (manager.getAssetPackageVersion(effectUuid, installType) <
              manager.getAssetPackageVersionFromAssetPackageFilePath
                  (effectCacheInfo.getEffectPath())) {
            error = manager.upgradeAssetPackage(effectCacheInfo.getEffectPath(),
                null, installType, false, packageId);
            if(error != 0){
              throw new Throwable("安装失败:" + error);
            }
            LogUtils.e("更新后");
          }
        } else {
          throw new Throwable("安装失败:" + error);
        }
      }
    } else {
      throw new Throwable("解压失败");
    }
    return effectCacheInfo;
  }

  /**
   * With isNeedToUnzip false it installs from files already in cacheDir/localCachePath/<uuid> and
   * never deletes a zip. Install type 0 is used for all three animator asset types.
   */
  public EffectCacheInfo installAnimatorPackage(File cacheDir, String localCachePath,
      String cachePath, String effectUuid,boolean isNeedToUnzip,boolean isNeedToDeleteZip) {
    String floderPath = cacheDir.getAbsolutePath() + File.separator
        + localCachePath + File.separator + effectUuid;
    if(isNeedToUnzip){
      boolean unZipResult = unZipFile(cachePath, floderPath);
      if (!unZipResult) {
        LogUtils.e("解压失败");
        return null;
      }
    }
    File effectDir = new File(cacheDir,
        localCachePath + File.separator + effectUuid);
    File[] files = effectDir.listFiles();
    if (files != null && files.length != 0) {
      //解压成功之后删除zip
      if(isNeedToUnzip){
        if(isNeedToDeleteZip){
          deleteZip(effectUuid,cacheDir.getAbsolutePath() + File.separator + localCachePath);
        }
      }
      EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
      StringBuilder packageId = new StringBuilder();
      int state = manager.installAssetPackage(effectCacheInfo.getEffectPath(),
          effectCacheInfo.getLicPath(),
          0, true, packageId);
      if(state == 0
              || state == 2){
        setInstallPackageId(effectUuid,packageId.toString());
      }
      return effectCacheInfo;
    } else {
      LogUtils.e("解压不成功");
      return null;
    }
  }

  /**
   * Same steps as installStickerPackage, under effect/transition with install type 1.
   */
  public EffectCacheInfo installTransitionPackage(File cacheDir, String zipPath,
      String effectUuid,boolean isNeedToDeleteZip) {
    String floderPath =
            cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_TRANSITION_DIR + File.separator
            + effectUuid;
    boolean unZipResult = unZipFile(zipPath, floderPath);
    if (!unZipResult) {
      LogUtils.e("解压失败");
      return null;
    }
    File effectDir = new File(cacheDir,
            CACHE_EFFECT_TRANSITION_DIR + File.separator + effectUuid);
    File[] files = effectDir.listFiles();
    if (files != null && files.length != 0) {
      //解压成功之后删除zip
      if(isNeedToDeleteZip){
        deleteZip(effectUuid,cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_TRANSITION_DIR);
      }
      EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
      StringBuilder packageId = new StringBuilder();
      int state = manager.installAssetPackage(effectCacheInfo.getEffectPath(),
          effectCacheInfo.getLicPath(),
          1, true, packageId);
      if(state == 0
              || state == 2){
        setInstallPackageId(effectUuid,packageId.toString());
      }
      return effectCacheInfo;
    } else {
      LogUtils.e("解压不成功");
      return null;
    }
  }

  /**
   * Same steps as installStickerPackage, under effect/compoundCaption with install type 7.
   */
  public EffectCacheInfo installCompoundCaptionPackage(File cacheDir, String zipPath,
      String effectUuid,boolean isNeedToDeleteZip) {
    String floderPath =
            cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_COMPOUND_CAPTION_DIR
            + File.separator + effectUuid;
    boolean unZipResult = unZipFile(zipPath, floderPath);
    if (!unZipResult) {
      LogUtils.e("解压失败");
      return null;
    }
    File effectDir = new File(cacheDir,
            CACHE_EFFECT_COMPOUND_CAPTION_DIR + File.separator + effectUuid);
    File[] files = effectDir.listFiles();
    if (files != null && files.length != 0) {
      //解压成功之后删除zip
      if(isNeedToDeleteZip){
        deleteZip(effectUuid,cacheDir.getAbsolutePath() + File.separator + CACHE_EFFECT_COMPOUND_CAPTION_DIR);
      }
      EffectCacheInfo effectCacheInfo = convertEffectCacheFile(files);
      StringBuilder packageId = new StringBuilder();
      int state = manager.installAssetPackage(effectCacheInfo.getEffectPath(),
          effectCacheInfo.getLicPath(),
          7, true, packageId);

      if(state == 0
              || state == 2){
        setInstallPackageId(effectUuid,packageId.toString());
      }
      return effectCacheInfo;
    } else {
      LogUtils.e("解压不成功");
      return null;
    }
  }

  /**
   * 分离出lic、cover和素材包
   */
  public EffectCacheInfo convertEffectCacheFile(File[] files) {

    // Sorts extracted files by name. Any name containing ".lic" becomes the licence path. A name
    // with three or more dot-separated parts, such as "a.b.c", becomes the package path.
    // Everything else, such as "cover.png" or a name without a dot, becomes the cover path. With
    // several files in one category the last one listed wins, and listFiles does not guarantee an
    // order.
    EffectCacheInfo effectCacheInfo = new EffectCacheInfo();

    for (File file : files) {
      String name = file.getName();
      if (name.contains(".lic")) {
        effectCacheInfo.setLicPath(file.getAbsolutePath());
      } else {
        String[] split = name.split("\\.");
        if (split.length > 2) {
          effectCacheInfo.setEffectPath(file.getAbsolutePath());
        } else {
          effectCacheInfo.setCoverPath(file.getAbsolutePath());
        }
      }
    }
    return effectCacheInfo;
  }
}
