/*
 * Describes one tab of shopping cards: its position, type, display name, a floating flag, a menu
 * index and the ShoppingCardItemModel list shown under it.
 */
package com.bytedance.live.sdk.player.model;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCardTabModel {
    private int mIndex;
    private int mType;
    private String mName;
    private List<ShoppingCardItemModel> mCardModelList;
    private Paint mPaint;

    private int mMenusIdx;

    private boolean mEnableFloating;

    /**
     * The card list is kept by reference, so later changes through getCardModelList or by the
     * caller show up in this tab. mPaint exists only for measuring in handleName.
     */
    public ShoppingCardTabModel(int index, int type, boolean enableFloating, String name, List<ShoppingCardItemModel> cardModelList) {
        this.mPaint = new Paint();
        this.mIndex = index;
        this.mType = type;
        this.mName = name;
        this.mEnableFloating = enableFloating;
        this.mCardModelList = cardModelList;
    }

    public ShoppingCardTabModel(int index, int type, boolean enableFloating, String name) {
        // Starts with an empty, mutable ArrayList that callers fill through getCardModelList.
        this(index, type, enableFloating, name, new ArrayList<ShoppingCardItemModel>());
    }

    public String getName() {
        return mName;
    }

    public List<ShoppingCardItemModel> getCardModelList() {
        return mCardModelList;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getType() {
        return mType;
    }

    public boolean isEnableFloating() {
        return mEnableFloating;
    }

    public void setEnableFloating(boolean enableFloating) {
        this.mEnableFloating = enableFloating;
    }

    public boolean setName(String name) {
        // Returns true only when the name really changed, so callers can skip a refresh. name must
        // be non-null.
        if (name.equals(this.mName)) {
            return false;
        }
        this.mName = name;
        return true;
    }

    private String handleName(String name) {
        // Drops characters from the end until mPaint measures the text at 60 or less, then drops
        // one more and appends "...". Example: if "Summer Sale" measures 70 and "Summer Sal"
        // measures 58, the result is "Summer Sa...". A name already within 60 comes back
        // unchanged.
        float length = mPaint.measureText(name);
        while (length > 60.0F) {
            name = name.substring(0, name.length() - 1);
            if (mPaint.measureText(name) <= 60.0F) {
                name = name.substring(0, name.length() - 1) + "...";
                break;
            }
        }
        return name;
    }

    public int getMenusIdx() {
        return mMenusIdx;
    }

    public void setMenusIdx(int menusIdx) {
        this.mMenusIdx = menusIdx;
    }
}
