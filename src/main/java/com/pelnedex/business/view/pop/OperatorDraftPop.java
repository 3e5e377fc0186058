/*
 * Centered text-entry dialog for naming a draft, with an optional hint, an edit field that may be
 * prefilled, a close icon, and a confirm button that passes the typed name to a listener. create
 * stores the hint and name before the views exist, and onCreate applies them. onShow writes
 * mDraftName into the field again and raises the keyboard, and onDismiss hides it. Confirm does
 * not dismiss, so the listener decides when to close.
 */
package com.pelnedex.business.view.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.business.R;

public class OperatorDraftPop extends CenterPopupView {
    private String mHint = "";
    private String mDraftName;
    private EditText mEtDraftName;
    private EventListener mListener;

    public static OperatorDraftPop create(Context context, String hint, EventListener listener) {
        // The empty name means onCreate skips both the prefill and the cursor move.
        return create(context, hint, "", listener);
    }

    public static OperatorDraftPop create(Context context, String hint, String content, EventListener listener) {
        OperatorDraftPop dialog = (OperatorDraftPop) new XPopup.Builder(context).
                asCustom(new OperatorDraftPop(context).setHint(hint).setContent(content).setEventListener(listener));
        return dialog;
    }

    private OperatorDraftPop setHint(String hint) {
        this.mHint = hint;
        return this;
    }

    private OperatorDraftPop setContent(String content) {
        this.mDraftName = content;
        return this;
    }

    public OperatorDraftPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_rename_draft;
    }

    @Override
    protected int getPopupWidth() {
        return (int) getResources().getDimension(R.dimen.dp_px_660);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mEtDraftName = findViewById(R.id.et_draft_name);
        ImageView ivCancel = findViewById(R.id.iv_cancel);
        TextView tvHint = findViewById(R.id.tv_hint);
        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty hint keeps whatever text the layout gives tvHint.
        if (!TextUtils.isEmpty(mHint)) {
            tvHint.setText(mHint);
        }
        if (!TextUtils.isEmpty(mDraftName)) {
            mEtDraftName.setText(mDraftName);
            // Move the cursor to the end once the view is laid out
            postDelayed(() -> {
                mEtDraftName.setSelection(mEtDraftName.getText().length());
            }, 500);

        }
        Button btConfirm = findViewById(R.id.bt_confirm);
        btConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Editable editDraftName = mEtDraftName.getText();
                    if (editDraftName != null) {
                        // Keeps the confirmed text in mDraftName so the next onShow refills the
                        // field with it; for example, confirming a new name and showing again
                        // displays that new name.
                        mDraftName = editDraftName.toString();
                    }
                    mListener.onConfirm(mDraftName);
                }
            }
        });
    }

    /**
     * Sets the name before show so onShow puts it in the field, replacing whatever was typed last
     * time.
     */
    public void show(String name) {
        this.mDraftName = name;
        show();
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Runs on every show, so the field matches mDraftName each time the dialog appears.
        mEtDraftName.setText(mDraftName);
        KeyboardUtils.showSoftInput(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        KeyboardUtils.hideSoftInput(this);
    }

    public OperatorDraftPop setEventListener(EventListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface EventListener {
        void onConfirm(String name);
    }
}
