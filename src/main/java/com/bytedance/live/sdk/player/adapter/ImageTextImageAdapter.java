/*
 * Shows a list of image URLs, loading each into an ImageView through UIUtil.loadImage. Tapping an
 * image posts an IMAGE_VIEWER message on the EventBus carrying the tapped position and the full
 * URL list. Holders copy the bus and the list when they are created, so setEventBus has to be
 * called before the RecyclerView creates any holders.
 */
package com.bytedance.live.sdk.player.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageTextImageAdapter extends RecyclerView.Adapter<ImageTextImageAdapter.ImageTextImageHolder> {
    private List<String> mImageUrls;
    private EventBus mEventBus;

    public ImageTextImageAdapter(List<String> imageUrls) {
        this.mImageUrls = imageUrls;
    }

    public void setEventBus(EventBus eventBus) {
        this.mEventBus = eventBus;
    }

    @NonNull
    @Override
    public ImageTextImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.tvu_image_text_image_item, parent, false);
        final ImageTextImageHolder imageTextImageHolder = new ImageTextImageHolder(itemView);
        // Copied once per holder. A later setEventBus does not reach holders that already exist.
        imageTextImageHolder.eventBus = mEventBus;
        imageTextImageHolder.imageUrls = mImageUrls;
        return imageTextImageHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageTextImageHolder holder, int position) {
        UIUtil.loadImage(holder.imageView, mImageUrls.get(position));
        // Saved at bind time because the click listener is created once per holder, and a recycled
        // holder must report the item it currently shows.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return mImageUrls == null ? 0 :mImageUrls.size();
    }

    public static class ImageTextImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public List<String> imageUrls;
        public EventBus eventBus;
        public int position;

        public ImageTextImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.tvu_image_text_item_image);
            // Reads position and imageUrls when the click happens, so the latest bind wins.
            // Tapping the third image posts the pair (2, urls).
            imageView.setOnClickListener(view->{
                eventBus.post(new MessageWrapper(MessageWrapper.Code.IMAGE_VIEWER, new Pair<>(position, imageUrls)));
            });
        }
    }
}
