/*
 * Full-screen dialog that asks for permission to draw over other apps, laid out through data
 * binding with texts from a model the caller can fill through getOverlayPermissionTextModel.
 * Subclasses supply what happens when the user confirms or cancels. Confirming runs the subclass
 * hook, then opens the system overlay settings for this package if needed, then closes the dialog.
 */
package com.bytedance.live.sdk.player.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuOverlayPermissionDialogBinding;
import com.bytedance.live.sdk.player.model.OverlayPermissionTextModel;

public abstract class OverlayPermissionDialog extends Dialog
{
    /**
     * Created once with the dialog, so texts set on it before show() are bound in onCreate.
     */
    private final OverlayPermissionTextModel mOverlayPermissionTextModel = new OverlayPermissionTextModel();

    public OverlayPermissionDialog(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The window is set to a transparent background and full width and height before the
        // content view is set.
        configDialog();

        TvuOverlayPermissionDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tvu_overlay_permission_dialog, null, false);
        setContentView(dialogBinding.getRoot());
        dialogBinding.setOverlayPermissionTextModel(mOverlayPermissionTextModel);

        // Touching outside does not close the dialog; it closes only through the two buttons or
        // the default back handling.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.confirm_button).setOnClickListener(v -> {
            onConfirmRequestPermission();
            requestPermission();
            dismiss();
        });
        findViewById(R.id.cancel_button).setOnClickListener(v -> {
            onCancelRequestPermission();
            dismiss();
        });
    }

    private void requestPermission()
    {
        // Below API 23 there is no runtime overlay permission, and a granted permission needs no
        // settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext()))
        {
            // Opens the overlay settings page for this app, with the package URI selecting the
            // app.
            getContext().startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getContext().getPackageName())));
        }
    }

    private void configDialog()
    {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    protected abstract void onConfirmRequestPermission();

    protected abstract void onCancelRequestPermission();

    public OverlayPermissionTextModel getOverlayPermissionTextModel()
    {
        return mOverlayPermissionTextModel;
    }
}
