/*
 * A modal dialog that lets the user edit caption text and reports the result to one optional
 * listener. Text passed to setContent is kept in captionContent and copied into the input field
 * when the views are bound in onCreate, and again on every later show. The confirm button passes
 * the field's current text and the cancel button calls onCancel; neither button closes the dialog,
 * so the listener must dismiss it.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.sdk.business.R;

public class CaptionContentEditDialog extends AppCompatDialog {

    private static final String TAG = "CaptionDivideProgressDialog";
    private Button btnConfirm;
    private Button btnCancel;
    private EditText etCaptionContent;

    /**
     * Starts as an empty string so the field is never handed null unless a caller passes null to
     * setContent.
     */
    private String captionContent = "";

    /**
     * 外部布局view
     */
    private View rootView;

    /**
     * Optional; with no listener set, both button clicks do nothing.
     */
    private ProgressDialogListener listener;

    public CaptionContentEditDialog(@NonNull Context context) {
        super(context);
    }

    public CaptionContentEditDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected CaptionContentEditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * On the first show the views are not bound yet, so the field is null and initView fills it
     * during onCreate. On later shows this puts the last value from setContent back into the
     * field, so unconfirmed edits from the previous showing are lost.
     */
    @Override
    public void show() {
        if (etCaptionContent != null) {
            etCaptionContent.setText(captionContent);
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caption_content_edit);
        // Touching outside the dialog does not cancel it, but the back key still can.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Has no effect on a field that is already visible; the value is applied at the next show.
     */
    public void setContent(String content) {
        captionContent = content;
    }

    private void initView() {
        Log.i(TAG, "initView: ");
        btnConfirm = findViewById(R.id.btn_confirm);
        btnCancel = findViewById(R.id.btn_cancel);
        etCaptionContent = findViewById(R.id.et_caption_input);
        etCaptionContent.setText(captionContent);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the field's current text; captionContent is left unchanged, so the
                    // next show restores the old text unless the caller passes the confirmed text
                    // to setContent.
                    listener.onConfirm(etCaptionContent.getText().toString());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public interface ProgressDialogListener {

        void onConfirm(String content);

        void onCancel();
    }

    public void setListener(ProgressDialogListener listener) {
        this.listener = listener;
    }
}
