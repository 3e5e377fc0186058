/*
 * Fills AnimNoticeView with the layout for one notice, discarding the previous notice's views each
 * time. Award notices get localized tip and button text, and a click handler that asks the award
 * manager to check login and show the dialog for that award's id. Custom notices show their
 * content text and sweep a light icon across the banner once.
 */
package com.bytedance.live.sdk.player.view.noticeViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.player.model.vo.CustomNotice;

import java.util.Properties;

public class AnimViewControl {

    AnimNoticeView animNoticeView;
    LayoutInflater layoutInflater;

    public AnimViewControl(AnimNoticeView animNoticeView) {
        this.animNoticeView = animNoticeView;
        layoutInflater = LayoutInflater.from(animNoticeView.getContext());
    }

    public void updateByAward(Award award, Properties properties) {
        // Clearing first keeps layouts from stacking, so findViewById finds the newly inflated
        // views.
        animNoticeView.removeAllViews();
        layoutInflater.inflate(R.layout.tvu_view_award_notice, animNoticeView, true);
        TextView awardNoticeTV = animNoticeView.findViewById(R.id.award_notice_tip_tv);
        TextView awardJoinBtn = animNoticeView.findViewById(R.id.award_join_btn);
        // With no string table, the layout's own default texts remain.
        if (properties != null) {
            awardNoticeTV.setText(properties.getProperty("liveroom_new_award_notice"));
            awardJoinBtn.setText(properties.getProperty("join"));
        }
        awardJoinBtn.setOnClickListener(v -> {
            AbstractRoomServer server = AbstractRoomServer.Holder.getServer();
            AwardManager awardManager = server.getAwardManager();
            // A click does nothing when the server has no award manager.
            if(awardManager!=null){
                awardManager.checkLoginAndShowAwardDialog(award.getId());
            }

        });
    }

    public void updateByCustomNotice(CustomNotice customNotice, Properties properties) {
        animNoticeView.removeAllViews();
        layoutInflater.inflate(R.layout.tvu_view_custom_notice, animNoticeView, true);
        TextView tv = animNoticeView.findViewById(R.id.textview);
        ImageView lightIcon = animNoticeView.findViewById(R.id.light_icon);
        tv.setText(customNotice.getContent());
        // 延迟200毫秒后，光效平移
        lightIcon.postDelayed(()->{
            // Skips the sweep if the icon has been detached before the delay ran, for example
            // because the next notice cleared the view.
            if(!lightIcon.isAttachedToWindow()){
                return;
            }
            // Moves the icon from 0 to 210 dp over 1000 ms; it is visible during the sweep and
            // INVISIBLE afterwards, so it still keeps its layout space.
            Animator animator = ObjectAnimator.ofFloat(lightIcon, "translationX", 0,SizeUtils.dp2px(210));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    lightIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    lightIcon.setVisibility(View.INVISIBLE);
                }
            });
            animator.setDuration(1000);
            animator.start();
        },200);
    }





}
