/*
 * Shows the like animation. Each startAnimation call places a thumb icon at the bottom centre of
 * an inner frame and flies it up along a random curve, while a separate combo row shows a count.
 * ImageViews are pooled: one is taken when an icon starts and returned when its path animation
 * ends, so repeated taps reuse views. createPath reads the container's current width and height,
 * so paths depend on the laid-out size.
 */
package com.bytedance.live.sdk.player.logic.thumb;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.listener.ITVUMultipleDrawableListener;
import com.bytedance.live.sdk.util.ViewHelper;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 点赞Container容器。
 */
public class ThumbFlowingContainer extends FrameLayout {
    private final String TAG = "ThumbFlowingContainer";
    private LinearLayout mComboLinearlayout;
    //上一次随机到的数字
    private int mLastRandomNum;
    private TextView mComboCountTextView;
    //放置动画的容器
    private FrameLayout mAnimationImageViewFrameLayout;
    /**
     * Multiplied by 30 to tilt each icon by either -30 or +30 degrees at random.
     */
    private int[] mRotate = new int[]{-1, 1};
    private List<ImageView> mImageViewList;
    private Random mRandom;
    /**
     * Counts icons started and is taken modulo the drawable count to cycle images. For example,
     * with three custom drawables the fifth icon (index 4) uses drawables[1].
     */
    private int mDrawableIndex = 0;
    /**
     * Height in dp that lifts the path's start point above the bottom edge.
     */
    private int mFlowingImageViewHeigth = 38;

    public ThumbFlowingContainer(Context context) {
        super(context);
        init();
    }

    public ThumbFlowingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThumbFlowingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view and keeps references to its combo row, count text and
     * animation frame. The view pool is a CopyOnWriteArrayList.
     */
    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        //拿到整个的布局
        layoutInflater.inflate(R.layout.tvu_thumb_flowing_containter, this, true);
        //连击的部分
        mComboLinearlayout = (LinearLayout) findViewById(R.id.tvu_thumb_combo_linearlayout);
        //文字显示的部分
        mComboCountTextView = (TextView) findViewById(R.id.tvu_thumb_combo_textview);

