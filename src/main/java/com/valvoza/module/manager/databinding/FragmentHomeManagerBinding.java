/*
 * Holds typed references to the views of the fragment_home_manager layout, so callers reach them
 * without their own findViewById calls. Both inflate overloads inflate the layout and pass its
 * root to bind. Callers can also hand bind a tree that is already inflated. bind looks up all 29
 * child ids in a fixed order and builds the binding through the private constructor only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find. Every
 * reference is a final field set once, and getRoot returns the RelativeLayout at the top of the
 * tree.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.tencent.smtt.sdk.WebView;
import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.ColorShadowView;
import tools.shenle.slbaseandroid.view.LoadingLayout;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * generic code reach the root through getRoot.
 */
public final class FragmentHomeManagerBinding implements ViewBinding {
  /**
   * This is the same object bind received, narrowed to RelativeLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ColorShadowView cvXzkh;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final SleLinearLayout ll0;

  @NonNull
  public final LinearLayout llBbzx;

  @NonNull
  public final LinearLayout llKhlb;

  @NonNull
  public final SleLinearLayout llSjSelect;

  @NonNull
  public final LinearLayout llXz0;

  @NonNull
  public final LinearLayout llXzdd;

  @NonNull
  public final LinearLayout llXzgj;

  @NonNull
  public final LinearLayout llXzkh;

  @NonNull
  public final LoadingLayout multipleStatusViewBaseRecycleview;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final SleRelativeLayout rl1;

  @NonNull
  public final SleRelativeLayout rlGjqk;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SleRelativeLayout rlXeje;

  @NonNull
  public final SleRelativeLayout rlXzkh;

  @NonNull
  public final SleRelativeLayout rlXzlxr;

  @NonNull
  public final SmartRefreshLayout srlBaseRecycleview;

  @NonNull
  public final SleTextButton tvBy;

  @NonNull
  public final TextView tvGjqk;

  @NonNull
  public final SleTextButton tvLj;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvXsje;

  @NonNull
  public final TextView tvXzkh;

  @NonNull
  public final TextView tvXzlxr;

  @NonNull
  public final View vStatus;

  /**
   * The type comes from the com.tencent.smtt.sdk package, not android.webkit, so calls on this
   * field use that SDK's WebView API.
   */
  @NonNull
  public final WebView web;

