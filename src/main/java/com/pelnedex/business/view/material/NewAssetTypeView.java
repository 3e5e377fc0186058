/*
 * Abstract RelativeLayout panel that lets a user pick one asset effect from a two-level category
 * tree, set its intensity with a seek bar, and confirm, cancel or apply the choice to all.
 * setAssetTypeBean flattens the tree into SimpleAssetTypeBean entries, and initSelect records
 * earlier choices as SelectValueBean entries. updateViewAfterGetData then builds the first and
 * second tab rows and the grid. Tab selections set showingFirstTypeBeanName and
 * showingSecondTypeBeanName; updateAdapterData uses these names to look up the grid's list, and
 * getSelectBean uses them to find the matching selection. Grid taps, downloads, seek bar moves and
 * button taps are reported through IAssetTypeListener.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.utils.CommonUtils;
import com.sdk.common.utils.SizeUtils;
import com.sdk.common.utils.StringUtils;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.EffectBean;
import com.sdk.meishesdk.bean.asset.AssetInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Subclasses supply the layout id and the seek bar text. The expected call order is
 * setAssetTypeListener, setAssetTypeBean, any initSelect calls, then updateViewAfterGetData.
 */
public abstract class NewAssetTypeView extends RelativeLayout {
    /**
     * Grid column count, used only if a subclass leaves spanCount unchanged before
     * initRecyclerView runs.
     */
    public static final int DEFAULT_SPAN = 4;
    /**
     * Minimum gap in milliseconds between grid taps that are acted on.
     */
    public static final long CURRENT_ITEM_DURATION = 500;
    private static final String TAG = "NewAssetTypeView";

    /**
     * Name of the entry that stands for no asset; updateAdapterData treats a list holding only
     * this entry like an empty one.
     */
    protected String noneAssetSelect = StringUtils.getString(R.string.no);
    protected String noneAssetHint = StringUtils.getString(R.string.no_asset);
    protected int leftItemDecoration = SizeUtils.dp2px(3);

    protected ImageView ivBottomConfirm;//底部有效

    protected ImageView ivConfirm;
    protected ImageView tvCancelSelect;
    protected SeekBar sbIntentsity;

    protected CommonAdapter materialAdapter;
    protected RecyclerView materialRecyclerView;
    protected TabLayout firstTabLayout;
    protected TabLayout secondTabLayout;
    protected IAssetTypeListener assetTypeListener;
    protected NestedScrollView parentScrollView;
    protected LinearLayout flSeekBarLayout;//seekbar布局

    protected View rootView;

    protected TextView tvAssetTypeName;
    protected TextView btnApplyToAll;
    protected TextView tvHint;

    /**
     * Tab indexes (first, second) of the entry holding the uuid found by findItemLocation; second
     * is -1 for a category without a second level. The tab setup methods post a selection of these
     * indexes.
     */
    protected Pair<Integer, Integer> currentItemPos;
    private AssetTypeBean assetTypeBean;

    /**
     * Time of the last grid tap, whether it was acted on or dropped.
     */
    protected long lastClickTime = 0;
    /**
     * Intensity range mapped onto seek bar progress 0 to 100; default_value is the intensity given
     * to a newly chosen asset.
     */
    protected float max_value = 1.0f;
    protected float min_value = 0.0f;
    protected float default_value = 1.0f;
    protected String showingFirstTypeBeanName;
    protected String showingSecondTypeBeanName;
    /**
     * Maps each first-level name to its ordered second-level names; rebuilt by initSecondTabLayout
     * and read by updateShowingSecondTab.
     */
    protected HashMap<String, List<String>> secondTabNameAllData = new HashMap<>();
    /**
     * Holds one entry per leaf category, filled by setAssetTypeBean and searched by name or uuid.
     */
    protected List<SimpleAssetTypeBean> simpleAssetTypeBeanAllData = new ArrayList<>();//完整数据
    /**
     * Selections recorded by initSelect; duplicates are kept, and getSelectBean returns the last
     * one that matches.
     */
    protected List<SelectValueBean> selectValueBeans = new ArrayList<>();
    /**
     * Set from the adapter's uuid match in marchSelectBaseInfoAndUpdateView or by
     * setShowingContentByUUid, and passed to updateSeekBarValue on user drags.
     */
    protected IBaseInfo showingSelectBaseInfo;//当前选择的effectBean

    private List<IBaseInfo> showingEffectBeanList;//当前要展示的数据的Bean

    /**
     * Flags set by the init builder methods. Each visibility setter shows its control only when
     * its flag and its argument are both true.
     */
    private boolean canShowCancel = false;
    private boolean canShowConfrim = false;
    private boolean canShowApplyToAll = false;
    protected boolean canShowSeekbar = false;
    protected int spanCount = DEFAULT_SPAN;

    public NewAssetTypeView(Context context) {
        this(context, null);
    }

