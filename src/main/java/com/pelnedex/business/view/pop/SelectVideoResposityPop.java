/*
 * Centered picker that offers three video sources, local, cloud teaching and cloud brand, and
 * reports the choice to a listener as one of the string keys declared here. onCreate binds the
 * three rows and a close icon. A choice reports and then dismisses, while the close icon dismisses
 * and then reports cancel. disableItem can block one cloud row, and tapping a blocked row shows a
 * long toast and keeps the popup open.
 */
package com.pelnedex.business.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sdk.business.R;
import com.sdk.common.utils.ToastUtils;

public class SelectVideoResposityPop extends CenterPopupView {
    /**
     * Keys passed to onSelect, one per row, for listeners to compare against.
     */
    public static final String SELECT_LOCAL_VIDEO = "select_local_video";
    public static final String SELECT_CLOUD_TEACHING_VIDEO = "select_cloud_teaching_video";
    public static final String SELECT_CLOUD_BRAND_VIDEO = "select_cloud_brand_video";
    private LinearLayout llSelectLocalVideoResposity;
    private LinearLayout llSelectCloudVideoResposity;
    private LinearLayout llSelectCloudBrandVideoResposity;
    private ImageView ivCancel;
    private EventListener mListener;
    /**
     * -1 means no row is blocked. Only 2, which blocks the teaching row, and 0, which blocks the
     * brand row, have any effect; the local row is never blocked.
     */
    private int disableItemIndex = -1;

    public static SelectVideoResposityPop create(Context context, EventListener listener) {
        SelectVideoResposityPop dialog = (SelectVideoResposityPop) new XPopup.Builder(context).
                asCustom(new SelectVideoResposityPop(context).setEventListener(listener));
        return dialog;
    }

    public SelectVideoResposityPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_multi_video_reposity_select;
    }

    @Override
    protected int getPopupWidth() {
        return (int) getResources().getDimension(R.dimen.dp_px_660);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        llSelectLocalVideoResposity = findViewById(R.id.ll_select_local_video);
        llSelectCloudVideoResposity = findViewById(R.id.ll_select_cloud_video);
        llSelectCloudBrandVideoResposity = findViewById(R.id.ll_select_cloud_brand_video);
        ivCancel = findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses whether or not a listener is set, and before onCancel rather than
                // after it.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        llSelectLocalVideoResposity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onSelect(SELECT_LOCAL_VIDEO);
                }
                dismiss();
            }
        });
        llSelectCloudVideoResposity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // After disableItem(2), tapping this row toasts and returns without reporting or
                // dismissing; after disableItem(0) this row still works.
                if (disableItemIndex == 2) {
                    ToastUtils.showLong("该草稿不能使用教拍素材库的素材");
                    return;
                }
                if (mListener != null) {
                    mListener.onSelect(SELECT_CLOUD_TEACHING_VIDEO);
                }
                dismiss();
            }
        });
        llSelectCloudBrandVideoResposity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // After disableItem(0) this brand row only toasts, while the teaching row still
                // reports and closes.
                if (disableItemIndex == 0) {
                    ToastUtils.showLong("该草稿不能使用品牌素材库的素材");
                    return;
                }
                if (mListener != null) {
                    mListener.onSelect(SELECT_CLOUD_BRAND_VIDEO);
                }
                dismiss();
            }
        });

    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    public SelectVideoResposityPop setEventListener(EventListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Takes effect at the next tap because the handlers read the field then, so it can be called
     * before or after show.
     */
    public void disableItem(int index) {
        this.disableItemIndex = index;
    }

    public interface EventListener {
        void onSelect(String key);

        void onCancel();
    }
}
