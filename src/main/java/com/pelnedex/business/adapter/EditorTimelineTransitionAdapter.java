package com.pelnedex.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.bean.function.TransitionData;
import com.sdk.common.utils.SizeUtils;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.MeicamTransition;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The transition track under the main track: a blank start, one item as wide as each main clip
 * with the button of the transition after it at its right end (none after the last clip), a blank
 * end. A button with a transition is drawn solid, an empty one faint.
 */
public class EditorTimelineTransitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<Item> mItems = new ArrayList<>();
    private OnClickTransitionListener mListener;
    private boolean mDownOnTrans;
    private String mLastUuid = "";
    private boolean mLastHasTransition;
    private boolean mHasLastSet;

    public EditorTimelineTransitionAdapter(Context context) {
        mContext = context;
    }

    public interface OnClickTransitionListener {
        void onClickTransition(int index, TransitionData data);
    }

    public static class Item {
        private int length;
        /** -1: a padding item; else the index of the transition after this clip. */
        private final int transitionIndex;
        private String uuid = "";
        private boolean hasTransition;

        Item(int length, int transitionIndex) {
            this.length = length;
            this.transitionIndex = transitionIndex;
        }

        public int getLength() {
            return length;
        }
    }

    public void setOnClickTransitionListener(OnClickTransitionListener listener) {
        mListener = listener;
    }

    /**
     * clipPositions: each main clip's start and end in pixels; transitions: the one after clip i at
     * index i (its transition null when there is none).
     */
    public void setData(List<BaseVideoClipUIBean> clips, int startPadding, int endPadding,
                        ArrayList<Pair<MeicamTransition, BaseInfo>> transitions, List<Pair<Integer, Integer>> clipPositions) {
        mItems.clear();
        mItems.add(new Item(startPadding, -1));
        int count = clipPositions == null ? 0 : clipPositions.size();
        for (int i = 0; i < count; i++) {
            Pair<Integer, Integer> position = clipPositions.get(i);
            Item item = new Item(position.second - position.first, i < count - 1 ? i : -1);
            if (transitions != null && i < transitions.size() && transitions.get(i) != null && transitions.get(i).first != null) {
                item.uuid = transitions.get(i).first.getDesc();
                item.hasTransition = true;
            }
            mItems.add(item);
        }
        mItems.add(new Item(endPadding, -1));
        notifyDataSetChanged();
    }

    /** The transition at index changed to info (hasTransition false: removed). */
    public void refresh(IBaseInfo info, int index, boolean hasTransition) {
        mLastUuid = hasTransition && info != null ? info.getPackageId() : "";
        mLastHasTransition = hasTransition;
        mHasLastSet = true;
        for (int i = 0; i < mItems.size(); i++) {
            Item item = mItems.get(i);
            if (item.transitionIndex == index) {
                item.hasTransition = hasTransition;
                item.uuid = hasTransition && info != null ? info.getPackageId() : "";
                notifyItemChanged(i);
            }
        }
    }

    /** The clips' new pixel positions (after a zoom): the items take their widths. */
    public void refreshTransition(List<Pair<Integer, Integer>> clipPositions) {
        if (clipPositions == null) {
            return;
        }
        for (int i = 0; i < clipPositions.size() && i + 1 < mItems.size() - 1; i++) {
            mItems.get(i + 1).length = clipPositions.get(i).second - clipPositions.get(i).first;
        }
        notifyDataSetChanged();
    }

    /** Whether a finger is down on a transition button. */
    public boolean isDownOnTrans() {
        return mDownOnTrans;
    }

    /** Every gap now holds the transition last set. */
    public void applyAll() {
        String uuid = "";
        boolean has = false;
        for (Item item : mItems) {
            if (item.hasTransition) {
                uuid = item.uuid;
                has = true;
            }
        }
        if (mHasLastSet) {
            uuid = mLastUuid;
            has = mLastHasTransition;
        }
        for (Item item : mItems) {
            if (item.transitionIndex >= 0) {
                item.uuid = uuid;
                item.hasTransition = has;
            }
        }
        notifyDataSetChanged();
    }

    public Item getItemData(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new RecyclerView.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView button = new TextView(mContext);
        button.setGravity(Gravity.CENTER);
        button.setText("|");
        int size = SizeUtils.dp2px(20);
        frame.addView(button, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = mItems.get(position);
        FrameLayout frame = (FrameLayout) holder.itemView;
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.width = item.length;
        frame.setLayoutParams(params);
        TextView button = (TextView) frame.getChildAt(0);
        if (item.transitionIndex < 0) {
            button.setVisibility(android.view.View.GONE);
            button.setOnClickListener(null);
            return;
        }
        button.setVisibility(android.view.View.VISIBLE);
        button.setBackgroundColor(item.hasTransition ? Color.WHITE : Color.parseColor("#66FFFFFF"));
        button.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                mDownOnTrans = true;
            } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                mDownOnTrans = false;
            }
            return false;
        });
        button.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickTransition(item.transitionIndex, new TransitionData(item.uuid));
            }
        });
    }
}
