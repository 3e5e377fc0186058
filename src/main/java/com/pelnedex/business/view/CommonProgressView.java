/*
 * A progress overlay that is controlled by Sv messages. handleSv reads the message's action type
 * and then shows the overlay with a description, hides it and resets the bar, or sets a new
 * progress value. The cancel button builds an OperatorProgressSv with param 1 and hands it to
 * postSv. For each target tag in the message, postSv either calls handleSv directly, when the tag
 * names this overlay, or posts the message on RxBus under that tag. Views must be inflated before
 * initListener runs, because the listener is attached to the cancel button found during inflation.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnedex.business.bean.showview.OperatorProgressSv;
import com.pelnedex.business.bean.showview.Sv;
import com.hwangjr.rxbus.RxBus;
import com.sdk.business.R;

/**
 * Every constructor calls init, which sets up the child views and the cancel listener.
 */
public class CommonProgressView extends RelativeLayout {

    private CompileProgress mEditCompileProgress;
    private TextView mTvCompileProgress;
    private TextView mTvProgressDesc;
    private View mBtCompileCancel;

    public CommonProgressView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CommonProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommonProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        initView(context);

        initListener();
    }

    private void initListener() {
        mBtCompileCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action type this message carries is set by OperatorProgressSv; handleSv runs
                // only if its target tags include this overlay's tag.
                OperatorProgressSv activeCaption = new OperatorProgressSv("sv_operator_progress_layout", "sv_activity");
                activeCaption.addParam(1);
                postSv(activeCaption);
            }
        });
    }

    private void initView(Context context) {
        // With this view as the root, the layout is attached as this view's children and inflate
        // returns this view, so the lookups below search this view.
        View view1 = LayoutInflater.from(context).inflate(R.layout.compile_view, this);
        mEditCompileProgress = view1.findViewById(R.id.edit_compile_progress);
        mTvCompileProgress = view1.findViewById(R.id.tv_compile_progress);
        mTvProgressDesc = view1.findViewById(R.id.tv_compile_info);
        mBtCompileCancel = view1.findViewById(R.id.bt_compile_cancel);
    }

    public void handleSv(Sv sv) {
        // 0: show, 1: hide, 2: update progress
        switch (sv.getActionType()) {
            case 0: {
                // Param 110 must be a String, or the cast throws ClassCastException. Focus is
                // taken after showing so the overlay holds focus while visible.
                String desc = (String) sv.getParam(110);
                setFocusable(true);
                setVisibility(View.VISIBLE);
                requestFocus();
                mTvProgressDesc.setText(desc);
                break;
            }
            // The bar and the label are reset to zero so the next show does not display the last
            // value.
            case 1: {
                setVisibility(View.GONE);
                setFocusable(false);
                mEditCompileProgress.setProgress(0);
                mTvCompileProgress.setText("0%");
                break;
            }
            case 2: {
                // Param 111 must be an Integer; a missing value throws NullPointerException on
                // unboxing. Example: 42 sets the bar to 42 and the label to "42%".
                int progress = (Integer) sv.getParam(111);
                mEditCompileProgress.setProgress(progress);
                mTvCompileProgress.setText(progress + "%");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Each target tag is handled on its own, so one message can update this overlay directly and
     * also go out over RxBus to other tags.
     */
    public void postSv(Sv sv) {
        for (String toViewTag : sv.toViewTags) {
            // equals is called on the tag, so a null entry in toViewTags throws
            // NullPointerException.
            if (toViewTag.equals("sv_operator_progress_layout")) {
                handleSv(sv);
                continue;
            }
            RxBus.get().post(toViewTag, sv);
        }
    }
}
