/*
 * Shows a horizontal, reorderable strip of thumbnails so the user can move one clip to a new
 * index, driven by raw touch coordinates supplied from outside. A caller sets the start index,
 * press index and press x, calls show, passes each finger move to movePositionByClick and ends
 * with hide. Every step goes through movePosition, which asks the touch handler to move the item
 * and scrolls the strip by one item width when the target nears an edge, while the adapter's drag
 * callback reports each step to the listener. Near a screen edge a self-reposting runnable keeps
 * stepping every 500 ms. The icon generator exists only between attach and detach and reaches the
 * adapter through refreshData.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnedex.business.adapter.RvItemTouchAdapter;
import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.meicam.sdk.NvsIconGenerator;
import com.sdk.business.R;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * Description 实现拖动选择主video的布局
 */
public class MediaTimelineDragLayout extends RelativeLayout implements NvsIconGenerator.IconCallback {
    private static final String TAG = "MediaTimelineDragLayout";
    private NvsIconGenerator mIconGenerator = null;
    private DragRecyclerView rvList;
    private RvItemTouchAdapter adapter;
    private ArrayList<ThumbnailSequenceDescBean> mData = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private boolean isAutoRightScrolling = false;
    private boolean isAutoLeftScrolling = false;

    /**
     * Width of one thumbnail item in pixels, used in all offset and scroll arithmetic; stays -1
     * only until init reads the dimension.
     */
    private float dragRecyWidth = -1;

    private Vibrator mVibrator;

    // 是否展示
    private boolean isDragVisible = false;
    // 拖动的起始索引
    private int startIndex = 0;
    // 点击位置的索引
    private int pointDownIndex = 0;
    // 初始时候点击位置的索引
    private int initPointDownIndex = 0;
    // 移动到的位置的索引
    private int endIndex = -1;

    /**
     * Performs the actual item move for programmatic steps; movePosition relies on its boolean
     * result to decide whether to scroll and advance.
     */
    private CustomItemTouchHandler mItemTouchHandler;
    /**
     * Screen x that drag offsets are measured from; it is replaced by the finger x whenever an
     * edge auto-scroll starts, so later offsets count from the edge.
     */
    private float clickDownRawPosition = 0;

    /**
     * Last reported drag step from the adapter; -1 means no move happened since the last hide.
     */
    private int mFromPosition = -1;
    private int mToPosition = -1;
    private IOnChangeMainVideoIndexListener mMainVideoIndexListener;

    private Runnable mRightChangePositionRunnable;

    private Runnable mLeftChangePositionRunnable;

    public void setOnChangeMainVideoIndexListener(IOnChangeMainVideoIndexListener listener) {
        this.mMainVideoIndexListener = listener;
    }

    public MediaTimelineDragLayout(Context context) {
        super(context);
        init(context);
    }

    public MediaTimelineDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaTimelineDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MediaTimelineDragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        rvList = new DragRecyclerView(context);
        // The strip gets a fixed width of 3000 pixels and the parent's full height.
        addView(rvList, new RelativeLayout.LayoutParams(3000, LayoutParams.MATCH_PARENT));

