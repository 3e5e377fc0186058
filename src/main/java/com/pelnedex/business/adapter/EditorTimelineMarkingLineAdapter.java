package com.pelnedex.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * The time ruler above the timeline: a blank start, one mark per second of the timeline
 * (labelled mm:ss where the labels have room), a blank end.
 */
public class EditorTimelineMarkingLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_START = 0;
    private static final int TYPE_SECOND = 1;
    private static final int TYPE_END = 2;
    private static final int MIN_LABEL_SPACE_DP = 40;
    private final Context mContext;
    private final int mStartPadding;
    private final int mEndPadding;
    private long mSeconds;
    private int mUnitDistance;
    private float mScale = 1f;

    public EditorTimelineMarkingLineAdapter(Context context, int startPadding, int endPadding, long seconds) {
        mContext = context;
        mStartPadding = startPadding;
        mEndPadding = endPadding;
        mSeconds = seconds;
    }

    /** unitDistance: pixels of one second at the current scale. */
    public void setUnitDistance(int unitDistance, float scale, long seconds) {
        mUnitDistance = unitDistance;
        mScale = scale;
        mSeconds = seconds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_START;
        }
        return position == getItemCount() - 1 ? TYPE_END : TYPE_SECOND;
    }

    @Override
    public int getItemCount() {
        return (int) mSeconds + 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(Color.parseColor("#909293"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new RecyclerView.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        int type = getItemViewType(position);
        if (type == TYPE_START) {
            params.width = mStartPadding;
            textView.setText("");
        } else if (type == TYPE_END) {
            params.width = mEndPadding;
            textView.setText("");
        } else {
            long second = position - 1;
            params.width = mUnitDistance;
            int minSpace = (int) (MIN_LABEL_SPACE_DP * mContext.getResources().getDisplayMetrics().density);
            int every = mUnitDistance <= 0 ? 1 : Math.max(1, (int) Math.ceil((double) minSpace / mUnitDistance));
            textView.setText(second % every == 0
                    ? String.format(Locale.US, "%02d:%02d", second / 60, second % 60) : "·");
        }
        textView.setLayoutParams(params);
    }
}
