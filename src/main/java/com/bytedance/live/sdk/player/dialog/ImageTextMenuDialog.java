/*
 * Shows a bottom dialog of rich-text menu pages, one tab per menu entry, built from a JSON
 * response given to setData. setData keeps mRichTextModels in step with the response's Type 1
 * menus. It reuses models by position, appends new ones and trims extras, and posts a visibility
 * message on the event bus whenever the list switches between empty and non-empty. onCreateView
 * builds the pager and tab strip once and gives the model list to a new ImageTextMenuPageAdapter
 * each time. It styles the tabs from CustomSettings right away and again whenever the adapter
 * calls back. The page in view is kept across onStop and onStart, and the language index picks
 * which pipe-separated part of each menu name is shown.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.ImageTextMenuPageAdapter;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.RichTextModel;
import com.bytedance.live.sdk.util.UIUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ImageTextMenuDialog extends DialogFragment implements LanguageManager.LanguageManagerListener {

    /**
     * Model list passed to each new page adapter; setData edits entries in place, appends to it
     * and trims it.
     */
    private List<RichTextModel> mRichTextModels = new ArrayList<>();
    private EventBus mEventBus;
    private ImageTextMenuPageAdapter mImageTextMenuPageAdapter;
    /**
     * Last visibility posted on the event bus. It starts false, so the first setData that yields
     * pages posts true.
     */
    private boolean mVisibility;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private View mRootView;
    private PortraitCommentModel mCommentModel;
    /**
     * Saved in onStop and restored in onStart, so reopening the dialog returns to the same page.
     */
    private int mLastPageIdx;
    /**
     * Index of the pipe-separated menu name segment to show; starts at 0 until onLanguageChanged
     * sets it.
     */
    private int mLanguageIdx;
    /**
     * Kept so configCustomTabView can remove the previous listener before adding a new one;
     * otherwise listeners would pile up with every restyle.
     */
    private OnTabSelectedListener mTabSelectedListener;

    /**
     * Fallbacks used when a CustomSettings value is 0, or null for the typeface, so a configured 0
     * always means the default.
     */
    private static final int TAB_DEFAULT_FONT_SIZE = 14;
    private static final Typeface TAB_DEFAULT_FONT = Typeface.DEFAULT;
    private static final int INDICATOR_DEFAULT_COLOR = 0xFF3469FF;

    private static final int SELECTED_TEXT_DEFAULT_COLOR = 0xFF3469FF;
    private static final int UNSELECTED_TEXT_DEFAULT_COLOR = 0x80000000;

    /**
     * Recolours a tab's custom text view as the selection moves; a colour of 0 falls back to the
     * default blue or half-transparent black. Tabs without a custom view are skipped.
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
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView customText = customView.findViewById(R.id.tab_text_view);
                if (mSelectedColor != 0) {
                    customText.setTextColor(mSelectedColor);
                } else {
                    customText.setTextColor(SELECTED_TEXT_DEFAULT_COLOR);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab == null) {
                return;
            }
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView customText = customView.findViewById(R.id.tab_text_view);
                if (mUnselectedColor != 0) {
                    customText.setTextColor(mUnselectedColor);
                } else {
                    customText.setTextColor(UNSELECTED_TEXT_DEFAULT_COLOR);
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run before the dialog is built from it in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TvuLiveBottomDialog);
        super.onCreate(savedInstanceState);
        // The menu data lives only in fields and is not put in the bundle, so an instance restored
        // from saved state closes at once.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused on later shows. The adapter below is rebuilt
        // every time with the current model list and comment model.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.tvu_portrait_image_text_menu_dialog, container);
            mTabLayout = mRootView.findViewById(R.id.image_text_menu_tab_layout);
            mViewPager = mRootView.findViewById(R.id.image_text_menu_view_pager);
            mTabLayout.setupWithViewPager(mViewPager);
        }
        mImageTextMenuPageAdapter = new ImageTextMenuPageAdapter(getChildFragmentManager(), mRichTextModels, mCommentModel);
        mViewPager.setAdapter(mImageTextMenuPageAdapter);
        // The pager's own saved state is turned off; the page comes back from mLastPageIdx in
        // onStart instead.
        mViewPager.setSaveEnabled(false);

        // A reused root view may still be attached to the old container. It must be detached
        // first, because a view can have only one parent.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // The adapter calls this back to have the tabs restyled. It is skipped once the fragment
        // has no context, since styling needs resources.
        mImageTextMenuPageAdapter.setPageAdapterInterface(() -> {
            if (getContext() == null) {
                return;
            }
            configCustomTabView(mTabLayout,
                    CustomSettings.Holder.mSettings.getShoppingCardTabFontStyle(),
                    CustomSettings.Holder.mSettings.getShoppingCardTabFontSize(),
                    CustomSettings.Holder.mSettings.getShoppingCardTabSelectedFontColor(),
                    CustomSettings.Holder.mSettings.getShoppingCardTabUnSelectedFontColor(),
                    CustomSettings.Holder.mSettings.getMenuFlowingTagColor());
        });
        // Styles the tabs that setupWithViewPager made for the adapter's pages.
        configCustomTabView(mTabLayout,
                CustomSettings.Holder.mSettings.getShoppingCardTabFontStyle(),
                CustomSettings.Holder.mSettings.getShoppingCardTabFontSize(),
                CustomSettings.Holder.mSettings.getShoppingCardTabSelectedFontColor(),
                CustomSettings.Holder.mSettings.getShoppingCardTabUnSelectedFontColor(),
                CustomSettings.Holder.mSettings.getMenuFlowingTagColor());
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window gravity and size are applied on every start; getDialog must not be null here.
        configDialogWindow(Objects.requireNonNull(getDialog()));
        mViewPager.setCurrentItem(mLastPageIdx);
    }

    @Override
    public void onStop() {
        super.onStop();
        mLastPageIdx = mViewPager.getCurrentItem();
    }

    /**
     * Makes every tab wrap its content and gives it a text view with the given font, size and
     * colours, using the defaults for 0 or null. The strip's first child is taken as the row of
     * tab views, with child i matching tab i. The selection listener is replaced rather than
     * added, so only one is active and it carries the latest colours.
     */
    private void configCustomTabView(final TabLayout tabLayout, Typeface typeface, int fontSize, int selectedTextColor, int unselectedTabColor, int indicatorColor) {
        // 5 dp of side padding converted to pixels, e.g. 10 px at 2x density.
        int px5 = (int) UIUtil.dip2px(getContext(), 5);
        tabLayout.setPadding(px5, 0, px5, 0);
        tabLayout.setSelectedTabIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.tvu_portrait_shopping_card_menu_tab_indicator, null));
        tabLayout.setSelectedTabIndicatorColor(indicatorColor == 0 ? INDICATOR_DEFAULT_COLOR : indicatorColor);
        int count = tabLayout.getTabCount();
        if (mTabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new OnTabSelectedListener(selectedTextColor, unselectedTabColor);
        tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)tabView.getLayoutParams();
            // Weight 0 with wrap-content width keeps tabs at their text width instead of sharing
            // the strip evenly.
            lp.weight = 0;
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            if (tab != null) {
                LinearLayout parentLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.tvu_shopping_card_custom_tab, tabLayout, false);
                TextView textView = parentLayout.findViewById(R.id.tab_text_view);
                // The tab text is the page title that setupWithViewPager took from the adapter.
                textView.setText(tab.getText());
                // The first colour follows the current selection, because the listener only reacts
                // to later changes.
                if (tab.isSelected()) {
                    if (selectedTextColor != 0) {
                        textView.setTextColor(selectedTextColor);
                    } else {
                        textView.setTextColor(SELECTED_TEXT_DEFAULT_COLOR);
                    }
                } else {
                    if (unselectedTabColor != 0) {
                        textView.setTextColor(unselectedTabColor);
                    } else {
                        textView.setTextColor(UNSELECTED_TEXT_DEFAULT_COLOR);
                    }
                }
                if (typeface != null) {
                    textView.setTypeface(typeface);
                } else {
                    textView.setTypeface(TAB_DEFAULT_FONT);
                }
                if (fontSize != 0) {
                    textView.setTextSize(fontSize);
                } else {
                    textView.setTextSize(TAB_DEFAULT_FONT_SIZE);
                }
                tab.setCustomView(textView);
            }
        }
    }

    /**
     * Pins the dialog to the bottom edge at full width. Its height comes from CustomSettings in dp
     * and is converted to pixels.
     */
    private void configDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        lp.x = 0;
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) UIUtil.dip2px(getContext(), CustomSettings.Holder.mSettings.getShoppingCardDialogHeight()));
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public void setCommentModel(PortraitCommentModel commentModel) {
        mCommentModel = commentModel;
    }

    /**
     * Reads the Menus array and the Band.RichText object; only menus with Type 1 become pages.
     * Each page's content is looked up in RichText by the menu's Index string. A null response is
     * ignored.
     */
    public void setData(JSONObject response) {
        if (response == null) {
            return;
        }
        JSONArray menus = response.optJSONArray("Menus");
        JSONObject band = response.optJSONObject("Band");
        JSONObject richText = band.optJSONObject("RichText");
        // dataChanged marks only changes to the list size: appending to a non-empty list, or
        // trimming. A fill that starts from an empty list leaves it false.
        int originSize = mRichTextModels.size();
        boolean dataChanged = false;
        int index = 0;
        for (int i = 0; i < menus.length(); i++) {
            JSONObject menu = menus.optJSONObject(i);
            int type = menu.optInt("Type");
            if (type == 1) {
                String name = menu.optString("Name");
                // Example: Name "A|B" with mLanguageIdx 1 gives "B"; with index 2 there is no
                // third part, so the first part "A" is used.
                String[] split = name.split("\\|");
                if (mLanguageIdx < split.length) {
                    name = split[mLanguageIdx];
                } else {
                    name = split[0];
                }
                String id = menu.optString("Index");
                String content = richText.optString(id);

                // Positions past the old list size become new models; earlier ones are updated in
                // place.
                if (originSize == 0 || index >= originSize) {
                    if (originSize != 0) {
                        dataChanged = true;
                    }
                    mRichTextModels.add(new RichTextModel(content, name, id));
                } else {
                    RichTextModel model = mRichTextModels.get(index);
                    model.setIndex(id);
                    model.setRichText(content);
                    // A true result from setName triggers a rewrite of that tab's label, and only
                    // once the tab strip exists.
                    if (model.setName(name) && mTabLayout != null) {
                        setTabName(index, name);
                    }
                }
                index++;
            }
        }
        int size = mRichTextModels.size();
        // Example: 3 old models and 2 Type 1 menus leave index at 2, so model 2 is removed and the
        // adapter is notified.
        if (index < size) {
            mRichTextModels.subList(index, size).clear();
            size = mRichTextModels.size();
            dataChanged = true;
        }
        boolean visibility = size != 0;
        if (mVisibility != visibility) {
            mVisibility = visibility;
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SET_IMAGE_TEXT_MENU_BUTTON_VISIBILITY, mVisibility));
        }
        // If pages remain, or the fragment is not attached, only the adapter is refreshed. An
        // empty list while attached closes the dialog.
        if (visibility ||
                !isAdded()) {
            if (dataChanged && mImageTextMenuPageAdapter != null) {
                mImageTextMenuPageAdapter.notifyDataSetChanged();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Rewrites the label on the tab's existing custom view directly instead of restyling every
     * tab.
     */
    private void setTabName(int index, String name) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.tab_text_view);
        textView.setText(name);
    }

    /**
     * Only stores the index. Shown names change on the next setData, not at once.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties languagePack) {
        mLanguageIdx = languageIdx;
    }
}
