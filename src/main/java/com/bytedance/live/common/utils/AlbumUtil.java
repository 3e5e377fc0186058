/*
 * Lets a caller take a photo, pick an image or pick a video through a system app, then receive the
 * chosen file's path in a CallBack. A factory method builds a request that records its type.
 * start() then opens a transparent UtilsTransActivity driven by the shared AlbumActivityImpl
 * delegate. The delegate reads the pending request from the static sInstance, so creating a newer
 * request redirects results to it. It launches the matching system intent and passes the returned
 * URI to invokeCallBack, which turns it into a file path. Any exit without a result ends in
 * onDestroy, which reports failure.
 */
package com.bytedance.live.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.io.File;

/**
 * 打开相册、拍照、选择视频以及图片裁剪工具类
 */

public class AlbumUtil {

    /**
     * Passed as resultCode to CallBack. Success comes with an absolute file path and failure with
     * a null path; the message is always empty.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = -1;

    private static final String TAG = AlbumUtil.class.getSimpleName();
    /**
     * Set only by captureImg. Album and video requests leave it null and take their result from
     * the returned intent instead.
     */
    private Uri dstUri;
    private Uri cropUri;
    private int goType;
    private boolean needCrop;
    private CallBack callBack;

    public interface CallBack {
        void onResult(String fileName, int resultCode, String message);
    }

    private static AlbumUtil sInstance;

    public static AlbumUtil captureImg(File file, CallBack callBack) {
        AlbumUtil albumUtil = new AlbumUtil();
        albumUtil.callBack = callBack;
        albumUtil.dstUri = UriUtils.file2Uri(file);
        albumUtil.goType = AlbumActivityImpl.TYPE_CAPTURE_IMG;
        return albumUtil;
    }

    public static AlbumUtil selectFromAlbum(CallBack callBack) {
        AlbumUtil albumUtil = new AlbumUtil();
        albumUtil.callBack = callBack;
        albumUtil.goType = AlbumActivityImpl.TYPE_ALBUM;
        return albumUtil;
    }

    public static AlbumUtil selectVideo(CallBack callBack) {
        AlbumUtil albumUtil = new AlbumUtil();
        albumUtil.callBack = callBack;
        albumUtil.goType = AlbumActivityImpl.TYPE_SELECT_VIDEO;
        return albumUtil;
    }

    /**
     * Each construction registers itself as sInstance and points cropUri at a fixed temp file that
     * every request reuses.
     */
    private AlbumUtil() {
        sInstance = this;
        File tempCropFile = StorageUtil.getFile("byte_live_crop.jpg");
        cropUri = UriUtils.file2Uri(tempCropFile);
    }

    private AlbumUtil crop() {
        this.needCrop = true;
        return this;
    }

    public void start() {
        AlbumActivityImpl.start(this.goType);
    }

    /**
     * callBack is cleared after the first delivery, so a later call such as the one from onDestroy
     * does nothing and the caller gets at most one result per request.
     */
    private void invokeCallBack(Uri uri) {
        if (callBack == null) {
            return;
        }

        if (uri == null) {
            callBack.onResult(null, RESULT_FAIL, "");
        } else {
            String res = UriUtils.uri2File(uri).getAbsolutePath();
            callBack.onResult(res, RESULT_SUCCESS, "");
        }
        callBack = null;
    }

    static final class AlbumActivityImpl extends UtilsTransActivity.TransActivityDelegate {

        private static final long serialVersionUID = 4955208290654324950L;

        /**
         * One shared delegate serves every launch. Per-request state lives in sInstance, not here.
         */
        private static final AlbumUtil.AlbumActivityImpl INSTANCE = new AlbumUtil.AlbumActivityImpl();

        private static final String TYPE = "TYPE";
        private static final int TYPE_CAPTURE_IMG = 1;
        private static final int TYPE_ALBUM = 2;
        private static final int TYPE_CROP = 3;
        private static final int TYPE_SELECT_VIDEO = 4;