        if (adapter == null) {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };
            rvList.setLayoutManager(layoutManager);
            adapter = new RvItemTouchAdapter(context, mData);
            mItemTouchHandler = new CustomItemTouchHandler(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mItemTouchHandler);
            itemTouchHelper.attachToRecyclerView(rvList);
            rvList.setAdapter(adapter);
            rvList.setItemViewCacheSize(0);
            // Records each step the adapter reports and forwards it unchanged to the listener's
            // onChange, so the listener sees every single swap.
            adapter.setOnItemDragListener(new RvItemTouchAdapter.OnItemDragListener() {
                @Override
                public void onItemDragMoving(int fromPosition, int toPosition) {
                    mFromPosition = fromPosition;
                    mToPosition = toPosition;
                    LogUtils.d(TAG, "onItemDragMoving: from:" + mFromPosition + " " + toPosition);
                    if (mMainVideoIndexListener != null) {
                        mMainVideoIndexListener.onChange(mFromPosition, mToPosition);
                    }
                }
            });
        }

        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        dragRecyWidth = getResources().getDimension(R.dimen.multi_thumbnail_sequence_height);

        // 自动向右移动一格，并每隔500ms重复
        mRightChangePositionRunnable = () -> {
            // pointDownIndex follows startIndex so that, once the finger leaves the edge zone,
            // movePositionByClick computes the target from the index reached so far.
            pointDownIndex = startIndex;
            movePosition((startIndex), (startIndex) + 1);
            // Reposts itself, so stepping continues every 500 ms until hide or a move outside the
            // edge zones removes it, even when onMove refuses the step.
            MediaTimelineDragLayout.this.postDelayed(mRightChangePositionRunnable, 500);
        };

        // 自动向左移动一格，并每隔500ms重复
        mLeftChangePositionRunnable = () -> {
            pointDownIndex = startIndex;
            movePosition((startIndex), (startIndex - 1));
            MediaTimelineDragLayout.this.postDelayed(mLeftChangePositionRunnable, 500);
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // In layout-editor mode no generator is made, so mIconGenerator stays null.
            mIconGenerator = new NvsIconGenerator();
            mIconGenerator.setIconCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending icon work is cancelled before release, and the field is nulled so a later attach
        // builds a new generator.
        cancelIconTask();
        if (mIconGenerator != null) {
            mIconGenerator.release();
            mIconGenerator = null;
        }
        super.onDetachedFromWindow();

    }

    private void cancelIconTask() {
        if (mIconGenerator != null) {
            mIconGenerator.cancelTask(0);
        }
    }

    public void refreshData(ArrayList<ThumbnailSequenceDescBean> data) {
        // The adapter receives whatever generator exists now, which is null when this runs before
        // attachment.
        adapter.setIconGenerator(mIconGenerator);
        this.mData = data;

        if (mData.size() > 0) {
            // A trailing item whose path is "assets:/black.png" is removed from the caller's own
            // list, not a copy; data and each mediaFilePath must be non-null.
            if (mData.get(mData.size() - 1).mediaFilePath.equals("assets:/black.png")) {
                mData.remove(mData.size() - 1);
            }
        }

        adapter.refreshData(mData);
    }

    /**
     * 拖动结束时，回调
     *
     * @param oldPosition
     * @param newPosition
     */
    public void onDragFinish(int oldPosition, int newPosition) {
        if (mMainVideoIndexListener != null) {
            mMainVideoIndexListener.onDragFinish(oldPosition, newPosition);
        }
    }


    /**
     * 震动
     *
     * @param milliseconds
     */
    public void vibrate(int milliseconds) {
        mVibrator.vibrate(milliseconds);
    }

    /**
     * 显示拖动界面
     */
    public void show() {
        MediaTimelineDragLayout.this.setVisibility(View.VISIBLE);
        vibrate(50);
        isDragVisible = true;

        // Pixel offset of the pressed item's centre; for example with width 100, press x 550 and
        // startIndex 2 it is 550 - 200 - 50 = 300.
        int itemLeft = (int) ((clickDownRawPosition - startIndex * dragRecyWidth) - dragRecyWidth / 2);
        rvList.scrollToPosition(0);
        // After jumping to the first item, the strip scrolls by screen width minus that offset, so
        // 780 pixels on a 1080-pixel screen in the example.
        rvList.scrollBy(-itemLeft + ScreenUtils.getAppScreenWidth(), 0);
    }


    /**
     * 设置拖动的起始节点
     *
     * @param startIndex
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;

    }

    /**
     * 设置点击时候按下的index位置
     *
     * @param pointDownIndex
     */
    public void setPointDownIndex(int pointDownIndex) {
        this.initPointDownIndex = pointDownIndex;
        this.pointDownIndex = pointDownIndex;
        adapter.setPointDownIndex(pointDownIndex);
    }


    /**
     * 设置手指按下的屏幕位置
     *
     * @param downRawX
     */
    public void setClickDownRawPosition(float downRawX) {
        this.clickDownRawPosition = downRawX;
    }

    /**
     * 隐藏拖动界面
     */
    public void hide() {
        Log.i(TAG, "hide: startIndex:"+startIndex+" endIndex:"+endIndex+" pointDownIndex:"+pointDownIndex+
                " initPointDownIndex:"+initPointDownIndex+" mToPosition:"+mToPosition+" mFromPosition:"+mFromPosition);
        // Reports the index first pressed and the last drag target, which is -1 when nothing
        // moved, before all drag state is reset.
        onDragFinish(initPointDownIndex, mToPosition);
        setVisibility(View.GONE);

        isDragVisible = false;
        mFromPosition = -1;
        mToPosition = -1;

        isAutoRightScrolling = false;
        isAutoLeftScrolling = false;

        // Stops any edge auto-scroll still reposting itself.
        removeCallbacks(mRightChangePositionRunnable);
        removeCallbacks(mLeftChangePositionRunnable);

    }

    public boolean isShowing() {
        return isDragVisible;
    }

    /**
     * 移动后的位置
     *
     * @param rawX
     */
    public void movePositionByClick(float rawX) {
        float moveTouch = rawX - clickDownRawPosition;
        // Each half item width of travel counts as one index and the fraction is truncated toward
        // zero: width 100 and a move of 130 pixels gives 2.6, so 2.
        int moveDownCount = (int) ((moveTouch / dragRecyWidth) * 2);
        endIndex = pointDownIndex + moveDownCount;

        // Only the upper end is clamped, to itemCount - 3; with 10 items the target never exceeds
        // 7.
        if (endIndex > (adapter.getItemCount() - 3)) {
            endIndex = adapter.getItemCount() - 3;
        }

        // Fires on every move event more than 10 pixels from the reference x, not only the first.
        if (Math.abs(moveTouch) > 10) {
            if (mMainVideoIndexListener != null) {
                mMainVideoIndexListener.onDragOutSide();
            }
        }

        // The 100-pixel bands at each screen edge start an auto-scroll; the flag keeps one
        // runnable per direction, and the reference x resets to the edge.
        if (rawX < 100) {
            if (!isAutoLeftScrolling) {
                isAutoLeftScrolling = true;
                MediaTimelineDragLayout.this.post(mLeftChangePositionRunnable);
                clickDownRawPosition = rawX;
            }

        } else if (rawX > ScreenUtils.getAppScreenWidth() - 100) {
            if (!isAutoRightScrolling) {
                isAutoRightScrolling = true;
                MediaTimelineDragLayout.this.post(mRightChangePositionRunnable);
                clickDownRawPosition = rawX;
            }
        } else {
            // In the middle zone the item jumps straight to the computed target and any running
            // edge scroll stops.
            if (startIndex != endIndex) {
                movePosition(startIndex, endIndex);
            }

            removeCallbacks(mRightChangePositionRunnable);
            removeCallbacks(mLeftChangePositionRunnable);

            isAutoRightScrolling = false;
            isAutoLeftScrolling = false;
        }
    }

    private void movePosition(int from, int to) {
        startIndex = from;
        endIndex = to;

        Log.i(TAG, "movePosition: startIndex:"+startIndex);
        Log.i(TAG, "movePosition: endIndex:"+endIndex);

        // When the handler refuses the move, startIndex keeps the from value and no scrolling
        // occurs.
        boolean moveResult = mItemTouchHandler.onMove(startIndex, endIndex);

        if (moveResult) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // Scrolls right one item when auto-scrolling right, or when the target is at or next
            // to the last visible item.
            if (!isAutoRightScrolling && endIndex >= 0 && lastVisiblePosition <= endIndex + 1) {
                rvList.scrollBy((int) dragRecyWidth, 0);
            } else if (isAutoRightScrolling) {
                rvList.scrollBy((int) dragRecyWidth, 0);
            }

            // Scrolls left one item when auto-scrolling left, or when the first visible item is
            // past index 0 and at or after the target.
            if (!isAutoLeftScrolling && endIndex >= 0 && firstVisiblePosition > 0 && firstVisiblePosition >= endIndex) {
                rvList.scrollBy((int) -dragRecyWidth, 0);
            } else if (isAutoLeftScrolling) {
                rvList.scrollBy((int) -dragRecyWidth, 0);
            }

            // The next step starts from where the item now sits.
            startIndex = endIndex;
        }

    }


    /**
     * onChange fires per step, onDragFinish once on hide, and onDragOutSide whenever the finger is
     * more than 10 pixels from its reference x.
     */
    public interface IOnChangeMainVideoIndexListener {
        void onChange(int fromIndex, int toIndex);

        void onDragFinish(int fromIndex, int toIndex);

        void onDragOutSide();

    }

    @Override
    public void onIconReady(Bitmap icon, long timeStamp, long taskId) {
        // Only the task id reaches the adapter; the bitmap and timestamp are not used here.
        adapter.updateIcon(taskId);
    }
}
