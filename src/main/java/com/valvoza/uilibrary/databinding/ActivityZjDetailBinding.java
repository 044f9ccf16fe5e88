/*
 * Holds typed references to eight views of the layout R.layout.activity_zj_detail. The inflate
 * methods create the view tree and hand it to bind, which can also take an existing tree. bind
 * looks the views up in a fixed order, stops at the first one missing and throws with that view's
 * resource name. It builds the object only when every lookup succeeds. The root is cast to
 * RelativeLayout, so a tree with any other root type fails with a ClassCastException after all
 * eight lookups have passed.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ActivityZjDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Typed as CoordinatorLayout whatever its prefix suggests; callers get CoordinatorLayout methods
   * without a cast.
   */
  @NonNull
  public final CoordinatorLayout rlMain;

  /**
   * Found under the same id, rl_top, that ActivityZcDetailBinding uses, but looked up only within
   * this binding's own tree.
   */
  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * The argument order must match the call at the end of bind, because several parameters share a
   * type and a swap would still compile.
   */
  private ActivityZjDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llLocation, @NonNull CoordinatorLayout rlMain,
      @NonNull DealerTitleBar rlTop, @NonNull TabLayout tabLayoutTop, @NonNull TextView tvLocation,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivIcon = ivIcon;
    this.llLocation = llLocation;
    this.rlMain = rlMain;
    this.rlTop = rlTop;
    this.tabLayoutTop = tabLayoutTop;
    this.tvLocation = tvLocation;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZjDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the call returns the layout root and not the parent. The root is
    // added to the parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_zj_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step records its id before looking it up. A break then leaves id pointing at the first
    // view that was not found, for example tab_layout_top if the first five views exist.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityZjDetailBinding((RelativeLayout) rootView, appBarLayout, ivIcon,
          llLocation, rlMain, rlTop, tabLayoutTop, tvLocation, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
