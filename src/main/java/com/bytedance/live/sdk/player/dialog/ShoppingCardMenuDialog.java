/*
 * Shows a bottom-anchored dialog whose tabs and product lists come from a JSON payload.
 * setData(JSONObject) reads the "Menus" array and the "ProductV2" object, reconciles
 * mShoppingCardTabModelList first tab by tab and then item by item, and notifies the pager and
 * per-tab RecyclerView adapters of what changed. onCreateView builds the pager adapter over that
 * same list. Tab styling from CustomSettings is applied when the view is created and again through
 * the adapter's callback. A language change stores the new strings and re-runs setData with the
 * last JSON, so tab names and the goods-count text follow the language.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.ShoppingCardAdapter;
import com.bytedance.live.sdk.player.adapter.ShoppingCardMenuPageAdapter;
import com.bytedance.live.sdk.player.fragment.CardMenuFragment;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.ShoppingCardItemModel;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;
import com.bytedance.live.sdk.util.UIUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCardMenuDialog extends DialogFragment implements LanguageManager.LanguageManagerListener {

    private final String TAG = ShoppingCardMenuDialog.class.getSimpleName();
    private View mRootDialogView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private LinearLayout mRootLayout;
    /**
     * Shared model list: setData fills and trims it in place, and onCreateView passes it to each
     * new pager adapter.
     */
    private List<ShoppingCardTabModel> mShoppingCardTabModelList;
    private ShoppingCardMenuPageAdapter mShoppingCardMenuPageAdapter;
    private JSONObject mJSONObject;
    /**
     * Position within a "|"-separated tab name to show. It is set by onLanguageChanged and is 0
     * until then; when a name has fewer parts, the first part is used.
     */
    private int mLanguageIdx;
    private LanguageManager.LANGUAGE mLanguage;
    private Properties mProperties;
    private TabCallBack mTabCallBack;
    /**
     * Pager position saved in onStop and reapplied in onStart, because the pager's own state
     * saving is turned off in onCreateView.
     */
    private int mLastTimePageIdx;

    /**
     * Set in onAttach. The styling and window code use it for inflation, dp conversion and screen
     * width, so they must run after attach.
     */
    Context context;

    /**
     * Format string with one %d, handed to each page fragment together with the product count. It
     * is replaced by the "goods_count" property on a language change.
     */
    private String mGoodsCountText;

    /**
     * Fallbacks used wherever the matching CustomSettings value is 0 (or null for the font), which
     * the code treats as unset.
     */
    private static final int UNSELECTED_TEXT_DEFAULT_COLOR = 0x80000000;
    private static final int SELECTED_TEXT_DEFAULT_COLOR = 0xff3469ff;
    private static final Typeface TAB_DEFAULT_FONT = Typeface.DEFAULT;
    private static final int TAB_DEFAULT_FONT_SIZE = 14;
    private static final int INDICATOR_DEFAULT_COLOR = 0xff3469ff;

    /**
     * Told after each full parse whether any tab remains: false when no menu of type 2 survives,
     * true otherwise.
     */
    public interface TabCallBack {
        void onTabUpdate(Boolean updated);
    }

    public ShoppingCardMenuDialog() {
        mShoppingCardTabModelList = new ArrayList<>();
        mLastTimePageIdx = 0;
        mGoodsCountText = "共%d件商品";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TvuLiveBottomDialog);

        // Nothing here writes the tab list or the JSON into the saved state, so an instance
        // recreated by the system is dismissed instead of being shown without data.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept in a field; later calls reuse it and its tabs
        // instead of inflating again.
        if (mRootDialogView == null) {

            mRootDialogView = inflater.inflate(R.layout.tvu_portrait_shopping_card_menu_dialog, container, false);
            mTabLayout = (TabLayout) mRootDialogView.findViewById(R.id.tab_layout);
            mRootLayout = (LinearLayout) mRootDialogView.findViewById(R.id.root_layout);
            mViewPager = (ViewPager) mRootDialogView.findViewById(R.id.pager);

            // Tabs are created from the pager adapter's page titles, so the tab count follows
            // whichever adapter is set below.
            mTabLayout.setupWithViewPager(mViewPager);
        }

        // A new adapter is made on every call so that it picks up the current model list, language
        // properties and language, which may have changed since the last view creation.
        mShoppingCardMenuPageAdapter = new ShoppingCardMenuPageAdapter(getChildFragmentManager(), mShoppingCardTabModelList, mProperties, mLanguage);
        mViewPager.setAdapter(mShoppingCardMenuPageAdapter);
        // Framework state restore is off for the pager; the page index is carried by
        // mLastTimePageIdx instead.
        mViewPager.setSaveEnabled(false);

        // 复用的根布局需先从旧的父布局中移除
        ViewGroup parent = (ViewGroup) mRootDialogView.getParent();
        if (parent != null) {
            parent.removeView(mRootDialogView);
        }

        // Restyles the tabs without adding a listener, so their text views can be rebuilt whenever
        // the adapter triggers this callback. Passing true here would register another selection
        // listener on each call.
        mShoppingCardMenuPageAdapter.setPageAdapterInterface(() -> configCustomTabLayout(mTabLayout, false,
                CustomSettings.Holder.mSettings.getShoppingCardTabFontStyle(),
                CustomSettings.Holder.mSettings.getShoppingCardTabFontSize(),
                CustomSettings.Holder.mSettings.getShoppingCardTabSelectedFontColor(),
                CustomSettings.Holder.mSettings.getShoppingCardTabUnSelectedFontColor(),
                CustomSettings.Holder.mSettings.getMenuFlowingTagColor()));
        // Tints the background, styles the tabs and registers the selection listener that recolors
        // tabs when the user switches between them.
        configCustomSettings(true);
        return mRootDialogView;
    }

    /**
     * Tints the background drawable with the configured dialog color, or with white when that
     * setting is 0, then styles the tabs. If the drawable can't be loaded, both steps are skipped,
     * tab styling included.
     */
    private void configCustomSettings(boolean isAddSelectedListener) {
        Drawable bgDrawable = AppCompatResources.getDrawable(mRootDialogView.getContext(), R.drawable.tvu_ad_container_bg);
        if (bgDrawable == null) {
            return;
        }

        // Wrapping lets DrawableCompat apply the tint on older platform versions as well.
        Drawable unwrappedDrawable = DrawableCompat.wrap(bgDrawable);
        int shoppingCardDialogBgColor =
                CustomSettings.Holder.mSettings.getShoppingCardDialogBackgroundColor() != 0 ? CustomSettings.Holder.mSettings.getShoppingCardDialogBackgroundColor() :
                        Color.WHITE;
        DrawableCompat.setTint(unwrappedDrawable, shoppingCardDialogBgColor);
        mRootLayout.setBackground(unwrappedDrawable);

        configCustomTabLayout(mTabLayout, isAddSelectedListener,
                CustomSettings.Holder.mSettings.getShoppingCardTabFontStyle(),
                CustomSettings.Holder.mSettings.getShoppingCardTabFontSize(),
                CustomSettings.Holder.mSettings.getShoppingCardTabSelectedFontColor(),
                CustomSettings.Holder.mSettings.getShoppingCardTabUnSelectedFontColor(),
                CustomSettings.Holder.mSettings.getMenuFlowingTagColor());
    }

    /**
     * Applies padding, the indicator and per-tab text styling. Each color and size argument falls
     * back to its default constant when 0, and the font falls back when null. Every run inflates a
     * fresh text view per tab, so calling it again replaces the earlier custom views and
     * recomputes colors from the current selection.
     */
    private void configCustomTabLayout(TabLayout tabLayout, boolean isSetTabListener, Typeface tabFont, int tabFontSize, int tabSelectedFontColor, int tabUnselectedFontColor, int indicatorColor) {

        final int tabPadding = (int) UIUtil.dip2px(context, 5);
        mTabLayout.setPadding(tabPadding, 0, tabPadding, 0);
        mTabLayout.setSelectedTabIndicator(ResourcesCompat.getDrawable(context.getResources(), R.drawable.tvu_portrait_shopping_card_menu_tab_indicator, null));

        if (indicatorColor != 0) {
            tabLayout.setSelectedTabIndicatorColor(indicatorColor);
        } else {
            tabLayout.setSelectedTabIndicatorColor(INDICATOR_DEFAULT_COLOR);
        }

        // Only the first styling pass adds the listener; repeated passes from the adapter callback
        // pass false so that selections aren't handled twice.
        if (isSetTabListener) {
            tabLayout.addOnTabSelectedListener(new OnTabSelectedListener(tabSelectedFontColor, tabUnselectedFontColor));
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab curTab = tabLayout.getTabAt(i);
            // Child 0 of the TabLayout is its tab strip, and the i-th child of that strip is the
            // view for tab i.
            View tabRootLayout = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            LinearLayout.LayoutParams tabRootLayoutParams = (LinearLayout.LayoutParams) tabRootLayout.getLayoutParams();
            // Weight 0 with WRAP_CONTENT makes each tab as wide as its text instead of sharing the
            // width equally.
            tabRootLayoutParams.weight = 0;
            tabRootLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tabRootLayout.setLayoutParams(tabRootLayoutParams);

            if (curTab != null) {
                LinearLayout tabTextRootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tvu_shopping_card_custom_tab, mTabLayout, false);
                TextView tabTextView = (TextView) tabTextRootLayout.findViewById(R.id.tab_text_view);
                tabTextView.setText(curTab.getText());

                // The initial color follows the current selection; later switches are handled by
                // OnTabSelectedListener with the same fallbacks.
                if (curTab.isSelected()) {
                    if (tabSelectedFontColor != 0) {
                        tabTextView.setTextColor(tabSelectedFontColor);
                    } else {
                        tabTextView.setTextColor(SELECTED_TEXT_DEFAULT_COLOR);
                    }
                } else {
                    if (tabUnselectedFontColor != 0) {
                        tabTextView.setTextColor(tabUnselectedFontColor);
                    } else {
                        tabTextView.setTextColor(UNSELECTED_TEXT_DEFAULT_COLOR);
                    }
                }
                if (tabFont != null) {
                    tabTextView.setTypeface(tabFont);
                } else {
                    tabTextView.setTypeface(TAB_DEFAULT_FONT);
                }
                // setTextSize(float) takes sp, so a setting of 0 becomes 14 sp.
                if (tabFontSize != 0) {
                    tabTextView.setTextSize((float) tabFontSize);
                } else {
                    tabTextView.setTextSize((float) TAB_DEFAULT_FONT_SIZE);
                }
                curTab.setCustomView(tabTextView);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window layout is set on each start, once the dialog exists. requireNonNull fails fast if
        // getDialog() returns null.
        configDialogStyle(Objects.requireNonNull(getDialog()));
        // Reopens on the page that was showing at the last stop, or on page 0 the first time.
        mViewPager.setCurrentItem(mLastTimePageIdx);
    }

    @Override
    public void onStop() {
        super.onStop();
        mLastTimePageIdx = mViewPager.getCurrentItem();
    }

    /**
     * Anchors the window to the bottom at full screen width, with a height taken from settings in
     * dp. The transparent window background lets the tinted root layout background show through.
     */
    private void configDialogStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = UIUtil.getScreenWidth(context);
        params.height = (int) UIUtil.dip2px(context, CustomSettings.Holder.mSettings.getShoppingCardDialogHeight());
        window.setAttributes(params);
    }

    /**
     * The callback is invoked on every parse that reads both JSON keys, so it must be set before
     * such a setData call.
     */
    public void setEmptyTabCallBack(TabCallBack call) {
        this.mTabCallBack = call;
    }

    /**
     * Replaces the list reference. setData(JSONObject) then reconciles into whatever list is set
     * here, and onCreateView hands it to the next adapter.
     */
    public void setData(List<ShoppingCardTabModel> shoppingCardTabModelList) {
        this.mShoppingCardTabModelList = shoppingCardTabModelList;
    }

    /**
     * Stores the payload for later language changes even when it is null, then parses only if both
     * "Menus" and "ProductV2" can be read.
     */
    public void setData(JSONObject jsonObject) {
        this.mJSONObject = jsonObject;
        if (jsonObject == null) {
            return;
        }

        JSONArray menusArray = null;
        JSONObject productV2JsonObject = null;
        boolean menusHasData =false;
        try {
            menusArray = jsonObject.getJSONArray("Menus");
            productV2JsonObject = jsonObject.getJSONObject("ProductV2");
            if (menusArray == null || productV2JsonObject == null) {
                return;
            }
            menusHasData=true;
        } catch (JSONException e) {
            e.printStackTrace();
        }finally{
            // The return in finally also runs after a caught exception. If "Menus" was read but
            // "ProductV2" threw, menusHasData is still false and the method stops here.
            if(menusArray==null||!menusHasData){
                return;
            }
        }
        // Decided before the tab pass changes the list. Non-empty means an update pass that
        // notifies adapters item by item; empty means a first fill that only appends.
        boolean isUpdateShoppingModelList = mShoppingCardTabModelList.size() != 0;
        setShoppingCardTabModelData(menusArray, productV2JsonObject, isUpdateShoppingModelList);
        // After reconciliation, an empty list reports false and skips the item pass entirely.
        if (mShoppingCardTabModelList.size() == 0) {
            mTabCallBack.onTabUpdate(false);
        } else {
            mTabCallBack.onTabUpdate(true);
            setShoppingCardItemData(productV2JsonObject, isUpdateShoppingModelList);
        }
    }

    /**
     * Walks the menus, counting only type 2 entries as tabs, and matches the n-th such menu to
     * list position n-1. Existing models are updated in place, missing ones are appended, and
     * leftovers past the last matched position are removed. Example: with a list of 3 tabs and
     * menus holding 2 of type 2, positions 0 and 1 are updated, then position 2 is dropped and the
     * pager adapter is notified.
     */
    private void setShoppingCardTabModelData(JSONArray menusJsonArray, JSONObject productV2JsonObject, boolean isUpdateShoppingModelList) {
        int tabIdx = 0;
        boolean needNotifyChange = false;

        for (int i = 0; i < menusJsonArray.length(); i++) {
            try {
                JSONObject menuJsonObject = menusJsonArray.getJSONObject(i);
                int type = menuJsonObject.optInt("Type");
                if (type == 2) {
                    int index = menuJsonObject.optInt("Index");
                    String nameI18n = menuJsonObject.optString("Name");
                    // Name holds per-language parts separated by "|". For example, with "A|B",
                    // index 1 gives "B", while index 2 falls back to "A".
                    String name = nameI18n.split("\\|")[0];
                    if (mLanguageIdx < nameI18n.split("\\|").length) {
                        name = nameI18n.split("\\|")[mLanguageIdx];
                    }

                    // Products for a tab are keyed by the menu's Index as a string; this is null
                    // when that key is absent.
                    JSONObject productListJsonObject = productV2JsonObject.optJSONObject(String.valueOf(index));
                    // tabIdx counts a tab even when its product list is missing, so positions stay
                    // aligned with the menu order.
                    tabIdx++;
                    if (tabIdx <= mShoppingCardTabModelList.size()) {
                        // Without a product list, the existing model keeps its old name, flag and
                        // index.
                        if (productListJsonObject != null) {
                            ShoppingCardTabModel curTabModel = mShoppingCardTabModelList.get(tabIdx - 1);
                            // Only a name change reported by setName marks the pager for a
                            // refresh; flag and index updates alone do not.
                            boolean setNameResult = curTabModel.setName(name);
                            if (setNameResult) {
                                needNotifyChange = true;
                            }
                            curTabModel.setEnableFloating(productListJsonObject.getBoolean("EnableFloating"));
                            curTabModel.setIndex(index);
                        }
                    } else {
                        // Tabs without a product list get EnableFloating false. getBoolean throws
                        // JSONException when "EnableFloating" is absent, and the catch below then
                        // skips adding this tab.
                        mShoppingCardTabModelList.add(new ShoppingCardTabModel(index, type, productListJsonObject != null ? productListJsonObject.getBoolean("EnableFloating") : false,
                                name));
                        // Added tabs are reported whenever a pager adapter already exists. Before
                        // that, a first fill relies on the adapter being created afterwards.
                        if (isUpdateShoppingModelList || mShoppingCardMenuPageAdapter != null) {
                            needNotifyChange = true;
                        }
                    }
                }
            } catch (JSONException jsonException) {
                Log.d(TAG, "setData: update ShoppingCardTabModelList exception");
                jsonException.printStackTrace();
            }
        }

        // Removes the models past the last type 2 menu seen; subList().clear() trims the backing
        // list in place.
        if (tabIdx < mShoppingCardTabModelList.size()) {
            needNotifyChange = true;
            mShoppingCardTabModelList.subList(tabIdx, mShoppingCardTabModelList.size()).clear();
        }

        if (needNotifyChange) {
            if (mShoppingCardMenuPageAdapter != null) {
                mShoppingCardMenuPageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * In update mode, each tab's item list is compared by position against its "Product" array,
     * with fine-grained RecyclerView notifications. In first-fill mode, items are only appended
     * and no adapter is notified. A JSON error stops work on the current tab only, and the loop
     * goes on with the next one.
     */
    private void setShoppingCardItemData(JSONObject productV2JsonObject, boolean isUpdateShoppingModelList) {
        if (isUpdateShoppingModelList) {
            for (int i = 0; i < mShoppingCardTabModelList.size(); i++) {
                ShoppingCardTabModel curTabModel = mShoppingCardTabModelList.get(i);
                try {
                    JSONObject productListJsonObject = productV2JsonObject.optJSONObject(String.valueOf(curTabModel.getIndex()));

                    // Both lookups can return null, for example before the pager adapter exists or
                    // before the page's view is created. The model is then updated without any
                    // notification.
                    CardMenuFragment currentCardMenuFragment = getCardMenuFragment(i);
                    ShoppingCardAdapter shoppingCardAdapter = getShoppingCardAdapter(i, currentCardMenuFragment);
                    if (productListJsonObject == null) {
                        // 将商品标签内容置为空
                        curTabModel.getCardModelList().clear();
                        // 将商品数量置为0
                        if (currentCardMenuFragment != null) {
                            currentCardMenuFragment.setGoodsCountText(mGoodsCountText, 0);
                        }
                        // 刷新列表
                        if (shoppingCardAdapter != null) {
                            shoppingCardAdapter.notifyDataSetChanged();
                        }
                        continue;
                    }
                    JSONArray productArray = productListJsonObject.getJSONArray("Product");

                    if (currentCardMenuFragment != null) {
                        currentCardMenuFragment.setGoodsCountText(mGoodsCountText, productArray.length());
                    }

                    // 删除旧数据中多出来的item
                    if (curTabModel.getCardModelList().size() > productArray.length()) {
                        // Example: 5 old items and 3 products give a removedCount of 2, so
                        // positions 3 and 4 are cleared before positions 0 to 2 are updated.
                        int removedCount = curTabModel.getCardModelList().size() - productArray.length();
                        curTabModel.getCardModelList().subList(productArray.length(), curTabModel.getCardModelList().size()).clear();
                        // 对于有变化的tab，刷新其展示内容
                        if (shoppingCardAdapter != null) {
                            shoppingCardAdapter.notifyItemRangeRemoved(productArray.length(), removedCount);
                        }
                    }
                    // 更新数据
                    for (int j = 0; j < productArray.length(); j++) {
                        JSONObject curProduct = productArray.getJSONObject(j);
                        // Positions beyond the current list are appended and reported as inserted.
                        // Positions within it are overwritten in place and reported as changed,
                        // even when the values are equal.
                        if (j >= curTabModel.getCardModelList().size()) {
                            addNewShoppingCardItem(curTabModel.getCardModelList(), curProduct);
                            if (shoppingCardAdapter != null) {
                                shoppingCardAdapter.notifyItemInserted(j);
                            }
                        } else {
                            ShoppingCardItemModel curCardItemModel = curTabModel.getCardModelList().get(j);
                            ShoppingCardMenuDialog.setCardItemData(curCardItemModel, curProduct);
                            if (shoppingCardAdapter != null) {
                                shoppingCardAdapter.notifyItemChanged(j);
                            }
                        }
                    }

                } catch (JSONException jsonException) {
                    Log.e(TAG, "setData: update CardModelItemList exception");
                    jsonException.printStackTrace();
                }
            }
        } else {
            for (int i = 0; i < mShoppingCardTabModelList.size(); i++) {
                try {
                    ShoppingCardTabModel curTabModel = mShoppingCardTabModelList.get(i);
                    // getJSONObject throws when a tab has no product list; this is logged and that
                    // tab gets no new items.
                    JSONObject productListJsonObject = productV2JsonObject.getJSONObject(String.valueOf(curTabModel.getIndex()));
                    JSONArray productArray = productListJsonObject.getJSONArray("Product");

                    for (int j = 0; j < productArray.length(); j++) {
                        JSONObject curProductJson = productArray.getJSONObject(j);
                        addNewShoppingCardItem(curTabModel.getCardModelList(), curProductJson);

                    }
                } catch (JSONException jsonException) {
                    Log.e(TAG, "setData: init ShoppingCardTabModelList exception");
                    jsonException.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks the pager adapter's instantiateItem for the fragment at that position; returns null
     * when no adapter has been created yet.
     */
    private CardMenuFragment getCardMenuFragment(int pageIdx) {
        CardMenuFragment currentCardMenuFragment = null;
        if (mShoppingCardMenuPageAdapter != null) {
            currentCardMenuFragment = (CardMenuFragment) mShoppingCardMenuPageAdapter.instantiateItem(mViewPager, pageIdx);
        }
        return currentCardMenuFragment;
    }

    /**
     * Returns the page's RecyclerView adapter, or null when the fragment or its view isn't there
     * yet. It looks up the fragment itself when none is passed.
     */
    private ShoppingCardAdapter getShoppingCardAdapter(int pageIdx, CardMenuFragment currentCardMenuFragment) {
        ShoppingCardAdapter shoppingCardAdapter = null;
        if (currentCardMenuFragment == null) {
            currentCardMenuFragment = getCardMenuFragment(pageIdx);
        }
        if (currentCardMenuFragment != null && currentCardMenuFragment.getView() != null) {
            RecyclerView recyclerView = currentCardMenuFragment.getView().findViewById(R.id.recycler_view);
            shoppingCardAdapter = (ShoppingCardAdapter) recyclerView.getAdapter();
        }
        return shoppingCardAdapter;
    }

    /**
     * Builds an item from the product JSON and appends it. Any missing key throws before the add,
     * so the list is left unchanged for that product and the caller's catch handles the error.
     */
    public static void addNewShoppingCardItem(List<ShoppingCardItemModel> cardModelList, JSONObject curProductJson) throws JSONException {
        ShoppingCardItemModel curItemModel = new ShoppingCardItemModel(
                curProductJson.getInt("Id"), curProductJson.getInt("PageAdvertisementType"),
                curProductJson.getInt("Index"), curProductJson.getString("Title"),
                curProductJson.getString("Highlight"), curProductJson.getString("Strikethrough"),
                curProductJson.getString("RedirectUrl"), curProductJson.getString("DirectUrl"),
                curProductJson.getString("RedirectImage"), curProductJson.getString("IntroduceImage"));
        cardModelList.add(curItemModel);
    }

    /**
     * Overwrites an existing item's fields in order. A missing key stops the updates there,
     * leaving earlier fields new and later ones old, and the exception is only printed.
     * PageAdvertisementType is read only when items are created.
     */
    public static void setCardItemData(ShoppingCardItemModel cardModel, JSONObject curProductJson) {
        try {
            cardModel.setId(curProductJson.getInt("Id"));
            cardModel.setIndex(curProductJson.getInt("Index"));
            cardModel.setTitle(curProductJson.getString("Title"));
            cardModel.setHighLight(curProductJson.getString("Highlight"));
            cardModel.setStrikethrough(curProductJson.getString("Strikethrough"));
            cardModel.setRedirectUrl(curProductJson.getString("RedirectUrl"));
            cardModel.setDirectUrl(curProductJson.getString("DirectUrl"));
            cardModel.setRedirectImageUrl(curProductJson.getString("RedirectImage"));
            cardModel.setIntroduceImageUrl(curProductJson.getString("IntroduceImage"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int index, Properties properties) {
        mLanguage = language;
        mProperties = properties;
        mLanguageIdx = index;
        mGoodsCountText = properties.getProperty("goods_count");

        setData(mJSONObject);
    }

    /**
     * Recolors a tab's custom text view on selection changes, using the same rule that 0 means the
     * default color as the initial styling. Tabs without a custom view are left alone, and
     * reselection does nothing.
     */
    static class OnTabSelectedListener implements TabLayout.BaseOnTabSelectedListener {

        private final int mSelectedColor;
        private final int mUnselectedColor;

        OnTabSelectedListener(int selectedColor, int unselectedColor) {
            mSelectedColor = selectedColor;
            mUnselectedColor = unselectedColor;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView textView = (TextView) tabView.findViewById(R.id.tab_text_view);
                if (mSelectedColor != 0) {
                    textView.setTextColor(mSelectedColor);
                } else {
                    textView.setTextColor(SELECTED_TEXT_DEFAULT_COLOR);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView textView = (TextView) tabView.findViewById(R.id.tab_text_view);
                if (mUnselectedColor != 0) {
                    textView.setTextColor(mUnselectedColor);
                } else {
                    textView.setTextColor(UNSELECTED_TEXT_DEFAULT_COLOR);
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
