/*
 * Lists music entries with title, artist and a play/pause button, and tracks one selected row
 * whose button shows the pause icon. Taps on the button are reported through the base adapter's
 * child-click mechanism. selected moves or clears the selection and redraws only the rows whose
 * icon changes.
 */
package com.pelnedex.business.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.pelnedex.business.bean.function.AudioMusicInfo;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.utils.BaseViewHolder;

/**
 * 音乐适配器
 */

public class MusicListAdapter extends BaseQuickAdapter<AudioMusicInfo, BaseViewHolder> {

    private int mSelectedPosition = -1;

    public MusicListAdapter() {
        super(R.layout.item_music);
    }

    /**
     * An out-of-range position clears the selection, the selected row again deselects it, and any
     * other position moves the selection; e.g. from 2, selected(4) redraws rows 2 and 4.
     */
    public void selected(int position) {
        if (position < 0 || position >= getData().size()) {
            if (mSelectedPosition >= 0) {
                notifyItemChanged(mSelectedPosition);
            }
            mSelectedPosition = -1;
            return;
        }

        if (position == mSelectedPosition) {
            mSelectedPosition = -1;
            notifyItemChanged(position);
            return;
        }

        if (mSelectedPosition >= 0) {
            notifyItemChanged(mSelectedPosition);
        }
        mSelectedPosition = position;
        notifyItemChanged(mSelectedPosition);

    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder ret = super.onCreateViewHolder(parent, viewType);
        // Registers the play button as a child click target so the base adapter can report taps on
        // it.
        ret.addOnClickListener(R.id.ibt_play);
        return ret;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioMusicInfo item) {

        // Empty or null titles and artists become an empty string, so recycled rows don't keep old
        // text.
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_music_name, "");
        } else {
            helper.setText(R.id.tv_music_name, item.getTitle());
        }

        if (TextUtils.isEmpty(item.getArtist())) {
            helper.setText(R.id.tv_music_author, "");
        } else {
            helper.setText(R.id.tv_music_author, item.getArtist());
        }

        ImageButton imageButton = helper.getView(R.id.ibt_play);
        if (helper.getAdapterPosition() == mSelectedPosition) {
            imageButton.setBackgroundResource(R.mipmap.ic_music_pause);
        } else {
            imageButton.setBackgroundResource(R.mipmap.ic_music_play);
        }

    }

}
