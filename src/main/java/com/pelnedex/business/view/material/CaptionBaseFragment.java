/*
 * Hosts the caption style editor as tabs over six child pages: text, outline, background, letter
 * spacing, position and a style page. One CaptionBaseEventListener is handed to every page,
 * because it implements all five page listener interfaces as well as the apply-to-all and font
 * methods, so every edit ends up in one object. The pages are built in initData, after initView
 * has found the pager and tabs. updateCaptionClip then sends a refresh to five of the pages. In
 * simple mode a different layout is used, and the three apply-to-all buttons are neither looked up
 * nor wired.
 */
package com.pelnedex.business.view.material;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;
import com.sdk.common.CustomViewPager;
import com.sdk.common.adapter.CommonFragmentAdapter;
import com.sdk.common.ui.NewBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 编辑字幕-样式
 */
public class CaptionBaseFragment extends NewBaseFragment implements View.OnClickListener {
    private static final String TAG = "CaptionStyleFragment";
    private TabLayout     mTabLayout;
    private CustomViewPager mViewPager;

    private CaptionTextFragment mTextFragment;
    private CaptionOutlineFragment mOutlineFragment;
    private CaptionBackgroundFragment mBackgroundFragment;
    private CaptionLetterSpacingFragment mLetterSpacingFragment;
    private CaptionPositionFragment mPositionFragment;

    private List<Fragment>  mFragmentList;

    private TextView                    tvApplyStyleToAllAiCaption;
    private TextView                    tvApplyStyleToAllCaption;
    private TextView                    tvApplyLocalToAllCaption;

    /**
     * Must be set through setSimpleFunction before the layout is bound, since bindLayout, initView
     * and initListener all read it.
     */
    private boolean                     isSimpleFunction          = false;
    /**
     * Null when created through the no-argument constructor; the child pages then get a null
     * listener, and the apply-to-all clicks do nothing.
     */
    private CaptionBaseEventListener mEventListener;

    public CaptionBaseFragment() {
    }

    public CaptionBaseFragment(CaptionBaseEventListener eventListener) {
        Log.i(TAG, "CaptionStyleFragment: ");
        mEventListener = eventListener;
    }

    public void setSimpleFunction(boolean simpleFunction) {
        isSimpleFunction = simpleFunction;
    }

    /**
     * 布局资源
     */
    @Override
    protected int bindLayout() {
        Log.i(TAG, "bindLayout: isSimpleFunction:" + isSimpleFunction);
        if (isSimpleFunction) {
            return R.layout.my_fragment_caption_style2;
        }
        return R.layout.aft_fragment_caption_style;
    }

    /**
     * 懒加载
     */
    @Override
    protected void onLazyLoad() {
    }

    /**
     * 用于View的初始化
     */
    @Override
    protected void initView(View rootView) {
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mViewPager = rootView.findViewById(R.id.viewPager);

        if (!isSimpleFunction) {
            tvApplyStyleToAllAiCaption = rootView.findViewById(R.id.tv_apply_style_to_all_ai_caption);
            tvApplyStyleToAllCaption = rootView.findViewById(R.id.tv_apply_style_to_all_caption);
            tvApplyLocalToAllCaption = rootView.findViewById(R.id.tv_apply_local_to_all_caption);
        }

        mViewPager.setScanScroll(false);
        // With six pages, a limit of 5 keeps every page alive from any tab (the current one plus
        // five others), so updateCaptionClip can reach the views of pages not on screen.
        mViewPager.setOffscreenPageLimit(5);
        initListener();
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();

        // Each page receives the same listener object through its own interface, plus the mode
        // flag so its layout matches this one.
        mFragmentList.add(mTextFragment = new CaptionTextFragment(isSimpleFunction,mEventListener));
        mFragmentList.add(mOutlineFragment = new CaptionOutlineFragment(isSimpleFunction,mEventListener));
        mFragmentList.add(mBackgroundFragment = new CaptionBackgroundFragment(isSimpleFunction,mEventListener));
        mFragmentList.add(mLetterSpacingFragment = new CaptionLetterSpacingFragment(isSimpleFunction,mEventListener));
        mFragmentList.add(mPositionFragment = new CaptionPositionFragment(isSimpleFunction,mEventListener));
        // The style page is built by its factory and gets the listener through a setter rather
        // than its constructor.
        CaptionStyleFragment mStyleFragment = CaptionStyleFragment.newInstance();
        mStyleFragment.setListener(mEventListener);
        mFragmentList.add(mStyleFragment);

        // The child fragment manager is used because these pages belong to this fragment.
        FragmentPagerAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        String[] titles = getResources().getStringArray(R.array.my_menu_tab_sub_caption);
        // The tabs that setupWithViewPager created are dropped and rebuilt, one tab for each entry
        // in the string array in order, so the labels come from resources.
        mTabLayout.removeAllTabs();
        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }



    private void initListener() {
        // In simple mode the three apply-to-all views were never looked up and are null, so wiring
        // them would throw.
        if (isSimpleFunction) {
            return;
        }
        tvApplyStyleToAllAiCaption.setOnClickListener(this);
        tvApplyStyleToAllCaption.setOnClickListener(this);
        tvApplyLocalToAllCaption.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initFragment();
        if (getContext() != null) {
        }
        updateCaptionStyle();
    }

    @Override
    public void onClick(View v) {
        // One handler serves all three apply-to-all buttons and dispatches on the view id.
        int id = v.getId();

        if (id == R.id.tv_apply_style_to_all_caption) {
            if (null != mEventListener) {
                mEventListener.onApplyStyleToAllCaption();
            }
        } else if (id == R.id.tv_apply_style_to_all_ai_caption) {
            if (null != mEventListener) {
                mEventListener.onApplyStyleToAllAICaption();
            }
        } else if (id == R.id.tv_apply_local_to_all_caption) {
            if (null != mEventListener) {
                mEventListener.onApplyLocalToAllCaption();
            }
        }
    }

    /**
     * 外部通知
     */
    public void updateCaptionClip() {
        // isInitView comes from the base fragment, and until it is set nothing is refreshed; the
        // style page is not refreshed here.
        if (isInitView){
            mTextFragment.updateCaptionClip();
            mOutlineFragment.updateCaptionClip();
            mBackgroundFragment.updateCaptionClip();
            mLetterSpacingFragment.updateCaptionClip();
            mPositionFragment.updateCaptionClip();
            updateCaptionStyle();
        }
    }

    private void updateCaptionStyle() {
    }

    /**
     * Being abstract, this type makes an implementation supply the apply-to-all, local-change,
     * bold, italic, shadow and font methods on top of the five page interfaces.
     */
    public static abstract class CaptionBaseEventListener implements CaptionTextFragment.ICaptionTextListener,CaptionOutlineFragment.ICaptionOutlineListener,CaptionBackgroundFragment.ICaptionBackgroundListener,CaptionLetterSpacingFragment.ICaptionLetterSpacingListener,CaptionPositionFragment.ICaptionPositionListener {

        public abstract void onApplyStyleToAllAICaption();

        public abstract void onApplyStyleToAllCaption();

        public abstract void onApplyLocalToAllCaption();

        public abstract void onCaptionLocalChanged();


        public abstract boolean isBold();

        public abstract boolean isItalic();

        public abstract boolean isShadow();

        public abstract String getFont();

        public abstract void setCaptionBold(boolean bold);

        public abstract void setCaptionItalics(boolean isItalics);

        public abstract void setCaptionShadow(boolean isShadow);

        public abstract void setFont(String font);
    }
}
