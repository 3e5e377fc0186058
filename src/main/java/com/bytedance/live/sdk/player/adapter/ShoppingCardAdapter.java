/*
 * RecyclerView adapter for the shopping-card item list. onBindViewHolder writes a 1-based position
 * label into each item model, binds the model to its row through data binding, and then restyles
 * the row from the global CustomSettings overrides, where null or 0 means keep the layout's look.
 * Clicking a row asks the bound model to open its page, taking the floating flag from the tab
 * model, so setShoppingCardTabModel must be called before any row can be clicked.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuPortraitShoppingCardMenuItemBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.model.ShoppingCardItemModel;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.List;

public class ShoppingCardAdapter extends RecyclerView.Adapter<ShoppingCardAdapter.ViewHolder> {

    /**
     * The backing list is read directly by position and size, so changes to it only show after the
     * adapter is notified.
     */
    private final List<ShoppingCardItemModel> mShoppingCardItemModelList;
    private final boolean mEnableFloating;
    private final Context mContext;
    private final RedirectPageListener mRedirectPageListener;
    /**
     * Set after construction through setShoppingCardTabModel, and read on every row click.
     */
    private ShoppingCardTabModel mShoppingCardTabModel;

    public ShoppingCardAdapter(List<ShoppingCardItemModel> shoppingCardItemModelList, boolean enableFloating, Context context) {
        this.mShoppingCardItemModelList = shoppingCardItemModelList;
        this.mEnableFloating = enableFloating;
        this.mContext = context;
        this.mRedirectPageListener = CustomSettings.Holder.mSettings.getRedirectPageListener();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TvuPortraitShoppingCardMenuItemBinding binding;
        ImageView itemImage;
        TextView itemTitle;
        TextView highLight;
        TextView strikethrough;
        TextView index;
        CardView itemImageCV;
        LinearLayout itemRootLayout;
        ImageView redirectImage;

        ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a data-binding layout, so that bind returns its
            // generated binding.
            binding = DataBindingUtil.bind(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            // The item image's direct parent must be a CardView. Its corner radius comes from
            // settings in dp and is set once per holder, not on every bind.
            itemImageCV = (CardView) itemImage.getParent();
            itemImageCV.setRadius(UIUtil.dip2px(itemImage.getContext(), CustomSettings.Holder.mSettings.getShopCardItemImageCorner()));
            itemTitle = itemView.findViewById(R.id.item_title);
            highLight = itemView.findViewById(R.id.highlight);
            strikethrough = itemView.findViewById(R.id.strikethrough);
            itemRootLayout = itemView.findViewById(R.id.item_root_layout);
            index = itemView.findViewById(R.id.index);
            redirectImage = itemView.findViewById(R.id.redirect_image);

            // The click reads the model from the binding at click time, so a recycled row opens
            // the item it currently shows.
            itemView.setOnClickListener(v -> {
                binding.getShoppingCardItemModel().navigatePage(mContext, RedirectPageListener.Entrance.FLOATING_SHOPPING_CARD.value, mShoppingCardTabModel.isEnableFloating(), R.style.TvuLiveBottomOverlapDialog);
            });
        }

        public void bindModel(ShoppingCardItemModel shoppingCardItemModel) {
            binding.setShoppingCardItemModel(shoppingCardItemModel);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tvu_portrait_shopping_card_menu_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingCardItemModel shoppingCardItemModel = mShoppingCardItemModelList.get(position);
        // The label is stored on the model itself, so position 0 shows "1". It is set before
        // binding so that the row renders the current number.
        shoppingCardItemModel.setIndicator(String.valueOf(position + 1));
        holder.bindModel(shoppingCardItemModel);
        configCustomSettings(holder);
    }

    /**
     * Runs on every bind. Each override is applied only when it is set: a non-null typeface, or a
     * non-zero size or color.
     */
    private void configCustomSettings(@NonNull ViewHolder holder) {
        if (CustomSettings.Holder.mSettings.getShoppingCardTitleFontStyle() != null) {
            holder.itemTitle.setTypeface(CustomSettings.Holder.mSettings.getShoppingCardTitleFontStyle());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardTitleFontSize() != 0) {
            holder.itemTitle.setTextSize(CustomSettings.Holder.mSettings.getShoppingCardTitleFontSize());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardTitleFontColor() != 0) {
            holder.itemTitle.setTextColor(CustomSettings.Holder.mSettings.getShoppingCardTitleFontColor());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardHighLightFontStyle() != null) {
            holder.highLight.setTypeface(CustomSettings.Holder.mSettings.getShoppingCardHighLightFontStyle());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardHighLightFontSize() != 0) {
            holder.highLight.setTextSize(CustomSettings.Holder.mSettings.getShoppingCardHighLightFontSize());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardHighLightFontColor() != 0) {
            holder.highLight.setTextColor(CustomSettings.Holder.mSettings.getShoppingCardHighLightFontColor());
        }
        if (CustomSettings.Holder.mSettings.getShoppingCardStrikethroughFontColor() != 0) {
            holder.strikethrough.setTextColor(CustomSettings.Holder.mSettings.getShoppingCardStrikethroughFontColor());
        }
        // 添加中划线
        holder.strikethrough.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A background drawable is fetched on every bind. A non-zero background color is applied
        // as a tint on the wrapped drawable; otherwise the drawable is used as it is.
        Drawable drawable = AppCompatResources.getDrawable(mContext, R.drawable.tvu_portrait_shopping_card_menu_item_bg);
        if (CustomSettings.Holder.mSettings.getShoppingCardBackgroundColor() != 0) {
            Drawable dg = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(dg, CustomSettings.Holder.mSettings.getShoppingCardBackgroundColor());
            holder.itemRootLayout.setBackground(dg);
        } else {
            holder.itemRootLayout.setBackground(drawable);
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mShoppingCardItemModelList.size();
    }

    /**
     * Supplies the isEnableFloating flag that row clicks pass on to navigatePage.
     */
    public void setShoppingCardTabModel(ShoppingCardTabModel shoppingCardTabModel) {
        this.mShoppingCardTabModel = shoppingCardTabModel;
    }
}
