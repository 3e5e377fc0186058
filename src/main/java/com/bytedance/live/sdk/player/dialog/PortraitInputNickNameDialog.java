/*
 * Asks for a nickname in a bottom dialog and hands the entered text to a confirm callback.
 * onCreate runs a fixed chain: it inflates the layout, sets style defaults, overrides them from
 * CustomSettings, finds the views, sets up the window, wires the listeners, applies the styles,
 * and finally applies the light or dark theme from the comment model. Both the confirm button and
 * a hardware Enter key reject input that is empty or whitespace-only with a toast. Otherwise they
 * pass the untrimmed text to the callback and dismiss. setCommentModel must be called before the
 * first show, because onCreate's theme step reads that model. onLanguageChanged stores new texts,
 * and show applies them.
 */
package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.player.CustomSettings;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.PortraitCommentModel;
import com.bytedance.live.sdk.player.view.span.CustomTypeFaceSpan;
import com.bytedance.live.sdk.util.ClickUtil;
import com.bytedance.live.sdk.util.ToastUtil;
import com.bytedance.live.sdk.util.UIUtil;

import java.util.Properties;

public class PortraitInputNickNameDialog extends Dialog implements LanguageManager.LanguageManagerListener {
    /**
     * Joined with a view id to form the debounce key for ClickUtil.
     */
    private static final String TAG = PortraitInputNickNameDialog.class.getSimpleName();
    private EditText mNickNameEditText;
    private TextView mConfirmBtn;
    private TextView mHeadTextView;
    /**
     * When null, confirming only dismisses the dialog.
     */
    private InputNicknameDialog.ConfirmCallback mConfirmCallBack;
    private LinearLayout mDialogLayout;
    private ImageView mCloseBtn;

    /**
     * Supplies the light or dark flag that changeThemeColor reads; it is dereferenced without a
     * check.
     */
    private PortraitCommentModel mCommentModel;
    private final Context mContext;
    private final CustomSettings mCustomSettings;
    private View mBgLayout;
    /**
     * This and the two strings below are defaults that onLanguageChanged replaces; show writes the
     * head and button texts, and the toast uses the blank message.
     */
    private String mPleaseEnterNickNameText = "请输入昵称";
    private String mNickNameCannotBeBlankText = "昵称不能为空！";
    private String mConfirmText = "确认";

    //当前的昵称输入框显示内容
    private String mNicknameDialogHintText;

    // 昵称输入框弹框头部文字字体大小
    private int mNicknameDialogHeadFontSize;
    // 昵称输入框弹框头部文字字体样式
    private Typeface mNicknameDialogHeadFontStyle;
    // 昵称输入框弹框输入框文字字体大小
    private int mNickNameDialogEditTextFontSize;
    // 昵称输入框弹框输入框文字字体样式
    private Typeface mNicknameDialogEditTextFontStyle;
    //昵称输入框弹框输入框占位文字的大小
    private int mNicknameDialogHintFontSize;
    //昵称输入框弹框输入框占位文字的样式
    private Typeface mNicknameDialogHintFontStyle;
    // 昵称输入框弹框按钮文字大小
    private int mNicknameDialogButtonTextFontSize;
    // 昵称输入框弹框按钮文字样式
    private Typeface mNickNameDialogButtonTextFontStyle;
    // 昵称输入框弹框确认按钮颜色
    private int mNickNameDialogButtonColor;
    //昵称输入框弹框关闭按钮图标
    private Drawable mNicknameDialogCloseButtonIcon;

