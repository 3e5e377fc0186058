/*
 * Keeps typed references to eight views of the compound_caption_edit_view layout, so callers can
 * reach them without doing their own lookups. inflate puts the layout's views straight into a
 * parent the caller supplies and then binds against that parent. The parent therefore becomes the
 * root that getRoot returns. bind searches the root for each required id in a fixed order and
 * throws at the first one that is absent, so a returned binding always has every field set.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelnedex.business.view.CaptionEditText;
import com.pelnedex.business.view.MYMultiColorView;
import com.sdk.business.R;

/**
 * View binding for layout <code>compound_caption_edit_view</code>.
 */
public final class CompoundCaptionEditViewBinding implements ViewBinding {
    /**
     * The view that bind was called with. When the binding comes from inflate, this is the
     * caller's parent container rather than a view taken from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CaptionEditText etCaptionInput;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final LinearLayout llFontAndColorContainer;

    @NonNull
    public final View menuDivide;

    @NonNull
    public final MYMultiColorView multiColorView;

    @NonNull
    public final RecyclerView rvFontList;

    @NonNull
    public final TextView styleTips;

    /**
     * Private, so every instance comes from bind, which passes views in only after each lookup has
     * returned non-null.
     */
    private CompoundCaptionEditViewBinding(@NonNull View rootView,
            @NonNull CaptionEditText etCaptionInput, @NonNull ImageView ivCancel,
            @NonNull ImageView ivConfirm, @NonNull LinearLayout llFontAndColorContainer,
            @NonNull View menuDivide, @NonNull MYMultiColorView multiColorView,
            @NonNull RecyclerView rvFontList, @NonNull TextView styleTips) {
        this.rootView = rootView;
        this.etCaptionInput = etCaptionInput;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.llFontAndColorContainer = llFontAndColorContainer;
        this.menuDivide = menuDivide;
        this.multiColorView = multiColorView;
        this.rvFontList = rvFontList;
        this.styleTips = styleTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is only this one inflate, and it always attaches the layout to the parent. Calling it
     * twice on the same parent adds the views twice. Because bind then searches the whole parent,
     * it can pick up a view with a matching id that the parent already held.
     */
    @NonNull
    public static CompoundCaptionEditViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here with the
        // argument's name before it reaches inflate and bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this LayoutInflater overload attaches the inflated views to it.
        // The return value is not needed because bind works from parent.
        inflater.inflate(R.layout.compound_caption_edit_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CompoundCaptionEditViewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.et_caption_input;
            CaptionEditText etCaptionInput = rootView.findViewById(id);
            if (etCaptionInput == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            ImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.ll_font_and_color_container;
            LinearLayout llFontAndColorContainer = rootView.findViewById(id);
            if (llFontAndColorContainer == null) {
                break missingId;
            }

            id = R.id.menu_divide;
            View menuDivide = rootView.findViewById(id);
            if (menuDivide == null) {
                break missingId;
            }

            id = R.id.multi_color_view;
            MYMultiColorView multiColorView = rootView.findViewById(id);
            if (multiColorView == null) {
                break missingId;
            }

            id = R.id.rv_font_list;
            RecyclerView rvFontList = rootView.findViewById(id);
            if (rvFontList == null) {
                break missingId;
            }

            id = R.id.style_tips;
            TextView styleTips = rootView.findViewById(id);
            if (styleTips == null) {
                break missingId;
            }

            return new CompoundCaptionEditViewBinding(rootView, etCaptionInput, ivCancel,
                    ivConfirm, llFontAndColorContainer, menuDivide, multiColorView, rvFontList,
                    styleTips);
        }
        // Example: if et_caption_input is found but iv_cancel is not, id holds R.id.iv_cancel
        // here. The remaining six ids are never checked, and the message ends with iv_cancel's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
