/*
 * Centered confirm and cancel dialog with a title line, which passes the user's choice to a
 * listener. create sets the listener and title on a new instance before handing it to
 * XPopup.Builder. The title is held in content until onCreate binds tvTitle and shows it. Confirm
 * reports and then always dismisses, while cancel dismisses and reports only when a listener is
 * set.
 */
package com.pelnedex.business.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sdk.business.R;

public class CommonDraftPop extends CenterPopupView {
    private String content = "";
    private TextView tvTitle;
    private EventListener mListener;

    public CommonDraftPop(Context context) {
        super(context);
    }

    public static CommonDraftPop create(Context context, String content, EventListener listener) {
        CommonDraftPop dialog = (CommonDraftPop) new XPopup.Builder(context).
                asCustom(new CommonDraftPop(context).setEventListener(listener).setContent(content));
        return dialog;
    }

    /**
     * If the title view already exists the text changes at once; otherwise onCreate applies the
     * stored text.
     */
    private BasePopupView setContent(String content) {
        this.content = content;
        if (tvTitle != null) {
            tvTitle.setText(content);
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_draft;
    }

    @Override
    protected int getPopupWidth() {
        return (int) getResources().getDimension(R.dimen.dp_px_660);
    }

    @Override
    protected int getPopupHeight() {
        // Same width as the other draft dialogs but a shorter height; getDimension gives pixels
        // and the cast drops any fraction.
        return (int) getResources().getDimension(R.dimen.dp_px_375);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirm();
                }
                dismiss();
            }
        });
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    dismiss();
                    mListener.onCancel();
                }
            }
        });
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(content);
    }


    public CommonDraftPop setEventListener(EventListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface EventListener {
        void onCancel();

        void onConfirm();
    }
}
