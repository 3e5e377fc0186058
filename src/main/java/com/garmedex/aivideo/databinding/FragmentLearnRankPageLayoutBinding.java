/*
 * Holds typed references to the views of fragment_learn_rank_page_layout and offers static
 * factories that either inflate that layout or attach to a view already built from it. Every
 * factory ends in a ViewDataBinding helper called with R.layout.fragment_learn_rank_page_layout.
 * FragmentLearnRankPageLayoutBindingImpl shows how an instance is filled: it looks up each view in
 * the tree and passes it to the protected constructor, which stores it in a final field. Callers
 * then read these public fields in place of findViewById, and the references stay fixed for the
 * life of the binding.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.garmedex.common.widget.HeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLearnRankPageLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is final and is assigned once, in the constructor, from the lookup done by
     * the subclass. For example, activityBack is the view with id activity_back, which the
     * subclass finds at slot 3 of its bindings array.
     */
    @NonNull
    public final LinearLayout activityBack;

    @NonNull
    public final TextView brand;

    /**
     * Held as a plain View, so only View methods are available without a cast; goldBg, silverBg
     * and loading are typed the same way.
     */
    @NonNull
    public final View copperBg;

    @NonNull
    public final TextView copperDateDay;

    @NonNull
    public final TextView copperDateTime;

    @NonNull
    public final TextView copperNoneTv;

    @NonNull
    public final TextView copperUserCompany;

    @NonNull
    public final HeadView copperUserHead;

    @NonNull
    public final TextView copperUserName;

    @NonNull
    public final TextView dateDay;

    @NonNull
    public final TextView dateTime;

    /**
     * Nothing in this binding sets an adapter or layout manager on this list, because the
     * subclass's binding pass writes no view values.
     */
    @NonNull
    public final RecyclerView fansInteractiveDayRecyclerView;

    @NonNull
    public final TextView fansInteractiveTip;

    @NonNull
    public final View goldBg;

    @NonNull
    public final TextView goldDateDay;

    @NonNull
    public final TextView goldDateTime;

    @NonNull
    public final TextView goldNoneTv;

    @NonNull
    public final TextView goldUserCompany;

    @NonNull
    public final TextView goldUserName;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView learnRankBgImg;

    @NonNull
    public final View loading;

    @NonNull
    public final ConstraintLayout myLearnRankLayout;

    @NonNull
    public final TextView myPosition;

    @NonNull
    public final HeadView myUserHead;

    @NonNull
    public final TextView noLearn;

    /**
     * Typed as the SmartRefreshLayout library class; the binding only holds the reference and
     * configures nothing on it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View silverBg;

    @NonNull
    public final TextView silverDateDay;

    @NonNull
    public final TextView silverDateTime;

    @NonNull
    public final TextView silverNoneTv;

    @NonNull
    public final TextView silverUserCompany;

    @NonNull
    public final HeadView silverUserHead;

    @NonNull
    public final TextView silverUserName;

    @NonNull
    public final TextView title;

    @NonNull
    public final HeadView userHead;

    @NonNull
    public final TextView userName;

    @NonNull
    public final LinearLayout viewTodayCourse;

    /**
     * The subclass passes its lookups by position, so the parameter order here and its argument
     * list must change together. A wrong type would fail at the subclass's casts, but swapping two
     * parameters of the same type would compile and wire the wrong view to a field.
     */
    protected FragmentLearnRankPageLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout activityBack, TextView brand, View copperBg,
            TextView copperDateDay, TextView copperDateTime, TextView copperNoneTv,
            TextView copperUserCompany, HeadView copperUserHead, TextView copperUserName,
            TextView dateDay, TextView dateTime, RecyclerView fansInteractiveDayRecyclerView,
            TextView fansInteractiveTip, View goldBg, TextView goldDateDay, TextView goldDateTime,
            TextView goldNoneTv, TextView goldUserCompany, TextView goldUserName, ImageView ivShare,
            ImageView learnRankBgImg, View loading, ConstraintLayout myLearnRankLayout,
            TextView myPosition, HeadView myUserHead, TextView noLearn,
            SmartRefreshLayout refreshLayout, View silverBg, TextView silverDateDay,
            TextView silverDateTime, TextView silverNoneTv, TextView silverUserCompany,
            HeadView silverUserHead, TextView silverUserName, TextView title, HeadView userHead,
            TextView userName, LinearLayout viewTodayCourse) {
        // The superclass records the component, the root view and the number of observed fields;
        // the subclass passes 0 for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBack = activityBack;
        this.brand = brand;
        this.copperBg = copperBg;
        this.copperDateDay = copperDateDay;
        this.copperDateTime = copperDateTime;
        this.copperNoneTv = copperNoneTv;
        this.copperUserCompany = copperUserCompany;
        this.copperUserHead = copperUserHead;
        this.copperUserName = copperUserName;
        this.dateDay = dateDay;
        this.dateTime = dateTime;
        this.fansInteractiveDayRecyclerView = fansInteractiveDayRecyclerView;
        this.fansInteractiveTip = fansInteractiveTip;
        this.goldBg = goldBg;
        this.goldDateDay = goldDateDay;
        this.goldDateTime = goldDateTime;
        this.goldNoneTv = goldNoneTv;
        this.goldUserCompany = goldUserCompany;
        this.goldUserName = goldUserName;
        this.ivShare = ivShare;
        this.learnRankBgImg = learnRankBgImg;
        this.loading = loading;
        this.myLearnRankLayout = myLearnRankLayout;
        this.myPosition = myPosition;
        this.myUserHead = myUserHead;
        this.noLearn = noLearn;
        this.refreshLayout = refreshLayout;
        this.silverBg = silverBg;
        this.silverDateDay = silverDateDay;
        this.silverDateTime = silverDateTime;
        this.silverNoneTv = silverNoneTv;
        this.silverUserCompany = silverUserCompany;
        this.silverUserHead = silverUserHead;
        this.silverUserName = silverUserName;
        this.title = title;
        this.userHead = userHead;
        this.userName = userName;
        this.viewTodayCourse = viewTodayCourse;
    }

    /**
     * Uses the default component, which is null unless one was set through
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static FragmentLearnRankPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller must add the
     * returned binding's root view to a parent itself.
     */
    @Deprecated
    @NonNull
    public static FragmentLearnRankPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLearnRankPageLayoutBinding>inflateInternal(inflater, R.layout.fragment_learn_rank_page_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout params on the layout's root element have no parent to
     * be resolved against.
     */
    @NonNull
    public static FragmentLearnRankPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLearnRankPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLearnRankPageLayoutBinding>inflateInternal(inflater, R.layout.fragment_learn_rank_page_layout, null, false, component);
    }

    /**
     * Resolves the fields from an existing view tree built from this layout instead of inflating a
     * new one.
     */
    public static FragmentLearnRankPageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the lookup which layout the view must come from; the result is cast to
     * this type.
     */
    @Deprecated
    public static FragmentLearnRankPageLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentLearnRankPageLayoutBinding)bind(component, view, R.layout.fragment_learn_rank_page_layout);
    }
}