    public NewAssetTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so initView runs during construction, before any field declared
     * in a subclass is initialized; getItemLayoutResId must not depend on such fields.
     */
    public NewAssetTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A layout id of 0 from getItemLayoutResId falls back to the default panel layout. The seek
     * bar row, both confirm buttons, the cancel button and the apply button are used without null
     * checks, so any replacement layout must contain them.
     */
    public void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(getItemLayoutResId() == 0 ?
                R.layout.view_new_asset_type_paper : getItemLayoutResId(), this);
        flSeekBarLayout = rootView.findViewById(R.id.llIntensity);

        sbIntentsity = rootView.findViewById(R.id.intensity_seek_bar);


        tvCancelSelect = rootView.findViewById(R.id.tv_cancel_select);

        ivConfirm = rootView.findViewById(R.id.iv_confirm);
        ivBottomConfirm = rootView.findViewById(R.id.iv_confirm_bottom);
        firstTabLayout = rootView.findViewById(R.id.first_tab_layout);
        secondTabLayout = rootView.findViewById(R.id.second_tab_layout);
        tvAssetTypeName = rootView.findViewById(R.id.tv_asset_type_name);
        btnApplyToAll = rootView.findViewById(R.id.btn_apply_to_all);
        parentScrollView = rootView.findViewById(R.id.parentScrollView);
        tvHint = rootView.findViewById(R.id.tv_hint);

        // The seek bar row starts hidden; updateIntensityView shows it once a selection with a
        // usable intensity is matched.
        flSeekBarLayout.setVisibility(GONE);

