/*
 * Bottom sheet offering rename, copy and delete for a draft, with each tap forwarded to one
 * ManageListener. create sets the listener before XPopup.Builder takes the popup, and onCreate
 * wires the three rows. No handler here dismisses the sheet, so it stays open after a choice
 * unless the caller closes it. Taps are ignored when no listener is set.
 */
package com.pelnedex.business.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sdk.business.R;

public class ManageDraftPop extends BottomPopupView {
    private ManageListener mListener;

    public static ManageDraftPop create(Context context, ManageListener listener) {
        ManageDraftPop dialog = (ManageDraftPop) new XPopup.Builder(context).
                asCustom(new ManageDraftPop(context).setManageListener(listener));
        return dialog;
    }

    public ManageDraftPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_manage_draft;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvRename = findViewById(R.id.tv_rename);
        tvRename.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRename();
                }
            }
        });
        TextView tvCopy = findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCopy();
                }
            }
        });

        TextView tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDelete();
                }
            }
        });
    }


    /**
     * Can be called again after creation to swap the listener, since every handler reads mListener
     * at tap time.
     */
    public ManageDraftPop setManageListener(ManageListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface ManageListener {
        void onRename();

        void onCopy();

        void onDelete();
    }
}
