/*
 * Lets the user crop an image file and returns the crop to the caller. launch() passes the image
 * path and two flags, and onCreate decodes a downsampled bitmap on a worker thread, corrects its
 * rotation and shows it in a zoomable PhotoView. When the image is not about 9:16 and blur is
 * requested, a blurred full-size copy goes into the ImageView behind it. The toolbar's right
 * button or either handled device key takes the visible rectangle, may merge it over the blurred
 * background, writes a PNG to the cache folder, may copy it to the gallery, and finishes with
 * RESULT_OK and the path. Back asks for confirmation and finishes with RESULT_CANCELED.
 */
package com.pelnedex.business.cut_video;

import lanrorex.fhl_library.camera_cv.util.FileUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.garmedex.smootcore.AFTDeviceKeyEvent;
import com.garmedex.smootcore.AFTDevicesManager;
import com.garmedex.smootcore.AFTKeyEventListener;
import com.galrarel.meishe.base.utils.Utils;
import com.pelnedex.business.constant.AppInfo;
import com.pelnedex.business.dialog.CommonDialog;
import com.pelnedex.business.simple.SimpleOptions;
import com.pelnedex.business.utils.MediaSaveUtils;
import com.sdk.business.R;
import com.sdk.common.BaseActivity;
import com.sdk.common.ui.widget.LoadingDialog;
import com.sdk.common.utils.ToastUtils;
import com.sdk.common.widget.LanroRexToolBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uk.co.senab.photoview.PhotoView;

/**
 * Receives device key events only between onResume and onStop, because the listener is added and
 * removed there.
 */
public class CutPicActivity extends BaseActivity implements AFTKeyEventListener {
    private static final String KEY_URL = "url";
    private static final String KEY_IS_BLUR = "isBlur";
    private static final String KEY_IS_SAVE_TO_IMAGE = "isSaveToImage";
    /**
     * Request code that launch() passes to startActivityForResult, so the caller can match this
     * activity's result in onActivityResult.
     */
    public static final int REQUEST_CUT_IMAGE_CODE = 0x80;
    public static final String IMAGE_CUT_PATH = "cut_path";

    private String url;
    private boolean isBlur;
    private boolean isSaveToImage;
    private PhotoView photoView;
    private ImageView imageView;
    /**
     * Written by the decode thread in onCreate and read right after on that thread to choose
     * whether the blurred background is built.
     */
    private boolean is9V16 = false;
    /**
     * Set on the UI thread in saveBitmap from the blur view's drawing cache, then merged and
     * recycled on the save thread.
     */
    private Bitmap bitmapBg = null;

