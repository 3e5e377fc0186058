package com.sdk.common.ui.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sdk.business.R;

import android.app.Dialog;

/**
 * The export progress dialog (dialog_compile: cover, close, progress bar and text); it stays until
 * the export ends.
 */
public class CompileDialog extends Dialog {

    public CompileDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compile);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
