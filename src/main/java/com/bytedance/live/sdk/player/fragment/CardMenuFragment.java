/*
 * Fragment for one shopping-card tab, showing the cards as a vertical list under a goods-count
 * label. It is built from a tab model and optional language properties. onSaveInstanceState stores
 * the floating flag and card list, so that onCreateView can restore them when the system recreates
 * the fragment through the no-arg constructor. setGoodsCountText can later replace the label's
 * pattern and count.
 */
package com.bytedance.live.sdk.player.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.ShoppingCardAdapter;
import com.bytedance.live.sdk.player.model.ShoppingCardItemModel;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class CardMenuFragment extends Fragment {
    private final String TAG = CardMenuFragment.class.getSimpleName();

    /**
     * Only the card list and the floating flag go into the saved bundle, not this tab model.
     */
    private ShoppingCardTabModel mShoppingCardTabModel;
    private List<ShoppingCardItemModel> mCardModelList;
    private boolean mEnableFloating;
    private TextView mOverCountTextView;
    /**
     * Format pattern with one %d placeholder for the card count. The constructor replaces it with
     * the "goods_count" property when properties are given.
     */
    private String mGoodsCountText = "共%d件商品";

    /**
     * The system uses this constructor to recreate the fragment, so all fields start at their
     * defaults and the list comes from the saved state.
     */
    public CardMenuFragment() {
    }

    public CardMenuFragment(ShoppingCardTabModel shoppingCardTabModel, Properties properties) {
        mShoppingCardTabModel = shoppingCardTabModel;
        mCardModelList = shoppingCardTabModel.getCardModelList();
        mEnableFloating = shoppingCardTabModel.isEnableFloating();
        if (properties != null) {
            mGoodsCountText = properties.getProperty("goods_count");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 1\系统回收fragment引起的上下文丢失
        if (savedInstanceState != null && mCardModelList == null) {
            mEnableFloating = savedInstanceState.getBoolean("enableFloating");
            mCardModelList = savedInstanceState.getParcelableArrayList("cardModelList");
        }

        View view = inflater.inflate(R.layout.tvu_portrait_shopping_card_menu_fragment, container, false);

        mOverCountTextView = view.findViewById(R.id.overall_count);
        // Locale.CHINESE fixes the number format whatever the device locale is. With the default
        // pattern and three cards, the label reads "共3件商品".
        mOverCountTextView.setText(String.format(Locale.CHINESE, mGoodsCountText, mCardModelList.size()));
        if (CustomSettings.Holder.mSettings.isShowGoodsCount()) {
            mOverCountTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the list sits in the same
            // place whether or not the count shows.
            mOverCountTextView.setVisibility(View.INVISIBLE);
        }

        RecyclerView cardRecyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            // 2\解决IndexOutOfBoundsException
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException during this layout pass is logged and swallowed, so
                // that pass is skipped instead of crashing the app.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e(TAG, "ShoppingCardRecyclerView IndexOutOfBoundsException: " + e);
                    e.printStackTrace();
                }
            }
        };

        // The adapter gets the same list object this fragment keeps and saves.
        ShoppingCardAdapter shoppingCardAdapter = new ShoppingCardAdapter(mCardModelList, mEnableFloating, view.getContext());
        shoppingCardAdapter.setShoppingCardTabModel(mShoppingCardTabModel);
        cardRecyclerView.setAdapter(shoppingCardAdapter);
        cardRecyclerView.setLayoutManager(layoutManager);
        return view;
    }

    public void setGoodsCountText(String goodCountText, int size) {
        // Nothing changes, not even the stored pattern, if counts are hidden or onCreateView has
        // not yet created the label.
        if (CustomSettings.Holder.mSettings.isShowGoodsCount() && mOverCountTextView != null) {
            mGoodsCountText = goodCountText;
            mOverCountTextView.setText(String.format(Locale.CHINESE, mGoodsCountText, size));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("enableFloating", mEnableFloating);
        // The cast requires mCardModelList to be an ArrayList whose items are Parcelable.
        outState.putParcelableArrayList("cardModelList", (ArrayList<? extends Parcelable>) mCardModelList);
    }
}
