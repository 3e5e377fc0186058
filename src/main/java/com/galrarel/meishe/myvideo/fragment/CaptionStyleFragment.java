/*
 * Shows the style controls for one caption clip: a horizontal font list, bold/italic/shadow
 * toggles, and a tab bar linked to a view pager. The clip arrives as a serializable argument from
 * newInstance, and initView builds the presenter from it. initData then loads the font list from
 * MenuDataManager. Each user change is applied to the view at once and passed to the presenter.
 * Each time the fragment resumes, updateCaptionClip copies the presenter's clip back into the
 * toggles and the font selection, so the screen matches edits made elsewhere.
 */
package com.galrarel.meishe.myvideo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrarel.meishe.base.model.BaseMvpFragment;
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter;
import com.galrarel.meishe.base.utils.SizeUtils;
import com.galrarel.meishe.base.view.CustomViewPager;
import com.galrarel.meishe.base.view.MSNoPreloadViewPager;
import com.galrarel.meishe.base.view.decoration.ItemDecoration;
import com.sdk.meishesdk.bean.MeicamCaptionClip;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.galrarel.meishe.myvideo.bean.CaptionFontInfo;
import com.galrarel.meishe.myvideo.fragment.adapter.CaptionFontAdapter;
import com.galrarel.meishe.myvideo.fragment.iview.CaptionStyleView;
import com.galrarel.meishe.myvideo.fragment.presenter.CaptionStylePresenter;
import com.galrarel.meishe.myvideo.manager.MenuDataManager;
import com.google.android.material.tabs.TabLayout;
import com.sdk.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 字幕样式fragment
 */
public class CaptionStyleFragment extends BaseMvpFragment<CaptionStylePresenter> implements CaptionStyleView, View.OnClickListener {

    private static final String TAG = "CaptionStyleFragment";

    private CaptionFontAdapter mAdapter;
    private TabLayout mTabLayout;
    private CustomViewPager mViewPager;
    /**
     * The selected state of these three toggles mirrors the clip's bold, italic and shadow flags.
     */
    private TextView mTvFontBold, mTvFontItalics, mTvFontShadow;
    private EditText mEtCaptionInput;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private CaptionStyleEventListener mEventListener;

    public void setmEventListener(CaptionStyleEventListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    @Override
    protected CaptionStylePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_caption_style;
    }

    @Override
    protected void onLazyLoad() {

    }


