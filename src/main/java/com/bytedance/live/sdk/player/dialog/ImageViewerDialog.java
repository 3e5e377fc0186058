/*
 * Full-screen black dialog that hosts an ImageViewer for browsing a list of image URLs. The viewer
 * is created in the constructor, so setImageUrlList, watch and setEventBus can be passed through
 * to it before the dialog is shown. A tap on the viewer closes the dialog, and every dismiss also
 * calls the viewer's cancel.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.view.ImageViewer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageViewerDialog extends Dialog {
    private ImageViewer mImageViewer;

    public ImageViewerDialog(@NonNull Context context) {
        super(context, R.style.TvuNormalDialog);
        init(context);
    }

    public ImageViewerDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.TvuNormalDialog);
        init(context);
    }

    public ImageViewerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Runs in every constructor, before onCreate, so the pass-through setters never meet a null
     * viewer.
     */
    private void init(Context context) {
        mImageViewer = new ImageViewer(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(mImageViewer);
        mImageViewer.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        configWindowDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after the base dismiss on every close path, including the tap on the viewer.
        mImageViewer.cancel();
    }

    /**
     * Applied in onStart: an opaque black background and a window filling the screen.
     */
    private void configWindowDialog() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xFF000000));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void watch(int position) {
        mImageViewer.watch(position);
    }

    public void setImageUrlList(List<String> data) {
        mImageViewer.setImageUrlList(data);
    }

    public void setEventBus(EventBus eventBus) {
        mImageViewer.setEventBus(eventBus);
    }
}
