/*
 * A tabbed asset picker for caption effects, built on AssetTypeFragment with its child pages in
 * mFragmentList. Each child is found by its type name, and requests to select an item, switch
 * tabs, update the seek bar or show a cancel button are routed to it.
 */
package com.pelnedex.business.view.material;

import android.util.Log;

import com.pelnedex.business.bean.function.AssetTypeBean;
import com.google.android.material.tabs.TabLayout;
import com.sdk.meishesdk.interf.IBaseInfo;

public class CaptionEffectFragment extends AssetTypeFragment {


    private final static String TAG = "CaptionEffectFragment";

    public CaptionEffectFragment(AssetTypeBean assetTypeBean, boolean needDelete, boolean needConfirm, boolean canAllApply, boolean needSeekbar, boolean needShowName, IAssetTypeFragmentListener listener) {
        // The extra true is passed in the parent's seventh constructor argument.
        super(assetTypeBean, needDelete, needConfirm, canAllApply, needSeekbar, needShowName, true, listener);
    }


    /**
     * Checks direct children first, then each child's own children. Either match calls initSelect
     * on the outer child. Returns null when no name matches.
     */
    public IBaseInfo initSelect(String first, String second, int progress) {
        for (AssetTypeFragment fragment : mFragmentList) {
            if (fragment.getTypeBeanName().equals(first)) {
                return fragment.initSelect(second, progress);
            }
            for (AssetTypeFragment fragment2 : fragment.mFragmentList) {
                if (fragment2.getTypeBeanName().equals(first)) {
                    return fragment.initSelect(second, progress);
                }
            }
        }
        return null;
    }


    public void selectShowFragment(int i) {
        Log.i(TAG, "initSelect selectShowFragment: " + mTabLayout + " " + mTabs.size() + i);
        // For example, with three tabs an index of 3 is ignored.
        if (mTabLayout != null && mTabs.size() > i) {
            mTabLayout.selectTab(mTabs.get(i));
        }
    }

    public void selectShowFragment(String first) {
        // Tabs are matched by their displayed text, and only the first match is selected.
        if (mTabLayout != null && mTabs.size() > 0) {
            for (TabLayout.Tab tab : mTabs) {
                if (first.equals(tab.getText().toString())) {
                    mTabLayout.selectTab(tab);
                    return;
                }
            }
        }
    }

    public void updateSeekBarView(String first, int progress) {
        for (AssetTypeFragment assetTypeFragment : mFragmentList) {
            if (assetTypeFragment.getTypeBeanName().equals(first)) {
                // The progress goes to this fragment's seek bar, and only when some child carries
                // the given name.
                updateSeekBarView(progress);
                return;
            }
        }
    }

    @Override
    protected void onTabSelected(String first) {
        super.onTabSelected(first);

        for (AssetTypeFragment assetTypeFragment : mFragmentList) {
            if (assetTypeFragment.getTypeBeanName().equals(first)) {
                Log.i(TAG, "initSelect onTabSelected: typeBeanName:" + first + " " + assetTypeFragment.getTypeBeanName());
                // After switching, the seek bar shows the progress the selected child has stored.
                updateSeekBarView(assetTypeFragment.getSelectProgress());
                return;
            }
        }
    }

    public void showCancelButton(String first) {

        for (AssetTypeFragment fragment : mFragmentList) {
            Log.i(TAG, "initSelect onTabSelected: typeBeanName:" + first + " " + fragment.getTypeBeanName());
            if (fragment.getTypeBeanName().equals(first)) {
                fragment.showCancelButton();
                return;
            }
        }
    }

}
