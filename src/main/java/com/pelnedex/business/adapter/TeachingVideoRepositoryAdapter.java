/*
 * Lists cloud teaching videos with cover, duration, name, a downloaded marker and a selection
 * badge, keeping the selection as an ordered list of video ids. With type 302 at most one id is
 * kept and the badge shows no number. Other types allow many selections and number each row by its
 * place in the selection order. selected toggles by position, while selectById and
 * cancelSelectById add or remove by id; each redraws either one row or the whole list.
 */
package com.pelnedex.business.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnedex.business.bean.videoresposity.CloudTeachingVideoBean;
import com.sdk.business.R;
import com.sdk.common.utils.GlideUtils;
import com.sdk.meishesdk.Global;

import java.util.ArrayList;

public class TeachingVideoRepositoryAdapter extends BaseQuickAdapter<CloudTeachingVideoBean, BaseViewHolder> {

    private static final String TAG = "CommonAdapter";
    /**
     * Selected ids in selection order; a row's badge number is its id's index plus one.
     */
    protected ArrayList<String> mSelectedIds = new ArrayList<>();
    private int type = 300;

    public TeachingVideoRepositoryAdapter(int type) {
        super(R.layout.item_cloud_video_bean);
        this.type = type;
    }

    /**
     * Removing an id redraws everything because the numbers of later selections shift; e.g. with
     * [a, b, c] selected, removing a makes b show 1 and c show 2. Adding in multi-select only
     * appends, so only the tapped row changes.
     */
    public void selected(int position) {

        String id = getData().get(position).getId();
        if (mSelectedIds.contains(id)) {
            mSelectedIds.remove(id);
            notifyDataSetChanged();
        } else if (type == 302) {
            // Single-select drops the previous selection, so that row must refresh too.
            mSelectedIds.clear();
            mSelectedIds.add(id);
            notifyDataSetChanged();
        } else {
            mSelectedIds.add(id);
            notifyItemChanged(position);
        }
    }


    public void selectById(String id) {
        // type 302 allows only a single selection
        if (type == 302) {
            mSelectedIds.clear();
        }
        for (CloudTeachingVideoBean bean : getData()) {
            if (bean.getId().equals(id)) {
                Integer i = getData().indexOf(bean);
                // Only ids not yet selected are appended; the remove before add finds nothing, so
                // order is unchanged. With type 302 the list was just cleared, so the whole list
                // is redrawn to drop the old badge.
                if (!mSelectedIds.contains(id)) {
                    mSelectedIds.remove(bean.getId());
                    mSelectedIds.add(bean.getId());
                    if(type == 302) {
                        notifyDataSetChanged();
                    } else {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Redraws every row whose id equals id.
     */
    public void notifyItemChangedById( String id) {
        for (CloudTeachingVideoBean bean : getData()) {
            if (bean.getId().equals(id)) {
                Integer i = getData().indexOf(bean);
                if (i >= 0) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public boolean isSelectPosition(int position) {
        String id = getData().get(position).getId();
        return mSelectedIds.contains(id);
    }

    public boolean isSelectById(String id) {
        return mSelectedIds.contains(id);
    }

    /**
     * Returns the field itself, so a caller's changes to it change the adapter's selection.
     */
    public ArrayList<String> getSelectedIds() {
        return mSelectedIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudTeachingVideoBean item) {

        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ImageView ivDownloadStatus = helper.getView(R.id.iv_download_status);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tv_progress = helper.getView(R.id.test_progress);
        TextView tvSelectedNum = helper.getView(R.id.tv_selected_num);

        String id = item.getId();
        if (mSelectedIds.contains(id)) {
            tvSelectedNum.setVisibility(View.VISIBLE);
            // Single-select shows the badge without a number.
            if (type == 302) {
                tvSelectedNum.setText("");
            } else {
                tvSelectedNum.setText("" + (mSelectedIds.indexOf(id) + 1));
            }
        } else {
            tvSelectedNum.setVisibility(View.GONE);
        }

        if (item.getHadDownload()) {
            ivDownloadStatus.setVisibility(View.VISIBLE);
        } else {
            ivDownloadStatus.setVisibility(View.GONE);
        }

        Log.i(TAG, "convert: item.getDurationStr():" + item.getDurationStr());
        tvDuration.setText(item.getDurationStr());

        tvName.setText(item.getName());

        Log.i(TAG, "convert: item.getCoverPath():" + item.getCoverPath());
        GlideUtils.loadImage(item.getCoverPath(), ivCover);

        // Debug mode shows the raw download progress, reading 100 once the video is downloaded.
        if (Global.isDebugMode) {
            tv_progress.setVisibility(View.VISIBLE);
            if (item.getHadDownload()) {
                tv_progress.setText("100");
            } else {
                tv_progress.setText(item.getDownloadProgress() + "");
            }
        } else {
            tv_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Full redraw, because removing an id renumbers the selections after it.
     */
    public void cancelSelectById(String id) {
        mSelectedIds.remove(id);
        notifyDataSetChanged();
    }
}
