package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.business.R;
import com.sdk.business.databinding.AftViewNavigationBarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The deep editor's bottom navigation. It holds the levels it is given (Navigation, by name) and
 * shows one at a time as a row of items; deeper levels get a back button. A tap on an item goes to
 * the listener and then to the level the item leads to; back goes to the listener, which decides
 * what to show. The ratio level lists the picture ratios, the selected one marked.
 */
public class NavigationBar extends LinearLayout {
    private static final String[] RATIOS = {"9:16", "16:9", "1:1", "3:4", "4:3"};
    /** The engine's aspect-ratio flag of each ratio (the timeline's make ratio). */
    private static final int[] RATIO_FLAGS = {4, 1, 2, 16, 8};
    private final AftViewNavigationBarBinding mBinding;
    private final Map<Integer, Navigation> mNavigations = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Boolean>> mItemEnable = new HashMap<>();
    private final ItemAdapter mAdapter = new ItemAdapter();
    private Navigation mCurrent;
    private NavigationListener mListener;
    private int mRatioSelect = -1;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = AftViewNavigationBarBinding.inflate(LayoutInflater.from(context), this);
        mBinding.rvBarList0.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvBarList0.setAdapter(mAdapter);
        mBinding.rvBarList1.setVisibility(GONE);
        mBinding.llBack.setOnClickListener(v -> {
            if (mListener != null && mCurrent != null) {
                mListener.onNavigationBack(mCurrent.getName(), mCurrent.getPreName());
            }
        });
    }

    public NavigationBar setBackButton(int levelOneIcon, int levelTwoIcon) {
        mBinding.ivBack.setImageResource(levelOneIcon);
        mBinding.ivBack2.setImageResource(levelTwoIcon);
        return this;
    }

    public NavigationBar addNavigationList(List<Navigation> navigations) {
        if (navigations != null) {
            for (Navigation navigation : navigations) {
                mNavigations.put(navigation.getName(), navigation);
            }
        }
        return this;
    }

    /** Adds the picture-ratio level (tag = the ratio's engine flag). */
    public NavigationBar addRateNavigation() {
        List<Navigation.Item> items = new ArrayList<>();
        for (int i = 0; i < RATIOS.length; i++) {
            items.add(new Navigation.Item().setTitle(RATIOS[i]).setTag(RATIO_FLAGS[i]));
        }
        mNavigations.put(R.string.nb_ratio1, new Navigation().setName(R.string.nb_ratio1)
                .setPreName(R.string.nb_main0).setLevel(1).setItems(items));
        return this;
    }

    /** Shows the first level given. */
    public void show() {
        if (!mNavigations.isEmpty()) {
            show(mNavigations.keySet().iterator().next());
        }
    }

    public void show(int name) {
        Navigation navigation = mNavigations.get(name);
        if (navigation == null) {
            return;
        }
        mCurrent = navigation;
        boolean deeper = navigation.getLevel() > 0 && navigation.getPreName() != -1;
        mBinding.llBack.setVisibility(deeper ? VISIBLE : GONE);
        mBinding.ivBack.setVisibility(navigation.getLevel() <= 1 ? VISIBLE : GONE);
        mBinding.ivBack2.setVisibility(navigation.getLevel() > 1 ? VISIBLE : GONE);
        mAdapter.notifyDataSetChanged();
    }

    /** withBack: a sub level shown from elsewhere keeps its back button, whatever its level. */
    public void show(int name, boolean withBack) {
        show(name);
        if (withBack && isShow(name)) {
            mBinding.llBack.setVisibility(VISIBLE);
        }
    }

    public boolean isShow(int name) {
        return mCurrent != null && mCurrent.getName() == name;
    }

    public int getCurrentName() {
        return mCurrent == null ? -1 : mCurrent.getName();
    }

    /** Enables or disables the items of a level by their title (string id). */
    public void setItemEnable(int name, Map<Integer, Boolean> indexEnable) {
        mItemEnable.put(name, indexEnable);
        if (isShow(name)) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setRatioSelect(int ratio) {
        mRatioSelect = ratio;
        if (isShow(R.string.nb_ratio1)) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setNavigationListener(NavigationListener listener) {
        mListener = listener;
    }

    private boolean isEnable(Navigation.Item item) {
        Map<Integer, Boolean> states = mCurrent == null ? null : mItemEnable.get(mCurrent.getName());
        Boolean enable = states == null ? null : states.get(item.getTitleId());
        return enable == null || enable;
    }

    private void onItemClick(Navigation.Item item) {
        if (mCurrent == null) {
            return;
        }
        int name = mCurrent.getName();
        if (mListener != null) {
            mListener.onNavigationItemClick(item, mCurrent.getPreName(), name);
        }
        if (isShow(name) && item.getNextName() != -1 && mNavigations.containsKey(item.getNextName())) {
            show(item.getNextName());
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setCompoundDrawablePadding(padding / 3);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Navigation.Item item = mCurrent.getItems().get(position);
            TextView textView = (TextView) holder.itemView;
            if (item.getTitle() != null) {
                textView.setText(item.getTitle());
            } else if (item.getTitleId() != -1) {
                textView.setText(item.getTitleId());
            } else {
                textView.setText("");
            }
            if (item.getIconId() != -1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconId(), 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            boolean enable = isEnable(item) && item.isEnable();
            boolean selected = isShow(R.string.nb_ratio1) && item.getTag() instanceof Integer
                    && (Integer) item.getTag() == mRatioSelect;
            textView.setAlpha(enable ? 1f : 0.4f);
            textView.setTextColor(selected ? Color.parseColor("#FC2B55") : Color.WHITE);
            textView.setOnClickListener(enable ? (View v) -> onItemClick(item) : null);
        }

        @Override
        public int getItemCount() {
            return mCurrent == null ? 0 : mCurrent.getItems().size();
        }
    }

    public abstract static class NavigationListener {
        protected abstract Navigation.Item onNavigationItemClick(Navigation.Item item, int preNavigationName, int navigationName);

        protected abstract boolean onNavigationBack(int currentNavigationName, int preNavigationName);
    }
}
