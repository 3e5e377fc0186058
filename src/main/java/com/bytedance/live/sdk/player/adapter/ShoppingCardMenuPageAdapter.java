/*
 * ViewPager adapter with one page per shopping-card tab. Each page is a new CardMenuFragment built
 * from its tab model and the shared Properties, and it is titled with the tab name. Returning
 * POSITION_NONE makes every page be rebuilt whenever notifyDataSetChanged runs. After that, the
 * registered PageAdapterInterface is told the refresh is done, so setPageAdapterInterface must be
 * called before the first notify.
 */
package com.bytedance.live.sdk.player.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bytedance.live.sdk.player.fragment.CardMenuFragment;
import com.bytedance.live.sdk.player.logic.LanguageManager;
import com.bytedance.live.sdk.player.model.ShoppingCardTabModel;

import java.util.List;
import java.util.Properties;

public class ShoppingCardMenuPageAdapter extends FragmentStatePagerAdapter {

    private List<ShoppingCardTabModel> mShoppingCardTabModelList;
    private Properties mProperties;
    private LanguageManager.LANGUAGE mLanguage;
    private PageAdapterInterface mPageAdapterInterface;

    public ShoppingCardMenuPageAdapter(@NonNull FragmentManager fm, List<ShoppingCardTabModel> shoppingCardTabModelList, Properties properties, LanguageManager.LANGUAGE language) {
        super(fm);
        this.mShoppingCardTabModelList = shoppingCardTabModelList;
        this.mProperties = properties;
        this.mLanguage = language;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ShoppingCardTabModel shoppingCardTabModel = mShoppingCardTabModelList.get(position);
        return new CardMenuFragment(shoppingCardTabModel, mProperties);
    }

    @Override
    public int getCount() {
        // A null list yields no pages, so getItem and getPageTitle are never reached for it.
        if (mShoppingCardTabModelList == null) {
            return 0;
        }
        return mShoppingCardTabModelList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mShoppingCardTabModelList.get(position).getName();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing fragment as gone, so each notify rebuilds all pages
        // from the current list.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The callback runs after the base refresh, so the listener only hears of the change once
        // the pager has been told about it.
        mPageAdapterInterface.afterNotifyDataSetChanged();
    }

    public void setPageAdapterInterface(PageAdapterInterface mPageAdapterInterface) {
        this.mPageAdapterInterface = mPageAdapterInterface;
    }

    public interface PageAdapterInterface {
        void afterNotifyDataSetChanged();
    }
}
