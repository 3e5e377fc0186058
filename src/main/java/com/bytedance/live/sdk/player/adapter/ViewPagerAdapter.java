/*
 * Builds the pages of a ViewPager for the comment area: a common comment list, an optional hot
 * comment list, one rich text WebView page per rich text model, one shopping card list per tab,
 * and a single image text list. The constructor inflates the fixed pages once. refreshPages grows
 * or trims the cached rich text and shop card pages, rebuilds the image text adapter, builds the
 * visible page list from an order list of type codes, and calls notifyDataSetChanged. setEventBus
 * must precede any refresh that removes a shown image text page, because that path posts on the
 * bus.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuCommentChattingBinding;
import com.bytedance.live.sdk.databinding.TvuCommentHotCommentBinding;
import com.bytedance.live.sdk.databinding.TvuCommentRichTextBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.ImageTextItemModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.RichTextModel;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Shared by both comment list adapters and by every rich text page binding.
     */
    private final CommentModel mCommentModel;
    /**
     * Pages currently shown, in pager order; refreshPages replaces the whole list, so getCount and
     * instantiateItem only see a new set after that swap.
     */
    private List<ViewGroup> mPages = new ArrayList<>();

    /**
     * Cache where entry i was built from richTextList element i when first created; it is trimmed
     * from the end or extended, and existing pages keep their original model.
     */
    private final List<ViewGroup> mRichTextPages = new ArrayList<>();
    /**
     * Cache of shop card pages, one per tab, each appended by addShopCardPage.
     */
    private final List<ViewGroup> mShopCardPages = new ArrayList<>();

    /* common comment list page */
    private final ViewGroup mCommentPage;

    /* hot comment list page */
    private final ViewGroup mHotCommentPage;

    /* image text page */
    private final ViewGroup mImageTextPage;

    /**
     * Adapter from the latest refresh that had image text items; null until then.
     */
    private ImageTextListAdapter mImageTextListAdapter;

    /**
     * Whether the last refresh placed no image text page; starting at true means a dismiss event
     * is only posted after a page that was shown goes away.
     */
    private boolean mIsImageViewerEmpty = true;

    private EventBus mEventBus;

    /**
     * Supplies the item model map given to each new ImageTextListAdapter.
     */
    private MenuPagerModel menuPagerModel;

    /**
     * Inflates the three fixed pages with no parent so the pager can attach them later; mPages
     * stays empty, so getCount is 0 until refreshPages runs.
     */
    public ViewPagerAdapter(CommentModel commentModel, MenuPagerModel menuPagerModel, Context context) {
        this.mCommentModel = commentModel;
        this.menuPagerModel = menuPagerModel;

        CommentListAdapter commonCommentListAdapter = new CommentListAdapter(commentModel);
        HotCommentListAdapter hotCommentListAdapter = new HotCommentListAdapter(commentModel);

        TvuCommentChattingBinding commonCommentListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.tvu_comment_chatting, null, false);
        commonCommentListBinding.setCommonCommentModel(commentModel);
        commonCommentListBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        RecyclerView commonCommentRecyclerView = commonCommentListBinding.commentList;
        commonCommentRecyclerView.setLayoutManager(new RecyclerViewLayoutManager(context));
        commonCommentRecyclerView.setAdapter(commonCommentListAdapter);
        mCommentPage = (ViewGroup) commonCommentListBinding.getRoot();

        TvuCommentHotCommentBinding hotCommentListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.tvu_comment_hot_comment, null, false);
        hotCommentListBinding.setCommentModel(commentModel);
        hotCommentListBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        RecyclerView hotCommentRecyclerView = hotCommentListBinding.commentList;
        hotCommentRecyclerView.setLayoutManager(new RecyclerViewLayoutManager(context));
        hotCommentRecyclerView.setAdapter(hotCommentListAdapter);
        mHotCommentPage = (ViewGroup) hotCommentListBinding.getRoot();

        mImageTextPage = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.tvu_image_text_layout, null, false);
        View imageTextTitle = mImageTextPage.findViewById(R.id.image_text_title);
        imageTextTitle.setVisibility(View.GONE);
        mImageTextPage.setBackground(null);
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //every page is treated as changed, so pages are re-instantiated after notifyDataSetChanged
        //refer to documentation of PagerAdapter#getItemPosition
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page view itself is returned as the key, matching the identity check in
        // isViewFromObject.
        ViewGroup targetPage = mPages.get(position);

        // Cached pages are reused across refreshes, so a page that is still attached is not added
        // again; addView on a view that already has a parent throws IllegalStateException.
        if (targetPage.getParent() == null) {
            container.addView(targetPage);
        }

        return targetPage;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the page stays in its cache list for reuse.
        container.removeView((View) object);
    }

    /**
     * Appends the new page, so the caller must pass the model for index mRichTextPages.size().
     */
    private void instantiateRichTextPage(Context context, RichTextModel richTextModel) {
        TvuCommentRichTextBinding commonCommentRichTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.tvu_comment_rich_text, null, false);
        commonCommentRichTextBinding.setCommentModel(mCommentModel);
        commonCommentRichTextBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        commonCommentRichTextBinding.setRichTextModel(richTextModel);

        WebView webView = commonCommentRichTextBinding.webView;
        webView.setTag(mRichTextPages.size());
        // Clears the WebView background to transparent.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        webView.setTag(new Object());

        ViewGroup richTextPage = (ViewGroup) commonCommentRichTextBinding.getRoot();
        mRichTextPages.add(richTextPage);
    }

    /**
     * A null or empty list adds no page.
     */
    private void instantiateShopCardPages(Context context, List<ShoppingCardTabModel> shoppingCardTabModels) {
        if (shoppingCardTabModels == null || shoppingCardTabModels.size() <= 0) {
            return;
        }

        for (int i = 0; i < shoppingCardTabModels.size(); i++) {
            ShoppingCardTabModel shoppingCardTabModel = shoppingCardTabModels.get(i);
            addShopCardPage(context, shoppingCardTabModel);
        }
    }

    /**
     * Reuses the single image text page but attaches a fresh ImageTextListAdapter on each call,
     * kept in the field read by getImageTextListAdapter.
     */
    private void instantiateImageTextPage(Context context, List<ImageTextItemModel> imageTextItemModels) {
        RecyclerView mImageTextRecyclerView = mImageTextPage.findViewById(R.id.image_text_recycler_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageTextRecyclerView.getLayoutParams();
        layoutParams.topMargin = 0;
        mImageTextRecyclerView.setLayoutParams(layoutParams);
        ImageTextListAdapter mImageTextListAdapter = new ImageTextListAdapter(imageTextItemModels, menuPagerModel.getItemModelMap());
        this.mImageTextListAdapter = mImageTextListAdapter;
        mImageTextListAdapter.setEventBus(mEventBus);
        mImageTextRecyclerView.setAdapter(mImageTextListAdapter);
        mImageTextRecyclerView.setLayoutManager(new RecyclerViewLayoutManager(context));
    }

    /**
     * richTextList must be non-null, and shoppingCardTabModelList may be null only while no shop
     * card page is cached, since both get size() called on them.
     */
    public void refreshPages(Context context, List<Integer> orderList, boolean hotCommentEnabled, List<RichTextModel> richTextList, List<ShoppingCardTabModel> shoppingCardTabModelList, List<ImageTextItemModel> imageTextItemModels) {
        // rich text pages
        while (mRichTextPages.size() > richTextList.size()) {
            mRichTextPages.remove(mRichTextPages.size() - 1);
        }
        // Builds only the missing pages; each new page takes the model at the current cache size.
        while (mRichTextPages.size() < richTextList.size()) {
            instantiateRichTextPage(context, richTextList.get(mRichTextPages.size()));
        }

        // shop card pages
        if (mShopCardPages.size() == 0) {
            instantiateShopCardPages(context, shoppingCardTabModelList);
        } else {
            updateShopCardPages(context, shoppingCardTabModelList);
        }
        // Code 4 below adds the image text page whether or not items were passed here.
        if (imageTextItemModels!=null && imageTextItemModels.size()>0) {
            instantiateImageTextPage(context, imageTextItemModels);
        }

        List<ViewGroup> tempPages = new ArrayList<>();
        int indexRichText = 0;
        int indexShopCard = 0;
        boolean isImageViewerEmpty = true;
        // Codes map to page types: 3 comment, 1 rich text, 2 shop card, 4 image text; any other
        // code adds nothing. For example, order [3,1,1,2] with hot comments on, 1 rich text page
        // and 2 shop pages gives comment, hot comment, rich text 0, shop card 0.
        for (Integer pageIndex : orderList) {
            switch (pageIndex) {
                case 3: // comment
                    tempPages.add(mCommentPage);
                    if (hotCommentEnabled) {
                        tempPages.add(mHotCommentPage);
                    }
                    break;
                case 1: // rich text
                    // Codes beyond the cached count are skipped, so the second 1 in that example
                    // adds nothing.
                    if (indexRichText < mRichTextPages.size()) {
                        tempPages.add(mRichTextPages.get(indexRichText++));
                    }
                    break;
                case 2: // shopping card
                    if (indexShopCard < mShopCardPages.size()) {
                        tempPages.add(mShopCardPages.get(indexShopCard++));
                    }
                    break;
                case 4: // image text
                    tempPages.add(mImageTextPage);
                    isImageViewerEmpty = false;
                    break;
            }
        }

        // Swapping the list before notifying lets the pager re-query getCount and instantiateItem
        // against the new pages.
        mPages = tempPages;
        notifyDataSetChanged();

        // Acts only on a change: true to false just records it, and false to true also posts the
        // dismiss event.
        if (mIsImageViewerEmpty != isImageViewerEmpty) {
            mIsImageViewerEmpty = isImageViewerEmpty;
            if (isImageViewerEmpty) {
                //no image text page any more, ask listeners to dismiss the image viewer
                mEventBus.post(new MessageWrapper(MessageWrapper.Code.DISMISS_IMAGE_VIEWER, null));
            }
        }
    }

    /**
     * Trims the cache to the list size, then appends pages for new tabs; existing pages keep the
     * models they were built with.
     */
    private void updateShopCardPages(Context context, List<ShoppingCardTabModel> shoppingCardTabModels) {
        if (shoppingCardTabModels.size() < mShopCardPages.size()) {
            mShopCardPages.subList(shoppingCardTabModels.size(), mShopCardPages.size()).clear();
        }

        // If trimming emptied the cache, nothing is appended, and the next refresh rebuilds
        // through instantiateShopCardPages.
        if (mShopCardPages.size() > 0) {
            for (int i = 0; i < shoppingCardTabModels.size(); i++) {
                ShoppingCardTabModel shoppingCardTabModel = shoppingCardTabModels.get(i);

                if (mShopCardPages.size() <= i) {
                    addShopCardPage(context, shoppingCardTabModel);
                }
            }
        }
    }

    private void addShopCardPage(Context context, ShoppingCardTabModel shoppingCardTabModel) {
        ViewGroup shopCardPage = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.tvu_portrait_shopping_card_menu_fragment, null);
        RecyclerView recyclerView = shopCardPage.findViewById(R.id.recycler_view);
        // The cast requires the layout's RecyclerView to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = 0;
        recyclerView.setLayoutParams(layoutParams);
        ShoppingCardAdapter shopCardAdapter = new ShoppingCardAdapter(shoppingCardTabModel.getCardModelList(), shoppingCardTabModel.isEnableFloating(), context);
        shopCardAdapter.setShoppingCardTabModel(shoppingCardTabModel);
        recyclerView.setAdapter(shopCardAdapter);
        recyclerView.setLayoutManager(new RecyclerViewLayoutManager(shopCardPage.getContext()));
        // Hides the overall count view on each shop card page.
        TextView textView = shopCardPage.findViewById(R.id.overall_count);
        textView.setVisibility(View.GONE);
        mShopCardPages.add(shopCardPage);
    }

    /**
     * Returns the cache list itself, so changes by callers affect later refreshes.
     */
    public List<ViewGroup> getShopCardPages() {
        return mShopCardPages;
    }

    public ImageTextListAdapter getImageTextListAdapter() {
        return mImageTextListAdapter;
    }

    /**
     * Returns null when the image text page has no RecyclerView with that id.
     */
    public RecyclerViewLayoutManager getImageTextListLayoutManager() {
        RecyclerView recycleView = getImageTextListRecyclerView();
        return recycleView == null ? null : ((RecyclerViewLayoutManager) recycleView.getLayoutManager());
    }

    public RecyclerView getImageTextListRecyclerView() {
        return mImageTextPage.findViewById(R.id.image_text_recycler_view);
    }

    public void setEventBus(EventBus eventBus) {
        this.mEventBus = eventBus;
    }
}
