package com.galrarel.meishe.base.third.adpater.util;

import android.util.SparseArray;

import com.galrarel.meishe.base.third.adpater.provider.BaseItemProvider;

/** The providers of a MultipleItemRvAdapter, by view type. */
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new ItemProviderException("ItemProvider can not be null");
        }
        int viewType = provider.viewType();
        if (mItemProviders.get(viewType) == null) {
            mItemProviders.put(viewType, provider);
        }
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }

    public static class ItemProviderException extends NullPointerException {
        public ItemProviderException(String message) {
            super(message);
        }
    }
}
