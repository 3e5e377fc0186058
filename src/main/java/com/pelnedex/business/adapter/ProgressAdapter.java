/*
 * Shows named progress rows with an optional retry button, backed by the list passed to the
 * constructor, which it modifies in place. setData replaces one row at the index carried in the
 * bean and redraws only that row. A retry tap hands the row's name to the listener.
 */
package com.pelnedex.business.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.bean.common.ProgressBean;
import com.sdk.business.R;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ViewHolder> {


    private static final String TAG = "ProgressAdapter";
    private List<ProgressBean> progressBeans;
    private Context mContext;
    private IProgressAdapterListener listener;


    /**
     * Receives the name of the row whose retry button was tapped.
     */
    public interface IProgressAdapterListener {
        void callback(String uuid);
    }

    public ProgressAdapter(Context context, List<ProgressBean> progressBeans, IProgressAdapterListener listener) {
        mContext = context;
        this.progressBeans = progressBeans;
        this.listener = listener;
    }


    @Override
    public ProgressAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with a null parent, so the layout root's size attributes are not applied from a
        // parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mutli_progress_item, null);
        ProgressAdapter.ViewHolder viewHolder = new ProgressAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProgressAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.name.setText(progressBeans.get(position).getName());
        viewHolder.progress.setText(progressBeans.get(position).getProgress());
        Log.i(TAG, "onBindViewHolder: progressBeans.get(i).:" + progressBeans.get(position).isRetry() + " " + position);
        // Retry shows only for rows flagged for retry; otherwise it is GONE and takes no space.
        viewHolder.retry.setVisibility(progressBeans.get(position).isRetry() ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, replacing the one from the row's previous binding.
        viewHolder.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.callback(progressBeans.get(position).getName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return progressBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView progress;
        public TextView retry;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            progress = itemView.findViewById(R.id.tv_progress);
            retry = itemView.findViewById(R.id.retry);
        }
    }

    /**
     * bean.getIndex() must be a valid position in the list; List.set throws
     * IndexOutOfBoundsException otherwise.
     */
    public void setData(ProgressBean bean) {
        int position = bean.getIndex();
        Log.i(TAG, "setData: position:" + position);
        progressBeans.set(position, bean);
        notifyItemChanged(position);
    }


}
