/*
 * Keeps a live list of image-text posts fed by JSON pushes and shows it in a bottom sheet. setData
 * applies deletions and adds new posts to a list and an id map that the adapter shares, so posts
 * received before onCreate appear once the view exists. setTabTitle reads the menu config to set
 * the title and to report through the EventBus whether the image-text tab exists. Language changes
 * store the index used for titles and are forwarded to each post. The event bus must be set before
 * onCreate and before setTabTitle reports a change, because both use it.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.adapter.ImageTextListAdapter;
import com.bytedance.live.sdk.player.adapter.RecyclerViewLayoutManager;
import com.bytedance.live.sdk.player.logic.AwardManager;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.logic.data.MessageWrapper;
import com.bytedance.live.sdk.player.model.ImageTextItemModel;
import com.bytedance.live.sdk.player.model.vo.Award;
import com.bytedance.live.sdk.util.DateUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageTextCardDialog extends Dialog implements LanguageManager.LanguageManagerListener {
    /**
     * Newest posts first; index 0 is the top of the list.
     */
    private List<ImageTextItemModel> mImageTextItemModels = new ArrayList<>();
    /**
     * Maps each post id to the same model object held in the list; setData keeps the two in step.
     */
    private HashMap<Integer, ImageTextItemModel> itemModelMap = new HashMap<>();
    private ImageTextListAdapter mImageTextListAdapter;
    private TextView mImageTextTitleTv;
    private String mImageTextTitle = "";
    private RecyclerView mImageTextListRv;
    private EventBus mEventBus;
    private int mLanguageIdx;
    /**
     * Starts true, so the first config that contains an image-text menu posts a visibility change.
     */
    private boolean mIsImageTextEmpty = true;
    private AwardManager awardManager;

    public ImageTextCardDialog(Context context) {
        super(context, R.style.TvuLiveBottomDialog);
    }

    private RecyclerViewLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.tvu_image_text_layout, null);

        mImageTextTitleTv = (TextView) view.findViewById(R.id.image_text_title);
        mImageTextTitleTv.setText(mImageTextTitle);

        // The cast needs the layout root's background to be a GradientDrawable. A configured color
        // of 0 means unset and falls back to white.
        GradientDrawable mDrawable = (GradientDrawable) view.getBackground();
        int color =  CustomSettings.Holder.mSettings.getTopCommentDialogBgColor();
        mDrawable.setColor(color == 0 ? Color.WHITE :color );
        view.setBackground(mDrawable);

        mImageTextListRv = (RecyclerView) view.findViewById(R.id.image_text_recycler_view);
        mImageTextListAdapter = new ImageTextListAdapter(mImageTextItemModels, itemModelMap);
        mImageTextListAdapter.setEventBus(mEventBus);
        mImageTextListRv.setAdapter(mImageTextListAdapter);

        mLayoutManager = new RecyclerViewLayoutManager(getContext());
        mImageTextListRv.setLayoutManager(mLayoutManager);


        setContentView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isShowing = true;
        configDialogWindow();
    }

    /**
     * Shared by all instances and set from onStart and onStop. The isShowing() call in setTabTitle
     * is Dialog's own method, not this field.
     */
    public static boolean isShowing;

    @Override
    protected void onStop() {
        isShowing = false;
        super.onStop();
    }

    private void configDialogWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = UIUtil.getScreenWidth(getContext());
        int height =  CustomSettings.Holder.mSettings.getShoppingCardDialogHeight();
        // A configured height of 0 falls back to 400 dp.
        lp.height = (int) UIUtil.dip2px(getContext(), height == 0 ? 400 :height );
        window.setAttributes(lp);
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    /**
     * Applies one push: first the ids in DeleteImageTextIds, then new posts from ImageTexts. The
     * award manager is fetched lazily from the room server. While it is unavailable the whole push
     * is dropped, and so is a push without ImageTexts, deletions included.
     */
    public void setData(JSONObject data) {
        if (awardManager == null) {
            awardManager = AbstractRoomServer.Holder.getServer().getAwardManager();
        }
        if (awardManager == null) {
           return;
        }
        JSONArray imageTexts = data.optJSONArray("ImageTexts");
        JSONArray deleteIds = data.optJSONArray("DeleteImageTextIds");
        if (deleteIds == null) {
            deleteIds = new JSONArray();
        }
        if (imageTexts == null) {
            return;
        }
        boolean hasAdded = false;
        // The size before this push decides how inserts are reported: per item when the list
        // already had entries, as one range at the end when it was empty.
        int oldSize = mImageTextItemModels.size();
        for (int i = 0; i < deleteIds.length(); i++) {
            int deleteId = deleteIds.optInt(i);
            // Ids not in the map are ignored. Removal goes by list index so the adapter can be
            // told which row went away.
            ImageTextItemModel itemModel = itemModelMap.get(deleteId);
            if (itemModel != null) {
                int index = mImageTextItemModels.indexOf(itemModel);
                mImageTextItemModels.remove(index);
                itemModelMap.remove(deleteId);
                if (mImageTextListAdapter != null) {
                    mImageTextListAdapter.notifyItemRemoved(index);
                }
            }
        }
        for (int i = 0; i < imageTexts.length(); i++) {
            JSONObject imageTextObj = imageTexts.optJSONObject(i);
            boolean isDelete = imageTextObj.optBoolean("IsDelete");
            int id = imageTextObj.optInt("ImageTextId");
            if (isDelete) {
                continue;
            }
            // Only unknown ids are built; a post already held is not updated by later pushes, and
            // a post with no Context array is never added.
            ImageTextItemModel itemModel = itemModelMap.get(id);
            // 不存在的新的图文
            if (itemModel == null) {
                itemModel = new ImageTextItemModel(id);

                long millisecond = imageTextObj.optLong("CreateTime");
                String createTime = DateUtil.longToDate(millisecond);
                itemModel.setCreateTime(createTime);

                JSONArray context = imageTextObj.optJSONArray("Context");
                if (context != null) {
                    boolean extendDiffrentTypeContent = false;
                    // Type 1 sets the text, and the last one wins. Type 2 adds an image URL. Type
                    // 6 adds an award only while awards are enabled. Any other type, including 6
                    // with awards off, flags the post so that it is not added at all.
                    for (int j = 0; j < context.length(); j++) {
                        JSONObject contextJSONObject = context.optJSONObject(j);
                        int imageTextType = contextJSONObject.optInt("ImageTextType");
                        if (imageTextType == 1) {
                            String imageTextContext = contextJSONObject.optString("ImageTextContext");
                            itemModel.setImageTextContent(imageTextContext);
                        } else if (imageTextType == 2) {
                            String url = contextJSONObject.optString("ImageTextContext");
                            itemModel.getImageUrlList().add(url);
                        } else if (imageTextType == 6 && awardManager.isAwardEnable()) {
                            JSONObject contextObj = contextJSONObject.optJSONObject("AwardContext");
                            if (contextObj != null) {
                                Award award = new Award();
                                award.fillInfoByJson(contextObj);
                                award.updateJoinStatus(awardManager);
                                itemModel.setAward(award);
                            }
                        } else {
                            extendDiffrentTypeContent = true; // 扩展兼容不同的类型
                        }
                    }
                    if (!extendDiffrentTypeContent) {
                        // Inserting at 0 reverses push order: new posts A then B in ImageTexts end
                        // up as B, A at the top.
                        mImageTextItemModels.add(0, itemModel);
                        itemModelMap.put(id, itemModel);
                        hasAdded = true;
                        if (oldSize != 0 && mImageTextListAdapter != null) {
                            // If the top item was fully visible, the list scrolls back to 0 after
                            // 100 ms, so the new post shows instead of landing above the viewport.
                            if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                mImageTextListRv.postDelayed(() -> {
                                    mImageTextListRv.scrollToPosition(0); // 滚动到最顶部
                                }, 100);
                            }
                            mImageTextListAdapter.notifyItemInserted(0);
                        }
                    }
                }
            }
        }

        if (hasAdded && mImageTextListAdapter != null) {
            // When the list was empty before the push, one range insert covers every current item.
            if (oldSize == 0) {
                mImageTextListAdapter.notifyItemRangeInserted(0, mImageTextItemModels.size());
            }
        }
    }

    /**
     * Looks for menus of Type 4. A missing Menus array is logged, and the method returns without
     * changes.
     */
    public void setTabTitle(JSONObject data) {
        if (data == null) {
            return;
        }
        JSONArray menus;
        try {
            menus = data.getJSONArray("Menus");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (menus == null) {
            return;
        }
        boolean isImageTextEmpty = true;
        // Walks backwards, so if there are several Type 4 menus, the one nearest the start sets
        // the final title.
        for (int i = menus.length() - 1; i >= 0; i--) {
            try {
                JSONObject menu = menus.getJSONObject(i);
                int type = menu.optInt("Type");
                if (type == 4) {
                    isImageTextEmpty = false;
                    String title = menu.optString("Name");
                    // The name holds one title per language, separated by '|'. For "A|B", index 1
                    // gives B, and an index past the end falls back to the first part.
                    String[] titles = title.split("\\|");
                    String targetTitle = titles[0];
                    if (mLanguageIdx < titles.length) {
                        targetTitle = titles[mLanguageIdx];
                    }
                    if (!targetTitle.equals(mImageTextTitle)) {
                        mImageTextTitle = targetTitle;
                        if (mImageTextTitleTv != null) {
                            mImageTextTitleTv.setText(targetTitle);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only a change in presence is reported, and the visibility event carries true when a Type
        // 4 menu exists. If the menu disappears while the dialog is showing, the dialog closes and
        // an event asks the image viewer to close too.
        if (mIsImageTextEmpty != isImageTextEmpty) {
            mIsImageTextEmpty = isImageTextEmpty;
            mEventBus.post(new MessageWrapper(MessageWrapper.Code.SET_IMAGE_TEXT_CARD_BUTTON_VISIBILITY, !mIsImageTextEmpty));
            if (mIsImageTextEmpty && isShowing()) {
                dismiss();
                mEventBus.post(new MessageWrapper(MessageWrapper.Code.DISMISS_IMAGE_VIEWER, null));
            }
        }
    }

    /**
     * Stores the index for the next setTabTitle call; the current title is not re-picked here.
     * Each held post is told of the change.
     */
    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE coreLanguage, int languageIdx, Properties properties) {
        mLanguageIdx = languageIdx;
        for (ImageTextItemModel imageTextItemModel : mImageTextItemModels) {
            imageTextItemModel.onLanguageChanged(coreLanguage, languageIdx, properties);
        }
    }
}
