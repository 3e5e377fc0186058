/*
 * Transition picker on NewAssetTypeView whose seek bar sets a duration in seconds, from 0 to 3
 * with a default of 1. An apply-to-all text calls the listener's applyToAll, and the confirm icon
 * is hidden. The seek bar and its label stay invisible until setShowSeekbarVisibility is called
 * with true while canShowSeekbar also allows it. The apply-all and confirm visibility overrides
 * are empty, so calls through them change nothing.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sdk.business.R;

public class TransitionSelectView extends NewAssetTypeView {
    private static final String TAG = "TransitionSelectView";
    private TextView tvEndApplyAll;
    private TextView tvIntensity;

    public TransitionSelectView(Context context) {
        // Goes through the two-argument constructor so the range set there applies here too.
        this(context, null);
    }

    public TransitionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned after the base constructor returns, so anything the base did during
        // construction saw its own values.
        min_value=0;
        max_value=3;
        default_value=1;
    }

    @Override
    public void initView() {
        super.initView();
        tvIntensity = (TextView) findViewById(R.id.tvIntensity);
        tvEndApplyAll = (TextView) findViewById(R.id.tv_res_apply_to_all);
        tvEndApplyAll.setOnClickListener(v -> {
             if (assetTypeListener != null) {
                assetTypeListener.applyToAll();
            }
        });
        tvIntensity.setText("转场时间");
        if (ivConfirm != null) {
            ivConfirm.setVisibility(INVISIBLE);
        }
        if (flSeekBarLayout != null) {
            flSeekBarLayout.setVisibility(VISIBLE);
            // The seek bar layout is made visible, but its label and bar stay hidden until
            // setShowSeekbarVisibility shows them.
            tvIntensity.setVisibility(INVISIBLE);
            sbIntentsity.setVisibility(INVISIBLE);
        }
        tvEndApplyAll.setVisibility(VISIBLE);
    }

    @Override
    protected int getItemLayoutResId() {
        return 0;
    }

    @Override
    protected String getSeekBarMaxShow() {
        return max_value+"s";
    }

    @Override
    protected String getSeekBarCurrentShow(int progress) {
        // Labels the position in seconds using the base class conversion from progress.
        return getValueFromProgress(progress) + "s";
    }

    @Override
    public void setShowApplyAToAllVisibility(boolean isShow) {

    }

    @Override
    public void setShowSeekbarVisibility(boolean isShow) {
        // Both canShowSeekbar and the argument must be true to show the bar.
        isShow = canShowSeekbar && isShow;
        int visibility = isShow ? VISIBLE : INVISIBLE;
        tvIntensity.setVisibility(visibility);
        sbIntentsity.setVisibility(visibility);
    }

    @Override
    public void setShowConfirmVisibility(boolean isShow) {

    }
}
