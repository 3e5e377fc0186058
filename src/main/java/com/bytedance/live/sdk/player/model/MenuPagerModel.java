/*
 * Builds the data-bound state for a tabbed menu pager from a room configuration JSON. That state
 * covers menu names, the chat and hot-list flags, rich-text pages, shopping-card tabs with their
 * product items, and a live list of image-text posts. setCommentPages parses "Menus" and
 * "CommentConfig", then hands shopping-card tabs to setShopCardData, which updates existing tab
 * and item models in place and notifies the RecyclerView adapters it finds through the
 * ViewPagerAdapter. setImageTextData applies add and delete batches keyed by ImageTextId. A
 * language change re-runs setCommentPages on the JSON cached in mData, using the new language
 * index.
 */
package com.bytedance.live.sdk.player.model;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.adapter.ImageTextListAdapter;
import com.bytedance.live.sdk.player.adapter.ShoppingCardAdapter;
import com.bytedance.live.sdk.player.adapter.ViewPagerAdapter;
import com.bytedance.live.sdk.player.dialog.ShoppingCardMenuDialog;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuPagerModel extends BaseObservable implements LanguageManager.LanguageManagerListener {

    /**
     * Stays null until setViewPagerAdapter is called. setShopCardData checks for null, but
     * setImageTextData reads adapters from it directly, so it must be set before any image-text
     * data arrives.
     */
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * Parses right away. mLanguageIdx is still 0 here, so the first '|' segment of every name is
     * used until onLanguageChanged supplies another index.
     */
    public MenuPagerModel(JSONObject pagerData) {
        mData = pagerData;
        setCommentPages(pagerData);
    }

    /**
     * Rebuilds the page list from scratch on each call. Example: menus [Type 3 "A|B", Type 1, Type
     * 2] with language index 1 and hot list on give menuNames [B, hot-list name, rich-text name,
     * shop name] and types [3, 1, 2]. So menuNames and commentPageMenuTypes are not index-aligned.
     */
    public synchronized void setCommentPages(JSONObject data) {
        mData = data;
        JSONObject dataMenus = data.optJSONObject("Menus");
        JSONObject commentConfig = data.optJSONObject("CommentConfig");
        // Assumes "Menus" holds both a "Menus" array and a "Band.RichText" object; the opt calls
        // return null when they are absent, and the chained calls would then throw.
        JSONArray menus = dataMenus.optJSONArray("Menus");
        JSONObject richTexts = dataMenus.optJSONObject("Band")
                .optJSONObject("RichText");
        TreeMap<Integer, Pair<String, String>> sortedRichTextsMap = new TreeMap<>();
        List<String> menuNames = new ArrayList<>();
        List<Integer> commentPageMenuTypes = new ArrayList<>();
        for (int j = 0; j < menus.length(); j++) {
            JSONObject menu = menus.optJSONObject(j);
            // Names hold one segment per language separated by '|'. With "A|B", index 1 gives "B",
            // and index 2 is out of range, so it falls back to "A".
            String[] names = menu.optString("Name").split("\\|");
            String name = mLanguageIdx < names.length ? names[mLanguageIdx] : names[0];
            int type = menu.optInt("Type");
            if (type == 3) {
                // 直播间聊天
                String chattingName = name;
                String hotListName;
                // Records the position in the raw menu array, not the position in menuNames.
                setChattingIdx(j);
                if(chattingName == null) {
                    setChattingIdx(-1);
                } else {
                    // The hot-list name follows the same per-language segment rule as menu names.
                    String[] hotListNames = commentConfig.optString("HotListName").split("\\|");
                    hotListName = mLanguageIdx < hotListNames.length ? hotListNames[mLanguageIdx] : hotListNames[0];
                    // 精选评论，合并到直播间一页。
                    menuNames.add(chattingName);
                    // When the hot list is enabled, its tab name goes directly after the chat tab.
                    if (commentConfig.optInt("IsHotListEnable") == 1 /* 精选评论开启 */) {
                        menuNames.add(hotListName);
                        setHotListEnabled(true);
                    } else {
                        setHotListEnabled(false);
                    }
                }
            } else if (type == 1) {
                // 富文本。
                String index = menu.optString("Index");
                // The menu's Index string picks the body out of Band.RichText; optString yields an
                // empty string when that key is missing.
                String richText = richTexts.optString(index);
                // Keyed by menu position, so the TreeMap keeps rich-text pages in menu order.
                sortedRichTextsMap.put(j, new Pair<>(name, richText));
                menuNames.add(name);
            } else if (type == 2 || type ==4) {
                // 模版类
                menuNames.add(name);
            }
            // Every menu adds its type here, even types that added no name above.
            commentPageMenuTypes.add(type);
        }
        setCommentPageMenuTypes(commentPageMenuTypes);
        // Only the bodies are kept; the rich-text names already went into menuNames.
        ArrayList<Pair<String, String>> pairs = new ArrayList<>(sortedRichTextsMap.values());
        ArrayList<String> sortedRichTexts = new ArrayList<>();
        for (int i = 0; i < pairs.size(); i++) {
            sortedRichTexts.add(pairs.get(i).second);
        }

        // 同步富文本页面。
        setMenuNames(menuNames);
        // The index becomes -1 when there are no pages and 0 when it was -1; otherwise the current
        // index is left as it is.
        if (menuNames.size() == 0) {
            setCurrentPageIdx(-1);
        } else if (mCurrentPageIdx == -1) {
            setCurrentPageIdx(0);
        }
        // Existing RichTextModel objects are updated in place, and richTexts is notified only when
        // the count changes. Example: 3 models and 2 new bodies update the first two and clear the
        // third.
        for (int i = 0; i < mRichTexts.size() && i < sortedRichTexts.size(); i++) {
            mRichTexts.get(i)
                    .setRichText(sortedRichTexts.get(i));
        }
        if (sortedRichTexts.size() > mRichTexts.size()) {
            for (int i = mRichTexts.size(); i < sortedRichTexts.size(); i++) {
                mRichTexts.add(new RichTextModel(sortedRichTexts.get(i)));
            }
            notifyPropertyChanged(BR.richTexts);
        } else if (sortedRichTexts.size() < mRichTexts.size()) {
            mRichTexts.subList(sortedRichTexts.size(), mRichTexts.size()).clear();
            notifyPropertyChanged(BR.richTexts);
        }

        // Passes the bound tab list itself, so tabs are changed in place and the return value is
        // not needed. The notification only fires when setShopCardData flagged a tab as added or
        // removed.
        setShopCardData(data, mShoppingCardTabModels, false, mViewPagerAdapter);
        if(sShoppingCardModelListsNotify) {
            notifyPropertyChanged(BR.shoppingCardTabModels);
        }
    }

    /**
     * Compares only counts: the number of tabs, then each tab's item count by position. Content is
     * not compared.
     */
    private boolean compareShoppingCardTabModelChanged(List<ShoppingCardTabModel> shoppingCardTabModels) {
        if (shoppingCardTabModels.size() != mShoppingCardTabModels.size()) {
            return true;
        } else {
            for (int i = 0; i < shoppingCardTabModels.size(); i++) {
                if (shoppingCardTabModels.get(i).getCardModelList().size() != mShoppingCardTabModels.get(i).getCardModelList().size()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The last configuration passed to setCommentPages; onLanguageChanged parses it again.
     */
    private JSONObject mData;

    private LanguageManager.LANGUAGE mLanguage = LanguageManager.LANGUAGE.ZH_HANS;
    /**
     * Selects the '|'-separated segment of each menu and hot-list name; defaults to 0.
     */
    private int mLanguageIdx;


    public void setViewPagerAdapter(ViewPagerAdapter viewPagerAdapter){
        this.mViewPagerAdapter = viewPagerAdapter;
    }

    /**
     * The clicked view's tag must hold the menu's Integer page index.
     */
    public void onSelectMenu(View view) {
        int menuIdx = (Integer) view.getTag();
        setCurrentPageIdx(menuIdx);
    }

    @Bindable
    private boolean mHotListEnabled;
    @Bindable
    private List<String> mMenuNames;

    public boolean isHotListEnabled() {
        return mHotListEnabled;
    }

    /**
     * Notifies only on an actual change.
     */
    public void setHotListEnabled(boolean hotListEnabled) {
        if (mHotListEnabled != hotListEnabled) {
            mHotListEnabled = hotListEnabled;
            notifyPropertyChanged(BR.hotListEnabled);
        }
    }

    public List<String> getMenuNames() {
        return mMenuNames;
    }

    /**
     * List.equals compares element by element, so a rebuilt list with the same names does not
     * notify. The first call always notifies because mMenuNames starts null.
     */
    public void setMenuNames(List<String> menuNames) {
        if (!menuNames.equals(mMenuNames)) {
            mMenuNames = menuNames;
            notifyPropertyChanged(BR.menuNames);
        }
    }

    @Bindable
    private List<RichTextModel> mRichTexts = new ArrayList<>();

    public List<RichTextModel> getRichTexts() {
        return mRichTexts;
    }

    /**
     * Swaps the list without notifying, unlike the other setters.
     */
    public void setRichTexts(List<RichTextModel> richTexts) {
        mRichTexts = richTexts;
    }

    @Bindable
    private int mCurrentPageIdx;
    @Bindable
    private int mChattingIdx;
    @Bindable
    private List<Integer> mCommentPageMenuTypes = new ArrayList<>();

    public int getCurrentPageIdx() {
        return mCurrentPageIdx;
    }

    /**
     * Always notifies, even for an unchanged value. Menu clicks and pager swipes both arrive here.
     */
    public void setCurrentPageIdx(int currentPageIdx) {
        mCurrentPageIdx = currentPageIdx;
        notifyPropertyChanged(BR.currentPageIdx);
    }

    public int getChattingIdx() {
        return mChattingIdx;
    }

    /**
     * mChattingIdx starts at 0, so setting 0 first does not notify.
     */
    public void setChattingIdx(int chattingIdx){
        if(mChattingIdx!=chattingIdx){
            mChattingIdx = chattingIdx;
            notifyPropertyChanged(BR.chattingIdx);
        }
    }

    public List<Integer> getCommentPageMenuTypes() {
        return mCommentPageMenuTypes;
    }

    /**
     * Notifies when the size differs or any element differs. Integer.equals compares values, so
     * boxed types compare correctly whatever their magnitude.
     */
    public void setCommentPageMenuTypes(List<Integer> commentPageMenuTypes) {
        if (mCommentPageMenuTypes.size() != commentPageMenuTypes.size()) {
            mCommentPageMenuTypes = commentPageMenuTypes;
            notifyPropertyChanged(BR.commentPageMenuTypes);
        } else {
            for (int i = 0; i < commentPageMenuTypes.size(); i++) {
                if (!commentPageMenuTypes.get(i).equals(mCommentPageMenuTypes.get(i))) {
                    mCommentPageMenuTypes = commentPageMenuTypes;
                    notifyPropertyChanged(BR.commentPageMenuTypes);
                    return;
                }
            }
        }
    }

    @Bindable
    private final ViewPager.OnPageChangeListener mPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Forwards swipes so the selected page index follows the pager; the other two
            // callbacks are deliberately empty.
            setCurrentPageIdx(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    public ViewPager.OnPageChangeListener getPagerListener() {
        return mPagerListener;
    }

    @Bindable
    private List<ShoppingCardTabModel> mShoppingCardTabModels = new ArrayList<>();
    public List<ShoppingCardTabModel> getShoppingCardTabModels() {
        return mShoppingCardTabModels;
    }
    /**
     * Replaces the list reference. setCommentPages always passes the current
     * mShoppingCardTabModels, so later updates act on this new list.
     */
    public void setShoppingCardTabModels(List<ShoppingCardTabModel> shoppingCardTabModels) {
        mShoppingCardTabModels = shoppingCardTabModels;
        notifyPropertyChanged(BR.shoppingCardTabModels);
    }

    /**
     * Maps ImageTextId to the model held in mImageTextItemModels. It finds deletes quickly and
     * marks ids already shown, so they are not added twice.
     */
    private HashMap<Integer, ImageTextItemModel> itemModelMap = new HashMap<>();
    public HashMap<Integer, ImageTextItemModel> getItemModelMap() {
        return itemModelMap;
    }

    @Bindable
    private List<ImageTextItemModel> mImageTextItemModels = new ArrayList<>();
    public List<ImageTextItemModel> getImageTextItemModels() {
        return mImageTextItemModels;
    }
    public void setImageTextItemModels(List<ImageTextItemModel> mImageTextItemModels) {
        this.mImageTextItemModels = mImageTextItemModels;
        notifyPropertyChanged(BR.imageTextItemModels);
    }

    /**
     * Fetched while the object is being constructed, so the room server must already exist when
     * this model is created.
     */
    private AwardManager awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();
    /**
     * Deletes are applied before additions. A result without "ImageTexts" returns early, which
     * skips its deletes too. Known ids are left unchanged, and new ones go to the top. Example:
     * new items [A, B] produce [B, A, ...older].
     */
    public void setImageTextData(JSONObject result){

        JSONArray imageTexts = result.optJSONArray("ImageTexts");
        JSONArray deleteImageTextIds = result.optJSONArray("DeleteImageTextIds");
        if(deleteImageTextIds == null){
            deleteImageTextIds = new JSONArray();
        }
        if(imageTexts == null){
            return;
        }

        //添加主播文案,转换为ImageTextModel
        ImageTextListAdapter mImageTextListAdapter = mViewPagerAdapter.getImageTextListAdapter();
        RecyclerView imageTextRecyclerView = mViewPagerAdapter.getImageTextListRecyclerView();

        //是否有新增主讲文案
        boolean isAddNewImageText = false;
        // The size before this batch decides the notification path: one notification per item for
        // a non-empty list, or one range insert for an empty one.
        int originSize = mImageTextItemModels.size();

        for(int i = 0;i < deleteImageTextIds.length();i++){
            int id = deleteImageTextIds.optInt(i);
            ImageTextItemModel model = itemModelMap.get(id);
            if(model != null) {
                // The position is read before removal so the adapter is told which row went away.
                int index = mImageTextItemModels.indexOf(model);
                mImageTextItemModels.remove(index);
                itemModelMap.remove(id);
                if(mImageTextListAdapter!=null) {
                    mImageTextListAdapter.notifyItemRemoved(index);
                }
            }
        }

        for(int i = 0;i < imageTexts.length();i++){
            JSONObject imageText = imageTexts.optJSONObject(i);
            // Items flagged IsDelete are only skipped; a model already shown with the same id
            // stays.
            boolean isDelete = imageText.optBoolean("IsDelete");
            int id = imageText.optInt("ImageTextId");

            if(isDelete){
                continue;
            }
            ImageTextItemModel model = itemModelMap.get(id);
                // Only unknown ids build a model; updates to known ids are ignored.
                if(model == null){

                    ImageTextItemModel itemModel = new ImageTextItemModel(id);
                    long createTime = imageText.optLong("CreateTime");
                    String createTimeText = DateUtil.longToDate(createTime);
                    itemModel.setCreateTime(createTimeText);
                    JSONArray contexts = imageText.optJSONArray("Context");
                    // An item without a Context array is never added.
                    if(contexts != null){
                        boolean hasAnotherType = false;
                        for(int j = 0;j < contexts.length();j++){
                            JSONObject context = contexts.optJSONObject(j);
                            // Type 1 sets the text (a later one overwrites an earlier one), and
                            // type 2 appends an image URL. Type 6 builds an award only while
                            // awards are enabled. Any other type, including 6 when awards are
                            // disabled, marks the item unsupported.
                            int type = context.optInt("ImageTextType");
                            if(type == 1){
                                String content = context.optString("ImageTextContext");
                                itemModel.setImageTextContent(content);
                            }else if(type == 2){
                                String imgUrl = context.optString("ImageTextContext");
                                itemModel.getImageUrlList().add(imgUrl);
                            }else if(type == 6 && awardManager.isAwardEnable()){
                                JSONObject awardJson = context.optJSONObject("AwardContext");
                                if (null != awardJson) {
                                    Award award = new Award();
                                    award.fillInfoByJson(awardJson);
                                    award.updateJoinStatus(awardManager);
                                    itemModel.setAward(award);
                                }
                            }else {
                                hasAnotherType = true;
                            }
                        }

                        //含不支持的类型，忽略显示
                        if(hasAnotherType){
                            // Skipped before it enters the map, so a later batch with the same id
                            // is parsed again.
                            continue;
                        }

                        mImageTextItemModels.add(0,itemModel);
                        itemModelMap.put(id,itemModel);

                        // When the list already had rows, each insertion notifies separately. It
                        // scrolls back to the top only if the first row was fully visible, so a
                        // user reading older posts is not moved. The scroll is posted with a 100
                        // ms delay, after notifyItemInserted.
                        if(originSize != 0) {
                            if (mImageTextListAdapter != null) {
                                if (mViewPagerAdapter.getImageTextListLayoutManager().findFirstCompletelyVisibleItemPosition() == 0) {
                                    imageTextRecyclerView.postDelayed(() -> imageTextRecyclerView.scrollToPosition(0), 100);
                                }
                                mImageTextListAdapter.notifyItemInserted(0);
                            }
                        }
                        isAddNewImageText = true;
                    }
                }
        }
        // When the list started empty, a single range insert covers every new item, followed by a
        // bound-property notification.
        if (isAddNewImageText && originSize == 0) {
            if (mImageTextListAdapter != null) {
                mImageTextListAdapter.notifyItemRangeInserted(0, mImageTextItemModels.size());
            }
            setImageTextItemModels(mImageTextItemModels);
        }
    }


    //在这里通知适配器刷新数据
    private static boolean sShoppingCardModelListsNotify = false;
    /**
     * Returns null for null data, and creates a list when listModels is null. getJSONArray and
     * getJSONObject throw when "Menus" or "ProductV2" is missing; the exception is caught, and the
     * list is returned as processed so far.
     */
    public List<ShoppingCardTabModel> setShopCardData(JSONObject data, List<ShoppingCardTabModel> listModels, boolean isLand, ViewPagerAdapter pagerAdapter) {
        sShoppingCardModelListsNotify = false;

        if(data == null) return null;
        if(listModels == null) listModels = new ArrayList<>();
        JSONObject dataMenus = data.optJSONObject("Menus");
        JSONArray menus = null;
        JSONObject product = null;
        try {
            menus = dataMenus.getJSONArray("Menus");
            product = dataMenus.getJSONObject("ProductV2");

            if(menus == null || product == null) return listModels;

            //公共逻辑，table页的添加与删除等数据tab页设置
            setShoppingCardTabModelData(listModels, menus, product);

            // Landscape orders tabs by product Index, for example indices [3, 1] become [1, 3].
            // Otherwise tabs are ordered by their menu position.
            if(isLand){
                //按Index排序
                Collections.sort(listModels, (t, t1) -> t.getIndex() - t1.getIndex());
            }else{
                //按菜单出现次序排序
                Collections.sort(listModels, (prev, after) -> prev.getMenusIdx() - after.getMenusIdx());
            }
            //初始化更新数据
            setShoppingCardItemData(listModels, pagerAdapter, product);

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if(menus == null || product == null) return listModels;
        }
        return listModels;
    }

    /**
     * @description: 处理Tab点位情况，保障Tab数据，为数据拉取做基础，注意下标问题
     */
    private static void setShoppingCardTabModelData(List<ShoppingCardTabModel> listModels, JSONArray menus, JSONObject product) {
        int size = listModels.size();
        int count = 0;
        for (int i = 0; i < menus.length(); i++) {
            try {
                JSONObject menu = menus.getJSONObject(i);
                int type = menu.optInt("Type");
                int index;
                if(type != 2){
                    continue;
                }

                //公共逻辑，table页的添加与删除等数据设置
                index = menu.optInt("Index");
                String[] names =  menu.optString("Name").split("\\|");
                JSONObject cardProductData = product.optJSONObject(String.valueOf(index));
                // Floating is read from the ProductV2 entry keyed by the menu's Index string; a
                // missing entry means false.
                boolean hasFloating = cardProductData != null && cardProductData.optBoolean("EnableFloating");
                String name = names[0];
                if(size > 0 && count < size){
                    //update existing tab
                    ShoppingCardTabModel shoppingCardTabModel = listModels.get(count);
                    shoppingCardTabModel.setName(name);
                    shoppingCardTabModel.setEnableFloating(hasFloating);
                    shoppingCardTabModel.setIndex(index);
                }else{
                    //new tab
                    ShoppingCardTabModel shoppingCardTabModel = new ShoppingCardTabModel(index, type, hasFloating, name);
                    listModels.add(shoppingCardTabModel);
                    sShoppingCardModelListsNotify = true;
                }
                count++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(size > count){
            //table removed
            listModels.subList(count, size).clear();
            sShoppingCardModelListsNotify = true;
        }
    }

    /**
     * @description: 处理每个Tab的商品数据，由于页面复用的原因，注意绑定的viewpager数据问题，下标是否绝对合理，如3，但已经不存在了
     */
    private void setShoppingCardItemData(List<ShoppingCardTabModel> listModels, ViewPagerAdapter pagerAdapter, JSONObject product) {
        for(int j = 0; j < listModels.size(); j++){
            try{
                ShoppingCardTabModel shoppingCardTabModel = listModels.get(j);
                List<ShoppingCardItemModel> shoppingCardItemModels = shoppingCardTabModel.getCardModelList();
                JSONObject productListJson = product.optJSONObject(String.valueOf(shoppingCardTabModel.getIndex()));
                ShoppingCardAdapter shoppingCardAdapter = null;
                if(pagerAdapter != null && j < pagerAdapter.getShopCardPages().size()){
                    View view = pagerAdapter.getShopCardPages().get(j);
                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                    shoppingCardAdapter = (ShoppingCardAdapter) recyclerView.getAdapter();
                }
                // Without a product entry for this tab's Index, every item is cleared and the
                // whole adapter refreshes.
                if(productListJson == null){
                    //清空数据与适配器
                    clearCardItemList(shoppingCardItemModels, 0, shoppingCardItemModels.size());
                    if(shoppingCardAdapter != null) {
                        shoppingCardAdapter.notifyDataSetChanged();
                    }
                    continue;
                }
                JSONArray productJsonArray = productListJson.optJSONArray("Product");
                if(productJsonArray.length() < shoppingCardItemModels.size()){
                    //clear cards item data
                    int oldSize = shoppingCardItemModels.size();
                    clearCardItemList(shoppingCardItemModels, productJsonArray.length(), oldSize);
                    if(shoppingCardAdapter != null) {
                        shoppingCardAdapter.notifyItemRangeRemoved(productJsonArray.length(), oldSize - productJsonArray.length());
                    }
                }

                for(int i = 0;i < productJsonArray.length();i++){
                    JSONObject productJson = productJsonArray.getJSONObject(i);
                    if(i >= shoppingCardItemModels.size()){
                        ShoppingCardMenuDialog.addNewShoppingCardItem(shoppingCardItemModels, productJson);
                        if(shoppingCardAdapter != null) {
                            shoppingCardAdapter.notifyItemInserted(i);
                        }
                    }else{
                        ShoppingCardMenuDialog.setCardItemData(shoppingCardItemModels.get(i), productJson);
                    }
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * subList(...).clear() removes the range [fromIndex, toIndex) from the backing list in place.
     */
    private void clearCardItemList(List<ShoppingCardItemModel> shoppingCardItemModels, int fromIndex, int toIndex) {
        shoppingCardItemModels.subList(fromIndex,toIndex).clear();
    }

    private void setOverallCountText(TextView textView , int size){
        if(textView != null){
            // Locale.CHINESE fixes how the digits of the count are formatted; a null view does
            // nothing.
            textView.setText(String.format(Locale.CHINESE, mGoodsCountText, size));
        }
    }

    /**
     * The default format takes a single %d for the item count. onLanguageChanged replaces it with
     * the "goods_count" property.
     */
    private String mGoodsCountText = "共%d件商品";

    /**
     * The index must be stored before setCommentPages so names are split again with the new
     * language. mData is non-null because the constructor stored it.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        mLanguage = language;
        mLanguageIdx = languageIdx;
        mGoodsCountText = properties.getProperty("goods_count");
        setCommentPages(mData);
        if(mImageTextItemModels != null){
            for(ImageTextItemModel model : mImageTextItemModels){
                model.onLanguageChanged(language, languageIdx, properties);
            }
        }
    }
}
