/*
 * Backs a draggable strip of clip thumbnails. The first and last items are empty placeholders, and
 * the middle items show a clip thumbnail, its 1-based number and an optional cover. Drag moves
 * arrive through onItemMove, which notifies the listener and reorders mData. Thumbnails come
 * either from the image loader or from an NvsIconGenerator cache. When a generator task finishes,
 * the caller passes its id to updateIcon so the row is rebound and read from the cache.
 */
package com.pelnedex.business.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.bean.function.ClipDragBean;
import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.pelnedex.business.utils.ImageLoader;
import com.pelnedex.business.view.CustomItemTouchHandler;
import com.meicam.sdk.NvsIconGenerator;
import com.sdk.business.R;

import java.util.ArrayList;

public class RvItemTouchAdapter extends CustomItemTouchHandler.ItemTouchAdapterImpl {
    private static final String TAG = "RvItemTouchAdapter";
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_MID = 1;
    private static final int TYPE_END = 2;

    private int mLeftPadding = 0;
    /**
     * The 1-based dragIndex of the clip whose cover is shown; set through setPointDownIndex.
     */
    private int pointDownIndex = 0;

    private Context mContext;
    private ArrayList<ClipDragBean> mData;
    private ImageLoader.Options mOptions;
    private final LayoutInflater mLayoutInflater;

    private NvsIconGenerator mIconGenerator;

    private RvItemTouchAdapter.OnItemDragListener onItemDragListener;

    public interface OnItemDragListener {
        void onItemDragMoving(int fromPosition, int toPosition);
    }


    /**
     * The initial list holds only the converted clips; refreshData adds the head and tail
     * placeholders.
     */
    public RvItemTouchAdapter(Context context, ArrayList<ThumbnailSequenceDescBean> data) {
        mContext = context;
        mData = translationToVideoDragBean(data);
        mLayoutInflater = LayoutInflater.from(mContext);
        mOptions = new ImageLoader.Options()
                .centerCrop()
                .placeholder(R.mipmap.icon_feed_back_pic)
                .dontAnimate();
    }

    /**
     * Wraps each descriptor with a 1-based index taken from its position in the input list, e.g.
     * the third descriptor gets 3.
     */
    private ArrayList<ClipDragBean> translationToVideoDragBean(ArrayList<ThumbnailSequenceDescBean> data) {
        ArrayList<ClipDragBean> list = new ArrayList<>();
        for (ThumbnailSequenceDescBean desc : data) {
            list.add(new ClipDragBean(desc, (data.indexOf(desc) + 1)));
        }
        return list;
    }

    public void setIconGenerator(NvsIconGenerator generator) {
        mIconGenerator = generator;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // The listener sees the positions as given, before mData is reordered.
        if (null != onItemDragListener) {
            onItemDragListener.onItemDragMoving(fromPosition, toPosition);
        }

        // positions are shifted by the leading placeholder item; the clip moves as the list and
        // the track move it, the clips between shifting by one
        mData.add(toPosition + 1, mData.remove(fromPosition + 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new OtherHolder(mLayoutInflater.inflate(R.layout.item_rv_other, parent, false));
        } else if (viewType == TYPE_MID) {
            return new MidHolder(mLayoutInflater.inflate(R.layout.item_rv_middle, parent, false));
        } else if (viewType == TYPE_END) {
            return new OtherHolder(mLayoutInflater.inflate(R.layout.item_rv_other, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof MidHolder){
            ClipDragBean desc = mData.get(position);
            String videoPath = desc.mediaFilePath;
            // With no generator, or while a generator task is pending (non-zero id), the thumbnail
            // is loaded from the file path. The index label and cover are set below either way.
            if (mIconGenerator == null || desc.mIconTaskId != 0) {
                ImageLoader.loadUrl(mContext, videoPath, ((MidHolder) holder).imageView, mOptions);
            } else {
                // Asks the generator's cache for the frame at the clip's trim-in point. On a miss,
                // a request is made and its task id stored, to be matched later by updateIcon.
                Bitmap bitmap = mIconGenerator.getIconFromCache(videoPath, desc.trimIn, 1);
                if (bitmap != null) {
                    ((MidHolder) holder).imageView.setImageBitmap(bitmap);
                } else {
                    desc.mIconTaskId = mIconGenerator.getIcon(videoPath, desc.trimIn, 1);
                }
            }
            ((MidHolder) holder).textView.setText(desc.dragIndex + "");
            // Only the clip whose dragIndex equals pointDownIndex shows the cover.
            if(pointDownIndex == desc.dragIndex){
                ((MidHolder) holder).ivCover.setVisibility(View.VISIBLE);
            }else {
                ((MidHolder) holder).ivCover.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the task id of the first clip waiting on task and redraws it, so the next bind reads
     * the bitmap from the generator cache.
     */
    public void updateIcon(long task) {
        for (int i = 0; i < mData.size(); i++) {
            ClipDragBean desc = mData.get(i);
            if (desc.mIconTaskId == task) {
                desc.mIconTaskId = 0;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the head type, even with a single item. With 4 items, 0 is head, 1
        // and 2 are middle, and 3 is end.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == mData.size() - 1) {
            return TYPE_END;
        }
        return TYPE_MID;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setPointDownIndex(int i) {
        // Converts a 0-based clip index to the 1-based dragIndex, e.g. 0 becomes 1.
        this.pointDownIndex = i +1;
    }

    class OtherHolder extends RecyclerView.ViewHolder {
        public OtherHolder(View itemView) {
            super(itemView);
        }
    }

    class MidHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView ivCover;

        public MidHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_item_rv_linear);
            textView = itemView.findViewById(R.id.tv_index);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }


    public void setOnItemDragListener(RvItemTouchAdapter.OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    /**
     * Rebuilds mData from scratch, so task ids stored on the old beans are dropped, then redraws
     * every row.
     */
    public void refreshData(ArrayList<ThumbnailSequenceDescBean> data) {
        mData.clear();
        // placeholders at head and tail
        mData.add(new ClipDragBean());
        mData.addAll(translationToVideoDragBean(data));
        mData.add(new ClipDragBean());
        notifyDataSetChanged();
    }
}
