// Stand-in for RecyclerCoverFlow (not served by any registry): a horizontal RecyclerView that snaps
// the nearest item to the centre (the first item starts there), shrinks the items away from the
// centre (and turns them, in 3D mode), and reports the centred item's position. The loop flag is
// kept; this list does not wrap.
package recycler.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerCoverFlow extends RecyclerView {
    public interface OnItemSelected {
        void onItemSelected(int position);
    }

    private static final float MIN_SCALE = 0.8f;
    private static final float MAX_ROTATION = 30f;

    private boolean loop;
    private boolean item3D;
    private OnItemSelected listener;
    private int selected = NO_POSITION;
    private final LinearLayoutManager layout;

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layout = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layout);
        new LinearSnapHelper().attachToRecyclerView(this);
        setClipToPadding(false);
    }

    public void setLoop() {
        loop = true;
    }

    public void set3DItem(boolean is3D) {
        item3D = is3D;
        transformChildren();
    }

    public void setOnItemSelectedListener(OnItemSelected onItemSelected) {
        listener = onItemSelected;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (padEnds()) {
            return;
        }
        transformChildren();
        reportSelected();
    }

    // Pads both ends by half the free width, so the first and the last item can reach the centre.
    // Returns true when the padding is about to change, which lays the items out again.
    private boolean padEnds() {
        if (getChildCount() == 0) {
            return false;
        }
        int pad = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
        if (pad == getPaddingLeft() && pad == getPaddingRight()) {
            return false;
        }
        int centred = selected == NO_POSITION ? 0 : selected;
        post(() -> {
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            layout.scrollToPositionWithOffset(centred, 0);
        });
        return true;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformChildren();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            reportSelected();
        }
    }

    private void transformChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float offset = center == 0 ? 0 : Math.max(-1f, Math.min(1f, (childCenter - center) / center));
            float scale = 1f - (1f - MIN_SCALE) * Math.abs(offset);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setRotationY(item3D ? -MAX_ROTATION * offset : 0f);
        }
    }

    private void reportSelected() {
        View centred = null;
        float best = Float.MAX_VALUE;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (distance < best) {
                best = distance;
                centred = child;
            }
        }
        int position = centred == null ? NO_POSITION : getChildAdapterPosition(centred);
        if (position != NO_POSITION && position != selected) {
            selected = position;
            if (listener != null) {
                listener.onItemSelected(position);
            }
        }
    }
}