    public CutPicActivity() {
        super(R.layout.cut_activity_cut_pic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetImmersionBar(R.color.color_171722, false);
        url = getIntent().getStringExtra(KEY_URL);
        isBlur = getIntent().getBooleanExtra(KEY_IS_BLUR, false);
        isSaveToImage = getIntent().getBooleanExtra(KEY_IS_SAVE_TO_IMAGE, false);

        photoView = findViewById(R.id.photoView);
        imageView = findViewById(R.id.ivImg);

        final LanroRexToolBar tiToolBar = findViewById(R.id.toolbar);
        tiToolBar.setOnBackClick(() -> {
            onBackPressed();
            return null;
        });

        tiToolBar.findViewById(R.id.tv_right).setOnClickListener(v -> finishClick());


        // The loading dialog cannot be cancelled, so the user cannot act until the decode thread
        // dismisses it on the UI thread.
        LoadingDialog loadding = new LoadingDialog(this, "");
        loadding.setCancelable(false);
        loadding.show();

        new Thread() {
            @Override
            public void run() {
                int rotateAngle = FileUtils.getBitmapRotateAngle(url);
                final Bitmap bitmap = creatBitmap(url, rotateAngle);
                int h = bitmap.getHeight();
                int w = bitmap.getWidth();
                // Height-to-width ratio times ten in integer math: 1080x1920 gives 19200/1080 = 17
                // and 1000x1800 gives 18, both counted as 9:16, while 1080x2160 gives 20.
                int bb = 10 * h / w;
                is9V16 = bb == 17 || bb == 18;
                if (!is9V16 && isBlur) {
                    //模糊图
                    Bitmap bitmap1 = BitmapFactory.decodeFile(url);
                    if (rotateAngle != 0) {
                        Matrix m = new Matrix();
                        m.postRotate(rotateAngle);
                        bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), m, true);
                    }
                    Bitmap bitmapBlur = FileUtils.blurBitmap(CutPicActivity.this, bitmap1);
                    runOnUiThread(() -> {
                        // The drawing cache is turned on so that saveBitmap can read the blurred
                        // view back through getDrawingCache.
                        imageView.setDrawingCacheEnabled(true);
                        imageView.setImageBitmap(bitmapBlur);
                        photoView.setImageBitmap(bitmap);
                        loadding.dismiss();
                        loadding.cancel();
                    });

                } else {
                    runOnUiThread(() -> {
                        photoView.setImageBitmap(bitmap);
                        loadding.dismiss();
                        loadding.cancel();
                    });
                }
            }
        }.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AFTDevicesManager.getInstance().removeKeyEventListener(this);;
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AFTDevicesManager.getInstance().addKeyEventListener(this);;
    }

    /**
     * Does nothing unless Utils.isFastClick() returns true or the visible-area bitmap is null.
     * Shared by the toolbar button and both device keys.
     */
    private void finishClick() {
        if (Utils.isFastClick()) {
            Bitmap bitmap = photoView.getVisibleRectangleBitmap();
            if (bitmap == null) {
                return;
            }
            saveBitmap(bitmap);
        }
    }

    private void showDialog() {
        // 退出提示
        final CommonDialog dialog = new CommonDialog(this);
        dialog.show();
        dialog.setContent("是否退出？\n\n退出后将不会保存");
        dialog.setCallback((Function1<Integer, Unit>) code -> {
            dialog.dismiss();
            // Only callback code 1 ends the activity; any other code just closes the dialog and
            // editing goes on.
            if (code == 1) {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                CutPicActivity.this.finish();
            }
            return null;
        });
    }

    private void saveBitmap(final Bitmap bitmap) {
        loading();
        // Compares the image's displayed size with the view's size, allowing 20 px. For a
        // 1080x1920 view showing the image at 1080x1500, 1500 < 1900, so the blurred background is
        // captured and merged behind the crop.
        int h = (int) photoView.getDisplayRect().height();
        int w = (int) photoView.getDisplayRect().width();
        int h1 = photoView.getHeight();
        int w1 = photoView.getWidth();
        boolean isMatchSize = true;
        if (h < (h1 - 20) || w < (w1 - 20)) {
            isMatchSize = true;
        } else {
            isMatchSize = false;
        }
        if (isMatchSize && isBlur) {
            //模糊图
            bitmapBg = imageView.getDrawingCache();
        }
        new Thread() {
            @Override
            public void run() {
                Bitmap mergeBitmap = null;
                try {
                    // With no background captured, the visible crop is saved alone and mergeBitmap
                    // is the same object as bitmap.
                    if (bitmapBg == null) {
                        mergeBitmap = bitmap;
                    } else {
                        //将模糊图和原始图片合成
                        mergeBitmap = FileUtils.toConformBitmap(bitmapBg, bitmap);
                    }

                    boolean isOk = true;
                    //将合成图保存本地
                    File cutImage = new File(AppInfo.cachePathPic, System.currentTimeMillis() + ".png");
                    if (!cutImage.exists()) {
                        isOk = cutImage.createNewFile();
                    }

                    // The PNG is written only when the file already existed or createNewFile
                    // succeeded, and the stream is closed in finally even if compress throws.
                    if (isOk) {
                        FileOutputStream out = new FileOutputStream(cutImage);
                        try {
                            mergeBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                    }

                    // All bitmaps are recycled once the PNG is written. Only the file path is
                    // handed to the UI thread.
                    bitmap.recycle();
                    mergeBitmap.recycle();
                    if (bitmapBg != null) {
                        bitmapBg.recycle();
                    }

                    final Intent intent = new Intent();
                    // Gallery copy is optional and works from the cache file just written.
                    if (isSaveToImage) {
                        //保存到系统媒体目录中(图库)
                        MediaSaveUtils.saveImage(CutPicActivity.this, cutImage);
                    }

                    // Back on the UI thread the drawing cache is turned off, the absolute path
                    // goes into the result under IMAGE_CUT_PATH, and the activity finishes.
                    runOnUiThread(() -> {
                        dismiss();
                        imageView.setDrawingCacheEnabled(false);
                        String cutPath = cutImage.getAbsolutePath();
                        if (!TextUtils.isEmpty(cutPath)) {
                            intent.putExtra(IMAGE_CUT_PATH, cutPath);
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap.recycle();
                    if (mergeBitmap != null) {
                        mergeBitmap.recycle();
                    }
                    if (bitmapBg != null) {
                        bitmapBg.recycle();
                        bitmapBg = null;
                    }
                    runOnUiThread(() -> {
                        dismiss();
                        ToastUtils.showShort("裁剪失败");
                    });
                }
            }
        }.start();
    }

    /**
     * Starts the crop screen for a result. path is the image file, isBlur asks for the blurred
     * background, and isSaveToImage asks for a gallery copy.
     */
    public static void launch(Activity ac, String path, boolean isBlur, boolean isSaveToImage) {
        Intent intent = new Intent(ac, CutPicActivity.class);
        intent.putExtra(KEY_URL, path);
        intent.putExtra(KEY_IS_BLUR, isBlur);
        intent.putExtra(KEY_IS_SAVE_TO_IMAGE, isSaveToImage);
        ac.startActivityForResult(intent, REQUEST_CUT_IMAGE_CODE);
    }

    /**
     * Decodes in two passes. The bounds-only pass gives the source size for inSampleSize, then the
     * RGB_565 decode is rotated by digree. The unrotated bitmap is recycled only when createBitmap
     * returned a different object.
     */
    private Bitmap creatBitmap(String path, int digree) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 按 1080x1920 计算采样率
        options.inSampleSize = getSize(options.outWidth, options.outHeight);

        options.inJustDecodeBounds = false;
        Bitmap bitmap1 = BitmapFactory.decodeFile(path, options);
        Matrix m = new Matrix();
        m.postRotate(digree);
        Bitmap bitmapRe = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), m, true);
        if (bitmap1 != bitmapRe) {
            bitmap1.recycle();
        }
        return bitmapRe;
    }

    /**
     * Sampling factor that fits a 1080x1920 frame: 4000x3000 gives max(3, 1) = 3, and anything
     * smaller than the frame in both sides gives 0, which becomes 1 (no downsampling).
     */
    private int getSize(int w, int h) {
        int sizeW = w / 1080;
        int sizeH = h / 1920;
        int size = Math.max(sizeW, sizeH);
        if (size == 0) {
            size = 1;
        }
        return size;
    }

    @Override
    public void onEvent() {

    }

    @Override
    public void onKeyPressed(AFTDeviceKeyEvent aftDeviceKeyEvent) {
        // Key events are ignored unless the activity is resumed, so a key press cannot start a
        // save while the screen is in the background.
        if(getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        switch (aftDeviceKeyEvent.getKeyCode()){
            // Both handled key codes save the crop the same way and differ only in the event name
            // sent to the track listener, if one is set, with an empty map.
            case 4134:
                finishClick();
                if (SimpleOptions.getInstance().getAftTrackLister() != null) {
                    HashMap<String, Object> kvMap = new HashMap<>();
                    SimpleOptions.getInstance().getAftTrackLister().track("czmk_dpmb_zy_tpcj_lightclick", kvMap);
                }
                break;
            case 4133:
                finishClick();
                if (SimpleOptions.getInstance().getAftTrackLister() != null) {
                    HashMap<String, Object> kvMap = new HashMap<>();
                    SimpleOptions.getInstance().getAftTrackLister().track("czmk_dpmb_zy_tpcj_shotclick", kvMap);
                }
                break;

        }
    }

}
