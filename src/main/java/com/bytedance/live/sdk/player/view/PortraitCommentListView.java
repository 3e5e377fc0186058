/*
 * Shows live comments in a RecyclerView. The list stays at the newest item until the user scrolls
 * away; after that, new arrivals are counted in a tip that fades in, and tapping its count scrolls
 * back down. Pulling down posts a GET_OLD_COMMENT request on an injected EventBus, and older
 * comments passed to addOldComments are put in front of the list before the refresh header
 * finishes. The scroll listener and scrollToBottom write mIsUserScrollMid, and addComments reads
 * it to choose between showing the tip and auto-scrolling. setEventBus must be called before any
 * refresh, or postEventBus throws. The view also floats a like icon along a random curve and
 * relabels its texts when the language changes.
 */
package com.bytedance.live.sdk.player.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.PortraitCommentListAdapter;
import com.bytedance.live.sdk.player.logic.CommentLooper;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.util.UIUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class PortraitCommentListView extends LinearLayout implements LanguageManager.LanguageManagerListener {
    private final String TAG = PortraitCommentListView.class.getSimpleName();

    private EventBus mEventBus;
    private final PortraitCommentListAdapter mPortraitCommentListAdapter;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLinearLayoutManager;
    private final CustomClassicsHeader mCustomClassicsHeader;
    private final PortraitPinnedCommentView mPinnedCommentView;
    private final LinearLayout mNewMessageTip;
    private final RefreshLayout mRefreshLayout;
    private final PortraitCommentModel mPortraitCommentModel;
    private final TextView mNewMessageCount;
    /**
     * Running count of comments added while the user was scrolled away; hideNewMessageTip resets
     * it to zero.
     */
    private int mNewMessageCountNum;
    /**
     * True when the list was not at its bottom at the last scroll-state change, which makes
     * addComments show the tip instead of scrolling.
     */
    private boolean mIsUserScrollMid;
    private Handler mHandler;

    /**
     * Default labels, used until onLanguageChanged replaces them; mMessageCountText is a format
     * string taking one %d for the unread count.
     */
    private String mNoMoreCommentContentText = "无更多历史评论";
    private String mGetCommentSuccessfulText = "成功获取评论";
    private String mMessageCountText = "%d条消息";


    public PortraitCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvu_portrait_comment_list, this);

        mPortraitCommentListAdapter = new PortraitCommentListAdapter(context);
        mCustomClassicsHeader = findViewById(R.id.refresh_header);
        mRecyclerView = findViewById(R.id.comment_recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(context);
        mPinnedCommentView = findViewById(R.id.pinned_comment);
        mNewMessageTip = findViewById(R.id.new_message_tip);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mPortraitCommentModel = new PortraitCommentModel();
        mNewMessageCount = findViewById(R.id.new_message_count);
        mNewMessageCountNum = 0;

        mCustomClassicsHeader.setAdapter(mPortraitCommentListAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mPortraitCommentListAdapter);
        // With no item animator, the per-item notifyItemRemoved and notifyItemRangeInserted calls
        // below update rows without running item animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 依据是否滑到底部，更新滚动状态并隐藏新消息提示
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked on every scroll state change, not only when scrolling settles, so the
                // flag follows the position at each drag, fling and idle transition.
                if (isSlideToBottom(recyclerView)) {
                    mIsUserScrollMid = false;
                    hideNewMessageTip();
                } else {
                    mIsUserScrollMid = true;
                }
            }
        });

        // A pull-down posts a request with no payload; if no bus has been set, postEventBus throws
        // inside this callback.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> postEventBus(MessageWrapper.Code.GET_OLD_COMMENT, null));
        // scrollToBottom also hides the tip and clears the unread count.
        mNewMessageCount.setOnClickListener(v -> scrollToBottom());
        mHandler = new Handler();
    }

    public List<SingleCommentModel> getCommentList() {
        return mPortraitCommentListAdapter.getCommentModelList();
    }

    public void setCommentList(List<SingleCommentModel> singleCommentModelList) {
        // Replaces the whole list, redraws every row and jumps to the last item.
        mPortraitCommentListAdapter.setCommentModelList(singleCommentModelList);
        mPortraitCommentListAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public void postEventBus(MessageWrapper.Code code, Object msg) {
        if (mEventBus != null) {
            mEventBus.post(new MessageWrapper(code, msg));
        } else {
            throw new RuntimeException("The event bus of PortraitCommentListView is null!");
        }
    }

    public PortraitCommentModel getPortraitCommentModel() {
        return mPortraitCommentModel;
    }

    public void setPinnedComment(SingleCommentModel singleCommentModel) {
        mPinnedCommentView.setCommentModel(singleCommentModel);
    }

    public void clearComments(CommentLooper commentLooper) {
        scrollToBottom();
        List<SingleCommentModel> commentModels = getCommentList();
        // Walks from the end so removing index i never shifts an index not yet visited; with three
        // comments, the removals happen at 2, 1 and then 0. Each message id is handed to the
        // looper before its row is removed.
        for (int i = commentModels.size() - 1; i >= 0; i--) {
            commentLooper.addDeleteMsgId(commentModels.get(i).getMsgId());
            commentModels.remove(i);
            mPortraitCommentListAdapter.notifyItemRemoved(i);
        }
        // Clearing also drops the pinned comment.
        setPinnedComment(null);
    }

    public void deleteComments(CommentLooper commentLooper) {
        List<SingleCommentModel> commentModels = getCommentList();
        // Walks backward for the same index-stability reason, removing only the rows whose ids the
        // looper reports as deleted.
        for (int i = commentModels.size() - 1; i >= 0; i--) {
            if (commentLooper.isMsgIdDeleted(commentModels.get(i).getMsgId())) {
                commentModels.remove(i);
                mPortraitCommentListAdapter.notifyItemRemoved(i);
            }
        }
    }


    public void addComments(List<SingleCommentModel> singleCommentModelList) {
        // A null or empty batch does nothing, so the tip is never shown for zero new comments.
        if (singleCommentModelList == null || singleCommentModelList.size() <= 0) {
            return;
        }
        List<SingleCommentModel> allComment = getCommentList();
        allComment.addAll(singleCommentModelList);
        // The new rows start at the new size minus the batch size; with 10 existing and 3 added,
        // the range starts at 10 and has a count of 3.
        mPortraitCommentListAdapter.notifyItemRangeInserted(allComment.size() - singleCommentModelList.size(), singleCommentModelList.size());
        if (mIsUserScrollMid) {
            showNewMessageTip(singleCommentModelList.size());
        } else {
            scrollToBottom();
        }
    }

    public void addOldComments(List<SingleCommentModel> singleCommentModelList) {
        if (singleCommentModelList == null || singleCommentModelList.isEmpty()) {
            finishWithNoOldComment();
            return;
        }
        // The incoming list is reversed in place and then used as the new backing list, so a batch
        // [a, b] is shown as b, a followed by the current comments.
        Collections.reverse(singleCommentModelList);
        int size = singleCommentModelList.size();
        singleCommentModelList.addAll(mPortraitCommentListAdapter.getCommentModelList());
        mPortraitCommentListAdapter.setCommentModelList(singleCommentModelList);
        // The batch size goes to the header, which was given this adapter in the constructor.
        mCustomClassicsHeader.setSize(size);
        finishWithOldComment();
    }

    public void scrollToBottom() {
        hideNewMessageTip();
        mRecyclerView.scrollToPosition(getCommentList().size() - 1);
        // Clearing the flag lets the next addComments auto-scroll again.
        mIsUserScrollMid = false;
    }

    public int getCommentCount() {
        return getCommentList().size();
    }

    public void finishLoadingAnimation() {
        mRefreshLayout.finishRefresh();
    }

    public void finishWithOldComment() {
        mCustomClassicsHeader.setTextFinish(mGetCommentSuccessfulText);
        finishLoadingAnimation();
    }

    public void finishWithNoOldComment() {
        // A size of zero tells the header that no comments were prepended.
        mCustomClassicsHeader.setSize(0);
        mCustomClassicsHeader.setTextFinish(mNoMoreCommentContentText);
        finishLoadingAnimation();
    }

    /**
     * Each tap adds a fresh icon to mAnimationRoot, moves it for one second along a quadratic
     * curve that starts at the tapped view, and removes it when the animation ends.
     */
    public void onClickLike(View view, ViewGroup mAnimationRoot) {
        final ImageView imageView = new ImageView(view.getContext());

        Drawable likeDrawable = CustomSettings.Holder.mSettings.getThumbIcon();
        if (likeDrawable != null) {
            imageView.setImageDrawable(likeDrawable);
        } else {
            imageView.setImageResource(R.mipmap.tvu_def_flowing_heart_icon);
        }

        // The icon size is 70 by 70 raw pixels, not dp.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(70, 70);
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        mAnimationRoot.addView(imageView, mLayoutParams);

        Path path = new Path();
        Random random = new Random();
        int[] startPoint = new int[2];
        int[] rootPoint = new int[2];

        view.getLocationInWindow(startPoint);
        mAnimationRoot.getLocationInWindow(rootPoint);
        // Turns window coordinates into coordinates relative to the root; a view at (900, 1500)
        // inside a root at (0, 300) starts at (900, 1200).
        startPoint[1] -= rootPoint[1];
        startPoint[0] -= rootPoint[0];
        path.moveTo(startPoint[0], startPoint[1]);
        // The first value falls in 0..49 and the second in 0..199.
        int mAnimationBezier1 = random.nextInt(50);
        int mAnimationBezier2 = random.nextInt(200);
        // The control point sits left by sqrt(22500 - b1²) and up by b1, and the end point sits
        // left by b2 and up by sqrt(122500 - b2²); with both random values at 0, the control point
        // is (x - 150, y) and the end is (x, y - 350).
        path.quadTo((float) (startPoint[0] - Math.sqrt(225 * 100 - mAnimationBezier1 * mAnimationBezier1)), startPoint[1] - mAnimationBezier1, startPoint[0] - mAnimationBezier2, (float) (startPoint[1] - Math.sqrt(35 * 35 * 100 - mAnimationBezier2 * mAnimationBezier2)));
        // Drives the X and Y properties together from the path's coordinates.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the icon when it finishes keeps repeated taps from piling views up in
                // the root.
                mAnimationRoot.removeView(imageView);
            }
        });
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }


    private void showNewMessageTip(int count) {
        // Counts add up until hidden; batches of 3 and then 2 display a count of 5.
        mNewMessageCountNum += count;
        // The locale comes from the system configuration, not from this view's context.
        mNewMessageCount.setText(String.format(Resources.getSystem().getConfiguration().locale, mMessageCountText, mNewMessageCountNum));
        showNewMessageTipAni(getContext(), mNewMessageTip);
    }

    private void hideNewMessageTip() {
        hideNewMessageTipAni(mNewMessageTip);
        // The count resets at once, even though the tip stays visible for the 180 ms fade.
        mNewMessageCountNum = 0;
    }


    public static void showNewMessageTipAni(Context context, View v) {
        // Animates only from GONE; if the tip is already showing, or is still fading out,
        // showNewMessageTip just updates the text.
        if (v.getVisibility() == View.GONE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(200);
            SpringAnimation springAnimation = new SpringAnimation(v, DynamicAnimation.TRANSLATION_Y, 0);
            springAnimation.getSpring().setStiffness(257.137f);
            springAnimation.getSpring().setDampingRatio(0.592f);
            springAnimation.setStartVelocity(0);
            springAnimation.setStartValue(UIUtil.dip2px(context, 28f));
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // When the fade-in starts, the tip becomes visible and springs from 28 dp
                    // below its place back to zero translation, while its alpha goes from 0 to 1
                    // over 200 ms.
                    v.setVisibility(VISIBLE);
                    springAnimation.start();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.setAnimation(alphaAnimation);
            v.startAnimation(alphaAnimation);
        }
    }


    public static void hideNewMessageTipAni(View v) {
        // Runs only from VISIBLE. GONE is set at the end of the fade, and only then can
        // showNewMessageTipAni run again.
        if (v.getVisibility() == VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(180);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.setAnimation(alphaAnimation);
            v.startAnimation(alphaAnimation);
        }
    }

    /**
     * 滑动到了底端
     */
    private boolean isSlideToBottom(RecyclerView view) {
        if (view == null) {
            return false;
        }
        // The bottom is reached when the visible extent plus the scroll offset covers the whole
        // range; with a range of 2000, an extent of 800 and an offset of 1200, the result is true.
        return view.computeVerticalScrollExtent() + view.computeVerticalScrollOffset() >= view.computeVerticalScrollRange();
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE currentLanguage, int globalLanguage, Properties languageFile) {
        // Each label comes from the language file by key; Properties.getProperty returns null for
        // a missing key.
        mNoMoreCommentContentText = languageFile.getProperty("no_more_historical_comments");
        mGetCommentSuccessfulText = languageFile.getProperty("get_comment_successful");
        mMessageCountText = languageFile.getProperty("message_count");
        // Re-renders the count label in the new format, using the unread count that is already
        // pending.
        mNewMessageCount.setText(String.format(Resources.getSystem().getConfiguration().locale, mMessageCountText, mNewMessageCountNum));

        mCustomClassicsHeader.setTextRefreshing(languageFile.getProperty("getting_comments"));
        mCustomClassicsHeader.setTextRelease(languageFile.getProperty("release_to_load_more_comments"));
        mCustomClassicsHeader.setTextPulling(languageFile.getProperty("pull_to_load_more_comments"));
        // The adapter and the pinned comment view get the same language data so their own texts
        // update too.
        mPortraitCommentListAdapter.onLanguageChanged(currentLanguage, globalLanguage, languageFile);
        mPinnedCommentView.onLanguageChanged(currentLanguage, globalLanguage, languageFile);
    }
}
