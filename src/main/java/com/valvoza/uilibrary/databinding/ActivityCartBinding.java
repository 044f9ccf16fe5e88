/*
 * Binds the activity_cart layout to fifteen typed fields under a root RelativeLayout, among them a
 * LoadingLayout, a SmartRefreshLayout, a RecyclerView, a MaterialButton and an SleTextButton. The
 * inflate overloads produce a view tree and pass it to bind. bind looks up fourteen of the fields
 * by id in order and fails on the first one that is absent. The remaining field, llLoginMain, is
 * taken from the root itself, so rootView and llLoginMain always refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.google.android.material.button.MaterialButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cbAll;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout llLoginMain;

  @NonNull
  public final LinearLayout llZj;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvBaseRecycleview;

  @NonNull
  public final SmartRefreshLayout srlBaseRecycleview;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvYyh;

  @NonNull
  public final TextView tvZj;

  /**
   * Typed as plain View, so any widget class may carry the v_status id in the layout.
   */
  @NonNull
  public final View vStatus;

  /**
   * Private, so bind is the only caller, and it supplies every argument already checked non-null,
   * passing the root twice: once as rootView and once as llLoginMain.
   */
  private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton cbAll,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llLoginMain, @NonNull LinearLayout llZj,
      @NonNull LoadingLayout multipleStatusView, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvBaseRecycleview,
      @NonNull SmartRefreshLayout srlBaseRecycleview, @NonNull TextView tvEdit,
      @NonNull SleTextButton tvOk, @NonNull TextView tvTitleTop, @NonNull TextView tvYyh,
      @NonNull TextView tvZj, @NonNull View vStatus) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.ivBack = ivBack;
    this.llLoginMain = llLoginMain;
    this.llZj = llZj;
    this.multipleStatusView = multipleStatusView;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.rvBaseRecycleview = rvBaseRecycleview;
    this.srlBaseRecycleview = srlBaseRecycleview;
    this.tvEdit = tvEdit;
    this.tvOk = tvOk;
    this.tvTitleTop = tvTitleTop;
    this.tvYyh = tvYyh;
    this.tvZj = tvZj;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // that parent without adding it. addView then attaches only when asked, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    int id;
    // id records the id currently being searched, so a break out of this block leaves exactly the
    // id that came back null for the message below.
    missingId: {
      id = R.id.cb_all;
      MaterialButton cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so this field needs no null check and
      // can never trigger the missing-view error.
      RelativeLayout llLoginMain = (RelativeLayout) rootView;

      id = R.id.ll_zj;
      LinearLayout llZj = ViewBindings.findChildViewById(rootView, id);
      if (llZj == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_base_recycleview;
      RecyclerView rvBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.srl_base_recycleview;
      SmartRefreshLayout srlBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_yyh;
      TextView tvYyh = ViewBindings.findChildViewById(rootView, id);
      if (tvYyh == null) {
        break missingId;
      }

      id = R.id.tv_zj;
      TextView tvZj = ViewBindings.findChildViewById(rootView, id);
      if (tvZj == null) {
        break missingId;
      }

      id = R.id.v_status;
      // Lookups run in field order. If both tv_zj and v_status were absent, the exception would
      // name tv_zj, the first one reached.
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root has already been cast once for llLoginMain. A root of any other type would have
      // failed with ClassCastException there, before the later lookups ran.
      return new ActivityCartBinding((RelativeLayout) rootView, cbAll, ivBack, llLoginMain, llZj,
          multipleStatusView, rlBottom, rlTop, rvBaseRecycleview, srlBaseRecycleview, tvEdit, tvOk,
          tvTitleTop, tvYyh, tvZj, vStatus);
    }
    // getResourceName yields the id's full resource name, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
