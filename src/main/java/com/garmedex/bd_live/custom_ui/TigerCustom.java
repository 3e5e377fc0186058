/*
 * Restyles an already inflated live-player binding in place: it recenters the image and text views
 * inside the header's FrameLayouts, then removes the player's horizontal margins, padding and card
 * corner radius.
 */
package com.garmedex.bd_live.custom_ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.live.sdk.databinding.TvuLivePlayerLayoutBinding;

/**
 * 老虎UI定制
 */
public class TigerCustom {

    private Context context;
    private LayoutInflater inflater;

    public TigerCustom(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only direct FrameLayout children of headTvuContainer and their direct children are visited;
     * views nested deeper keep their layout.
     */
    public void custom(TvuLivePlayerLayoutBinding binding) {
        //居中名称和用户头像
        int childCount = binding.headTvuContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.headTvuContainer.getChildAt(i);
            if (childAt instanceof FrameLayout) {
                int childCount1 = ((FrameLayout) childAt).getChildCount();
                for (int j = 0; j < childCount1; j++) {
                    View childAt1 = ((FrameLayout) childAt).getChildAt(j);
                    if (childAt1 instanceof AppCompatImageView) {
                        // Gravity changes only under FrameLayout.LayoutParams; setLayoutParams
                        // then makes the view lay out again with the new value.
                        ViewGroup.LayoutParams layoutParams = childAt1.getLayoutParams();
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
                        }
                        childAt1.setLayoutParams(layoutParams);
                    } else if (childAt1 instanceof TextView) {
                        (((TextView) childAt1)).setGravity(Gravity.BOTTOM);
                        // Full height lets the Gravity.BOTTOM set above place the text at the
                        // frame's bottom edge.
                        ViewGroup.LayoutParams layoutParams = childAt1.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                        }
                        childAt1.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        //取消视频播放器边框
        ViewGroup.MarginLayoutParams livePlayerContainerMlp = (ViewGroup.MarginLayoutParams) binding.livePlayerContainer.getLayoutParams();
        // The cast above throws ClassCastException for params without margins; top and bottom
        // margins are kept, unlike padding, which is cleared on every side.
        livePlayerContainerMlp.rightMargin = 0;
        livePlayerContainerMlp.leftMargin = 0;
        binding.livePlayerContainer.setLayoutParams(livePlayerContainerMlp);
        binding.livePlayerContainer.setPadding(0, 0, 0, 0);
        binding.livePlayerCardView.setRadius(0);
    }

}
