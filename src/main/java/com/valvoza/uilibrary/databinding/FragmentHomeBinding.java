/*
 * Holds typed references to twenty-two views of R.layout.fragment_home, with a RelativeLayout
 * root. Both inflate methods create the tree and pass it to bind, and bind also accepts a tree
 * inflated elsewhere. bind looks up every view by id in alphabetical field order and stops at the
 * first one missing. It then throws a NullPointerException carrying that view's resource name, so
 * a layout lacking even one of these ids can never produce an instance. Once built, all fields are
 * final and non-null and refer to views inside the tree returned by getRoot.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flBj;

  @NonNull
  public final FrameLayout flZb;

  @NonNull
  public final FrameLayout flZczs;

  @NonNull
  public final ImageView ivMsgHome;

  @NonNull
  public final LinearLayout llCqjs;

  @NonNull
  public final LinearLayout llJsfx;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llQyjs;

  @NonNull
  public final LinearLayout llQywh;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llZzxs;

  /**
   * Typed as LoadingLayout; the lookup succeeds only if the view under this id is that class or a
   * subclass of it.
   */
  @NonNull
  public final LoadingLayout multipleStatusViewBaseRecycleview;

  @NonNull
  public final RelativeLayout rlMsg;

  /**
   * Despite its prefix this is a LinearLayout, and the cast in bind enforces that type.
   */
  @NonNull
  public final LinearLayout rlTopHome;

  @NonNull
  public final SmartRefreshLayout srlBaseRecycleview;

  @NonNull
  public final TabLayout tabLayoutHome;

  @NonNull
  public final TextView tvLocation;

  /**
   * tvMsgHome and tvSearch are SleTextButton, not plain TextView, so their lookups require that
   * class.
   */
  @NonNull
  public final SleTextButton tvMsgHome;

  @NonNull
  public final SleTextButton tvSearch;

  /**
   * Held as a plain View, so any view type under v_status is accepted. Callers must cast it to use
   * more than View methods.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final ViewPager2 vpHome;

  /**
   * Twenty-two views plus the root are passed by position. Many share a type, such as the seven
   * LinearLayouts, so the order here must match the call in bind exactly. A swap would compile and
   * silently bind fields to the wrong views.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout flBj, @NonNull FrameLayout flZb, @NonNull FrameLayout flZczs,
      @NonNull ImageView ivMsgHome, @NonNull LinearLayout llCqjs, @NonNull LinearLayout llJsfx,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llQyjs, @NonNull LinearLayout llQywh,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llZzxs,
      @NonNull LoadingLayout multipleStatusViewBaseRecycleview, @NonNull RelativeLayout rlMsg,
      @NonNull LinearLayout rlTopHome, @NonNull SmartRefreshLayout srlBaseRecycleview,
      @NonNull TabLayout tabLayoutHome, @NonNull TextView tvLocation,
      @NonNull SleTextButton tvMsgHome, @NonNull SleTextButton tvSearch, @NonNull View vStatus,
      @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flBj = flBj;
    this.flZb = flZb;
    this.flZczs = flZczs;
    this.ivMsgHome = ivMsgHome;
    this.llCqjs = llCqjs;
    this.llJsfx = llJsfx;
    this.llLocation = llLocation;
    this.llQyjs = llQyjs;
    this.llQywh = llQywh;
    this.llTop = llTop;
    this.llZzxs = llZzxs;
    this.multipleStatusViewBaseRecycleview = multipleStatusViewBaseRecycleview;
    this.rlMsg = rlMsg;
    this.rlTopHome = rlTopHome;
    this.srlBaseRecycleview = srlBaseRecycleview;
    this.tabLayoutHome = tabLayoutHome;
    this.tvLocation = tvLocation;
    this.tvMsgHome = tvMsgHome;
    this.tvSearch = tvSearch;
    this.vStatus = vStatus;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root and not the parent. The parent,
    // if any, still supplies its layout params, and attachToParent with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order below, each first storing its id. A break thus leaves id at the
    // first missing view: if everything up to ll_zzxs exists but
    // multiple_status_view_base_recycleview does not, the message names that id and the remaining
    // nine lookups are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_bj;
      FrameLayout flBj = ViewBindings.findChildViewById(rootView, id);
      if (flBj == null) {
        break missingId;
      }

      id = R.id.fl_zb;
      FrameLayout flZb = ViewBindings.findChildViewById(rootView, id);
      if (flZb == null) {
        break missingId;
      }

      id = R.id.fl_zczs;
      FrameLayout flZczs = ViewBindings.findChildViewById(rootView, id);
      if (flZczs == null) {
        break missingId;
      }

      id = R.id.iv_msg_home;
      ImageView ivMsgHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHome == null) {
        break missingId;
      }

      id = R.id.ll_cqjs;
      LinearLayout llCqjs = ViewBindings.findChildViewById(rootView, id);
      if (llCqjs == null) {
        break missingId;
      }

      id = R.id.ll_jsfx;
      LinearLayout llJsfx = ViewBindings.findChildViewById(rootView, id);
      if (llJsfx == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_qyjs;
      LinearLayout llQyjs = ViewBindings.findChildViewById(rootView, id);
      if (llQyjs == null) {
        break missingId;
      }

      id = R.id.ll_qywh;
      LinearLayout llQywh = ViewBindings.findChildViewById(rootView, id);
      if (llQywh == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_zzxs;
      LinearLayout llZzxs = ViewBindings.findChildViewById(rootView, id);
      if (llZzxs == null) {
        break missingId;
      }

      id = R.id.multiple_status_view_base_recycleview;
      // The lookup returns whatever type the call site expects, so a view of another class under
      // this id fails with a ClassCastException rather than a break.
      LoadingLayout multipleStatusViewBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusViewBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rl_top_home;
      LinearLayout rlTopHome = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHome == null) {
        break missingId;
      }

      id = R.id.srl_base_recycleview;
      SmartRefreshLayout srlBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.tab_layout_home;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_msg_home;
      SleTextButton tvMsgHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHome == null) {
        break missingId;
      }

      id = R.id.tv_search;
      SleTextButton tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_status;
      // Any View matches here, so this step can fail only when no view carries the id.
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. The root must still be a
      // RelativeLayout, or this cast throws.
      return new FragmentHomeBinding((RelativeLayout) rootView, appBarLayout, flBj, flZb, flZczs,
          ivMsgHome, llCqjs, llJsfx, llLocation, llQyjs, llQywh, llTop, llZzxs,
          multipleStatusViewBaseRecycleview, rlMsg, rlTopHome, srlBaseRecycleview, tabLayoutHome,
          tvLocation, tvMsgHome, tvSearch, vStatus, vpHome);
    }
    // getResourceName turns the recorded id back into its full resource name for the message, so
    // the error shows which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