    public PortraitInputNickNameDialog(Context context) {

        // Uses the same bottom dialog style as the other dialogs here.
        super(context, R.style.TvuLiveBottomDialog);
        mContext = context;
        mCustomSettings = CustomSettings.Holder.mSettings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化视图
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tvu_portrait_input_nickname_dialog, new FrameLayout(getContext()), false);
        setContentView(inflate);
        setCancelable(true);
        // The order matters: style values must exist before configUI, and the views must be found
        // before configDialog, configEvent, configUI and changeThemeColor touch them.
        configDefaultSetting();
        configCustomSetting();
        initVariable();
        configDialog();
        configEvent();
        configUI();
        changeThemeColor();

    }


    /**
     * 配置默认设置
     */
    private void configDefaultSetting() {
        // The head, edit text and button sizes stay as plain numbers because setTextSize reads
        // them as sp. The hint size is converted to pixels because AbsoluteSizeSpan takes pixels.
        mNicknameDialogHeadFontSize = 16;
        mNicknameDialogHeadFontStyle = Typeface.DEFAULT_BOLD;
        mNickNameDialogEditTextFontSize = 14;
        mNicknameDialogEditTextFontStyle = Typeface.DEFAULT;
        mNicknameDialogHintFontSize = (int) UIUtil.sp2px(mContext, 14);
        mNicknameDialogHintFontStyle = Typeface.DEFAULT;
        mNicknameDialogButtonTextFontSize = 14;
        mNickNameDialogButtonTextFontStyle = Typeface.DEFAULT;
        // Default confirm button fill colour, used unless a non-zero custom colour is set.
        mNickNameDialogButtonColor = 0xff3370ff;
    }

    /**
     * 配置自定义设置
     */
    private void configCustomSetting() {
        // In every override below, a size of 0 or a null typeface or icon counts as unset and
        // keeps the default.
        if (mCustomSettings.getNicknameDialogHeadFontSize() != 0) {
            mNicknameDialogHeadFontSize = mCustomSettings.getNicknameDialogHeadFontSize();
        }

        if (mCustomSettings.getNicknameDialogHeadFontStyle() != null) {
            mNicknameDialogHeadFontStyle = mCustomSettings.getNicknameDialogHeadFontStyle();
        }

        if (mCustomSettings.getNicknameDialogEditTextFontSize() != 0) {
            mNickNameDialogEditTextFontSize = mCustomSettings.getNicknameDialogEditTextFontSize();
        }

        if (mCustomSettings.getNicknameDialogEditTextFontStyle() != null) {
            mNicknameDialogEditTextFontStyle = mCustomSettings.getNicknameDialogEditTextFontStyle();
        }

        if (mCustomSettings.getNicknameDialogHintFontSize() != 0) {
            // Converted the same way as the default hint size, so both are pixel values.
            mNicknameDialogHintFontSize = (int) UIUtil.sp2px(mContext, mCustomSettings.getNicknameDialogHintFontSize());
        }
        if (mCustomSettings.getNicknameDialogHintFontStyle() != null) {
            mNicknameDialogHintFontStyle = mCustomSettings.getNicknameDialogHintFontStyle();
        }
        if (mCustomSettings.getNicknameDialogButtonTextFontSize() != 0) {
            mNicknameDialogButtonTextFontSize = mCustomSettings.getNicknameDialogButtonTextFontSize();
        }

        if (mCustomSettings.getNicknameDialogButtonTextFontStyle() != null) {
            mNickNameDialogButtonTextFontStyle = mCustomSettings.getNicknameDialogButtonTextFontStyle();
        }
        if (mCustomSettings.getNicknameDialogButtonColor() != 0) {
            mNickNameDialogButtonColor = mCustomSettings.getNicknameDialogButtonColor();
        }
        if (mCustomSettings.getNicknameDialogCloseButtonIcon() != null) {
            mNicknameDialogCloseButtonIcon = mCustomSettings.getNicknameDialogCloseButtonIcon();
        }

    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mBgLayout = findViewById(R.id.dialog_bg_layout);
        mNickNameEditText = findViewById(R.id.nickname_edit_text);
        mHeadTextView = findViewById(R.id.register_head);
        mDialogLayout = findViewById(R.id.dialog_layout);
        mConfirmBtn = findViewById(R.id.confirm_btn);
        mCloseBtn = findViewById(R.id.close_btn);

    }

    /**
     * 弹框的配置
     */
    private void configDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Asks the system to show the soft keyboard when this window gets focus.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setAttributes(params);
    }

    /**
     * 监听事件的设置
     */
    private void configEvent() {
        mConfirmBtn.setOnClickListener(view -> {
            // Repeated taps within ClickUtil's interval are ignored, so the callback does not fire
            // twice.
            if (ClickUtil.isFastDoubleClick(TAG + view.getId()))
                return;
            Editable message = mNickNameEditText.getText();
            // Whitespace-only input such as "   " trims to length 0, so it shows the
            // blank-nickname toast and keeps the dialog open.
            if (TextUtils.isEmpty(message) || message.toString().trim().length() == 0) {
                //若输入框没有文字则显示昵称不能为空
                ToastUtil.displayToastCenter(mContext, mNickNameCannotBeBlankText);
                return;
            }
            if (mConfirmCallBack != null)
                mConfirmCallBack.onConfirm(message.toString());
            dismiss();
        });

        mNickNameEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // Hides the keyboard as soon as the field loses focus.
            if (!hasFocus)
                UIUtil.hideKeyBoard(getContext(), mNickNameEditText);
        });

        mNickNameEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only key events with KEYCODE_ENTER are handled. An IME action that arrives with a
            // null event returns false and is left to the default handling. This path has no
            // debounce.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String inputText = mNickNameEditText.getText().toString();
                if (null != inputText && !TextUtils.isEmpty(inputText.trim())) {
                    if (null != mConfirmCallBack)
                        mConfirmCallBack.onConfirm(inputText);
                    dismiss();
                    return true;
                } else {
                    ToastUtil.displayToastCenter(mContext, mNickNameCannotBeBlankText);
                    return true;
                }
            }
            return false;
        });

        //关闭回调
        mCloseBtn.setOnClickListener(view -> dismiss());
        // A tap on the dialog_layout view itself also dismisses without confirming.
        mDialogLayout.setOnClickListener(view -> dismiss());
    }

    /**
     * UI界面的设置
     */
    private void configUI() {
        mHeadTextView.setTextSize(mNicknameDialogHeadFontSize);
        mHeadTextView.setTypeface(mNicknameDialogHeadFontStyle);
        mNickNameEditText.setTextSize(mNickNameDialogEditTextFontSize);
        mNickNameEditText.setTypeface(mNicknameDialogEditTextFontStyle);
        SpannableString spannableString;
        // A language-specific hint wins; otherwise the hint from the layout is restyled.
        if (mNicknameDialogHintText != null)
            spannableString = new SpannableString(mNicknameDialogHintText);
        else {
            //获取默认的文字
            CharSequence hint = mNickNameEditText.getHint();
            spannableString = new SpannableString(hint);
        }
        // The size and typeface spans cover the full hint so that all of it takes the configured
        // style.
        spannableString.setSpan(new AbsoluteSizeSpan(mNicknameDialogHintFontSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new CustomTypeFaceSpan(mNicknameDialogHintFontStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mNickNameEditText.setHint(spannableString);

        mConfirmBtn.setTextSize(mNicknameDialogButtonTextFontSize);
        mConfirmBtn.setTypeface(mNickNameDialogButtonTextFontStyle);
        // The cast assumes the button background is a GradientDrawable, and setColor changes that
        // drawable in place.
        GradientDrawable gradientDrawable = (GradientDrawable) mConfirmBtn.getBackground();
        gradientDrawable.setColor(mNickNameDialogButtonColor);
        if (mNicknameDialogCloseButtonIcon != null)
            mCloseBtn.setImageDrawable(mNicknameDialogCloseButtonIcon);
    }

    public void setCommentModel(PortraitCommentModel commentModel) {
        mCommentModel = commentModel;
    }

    @Override
    public void show() {
        // Before the first show the views are not bound yet and onCreate applies the theme itself.
        // Later shows refresh the theme here in case the model's theme has changed.
        if (mDialogLayout != null) {
            changeThemeColor();
        }
        // On the first call super.show triggers onCreate, so the view fields used below are bound
        // only after this line.
        super.show();
        mNickNameEditText.requestFocus();
        // The texts are applied on every show so that language changes made while the dialog was
        // hidden appear.
        mConfirmBtn.setText(mConfirmText);
        mHeadTextView.setText(mPleaseEnterNickNameText);

        SpannableString spannableString;
        // The hint is rebuilt here because onLanguageChanged may have replaced
        // mNicknameDialogHintText after configUI ran.
        if (mNicknameDialogHintText != null)
            spannableString = new SpannableString(mNicknameDialogHintText);
        else {
            CharSequence hint = mNickNameEditText.getHint();
            spannableString = new SpannableString(hint);
        }
        spannableString.setSpan(new AbsoluteSizeSpan(mNicknameDialogHintFontSize), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new CustomTypeFaceSpan(mNicknameDialogHintFontStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mNickNameEditText.setHint(spannableString);

    }

    public void setConfirmCallBack(InputNicknameDialog.ConfirmCallback confirmCallBack) {
        mConfirmCallBack = confirmCallBack;
    }

    private void changeThemeColor() {
        // Requires setCommentModel to have been called; light and dark each pick a fixed set of
        // background and text colours.
        boolean isLightTheme = mCommentModel.isLightTheme();
        GradientDrawable shapeDrawable = (GradientDrawable) mBgLayout.getBackground();
        shapeDrawable.setColor(isLightTheme ? 0xffffffff : 0xff26262a);
        mHeadTextView.setTextColor(isLightTheme ? 0xff282f38 : 0xffffffff);
        mNickNameEditText.setTextColor(isLightTheme ? 0xff282f38 : 0xffffffff);
        GradientDrawable shapeDrawable2 = (GradientDrawable) mNickNameEditText.getBackground();
        shapeDrawable2.setColor(isLightTheme ? 0xfff0f1f2 : 0x33000000);
        // The mutated drawables are set back on the views after their colours change.
        mNickNameEditText.setBackground(shapeDrawable2);
        mBgLayout.setBackground(shapeDrawable);
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int languageIdx, Properties properties) {
        mPleaseEnterNickNameText = properties.getProperty("please_enter_nick_name");
        mNickNameCannotBeBlankText = properties.getProperty("nick_name_cannot_be_blank");
        mConfirmText = properties.getProperty("confirm");
        //设置弹框提示文案
        String hintText = CustomSettings.Holder.mSettings.getNicknameDialogHintText();
        if (hintText != null) {
            // The custom hint holds one entry per language separated by '|'. With "A|B" and index
            // 1 the hint becomes "B". With index 2 nothing is assigned and the previous hint
            // stays.
            String[] split = hintText.split("\\|");
            int curLanguageIdx = CustomSettings.Holder.mSettings.getCurLanguageIdx(language.value);
            if (curLanguageIdx < split.length) {
                mNicknameDialogHintText = split[curLanguageIdx];
            }
        } else {
            // Without a custom hint the text comes from the language properties.
            mNicknameDialogHintText = properties.getProperty("nick_name_dialog_hint_text");
        }

    }
}
