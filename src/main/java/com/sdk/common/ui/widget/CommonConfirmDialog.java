/*
 * Non-cancelable confirm dialog with a content text and two buttons. setText stores the text and
 * shows it at once if the view exists; otherwise onCreate applies it after the layout is inflated,
 * so the text can be set before show. Each button notifies the OnConfirmClickListener and then
 * dismisses the dialog.
 */
package com.sdk.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.business.R;

public class CommonConfirmDialog extends Dialog {

    private OnConfirmClickListener mPrivacyListener;
    private String content;
    private TextView statementContent;
    /**
     * Register the listener before the dialog is shown, because both button handlers call it.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        this.mPrivacyListener = listener;
    }

    public CommonConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confim_layout);
        // Touches outside and the back key do not close the dialog, so for the user only the two
        // buttons end it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        statementContent = findViewById(R.id.statementContent);
        TextView tvConfirm = findViewById(R.id.agreeButton);
        TextView tvCancel = findViewById(R.id.notUsedButton);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrivacyListener.onButtonConfirmClick();
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrivacyListener.onButtonUnComfirmClick();
                dismiss();
            }
        });
        // A null or empty text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            setText(content);
        }

    }

    public void setText(String content) {
        this.content = content;
        if (statementContent != null) {
            statementContent.setText(content);
        }
    }


    public interface OnConfirmClickListener {
        void onButtonConfirmClick();
        void onButtonUnComfirmClick();
    }
}
