/*
 * Gives typed access to the views of the activity_main layout. The inflate overloads create the
 * tree and pass it to bind. bind resolves the five required children by id into final fields, or
 * throws a NullPointerException that names the first id it does not find. The root must be a
 * LoadingLayout and also serves as multipleStatusView, so that field can never trigger the
 * missing-id error.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;
import tools.shenle.slbaseandroid.view.floatingview.FloatingMagnetView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final FloatingMagnetView cvMainTest;

  /**
   * Same object as rootView; it comes from the root cast, not from a search of the children.
   */
  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityMainBinding(@NonNull LoadingLayout rootView,
      @NonNull FloatingMagnetView cvMainTest, @NonNull LoadingLayout multipleStatusView,
      @NonNull RelativeLayout rlMain, @NonNull TabLayout tabLayoutMain, @NonNull TextView tvCs,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.cvMainTest = cvMainTest;
    this.multipleStatusView = multipleStatusView;
    this.rlMain = rlMain;
    this.tabLayoutMain = tabLayoutMain;
    this.tvCs = tvCs;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below by hand, so root is always the layout's own top view
    // and never parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Needs a non-null parent when true; the one-argument overload passes null together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    // id is set before each lookup, so a break leaves it on the failed view. Example: if
    // cv_main_test and rl_main exist but tab_layout_main is absent, the error names
    // tab_layout_main, and tv_cs and vp_main are never searched.
    missingId: {
      id = R.id.cv_main_test;
      FloatingMagnetView cvMainTest = ViewBindings.findChildViewById(rootView, id);
      if (cvMainTest == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type throws a ClassCastException here,
      // after cv_main_test has already been found.
      LoadingLayout multipleStatusView = (LoadingLayout) rootView;

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tab_layout_main;
      TabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.tv_cs;
      TextView tvCs = ViewBindings.findChildViewById(rootView, id);
      if (tvCs == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((LoadingLayout) rootView, cvMainTest, multipleStatusView,
          rlMain, tabLayoutMain, tvCs, vpMain);
    }
    // Turns the failed numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