        initListener();
    }

    private void initListener() {
        if (sbIntentsity != null) {
            sbIntentsity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags are forwarded. setProgress calls from
                    // updateIntensityViewContent arrive with fromUser false and stop here, so they
                    // do not echo back to the listener.
                    if (fromUser) {
                        if (assetTypeListener != null) {
                            // With the default 0 to 1 range, progress 37 gives 0.37, rounded to
                            // 0.4. The listener is told first, then the stored selection's
                            // intensity is updated.
                            float value = getValueFromProgress(progress);
                            assetTypeListener.updateSeekBarValue(showingSelectBaseInfo, value);
                            setDegreeValue(value, fromUser);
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
        }

        // Both confirm buttons report the same onConfirm event.
        ivConfirm.setOnClickListener(view -> {
            if (assetTypeListener != null) {
                assetTypeListener.onConfirm();
            }
        });
        ivBottomConfirm.setOnClickListener(v -> {
            if (assetTypeListener != null) {
                assetTypeListener.onConfirm();
            }
        });

        tvCancelSelect.setOnClickListener(view -> {
            //清除选择
            cancelSelect();
        });

        // Apply-to-all is reported only when a listener is set; the tap is logged either way.
        btnApplyToAll.setOnClickListener(view -> {
            Log.i(TAG, "initListener: click before " + assetTypeListener);
            //应用到所有素材
            if (assetTypeListener != null) {
                assetTypeListener.applyToAll();
            }
        });
    }

    protected abstract String getSeekBarMaxShow();

    protected abstract String getSeekBarCurrentShow(int progress);

    protected abstract int getItemLayoutResId();

    /**
     * Must run after setAssetTypeListener and after the showing names are set. It takes the
     * listener's adapter when one is offered, and it ends by loading the grid for the current
     * tabs.
     */
    protected void initRecyclerView() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        materialRecyclerView = rootView.findViewById(R.id.material_recyclerView);
        // Change animations are turned off so the frequent notifyItemChanged calls made during
        // download progress redraw the cell in place without a cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) materialRecyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        materialRecyclerView.setLayoutManager(gridLayoutManager);
        materialRecyclerView.setHasFixedSize(false);
        if (assetTypeListener != null && assetTypeListener.getAdapter() != null) {
            materialAdapter = assetTypeListener.getAdapter();
        } else {
            materialAdapter = new FlowCommonAdapter();
        }
        materialRecyclerView.setAdapter(materialAdapter);

        ItemDecoration itemDecoration = new ItemDecoration(leftItemDecoration, SizeUtils.dp2px(12), leftItemDecoration, 0);
        materialRecyclerView.addItemDecoration(itemDecoration);

        // A tap closer than CURRENT_ITEM_DURATION to the previous tap is dropped. lastClickTime is
        // updated even for dropped taps, so taps at 0, 300 and 600 ms act only on the first,
        // because each gap is 300 ms.
        materialAdapter.setOnItemClickListener((adapter, view, position) -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > CURRENT_ITEM_DURATION) {
                // 处理点击事件
                BaseInfo baseInfo = (BaseInfo) materialAdapter.getItem(position);
                if (baseInfo != null) {
                    onGridItemClick(baseInfo, position);
                }
                // The tapped cell is marked selected even when onGridItemClick starts a download
                // or clears the selection.
                materialAdapter.selected(position);
            }
            lastClickTime = currentTime;
        });
        updateAdapterData();
    }

    /**
     * Looks up the list for the current first and second names, stores it as showingEffectBeanList
     * and pushes it to the adapter. The list may be null when no entry matches.
     */
    public void updateAdapterData() {
        Log.i(TAG, "updateAdapterData showingFirstTypeBeanName:" + showingFirstTypeBeanName);
        Log.i(TAG, "updateAdapterData showingSecondTypeBeanName:" + showingSecondTypeBeanName);
        List<IBaseInfo> effectBeans = getSimpleEffectBeansFromAssetTypeBeans(showingFirstTypeBeanName, showingSecondTypeBeanName);
        showingEffectBeanList = effectBeans;
        if (effectBeans != null) {
            Log.i(TAG, "updateAdapterData: data:" + effectBeans.size());
        }
        if (materialAdapter != null) {
            materialAdapter.setNewData(effectBeans);
        }

        if (tvHint == null) {
            return;
        }

        // The hint stays hidden for more than one item, or for a single item that is not the none
        // entry. An empty list, a null list or a list holding only the none entry shows the hint,
        // built from both tab names.
        if (effectBeans != null && effectBeans.size() > 1) {
            tvHint.setVisibility(View.GONE);
        } else if (effectBeans != null && effectBeans.size() == 1 && !effectBeans.get(0).getName().equals(noneAssetSelect)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setText(showingFirstTypeBeanName + " " + showingSecondTypeBeanName + " " + noneAssetHint);
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * baseInfo must be an AssetInfo. An asset not yet downloaded is handed to the listener to
     * download, and the selection is reported and stored only once onSuccess arrives. A downloaded
     * asset is selected at once.
     */
    protected void onGridItemClick(BaseInfo baseInfo, int position) {
        if (!((AssetInfo) baseInfo).isHadDownloaded()) {
            if (assetTypeListener != null) {
                assetTypeListener.downloadAsset(baseInfo, position, new IDownloadBaseInfoCallback() {
                    @Override
                    public void onSuccess(IBaseInfo downloadedInfo) {
                        // onSuccess reports and stores the original baseInfo, not downloadedInfo.
                        materialAdapter.notifyItemChanged(position);
                        //更新uuid
                        if (assetTypeListener != null) {
                            assetTypeListener.onSelectItem(baseInfo, position);
                            updateSelectValueBeanByUuid(baseInfo);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Each progress tick redraws the cell and keeps it selected while the
                        // download runs.
                        materialAdapter.notifyItemChanged(position);
                        if (materialAdapter != null) {
                            materialAdapter.selected(position);
                        }
                    }

                    @Override
                    public void onFail(IBaseInfo baseInfo) {
                    }

                    @Override
                    public void onReDownload(IBaseInfo baseInfo) {
                    }
                });
            }
        } else {
            if (assetTypeListener != null) {
                // An item whose id is "-11" clears the selection instead of being selected.
                if (baseInfo != null && !baseInfo.getId().equals("-11")) {
                    assetTypeListener.onSelectItem(baseInfo, position);
                    updateSelectValueBeanByUuid(baseInfo);
                } else {
                    //取消选择
                    cancelSelect();
                }
            }
        }
    }

    /**
     * Writes the chosen asset into the selection that matches the current tabs. A non-null item
     * stores its EffectBean uuid with default_value; null stores an empty uuid with intensity 0,
     * which updateIntensityView treats as nothing to show. Returns that selection's asset type
     * name, or null with no change when no selection matches.
     */
    private String updateSelectValueBeanByUuid(BaseInfo baseInfo) {
        SelectValueBean selectValueBean = getSelectBean();
        if (selectValueBean == null) {
            return null;
        }
        String uuid;
        if (baseInfo != null) {
            uuid = ((EffectBean) baseInfo.getTag()).getEffect_uuid();
            selectValueBean.uuid = uuid;
            selectValueBean.intensity = default_value;
        } else {
            uuid = "";
            selectValueBean.uuid = uuid;
            selectValueBean.intensity = 0;
        }
        // Re-matching after the write moves the adapter's selection and the seek bar to the new
        // uuid.
        updateSelectBaseInfoAndSeekbarView();
        return selectValueBean.getAssetTypeName();
    }

    /**
     * Scans every recorded selection without stopping, so when several match, the last one in
     * selectValueBeans wins. A selection matches on the root type name or on either showing tab
     * name. Reading the root name requires setAssetTypeBean to have run first.
     */
    protected SelectValueBean getSelectBean() {
        SelectValueBean selectValueBean = null;
        for (SelectValueBean info : selectValueBeans) {
            if (info.assetTypeName.equals(assetTypeBean.getType_name())) {
                selectValueBean = info;
            } else if (!TextUtils.isEmpty(showingFirstTypeBeanName) && info.assetTypeName.equals(showingFirstTypeBeanName)) {
                selectValueBean = info;
            } else if (!TextUtils.isEmpty(showingSecondTypeBeanName) && info.assetTypeName.equals(showingSecondTypeBeanName)) {
                selectValueBean = info;
            }
        }
        return selectValueBean;
    }

    /**
     * Adds one tab per first-level category. The listener is attached after the tabs, so the
     * automatic selection of the first added tab does not fire it. The posted selection of
     * currentItemPos.first runs after the current message and does fire it.
     */
    private void initFirstTabLayout() {
        if (firstTabLayout != null) {
            firstTabLayout.removeAllTabs();
            for (AssetTypeBean assetTypeBean : this.assetTypeBean.getChildCategory()) {
                String firstName = assetTypeBean.getType_name();
                TabLayout.Tab newTab = firstTabLayout.newTab();
                newTab.setText(firstName);
                firstTabLayout.addTab(newTab);
            }
            if (currentItemPos != null) {
                firstTabLayout.post(() -> {
                    Log.i(TAG, "initFirstTabLayout: aime to pos " + currentItemPos.first);
                    TabLayout.Tab firstTab = firstTabLayout.getTabAt(currentItemPos.first);
                    if (firstTab != null) {
                        firstTab.select();
                    }
                });
            }
            // Switching the first tab resets the second-level name to the first child of the new
            // category, then reloads the grid and re-matches the selection, in that order, because
            // matching needs the new grid data.
            firstTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.i(TAG, "fffff onTabSelected firstTabLayout: tab:" + tab.getText());
                    showingFirstTypeBeanName = tab.getText().toString();
                    //初始化Second TabLayout
                    updateShowingSecondTab(true);
                    updateAdapterData();
                    updateSelectBaseInfoAndSeekbarView();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Builds the name map from the tree, attaches the second-tab listener, then fills tabs for the
     * current first name without resetting the second name. A category with no child list gets no
     * map entry, which later hides the second tab row.
     */
    private void initSecondTabLayout() {
        secondTabNameAllData.clear();
        //初始化二级数据源
        for (AssetTypeBean assetTypeBean : this.assetTypeBean.getChildCategory()) {
            String firstName = assetTypeBean.getType_name();
            List<AssetTypeBean> assetTypeBeanList = assetTypeBean.getChildCategory();
            if (assetTypeBeanList != null) {
                if (secondTabNameAllData.get(firstName) == null) {
                    secondTabNameAllData.put(firstName, new ArrayList<>());
                }
                for (AssetTypeBean assetTypeBean2 : assetTypeBeanList) {
                    String secondName = assetTypeBean2.getType_name();
                    Objects.requireNonNull(secondTabNameAllData.get(firstName)).add(secondName);
                }
            }
        }
        // Skips the posted selection for a category without a second level, whose stored index is
        // -1.
        if (currentItemPos != null && currentItemPos.second != -1) {
            //当current item位置不为-1的时候才能赋值
            secondTabLayout.post(() -> {
                Log.i(TAG, "initSecondTabLayout: aime to pos " + currentItemPos.second);
                TabLayout.Tab secondTab = secondTabLayout.getTabAt(currentItemPos.second);
                if (secondTab != null) {
                    secondTab.select();
                }
            });
        }
        secondTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "fffff onTabSelected secondTabLayout: tab:" + tab.getText());
                // Only the grid and the selection are refreshed; the first-level name stays as it
                // is.
                showingSecondTypeBeanName = tab.getText().toString();
                updateAdapterData();
                updateSelectBaseInfoAndSeekbarView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        updateShowingSecondTab(false);
    }

    /**
     * Selecting the tab through the TabLayout fires its registered listener.
     */
    private void selectShowingFirstTab(TabLayout.Tab tab) {
        Log.i(TAG, "fffff selectShowingFirstTab: tab:" + tab.getText().toString());
        firstTabLayout.selectTab(tab);
    }

    private void selectShowingSecondTab(TabLayout.Tab tab) {
        Log.i(TAG, "fffff selectShowingSecondTab: ");
        secondTabLayout.selectTab(tab);
    }

    /**
     * With isReset, the second name is cleared and then set to the first child name; switching to
     * a first tab with children B1 and B2 makes B1 current. Without it, the stored name is kept
     * and its tab is selected if present. An unknown or childless first name hides the row.
     */
    protected void updateShowingSecondTab(boolean isReset) {
        if (isReset) {
            showingSecondTypeBeanName = "";
        }
        secondTabLayout.removeAllTabs();
        List<String> secondTabNames = secondTabNameAllData.get(showingFirstTypeBeanName);
        if (secondTabNames != null && secondTabNames.size() > 0) {
            secondTabLayout.setVisibility(View.VISIBLE);
            if (isReset) {
                showingSecondTypeBeanName = secondTabNames.get(0);
            }
            for (String secondName : secondTabNames) {
                TabLayout.Tab tab = secondTabLayout.newTab().setText(secondName);
                secondTabLayout.addTab(tab);
                if (Objects.requireNonNull(tab.getText()).equals(showingSecondTypeBeanName)) {
                    Log.i(TAG, "fffff updateShowingSecondTab: selectTab:" + showingSecondTypeBeanName);
                    secondTabLayout.selectTab(tab);
                }
            }
        } else {
            secondTabLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builder-style flag setters return this so calls can be chained before
     * updateViewAfterGetData.
     */
    public NewAssetTypeView initCanShowCancel(boolean canShowCancel) {
        this.canShowCancel = canShowCancel;
        return this;
    }

    public NewAssetTypeView initCanShowConfirm(boolean canShowConfrim) {
        this.canShowConfrim = canShowConfrim;
        return this;
    }

    public NewAssetTypeView initCanShowApplyToAll(boolean canShowApplyToAll) {
        this.canShowApplyToAll = canShowApplyToAll;
        return this;
    }

    public NewAssetTypeView initCanShowSeekBar(boolean boo) {
        this.canShowSeekbar = boo;
        return this;
    }

    /**
     * Requires both the flag from initCanShowSeekBar and the argument; with the flag false, the
     * row stays hidden whatever is passed.
     */
    public void setShowSeekbarVisibility(boolean show) {
        boolean isShow = false;
        if (canShowSeekbar && show) {
            isShow = true;
        }
        flSeekBarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Dims the cancel button to 10% opacity and disables it rather than hiding it, so it keeps its
     * place in the layout.
     */
    public void setCancelSelectVisibility(boolean show) {
        boolean isShow = false;
        if (canShowCancel && show) {
            isShow = true;
        }
        if (isShow) {
            tvCancelSelect.setAlpha(1f);
            tvCancelSelect.setEnabled(true);
        } else {
            tvCancelSelect.setAlpha(0.1f);
            tvCancelSelect.setEnabled(false);
        }
    }

    public void setShowConfirmVisibility(boolean show) {
        boolean isShow = false;
        if (canShowConfrim && show) {
            isShow = true;
        }
        ivConfirm.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowApplyAToAllVisibility(boolean show) {
        boolean isShow = false;
        if (canShowApplyToAll && show) {
            isShow = true;
        }
        if (btnApplyToAll != null) {
            btnApplyToAll.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public NewAssetTypeView setAssetTypeListener(IAssetTypeListener assetTypeListener) {
        this.assetTypeListener = assetTypeListener;
        return this;
    }

    /**
     * Replaces all data: clears the recorded selections and the flat list, so initSelect calls
     * must come after this. Each second-level category becomes an entry with tab indexes (i, j); a
     * first-level category without children becomes one entry with an empty second name and index
     * -1. A null argument leaves everything unchanged. Each leaf's effect list must be non-null,
     * since its size is logged.
     */
    public NewAssetTypeView setAssetTypeBean(AssetTypeBean assetTypeBean) {
        if (assetTypeBean == null) {
            return this;
        }
        selectValueBeans.clear();
        simpleAssetTypeBeanAllData.clear();
        this.assetTypeBean = assetTypeBean;
        //收集initSelect前所有数据
        for (int i = 0; i < assetTypeBean.getChildCategory().size(); i++) {
            AssetTypeBean firstTypeBean = assetTypeBean.getChildCategory().get(i);
            String firstName = firstTypeBean.getType_name();
            List<AssetTypeBean> secondTypeBeans = firstTypeBean.getChildCategory();
            if (secondTypeBeans != null && secondTypeBeans.size() > 0) {
                for (int j = 0; j < secondTypeBeans.size(); j++) {
                    AssetTypeBean assetTypeBean2 = secondTypeBeans.get(j);
                    String secondName = assetTypeBean2.getType_name();
                    List<IBaseInfo> values = assetTypeBean2.getEffectBeanList();
                    Log.i(TAG, "setAssetTypeBean: firstName:" + firstName);
                    Log.i(TAG, "setAssetTypeBean: secondName:" + secondName);
                    Log.i(TAG, "setAssetTypeBean: effectBeanList:" + values.size());
                    simpleAssetTypeBeanAllData.add(new SimpleAssetTypeBean(firstName, secondName, values, i, j));
                    setDefaultShowingValue(firstName, secondName, values);

                }
            } else {
                //没有二级数据，只有一级
                String secondName = "";
                List<IBaseInfo> values = firstTypeBean.getEffectBeanList();
                Log.i(TAG, "setAssetTypeBean: firstName:" + firstName);
                Log.i(TAG, "setAssetTypeBean: secondName:" + secondName);
                Log.i(TAG, "setAssetTypeBean: effectBeanList:" + values.size());
                simpleAssetTypeBeanAllData.add(new SimpleAssetTypeBean(firstName, secondName, values, i, -1));
                setDefaultShowingValue(firstName, secondName, values);
            }

        }

        return this;
    }

    /**
     * Acts only when the first entry has just been added, so the first leaf in the tree is shown
     * by default until a selection or a tab click changes it.
     */
    protected void setDefaultShowingValue(String firstName, String seondName, List<IBaseInfo> values) {
        if (simpleAssetTypeBeanAllData.size() == 1) {
            //只有一个的时候初始化默认显示值
            showingFirstTypeBeanName = firstName;
            showingSecondTypeBeanName = seondName;
            showingEffectBeanList = values;
        }
    }

    /**
     * Appends a selection, for example ("Filter", uuid, 0.5). With needSelect, the showing names
     * switch to the first leaf under that type name that holds the uuid, and currentItemPos is set
     * for the tab setup in updateViewAfterGetData, so call this before it.
     */
    public void initSelect(String assetTypeName, String uuid, float intensity, boolean needSelect) {
        Log.i(TAG, "initSelect: typeName:" + assetTypeName);
        Log.i(TAG, "initSelect: uuid:" + uuid);
        Log.i(TAG, "initSelect: intensity:" + intensity);

        SelectValueBean selectValueBean = new SelectValueBean(assetTypeName, uuid, intensity);
        selectValueBeans.add(selectValueBean);

        if (needSelect) {
            //设置自动选择且展示
            setShowingContentByUUid(assetTypeName, uuid);
            findItemLocation(uuid);
        }
    }

    protected void updateSelectBaseInfoAndSeekbarView() {
        SelectValueBean selectValueBean = getSelectBean();
        if (selectValueBean != null) {
            marchSelectBaseInfoAndUpdateView(selectValueBean);
        }
    }

    /**
     * Asks the adapter to select the item with the stored uuid and keeps what it returns as
     * showingSelectBaseInfo. For a grid, the outer NestedScrollView scrolls to the item's top only
     * if its view is already laid out; otherwise no scroll happens. Any other layout manager
     * scrolls the RecyclerView itself. With no match, both views scroll to the top, and the cancel
     * button and seek bar are turned off.
     */
    private void marchSelectBaseInfoAndUpdateView(SelectValueBean selectValueBean) {
        if (selectValueBean == null) {
            if (parentScrollView != null) {
                parentScrollView.smoothScrollTo(0, 0);
            }
            if (materialRecyclerView != null) {
                materialRecyclerView.scrollToPosition(0);
            }
            return;
        }
        String uuid = selectValueBean.uuid;
        float intensity = selectValueBean.intensity;

        Log.i(TAG, "marchSelectBaseInfoAndUpdateView: uuid:" + uuid);
        if (materialAdapter != null) {
            showingSelectBaseInfo = materialAdapter.selecteByUuid(uuid);
            int position = materialAdapter.getSelectedPosition();
            Log.i(TAG, "marchSelectBaseInfoAndUpdateView: current position " + position);
            if (materialRecyclerView != null) {
                RecyclerView.LayoutManager layoutManager = materialRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    boolean isGridManager = layoutManager instanceof GridLayoutManager;
                    View childAt = layoutManager.findViewByPosition(position);
                    if (isGridManager) {
                        // 滚动到特定位置并保持可见
                        if (parentScrollView != null && childAt != null) {
                            // 获取目标 ItemView 在 RecyclerView 中的顶部位置
                            int topOffset = childAt.getTop();

                            // 在 NestedScrollView 中滚动到特定位置，使其可见
                            parentScrollView.smoothScrollTo(0, topOffset);
                        }
                    } else {
                        //自己滚动好了
                        materialRecyclerView.scrollToPosition(position);
                    }
                }
            }
        }
        Log.i(TAG, "marchSelectBaseInfoAndUpdateView: showingSelectBaseInfo:" + showingSelectBaseInfo);
        if (showingSelectBaseInfo != null) {
            setCancelSelectVisibility(true);
            // Intensity -1 gives progress -1, which keeps the seek bar hidden.
            int progress = getProgressFromValue(intensity);
            updateIntensityView(uuid, progress);
        } else {
            if (parentScrollView != null) {
                parentScrollView.smoothScrollTo(0, 0);
            }
            if (materialRecyclerView != null) {
                materialRecyclerView.scrollToPosition(0);
            }
            //当前没有选中
            setCancelSelectVisibility(false);
            setShowSeekbarVisibility(false);//没有选中全部隐藏掉详细seekbar
        }
    }

    /**
     * Scans every entry without stopping, so when the uuid is in several categories the last one
     * sets currentItemPos, while setShowingContentByUUid takes the first. Items whose tag is not
     * an EffectBean are skipped. An empty uuid or no data leaves currentItemPos unchanged.
     */
    private void findItemLocation(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            Log.i(TAG, "findItemLocation: uuid is null or empty");
            return;
        }
        if (simpleAssetTypeBeanAllData == null || simpleAssetTypeBeanAllData.isEmpty()) {
            Log.i(TAG, "findItemLocation: no assets");
            return;
        }
        for (SimpleAssetTypeBean item : simpleAssetTypeBeanAllData) {
            List<IBaseInfo> effects = item.getEffectBeanList();
            if (effects == null || effects.isEmpty()) {
                continue;
            }
            Optional<IBaseInfo> selectedBeanOpt = effects.stream()
                    .filter(baseInfo -> {
                        // 在 filter 操作中进行空检查并处理类型转换
                        EffectBean effectBean = null;
                        if (baseInfo.getTag() != null && baseInfo.getTag() instanceof EffectBean) {
                            effectBean = (EffectBean) baseInfo.getTag();
                        }
                        return effectBean != null && !TextUtils.isEmpty(effectBean.getEffect_uuid()) && uuid.equals(effectBean.getEffect_uuid());
                    })
                    .findFirst();
            IBaseInfo selectedBean = null;
            if (selectedBeanOpt.isPresent()) {
                selectedBean = selectedBeanOpt.get();
            }
            if (selectedBean != null) {
                Log.i(TAG, "setShowingContentByUUid: find item uuid " + ((EffectBean) selectedBean.getTag()).getEffect_uuid()
                        + " current firset pos " + item.tabPosPair.first + " current second " + item.tabPosPair.second);
                currentItemPos = item.tabPosPair;
            }
        }
    }

    /**
     * uuid 找到对应的type 和seconType,如果都没有那就是外边的
     */
    private void setShowingContentByUUid(String assetTypeName, String uuid) {
        // An empty assetTypeName matches every entry; otherwise the name may equal either the
        // first or the second name. The first entry holding the uuid sets all showing fields; if
        // none is found, they stay as they were.
        if (simpleAssetTypeBeanAllData != null) {
            for (SimpleAssetTypeBean selectValueBean : simpleAssetTypeBeanAllData) {
                String firstName = selectValueBean.firstName;
                String secondName = selectValueBean.secondName;
                List<IBaseInfo> effectBeans = selectValueBean.effectBeanList;
                if (TextUtils.isEmpty(assetTypeName) || assetTypeName.equals(firstName) || assetTypeName.equals(secondName)) {
                    IBaseInfo baseInfo = isExistSelectUuidByBaseInfos(uuid, effectBeans);
                    if (baseInfo != null) {
                        showingFirstTypeBeanName = firstName;
                        showingSecondTypeBeanName = secondName;
                        showingEffectBeanList = effectBeans;
                        showingSelectBaseInfo = baseInfo;
                        break;
                    }
                }
            }
        }

    }

    /**
     * Returns the list of the first entry whose first name matches and whose second name equals
     * secondName, where both being empty also counts. For example, ("Beauty", "") finds a
     * first-level category without children. Returns null when nothing matches.
     */
    public List<IBaseInfo> getSimpleEffectBeansFromAssetTypeBeans(String assetTypeName, String secondName) {
        for (SimpleAssetTypeBean simpleAssetTypeBean : simpleAssetTypeBeanAllData) {
            if (simpleAssetTypeBean.firstName.equals(assetTypeName)) {
                // The && binds tighter than ||, so this reads (both second names empty) or (the
                // second names are equal).
                if (TextUtils.isEmpty(secondName) && TextUtils.isEmpty(simpleAssetTypeBean.secondName) || simpleAssetTypeBean.secondName.equals(secondName)) {
                    return simpleAssetTypeBean.getEffectBeanList();
                }
            }
        }
        return null;
    }

    /**
     * Returns the first item whose EffectBean tag carries the given uuid, or null for an empty
     * list, an empty uuid or no match. Each checked item's tag must be an EffectBean.
     */
    public IBaseInfo isExistSelectUuidByBaseInfos(String value, List<IBaseInfo> baseInfos) {
        if (CommonUtils.isEmpty(baseInfos)) return null;
        if (TextUtils.isEmpty(value)) return null;
        int index = -1;
        for (int i = 0; i < baseInfos.size(); i++) {
            IBaseInfo baseInfo = baseInfos.get(i);
            EffectBean effectBean = (EffectBean) baseInfo.getTag();
            if (!TextUtils.isEmpty(effectBean.getEffect_uuid())) {
                if (effectBean.getEffect_uuid().equals(value)) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            return baseInfos.get(index);
        } else {
            return null;
        }
    }

    /**
     * Stores the intensity on the selection for the current tabs. A user drag only redraws the
     * seek bar; any other call also re-matches the adapter's selection. Nothing happens when no
     * selection matches.
     */
    public void setDegreeValue(float value, boolean fromUser) {
        Log.i(TAG, "setDegreeValue: value:" + value);
        SelectValueBean selectValueBean = getSelectBean();
        if (selectValueBean != null) {
            Log.i(TAG, "setDegreeValue: showingSelectBaseInfo:" + showingSelectBaseInfo);
            selectValueBean.intensity = value;
            if (!fromUser) {
                //非触摸滑动调用需要更新adapter中的选择Item
                updateSelectBaseInfoAndSeekbarView();
            } else {
                int progress = getProgressFromValue(value);
                updateIntensityView(selectValueBean.uuid, progress);
            }
        }
    }

    /**
     * Progress -1 means no intensity and hides the row. Progress 0 with an empty uuid is the
     * cleared state left by cancelSelect and hides it too. Any other pair, such as 0 with a uuid,
     * shows the row.
     */
    private void updateIntensityView(String uuid, int progress) {
        Log.i(TAG, "initSelect onTabSelected updateSeekBarView: " + progress);
        // 不可用默认-1表示不显示，为0则选择的就是第一个不可用素材也不显示
        if (progress != -1 && (progress != 0 || !TextUtils.isEmpty(uuid))) {
            setShowSeekbarVisibility(true);
            updateIntensityViewContent(progress, false);
        } else {
            setShowSeekbarVisibility(false);
        }
    }

    /**
     * The range is reset to 0..100 each time so progress from getProgressFromValue fits. With
     * changeText true, nothing is done here unless a subclass overrides this.
     */
    protected void updateIntensityViewContent(int progress, boolean changeText) {
        if (!changeText) {
            if (sbIntentsity != null) {
                sbIntentsity.setMax(100);
                sbIntentsity.setMin(0);
                sbIntentsity.setProgress(progress);
            }
        }
    }

    /**
     * Maps 0..100 onto min_value..max_value and rounds half up to one decimal. For example,
     * progress 25 with a 0 to 1 range gives 0.25, which rounds to 0.3.
     */
    protected float getValueFromProgress(int progress) {
        Log.i(TAG, "getValueFromProgress: progress:" + progress);
        // 计算实际值
        float value = (progress * (max_value - min_value)) / 100 + min_value;

        // 保留一位小数
        float roundedValue = new BigDecimal(Float.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        Log.i(TAG, "getValueFromProgress: value :" + value);
        return roundedValue;
    }

    /**
     * Inverse of getValueFromProgress, truncated toward zero: 0.5 in a 0 to 1 range gives 50. A
     * value of -1 passes through as progress -1.
     */
    protected int getProgressFromValue(float value) {
        int progress = -1;
        if (value != -1) {
            // 计算进度值
            progress = (int) ((value - min_value) / (max_value - min_value) * 100);
        }
        Log.i(TAG, "getProgressFromValue: value :" + value + " " + progress);
        return progress;
    }

    /**
     * Tabs are built first, then the grid, which loads data for the showing names, then the
     * selection match, which needs that grid data. The posted tab selections run afterwards and
     * reload the grid and the match again.
     */
    public void updateViewAfterGetData() {
        initFirstTabLayout();
        initSecondTabLayout();
        initRecyclerView();
        updateSelectBaseInfoAndSeekbarView();
        tvAssetTypeName.setText(assetTypeBean.getType_name());
        setShowApplyAToAllVisibility(true);
        setShowConfirmVisibility(true);
    }

    /**
     * Does nothing without a listener. Otherwise clears the selection for the current tabs and
     * reports its type name, which is null when no selection matched.
     */
    public void cancelSelect() {
        if (assetTypeListener != null) {
            String typeName = updateSelectValueBeanByUuid(null);
            assetTypeListener.onCancelSelect(typeName);
        }
    }

    /**
     * Flattened leaf category: its first and second names, its effect items and its tab indexes,
     * with second set to -1 when there is no second level.
     */
    public class SimpleAssetTypeBean {
        private String firstName;
        private String secondName;
        private List<IBaseInfo> effectBeanList;
        public Pair<Integer, Integer> tabPosPair;

        public SimpleAssetTypeBean(String firstName, String secondName, List<IBaseInfo> baseInfos, int firstTabPos, int secondTabPos) {
            this.firstName = firstName;
            this.secondName = secondName;
            this.effectBeanList = baseInfos;
            tabPosPair = new Pair<>(firstTabPos, secondTabPos);
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getSecondName() {
            return secondName;
        }

        public void setSecondName(String secondName) {
            this.secondName = secondName;
        }

        public List<IBaseInfo> getEffectBeanList() {
            return effectBeanList;
        }

        public void setEffectBeanList(List<IBaseInfo> effectBeanList) {
            this.effectBeanList = effectBeanList;
        }
    }

    /**
     * Recorded choice for one asset type name: the chosen effect uuid, empty for none, and its
     * intensity.
     */
    public class SelectValueBean {
        private String assetTypeName;//最近一次firstName or secondName
        private String uuid = "";

        /**
         * -1 is the no-intensity value that getProgressFromValue turns into a hidden seek bar.
         */
        private float intensity = -1;

        public SelectValueBean(String assetTypeName, String uuid, float intensity) {
            this.uuid = uuid;
            this.intensity = intensity;
            this.assetTypeName = assetTypeName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public float getIntensity() {
            return intensity;
        }

        public void setIntensity(float intensity) {
            this.intensity = intensity;
        }

        public String getAssetTypeName() {
            return assetTypeName;
        }

        public void setAssetTypeName(String assetTypeName) {
            this.assetTypeName = assetTypeName;
        }
    }

    /**
     * Default grid adapter, used when the listener supplies none. Its cells are the common asset
     * item; getItemLayoutResId names the panel's own layout, not a cell's.
     */
    protected class FlowCommonAdapter extends CommonAdapter {

        protected FlowCommonAdapter() {
            super(R.layout.view_common_asset_item);
        }
    }

    /**
     * Callbacks to the host panel: adapter supply, asset download, selection and cancel events,
     * seek bar changes, confirm and apply-to-all.
     */
    public interface IAssetTypeListener {
        List<IBaseInfo> getData(String firstName, String secondName);

        void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback downloadBaseInfoCallback);

        CommonAdapter getAdapter();

        float getSeekBarValue(int progress);

        void updateSeekBarValue(IBaseInfo info, float value);

        void onSelectItem(IBaseInfo baseInfo, int position);

        void onStopTrackingGridTouch();

        void onCancelSelect(String typeName);

        void onConfirm();

        void applyToAll();

    }

}
