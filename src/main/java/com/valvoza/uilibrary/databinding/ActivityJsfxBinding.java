/*
 * Binds the activity_jsfx layout: a RelativeLayout root holding six required views found by id,
 * among them an AppBarLayout, a CoordinatorLayout, a TabLayout and a ViewPager2. Both inflate
 * overloads end in bind. bind looks each view up in a fixed order and either builds the instance
 * through the private constructor or throws a NullPointerException naming the first missing id, so
 * no partly filled binding exists.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class ActivityJsfxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LoadingLayout multipleStatusView;

    /**
     * Named with an rl prefix but typed as a CoordinatorLayout; the layout's rl_main element must
     * be that class.
     */
    @NonNull
    public final CoordinatorLayout rlMain;

    /**
     * Also rl-prefixed, yet typed as DealerTitleBar, unlike the RelativeLayout rlTop in the goods
     * detail binding; the rl_top element of this layout must be that title bar class.
     */
    @NonNull
    public final DealerTitleBar rlTop;

    @NonNull
    public final TabLayout tabLayoutTop;

    @NonNull
    public final ViewPager2 vpMain;

    private ActivityJsfxBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull LoadingLayout multipleStatusView, @NonNull CoordinatorLayout rlMain,
            @NonNull DealerTitleBar rlTop, @NonNull TabLayout tabLayoutTop, @NonNull ViewPager2 vpMain) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.multipleStatusView = multipleStatusView;
        this.rlMain = rlMain;
        this.rlTop = rlTop;
        this.tabLayoutTop = tabLayoutTop;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJsfxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJsfxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens below, and with
        // attachToParent true a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_jsfx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJsfxBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id kept for the error message.
        int id;
        // If appBarLayout and vp_main are both absent, the message names appBarLayout, the first
        // id checked.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.multiple_status_view;
            LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (multipleStatusView == null) {
                break missingId;
            }

            id = R.id.rl_main;
            CoordinatorLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rl_top;
            DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tab_layout_top;
            TabLayout tabLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutTop == null) {
                break missingId;
            }

            id = R.id.vp_main;
            ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            // Casting rootView comes last, so a non-RelativeLayout root that contains all six ids
            // fails here with a ClassCastException.
            return new ActivityJsfxBinding((RelativeLayout) rootView, appBarLayout, multipleStatusView, rlMain, rlTop,
                    tabLayoutTop, vpMain);
        }
        // Converts the id left by the failed lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
