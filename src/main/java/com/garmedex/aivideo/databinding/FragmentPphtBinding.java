/*
 * Exposes the views of the fragment_ppht layout as public final fields and provides the static
 * inflate and bind entry points for it. A factory hands the layout id to ViewDataBinding, which
 * builds the concrete subclass. That subclass finds the views by id and passes them to the
 * constructor here, which only stores them. The fields cover the ll7day blocks, the balance
 * details row, the confirm delivery agreement card with its no-data view, the six tvHour, tvMinute
 * and tvSecond text views, and the template list.
 */
package com.garmedex.aivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedex.aivideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPphtBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clConfirmDeliveryAgreement;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ll7dayClues;

    @NonNull
    public final LinearLayout ll7dayCluesTop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ll7dayLaunchExpenses;

    @NonNull
    public final LinearLayout ll7dayLaunchExpensesTop;

    @NonNull
    public final LinearLayout llBalanceDetails;

    @NonNull
    public final LinearLayout llConfirmDeliveryAgreementNoData;

    @NonNull
    public final View loading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvTemplate;

    @NonNull
    public final TextView tvAccountBalance;

    @NonNull
    public final TextView tvClues;

    @NonNull
    public final TextView tvClues2;

    @NonNull
    public final TextView tvConfirmDeliveryAgreementTitle;

    @NonNull
    public final TextView tvGoAllDeliveryAgreement;

    @NonNull
    public final TextView tvHour1;

    @NonNull
    public final TextView tvHour2;

    @NonNull
    public final TextView tvLaunchExpenses;

    @NonNull
    public final TextView tvLaunchExpenses2;

    @NonNull
    public final TextView tvMinute1;

    @NonNull
    public final TextView tvMinute2;

    @NonNull
    public final TextView tvSecond1;

    @NonNull
    public final TextView tvSecond2;

    /**
     * Twenty-three views arrive in the order the subclass casts them. Three parameters share the
     * ConstraintLayout type and many share TextView, so reordering them would still compile but
     * would point fields at the wrong views.
     */
    protected FragmentPphtBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clConfirmDeliveryAgreement,
            androidx.constraintlayout.widget.ConstraintLayout ll7dayClues, LinearLayout ll7dayCluesTop,
            androidx.constraintlayout.widget.ConstraintLayout ll7dayLaunchExpenses,
            LinearLayout ll7dayLaunchExpensesTop, LinearLayout llBalanceDetails,
            LinearLayout llConfirmDeliveryAgreementNoData, View loading,
            SmartRefreshLayout refreshLayout, RecyclerView rvTemplate, TextView tvAccountBalance,
            TextView tvClues, TextView tvClues2, TextView tvConfirmDeliveryAgreementTitle,
            TextView tvGoAllDeliveryAgreement, TextView tvHour1, TextView tvHour2,
            TextView tvLaunchExpenses, TextView tvLaunchExpenses2, TextView tvMinute1,
            TextView tvMinute2, TextView tvSecond1, TextView tvSecond2) {
        // The local field count is passed through unchanged; the concrete subclass supplies zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.clConfirmDeliveryAgreement = clConfirmDeliveryAgreement;
        this.ll7dayClues = ll7dayClues;
        this.ll7dayCluesTop = ll7dayCluesTop;
        this.ll7dayLaunchExpenses = ll7dayLaunchExpenses;
        this.ll7dayLaunchExpensesTop = ll7dayLaunchExpensesTop;
        this.llBalanceDetails = llBalanceDetails;
        this.llConfirmDeliveryAgreementNoData = llConfirmDeliveryAgreementNoData;
        this.loading = loading;
        this.refreshLayout = refreshLayout;
        this.rvTemplate = rvTemplate;
        this.tvAccountBalance = tvAccountBalance;
        this.tvClues = tvClues;
        this.tvClues2 = tvClues2;
        this.tvConfirmDeliveryAgreementTitle = tvConfirmDeliveryAgreementTitle;
        this.tvGoAllDeliveryAgreement = tvGoAllDeliveryAgreement;
        this.tvHour1 = tvHour1;
        this.tvHour2 = tvHour2;
        this.tvLaunchExpenses = tvLaunchExpenses;
        this.tvLaunchExpenses2 = tvLaunchExpenses2;
        this.tvMinute1 = tvMinute1;
        this.tvMinute2 = tvMinute2;
        this.tvSecond1 = tvSecond1;
        this.tvSecond2 = tvSecond2;
    }

    /**
     * Uses the default component. Pass attachToRoot false when the caller adds the view to root
     * itself, because then root only lends layout parameters.
     */
    @NonNull
    public static FragmentPphtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPphtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All four inflate overloads end in inflateInternal with the same layout id. Changing the
        // id in only one of them would make the overloads build different bindings.
        return ViewDataBinding.<FragmentPphtBinding>inflateInternal(inflater, R.layout.fragment_ppht, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPphtBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root view has no layout parameters until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPphtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false attach follow LayoutInflater's rule that a view cannot be
        // attached to a missing parent.
        return ViewDataBinding.<FragmentPphtBinding>inflateInternal(inflater, R.layout.fragment_ppht, null, false, component);
    }

    /**
     * Wraps a tree that is already inflated; the view must be the root of this layout.
     */
    public static FragmentPphtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPphtBinding bind(@NonNull View view, @Nullable Object component) {
        // A view from any other layout does not yield a FragmentPphtBinding from this lookup.
        return (FragmentPphtBinding)bind(component, view, R.layout.fragment_ppht);
    }
}
