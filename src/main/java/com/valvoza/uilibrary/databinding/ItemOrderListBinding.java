/*
 * Holds typed, null-checked references to the views of the item_order_list layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up ten child views by id in
 * a fixed order and hands them to the private constructor, which stores them in final fields. A
 * binding therefore exists only when every listed view was found; otherwise bind throws. getRoot
 * returns the same root view that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpqdToright;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final MaxHeightRecyclerView rvSpqd;

  @NonNull
  public final TextView tvGoodsZj;

  @NonNull
  public final SleTextButton tvPay;

  @NonNull
  public final SleTextButton tvQrsh;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final SleTextButton tvZfdd;

  @NonNull
  public final SleTextButton tvZlyd;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null check.
   */
  private ItemOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSpqdToright, @NonNull LinearLayout llB,
      @NonNull MaxHeightRecyclerView rvSpqd, @NonNull TextView tvGoodsZj,
      @NonNull SleTextButton tvPay, @NonNull SleTextButton tvQrsh, @NonNull TextView tvSn,
      @NonNull TextView tvState, @NonNull SleTextButton tvZfdd, @NonNull SleTextButton tvZlyd) {
    this.rootView = rootView;
    this.ivSpqdToright = ivSpqdToright;
    this.llB = llB;
    this.rvSpqd = rvSpqd;
    this.tvGoodsZj = tvGoodsZj;
    this.tvPay = tvPay;
    this.tvQrsh = tvQrsh;
    this.tvSn = tvSn;
    this.tvState = tvState;
    this.tvZfdd = tvZfdd;
    this.tvZlyd = tvZlyd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the layout root's own layout_ attributes.
    // The caller must give the view layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent only supplies layout params, and
    // the returned view is the inflated root itself. With true, inflate would return the parent
    // instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported. If tv_pay and tv_sn are both
      // absent, id holds R.id.tv_pay at the break, and tv_sn is never searched.
      id = R.id.iv_spqd_toright;
      // findChildViewById searches the root's descendants, not the root itself. A view with this
      // id but another type fails the assignment with a ClassCastException.
      ImageView ivSpqdToright = ViewBindings.findChildViewById(rootView, id);
      if (ivSpqdToright == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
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

      id = R.id.tv_pay;
      SleTextButton tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_qrsh;
      SleTextButton tvQrsh = ViewBindings.findChildViewById(rootView, id);
      if (tvQrsh == null) {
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

      id = R.id.tv_zfdd;
      SleTextButton tvZfdd = ViewBindings.findChildViewById(rootView, id);
      if (tvZfdd == null) {
        break missingId;
      }

      id = R.id.tv_zlyd;
      SleTextButton tvZlyd = ViewBindings.findChildViewById(rootView, id);
      if (tvZlyd == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes the layout root is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ItemOrderListBinding((RelativeLayout) rootView, ivSpqdToright, llB, rvSpqd,
          tvGoodsZj, tvPay, tvQrsh, tvSn, tvState, tvZfdd, tvZlyd);
    }
    // The numeric id is turned into a readable resource name ending in id/ and the entry name, so
    // the message names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload can see this exception too, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
