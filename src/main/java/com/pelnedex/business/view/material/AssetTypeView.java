/*
 * Hosts an AssetTypeFragment inside a layout that a subclass picks, or a default one, and relays
 * the fragment's callbacks to a caller-supplied listener. Along the way it adds its own button and
 * seek-bar toggling. It keeps the current selection in mSelectBaseInfo, which is updated by item
 * selection, by initSelect's deferred callback and by the setter. It converts between seek-bar
 * progress (0 to 100) and a value in [min_value, max_value]. showFragment must run before
 * initSelect or removeFragments, because both use assetTypeFragment directly.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.pelnedex.business.adapter.CommonAdapter;
import com.pelnedex.business.bean.function.AssetTypeBean;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.sdk.business.R;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.math.BigDecimal;
import java.util.List;

public abstract class AssetTypeView extends RelativeLayout {
    private static final String TAG = "AssetTypeView";

    /**
     * The value range that progress 0..100 maps onto, 0..1 by default. Subclasses can widen it
     * because the fields are protected.
     */
    protected float max_value = 1;
    protected float min_value = 0;
    protected View rootView;
    /**
     * The selection as this view sees it. updateSeekBarValue forwards this field to the listener.
     */
    protected IBaseInfo mSelectBaseInfo;
    protected AssetTypeFragment assetTypeFragment;

    public AssetTypeView(Context context) {
        this(context, null);
    }

    public AssetTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssetTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // A result of 0 falls back to the default layout. init runs from the superclass
        // constructor, so a subclass's getItemLayoutResId runs before that subclass's own field
        // initialisers.
        rootView = LayoutInflater.from(getContext()).inflate(getItemLayoutResId() == 0 ? R.layout.view_asset_type : getItemLayoutResId(), this);
    }

    protected abstract int getItemLayoutResId();

    @SuppressWarnings("rawtypes")
    public void showFragment(FragmentManager supportFragmentManager, AssetTypeBean assetTypeBean, boolean showDelete, boolean showConfirm, boolean showApplyAll, boolean showSeekBar, AssetTypeFragment.IAssetTypeFragmentListener listener) {
        // Each listener callback is forwarded only when listener is non-null; query methods
        // otherwise return null. Selection and cancel add their own UI changes first.
        assetTypeFragment = new AssetTypeFragment(assetTypeBean, showDelete, showConfirm, showApplyAll, showSeekBar, true, new AssetTypeFragment.IAssetTypeFragmentListener() {
            @Override
            public List<IBaseInfo> getData(String typeId, String currSelectUuid) {
                if (listener != null) {
                    return listener.getData(typeId, currSelectUuid);
                }
                return null;
            }

            @SuppressWarnings("rawtypes")
            @Override
            public CommonAdapter getAdapter() {
                if (listener != null) {
                    return listener.getAdapter();
                }
                return null;
            }

            @Override
            public void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback iDownloadBaseInfoCallback) {
                if (listener != null) {
                    listener.downloadAsset(baseInfo, position, iDownloadBaseInfoCallback);
                }
            }

            @Override
            public void onSelectItem(IBaseInfo baseInfo, int position) {
                // A non-null selection reveals the cancel button, the apply-to-all button and the
                // seek bar. A null selection only clears mSelectBaseInfo before forwarding.
                if (baseInfo != null) {
                    assetTypeFragment.showCancelButton();
                    assetTypeFragment.showApplyToAllButton();
                    assetTypeFragment.showSeekBar();
                }
                mSelectBaseInfo = baseInfo;
                if (listener != null) {
                    listener.onSelectItem(baseInfo, position);
                }
            }

            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onCancelSelect(String typeBeanName) {
                // Cancelling hides the cancel button and seek bar but leaves mSelectBaseInfo
                // unchanged.
                assetTypeFragment.hideCancelButton();
                assetTypeFragment.hideSeekBar();

                if (listener != null) {
                    listener.onCancelSelect(typeBeanName);
                }
            }

            @Override
            public void updateSeekBarValue(IBaseInfo selectAssetInfo, float progress) {
                if (listener != null) {
                    // Sends the tracked mSelectBaseInfo, not the selectAssetInfo argument, so the
                    // listener gets the item recorded by onSelectItem or initSelect.
                    listener.updateSeekBarValue(mSelectBaseInfo, progress);
                }
            }

            @Override
            public String getSeekBarMaxShow() {
                return AssetTypeView.this.getSeekBarMaxShow();
            }

            @Override
            public float getSeekBarValue(int progress) {
                return getValueFromProgress(progress);
            }

            @Override
            public String getSeekBarCurrentShow(int progress) {
                return AssetTypeView.this.getSeekBarCurrentShow(progress);
            }

            @Override
            public void onStopTrackingGridTouch() {
                if (listener != null) {
                    listener.onStopTrackingGridTouch();
                }
            }

            @Override
            public void applyToAll() {
                if (listener != null) {
                    listener.applyToAll();
                }
            }
        });
        // commit() is asynchronous, so the fragment's views may not exist when this method
        // returns. This is why initSelect waits for the fragment's created callback.
        supportFragmentManager.beginTransaction().add(R.id.fl_fragment_container, assetTypeFragment).commit();
        supportFragmentManager.beginTransaction().show(assetTypeFragment);

    }

    protected abstract String getSeekBarMaxShow();

    protected abstract String getSeekBarCurrentShow(int progress);

    public void initSelect(String uuid, int progress) {

        // The selection is applied once the fragment reports its inner views are created. Whatever
        // the fragment's initSelect returns becomes mSelectBaseInfo.
        assetTypeFragment.setInnerCreatedListener(() -> mSelectBaseInfo = assetTypeFragment.initSelect(uuid, progress));
    }

    public void initSelect(String uuid, float value) {
        // The value is turned into progress first. For example, 0.5 in the default 0..1 range
        // becomes progress 50.
        initSelect(uuid, getProgressFromValue(value));
    }

    public void setDegreeValue(float value) {
        // Before showFragment this does nothing, unlike initSelect and removeFragments.
        if (assetTypeFragment == null) {
            return;
        }
        assetTypeFragment.updateSeekBarView(getProgressFromValue(value));
    }

    protected float getValueFromProgress(int progress) {
        Log.i(TAG, "getValueFromProgress: progress:" + progress);
        // Linear map, then rounding to one decimal, half up. For example, in 0..1, progress 37
        // gives 0.37, which rounds to 0.4. Going through Float.toString makes BigDecimal round the
        // short decimal text, so 0.25 becomes 0.3.
        float value = progress * (max_value - min_value) / 100f + min_value;
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        float roundedValue = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        Log.i(TAG, "getValueFromProgress: value :" + value);
        return roundedValue;
    }

    protected int getProgressFromValue(float value) {
        int progress = -1;
        // -1 is passed through as progress -1. Any other value is scaled to 0..100 and truncated
        // toward zero by the int cast.
        if (value != -1) {
            progress = (int) ((value - min_value) / (max_value - min_value) * 100);
        }
        Log.i(TAG, "getProgressFromValue: value :" + value + " " + progress);
        return progress;
    }

    public void removeFragments() {
        // Throws if showFragment has not run yet, since assetTypeFragment is still null.
        assetTypeFragment.removeFragments();
    }

    public IBaseInfo getSelectBaseInfo() {
        return mSelectBaseInfo;
    }

    public void setSelectBaseInfo(IBaseInfo selectBaseInfo) {
        mSelectBaseInfo = selectBaseInfo;
    }
}