    @Override
    protected void initView(View rootView) {
        // The presenter is created here from the "captionClip" argument that newInstance stores.
        // If the fragment has no arguments, mPresenter is never assigned by this class.
        if (getArguments() != null) {
            MeicamCaptionClip mCaptionClip = (MeicamCaptionClip) getArguments().getSerializable("captionClip");
            Log.i(TAG, "initView:CaptionStylePresenter ");
            mPresenter = new CaptionStylePresenter(mCaptionClip);
        }
        mEtCaptionInput = (EditText) rootView.findViewById(R.id.et_caption_input);
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv_font_list);
        mTvFontBold = (TextView) rootView.findViewById(R.id.tv_font_bold);
        mTvFontItalics = (TextView) rootView.findViewById(R.id.tv_font_italics);
        mTvFontShadow = (TextView) rootView.findViewById(R.id.tv_font_shadow);
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mViewPager = rootView.findViewById(R.id.viewPager);
        mViewPager.setScanScroll(false);
        mViewPager.setOffscreenPageLimit(5);
        initFragment();
        // The adapter must exist before initListener runs, because initListener registers the item
        // click listener on it. Item 0 is preselected until updateCaptionStyle selects the clip's
        // own font.
        mAdapter = new CaptionFontAdapter(getResources().getDimension(R.dimen.sp_px_30),
                (int) getResources().getDimension(R.dimen.dp_px_195));
        mAdapter.selected(0);
        rv.setAdapter(mAdapter);
        // Fonts scroll horizontally, with 2dp spacing from the item decoration.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.addItemDecoration(new ItemDecoration(SizeUtils.dp2px(2), SizeUtils.dp2px(2)));
        initListener();
        initTextInputListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so a clip changed while the fragment was
        // hidden is shown again when it returns.
        MeicamCaptionClip captionClip = mPresenter.getCaptionClip();
        if (captionClip != null) {
            updateCaptionClip(captionClip);
        }
    }

    /**
     * Fonts are matched by prefixing "assets:/" to each asset path, for example "assets:/a.ttf"
     * against the clip's font. The loop does not break, so the last match wins. Each toggle is
     * flipped rather than set, so running this twice with bold true leaves bold unselected.
     */
    private void selectHas() {
        MeicamCaptionClip captionClip = mPresenter.getCaptionClip();
        if (captionClip != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                IBaseInfo datum = mAdapter.getData().get(i);
                String default_font = "assets:/" + datum.getAssetPath();
                if (default_font.equals(captionClip.getFont())) {
                    mAdapter.selected(i);
                }
            }
            if (captionClip.isBold()) {
                mTvFontBold.setSelected(!mTvFontBold.isSelected());
            }
            if (captionClip.isItalic()) {
                mTvFontItalics.setSelected(!mTvFontItalics.isSelected());
            }
            if (captionClip.isShadow()) {
                mTvFontShadow.setSelected(!mTvFontShadow.isSelected());
            }
        }
    }


    public boolean isShow() {
        return isResumed();
    }

    private void initTextInputListener() {
    }

    private void initFragment() {
    }

    private void initListener() {
        mTvFontBold.setOnClickListener(this);
        mTvFontItalics.setOnClickListener(this);
        mTvFontShadow.setOnClickListener(this);
        // A font tap highlights the item first and then sends its asset path to the presenter. A
        // null item only updates the highlight.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.selected(position);
                IBaseInfo item = mAdapter.getItem(position);
                if (item != null) {
                    mPresenter.setCaptionFont(item.getAssetPath());
                }
            }
        });

        // Tabs and pager drive each other. The loop stops because selecting a tab that is already
        // selected calls onTabReselected, which does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int nowPosition = tab.getPosition();
                mViewPager.setCurrentItem(nowPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.setOnPageChangeListener(new MSNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Without a context the font list stays empty, and updateCaptionStyle then finds nothing
        // to match.
        if (getContext() != null) {
            mAdapter.setNewData(MenuDataManager.getCaptionFontList(getContext()));
        }
    }

    /**
     * Each toggle flips its own selected state, and that new state is what is sent to the
     * presenter. The view and the clip therefore change together on one tap.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_font_bold) {
            mTvFontBold.setSelected(!mTvFontBold.isSelected());
            mPresenter.setCaptionBold(mTvFontBold.isSelected());
        } else if (id == R.id.tv_font_italics) {
            mTvFontItalics.setSelected(!mTvFontItalics.isSelected());
            mPresenter.setCaptionItalics(mTvFontItalics.isSelected());
        } else if (id == R.id.tv_font_shadow) {
            mTvFontShadow.setSelected(!mTvFontShadow.isSelected());
            mPresenter.setCaptionShadow(mTvFontShadow.isSelected());
        }
    }

    /**
     * The presenter is always updated. The views are refreshed only once isInitView is set, so
     * callers may pass a clip before the layout exists.
     */
    public void updateCaptionClip(MeicamCaptionClip captionClip) {
        mPresenter.updateCaptionClip(captionClip);
        if (isInitView) {
            updateCaptionStyle(captionClip);
        }

    }

    /**
     * Unlike selectHas, this sets each toggle to the clip's value instead of flipping it, so
     * calling it again has no further effect. The null checks cover a call made before initView
     * has built the views.
     */
    private void updateCaptionStyle(MeicamCaptionClip captionClip) {
        if (mAdapter == null || mTvFontBold == null) {
            return;
        }
        mTvFontBold.setSelected(captionClip.isBold());
        mTvFontItalics.setSelected(captionClip.isItalic());
        mTvFontShadow.setSelected(captionClip.isShadow());
        List<IBaseInfo> list = mAdapter.getData();
        String fontPath = captionClip.getFont();
        // An empty or null font path selects the first list item, which is treated as the default
        // font.
        if (TextUtils.isEmpty(fontPath)) {
            mAdapter.selected(0);
            return;
        }
        // The path is compared with getFontFamily and the first match wins. With no match, the
        // earlier selection stays. Every item is cast to CaptionFontInfo, so the list must hold
        // only that type.
        for (int i = 0; i < list.size(); i++) {
            CaptionFontInfo info = (CaptionFontInfo) list.get(i);
            if (fontPath.equals(info.getFontFamily())) {
                mAdapter.selected(i);
                break;
            }
        }
    }

    public interface CaptionStyleEventListener {
        void onCaptionLocalChanged();

        void onEditTextChange(String s);
    }

    /**
     * The clip is stored under "captionClip", the same key initView reads back, so it must be
     * Serializable.
     */
    public static CaptionStyleFragment newInstance(MeicamCaptionClip mCaptionClip) {
        CaptionStyleFragment mCaptionStyleFragment = new CaptionStyleFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("captionClip", mCaptionClip);
        mCaptionStyleFragment.setArguments(mBundle);
        return mCaptionStyleFragment;
    }
}
