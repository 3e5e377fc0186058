/*
 * Pager adapter that creates one ImageTextMenuFragment per RichTextModel and titles each page by
 * the model's name. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged discards
 * and rebuilds all pages. After each rebuild the registered PageAdapterInterface callback runs.
 */
package com.bytedance.live.sdk.player.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bytedance.live.sdk.player.fragment.ImageTextMenuFragment;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.RichTextModel;

import java.util.ArrayList;
import java.util.List;

public class ImageTextMenuPageAdapter extends FragmentStatePagerAdapter {
    private List<RichTextModel> mRichTextModels = new ArrayList<>();
    private final PortraitCommentModel mPortraitCommentModel;
    private PageAdapterInterface mPageAdapterInterface;

    public interface PageAdapterInterface {
        public void afterNotifyDataSetChanged();
    }

    public ImageTextMenuPageAdapter(FragmentManager fm, List<RichTextModel> richTextModels, PortraitCommentModel portraitCommentModel) {
        super(fm);
        // Held by reference. Changes the caller makes to this list show up as pages after
        // notifyDataSetChanged.
        this.mRichTextModels = richTextModels;
        this.mPortraitCommentModel = portraitCommentModel;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built per call. FragmentStatePagerAdapter decides when pages are
        // created and restored.
        return new ImageTextMenuFragment(mRichTextModels.get(position), mPortraitCommentModel);
    }

    @Override
    public int getCount() {
        return mRichTextModels.size();
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        return mRichTextModels.get(position).getName();
    }

    /**
     * 强制重新加载所有的fragment
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * 调用super后再传回调
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after super so the callback sees the pages already rebuilt. setPageAdapterInterface
        // must be called before the first notifyDataSetChanged.
        mPageAdapterInterface.afterNotifyDataSetChanged();
    }

    public void setPageAdapterInterface(PageAdapterInterface pageAdapterInterface) {
        this.mPageAdapterInterface = pageAdapterInterface;
    }
}
