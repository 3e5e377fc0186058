package com.pelnedex.business.view.material;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sdk.business.databinding.ViewEditChangeKeyFrameCurveBinding;

/**
 * The custom key-frame curve editor: a bezier frame with two control points (0..1, y up); each
 * move of a point is reported, confirm ends the edit.
 */
public class EditKeyFrameCurveView extends FrameLayout {
    private final ViewEditChangeKeyFrameCurveBinding mBinding;
    private EditKeyFrameCurveListener mListener;

    public EditKeyFrameCurveView(Context context) {
        this(context, null);
    }

    public EditKeyFrameCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewEditChangeKeyFrameCurveBinding.inflate(LayoutInflater.from(context), this);
        mBinding.bezierView.setTouchPointCallback((leftPoint, rightPoint) -> {
            if (mListener != null) {
                mListener.onPointChanged(leftPoint, rightPoint);
            }
        });
        mBinding.ivConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConFirm();
            }
        });
    }

    public void setEditKeyFrameCurveListener(EditKeyFrameCurveListener listener) {
        mListener = listener;
    }

    /** points: the left-bottom and right-top control points; null keeps the frame's own. */
    public void updateView(Pair<PointF, PointF> points) {
        if (points != null) {
            mBinding.bezierView.updateControlPoint(points.first, points.second);
        }
    }

    public interface EditKeyFrameCurveListener {
        void onConFirm();

        void onPointChanged(PointF leftBottomPoint, PointF rightTopPoint);
    }
}
