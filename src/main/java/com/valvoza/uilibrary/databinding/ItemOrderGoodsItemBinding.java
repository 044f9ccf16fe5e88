/*
 * Binds the item_order_goods_item layout to six required views under a RelativeLayout root: an
 * SleImageButton, a LinearLayout and four TextViews. The inflate overloads build the tree from
 * R.layout.item_order_goods_item and delegate to bind. bind is also the entry point for an already
 * inflated view. It checks each ID in a fixed order and creates the instance only when every view
 * is present; otherwise it throws with the first missing resource name.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.valvoza.uilibrary.R;

public final class ItemOrderGoodsItemBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to RelativeLayout. A different root type fails with
   * ClassCastException after all six lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleImageButton ivGoodsItem;

  @NonNull
  public final LinearLayout llXj;

  @NonNull
  public final TextView tvGoodsItem;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsUnit;

  private ItemOrderGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SleImageButton ivGoodsItem, @NonNull LinearLayout llXj,
      @NonNull TextView tvGoodsItem, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsUnit) {
    this.rootView = rootView;
    this.ivGoodsItem = ivGoodsItem;
    this.llXj = llXj;
    this.tvGoodsItem = tvGoodsItem;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsUnit = tvGoodsUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is unattached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The addView below is the only attach step, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the direct children; the first missing ID is reported.
    int id;
    // A break from any lookup leaves id set to the ID that failed and skips the constructor call.
    missingId: {
      id = R.id.iv_goods_item;
      SleImageButton ivGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsItem == null) {
        break missingId;
      }

      id = R.id.ll_xj;
      LinearLayout llXj = ViewBindings.findChildViewById(rootView, id);
      if (llXj == null) {
        break missingId;
      }

      id = R.id.tv_goods_item;
      TextView tvGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItem == null) {
        break missingId;
      }

      // Example: if iv_goods_item, ll_xj and tv_goods_item resolve but tv_goods_num does not, id
      // is R.id.tv_goods_num at the break, and tv_goods_price and tv_goods_unit are never looked
      // up.
      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_unit;
      TextView tvGoodsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUnit == null) {
        break missingId;
      }

      // This is reached only when all six views were found, so every @NonNull field receives a
      // real view.
      return new ItemOrderGoodsItemBinding((RelativeLayout) rootView, ivGoodsItem, llXj,
          tvGoodsItem, tvGoodsNum, tvGoodsPrice, tvGoodsUnit);
    }
    // The failing ID is reported by resource name, and the exception is unchecked, so callers need
    // no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
