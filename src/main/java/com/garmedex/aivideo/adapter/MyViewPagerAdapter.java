/*
 * Supplies pages for a RecyclerView-based pager that cycles through a list of image URLs so that
 * it seems endless. Each page is inflated from one layout that holds a PhotoView. Glide loads the
 * URL chosen by wrapping the page position around the list, and shows a default image if loading
 * fails.
 */
package com.garmedex.aivideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.view.photoview.core.photoview.PhotoView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyViewPagerAdapter extends RecyclerView.Adapter<MyViewPagerAdapter.ViewHolder> {


    /**
     * Multiplier applied to the list size to give the reported item count, so 3 URLs report 30000
     * pages.
     */
    public final int times = 10000;
    private final List<String> mData;
    private final LayoutInflater mInflater;

    public MyViewPagerAdapter(Context context, List<String> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dialog_ppt, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The modulo maps a virtual page back to a real URL. With 3 URLs, position 7 loads index
        // 1. An empty list reports 0 items, so this line is never reached in that case.
        String imgUrl = mData.get(position % mData.size());
        Glide.with(holder.imgView).load(imgUrl).error(R.mipmap.ppt_def).into(holder.imgView);
    }

    @Override
    public int getItemCount() {
        return mData.size() * times;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        PhotoView imgView;
        ViewHolder(View itemView) {
            super(itemView);
            imgView = itemView.findViewById(R.id.photoView);
        }
    }

}
