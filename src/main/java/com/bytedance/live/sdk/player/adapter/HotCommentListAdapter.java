/*
 * Backs the hot-comment RecyclerView with a list of SingleHotCommentModel and binds each row
 * together with the shared CommentModel and the global CustomSettings. The constructor registers
 * the adapter with the CommentModel as its hot adapter. A thumb change updates the matching item's
 * flag and like count, then redraws only that row.
 */
package com.bytedance.live.sdk.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuSingleHotCommentBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.SingleHotCommentModel;

import java.util.ArrayList;
import java.util.List;

public class HotCommentListAdapter extends RecyclerView.Adapter<HotCommentListAdapter.CommentViewHolder> {
    /**
     * Shared by reference with whatever getModels hands out. setModels replaces it wholesale
     * without notifying.
     */
    private List<SingleHotCommentModel> mModels = new ArrayList<>();
    private final CommentModel mCommentModel;

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        private final TvuSingleHotCommentBinding mBinding;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(SingleHotCommentModel commentModel, CommentModel commentConfig) {
            mBinding.setCommentModel(commentModel);
            mBinding.setCommentConfig(commentConfig);
            mBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        }
    }

    public HotCommentListAdapter(CommentModel commentModel) {
        this.mCommentModel = commentModel;
        // Registers through setHotAdapter, separate from the common comment adapter's
        // registration, so both adapters can exist on one CommentModel.
        commentModel.setHotAdapter(this);
    }

    @NonNull
    @Override
    public HotCommentListAdapter.CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View singleCommentView = inflater.inflate(R.layout.tvu_single_hot_comment, parent, false);
        return new HotCommentListAdapter.CommentViewHolder(singleCommentView);
    }

    @Override
    public void onBindViewHolder(@NonNull HotCommentListAdapter.CommentViewHolder holder, int position) {
        final SingleHotCommentModel model = mModels.get(position);
        holder.bind(model, mCommentModel);
    }

    @Override
    public int getItemCount() {
        return mModels == null ? 0 : mModels.size();
    }

    public List<SingleHotCommentModel> getModels() {
        return mModels;
    }

    public void setModels(List<SingleHotCommentModel> msgs) {
        this.mModels = msgs;
    }

    /**
     * The index is counted alongside the scan so the matching row can be redrawn. Example:
     * thumbing the item at index 2 that has 5 likes sets it to 6 and calls notifyItemChanged(2).
     * Un-thumbing subtracts 1. Only the first id match is touched.
     */
    public void onCommentThumbed(long commentId, boolean isThumbed){
        int idx = 0 ;
        for(SingleHotCommentModel singleHotCommentModel : mModels){
            if(singleHotCommentModel.getMsgId() == commentId){
                singleHotCommentModel.setThumbed(isThumbed);
                singleHotCommentModel.setLikeNum(singleHotCommentModel.getLikeNum() + (isThumbed ? 1 : -1));
                notifyItemChanged(idx);
                break;
            }
            ++idx;
        }
    }

}
