/*
 * Binds the activity_base_vp_list layout, whose CoordinatorLayout root holds an AppBarLayout, a
 * DealerTitleBar, a TabLayout, a divider View and a ViewPager2. inflate produces the root and
 * passes it to bind. bind resolves five children by id and reuses the root itself for rlMain. A
 * returned instance always has all six view fields set; any absent id ends in a
 * NullPointerException naming it.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaldabex.library.base.R;
import com.jaldabex.library.base.view.DealerTitleBar;

public final class ActivityBaseVpListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same object as the root view: bind assigns the cast root here, so rlMain and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final CoordinatorLayout rlMain;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final TabLayout tabLayoutTop;

  /**
   * Typed as a plain View; bind requires only that a view with the v_tab_line id exists.
   */
  @NonNull
  public final View vTabLine;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityBaseVpListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout rlMain,
      @NonNull DealerTitleBar rlTop, @NonNull TabLayout tabLayoutTop, @NonNull View vTabLine,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rlMain = rlMain;
    this.rlTop = rlTop;
    this.tabLayoutTop = tabLayoutTop;
    this.vTabLine = vTabLine;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseVpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseVpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CoordinatorLayout root that bind casts,
    // not parent.
    View root = inflater.inflate(R.layout.activity_base_vp_list, parent, false);
    if (attachToParent) {
      // parent must not be null here; with a null parent and attachToParent true, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseVpListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // Lookups run appBarLayout, rl_top, tab_layout_top, v_tab_line, vp_main. id is reassigned
    // before each one, so after a break it holds the failing id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means a non-CoordinatorLayout root throws
      // ClassCastException before the later lookups run.
      CoordinatorLayout rlMain = (CoordinatorLayout) rootView;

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

      id = R.id.v_tab_line;
      View vTabLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabLine == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView is cast again for the private root
      // field.
      return new ActivityBaseVpListBinding((CoordinatorLayout) rootView, appBarLayout, rlMain,
          rlTop, tabLayoutTop, vTabLine, vpMain);
    }
    // The resource name of the failing id makes the message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
