/*
 * Binds the activity_my_collect layout, whose root is a CoordinatorLayout, to four required child
 * views. inflate builds the tree detached, adds it to the given parent if asked, and hands it to
 * bind. bind looks up each child by id in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.valvoza.uilibrary.databinding;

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
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

/**
 * Every public field is a child found by id; the root is reachable only through getRoot.
 */
public final class ActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DealerTitleBar dtb;

  @NonNull
  public final TabLayout tabLayoutHome;

  @NonNull
  public final ViewPager2 vpHome;

  private ActivityMyCollectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DealerTitleBar dtb,
      @NonNull TabLayout tabLayoutHome, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dtb = dtb;
    this.tabLayoutHome = tabLayoutHome;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    // Example: if appBarLayout and dtb are found but tab_layout_home is missing, id =
    // R.id.tab_layout_home at the break, so the message names it and vp_home is never checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dtb;
      DealerTitleBar dtb = ViewBindings.findChildViewById(rootView, id);
      if (dtb == null) {
        break missingId;
      }

      id = R.id.tab_layout_home;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; it runs only after all four
      // lookups succeed.
      return new ActivityMyCollectBinding((CoordinatorLayout) rootView, appBarLayout, dtb,
          tabLayoutHome, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
