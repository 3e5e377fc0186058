/*
 * Lists brand videos and keeps the selected ones as an ordered list of ids. Type 302 allows one
 * selection, and any other type allows several, each numbered by selection order. selected,
 * selectById and cancelSelectById change the id list and refresh rows, and convert reads the list
 * to draw the selection badge. It also reads the download flag and, in debug mode, the series id
 * and progress text.
 */
package com.pelnedex.business.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.GlideUtils;
import com.sdk.meishesdk.Global;

import java.util.ArrayList;

public class BrandVideoRepositoryAdapter extends BaseQuickAdapter<CloudBrandVideoBean, BaseViewHolder> {

    private static final String TAG = "CommonAdapter";

    // 选中项的id数据
    protected ArrayList<String> mSelectedIds = new ArrayList<>();

    /**
     * Type 302 means single-select. The initial value is always replaced by the constructor
     * argument.
     */
    private int type = 300;

    public BrandVideoRepositoryAdapter(int type) {
        super(R.layout.item_cloud_brand_video_bean);
        this.type = type;
    }

    /**
     * Tapping a selected row removes its id and refreshes every row, because later selections move
     * up one number. For example, ids [a, b, c] show 1, 2 and 3, and removing a makes b show 1 and
     * c show 2. Adding in multi-select puts the id at the end, so only the tapped row needs
     * redrawing.
     */
    public void selected(int position) {
        CloudBrandVideoBean bean = getData().get(position);
        String id = bean.getId();
        if (mSelectedIds.contains(id)) {
            // 取消选中
            mSelectedIds.remove(id);
            notifyDataSetChanged();
        } else if (type == 302) {
            // Single-select drops the previous selection, so that row must refresh too.
            mSelectedIds.clear();
            mSelectedIds.add(id);
            notifyDataSetChanged();
        } else {
            // 选中
            mSelectedIds.add(id);
            notifyItemChanged(position);
        }
    }

    /**
     * Single-select clears the list first, so after this call the given id is the only one that
     * can be selected. In multi-select an id already present is left where it is. A new id is
     * appended and takes the next number.
     */
    public void selectById(String id) {
        // 类型302只允许单选
        if (type == 302) {
            mSelectedIds.clear();
        }

        for (CloudBrandVideoBean bean:getData()){
            if(bean.getId().equals(id)){
                Integer position = getData().indexOf(bean);
                if (!mSelectedIds.contains(id)) {
                    mSelectedIds.remove(bean.getId());
                    mSelectedIds.add(bean.getId());
                    if (type == 302) {
                        notifyDataSetChanged();
                    } else {
                        notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * Redraws the row of every bean whose id matches, without changing the selection.
     */
    public void notifyItemChangedById(String id) {
        for (CloudBrandVideoBean bean:getData()){
            if(bean.getId().equals(id)){
                Integer position = getData().indexOf(bean);
                if(position >=0){
                    notifyItemChanged(position);
                }
            }
        }
    }

    public boolean isSelectPosition(int position) {
        CloudBrandVideoBean bean = getData().get(position);
        String id = bean.getId();
        return mSelectedIds.contains(id);
    }

    public boolean isSelectById(String id) {
        return mSelectedIds.contains(id);
    }

    /**
     * Returns the live list in selection order rather than a copy. A caller that edits it changes
     * the selection without any row being redrawn.
     */
    public ArrayList<String> getSelectedIds() {
        return mSelectedIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudBrandVideoBean bean) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        ImageView iv_download_status = helper.getView(R.id.iv_download_status);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView test_progress = helper.getView(R.id.test_progress);
        TextView tv_selected_num = helper.getView(R.id.tv_selected_num);
        TextView tv_series = helper.getView(R.id.tv_series);

        // The car series id is shown only in debug builds.
        if(Global.isDebugMode){
            tv_series.setVisibility(View.VISIBLE);
            tv_series.setText(bean.getCarSeriesId());
        }else{
            tv_series.setVisibility(View.GONE);
        }

        String id = bean.getId();
        // The badge number is the id's position in the selection order plus one, so the second id
        // selected shows "2". Single-select shows the badge without a number.
        if (mSelectedIds.contains(id)) {
            tv_selected_num.setVisibility(View.VISIBLE);
            if(type == 302){
                tv_selected_num.setText("");
            }else{
                tv_selected_num.setText("" + (mSelectedIds.indexOf(id)+1));
            }
        } else {
            tv_selected_num.setVisibility(View.GONE);
        }
        if(bean.getHadDownload()){
            iv_download_status.setVisibility(View.VISIBLE);
        }else{
            iv_download_status.setVisibility(View.GONE);
        }

        Log.i(TAG, "convert: item.getDurationStr():" + bean.getDurationStr());
        tv_duration.setText(bean.getDurationStr());
        tv_name.setText(bean.getMaterialTitle());
        Log.i(TAG, "convert: item.getCoverPath():" + bean.getCoverUrl());
        GlideUtils.loadImage(bean.getCoverUrl(),ivCover);
        // The debug progress text reads 100 once downloaded and otherwise shows the raw progress
        // value.
        if(Global.isDebugMode){
            test_progress.setVisibility(View.VISIBLE);
            if(bean.getHadDownload()){
                test_progress.setText("100");
            }else{
                test_progress.setText("" + bean.getDownloadProgress());
            }
        }else{
            test_progress.setVisibility(View.GONE);
        }
    }

    /**
     * All rows are refreshed because removing an id renumbers every selection after it.
     */
    public void cancelSelectById(String id) {
        mSelectedIds.remove(id);
        notifyDataSetChanged();
    }
}
