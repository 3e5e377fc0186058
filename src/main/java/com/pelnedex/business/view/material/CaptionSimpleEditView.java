/*
 * Hosts a caption editing panel: a text field with confirm and cancel buttons, a colour picker and
 * a four-column grid of fonts. All user actions reach one ICompoundCaptionListener set through
 * setListener: text edits, colour picks, font picks, keyboard hiding, confirm and dismiss. The
 * listener also supplies the font list when initFontData is called, so setListener has to come
 * first. setKeyboardHeight sizes the panel and its picker container to match the soft keyboard.
 * setTextType switches between a text-entry mode and a pickers-only mode.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.adapter.AftCaptionFontAdapter;
import com.pelnedex.business.view.CaptionEditText;
import com.pelnedex.business.view.MYMultiColorView;
import com.meicam.sdk.NvsColor;
import com.sdk.business.R;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.ui.widget.KeyboardUtils;
import com.sdk.common.utils.SizeUtils;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.sdk.meishesdk.utils.ColorUtil;

import java.util.List;

public class CaptionSimpleEditView extends RelativeLayout implements View.OnClickListener {
    private AftCaptionFontAdapter mFontAdapter;
    private MYMultiColorView mMultiColorView;
    private TextView mTvTips;
    private LinearLayout mLlColorAndFontContainer;
    private CaptionEditText mEtCaptionInput;
    private ImageView mIvConfirm;
    private ImageView mIvCancel;
    private ICompoundCaptionListener mEventListener;

    /**
     * Spacing used as the first and third insets of the font grid decoration. It is read only
     * once, in initView during construction, so changing it afterwards does not affect the grid
     * that is already decorated.
     */
    protected int leftItemDecoration = SizeUtils.dp2px(7);

    public CaptionSimpleEditView(Context context) {
        this(context, null);
    }

    public CaptionSimpleEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptionSimpleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initView has to run before initListener, because the listeners attach to the child views
        // that initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.black));

        // Inflating with attachToRoot true adds the layout under this view, so every lookup below
        // searches this view's own subtree.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.compound_caption_edit_view, this, true);
        mMultiColorView = rootView.findViewById(R.id.multi_color_view);
        mEtCaptionInput = rootView.findViewById(R.id.et_caption_input);
        mIvConfirm = rootView.findViewById(R.id.iv_confirm);
        mIvCancel = rootView.findViewById(R.id.iv_cancel);
        mTvTips = rootView.findViewById(R.id.style_tips);

        RecyclerView rvFontList = rootView.findViewById(R.id.rv_font_list);
        mLlColorAndFontContainer = rootView.findViewById(R.id.ll_font_and_color_container);

        rvFontList.setVisibility(View.VISIBLE);
        mFontAdapter = new AftCaptionFontAdapter();
        rvFontList.setAdapter(mFontAdapter);

        // Four fonts per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvFontList.setLayoutManager(gridLayoutManager);
        rvFontList.addItemDecoration(new ItemDecoration(leftItemDecoration, SizeUtils.dp2px(12), leftItemDecoration, 0));
    }


    private void initListener() {
        // The listener is attached to this view itself, so v is this view and the id comparison is
        // true. Touches are therefore consumed and do not fall through to views underneath the
        // panel.
        setOnTouchListener((v, event) ->
                v.getId() == getId()
        );

        mIvConfirm.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
        // Marks the tapped font as selected in the adapter before notifying the listener, so the
        // grid already shows the choice. The font is reported with isRequest false.
        mFontAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFontAdapter.selected(position);
            if (mEventListener != null) {
                mEventListener.onItemClick(mFontAdapter.getItem(position), false);
            }

        });

        mEtCaptionInput.setKeyboardListener(() -> {
            if (mEventListener != null) {
                mEventListener.onKeyboardHide();
            }
        });

        mEtCaptionInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("TAG", "afterTextChanged kkkk: " + s);
                // A null or empty Editable is not forwarded, so clearing the field never sends an
                // empty caption to the listener.
                if (null != s && s.toString().length() > 0) {
                    if (mEventListener != null) {
                        String text = s.toString();
                        mEventListener.onCaptionTextChange(text);
                    }
                }
            }
        });

        // A null colour info is dropped; otherwise its common-info string is passed on as the new
        // colour.
        mMultiColorView.setColorClickListener(colorInfo -> {
            if (colorInfo != null) {
                if (mEventListener != null) {
                    mEventListener.onColorChange(colorInfo.getCommonInfo());
                }
            }
        });
    }

    /**
     * With false, the text field, both buttons and the tips label are set to GONE and only the
     * pickers remain. With true they are made visible again.
     */
    public void setTextType(boolean isEnter){
        if (isEnter){
            mEtCaptionInput.setInputType(1);
            mEtCaptionInput.setVisibility(VISIBLE);
            mIvCancel.setVisibility(VISIBLE);
            mIvConfirm.setVisibility(VISIBLE);
            mTvTips.setVisibility(VISIBLE);
        }else {
            mEtCaptionInput.setVisibility(GONE);
            mIvCancel.setVisibility(GONE);
            mIvConfirm.setVisibility(GONE);
            mTvTips.setVisibility(GONE);
        }
    }

    /**
     * Does nothing until setListener has been called, because the font list comes from the
     * listener's getData.
     */
    public void initFontData() {
        if (mEventListener == null) {
            return;
        }
        setFontAdapterData(mEventListener.getData());
    }

    public void setFontAdapterData(List<IBaseInfo> fontList) {
        mFontAdapter.setNewData(fontList);
    }

    public void setKeyboardHeight(int height) {
        // Posted to the view's message queue so the resize runs on a later UI pass. A height of
        // zero or less is ignored; any other value is applied to both this view and the picker
        // container.
        post(() -> {
            if (height <= 0) {
                return;
            }

            ViewGroup.LayoutParams param = getLayoutParams();
            param.height = height;
            setLayoutParams(param);

            ViewGroup.LayoutParams layoutParams = mLlColorAndFontContainer.getLayoutParams();
            layoutParams.height = height;
            mLlColorAndFontContainer.setLayoutParams(layoutParams);
        });
    }

    public void setInputText(String text) {
        if (mEtCaptionInput != null) {
            mEtCaptionInput.setText(text);
            // Moves the cursor to the end of the new text; for "Hello" the selection index becomes
            // 5.
            mEtCaptionInput.setSelection(mEtCaptionInput.getText().length());

            // Opening the keyboard is posted so it runs after the text change has been queued for
            // the UI.
            post(() -> KeyboardUtils.showSoftInput(mEtCaptionInput, 1));
        }
    }

    private void hide() {
        if (mEtCaptionInput != null) {
            KeyboardUtils.hideSoftInput(mEtCaptionInput);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons hide the soft keyboard before notifying: cancel calls onDismiss and confirm
        // calls onComfirm.
        if (id == R.id.iv_cancel) {
            hide();
            if (mEventListener != null) {
                mEventListener.onDismiss();
            }
        } else if (id == R.id.iv_confirm) {
            hide();
            if (mEventListener != null) {
                mEventListener.onComfirm();
            }
        }
    }

    public void setListener(ICompoundCaptionListener listener) {
        this.mEventListener = listener;
    }

    /**
     * The colour picker matches entries by hex string, so the NvsColor is converted with ColorUtil
     * before selection.
     */
    public void setSelectColor(NvsColor color) {
        String colorInt = ColorUtil.nvsColorToHexString(color);
        mMultiColorView.selected(colorInt);
    }

    public void setSelectFont(String fontUuid) {
        mFontAdapter.selecteByUuid(fontUuid);
    }

    /**
     * The listener acts as a data source (getData) as well as a sink for every edit event from the
     * panel.
     */
    public interface ICompoundCaptionListener {
        List<IBaseInfo> getData();

        void onComfirm();

        void onDismiss();

        void onKeyboardHide();

        void onItemClick(IBaseInfo baseInfo, boolean isRequest);

        void onColorChange(String color);

        void onCaptionTextChange(String text);

    }
}
