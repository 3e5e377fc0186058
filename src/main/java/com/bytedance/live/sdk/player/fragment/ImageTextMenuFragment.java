/*
 * Fragment that shows rich-text content by handing the rich-text model, the comment model and the
 * global custom settings to a data-bound layout. Only the rich-text model is written to the saved
 * bundle, so after the system recreates the fragment the comment model is null.
 */
package com.bytedance.live.sdk.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuCommentRichTextBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.model.RichTextModel;

public class ImageTextMenuFragment extends Fragment {
    private RichTextModel mRichTextModel;
    private PortraitCommentModel mCommentModel;

    public ImageTextMenuFragment(RichTextModel richTextModels, PortraitCommentModel commentModel) {
        mRichTextModel = richTextModels;
        mCommentModel = commentModel;
    }

    /**
     * The system uses this constructor on recreation, so both models start as null.
     */
    public ImageTextMenuFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 1、 系统内存回收之后重新在重建前一个fragment
        if (savedInstanceState != null && mRichTextModel == null) {
            // Read back only when the field is null, so a model passed to the constructor is kept.
            mRichTextModel = savedInstanceState.getParcelable("richTextModel");
        }
        TvuCommentRichTextBinding richTextView = DataBindingUtil.inflate(inflater,
                R.layout.tvu_comment_rich_text, container, false);
        richTextView.setRichTextModel(mRichTextModel);
        richTextView.setPortraitCommentModel(mCommentModel);
        // The global settings object is read again each time the view is created.
        richTextView.setCustomSettings(CustomSettings.Holder.mSettings);
        return richTextView.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelable requires RichTextModel to be Parcelable. onCreateView reads this entry
        // back under the same "richTextModel" key.
        outState.putParcelable("richTextModel", mRichTextModel);
    }
}
