/*
 * Modal dialog listing progress rows in a vertical RecyclerView with a title and a cancel button,
 * reporting cancel, retry and focus gain to one listener. Views are looked up in onCreate, so
 * setAdapter, setTitle and updateBean work only after the dialog has been shown or created, and
 * updateBean also needs setAdapter first. The listener is read at event time, so it may be set at
 * any point.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.adapter.ProgressAdapter;
import com.pelnedex.business.bean.common.ProgressBean;
import com.sdk.business.R;

import java.util.List;

public class MultiProgressDialog extends AppCompatDialog {
    private static final String TAG = MultiProgressDialog.class.getSimpleName();
    private RecyclerView rvProgress;
    private ProgressAdapter progressAdapter;
    private View rootView;
    private Button btnCancel;
    private TextView title;

    public MultiProgressDialog(Context context) {
        // Only this constructor applies the dialog style and drops the title bar; the others keep
        // the theme or cancel settings they are given.
        super(context, R.style.MultiProgressDialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public MultiProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    protected MultiProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aft_cut_dialog_mutli_progress);
        // Taps outside the dialog do not dismiss it; only the cancel button reaches the listener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires every time the window regains focus, so onShow may run more than once per display.
        if (hasFocus && listener != null) {
            listener.onShow();
        }
    }

    private void initView() {
        Log.i(TAG, "initView: ");
        btnCancel = findViewById(R.id.btn_cancel);
        rvProgress = findViewById(R.id.rv_progress);
        title = findViewById(R.id.tv_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvProgress.setLayoutManager(layoutManager);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.cancel();
            }
        });
    }

    public void setAdapter(List<ProgressBean> data) {
        // A new adapter is built on each call, replacing the previous rows; a row's retry passes
        // its name to the listener.
        progressAdapter = new ProgressAdapter(getContext(), data, name -> {
            if (listener != null) {
                listener.retry(name);
            }
        });
        rvProgress.setAdapter(progressAdapter);
    }

    /**
     * 更新数据
     *
     * @param progressBean
     */
    public void updateBean(ProgressBean progressBean) {
        // Throws if setAdapter has not been called, because progressAdapter is still null.
        progressAdapter.setData(progressBean);
    }

    public interface ProgressDialogListener {
        void cancel();

        void onShow();

        void retry(String bean);
    }

    private ProgressDialogListener listener;

    public void setListener(ProgressDialogListener listener) {
        this.listener = listener;
    }

    public void setTitle(String titleText) {
        // title is null before onCreate, so calling this earlier throws.
        title.setText(titleText);
    }
}
