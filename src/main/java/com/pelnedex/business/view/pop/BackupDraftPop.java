/*
 * Centered dialog with a title and two options, one local and one cloud, that can each be checked
 * or unchecked on their own, and that reports both states to a listener on confirm. create sets
 * the listener and title on a new instance before XPopup.Builder takes it. onCreate then binds the
 * views, applies the stored title and checks both options. Confirm reports the pair and dismisses.
 * initSelect can reset both options to checked once the views exist.
 */
package com.pelnedex.business.view.pop;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sdk.business.R;

public class BackupDraftPop extends CenterPopupView {
    /**
     * Holds the title because setContent runs before onCreate has bound tvTitle; onCreate copies
     * it into the view.
     */
    private String content = "";
    private RadioButton rbLocal;
    private RadioButton rbCloud;
    private TextView tvTitle;
    private EventListener mListener;

    public BackupDraftPop(Context context) {
        super(context);
    }

    public static BackupDraftPop create(Context context, String content, EventListener listener) {
        BackupDraftPop dialog = (BackupDraftPop) new XPopup.Builder(context).
                asCustom(new BackupDraftPop(context).setEventListener(listener).setContent(content));
        return dialog;
    }

    private BasePopupView setContent(String content) {
        this.content = content;
        if (tvTitle != null) {
            tvTitle.setText(content);
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_backup_draft;
    }

    @Override
    protected int getPopupWidth() {
        // getDimension gives pixels as a float and the cast drops the fraction; width and height
        // use the same dimension, so the popup is square.
        return (int) getResources().getDimension(R.dimen.dp_px_660);
    }

    @Override
    protected int getPopupHeight() {
        return (int) getResources().getDimension(R.dimen.dp_px_660);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports both checked states as they are at tap time, so both true, both
                    // false or any mix can arrive.
                    mListener.onConfirm(rbLocal.isChecked(), rbCloud.isChecked());
                }
                dismiss();
            }
        });
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Unlike confirm, cancel neither dismisses nor reports when no listener is
                    // set.
                    dismiss();
                    mListener.onCancel();
                }
            }
        });
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(content);
        rbLocal = findViewById(R.id.rb_local_backup);
        rbCloud = findViewById(R.id.rb_cloud_backup);
        rbLocal.setChecked(true);
        rbCloud.setChecked(true);
        // Toggle on press so each radio button can be checked and unchecked independently
        rbLocal.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rbLocal.setChecked(!rbLocal.isChecked());
                }
                // Returning true consumes the whole gesture, so the button's own click handling,
                // which can only check and never uncheck, cannot undo the toggle.
                return true;
            }
        });
        rbCloud.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rbCloud.setChecked(!rbCloud.isChecked());
                }
                return true;
            }
        });
    }


    public BackupDraftPop setEventListener(EventListener listener) {
        this.mListener = listener;
        return this;
    }

    public void initSelect() {
        // The buttons are null until onCreate has run, and before then this call does nothing.
        if (rbLocal != null && rbCloud != null) {
            rbLocal.setChecked(true);
            rbCloud.setChecked(true);
        }
    }

    public interface EventListener {
        void onCancel();

        void onConfirm(boolean local, boolean cloud);
    }
}