        mImageViewList = new CopyOnWriteArrayList<>();
        //动画的部分
        mAnimationImageViewFrameLayout = (FrameLayout) findViewById(R.id.tvu_thumb_animation_flowing_framelayout);
        mRandom = new Random();
    }

    /**
     * 从父容器移除点赞Container容器
     *
     * @param activity
     */
    public void removeThumbContainer(Activity activity) {
        // Removes this view only from the activity's content view, so it has effect when the
        // container was added there directly.
        ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        mContentView.removeView(this);
    }

    public void startAnimation(Context context) {
        ImageView imageView = getFlowingImageView(context);
        imageView.setRotation(mRotate[mRandom.nextInt(2)] * 30);

        // Custom drawables from CustomSettings are used when the array is non-empty; otherwise the
        // five built-in images cycle.
        ITVUMultipleDrawableListener multipleDrawableListener = CustomSettings.Holder.mSettings.getThumbFloatingDrawableListener();
        Drawable[] drawables = null;
        if (multipleDrawableListener != null) {
            drawables = multipleDrawableListener.onGetMultipleDrawable();
        }

        int[] mipMap = new int[]{
                R.mipmap.tvu_thumb_flowing1,
                R.mipmap.tvu_thumb_flowing2,
                R.mipmap.tvu_thumb_flowing3,
                R.mipmap.tvu_thumb_flowing4,
                R.mipmap.tvu_thumb_flowing5,
        };

        // 如果用户没有设置，就使用默认的
        if (drawables != null && drawables.length > 0) {
            int length = drawables.length;
            // 循环使用
            imageView.setImageDrawable(drawables[mDrawableIndex % length]);
        } else {
            imageView.setImageResource(mipMap[mDrawableIndex % 5]);
        }

        mDrawableIndex++;

        //动画的大小
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(32), SizeUtils.dp2px(32));
        //处于底部的中间
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        //设置位置
        mAnimationImageViewFrameLayout.addView(imageView, layoutParams);

        //创建动画的路径
        Path path = createPath(layoutParams);
        //开始飞出动画的执行
        startThumbFlowingAnimation(context, imageView, path);
    }

    /**
     * @param path    设置动画执行的路径
     */
    public void startThumbFlowingAnimation(Context context, final ImageView
            target, Path path) {
        //获取动画的集合
        Animator animator = AnimatorInflater.loadAnimator(context, R.animator.tvu_thumb_flowing_view_animtor);
        // The XML animator and a path animator on X and Y run together. Only the path animator,
        // fixed at 1300 ms, has the end listener, so the icon is recycled when the path finishes.
        animator.setTarget(target);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, View.X, View.Y, path);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //动画播完后再移除掉
                removeFlowingImageView(target);
            }
        });
        //设置动画时长
        objectAnimator.setDuration(1300);
        //动画集合
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animator, objectAnimator);
        mAnimatorSet.start();

    }

    /**
     * 更新连击数字
     */
    public void updateComboCount(int comboCount) {
        mComboCountTextView.setText(comboCount + "");
    }

    /**
     * 设置连击图标和链接数字可见
     */
    public void setComboVisible() {
        mComboLinearlayout.setVisibility(VISIBLE);
    }

    /**
     * 设置连击图标和连击数字不可见
     */
    public void setComboInvisible() {
        mComboLinearlayout.setVisibility(INVISIBLE);
    }

    //创建动画飞出的路径
    public Path createPath(ViewGroup.LayoutParams layoutParams) {
        //动画轨迹
        Path path = new Path();
        // The path starts at the horizontal centre minus half the icon width, and ends 26 dp from
        // the top at one of five evenly spaced x positions. Both control points share that end x,
        // at half and then a third of the height. Example: width 400 px and icon 96 px give a
        // start x of 152 and a step of (400-96)/4 = 76, so the end x is 0, 76, 152, 228 or 304.
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        //起始点
        path.moveTo(containerWidth / 2 - layoutParams.width / 2, containerHeight - SizeUtils.dp2px(mFlowingImageViewHeigth));
        int minSpaceFromLeft = 0;
        int stepXOffset = (containerWidth - layoutParams.width) / 4;
        int[] toX = new int[5];
        toX[0] = minSpaceFromLeft;
        toX[1] = minSpaceFromLeft + stepXOffset;
        toX[2] = minSpaceFromLeft + stepXOffset * 2;
        toX[3] = minSpaceFromLeft + stepXOffset * 3;
        toX[4] = minSpaceFromLeft + stepXOffset * 4;


        //终点的高度
        int toY = SizeUtils.dp2px(26);
        int[] controlX1 = new int[5];
        controlX1[0] = minSpaceFromLeft;
        controlX1[1] = minSpaceFromLeft + stepXOffset;
        controlX1[2] = minSpaceFromLeft + stepXOffset * 2;
        controlX1[3] = minSpaceFromLeft + stepXOffset * 3;
        controlX1[4] = minSpaceFromLeft + stepXOffset * 4;

        int controlY1 = containerHeight / 2;
        int controlY2 = containerHeight / 3;


        // Draws again until the index differs from the last one, so two icons in a row never take
        // the same lane. Because the field starts at 0, the first path never uses index 0.
        int randomNum = mRandom.nextInt(5);
        while (randomNum == mLastRandomNum) {
            randomNum = mRandom.nextInt(5);
        }
        mLastRandomNum = randomNum;
        path.cubicTo(controlX1[randomNum], controlY1, controlX1[randomNum], controlY2, toX[randomNum], toY);
        return path;
    }

    /**
     * 复用ImageView
     */
    private ImageView getFlowingImageView(Context context) {
        // Takes the most recently returned ImageView from the pool, or creates a new one when the
        // pool is empty.
        ImageView imageView = null;
        if (mImageViewList.isEmpty()) {
            imageView = new ImageView(context);
        } else {
            imageView = mImageViewList.remove(mImageViewList.size() - 1);
        }
        return imageView;
    }

    private void removeFlowingImageView(ImageView imageView) {
        // Passes the icon to ViewHelper.removeViewParent and puts it back in the pool for the next
        // startAnimation.
        ViewHelper.removeViewParent(imageView);
        mImageViewList.add(imageView);
    }
}
