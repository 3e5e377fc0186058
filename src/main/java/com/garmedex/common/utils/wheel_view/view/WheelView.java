package com.garmedex.common.utils.wheel_view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.garmedex.common.utils.wheel_view.adapter.WheelAdapter;
import com.garmedex.common.utils.wheel_view.interfaces.IPickerViewData;
import com.garmedex.common.utils.wheel_view.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel: the adapter's items scroll past a centre band between two dividers;
 * the item that settles in the band is the current item and is reported to the listener.
 */
public class WheelView extends View {

    public enum DividerType { FILL, WRAP, CIRCLE, LINE_FILL }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private DividerType dividerType = DividerType.FILL;
    private boolean isCyclic = true;
    private int itemsVisibleCount = 7;
    private int itemHeight;
    private int dividerWidth = 1;
    private int dividerMargin = 0;
    /** Scroll offset in pixels; item i is centred when offset == i * itemHeight. */
    private int offset;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        setTextSize(16f);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollBy((int) dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int count = getItemsCount();
                int min = isCyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = isCyclic ? Integer.MAX_VALUE / 2 : Math.max(0, (count - 1) * itemHeight);
                scroller.fling(0, offset, 0, (int) -vy, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        currentItem = 0;
        setCurrentItem(0);
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        if (count > 0) currentItem = Math.max(0, Math.min(currentItem, count - 1));
        this.currentItem = currentItem;
        scroller.forceFinished(true);
        offset = currentItem * itemHeight;
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
    }

    public final boolean isCyclic() {
        return isCyclic;
    }

    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        paintDivider.setStrokeWidth(width);
        invalidate();
    }

    public void setDividerMargin(int margin) {
        dividerMargin = margin;
        invalidate();
    }

    public void setItemHeight(int height) {
        if (height <= 0) return;
        itemHeight = height;
        offset = currentItem * itemHeight;
        requestLayout();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) count += 1;
        itemsVisibleCount = count;
        requestLayout();
    }

    public int getItemsVisibleCount() {
        return itemsVisibleCount;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * itemsVisibleCount;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    private void scrollBy(int dy) {
        int count = getItemsCount();
        offset += dy;
        if (!isCyclic && count > 0) offset = Math.max(0, Math.min(offset, (count - 1) * itemHeight));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) settle();
            postInvalidateOnAnimation();
        }
    }

    /** Snaps to the nearest item and reports it. */
    private void settle() {
        int count = getItemsCount();
        if (count == 0) return;
        int index = Math.round(offset / (float) itemHeight);
        offset = index * itemHeight;
        int item = ((index % count) + count) % count;
        if (!isCyclic) item = Math.max(0, Math.min(index, count - 1));
        currentItem = item;
        invalidate();
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(item);
    }

    private String textOf(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int centerY = getHeight() / 2;
        int top = centerY - itemHeight / 2;
        int bottom = centerY + itemHeight / 2;
        if (dividerType == DividerType.LINE_FILL || dividerType == DividerType.FILL) {
            int start = dividerType == DividerType.LINE_FILL ? dividerMargin : 0;
            int end = getWidth() - start;
            canvas.drawRect(start, top, end, top + dividerWidth, paintDivider);
            canvas.drawRect(start, bottom - dividerWidth, end, bottom, paintDivider);
        } else if (dividerType == DividerType.WRAP) {
            canvas.drawRect(getWidth() / 4f, top, getWidth() * 3 / 4f, top + dividerWidth, paintDivider);
            canvas.drawRect(getWidth() / 4f, bottom - dividerWidth, getWidth() * 3 / 4f, bottom, paintDivider);
        } else {
            canvas.drawCircle(getWidth() / 2f, centerY, itemHeight / 2f, paintDivider);
        }
        if (count == 0) return;
        int first = (int) Math.floor(offset / (float) itemHeight) - itemsVisibleCount / 2 - 1;
        int last = first + itemsVisibleCount + 2;
        Rect bounds = new Rect();
        for (int i = first; i <= last; i++) {
            int index = i;
            if (isCyclic) index = ((i % count) + count) % count;
            else if (i < 0 || i >= count) continue;
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? paintCenter : paintOuter;
            String text = textOf(adapter.getItem(index));
            paint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawText(text, getWidth() / 2f, y + bounds.height() / 2f, paint);
        }
    }
}
