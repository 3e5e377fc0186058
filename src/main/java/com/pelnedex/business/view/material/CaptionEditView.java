/*
 * Hosts the caption editing panel: a text input above a tab strip and view pager of caption pages,
 * and reports user actions to an ICaptionSelectListener that must be set first. showFragment
 * builds the pages from the listener's tab map plus any custom caption categories, hands them to
 * show, and then connects the font page's data requests back to the listener. Text edits, keyboard
 * hiding, confirm and cancel are all forwarded to that same listener. mFragmentManager is only set
 * by show, so removeFragments and removeFragmentInternal depend on show having run before them.
 */
package com.pelnedex.business.view.material;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnedex.business.adapter.CommonFragment;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.viewmodel.MediaFunctionLayoutViewModel;
import com.sdk.business.R;
import com.sdk.business.databinding.CaptionEditViewForFhlBinding;
import com.sdk.common.adapter.CommonFragmentAdapter;
import com.sdk.common.ui.widget.KeyboardUtils;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Triple;

public class CaptionEditView extends LinearLayout {
    private final static String TAG = "CaptionEditView";
    protected Context mContext;
    protected CaptionEditViewForFhlBinding binding;
    private FragmentManager mFragmentManager;
    /**
     * Owns a copy of the pages shown in the pager; removeFragments empties it.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * When set before show, the tab strip is hidden; it is also passed to the base caption page.
     */
    private boolean isSimpleCaptionStyle = false;
    private List<String> tabs = new ArrayList<>();
    protected ICaptionSelectListener listener;

    private boolean isAddCaption = true;
    private AssetTypeBean customCaptions;

    /**
     * These public values are copied into each custom caption page only when showFragment builds
     * it, so they must be set before that call.
     */
    public String richwordUuid;
    public String animatorInUUid;
    public String animatorOutUUid;
    public String animatorCombineUUid;
    public Pair<Triple<Long, Long, Long>, Long> animatorDuration;
    /**
     * Kept so that later calls such as updateCaption and the data callback can reach the pages
     * that were built.
     */
    private CaptionBaseFragment captionBaseFragment;
    private CaptionFontFragment captionFontFragment;

    public void setCaptionSelectListener(ICaptionSelectListener listener) {
        this.listener = listener;
    }

    public interface ICaptionSelectListener {
        void onStopTrackingTouch(String path);

        LinkedHashMap<String, Integer> getMainTabHashMap();

        void onEditTextChange(String text);

        void onFragmentSelected(Fragment fragment, int position);

        /**
         * The flag is true when the input holds non-empty text at the moment the keyboard hides.
         */
        void onKeyboardHide(boolean isCaption);

        void onCancel();

        void onConfirm();

        void onJumpToCaptionStyleView();

        void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback IDownloadBaseInfoCallback);

        void onAdapterItemClick(IBaseInfo baseInfo, int position);