        public static void start(int type) {
            // The type travels as an extra on the launch intent. onCreated reads it back with -1
            // as the default, which falls into the finish branch.
            UtilsTransActivity.start(data -> data.putExtra(TYPE, type), INSTANCE);
        }

        @Override
        public void onCreated(final UtilsTransActivity activity, final Bundle savedInstanceState) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            );
            // With no pending request, the helper finishes at once. onDestroy then calls
            // invokeCallBack, which finds no callback and does nothing.
            if (sInstance == null || sInstance.callBack == null) {
                activity.finish();
                return;
            }
            int type = activity.getIntent().getIntExtra(TYPE, -1);

            if (type == TYPE_CAPTURE_IMG) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // No app can handle this intent. Finishing leads to onDestroy, which reports
                // RESULT_FAIL.
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    activity.finish();
                    return;
                }
                // When crop is requested, the camera writes to the temporary crop file.
                // handleCropImage later reads that file and writes the cropped image to dstUri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, sInstance.needCrop ? sInstance.cropUri : sInstance.dstUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, TYPE_CAPTURE_IMG);
            } else if (type == TYPE_ALBUM) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    activity.finish();
                    return;
                }
                // The picked image's location is read from the result intent's data, not from this
                // output extra.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, sInstance.dstUri);
                activity.startActivityForResult(intent, TYPE_ALBUM);
            } else if (type == TYPE_SELECT_VIDEO) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    activity.finish();
                    return;
                }
                activity.startActivityForResult(intent, TYPE_SELECT_VIDEO);
            } else {
                activity.finish();
            }
        }

        /**
         * Any touch that reaches the helper closes it. That counts as a failure unless a result
         * was already delivered.
         */
        @Override
        public boolean dispatchTouchEvent(UtilsTransActivity activity, MotionEvent ev) {
            activity.finish();
            return true;
        }

        @Override
        public void onActivityResult(final UtilsTransActivity activity,
                                     final int requestCode,
                                     final int resultCode,
                                     final Intent data) {
            // A cancelled or failed result skips every branch and only finishes, so the caller
            // gets RESULT_FAIL through onDestroy.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == TYPE_CAPTURE_IMG) {
                    if (sInstance.needCrop) {
                        handleCropImage(activity, sInstance.cropUri, sInstance.dstUri);
                        // Returning without finish keeps the helper alive to receive the TYPE_CROP
                        // result that follows.
                        return;
                    } else {
                        invokeCallBack(sInstance.dstUri);
                    }
                } else if (requestCode == TYPE_ALBUM) {
                    invokeCallBack(data.getData());
                } else if (requestCode == TYPE_CROP) {
                    invokeCallBack(sInstance.dstUri);
                } else if (requestCode == TYPE_SELECT_VIDEO) {
                    invokeCallBack(data.getData());
                }
            }
            activity.finish();
        }

        public void handleCropImage(Activity activity, Uri orgUri, Uri desUri) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            //sdk>=24，需要临时授予文件读写权限：
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //临时授予写入权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            //设置要裁剪的图片
            intent.setDataAndType(orgUri, "image/*");
            //设置裁剪
            intent.putExtra("crop", "true");
            //允许缩放，裁剪框比例 1:1
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            //输出图片大小
            intent.putExtra("outputX", 400);
            intent.putExtra("outputY", 400);
            intent.putExtra("noFaceDetection", true);
            //指定输出的文件格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // The cropped image is not returned in the intent. The TYPE_CROP branch of
            // onActivityResult reports dstUri instead.
            intent.putExtra("return-data", false);
            //指定输出文件的 Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
            activity.startActivityForResult(intent, TYPE_CROP);
        }

        @Override
        public void onDestroy(UtilsTransActivity activity) {
            // Runs on every exit path. After a successful delivery callBack is already null, so
            // this failure report is dropped.
            invokeCallBack(null);
            super.onDestroy(activity);
        }

        private void invokeCallBack(final Uri uri) {
            if (sInstance != null) {
                sInstance.invokeCallBack(uri);
            }
        }
    }
}
