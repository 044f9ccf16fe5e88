/*
 * Wraps R.layout.item_manager_user_khdd, a RelativeLayout holding two ImageViews, a
 * MaxHeightRecyclerView and three TextViews, so a caller fills the item through typed fields.
 * inflate builds the layout, optionally attaches it to the given parent and hands the root to
 * bind. bind searches six ids in a fixed order. It either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find, so no partially filled
 * binding is produced.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class ItemManagerUserKhddBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDai;

  @NonNull
  public final ImageView ivSpqdToright;

  @NonNull
  public final MaxHeightRecyclerView rvSpqd;

  @NonNull
  public final TextView tvGoodsZj;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvState;

  private ItemManagerUserKhddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDai,
      @NonNull ImageView ivSpqdToright, @NonNull MaxHeightRecyclerView rvSpqd,
      @NonNull TextView tvGoodsZj, @NonNull TextView tvSn, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivDai = ivDai;
    this.ivSpqdToright = ivSpqdToright;
    this.rvSpqd = rvSpqd;
    this.tvGoodsZj = tvGoodsZj;
    this.tvSn = tvSn;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerUserKhddBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers without a parent; the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerUserKhddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachment happens at most once, in the branch
    // below.
    View root = inflater.inflate(R.layout.item_manager_user_khdd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerUserKhddBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      // Search order is iv_dai, iv_spqd_toright, rv_spqd, tv_goods_zj, tv_sn, tv_state; a break
      // after the fourth lookup means the first three were found and tv_goods_zj was not.
      id = R.id.iv_dai;
      ImageView ivDai = ViewBindings.findChildViewById(rootView, id);
      if (ivDai == null) {
        break missingId;
      }

      id = R.id.iv_spqd_toright;
      ImageView ivSpqdToright = ViewBindings.findChildViewById(rootView, id);
      if (ivSpqdToright == null) {
        break missingId;
      }

      id = R.id.rv_spqd;
      MaxHeightRecyclerView rvSpqd = ViewBindings.findChildViewById(rootView, id);
      if (rvSpqd == null) {
        break missingId;
      }

      id = R.id.tv_goods_zj;
      TextView tvGoodsZj = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsZj == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new ItemManagerUserKhddBinding((RelativeLayout) rootView, ivDai, ivSpqdToright,
          rvSpqd, tvGoodsZj, tvSn, tvState);
    }
    // Reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