  private FragmentHomeManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ColorShadowView cvXzkh,
      @NonNull DealerTitleBar dtbTop, @NonNull SleLinearLayout ll0, @NonNull LinearLayout llBbzx,
      @NonNull LinearLayout llKhlb, @NonNull SleLinearLayout llSjSelect, @NonNull LinearLayout llXz0,
      @NonNull LinearLayout llXzdd, @NonNull LinearLayout llXzgj, @NonNull LinearLayout llXzkh,
      @NonNull LoadingLayout multipleStatusViewBaseRecycleview, @NonNull ProgressBar progressWeb,
      @NonNull SleRelativeLayout rl1, @NonNull SleRelativeLayout rlGjqk,
      @NonNull RelativeLayout rlMain, @NonNull SleRelativeLayout rlXeje,
      @NonNull SleRelativeLayout rlXzkh, @NonNull SleRelativeLayout rlXzlxr,
      @NonNull SmartRefreshLayout srlBaseRecycleview, @NonNull SleTextButton tvBy,
      @NonNull TextView tvGjqk, @NonNull SleTextButton tvLj, @NonNull TextView tvN,
      @NonNull TextView tvXsje, @NonNull TextView tvXzkh, @NonNull TextView tvXzlxr,
      @NonNull View vStatus, @NonNull WebView web) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cvXzkh = cvXzkh;
    this.dtbTop = dtbTop;
    this.ll0 = ll0;
    this.llBbzx = llBbzx;
    this.llKhlb = llKhlb;
    this.llSjSelect = llSjSelect;
    this.llXz0 = llXz0;
    this.llXzdd = llXzdd;
    this.llXzgj = llXzgj;
    this.llXzkh = llXzkh;
    this.multipleStatusViewBaseRecycleview = multipleStatusViewBaseRecycleview;
    this.progressWeb = progressWeb;
    this.rl1 = rl1;
    this.rlGjqk = rlGjqk;
    this.rlMain = rlMain;
    this.rlXeje = rlXeje;
    this.rlXzkh = rlXzkh;
    this.rlXzlxr = rlXzlxr;
    this.srlBaseRecycleview = srlBaseRecycleview;
    this.tvBy = tvBy;
    this.tvGjqk = tvGjqk;
    this.tvLj = tvLj;
    this.tvN = tvN;
    this.tvXsje = tvXsje;
    this.tvXzkh = tvXzkh;
    this.tvXzlxr = tvXzlxr;
    this.vStatus = vStatus;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is a covariant override: it returns RelativeLayout rather than View, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes take effect only once a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. attachToRoot
    // stays false because inflating with true would return the parent instead of the layout's own
    // root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_home_manager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return below, so control
    // falls through to the throw with id still holding the id that was just tried.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names the absent view. The order
      // is fixed: if both rl_main and web were missing, only rl_main would be reported.
      id = R.id.appBarLayout;
      // The generic lookup casts without a check, so a view of another class under this id fails
      // here with ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cv_xzkh;
      ColorShadowView cvXzkh = ViewBindings.findChildViewById(rootView, id);
      if (cvXzkh == null) {
        break missingId;
      }

      id = R.id.dtb_top;
      DealerTitleBar dtbTop = ViewBindings.findChildViewById(rootView, id);
      if (dtbTop == null) {
        break missingId;
      }

      id = R.id.ll_0;
      SleLinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll_bbzx;
      LinearLayout llBbzx = ViewBindings.findChildViewById(rootView, id);
      if (llBbzx == null) {
        break missingId;
      }

      id = R.id.ll_khlb;
      LinearLayout llKhlb = ViewBindings.findChildViewById(rootView, id);
      if (llKhlb == null) {
        break missingId;
      }

      id = R.id.ll_sj_select;
      SleLinearLayout llSjSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSjSelect == null) {
        break missingId;
      }

      id = R.id.ll_xz0;
      LinearLayout llXz0 = ViewBindings.findChildViewById(rootView, id);
      if (llXz0 == null) {
        break missingId;
      }

      id = R.id.ll_xzdd;
      LinearLayout llXzdd = ViewBindings.findChildViewById(rootView, id);
      if (llXzdd == null) {
        break missingId;
      }

      id = R.id.ll_xzgj;
      LinearLayout llXzgj = ViewBindings.findChildViewById(rootView, id);
      if (llXzgj == null) {
        break missingId;
      }

      id = R.id.ll_xzkh;
      LinearLayout llXzkh = ViewBindings.findChildViewById(rootView, id);
      if (llXzkh == null) {
        break missingId;
      }

      id = R.id.multiple_status_view_base_recycleview;
      LoadingLayout multipleStatusViewBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusViewBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.progress_web;
      ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.rl_1;
      SleRelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_gjqk;
      SleRelativeLayout rlGjqk = ViewBindings.findChildViewById(rootView, id);
      if (rlGjqk == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_xeje;
      SleRelativeLayout rlXeje = ViewBindings.findChildViewById(rootView, id);
      if (rlXeje == null) {
        break missingId;
      }

      id = R.id.rl_xzkh;
      SleRelativeLayout rlXzkh = ViewBindings.findChildViewById(rootView, id);
      if (rlXzkh == null) {
        break missingId;
      }

      id = R.id.rl_xzlxr;
      SleRelativeLayout rlXzlxr = ViewBindings.findChildViewById(rootView, id);
      if (rlXzlxr == null) {
        break missingId;
      }

      id = R.id.srl_base_recycleview;
      SmartRefreshLayout srlBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.tv_by;
      SleTextButton tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tv_gjqk;
      TextView tvGjqk = ViewBindings.findChildViewById(rootView, id);
      if (tvGjqk == null) {
        break missingId;
      }

      id = R.id.tv_lj;
      SleTextButton tvLj = ViewBindings.findChildViewById(rootView, id);
      if (tvLj == null) {
        break missingId;
      }

      id = R.id.tv_n;
      TextView tvN = ViewBindings.findChildViewById(rootView, id);
      if (tvN == null) {
        break missingId;
      }

      id = R.id.tv_xsje;
      TextView tvXsje = ViewBindings.findChildViewById(rootView, id);
      if (tvXsje == null) {
        break missingId;
      }

      id = R.id.tv_xzkh;
      TextView tvXzkh = ViewBindings.findChildViewById(rootView, id);
      if (tvXzkh == null) {
        break missingId;
      }

      id = R.id.tv_xzlxr;
      TextView tvXzlxr = ViewBindings.findChildViewById(rootView, id);
      if (tvXzlxr == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // This cast requires the bound root itself to be a RelativeLayout. A different root that
      // still contains all 29 ids passes every lookup and then fails here.
      return new FragmentHomeManagerBinding((RelativeLayout) rootView, appBarLayout, cvXzkh,
          dtbTop, ll0, llBbzx, llKhlb, llSjSelect, llXz0, llXzdd, llXzgj, llXzkh,
          multipleStatusViewBaseRecycleview, progressWeb, rl1, rlGjqk, rlMain, rlXeje, rlXzkh,
          rlXzlxr, srlBaseRecycleview, tvBy, tvGjqk, tvLj, tvN, tvXsje, tvXzkh, tvXzlxr, vStatus,
          web);
    }
    // getResourceName returns the full package:type/entry form, so a missing web view reports a
    // name ending in id/web, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a checked or custom exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
