package com.pelnedex.business;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.bean.function.AudioMusicInfo;
import com.sdk.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A music tab of the music picker: the app's own tracks (assets/music) or, for "mine", the device's
 * music. A tap picks a track (the whole length, times in microseconds) or, on the picked one,
 * drops it again; the listener is told either way.
 */
public class MusicFragment extends Fragment {
    public interface EventListener {
        void onMusicSelected(AudioMusicInfo musicInfo, boolean isMine);

        void onMusicUnselected(boolean isMine);
    }

    private static final String ASSETS_MUSIC = "music";
    private static final String ARG_IS_MINE = "is_mine";

    private boolean mIsMine;
    private EventListener mListener;
    private final List<AudioMusicInfo> mMusic = new ArrayList<>();
    private int mSelected = -1;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public static MusicFragment create(boolean isMine, EventListener listener) {
        MusicFragment fragment = new MusicFragment();
        fragment.mIsMine = isMine;
        fragment.mListener = listener;
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_MINE, isMine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) mIsMine = args.getBoolean(ARG_IS_MINE, mIsMine);
        if (mListener == null) {
            Fragment parent = getParentFragment();
            if (parent instanceof EventListener) {
                mListener = (EventListener) parent;
            } else if (context instanceof EventListener) {
                mListener = (EventListener) context;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_music_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rv_music);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_music, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AudioMusicInfo info = mMusic.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_music_title)).setText(info.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_music_artist)).setText(info.getArtist());
                holder.itemView.setBackgroundColor(position == mSelected ? 0xFF3A3A4A : 0x00000000);
                holder.itemView.setOnClickListener(v -> onTrackClick(holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return mMusic.size();
            }
        };
        list.setAdapter(mAdapter);
        final android.content.Context app = view.getContext().getApplicationContext();
        new Thread(() -> {
            List<AudioMusicInfo> found = mIsMine ? deviceMusic(app.getContentResolver()) : appMusic(app.getAssets());
            view.post(() -> {
                mMusic.clear();
                mMusic.addAll(found);
                mAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private void onTrackClick(int position) {
        if (position < 0 || position >= mMusic.size()) return;
        int old = mSelected;
        mSelected = old == position ? -1 : position;
        if (old >= 0) mAdapter.notifyItemChanged(old);
        mAdapter.notifyItemChanged(position);
        if (mListener == null) return;
        if (mSelected < 0) {
            mListener.onMusicUnselected(mIsMine);
        } else {
            mListener.onMusicSelected(mMusic.get(position), mIsMine);
        }
    }

    private static AudioMusicInfo track(String path, String title, String artist, long durationMs) {
        AudioMusicInfo info = new AudioMusicInfo();
        info.setFilePath(path);
        info.setTitle(title);
        info.setArtist(artist);
        info.setDuration(durationMs * 1000);
        info.setTrimIn(0);
        info.setTrimOut(durationMs * 1000);
        return info;
    }

    private static List<AudioMusicInfo> deviceMusic(ContentResolver resolver) {
        List<AudioMusicInfo> out = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                out.add(track(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        } catch (RuntimeException ignored) {
            // no media permission: no tracks
        }
        return out;
    }

    private static List<AudioMusicInfo> appMusic(AssetManager assets) {
        List<AudioMusicInfo> out = new ArrayList<>();
        try {
            String[] names = assets.list(ASSETS_MUSIC);
            for (String name : names == null ? new String[0] : names) {
                long durationMs = 0;
                try (AssetFileDescriptor fd = assets.openFd(ASSETS_MUSIC + "/" + name)) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    durationMs = d == null ? 0 : Long.parseLong(d);
                    retriever.release();
                } catch (Exception ignored) {
                    // a track whose length can't be read stays at 0
                }
                int dot = name.lastIndexOf('.');
                out.add(track("assets:/" + ASSETS_MUSIC + "/" + name, dot > 0 ? name.substring(0, dot) : name, "", durationMs));
            }
        } catch (java.io.IOException ignored) {
            // no music of the app's own
        }
        return out;
    }
}
