/*
 * Shows the winners of one lottery in a list fetched once from the server when the dialog is
 * built. initView styles the header, colours the lottery label inside the hint, starts a looping
 * loading spinner and shows a count of zero. getMemberList then replaces the spinner with either
 * the list or an empty-state tip. The names list is shared: fetched names are appended to it, the
 * adapter reads that same list, and updateMemberCountTV reports its size.
 */
package com.bytedance.live.sdk.player.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuDialogLotteryMembersBinding;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.dialog.ImageTextCardDialog;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.model.vo.Award;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LotteryMembersDialog extends Dialog {
    Context context;
    Award award;
    List<String> names = new ArrayList<>();
    Properties mProperties;
    ServiceApi serviceApi;
    AwardManager awardManager;
    TvuDialogLotteryMembersBinding binding;

    public LotteryMembersDialog(Context context, Award award) {
        // Uses the overlap bottom style when ImageTextCardDialog reports that it is showing.
        super(context, ImageTextCardDialog.isShowing ? R.style.TvuLiveBottomOverlapDialog : R.style.TvuLiveBottomDialog);
        awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();
        this.context = context;
        this.award = award;
        this.mProperties = awardManager.getLanguageManager().getCurProperties();
        serviceApi = awardManager.getServiceApi();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tvu_dialog_lottery_members, new FrameLayout(context), false);
        setContentView(binding.getRoot());
        // Back and outside touches are ignored; only the close button dismisses.
        setCancelable(false);
        initView();
    }

    private void initView() {
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.title.setText(mProperties.getProperty("award_winner_list"));

        String tipStr = mProperties.getProperty("award_winner_hint");
        String lotteryStr = mProperties.getProperty("imagetext_live_lottery");
        // indexOf returns -1 when the hint lacks the label, and then no colour span is applied.
        // Otherwise the span covers exactly the label: with index 4 and length 2 it colours
        // characters 4 and 5.
        int index = tipStr.indexOf(lotteryStr);
        SpannableString tipSpan = new SpannableString(tipStr);
        if (index >= 0)
            tipSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#F09037")), index, index + lotteryStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tips.setText(tipSpan);

        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.tvu_loading_repeat);
        // The animation repeats forever, so it is cleared in both callbacks and again on detach.
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setInterpolator(new LinearInterpolator());
        binding.loadingProgressBar.startAnimation(operatingAnim);
        binding.noneMemberTip.setText(mProperties.getProperty("no_one_participate_award"));
        // The list grows with its rows up to 300 dp, then scrolls.
        binding.recyclerView.setMaxHeight(SizeUtils.dp2px(300));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 8 dp above every row, including the first.
                outRect.top = SizeUtils.dp2px(8);
            }
        });

        // Shows a count of 0 while loading; it is refreshed after a successful fetch.
        updateMemberCountTV();
        getMemberList();
    }

    private void getMemberList() {
        serviceApi.getAwardWinners(serviceApi.getActivityId(), award.getId(), new ServiceApi.ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                binding.loadingProgressBar.clearAnimation();
                binding.loadingProgressBar.setVisibility(View.GONE);

                // Only a non-empty reply makes the list container visible; an empty one shows the
                // no-participant tip instead.
                if (data.size() > 0) {
                    binding.memberListContainer.setVisibility(View.VISIBLE);
                    // The adapter is created only here and reads this same list, so the count and
                    // rows agree.
                    names.addAll(data);
                    MembersAdapter adapter = new MembersAdapter(context, names);
                    binding.recyclerView.setAdapter(adapter);
                } else
                    binding.noneMemberTip.setVisibility(View.VISIBLE);
                updateMemberCountTV();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Failure shows the same empty tip as an empty reply and leaves the count at 0.
                binding.loadingProgressBar.clearAnimation();
                binding.loadingProgressBar.setVisibility(View.GONE);
                binding.noneMemberTip.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateMemberCountTV() {
        binding.membersCount.setText(String.format(mProperties.getProperty("award_winner_count_android"), names.size()));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the spinner if the dialog closes before the server replies.
        binding.loadingProgressBar.clearAnimation();
    }

    /**
     * Each row is a bare TextView created by the adapter, so the holder just keeps that view.
     */
    static class MembersViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MembersViewHolder(@NonNull TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    static class MembersAdapter extends RecyclerView.Adapter<MembersViewHolder> {
        Context context;
        List<String> names;
        LayoutInflater inflater;
        StringBuilder builder;

        public MembersAdapter(Context context, List<String> names) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.names = names;
            builder = new StringBuilder();
        }

        @NonNull
        @Override
        public MembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code as single-line, centred, full-width text, so a long name
            // stays on one line.
            TextView tv = new TextView(context);
            tv.setTextSize(16f);
            tv.setTextColor(Color.parseColor("#282F38"));
            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MembersViewHolder(tv);
        }

        @Override
        public void onBindViewHolder(@NonNull MembersViewHolder holder, int position) {
            // Positions map directly onto the shared names list, in the order the server returned
            // them.
            holder.textView.setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
