/*
 * Renders a collapsible title row in a node-based list adapter, showing the title, an expand or
 * collapse label and an arrow icon. A full bind sets the icon and label from the bean's expanded
 * flag and snaps the arrow straight to its angle. A click asks the owning adapter to expand or
 * collapse the row with payload 110. The partial bind that receives that payload rotates the arrow
 * over 200 ms, then recolors the icon and resets the label once the animation ends.
 */
package com.garmedex.aivideo.mine.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.mine.bean.AuthorTitleBean;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 平台作者下拉标题
 */
public class AuthorTitleProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        // The adapter picks this provider by this view type, so 1 must not be reused by another
        // provider registered on the same adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.platform_author_title_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        Log.e("xx","convert=="+helper.getLayoutPosition());

        // The cast assumes every node routed here is an AuthorTitleBean; any other node type
        // throws ClassCastException.
        AuthorTitleBean entity = (AuthorTitleBean) data;
        helper.setText(R.id.title_name, entity.getTitle());

        // Expanded rows get the down icon with the collapse label, and collapsed rows get the
        // right icon with the expand label.
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.status_img,R.mipmap.author_list_down_icon);

            helper.setText(R.id.status,"收起");
        } else {
            helper.setText(R.id.status,"展开");
            helper.setImageResource(R.id.status_img,R.mipmap.author_list_right_icon);
        }
        // Passing false sets the rotation at once, so a recycled holder never keeps the arrow
        // angle of the row it showed before.
        setArrowSpin(helper, data, false);
    }

    /**
     * Tints a mutated copy of the drawable so the tint does not spread to other views sharing it;
     * it runs only from the animation end listeners.
     */
    private void setStatus(boolean isExpanded,BaseViewHolder helper) {
        if (isExpanded) {
            ((ImageView)helper.getView(R.id.status_img)).getDrawable().mutate().setTint(Color.parseColor("#FF585577"));
            helper.setText(R.id.status,"收起");
        } else {
            helper.setText(R.id.status,"展开");
            ((ImageView)helper.getView(R.id.status_img)).getDrawable().mutate().setTint(Color.parseColor("#FFFED01B"));

        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data, @NonNull List<?> payloads) {
        // Only payload 110, the value onClick passes, triggers the animated rotation; any other
        // payload leaves the row unchanged.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == 110) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * 使用动画旋转箭头
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        AuthorTitleBean entity = (AuthorTitleBean) data;
        ImageView imageView = helper.getView( R.id.status_img);


        // Expanded maps to 0 degrees and collapsed to -90 degrees, in both the animated and the
        // instant path.
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f).setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {

                            }

                            @Override
                            public void onAnimationEnd(View view) {

                                // The expanded flag is read again at end time, so the label and
                                // tint follow the bean's state when the animation finishes.
                                setStatus(entity.isExpanded(),helper);
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }
                        }).start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(-90f).setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {

                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                setStatus(entity.isExpanded(),helper);
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }
                        }).start();
            } else {
                imageView.setRotation(-90f);
            }
        }
    }

    /**
     * Payload 110 makes the adapter call the partial convert, which animates the arrow instead of
     * rebinding the whole row.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // 使用增量刷新，不直接调用adapter的刷新
        getAdapter().expandOrCollapse(position, true, true, 110);
    }
}
