/*
 * Configures the ImagePicker for one of four picking modes and launches ImageGridActivity for a
 * result. The caller's listener is kept in a field until the result returns. Single-image modes
 * (avatar crop, rectangle crop, plain pick) store an OnCameraCutImageListener, and multi-select
 * stores an OnCameraSelectImageListener. The host Activity starts a pick on one instance and must
 * forward its onActivityResult arguments to onCameraResult on that same instance, because the
 * listeners live only in its fields. onCameraResult reads the picked items from the returned
 * Intent, notifies whichever listeners are set, and then clears both.
 */
package com.garmedex.aivideo.view.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.garmedex.aivideo.view.imagepicker.bean.ImageItem;
import com.garmedex.aivideo.view.imagepicker.ui.ImageGridActivity;
import com.garmedex.aivideo.view.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照、图库、截图
 */
public class CameraCutImage {

    private OnCameraCutImageListener onlyListener;
    private OnCameraSelectImageListener moreListener;

    private GlideImageLoader imageLoader;

    /**
     * Request code passed to startActivityForResult; onCameraResult ignores results that carry any
     * other request code.
     */
    private final int IMAGE_PICKER = 1000;

    /**
     * Lazily created instance returned by getInstances; the public constructor can still make
     * separate instances, each with its own listeners.
     */
    private static CameraCutImage cutImage = null;

    public CameraCutImage() {
        imageLoader = new GlideImageLoader();
    }

    public static CameraCutImage getInstances() {
        if (cutImage == null) {
            cutImage = new CameraCutImage();
        }
        return cutImage;
    }

    /**
     * 头像   正方形
     *
     * @param context
     * @param aspectRatioX
     * @param cameraListener
     */
    public void cutAvatar(final Activity context, int aspectRatioX, OnCameraCutImageListener cameraListener) {
        // Only the single-image listener is replaced here; a multi-select listener left from an
        // earlier call stays set until onCameraResult clears it.
        onlyListener = cameraListener;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setImageLoader(imageLoader);   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状  矩形
        // The crop frame is fixed at 800 by 800 pixels, while the saved file is aspectRatioX on
        // both sides, so an aspectRatioX of 400 saves a 400 by 400 image.
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(aspectRatioX);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(aspectRatioX);//保存文件的高度。单位像素

        Intent intent = new Intent(context, ImageGridActivity.class);
        context.startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * 矩形图片
     *
     * @param context
     * @param cameraListener
     */
    public void cutImage(Activity context, int cX, int cY, OnCameraCutImageListener cameraListener) {
        onlyListener = cameraListener;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setImageLoader(imageLoader);   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        // Frame and output share one size, so cX 1080 and cY 600 give a 1080 by 600 frame saved at
        // exactly that size.
        imagePicker.setFocusWidth(cX);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(cY);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(cX);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(cY);//保存文件的高度。单位像素

        Intent intent = new Intent(context, ImageGridActivity.class);
        context.startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * 选择多张图片
     *
     * @param context
     * @param cameraListener
     */
    public void selectMoreImage(Activity context, int limit, OnCameraSelectImageListener cameraListener) {
        moreListener = cameraListener;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(imageLoader);   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        // limit caps how many images can be checked; the chosen images come back to moreListener
        // as one list.
        imagePicker.setSelectLimit(limit);    //选中数量限制
        imagePicker.setCrop(false);        //不裁剪
        Intent intent = new Intent(context, ImageGridActivity.class);
        context.startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * 选择一张图片
     *
     * @param context
     * @param cameraListener
     */
    public void selectOneImage(Activity context, OnCameraCutImageListener cameraListener) {
        onlyListener = cameraListener;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setImageLoader(imageLoader);   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        Intent intent = new Intent(context, ImageGridActivity.class);
        context.startActivityForResult(intent, IMAGE_PICKER);
    }

    /*      选择图片返回结果          */
    public interface OnCameraCutImageListener {
        void cameraCutImage(Uri imagePath);
    }

    public interface OnCameraSelectImageListener {
        void cameraSelectImage(List<ImageItem> list);
    }

    /*        请在activity里面使用        */
    public void onCameraResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 1004 counts as a pick; any other result, including a cancel, just drops
        // both listeners.
        if (resultCode == 1004) {
            if (intent != null && requestCode == IMAGE_PICKER) {
                // The picked items arrive as a serialized ArrayList under the extra_result_items
                // key; the value is null when that extra is absent.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                if (onlyListener != null && images != null && images.size() > 0) {
                    // Single-image callers get only the uri of the first item, and are not called
                    // at all when the list is empty or missing.
                    onlyListener.cameraCutImage(images.get(0).uri);
                }
                if (moreListener != null) {
                    if (images != null) {
                        for (ImageItem bean : images) {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("图片的名字:");
                            stringBuffer.append(bean.name);
                            stringBuffer.append("\n");
                            stringBuffer.append("图片的路径:");
                            stringBuffer.append(bean.uri.toString());
                            stringBuffer.append("\n");
                            Log.i("CameraCutImage", stringBuffer.toString());
                        }
                    }
                    // Called even when images is null, so this listener has to accept a null list.
                    moreListener.cameraSelectImage(images);
                }
            }
            // Both listeners are cleared after any 1004 result, whatever the request code, so each
            // listener fires at most once.
            onlyListener = null;
            moreListener = null;
        } else {
            onlyListener = null;
            moreListener = null;
        }
    }
}
