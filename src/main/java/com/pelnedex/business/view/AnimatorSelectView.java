/*
 * Shows the animation picker: a horizontal list of animation assets, a duration seekbar labelled
 * in seconds, a hint line and a confirm button, built on the NewAssetTypeView base. initView
 * inflates the layout and wires the listeners, initRecyclerView builds the adapter and loads the
 * first data set, and updateAdapterData refills the list whenever the shown categories change.
 * Item clicks and user drags on the seekbar are forwarded to the shared assetTypeListener. The
 * seekbar stays unusable until setShowSeekbarVisibility enables it, and the "-11" default entry
 * always turns it off again.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelnedex.business.adapter.CommonAssetAdapter;
import com.pelnedex.business.view.material.NewAssetTypeView;
import com.sdk.business.R;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class AnimatorSelectView extends NewAssetTypeView {
    private static final String TAG = "AnimationSelectView";
    private TextView tvIntensity;
    private IntensitySeekbar seekbar;
    private ImageView bottomConfirm;

    public AnimatorSelectView(Context context) {
        super(context);
    }

    public AnimatorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two-argument constructor resets the lower bound to 0; the one-argument
        // constructor leaves min_value as the base class sets it.
        min_value = 0f;

    }

    @Override
    public void initView() {

        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_new_asset_type_animator, this);
        flSeekBarLayout = rootView.findViewById(R.id.llIntensity);
        seekbar = rootView.findViewById(R.id.seekIntensity);
        firstTabLayout = rootView.findViewById(R.id.first_tab_layout);
        secondTabLayout = rootView.findViewById(R.id.second_tab_layout);
        tvAssetTypeName = rootView.findViewById(R.id.tv_asset_type_name);
        tvIntensity = rootView.findViewById(R.id.tvIntensity);
        tvHint = rootView.findViewById(R.id.tv_hint);
        bottomConfirm = rootView.findViewById(R.id.iv_confirm_bottom);
        // The seekbar starts unusable until a real animation is chosen and
        // setShowSeekbarVisibility(true) enables it.
        seekbar.setCanOption(false);
        initListener();
    }

    private void initListener(){
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Programmatic changes are handled by updateIntensityViewContent, so this branch
                // reacts only to drags. With no listener attached, nothing happens, not even the
                // label update.
                if (fromUser) {
                    if (assetTypeListener != null) {
                        float value =getValueFromProgress(progress);
                        assetTypeListener.updateSeekBarValue(showingSelectBaseInfo, value);
                        setDegreeValue(value, fromUser);
                        if(tvIntensity != null){
                            // The label is the converted value with an "s" suffix, the same format
                            // used by getSeekBarCurrentShow.
                            tvIntensity.setText(value+"s");
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (assetTypeListener != null) {
                    assetTypeListener.onStopTrackingGridTouch();
                }
            }
        });

        bottomConfirm.setOnClickListener(view -> {
           if(assetTypeListener != null){
               assetTypeListener.onConfirm();
           }
        });
    }

    @Override
    protected void updateIntensityViewContent(int progress, boolean fromUser) {
        // Only programmatic updates are applied here, which keeps a drag in progress from being
        // overwritten. The range is reset to 0..100 each time before the progress is set.
        if (!fromUser) {
            if (seekbar != null) {
                seekbar.setMax(100);
                seekbar.setMin(0);
                seekbar.setProgress(progress);
                // The label is refreshed only while it is visible. While hidden it is left stale,
                // and the user path updates it once it is shown.
                if(tvIntensity.getVisibility() == View.VISIBLE){
                    tvIntensity.setText(getValueFromProgress(progress)+"s");
                }
            }
        }
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        materialRecyclerView = rootView.findViewById(R.id.material_recyclerView);
        materialRecyclerView.setLayoutManager(layoutManager);
        materialRecyclerView.setHasFixedSize(false);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) materialRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        materialAdapter = new CommonAssetAdapter(R.layout.item_animator, false);
        materialRecyclerView.setAdapter(materialAdapter);
        materialRecyclerView.addItemDecoration(new ItemDecoration(leftItemDecoration, 0, leftItemDecoration, 0));
        materialAdapter.setOnItemClickListener((adapter, view, position) -> {
            long currentTimeMillis = System.currentTimeMillis();
            // Debounce: lastClickTime is updated even for ignored clicks, so a burst stays
            // suppressed. With clicks at t, t+300 and t+700 ms, the second and third are dropped,
            // because each gap (300 and 400 ms) is not over 500.
            if (currentTimeMillis - lastClickTime > 500) {
                BaseInfo item = (BaseInfo) materialAdapter.getItem(position);
                if (item != null) {
                    onGridItemClick(item, position);
                    // "-11" is the default (no animation) entry
                    if (item.getId().equals("-11")) {
                        // Called after onGridItemClick so that the default entry ends with the
                        // seekbar hidden, whatever the base handling did.
                        setShowSeekbarVisibility(false);
                    }
                }
                // Runs even when the item is null, so the highlight moves to the clicked position
                // in any case.
                materialAdapter.selected(position);
            }
            lastClickTime = currentTimeMillis;

        });
        updateAdapterData();
        tvAssetTypeName.setText(getResources().getString(R.string.sub_menu_name_edit_animation));
    }

    @Override
    public void updateAdapterData() {
        List<IBaseInfo> simpleEffectBeans = getSimpleEffectBeansFromAssetTypeBeans(showingFirstTypeBeanName, showingSecondTypeBeanName);
        List<IBaseInfo> baseInfoList = new ArrayList<>();

        // With no assets, the list is emptied, the seekbar is hidden and the hint reads "<first
        // type> <second type> <noneAssetHint>". The default entry is added only when at least one
        // real asset exists.
        if (simpleEffectBeans == null || simpleEffectBeans.isEmpty()) {
            if (materialAdapter != null) {
                materialAdapter.getData().clear();
                materialAdapter.notifyDataSetChanged();
                setShowSeekbarVisibility(false);
            }
            String hintText = showingFirstTypeBeanName + " " + showingSecondTypeBeanName + " " + noneAssetHint;
            setHintText(hintText);
            return;
        } else {
            setHintText(null);
            // A synthetic, already-downloaded entry with id "-11" is put at index 0, ahead of the
            // real assets. The click handler treats it as "no animation".
            AssetInfo assetInfo = new AssetInfo();
            assetInfo.setId("-11");
            assetInfo.setName("默认");
            assetInfo.setHadDownloaded(true);
            baseInfoList.add(assetInfo);
        }
        baseInfoList.addAll(simpleEffectBeans);
        if(materialAdapter != null){
            materialAdapter.setNewData(baseInfoList);
        }
    }

    private void setHintText(String hintText) {
        if (tvHint == null) {
            return;
        }
        // A null or empty text hides the hint entirely with GONE instead of showing a blank line.
        if (TextUtils.isEmpty(hintText)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(hintText);
        }
    }

    @Override
    public void setCancelSelectVisibility(boolean isShow) {

    }

    @Override
    public void setShowConfirmVisibility(boolean isShow) {

    }

    @Override
    public void setShowSeekbarVisibility(boolean isShow) {
        // The caller's request is ANDed with canShowSeekbar, so a true request cannot enable the
        // seekbar when the base state forbids it. INVISIBLE keeps the label's layout space, while
        // setCanOption toggles whether the bar accepts touches.
        isShow = canShowSeekbar && isShow;
        tvIntensity.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
        seekbar.setCanOption(isShow);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.view_new_asset_type_animator;
    }

    @Override
    protected String getSeekBarMaxShow() {
        // The maximum label is the raw max_value plus "s", for example 3.0 becomes "3.0s".
        return max_value+"s";
    }

    public void setMaxSeekBarValue(float maxValue){
        // This updates only the bound used for labels and conversion. The seekbar keeps its 0..100
        // range.
        max_value = maxValue;
    }

    @Override
    protected String getSeekBarCurrentShow(int progress) {
        return getValueFromProgress(progress)+"s";
    }
}
