/*
 * Asks for a nickname in a centred dialog and hands a non-blank entry to ConfirmCallback. The
 * layout is data-bound to the comment model and CustomSettings. Confirm rejects empty or
 * whitespace-only text with a toast showing the caller's message. Both confirm and close go
 * through dismiss, which hides the keyboard first.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.databinding.TvuInputNicknameDialogBinding;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.model.CommentModel;
import com.bytedance.live.sdk.util.ClickUtil;
import com.bytedance.live.sdk.util.UIUtil;

public class InputNicknameDialog extends Dialog {

    private static final String TAG = InputNicknameDialog.class.getSimpleName();
    private final ConfirmCallback mCallback;
    private final CommentModel mCommentModel;
    private EditText mNicknameEditView;
    /**
     * Message shown for blank input; the constructor always replaces this starting value with the
     * caller's text.
     */
    private String mNickNameCannotBeBlank = "昵称不能为空！";

    public InputNicknameDialog(Context context, CommentModel commentModel, ConfirmCallback callback,
                               String nickNameCannotBeBlank) {
        super(context);
        mCallback = callback;
        mCommentModel = commentModel;
        mNickNameCannotBeBlank = nickNameCannotBeBlank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configDialog();
        TvuInputNicknameDialogBinding inputNicknameDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tvu_input_nickname_dialog, null, false);
        setContentView(inputNicknameDialogBinding.getRoot());
        mNicknameEditView = findViewById(R.id.nickname_edit_view);
        inputNicknameDialogBinding.setCommentModel(mCommentModel);
        inputNicknameDialogBinding.setCustomSettings(CustomSettings.Holder.mSettings);
        inputNicknameDialogBinding.confirmBtn.setOnClickListener(v -> {
            // Repeat taps within ClickUtil's window are ignored, keyed by class name plus button
            // id, so onConfirm is not fired twice.
            if (ClickUtil.isFastDoubleClick(TAG + v.getId())) {
                return;
            }
            Editable nickname = mNicknameEditView.getText();
            // The trim check also rejects input made only of spaces; e.g. "  " is not empty but
            // trims to length 0.
            if (TextUtils.isEmpty(nickname) || nickname.toString().trim().length() == 0) {
                Toast.makeText(getContext(), mNickNameCannotBeBlank, Toast.LENGTH_SHORT).show();
                return;
            }
            // The callback gets the text untrimmed, with any leading or trailing spaces kept.
            mCallback.onConfirm(nickname.toString());
            UIUtil.hideKeyBoard(getContext(), mNicknameEditView);
            dismiss();
        });
        inputNicknameDialogBinding.closeBtn.setOnClickListener(v -> dismiss());
    }

    @Override
    public void dismiss() {
        // Runs on every close path, so the keyboard is hidden whether the user confirms, taps
        // close or cancels.
        UIUtil.hideKeyBoard(getContext(), mNicknameEditView);
        super.dismiss();
    }

    private void configDialog() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.TVUPortraitInputDialogAnimation;
        lp.gravity = Gravity.CENTER;
        // Moves the centred window up by 60 dp, e.g. -180 px at 3x density; with centre gravity a
        // negative y shifts it upward.
        lp.y = (int) -UIUtil.dip2px(getContext(), 60);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The keyboard opens as soon as the dialog shows.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setAttributes(lp);
    }

    public interface ConfirmCallback {
        void onConfirm(String nickname);
    }
}