        List<IBaseInfo> getDataList(int kind,
                                    MediaFunctionLayoutViewModel.MediaFunctionGetDataListener baseInfoList);
    }

    public MaterialStateListener stateListener;

    public CaptionEditView(Context context) {
        this(context, null);
    }

    public CaptionEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptionEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CaptionEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The binding is created in initView, so it must come before initListener, which reads
        // views from it.
        initView(context);
        initListener();
    }

    protected void initView(Context context) {
        Log.i(TAG, "initView: ");
        setOrientation(VERTICAL);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added to this layout, so the panel fills this view.
        binding = CaptionEditViewForFhlBinding.inflate(inflater);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), params);
    }

    protected void initListener() {
        binding.ivConfirm.setOnClickListener(v -> confirm());

        binding.etCaptionInput.setVisibility(VISIBLE);
        // The listener is called here without a null check, so it must be set before the keyboard
        // can hide.
        binding.etCaptionInput.setKeyboardListener(() -> listener.onKeyboardHide(!TextUtils.isEmpty(binding.etCaptionInput.getText().toString())));

        binding.etCaptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Edits are forwarded only while the panel is visible; the flag is set back to
                // true after every change.
                if (getVisibility() == VISIBLE) {
                    if (isAddCaption) {
                        listener.onEditTextChange(s.toString());
                    }
                }
                isAddCaption = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void confirm() {
        // The caption text is checked first: an empty caption reports onCancel, and onConfirm
        // follows either way.
        cancel();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void showSoftKeyboard() {
        if (binding.etCaptionInput.getVisibility() == VISIBLE) {
            KeyboardUtils.showSoftInput(binding.etCaptionInput, InputMethodManager.SHOW_FORCED);
        }
    }


    public void show(FragmentManager fragmentManager, List<String> tabs, List<Fragment> fragmentList, int position) {
        Log.i(TAG, "show: ");
        mFragmentManager = fragmentManager;
        // The incoming lists are copied into the fields, so later changes to the caller's lists do
        // not reach the adapter.
        mFragmentList.clear();
        mFragmentList.addAll(fragmentList);
        this.tabs.clear();
        this.tabs.addAll(tabs);
        binding.viewPager.setAdapter(new CommonFragmentAdapter(fragmentManager, mFragmentList, this.tabs));
        binding.viewPager.setCurrentItem(position);
        // The tab strip is bound after the adapter and current page are set, so it picks up the
        // titles and the selected page.
        binding.tabLayout.setViewPager(binding.viewPager);
        // The enter animation is attached before the view becomes visible, so it runs when the
        // panel appears.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_enter);
        setAnimation(animation);
        setVisibility(VISIBLE);
        if (isSimpleCaptionStyle) {
            binding.tabLayout.setVisibility(GONE);
        }
    }

    public void showFragment(FragmentManager fragmentManager, CaptionBaseFragment.CaptionBaseEventListener captionBaseEventListener) {
        if (listener != null) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> tabs = new ArrayList<>();

            // The map's insertion order sets the tab order. Every key adds a title, but only the
            // two matching keys add a page. A custom caption category then adds one title and one
            // page each.
            LinkedHashMap<String, Integer> tabHashMap = listener.getMainTabHashMap();
            tabHashMap.forEach((s, integer) -> {
                if (s.equals("样式")) {
                    fragments.add(captionBaseFragment = new CaptionBaseFragment(captionBaseEventListener));
                    captionBaseFragment.setSimpleFunction(isSimpleCaptionStyle);
                } else if (s.equals("字体")) {
                    // The map value for this key is used as the data kind the font page requests.
                    captionFontFragment = new CaptionFontFragment(integer);
                    fragments.add(captionFontFragment);
                }
                tabs.add(s);
            });
            if (customCaptions != null) {
                customCaptions.getChildCategory().forEach(assetTypeBean -> {
                    tabs.add(assetTypeBean.getType_name());

                    CustomCaptionFragment fragment = CustomCaptionFragment.newInstance();
                    fragment.setData(assetTypeBean.getChildCategory());
                    fragment.setMaterialSelectListener(stateListener);
                    fragment.setParentName(assetTypeBean.getType_name());
                    fragment.setRichWordUuid(richwordUuid);
                    fragment.setAnimInUuid(animatorInUUid);
                    fragment.setAnimOutUuid(animatorOutUUid);
                    fragment.setAnimCombUuid(animatorCombineUUid);
                    if (animatorDuration != null) {
                        fragment.setAnimatorDuration(animatorDuration);
                    }
                    fragments.add(fragment);
                });
            }

            // Custom pages start at index 0, so the first tab is always selected. The font
            // listener is attached after show, once the font page exists.
            show(fragmentManager, tabs, fragments, 0);
            // Without this step the font page would have no way to load data or report clicks.
            setCaptionFontFragmentListener();
        }
    }

    protected void setCaptionFontFragmentListener() {
        if (captionFontFragment != null) {
            captionFontFragment.setICommonFragmentListener(new CommonFragment.ICommonFragmentListener() {
                @Override
                public List<IBaseInfo> getData(int kind) {
                    Log.i(TAG, "getData: kind:" + kind);
                    // The list is returned at once. When data arrives later through onSuccess, the
                    // font page is refreshed and its selection reapplied. A failure leaves the
                    // page as it is.
                    return listener.getDataList(kind, new MediaFunctionLayoutViewModel.MediaFunctionGetDataListener() {
                        @Override
                        public void onSuccess(String firstTypeId, String type, List<IBaseInfo> data) {
                            if (captionFontFragment != null) {
                                Log.i(TAG, "onSuccess: ");
                                captionFontFragment.updateData(data);
                                captionFontFragment.updateSelect();
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }

                @Override
                public void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback IDownloadBaseInfoCallback) {
                    if (listener != null) {
                        listener.downloadAsset(baseInfo, position, IDownloadBaseInfoCallback);
                    }
                }

                @Override
                public void onAdapterItemClick(IBaseInfo baseInfo, int position) {
                    if (listener != null) {
                        listener.onAdapterItemClick(baseInfo, position);
                    }
                }
            });
        }
    }

    public void changeViewHeight(int topMenuHeight) {
        // The cast assumes the top menu sits inside a LinearLayout; the height is in pixels.
        LayoutParams layoutParams = (LayoutParams) binding.llTopMenu.getLayoutParams();
        layoutParams.height = topMenuHeight;
        binding.llTopMenu.setLayoutParams(layoutParams);
    }

    public void updateCaption(WeakReference<Activity> activityWeakReference, String text, String fontPath) {
        // Setting the text also fires the text watcher, which reports the new text while the panel
        // is visible.
        binding.etCaptionInput.setText(text);
        Log.i(TAG, "updateCaption: fontPath:" + fontPath);
        if (captionFontFragment != null) {
            captionFontFragment.updateSelect(fontPath);
        }
        Log.i(TAG, "updateCaption: activityWeakReference:" + activityWeakReference);
        if (activityWeakReference != null && activityWeakReference.get() != null) {
            Log.i(TAG, "updateCaption: activityWeakReference.get()：" + activityWeakReference.get());
            // The soft input reports height 0 when it closes. That is treated as the keyboard
            // hiding, and whether any text remains is passed on.
            KeyboardUtils.registerSoftInputChangedListener(activityWeakReference.get(), height -> {
                Log.i(TAG, "showSoftKeyboard onSoftInputChanged: height:" + height);
                if (height == 0) {
                    if (listener != null) {
                        listener.onKeyboardHide(!TextUtils.isEmpty(binding.etCaptionInput.getText().toString()));
                    }
                }
            });
        }
    }

    public void cancel() {
        // The listener is only told to cancel when the input is empty; a non-empty caption
        // produces no callback here.
        if (TextUtils.isEmpty(binding.etCaptionInput.getText().toString())) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void setSimpleCaptionStyle(boolean simpleCaptionStyle) {
        this.isSimpleCaptionStyle = simpleCaptionStyle;
    }

    public void setCustomCaptions(AssetTypeBean data) {
        this.customCaptions = data;
    }

    public View getViewPager() {
        return binding.viewPager;
    }

    public View getTopMenu() {
        return binding.llTopMenu;
    }

    public void removeFragments() {
        // Decrementing i after each removal keeps the loop at index 0, so every page is removed in
        // order until the list is empty.
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            removeFragmentInternal(fragment);
            mFragmentList.remove(i);
            i--;
        }
        // The keyboard is closed once all pages are gone.
        KeyboardUtils.hideSoftInput(binding.etCaptionInput);
    }

    public void removeFragmentInternal(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fragment);
        // The removal runs at once, and is allowed even after the host's state has been saved, so
        // no exception is thrown then.
        transaction.commitNowAllowingStateLoss();
    }
}
