/*
 * Gates and sends live-room comments typed into one EditText. initEditListener must run before any
 * callback, since it stores the EditText and its input type, blocks typing with TYPE_NULL and
 * disables the field for two seconds. On focus, onFocusChange restores the saved input type and
 * shows the keyboard only if ServiceApi reports comments enabled and the user registered;
 * otherwise focus is dropped. Text reaches ServiceApi.sendComment through the editor send action
 * or through afterTextChanged when a newline appears, and onLanguageChanged swaps the toast text
 * shown when comments are disabled.
 */
package com.bytedance.live.sdk.player.listener;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.live.sdk.player.ServiceApi;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.SendCommentModel;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

/**
 * 直播间评论输入框监听
 */
public class CommentEditTextListener
        implements View.OnFocusChangeListener, TextView.OnEditorActionListener, TextWatcher,
        LanguageManager.LanguageManagerListener {
    private EditText mEditText;
    /**
     * Toast text for disabled comments; replaced with the localized value on each language change.
     */
    private String mSendCommentNoEnable = "主持人暂未开启互动聊天";
    private final ServiceApi mServiceApi;
    /**
     * Input type captured by initEditListener and reapplied on focus; stays 0 until
     * initEditListener runs.
     */
    private int mInputType;

    public CommentEditTextListener(ServiceApi serviceApi) {
        mServiceApi = serviceApi;
    }

    //focus into area 评论区焦点变化
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is handled; losing focus does nothing here.
        if (hasFocus) {
            if (mServiceApi.isCommentEnabled()) {
                //check login status 判断是否已登入
                if (mServiceApi.checkHasRegistered(v.getContext())) {
                    // comment EditText change edittext type 变更成可输入文本类型
                    mEditText.setInputType(mInputType);
                    mEditText.requestFocus();
                    UIUtil.showKeyBoard(mEditText.getContext());
                } else {
                    // Unregistered users lose focus silently, with no toast, so the field keeps
                    // its TYPE_NULL input type.
                    v.clearFocus();
                }
            } else {
                v.clearFocus();
                // Unlike the unregistered case, the user is told why focus was refused.
                Toast.makeText(v.getContext(), mSendCommentNoEnable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView editText, int actionId, KeyEvent event) {
        // Fires on the IME send action or on any key event carrying Enter; other actions return
        // false so default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (!TextUtils.isEmpty(editText.getText())) {
                // 内容不为空白时才发送
                String content = editText.getText().toString();
                // Whitespace-only text such as "  " is consumed without sending and stays in the
                // field.
                if (TextUtils.isEmpty(content.trim())) {
                    return true;
                }

                SendCommentModel sendCommentModel = new SendCommentModel();
                sendCommentModel.setOriginContent(content);
                mServiceApi.sendComment(sendCommentModel, editText.getContext());
                // Clearing triggers afterTextChanged with empty text, which holds no newline and
                // so sends nothing twice.
                editText.setText("");
                editText.clearFocus();
                // 发送后清除焦点并隐藏键盘
                UIUtil.hideKeyBoard(mEditText.getContext(), mEditText);
            }
            // Both send triggers are consumed even when the field was empty, so Enter never
            // inserts a line here.
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Any newline, from a paste or from a keyboard that inserts Enter, sends the text with
        // every '\n' removed unless it is blank: "a\nb" sends "ab". setText("") then calls back here with no newline,
        // so this does not loop.
        String string = editable.toString();
        if (string.indexOf('\n') != -1) {
            char[] chars = string.toCharArray();
            StringBuilder builder = new StringBuilder();
            for (char aChar : chars) {
                if (aChar != '\n') {
                    builder.append(aChar);
                }
            }
            String content = builder.toString();
            if (!TextUtils.isEmpty(content.trim())) {
                SendCommentModel sendCommentModel = new SendCommentModel();
                sendCommentModel.setOriginContent(content);
                mServiceApi.sendComment(sendCommentModel, mEditText.getContext());
            }
            mEditText.setText("");
            // The keyboard is hidden even when the stripped text was blank and nothing was sent.
            UIUtil.hideKeyBoard(mEditText.getContext(), mEditText);
        }
    }

    public void initEditListener(EditText editText) {
        mEditText = editText;
        // 保存原输入类型，初始时禁止输入，获得焦点后再恢复

        mInputType = editText.getInputType();
        mEditText.setInputType(InputType.TYPE_NULL);
        mEditText.setEnabled(false);
        // The field re-enables after 2000 ms, but input stays TYPE_NULL until a focus gain
        // restores mInputType.
        mEditText.postDelayed(() -> mEditText.setEnabled(true), 2000);
    }

    @Override
    public void onLanguageChanged(final LanguageManager.LANGUAGE language, final int languageIdx,
                                  final Properties properties) {
        // Expects the key to be present, since Properties.getProperty returns null for a missing
        // key.
        mSendCommentNoEnable = properties.getProperty("send_comment_no_enable");
    }
}
