package com.pelnedex.business.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a horizontal list whose first and last items are placeholders (head and
 * end): only the items between them move, the adapter is told of each move.
 */
public class CustomItemTouchHandler extends ItemTouchHelper.Callback {
    private final ItemTouchAdapterImpl mAdapter;

    public CustomItemTouchHandler(ItemTouchAdapterImpl adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Moves the item at from to to, both counted from 0 among the items between the placeholders
     * (as the adapter's onItemMove takes them); false (nothing moved) for an index out of them, or
     * no move.
     */
    public boolean onMove(int from, int to) {
        int last = mAdapter.getItemCount() - 3;
        if (from == to || from < 0 || to < 0 || from > last || to > last) {
            return false;
        }
        mAdapter.onItemMove(from, to);
        mAdapter.notifyItemMoved(from + 1, to + 1);
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return onMove(viewHolder.getAdapterPosition() - 1, target.getAdapterPosition() - 1);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    public abstract static class ItemTouchAdapterImpl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public abstract void onItemMove(int fromPosition, int toPosition);
    }
}
