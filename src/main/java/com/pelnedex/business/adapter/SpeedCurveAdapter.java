/*
 * Shows speed-curve presets as icon and name tiles and marks the one selected in the base select
 * adapter.
 */
package com.pelnedex.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.business.R;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.meishesdk.interf.IBaseInfo;

public class SpeedCurveAdapter extends BaseSelectAdapter<IBaseInfo> {

    public SpeedCurveAdapter() {
        super(R.layout.view_change_speed_curve_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView textView = helper.getView(R.id.name);

        View ivSelectedbg = helper.getView(R.id.fl_select_bg);

        icon.setImageResource(item.getCoverId());
        textView.setText(item.getName());

        int position = helper.getAdapterPosition();
        boolean isClick = getSelectPosition() == position;
        // Position 0 never shows the highlight background; when it is selected, only its icon
        // switches to the selected variant.
        if (position == 0) {
            ivSelectedbg.setVisibility(View.INVISIBLE);
            if (isClick) {
                icon.setImageResource(R.mipmap.icon_original_selected);
            }
        } else {

            // Other tiles show a red rounded background when selected, and a hidden translucent
            // one otherwise.
            if (isClick) {
                ivSelectedbg.setBackgroundResource(R.drawable.bg_round_corners_solid_red_80fc);
                ivSelectedbg.setVisibility(View.VISIBLE);
            } else {
                ivSelectedbg.setVisibility(View.INVISIBLE);
                ivSelectedbg.setBackgroundResource(R.color.colorTranslucent);
            }
        }
    }
}
