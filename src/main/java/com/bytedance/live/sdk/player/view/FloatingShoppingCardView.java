/*
 * Shows one product as a draggable floating card. Its visibility comes from two flags: its own
 * selfVisible and forceGone, which FloatingContainer sets. setData parses a JSON payload for the
 * first product marked as floating and passes it to setFloatingGood. setFloatingGood updates only
 * the fields that changed and reveals the card only when the product id changes. Tapping the card
 * opens the product page through the model, and the exit button hides the card while keeping the
 * model.
 */
package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.listener.RedirectPageListener;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.ShoppingCardItemModel;
import com.bytedance.live.sdk.util.UIUtil;
import com.squareup.picasso.Picasso;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloatingShoppingCardView extends FloatingFrameLayout implements LanguageManager.LanguageManagerListener {
    private final CardView mGoodCardView;
    private final RoundImageView mGoodImage;
    private final TextView mGoodTitle;
    private final TextView mBuyBtnText;
    private ShoppingCardItemModel mShoppingCardItemModel;

    private final int defaultFloatShopCardCorner = 4;


    private boolean selfVisible = false;
    private boolean forceGone = false;
    private boolean mEnableFloating;

    public FloatingShoppingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvu_floating_shopping_card, this);
        mGoodCardView = findViewById(R.id.float_shop_card_cv);
        mGoodTitle = findViewById(R.id.good_title);
        mGoodImage = findViewById(R.id.good_image);
        mBuyBtnText = findViewById(R.id.buy_btn_text);
        mGoodCardView.setRadius(UIUtil.dip2px(context, CustomSettings.Holder.mSettings.getFloatShopCardCorner()));
        if (CustomSettings.Holder.mSettings.getFloatShopCardCorner() != defaultFloatShopCardCorner) {
            // Applied only when the corner differs from the default of 4. The image gets the card
            // corner minus 2 on two corners and 0 on the other two. Example: 10 gives 8; 1 would
            // go negative, so 1 is kept.
            int imageCorner = (CustomSettings.Holder.mSettings.getFloatShopCardCorner() - 2 >= 0) ? (CustomSettings.Holder.mSettings.getFloatShopCardCorner() - 2) : CustomSettings.Holder.mSettings.getFloatShopCardCorner();
            mGoodImage.setAllCornerRadius(imageCorner, imageCorner, 0, 0);
        }
        Drawable customBtnBackground = CustomSettings.Holder.mSettings.getFloatingShoppingCardBuyBtn();
        if (customBtnBackground != null) {
            ((RelativeLayout)mBuyBtnText.getParent()).setBackground(customBtnBackground);
        }

        // The card starts hidden and becomes visible only through setFloatingGood with a new
        // product id.
        updateSelfVisible(false);
        setOnClickListener(v -> {
            // Uses the stored model. The card is visible only after a model has been stored, and a
            // null model hides it again.
            mShoppingCardItemModel.navigatePage(getContext(), RedirectPageListener.Entrance.FLOATING_SHOPPING_CARD.value, mEnableFloating, R.style.TvuLiveBottomDialog);
        });
        View closeLivePlayerIv = findViewById(R.id.exit_btn);
        closeLivePlayerIv.setOnClickListener(v -> {
            // Clears only selfVisible and keeps the model. A later call with the same id therefore
            // leaves the card closed.
            updateSelfVisible(false);
        });
    }


    public void setFloatingGood(ShoppingCardItemModel shoppingCardItemModel, boolean enableFloating) {
        mEnableFloating = enableFloating;
        // A null product clears the model and hides the card. hideFloatingGood relies on this
        // path.
        if (shoppingCardItemModel == null) {
            mShoppingCardItemModel = null;
            updateSelfVisible(false);
            return;
        }

        // Returns early only for an equal product that is currently visible. An equal but hidden
        // product falls through, yet the id check below still keeps it hidden.
        if (mShoppingCardItemModel != null) {
            if (mShoppingCardItemModel.equals(shoppingCardItemModel)
                    && getVisibility() == View.VISIBLE) {
                return;
            }
        }

        if (mShoppingCardItemModel == null || !mShoppingCardItemModel.getTitle().equals(shoppingCardItemModel.getTitle())) {
            mGoodTitle.setText(shoppingCardItemModel.getTitle());
        }
        // Custom button text from the settings always wins over the product's highlight text.
        if (CustomSettings.Holder.mSettings.getFloatingShopCardBtnText() != null) {
            mBuyBtnText.setText(CustomSettings.Holder.mSettings.getFloatingShopCardBtnText());
        } else {
            if (mShoppingCardItemModel == null || !mShoppingCardItemModel.getHighLight().equals(shoppingCardItemModel.getHighLight())) {
                mBuyBtnText.setText(shoppingCardItemModel.getHighLight());
            }
        }
        // The image is reloaded through Picasso only when the URL changes, so repeated pushes of
        // the same product don't refetch it.
        if (mShoppingCardItemModel == null || !mShoppingCardItemModel.getIntroduceImageUrl().equals(shoppingCardItemModel.getIntroduceImageUrl())) {
            Picasso.get().load(shoppingCardItemModel.getIntroduceImageUrl()).fit().into(mGoodImage);
        }
        // Only a different id calls updateSelfVisible(true), and a forceGone set by the container
        // still keeps the card hidden.
        if (mShoppingCardItemModel == null || mShoppingCardItemModel.getId() != shoppingCardItemModel.getId()) {
            updateSelfVisible(true);
        }
        // Stored last, because every comparison above needs the previous model.
        mShoppingCardItemModel = shoppingCardItemModel;
    }

    public void setForceGone(boolean forceGone) {
        this.forceGone = forceGone;
        updateSelfVisibility();
    }

    private void updateSelfVisible(boolean visible) {
        selfVisible = visible;
        updateSelfVisibility();
    }

    private void updateSelfVisibility() {
        // Visible only when selfVisible is true and forceGone is false; any other combination
        // gives GONE.
        if (!selfVisible || forceGone) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public void hideFloatingGood(){
        setFloatingGood(null, false);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {

    }

    public void setData(JSONObject jsonObject) {
        // A null payload, or one missing Menus or ProductV2, returns without changing the card.
        if(jsonObject == null){
            return;
        }
        JSONArray menus = null;
        JSONObject data = null;
        try {
            menus = jsonObject.getJSONArray("Menus");
            data = jsonObject.getJSONObject("ProductV2");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if(menus == null ||data == null){
            return;
        }
        // Only menus with Type 2 are read. Their Index picks the ProductV2 entry keyed by that
        // number as a string; for example, Index 3 selects data["3"].
        for (int i = 0; i < menus.length(); i++) {
            try {
                JSONObject jo = menus.getJSONObject(i);
                if(jo.optInt("Type",0) !=2){
                    continue;
                }
                int index =  jo.optInt("Index",0);
                JSONObject product =data.optJSONObject(String.valueOf(index));
                if(product == null){
                    continue;
                }
                JSONArray products = product.optJSONArray("Product");
                if(products == null){
                    continue;
                }
                // A missing EnableFloating defaults to false, and the flag is passed along for the
                // navigation on click.
                boolean enableFloating = product.optBoolean("EnableFloating",false);
                for(int j = 0 ;j<products.length();j++){
                    final JSONObject jsonObject1 = products.getJSONObject(j);
                    // The first product with FloatingStatus 1 wins, and the method returns. Any
                    // missing required field throws, and the catch below skips the rest of that
                    // menu.
                    if(jsonObject1.optInt("FloatingStatus",0) == 1){
                        final ShoppingCardItemModel shoppingCardItemModel = new ShoppingCardItemModel(
                                jsonObject1.getInt("Id"),
                                jsonObject1.getInt("PageAdvertisementType"),
                                jsonObject1.getInt("Index"),
                                jsonObject1.getString("Title"),
                                jsonObject1.getString("Highlight"),
                                jsonObject1.getString("Strikethrough"),
                                jsonObject1.getString("RedirectUrl"),
                                jsonObject1.getString("DirectUrl"),
                                jsonObject1.getString("RedirectImage"),
                                jsonObject1.getString("IntroduceImage")
                        );
                        setFloatingGood(shoppingCardItemModel,enableFloating);
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when no menu yields a floating product, so any card shown earlier is hidden.
        hideFloatingGood();
    }
}
