package com.pelnedex.business;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.adapter.MaterialSelectAdapter;
import com.pelnedex.business.bean.function.MediaTagBean;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.MediaData;
import com.sdk.meishesdk.bean.MediaSection;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the media picker: the device's media of its type (0 all, 1 videos, 2 photos), each kind
 * newest first. A tap selects or unselects an item and tells the listener, which keeps the selection of
 * all tabs; a long press previews the item (PreviewVideoActivity, request 12). Items are found
 * again by their tag: this tab's type and the item's index.
 */
public class MaterialSelectFragment extends Fragment {
    public interface MediaChangeListener {
        void onMediaChange(MediaData mediaData);

        void onMediaTrimChange(MediaData mediaData);
    }

    private static final int SPAN_COUNT = 4;
    static final int PREVIEW_REQUEST_CODE = 12;

    private int mType;
    private int mSelectedType;
    private int mFromPage;
    private float mDuration;
    private MediaChangeListener mListener;
    private MaterialSelectAdapter mAdapter;
    private final List<MediaSection> mSections = new ArrayList<>();

    public static MaterialSelectFragment create(int type, int selectedType, int fromPage, MediaChangeListener listener) {
        MaterialSelectFragment fragment = new MaterialSelectFragment();
        fragment.mType = type;
        fragment.mSelectedType = selectedType;
        fragment.mFromPage = fromPage;
        fragment.mListener = listener;
        return fragment;
    }

    public int getType() {
        return mType;
    }

    /**
     * The length (ms) a picked video must have at least; shorter videos are not offered.
     */
    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_material_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv_media);
        int itemSize = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
        mAdapter = new MaterialSelectAdapter(itemSize);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), SPAN_COUNT));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> onItemClick(position));
        mAdapter.setOnItemLongClickListener((adapter, itemView, position) -> {
            preview(position);
            return true;
        });
        final Uri[] uris = mType == 1 ? new Uri[]{MediaStore.Video.Media.EXTERNAL_CONTENT_URI}
                : mType == 2 ? new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI}
                : new Uri[]{MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI};
        final android.content.ContentResolver resolver = view.getContext().getApplicationContext().getContentResolver();
        new Thread(() -> {
            List<MediaData> found = new ArrayList<>();
            for (Uri uri : uris) {
                query(resolver, uri, found);
            }
            view.post(() -> {
                mSections.clear();
                for (MediaData media : found) {
                    mSections.add(new MediaSection(media));
                }
                mAdapter.setNewData(mSections);
            });
        }).start();
    }

    private void query(android.content.ContentResolver resolver, Uri uri, List<MediaData> out) {
        boolean video = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor cursor = resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                long duration = video ? cursor.getLong(3) : 0;
                if (video && mDuration > 0 && duration < mDuration) continue;
                MediaData media = new MediaData().setId(cursor.getInt(0)).setType(video ? 1 : 2)
                        .setPath(cursor.getString(1)).setThumbPath(cursor.getString(1)).setDuration(duration)
                        .setTrimIn(-1).setTrimOut(-1).setPosition(-1);
                media.setDisplayName(cursor.getString(2));
                out.add(media);
            }
        } catch (RuntimeException ignored) {
            // no media permission: nothing is offered
        }
    }

    private MediaData itemAt(int index) {
        if (index < 0 || index >= mSections.size()) return null;
        return mSections.get(index).t;
    }

    private MediaTagBean tagOf(int index) {
        return new MediaTagBean().setType(mType).setIndex(index);
    }

    private void onItemClick(int position) {
        MediaData media = itemAt(position);
        if (media == null) return;
        if (mSelectedType == 1) {
            mAdapter.select(position, media);
        } else {
            media.setState(!media.isState());
            mAdapter.notifyItemChanged(position);
        }
        media.setTag(tagOf(position));
        if (mListener != null) mListener.onMediaChange(media);
    }

    private void preview(int position) {
        MediaData media = itemAt(position);
        if (media == null || getActivity() == null) return;
        Intent intent = new Intent(getActivity(), PreviewVideoActivity.class);
        intent.putExtra("media.data", media);
        intent.putExtra("fragment.tag", mType);
        intent.putExtra("media_position", position);
        getActivity().startActivityForResult(intent, PREVIEW_REQUEST_CODE);
    }

    /**
     * Single select: the item selected on this tab is unselected.
     */
    public void unselectCurrent() {
        int selected = mAdapter == null ? -1 : mAdapter.getSelectedPos();
        MediaData media = itemAt(selected);
        if (media != null && media.isState()) {
            mAdapter.select(selected, media);
        }
    }

    public void dealSelectedState(int index, boolean state) {
        MediaData media = itemAt(index);
        if (media == null) return;
        media.setState(state);
        mAdapter.notifyItemChanged(index);
    }

    public void updateSelectedNumber(int index, int number) {
        MediaData media = itemAt(index);
        if (media == null) return;
        media.setPosition(number);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Marks the trim of the item. A trim that doesn't come from the selection itself (synced false,
     * e.g. after a preview) is passed on to the listener.
     */
    public void updateSelectedTrim(int index, long trimIn, long trimOut, boolean synced) {
        MediaData media = itemAt(index);
        if (media == null) return;
        media.setTrimIn(trimIn);
        media.setTrimOut(trimOut);
        mAdapter.notifyItemChanged(index);
        if (!synced && mListener != null) {
            media.setTag(tagOf(index));
            mListener.onMediaTrimChange(media);
        }
    }

    /**
     * The item on this tab with the given thumbnail flips its selection, as its twin on another tab
     * did; its tag (index -1 when this tab doesn't hold it) is returned.
     */
    public MediaTagBean dealSelected(String thumbPath) {
        for (int i = 0; i < mSections.size(); i++) {
            MediaData media = mSections.get(i).t;
            if (media.getThumbPath() != null && media.getThumbPath().equals(thumbPath)) {
                media.setState(!media.isState());
                mAdapter.notifyItemChanged(i);
                return tagOf(i);
            }
        }
        return tagOf(-1);
    }

    /**
     * The item previewed at position is selected (once).
     */
    public void dealMustSelect(int position) {
        MediaData media = itemAt(position);
        if (media != null && !media.isState()) {
            onItemClick(position);
        }
    }
}
