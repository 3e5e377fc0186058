/*
 * Shows one comment model, expanded, in a bottom sheet with a close button. Layout and look come
 * from the global CustomSettings.Holder.mSettings: onCreate applies the title alignment and binds
 * the settings object, and each start applies the height. The model passed to a constructor or to
 * setCommentModel is kept in a field. Before onCreate it is bound when the view is created; after
 * onCreate it is pushed straight into the binding.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuExpendedTopCommentBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.util.UIUtil;

public class ExpendedTopCommentDialog extends Dialog {
    private CommentModel mCommentModel;
    private TvuExpendedTopCommentBinding binding;


    public ExpendedTopCommentDialog(@NonNull Context context, CommentModel commentModel) {
        super(context);
        mCommentModel = commentModel;
    }

    public ExpendedTopCommentDialog(@NonNull Context context, int themeResId, CommentModel commentModel) {
        super(context, themeResId);
        mCommentModel = commentModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tvu_expended_top_comment, null, false);
        View view = binding.getRoot();
        setContentView(view);
        view.findViewById(R.id.close_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        ((TextView)view.findViewById(R.id.comment_text_view)).setHighlightColor(
                Color.TRANSPARENT);

        // The cast needs the title's parent to be a FrameLayout. The parameters are edited in
        // place, and the first layout pass picks up the change.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.title.getLayoutParams();
        layoutParams.gravity = CustomSettings.Holder.mSettings.isTopCommentDialogTitleAtStart()? Gravity.START:Gravity.CENTER_HORIZONTAL;

        binding.setCustomSettings(CustomSettings.Holder.mSettings);
        binding.setCommentModel(mCommentModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        configDialogWindow();
    }

    private void configDialogWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = UIUtil.getScreenWidth(getContext());
        int height = CustomSettings.Holder.mSettings.getTopCommentDialogHeight();
        // A setting of 0 means no custom height and falls back to 400 dp. A setting of 300 gives
        // 300 dp, converted to pixels.
        lp.height = (int) UIUtil.dip2px(getContext(), height == 0 ? 400:height );
        window.setAttributes(lp);
    }

    /**
     * Replaces the model. If onCreate has already run, the binding is updated as well, so the
     * shown comment changes at once.
     */
    public void setCommentModel(CommentModel commentModel) {
        mCommentModel = commentModel;
        if (binding != null) {
            binding.setCommentModel(commentModel);
        }

    }
}
