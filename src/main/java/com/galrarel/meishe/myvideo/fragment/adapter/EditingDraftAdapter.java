/*
 * Shows saved drafts with their cover, name, update time and duration. A normal mode shows a
 * per-draft manager button, and an edit mode shows checkboxes for picking several drafts. Each
 * draft's tag holds its checked state as a Boolean, where null counts as unchecked. setEditEnable
 * resets every tag, dealSelected flips one, and getSelectedList collects the checked drafts in
 * list order.
 */
package com.galrarel.meishe.myvideo.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter;
import com.galrarel.meishe.base.third.adpater.BaseViewHolder;
import com.galrarel.meishe.base.utils.ImageLoader;
import com.pelnedex.business.bean.backup.DraftData;
import com.sdk.business.R;

import java.util.ArrayList;
import java.util.List;

public class EditingDraftAdapter extends BaseQuickAdapter<DraftData, BaseViewHolder> {

    private boolean mEditEnable;

    public EditingDraftAdapter() {
        super(R.layout.item_editing_draft);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Registers the upload button, the manager icon and the checkbox as child-click targets,
        // so the caller handles each of them separately.
        baseViewHolder.addOnClickListener(R.id.tv_upload);
        baseViewHolder.addOnClickListener(R.id.iv_draft_manager);
        baseViewHolder.addOnClickListener(R.id.iv_select_state);
        return baseViewHolder;
    }

    /**
     * Entering or leaving edit mode unchecks every draft, so each edit session starts empty. It
     * then redraws all rows to swap the icons.
     */
    public void setEditEnable(boolean enable) {
        mEditEnable = enable;
        for (DraftData draft : getData()) {
            draft.setTag(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Acts only in edit mode and only for an in-range index. A draft with a null tag becomes
     * checked on the first tap: null becomes true, then true becomes false.
     */
    public void dealSelected(int postion) {
        if (editEnable() && (postion >= 0) && (postion < getData().size())) {
            DraftData data = getData().get(postion);
            data.setTag(data.getTag() == null || !(boolean) data.getTag());
            notifyItemChanged(postion);
        }
    }

    /**
     * Out-of-range positions are ignored instead of reaching remove.
     */
    public void deleteDraft(int position) {
        if ((position >= 0) && (position < getData().size())) {
            remove(position);
        }
    }

    public boolean editEnable() {
        return mEditEnable;
    }

    public List<DraftData> getSelectedList() {
        List<DraftData> draftList = new ArrayList<>();
        for (DraftData draft : getData()) {
            if (draft.getTag() != null && (boolean)draft.getTag()) {
                draftList.add(draft);
            }
        }

        return draftList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftData item) {
        ImageLoader.loadUrl(mContext, item.getCoverPath(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_draft_name, item.getFileName());
        String updateTimeStr = mContext.getString(R.string.draft_update_time) + item.getLastModifyTime();
        helper.setText(R.id.tv_update_time, updateTimeStr);
        helper.setText(R.id.tv_draft_duration, item.getDuration());

        ImageView imgOpration = helper.getView(R.id.iv_draft_manager);
        ImageView imgSelected = helper.getView(R.id.iv_select_state);

        // The icons swap only when the shown state differs from the mode, so rebinding in the same
        // mode leaves them as they are.
        if (mEditEnable) {
            if (imgOpration.getVisibility() == View.VISIBLE) {
                imgOpration.setVisibility(View.INVISIBLE);
                imgSelected.setVisibility(View.VISIBLE);
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorTranslucent));
            }
        } else {
            if (imgSelected.getVisibility() == View.VISIBLE) {
                imgOpration.setVisibility(View.VISIBLE);
                imgSelected.setVisibility(View.INVISIBLE);
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorTranslucent));
            }
        }

        // The checkbox art and the row shading follow the tag only while the checkbox is visible,
        // that is in edit mode.
        if (imgSelected.getVisibility() == View.VISIBLE) {
            if (item.getTag() != null && (boolean) item.getTag()) {
                imgSelected.setBackgroundResource(R.mipmap.home_ck_selected);
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.draft_clicked_bg));
            } else {
                imgSelected.setBackgroundResource(R.mipmap.home_ck_unselected);
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorTranslucent));
            }
        }
    }

}
