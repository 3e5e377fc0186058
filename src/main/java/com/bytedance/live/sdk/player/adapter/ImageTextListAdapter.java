/*
 * Renders image-text posts, each with an optional award and a nested, wrapping grid of images. An
 * AwardManager listener keeps each item's Award in step with join status, join count and status
 * changes from the manager. When an award is deleted, the listener drops its item from both the
 * list and the id map and notifies the removal. The listener is added in the constructor and is
 * removed or re-added on detach or attach, with a flag preventing double registration. On bind, a
 * status-2 award is reconciled with the manager's copy.
 */
package com.bytedance.live.sdk.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuImageTextItemBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.model.ImageTextItemModel;
import com.bytedance.live.sdk.player.model.vo.Award;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageTextListAdapter extends RecyclerView.Adapter<ImageTextListAdapter.ImageTextViewHolder> {
    /**
     * Supplied by the caller and mutated here when an award is deleted, together with
     * itemModelMap, so both stay in step.
     */
    private final List<ImageTextItemModel> mImageTextItemModels;
    private HashMap<Integer, ImageTextItemModel> itemModelMap;
    private EventBus mEventBus;

    private AwardClickListener awardClickListener = new AwardClickListener();

    /**
     * Tracks whether awardListener is currently added, so attach and detach never add it twice or
     * remove it when it is absent.
     */
    private boolean awardListenerRegistered;

    /**
     * Field initializers run before the constructor body, so the room server must already be
     * available when this adapter is created.
     */
    private AwardManager awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();
    private AwardManager.Listener awardListener = new AwardManager.Listener() {
        @Override
        public void awardJoinStatusChanged(Award award) {
            // Copies the join status onto the first item whose award id matches. No notify call is
            // made here.
            for (int i = 0; i < mImageTextItemModels.size(); ++i) {
                final ImageTextItemModel imageTextItemModel = mImageTextItemModels.get(i);
                final Award localAward = imageTextItemModel.getAward();
                if (localAward != null && localAward.getId() == award.getId()) {
                    localAward.setJoinAwardStatus(award.getJoinAwardStatus());
                    break;
                }
            }
        }

        @Override
        public void awardJoinCountChanged(Award award) {
            // Only the total count is copied. The award's own status is left as it is.
            for (int i = 0; i < mImageTextItemModels.size(); ++i) {
                final ImageTextItemModel imageTextItemModel = mImageTextItemModels.get(i);
                final Award localAward = imageTextItemModel.getAward();
                if (localAward != null && localAward.getId() == award.getId()) {

                    // 更新参与人数
                    // 只更新参与人数，不更新状态
                    localAward.setTotalCount(award.getTotalCount());
                    break;
                }
            }
        }

        @Override
        public void awardStatusChanged(Award award) {
            // The base implementation runs first, then the matching local award takes the new
            // status.
            super.awardStatusChanged(award);
            for (int i = 0; i < mImageTextItemModels.size(); ++i) {
                final ImageTextItemModel imageTextItemModel = mImageTextItemModels.get(i);
                final Award localAward = imageTextItemModel.getAward();
                if (localAward != null && localAward.getId() == award.getId()) {
                    localAward.setStatus(award.getStatus());
                    break;
                }
            }

        }

        @Override
        public void onAwardDeleted(Award award) {
            super.onAwardDeleted(award);

            for (int i = 0; i < mImageTextItemModels.size(); ++i) {
                final ImageTextItemModel imageTextItemModel = mImageTextItemModels.get(i);
                final Award localAward = imageTextItemModel.getAward();
                if (localAward != null && localAward.getId() == award.getId()) {
                    // The item is removed from the list before notifyItemRemoved(i), so
                    // RecyclerView's positions match the data. The map entry, keyed by image-text
                    // id, is dropped at the same time.
                    mImageTextItemModels.remove(i);
                    itemModelMap.remove(imageTextItemModel.getImageTextId());

                    notifyItemRemoved(i);
                    break;
                }
            }

        }
    };

    public static class ImageTextViewHolder extends RecyclerView.ViewHolder {
        TvuImageTextItemBinding mBinding;
        AwardManager awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();

        public ImageTextViewHolder(@NonNull View rootView) {
            super(rootView);

            mBinding = DataBindingUtil.bind(rootView);
        }

        public void bind(ImageTextItemModel imageTextItemModel) {
            mBinding.setImageTextItemModel(imageTextItemModel);
            mBinding.setCustomSetting(CustomSettings.Holder.mSettings);

            final Award localAward = imageTextItemModel.getAward();
            if (localAward != null) {
                // 状态为 2 时需要处理 JoinAwardStatus
                if (localAward.getStatus() == 2) {
                    // Reconciliation only happens for status 2. For other statuses the local award
                    // is bound as it is.
                    final Award awardFromMap = awardManager.findAwardById(localAward.getId());
                    if (awardFromMap != null) {
                        // 存在Map中
                        if (localAward.getJoinAwardStatus() <= 0) {
                            // 奖品本身的状态是未参与，需要找一下Map里面有没有存入
                            if (awardFromMap.getJoinAwardStatus() > 0) {
                                localAward.setJoinAwardStatus(awardFromMap.getJoinAwardStatus());
                            } else {
                                // Neither copy records a join, so the manager is asked to refresh
                                // the join status for this award id.
                                awardManager.updateAwardJoinStatus(localAward.getId());
                            }
                        }

                        // Whenever the manager has a copy, its total count replaces the local one,
                        // whatever the join state.
                        localAward.setTotalCount(awardFromMap.getTotalCount());
                    }
                }

                mBinding.setAward(localAward);
            }
        }
    }

    public ImageTextListAdapter(List<ImageTextItemModel> imageTextItemModels, HashMap<Integer, ImageTextItemModel> itemModelMap) {
        this.mImageTextItemModels = imageTextItemModels;
        this.itemModelMap = itemModelMap;

        // Registers at construction so award updates arrive even before the first attach. Setting
        // the flag keeps that first attach from adding the listener again.
        awardManager.addListener(awardListener);
        awardListenerRegistered = true;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Re-adds the listener after an earlier detach removed it.
        if (!awardListenerRegistered) {
            awardManager.addListener(awardListener);
            awardListenerRegistered = true;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Detaching removes the listener, so the manager stops mutating this adapter's list while
        // it is off screen.
        if (awardListenerRegistered) {
            awardManager.removeListener(awardListener);
            awardListenerRegistered = false;
        }
    }

    @NonNull
    @Override
    public ImageTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View rootView = inflater.inflate(R.layout.tvu_image_text_item, parent, false);

        return new ImageTextViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageTextViewHolder holder, int position) {
        final ImageTextItemModel itemModel = mImageTextItemModels.get(position);
        holder.bind(itemModel);
        if (itemModel.getAward() != null) {
            // The tag carries the award id that AwardClickListener reads back. The listener is
            // cleared for items without an award, so a recycled view cannot open a stale award.
            holder.mBinding.awardContainer.setTag(itemModel.getAward().getId());
            holder.mBinding.awardContainer.setOnClickListener(awardClickListener);
        } else {
            holder.mBinding.awardContainer.setOnClickListener(null);
        }

        final RecyclerView imageRecyclerView = holder.mBinding.imageTextImageRecyclerView;
        // A new nested adapter and layout manager are created on every bind. mEventBus must be set
        // before binding, or image taps in these rows have no bus.
        final ImageTextImageAdapter imageTextImageAdapter = new ImageTextImageAdapter(itemModel.getImageUrlList());
        imageTextImageAdapter.setEventBus(mEventBus);
        imageRecyclerView.setAdapter(imageTextImageAdapter);
        imageRecyclerView.setLayoutManager(new AutoLineFeedRecyclerLayoutManager(holder.itemView.getContext()));
    }

    @Override
    public int getItemCount() {
        return mImageTextItemModels == null ? 0 : mImageTextItemModels.size();
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }

    private class AwardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Unboxes the award id stored as the tag in onBindViewHolder and asks the manager to
            // show that award's dialog.
            final long id = (long) v.getTag();
            awardManager.manualShowAwardDialog(id);
        }
    }
}
