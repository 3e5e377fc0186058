/*
 * Static view-setup helpers for a live-room comment area. They build the menu tab row, slide its
 * indicator, drive the pager and its scroll, style single comments and the pinned comment, keep
 * the new-message tip and list position in step, render rich text in a WebView and apply theme
 * colours and sizes. Most of them read the shared CustomSettings.Holder.mSettings object, where a
 * 0 or null value means "not customised" and a built-in default is used. The tab helpers rely on
 * one view layout: a container whose child 0 is the LinearLayout of tabs and whose child 1 is the
 * indicator. commentPages tags each tab with its index, and currentCommentType and selectedMenuIdx
 * read those tags.
 */
package com.bytedance.live.sdk.player.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuMenuNameViewBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.emoji.EmojiManager;
import com.bytedance.live.sdk.player.listener.CommentEditTextListener;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.player.model.ImageTextItemModel;
import com.bytedance.live.sdk.player.model.MenuPagerModel;
import com.bytedance.live.sdk.player.model.RichTextModel;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;
import com.bytedance.live.sdk.player.model.SingleCommentModel;
import com.bytedance.live.sdk.player.model.vo.CommentBaseConfig;
import com.bytedance.live.sdk.player.model.vo.CommentTextConfig;
import com.bytedance.live.sdk.player.view.CommentListLayout;
import com.bytedance.live.sdk.player.view.CornerViewOutlineProvider;
import com.bytedance.live.sdk.player.view.PortraitCommentListView;
import com.bytedance.live.sdk.player.view.PortraitPinnedCommentView;
import com.bytedance.live.sdk.util.PatternUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CommentBindingAdapter {

    /**
     * Picks the thumbs-up icon for the given state. A drawable from the settings wins; without
     * one, a bundled mipmap is used.
     */
    public static void setImageUrl(ImageView view, boolean thumbed) {
        if (thumbed) {
            Drawable drawable = CustomSettings.Holder.mSettings.getCommentThumbedIcon();
            if (drawable != null) {
                view.setImageDrawable(drawable);
            } else {
                view.setImageResource(R.mipmap.tvu_comment_has_thumbed_up_icon);
            }
        } else {
            Drawable drawable = CustomSettings.Holder.mSettings.getCommentNotThumbedIcon();
            if (drawable != null) {
                view.setImageDrawable(drawable);
            } else {
                view.setImageResource(R.mipmap.tvu_comment_thumb_up_icon);
            }
        }
    }

    /**
     * Colours a menu tab as selected or not by comparing menuIdx with the Integer tag that
     * commentPages stored on the tab. A configured pair supplies both colours, with first for
     * unselected and second for selected. Without a pair, the theme colour is used and its alpha
     * is lowered for unselected tabs.
     */
    public static void currentCommentType(TextView view, int menuIdx, int themeFontColor) {
        Pair<Integer, Integer> fontColorPair = CustomSettings.Holder.mSettings.getMenuFontColor();

        if (fontColorPair != null) {
            // The cast unboxes the tag, so this needs a tab that commentPages has already tagged
            // with its index.
            int fontColor = menuIdx == (int) view.getTag() ? fontColorPair.second : fontColorPair.first;
            view.setTextColor(fontColor);
        } else {
            // Subtracting 0x80000000 lowers only the alpha byte when that byte is at least 0x80.
            // For example, 0xff112233 becomes 0x7f112233, which is about half opacity.
            int fontColor = menuIdx == (int) view.getTag() ? themeFontColor : themeFontColor - 0x80000000;
            view.setTextColor(fontColor);
        }
    }

    /**
     * Rebuilds the tab row from pageList, inflating one bound TextView per page name. After
     * layout, it moves the indicator to the current page. A null list leaves the existing tabs
     * untouched, while an empty list clears them.
     */
    public static void commentPages(ViewGroup parent, List<String> pageList, CommentModel commentModel, MenuPagerModel menuPagerModel) {
        if (pageList == null) {
            return;
        }
        parent.removeAllViews();
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        for (int i = 0; i < pageList.size(); i++) {
            View view;
            TvuMenuNameViewBinding menuNameViewBinding;
            // A null parent and attachToParent false give a detached view, so the code can set its
            // layout params before adding it.
            menuNameViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.tvu_menu_name_view, null, false);
            menuNameViewBinding.setCommentModel(commentModel);
            menuNameViewBinding.setMenuPagerModel(menuPagerModel);
            view = menuNameViewBinding.getRoot();
            TextView textView = (TextView) view;
            textView.setTextColor(commentModel.getFontColor());
            if (CustomSettings.Holder.mSettings.getMenuFontStyle() != null) {
                textView.setTypeface(CustomSettings.Holder.mSettings.getMenuFontStyle());
            }
            // A size of 0 means unset, which keeps the size from the layout.
            if (CustomSettings.Holder.mSettings.getMenuFontSize() != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CustomSettings.Holder.mSettings.getMenuFontSize());
            }
            // Both limits are multiples of the text size in pixels. The cast on the first one
            // applies before the multiply. For example, a size of 42.5px gives a minimum width of
            // 42*4=168 and a maximum of 340.
            int width = (int) textView.getTextSize() * 4;
            int max = (int) (textView.getTextSize() * 8);
            textView.setMinWidth(width);
            textView.setMaxWidth(max);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.leftMargin = layoutParams.rightMargin = (int) UIUtil.dip2px(context, 12);
            textView.setLayoutParams(layoutParams);
            // This index tag is what currentCommentType and selectedMenuIdx use to match a tab to
            // a menu index.
            textView.setTag(i);
            String text = pageList.get(i);
            textView.setText(text);
            parent.addView(view);
        }

        // Posting defers the indicator move until the new tabs have been laid out and have real
        // positions. The indicator is child 1 of the tab row's parent. Any failure, such as a
        // different view structure, is swallowed and leaves the indicator where it is.
        parent.post(() -> {
            try {
                ViewGroup scrollParent = (ViewGroup) parent.getParent();
                View indicatorView = scrollParent.getChildAt(1);
                selectedMenuIdx(indicatorView, menuPagerModel.getCurrentPageIdx());
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Moves the indicator under tab idx, or hides it when idx is negative. The target x is the
     * tab's centre minus 4dp. For example, a tab at left 120px and 80px wide gives 160px minus
     * 4dp. If the lookup throws, the default of 8dp is kept.
     */
    public static void selectedMenuIdx(View v, int idx) {
        if (idx < 0) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            int left = SizeUtils.dp2px(8);

            try {
                ViewGroup scrollParent = (ViewGroup) v.getParent();
                LinearLayout linearLayout = (LinearLayout) scrollParent.getChildAt(0);
                View itemView = linearLayout.getChildAt(idx);

                // With no tab at idx yet, a one-shot listener waits for the first child to be
                // added. It then unregisters itself and posts a retry. If the retry still finds no
                // tab, it waits again.
                if (itemView == null) {
                    // menu items are not added yet, retry once they are
                    linearLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View child) {
                            linearLayout.setOnHierarchyChangeListener(null);
                            linearLayout.post(() -> selectedMenuIdx(v, idx));
                        }

                        @Override
                        public void onChildViewRemoved(View parent, View child) {

                        }
                    });
                    return;
                }

                left = itemView.getLeft() + itemView.getWidth() / 2 - SizeUtils.dp2px(4);
            } catch (Exception ignored) {
            }
            changeIndicatorLeft(v, left);
        }
    }

    /**
     * Slides the indicator to x=left over 200ms. fillAfter holds the last frame until the end
     * callback takes over.
     */
    private static void changeIndicatorLeft(View v, int left) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, left - v.getLeft(), 0, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int top = v.getTop();
                int width = v.getWidth();
                int height = v.getHeight();
                v.clearAnimation();
                v.layout(left, top, left + width, top + height);
                // The cast needs FrameLayout params or none. When there are none, fresh params
                // that match the current size are created.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight());
                    v.setLayoutParams(layoutParams);
                }
                layoutParams.leftMargin = left;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(translateAnimation);
    }


    /**
     * Negative indices are ignored. Otherwise the pager scrolls to the page with animation.
     */
    public static void selectedPageIdx(ViewPager viewPager, int idx) {
        if (idx >= 0) {
            viewPager.setCurrentItem(idx, true);
        }
    }

    /**
     * Scrolls the tab strip fully to the right when idx is past 2, and fully to the left
     * otherwise. No tab position is measured here.
     */
    public static void currentMenuIdx(HorizontalScrollView view, int idx) {
        if (idx > 2) {
            view.fullScroll(View.FOCUS_RIGHT);
        } else {
            view.fullScroll(View.FOCUS_LEFT);
        }
    }

    /**
     * Ranks 1 to 3 get the shared rounded background filled with a fixed ARGB colour and white
     * text. Any other rank, including 0 or a negative, clears the background and uses fontColor.
     * The number is shown in every case.
     */
    public static void rank(TextView textView, int rank, int fontColor) {
        GradientDrawable drawable;
        switch (rank) {
            case 1:
                drawable = (GradientDrawable) textView.getContext().getResources().getDrawable(R.drawable.tvu_comment_rank_background);
                drawable.setColor(0xffd7af48);
                textView.setBackground(drawable);
                textView.setTextColor(0xffffffff);
                break;
            case 2:
                drawable = (GradientDrawable) textView.getContext().getResources().getDrawable(R.drawable.tvu_comment_rank_background);
                drawable.setColor(0xff98b0c0);
                textView.setBackground(drawable);
                textView.setTextColor(0xffffffff);
                break;
            case 3:
                drawable = (GradientDrawable) textView.getContext().getResources().getDrawable(R.drawable.tvu_comment_rank_background);
                drawable.setColor(0xff9e877b);
                textView.setBackground(drawable);
                textView.setTextColor(0xffffffff);
                break;
            default:
                textView.setBackground(null);
                textView.setTextColor(fontColor);
                break;
        }

        textView.setText(String.valueOf(rank));
    }

    /**
     * Styles one comment row. The comment comes from the content view's tag, and the method
     * returns early when that tag is not a SingleCommentModel. Each setting falls back to a
     * default when it is 0 or null: tag colours, tag size 12sp, comment and nickname size 15sp and
     * Typeface.DEFAULT. The result is passed as a CommentTextConfig to
     * PortraitCommentListAdapter.updateCommentItemView.
     */
    public static void commonComment(ViewGroup parent, int commentColor, int bgColor, int hostCommentColor, int languageIdx) {
        CustomSettings customSettings = CustomSettings.Holder.mSettings;
        TextView contentView = parent.findViewById(R.id.content);
        if (contentView.getTag() == null || !(contentView.getTag() instanceof SingleCommentModel)) {
            return;
        }
        SingleCommentModel commentModel = (SingleCommentModel) contentView.getTag();
        int tagBgColor = customSettings.getTagBackGroundColor() == 0 ? 0xff6676db : customSettings.getTagBackGroundColor();
        int tagFontColor = customSettings.getHostTagFontColor() == 0 ? 0xffffffff : customSettings.getHostTagFontColor();
        int tagFontSize = SizeUtils.sp2px(customSettings.getHostTagFontSize() == 0 ? 12 : customSettings.getHostTagFontSize());
        Typeface tagFontStyle = customSettings.getHostTagFontStyle() == null ? Typeface.DEFAULT : customSettings.getHostTagFontStyle();
        int hostCommentFontColor = customSettings.getHostCommentColor() == 0 ? hostCommentColor : customSettings.getHostCommentColor();
        // The content colour is the setting, or commentColor. For system messages, a non-zero
        // welcome colour then overrides it.
        int plusFontColor = customSettings.getCommentContentFontColor() == 0 ? commentColor : customSettings.getCommentContentFontColor();
        if (commentModel.isSystemMsg() && customSettings.getWelcomeMsgFontColor() != 0) {
            plusFontColor = customSettings.getWelcomeMsgFontColor();
        }
        int commonCommentFontSize = SizeUtils.sp2px(customSettings.getCommentContentFontSize() == 0 ? 15 : customSettings.getCommentContentFontSize());
        Typeface commentFontStyle = customSettings.getCommentContentFontStyle() == null ? Typeface.DEFAULT : customSettings.getCommentContentFontStyle();
        // When the nickname setting holds exactly 0xff69def6, the nickname takes the content
        // colour with its alpha lowered by 0x4c, so opaque becomes 0xb3. Any other value,
        // including 0, is used as it is.
        int nickNameFontColor = customSettings.getCommentNicknameFontColor() == 0xff69def6 ? plusFontColor - 0x4c000000 : customSettings.getCommentNicknameFontColor();
        int nickNameFontSize = SizeUtils.sp2px(customSettings.getCommentNicknameFontSize() == 0 ? 15 : customSettings.getCommentNicknameFontSize());
        Typeface nickNameFontStyle = customSettings.getCommentNicknameFontStyle() == null ? Typeface.DEFAULT : customSettings.getCommentNicknameFontStyle();
        CommentBaseConfig tagConfig = new CommentBaseConfig(tagBgColor, tagFontColor, tagFontSize, tagFontStyle);
        CommentBaseConfig nickNameConfig = new CommentBaseConfig(nickNameFontColor, nickNameFontSize, nickNameFontStyle);
        CommentBaseConfig hostCommentDefaultConfig = new CommentBaseConfig(hostCommentFontColor, commonCommentFontSize, commentFontStyle);
        CommentBaseConfig commonCommentDefaultConfig = new CommentBaseConfig(plusFontColor, commonCommentFontSize, commentFontStyle);
        // Only the ordinary comment config carries the row background colour. The host comment
        // config is left without it.
        commonCommentDefaultConfig.bgColor = bgColor;
        CommentTextConfig textConfig = new CommentTextConfig(false, tagConfig, hostCommentDefaultConfig, nickNameConfig, commonCommentDefaultConfig);
        PortraitCommentListAdapter.updateCommentItemView(parent, commentModel, textConfig);
    }

    /**
     * Shows a pinned comment in landscape style with a single general font colour.
     */
    public static void topComment(PortraitPinnedCommentView topCommentView, SingleCommentModel commentModel, int fontColor) {
        topCommentView.setIsLandStyle(true);
        topCommentView.setGeneralFontColor(fontColor);
        topCommentView.setCommentModel(commentModel);
    }

    /**
     * Renders "nickname: content" with emoji parsed. A null nickname leaves the view unchanged.
     * Link spans are added for presenters, or when audience links are allowed. Nickname spans are
     * added when a redirect listener exists and the view's tag is a SingleCommentModel.
     */
    public static void expandedTopComment(TextView expandedTopComment, String expandedTopCommentNickname, String expandedTopCommentContent, boolean lightTheme, boolean presenter) {
        int fontColor = lightTheme ? 0xff26262a : 0xffffffff;
        if (expandedTopCommentNickname == null) {
            return;
        }
        SpannableString spannableString = EmojiManager.getInstance().parseEmoJi(expandedTopComment.getContext(), expandedTopCommentNickname + ": " + expandedTopCommentContent);
        // The first span covers the nickname plus the colon, and the second covers the rest. For
        // nickname "Ann", that is 0 to 4 ("Ann:") and then 4 to the end. The second span drops the
        // alpha by 0x66, so opaque becomes 0x99.
        spannableString.setSpan(new ForegroundColorSpan(fontColor), 0, expandedTopCommentNickname.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(fontColor - 0x66000000), expandedTopCommentNickname.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        CustomSettings mSettings = CustomSettings.Holder.mSettings;
        if (presenter || mSettings.isAudienceCommentLinkClickable()) {
            PatternUtil.urlMatch(spannableString, expandedTopComment);
        }
        if (mSettings.getRedirectPageListener() != null && expandedTopComment.getTag() != null && expandedTopComment.getTag() instanceof SingleCommentModel) {
            SingleCommentModel model = (SingleCommentModel) expandedTopComment.getTag();
            PatternUtil.nickNameMatch(spannableString, expandedTopCommentNickname, model, expandedTopComment);
        }
        expandedTopComment.setText(spannableString);
    }

    /**
     * A single listener object handles focus, editor actions and text changes. initEditListener
     * runs first, so the listener knows its EditText before any callback arrives.
     */
    public static void onFocusListener(EditText editText, CommentEditTextListener editTextListener) {
        editTextListener.initEditListener(editText);
        editText.setOnFocusChangeListener(editTextListener);
        editText.setOnEditorActionListener(editTextListener);
        editText.addTextChangedListener(editTextListener);
    }

    /**
     * Handler() binds to the looper of the thread that first initialises this class. The delayed
     * scroll below runs on that thread.
     */
    private static final Handler mHandler = new Handler();

    /**
     * Keeps the comment list and the new-message tip in step with the unread count. A count of 0
     * jumps to the bottom and clears the "user scrolled to the middle" flag. A non-zero count
     * auto-scrolls unless the user has scrolled away, in which case the tip shows the count. The
     * list adapter must be a CommentListAdapter, and with no adapter nothing happens.
     */
    public static void newCommentsCount(ViewGroup viewGroup, int count, String format) {
        RecyclerView commentListLayout = viewGroup.findViewById(R.id.comment_list);
        CommentListAdapter adapter = (CommentListAdapter) commentListLayout.getAdapter();
        if (adapter == null) {
            return;
        }
        CommentModel commentModel = adapter.getCommentModel();
        View newMessageTip = viewGroup.findViewById(R.id.new_message_tip);
        TextView newMessageCountTv = viewGroup.findViewById(R.id.new_message_count);
        int size = adapter.getItemCount();
        if (count == 0) {
            PortraitCommentListView.hideNewMessageTipAni(newMessageTip);
            // Scrolling to the last position only brings that item into view. The large scrollBy
            // then pushes to the very end of the list, so a tall last item is shown fully.
            commentListLayout.scrollToPosition(size - 1);
            commentListLayout.scrollBy(0, 10000);
            commentModel.setIsUserScrollMid(false);
            return;
        }

        if (!commentModel.isUserScrollMid()) {
            PortraitCommentListView.hideNewMessageTipAni(newMessageTip);
            // The scroll runs 100ms later and uses the item count captured when this call was
            // made.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    commentListLayout.scrollToPosition(size - 1);
                    commentListLayout.scrollBy(0, 10000);
                }
            }, 100);
        } else {
            PortraitCommentListView.showNewMessageTipAni(newMessageTip.getContext(), newMessageTip);
            // The count fills the single placeholder in format. For example, "%d new" with 5 gives
            // "5 new". The fixed locale keeps digit formatting the same on every device.
            String updateStr = String.format(Locale.CHINESE, format, count);
            newMessageCountTv.setText(updateStr);
        }
    }

    /**
     * Shows HTML rich text in the WebView, with a style block that forces one text colour.
     * Protocol-relative image sources such as src="//host/a.png" are rewritten to https. The
     * colour comes from the image-text setting, or else plusFontColor, or else plusCommentColor.
     */
    public static void webViewCode(WebView webView, String text, int plusFontColor, int plusCommentColor) {
        String texts = text.replace("src=\"//", "src=\"https://").replace("src='//", "src='https://");
        final int fontColor = plusFontColor == 0 ? plusCommentColor : plusFontColor;
        // toHexString of an ARGB int gives eight digits when the alpha byte is at least 0x10.
        // substring(2) then drops the alpha, leaving RRGGBB. For example, 0xff333333 becomes
        // "ff333333" and then "333333".
        String s = Integer.toHexString(CustomSettings.Holder.mSettings.getImageTextContentColor() == 0 ?
                fontColor :
                CustomSettings.Holder.mSettings.getImageTextContentColor()
        ).substring(2);
        // !important lets this colour override inline colours on div, p and span. Headings get
        // fixed em sizes, and images are capped at the content width.
        String css = "<style>" +
                "  div {" +
                "color: #" + s + " !important;" +
                "}" +
                "  a {" +
                "background-color: transparent !important;" +
                "}" +
                "  p {" +
                "color: #" + s + " !important;" +
                "}" +
                "  span {" +
                "color: #" + s + " !important;" +
                "}" +
                "  ol {" +
                "    li {" +
                "      color: #" + s + ";" +
                "      list-style-type: decimal;" +
                "      list-style-position: inside;" +
                "    }" +
                "  }" +
                "  ul {" +
                "    li {" +
                "      color: #" + s + ";" +
                "      list-style-type: disc;" +
                "      list-style-position: inside;" +
                "    }" +
                "  }" +
                "  h1 {" +
                "    span {" +
                "      font-size: 2em;" +
                "    }" +
                "  }" +
                "  h2 {" +
                "    span {" +
                "      font-size: 1.5em;" +
                "    }" +
                "  }" +
                "  h3 {" +
                "    span {" +
                "      font-size: 1.17em;" +
                "    }" +
                "  }" +
                "  h4 {" +
                "    span {" +
                "      font-size: 1.12em;" +
                "    }" +
                "  }" +
                "  h5 {" +
                "    span {" +
                "      font-size: 0.83em;" +
                "    }" +
                "  }" +
                "  h6 {" +
                "    span {" +
                "      font-size: 0.75em;" +
                "    }" +
                "  }" +
                "  h1 {font-size: 2em;}" +
                "  h2 {font-size: 1.5em;}" +
                "  h3 {font-size: 1.17em;}" +
                "  h4 {font-size: 1.12em;}" +
                "  h5 {font-size: 0.83em;}" +
                "  h6 {font-size: 0.75em;}" +
                "  img {" +
                "    margin: 0;" +
                "    padding: 0;" +
                "    max-width: 100%;" +
                "  }" +
                "</style>";

        String html = "<div class='rich-content'>" + texts + "</div>";
        // With a null base URL the page has no origin of its own, which is why image sources were
        // made absolute above.
        webView.loadDataWithBaseURL(null, css + html, "text/html", "UTF-8", null);
    }


    public static void scrollListener(RecyclerView commentListLayout, RecyclerView.OnScrollListener onScrollListener) {
        commentListLayout.addOnScrollListener(onScrollListener);
    }

    /**
     * The view's background must be a GradientDrawable. It is recoloured white for the light theme
     * and dark grey otherwise.
     */
    public static void themeColor(View v, boolean isLightTheme) {
        GradientDrawable drawable = (GradientDrawable) v.getBackground();
        drawable.setColor(isLightTheme ? 0xffffffff : 0xff26262a);
        v.setBackground(drawable);
    }

    public static void textThemeColor(TextView v, boolean isLightTheme) {
        v.setTextColor(isLightTheme ? 0xff26262a : 0xffffffff);
    }

    /**
     * Themes the nickname registration panel, including its background, heading, input text and
     * input field fill. Every background involved must be a GradientDrawable.
     */
    public static void registerThemeColor(View view, boolean lightTheme) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(lightTheme ? 0xffffffff : 0xff26262a);
        TextView editHeadText = view.findViewById(R.id.register_head);
        editHeadText.setTextColor(lightTheme ? 0xff282f38 : 0xffffffff);
        EditText editText = view.findViewById(R.id.nickname_edit_view);
        editText.setTextColor(lightTheme ? 0xff282f38 : 0xffffffff);
        GradientDrawable editViewBackGround = (GradientDrawable) view.findViewById(R.id.nickname_edit_view).getBackground();
        editViewBackGround.setColor(lightTheme ? 0xfff0f1f2 : 0x33000000);
        view.setBackground(drawable);
    }

    /**
     * 0 means no colour was given, and the background is left as it is. An existing background
     * must be a GradientDrawable, and one is created when there is none.
     */
    public static void backgroundColor(View view, int color) {
        if (color == 0) return;
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        if (drawable == null) {
            drawable = new GradientDrawable();
        }
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    public static void backgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Clears the pager's child views, then lets its ViewPagerAdapter rebuild the pages from the
     * menu types and content lists. Without an adapter, only the clearing happens.
     */
    public static void commentViewPager(ViewPager viewPager, List<Integer> commentPageMenuTypes, boolean isDescMenusHidden, List<RichTextModel> richTextList, List<ShoppingCardTabModel> shoppingCardTabs, List<ImageTextItemModel> imageTextItemList) {
        viewPager.removeAllViews();
        ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            adapter.refreshPages(
                    viewPager.getContext(),
                    commentPageMenuTypes,
                    isDescMenusHidden,
                    richTextList,
                    shoppingCardTabs,
                    imageTextItemList
            );
        }
    }

    public static void pagerListener(ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Rounds the image's corners by clipping to an outline whose radius is the centre-ad radius
     * setting, or 4dp when that is unset. The image is then loaded from url.
     */
    public static void cornerImage(ImageView v, String url) {
        int centerAdRadius = CustomSettings.Holder.mSettings.getCenterAdRadius();
        centerAdRadius = centerAdRadius == 0 ? 4 : centerAdRadius;
        v.setOutlineProvider(new CornerViewOutlineProvider(UIUtil.dip2px(v.getContext(), centerAdRadius)));
        v.setClipToOutline(true);
        UIUtil.loadImage(v, url);
    }

    public static void customTopCommentBg(View topComment, boolean customTopCommentFillView) {
        topComment.setBackgroundResource(customTopCommentFillView ? R.drawable.tvu_comment_top_commom_bg_fill_view : R.drawable.tvu_comment_top_commom_bg);
    }

    /**
     * Builds a transparent rounded frame with a 1.5dp stroke. A radius of 0 defaults to 4dp, and a
     * stroke colour of 0 defaults to 0x60ffffff.
     */
    public static void customCenterAd(View v, int backgroundRadius, int strokeColor) {
        backgroundRadius = backgroundRadius == 0 ? 4 : backgroundRadius;
        strokeColor = strokeColor == 0 ? 0x60ffffff : strokeColor;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(UIUtil.dip2px(v.getContext(), backgroundRadius));
        gradientDrawable.setStroke((int) UIUtil.dip2px(v.getContext(), 1.5f), strokeColor);
        v.setBackground(gradientDrawable);
    }

    public static void customHint(EditText editText, Drawable drawable, String editHint, int editHintColor) {
        if (drawable != null) {
            // The copy is mutated so that setting bounds on it does not change other users of the
            // same drawable.
            drawable = drawable.getConstantState().newDrawable().mutate(); // need to mutate drawable, COME ON!!!!!!!
            // Two leading spaces are added. The icon span replaces the first one, and the second
            // separates the icon from the hint text.
            SpannableString spannableString = new SpannableString("  " + editHint);
            int size = (int) UIUtil.dip2px(editText.getContext(), 14);
            drawable.setBounds(0, 0, size, size);
            ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(spannableString);
        } else {
            editText.setHint(editHint);
        }
        editText.setHintTextColor(editHintColor);
    }

    /**
     * Subtracting 0x99000000 turns an opaque colour into alpha 0x66. For example, 0xffffffff
     * becomes 0x66ffffff.
     */
    public static void roomDescColor(TextView textQuality, int roomDescColor) {
        textQuality.setTextColor(roomDescColor - 0x99000000);
    }

    /**
     * Selected text uses the player theme colour, or 0xff3370ff when that is unset. Unselected
     * text is white.
     */
    public static void roomDescColor(TextView textback, boolean roomDescColor) {
        if (roomDescColor) {
            int color = CustomSettings.Holder.mSettings.getPlayerThemeColor();
            color = color == 0 ? 0xff3370ff : color;
            textback.setTextColor(color);
        } else {
            textback.setTextColor(0xffffffff);
        }
    }

    /**
     * Sets the player height from the screen width minus 16dp on each side, divided by ratio.
     * Ratios of 0.1 or less, including 0 and negatives, leave the layout unchanged. For example, a
     * 1080px screen at density 3 gives 984px, and 984/1.7778 gives 553px. The cast needs
     * LinearLayout params.
     */
    public static void customRatio(View playLayout, float ratio) {
        if (ratio <= 0.1f) {
            return;
        }
        Context context = playLayout.getContext();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        float width = dm.widthPixels - UIUtil.dip2px(context, 16 * 2);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playLayout.getLayoutParams();
        params.height = (int) (width / ratio);
        playLayout.setLayoutParams(params);
    }

    /**
     * Hands the event bus to the comment list layout.
     */
    public static void commentModelEventBus(CommentListLayout commentListLayout, EventBus eventBus) {
        commentListLayout.setEventBus(eventBus);
    }

}
