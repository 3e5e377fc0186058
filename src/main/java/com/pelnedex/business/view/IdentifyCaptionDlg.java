/*
 * A dialog that starts caption recognition, with a close icon, a toggle for clearing existing
 * captions, and a start button that passes the toggle state to IdentifyCaptionDlgCallback.
 * showDialog shows it and then calls the callback's init. dismiss resets the progress bar and
 * button label, and touching outside does not close it.
 */
package com.pelnedex.business.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.sdk.business.R;

/**
 * 识别字幕对话框
 */
public class IdentifyCaptionDlg extends Dialog {
    private static final String TAG = "IdentifyCaptionDlg";
    private ProgressBar mPbProgressBar;
    private RadioButton mRbtClearCaption;
    private Button mBtStartIdentify;
    private IdentifyCaptionDlgCallback captionDlgCallback;

    public IdentifyCaptionDlg(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_identify_caption);
        // Views are bound here on first show, so clearCaption and dismiss assume the dialog has
        // been created.
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        mPbProgressBar = (ProgressBar) findViewById(R.id.pb_progress);
        mRbtClearCaption = (RadioButton) findViewById(R.id.rb_clear_caption);
        mBtStartIdentify = (Button) findViewById(R.id.bt_start_identify);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRbtClearCaption.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Toggles on touch-down and consumes every touch event, so the RadioButton's
                    // own click handling, which can check but never uncheck, does not run.
                    mRbtClearCaption.setChecked(!mRbtClearCaption.isChecked());
                }
                return true;
            }
        });
        mBtStartIdentify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != captionDlgCallback) {
                    // Passes the toggle state as clearPreCaption; nothing happens if no callback
                    // is set.
                    captionDlgCallback.start(mRbtClearCaption.isChecked());
                }
            }
        });
    }

    public void setCaptionDlgCallback(IdentifyCaptionDlgCallback captionDlgCallback) {
        this.captionDlgCallback = captionDlgCallback;
    }

    public boolean clearCaption() {
        return mRbtClearCaption.isChecked();
    }

    @Override
    public void dismiss() {
        // Resets the progress bar and button label so that the next showing starts from the idle
        // state.
        mPbProgressBar.setVisibility(View.INVISIBLE);
        mBtStartIdentify.setText(R.string.start_identify);
        super.dismiss();
    }

    public void showDialog() {
        show();
        if (null != captionDlgCallback) {
            // Called after show(), so on the first showing the views already exist when init runs.
            captionDlgCallback.init();
        }
    }

    public interface IdentifyCaptionDlgCallback {
        void start(boolean clearPreCaption);

        void cancel();

        void init();
    }
}
