/*
 * Lists brands, or the series of one brand, and filters them by name as the user types, returning
 * the tapped item to the caller. initData picks the source list from the "type" extra and fills
 * the adapter, and initView wires a text watcher that debounces by 300 ms before rebuilding the
 * filtered list. A tap sets a result with the search type and the item's id and closes the screen.
 */
package com.pelnedex.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnedex.business.repository.CloudVideoSelectRepository;
import com.sdk.business.R;
import com.sdk.common.Base2Activity;
import com.sdk.common.bean.BaseBean;
import com.sdk.common.widget.LanroRexToolBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class SearchVideoRepositoryActivity extends Base2Activity {
    public static final String SEARCH_FOR_BAND = "SEARCH_FOR_BAND";
    public static final String SEARCH_FOR_SERIES = "SEARCH_FOR_SERIES";
    public static final String SEARCH_FOR_VIDEO = "SEARCH_FOR_VIDEO";
    private Handler mHandle;
    /**
     * The unfiltered source list; it is never changed here and each filter pass rebuilds
     * mFilterList from it.
     */
    private List<BaseBean> mTotalList;
    private final List<BaseBean> mFilterList = new ArrayList<>();
    private Runnable mRunnable;
    private BeanAdapter mAdapter;
    private String type;


    @Override
    protected int bindLayout() {
        return R.layout.activity_video_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // Any type other than SEARCH_FOR_BAND loads the series of the brand named by the "brandId"
        // extra.
        if (type.equals(SEARCH_FOR_BAND)) {
            mTotalList = CloudVideoSelectRepository.INSTANCE.getBrandList();
        } else {
            String brandId = getIntent().getStringExtra("brandId");
            mTotalList = CloudVideoSelectRepository.INSTANCE.getSeriesList(brandId);
        }
        mAdapter = new BeanAdapter(android.R.layout.simple_list_item_1);
        mAdapter.setNewData(mTotalList);
    }

    @Override
    protected void initView() {
        LanroRexToolBar toolBar = findViewById(R.id.toolBar);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarHeight();
        toolBar.setLayoutParams(params);
        toolBar.setOnBackClick(() -> {
            onBackPressed();
            return null;
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        EditText etFilter = findViewById(R.id.et_filter);
        View ivClear = findViewById(R.id.iv_clear);
        mHandle = new Handler(getMainLooper());
        // Rebuilds the visible list from the current text: an empty or blank key restores the full
        // list and hides the clear icon, any other key keeps the matching names.
        mRunnable = () -> {
            String key = etFilter.getText().toString().trim();
            mFilterList.clear();
            if (TextUtils.isEmpty(key)) {
                ivClear.setVisibility(View.INVISIBLE);
                mFilterList.addAll(mTotalList);
            } else {
                ivClear.setVisibility(View.VISIBLE);
                matchingName(key);
            }
            // The adapter gets its own copy of mFilterList, so later clear() calls do not change
            // its data.
            mAdapter.setNewData(new ArrayList<>(mFilterList));
        };
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending pass and reschedules it, so typing quickly filters
                // once, 300 ms after the last change.
                mHandle.removeCallbacks(mRunnable);
                mHandle.postDelayed(mRunnable, 300);
            }
        });
        findViewById(R.id.iv_clear).setOnClickListener(v -> {
            // Clearing the text fires the watcher, which restores the full list and hides this
            // icon.
            etFilter.setText("");
        });

    }

    private void matchingName(String key) {
        for (BaseBean e : mTotalList) {
            if (isMatching(key, e.getName())) {
                mFilterList.add(e);
            }
        }
    }

    /**
     * Matches ignore case and work in both directions, so the key "bm" matches "BMW" and the key
     * "BMW X5" also matches a name "BMW"; an empty key or name never matches.
     */
    private boolean isMatching(String searchKey, String name) {
        if (searchKey.isEmpty() || name.isEmpty()) return false;
        searchKey = searchKey.toUpperCase();
        name = name.toUpperCase();
        return searchKey.contains(name) || name.contains(searchKey);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending filter pass so it does not run while the screen is paused.
        mHandle.removeCallbacks(mRunnable);
    }

    private class BeanAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {


        public BeanAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseBean item) {
            helper.setText(android.R.id.text1, item.getName()).setTextColor(android.R.id.text1, Color.WHITE);
            // The result carries the search type along with the id, so the caller can tell whether
            // a brand or a series was chosen.
            helper.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("chooseItemId", item.getId());
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }
}
