/*
 * Backs a RecyclerView of comments with a list of SingleCommentModel and binds each row to a
 * data-binding layout, together with the shared CommentModel and the global CustomSettings. The
 * constructor hands the adapter to the CommentModel. If the room's CommentConfig enables it, the
 * constructor also builds a system welcome message and posts it on the room server's EventBus as a
 * POLLING_COMMENT. It does not insert that message into the list directly. The list is swapped
 * whole through setModels. Thumb updates change the matching item in place.
 */
package com.bytedance.live.sdk.player.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuSingleCommentBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentViewHolder> {
    /**
     * Held by reference, so a list obtained through getModels and mutated elsewhere is the same
     * list this adapter renders. Callers must issue the RecyclerView notify calls after changing
     * it.
     */
    private List<SingleCommentModel> mModels = new ArrayList<>();
    private final CommentModel mCommentModel;

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        private final TvuSingleCommentBinding mBinding;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds to a view that is already inflated, so the inflated layout must be a
            // data-binding layout or mBinding would be null.
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(SingleCommentModel commentModel, CommentModel commentConfig) {
            mBinding.setCommentModel(commentModel);
            mBinding.setCommentConfig(commentConfig);
            mBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        }
    }

    public CommentListAdapter(CommentModel commentModel) {
        this.mCommentModel = commentModel;
        mCommentModel.setCommonAdapter(this);

        AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
        JSONObject roomData = server.getRoomData();
        JSONObject commentConfig = roomData.optJSONObject("CommentConfig");
        // optInt yields 0 when the key is absent, so only an explicit value of 1 turns the welcome
        // message on.
        if (commentConfig.optInt("IsWelcomeMessageEnable") == 1) {
            final SingleCommentModel welcomeMsg = new SingleCommentModel();
            welcomeMsg.setSystemMsg(true);
            String title = commentConfig.optString("WelcomeMessageTitle");
            String content = commentConfig.optString("WelcomeMessageContent");
            welcomeMsg.setNickname(title);
            welcomeMsg.setContent(content);

            EventBus eventBus = server.getEventBus();
            // Routing the welcome message through the bus as a POLLING_COMMENT lets it follow the
            // same path as comments that arrive by polling, instead of being added to mModels
            // here.
            eventBus.post(new MessageWrapper(MessageWrapper.Code.POLLING_COMMENT, welcomeMsg.generateFakeMsg()));
        }

    }

    @NonNull
    @Override
    public CommentListAdapter.CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View singleCommentView = inflater.inflate(R.layout.tvu_single_comment, parent, false);
        CardView cardView = singleCommentView.findViewById(R.id.comment_item_cv);
        int bgColor = CustomSettings.Holder.mSettings.getCommentItemBgColor();
        // A color of 0 means no custom color, so the layout's own card background stays. The null
        // check also covers a layout that has no card with this id.
        if (cardView != null && bgColor != 0) {
            cardView.setCardBackgroundColor(bgColor);
        }
        return new CommentListAdapter.CommentViewHolder(singleCommentView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentListAdapter.CommentViewHolder holder, int position) {
        Log.d("CommentListAdapter", "bind item: " + position);
        final SingleCommentModel model = mModels.get(position);
        holder.bind(model, mCommentModel);
    }

    @Override
    public int getItemCount() {
        // A null list, which setModels can install, is reported as zero rows.
        return mModels == null ? 0 : mModels.size();
    }

    public List<SingleCommentModel> getModels() {
        return mModels;
    }

    public void setModels(List<SingleCommentModel> msgs) {
        this.mModels = msgs;
    }

    /**
     * Scans by message id and updates only the first match. It issues no notify call, so any
     * redraw depends on the binding or the caller.
     */
    public void onCommentThumbed(long commentId, boolean isThumbed) {
        if (mModels == null) {
            return;
        }
        for (SingleCommentModel singleCommentModel : mModels) {
            if (singleCommentModel.getMsgId() == commentId) {
                singleCommentModel.setThumbed(isThumbed);
                break;
            }
        }
    }

    public CommentModel getCommentModel() {
        return mCommentModel;
    }

}
