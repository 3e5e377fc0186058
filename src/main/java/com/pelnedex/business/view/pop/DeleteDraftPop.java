/*
 * Centered dialog asking whether to delete a draft, with delete and cancel passed to a listener.
 * create attaches the listener before the builder takes the popup, and onCreate wires both
 * buttons. Delete reports first and then dismisses, even with no listener. Cancel dismisses before
 * calling onCancel, and only when a listener is set.
 */
package com.pelnedex.business.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sdk.business.R;

public class DeleteDraftPop extends CenterPopupView {
    private EventListener mListener;

    public static DeleteDraftPop create(Context context, EventListener listener) {
        DeleteDraftPop dialog = (DeleteDraftPop) new XPopup.Builder(context).
                asCustom(new DeleteDraftPop(context).setEventListener(listener));
        return dialog;
    }

    public DeleteDraftPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_draft;
    }

    @Override
    protected int getPopupWidth() {
        return (int) getResources().getDimension(R.dimen.dp_px_660);
    }

    @Override
    protected int getPopupHeight() {
        return (int) getResources().getDimension(R.dimen.dp_px_375);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // No text is set in code here, so what the dialog says comes from the layout alone.
        TextView tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDelete();
                }
                // Runs after the listener returns, so onDelete executes while the popup is still
                // showing.
                dismiss();
            }
        });
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping cancel leaves the popup open.
                if (mListener != null) {
                    dismiss();
                    mListener.onCancel();
                }
            }
        });
    }


    public DeleteDraftPop setEventListener(EventListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface EventListener {
        void onCancel();
        void onDelete();
    }
}
