/*
 * Binds adjustment items to rows that show a check box icon and a name. The row at the selected
 * position is checked and gets the highlight text color, and every other row is unchecked with the
 * normal color.
 */
package com.pelnedex.business.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.sdk.business.R;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.meishesdk.interf.IBaseInfo;

/**
 * describe 调节类的适配器
 */
public class AdjustAdapter extends BaseSelectAdapter<IBaseInfo> {
    public AdjustAdapter() {
        super(R.layout.view_adjust_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBaseInfo item) {
        CheckBox icon = (CheckBox) helper.getView(R.id.icon);
        TextView name = (TextView) helper.getView(R.id.name);
        icon.setBackgroundResource(item.getCoverId());
        // The check box would otherwise toggle itself when tapped, so making it non-clickable
        // keeps its checked state tied to the adapter's selected position.
        icon.setClickable(false);
        name.setText(item.getName());

        if (getSelectPosition() == helper.getAdapterPosition()) {
            icon.setChecked(true);
            name.setTextColor(mContext.getResources().getColor(R.color.adjust_selected_bg));
        } else {
            icon.setChecked(false);
            name.setTextColor(mContext.getResources().getColor(R.color.white_8));
        }
    }
}
