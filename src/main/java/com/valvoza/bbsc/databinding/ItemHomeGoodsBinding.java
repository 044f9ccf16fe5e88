package com.valvoza.bbsc.databinding;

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

import com.valvoza.bbsc.R;

/**
 * Binding for item_home_goods, a goods row with tags, price and the add-to-cart button.
 */
public final class ItemHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddCartItem;

  @NonNull
  public final ImageView ivGoodsItem;

  @NonNull
  public final TextView tvBq0;

  @NonNull
  public final TextView tvBq1;

  @NonNull
  public final TextView tvBq2;

  @NonNull
  public final TextView tvGoodsItem;

  @NonNull
  public final TextView tvGoodsYsq;

  @NonNull
  public final TextView tvPriceItem;

  private ItemHomeGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddCartItem,
      @NonNull ImageView ivGoodsItem, @NonNull TextView tvBq0, @NonNull TextView tvBq1,
      @NonNull TextView tvBq2, @NonNull TextView tvGoodsItem, @NonNull TextView tvGoodsYsq,
      @NonNull TextView tvPriceItem) {
    this.rootView = rootView;
    this.ivAddCartItem = ivAddCartItem;
    this.ivGoodsItem = ivGoodsItem;
    this.tvBq0 = tvBq0;
    this.tvBq1 = tvBq1;
    this.tvBq2 = tvBq2;
    this.tvGoodsItem = tvGoodsItem;
    this.tvGoodsYsq = tvGoodsYsq;
    this.tvPriceItem = tvPriceItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodsBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.iv_add_cart_item;
      ImageView ivAddCartItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCartItem == null) {
        break missingId;
      }

      id = R.id.iv_goods_item;
      ImageView ivGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsItem == null) {
        break missingId;
      }

      id = R.id.tv_bq0;
      TextView tvBq0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBq0 == null) {
        break missingId;
      }

      id = R.id.tv_bq1;
      TextView tvBq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBq1 == null) {
        break missingId;
      }

      id = R.id.tv_bq2;
      TextView tvBq2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBq2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_item;
      TextView tvGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItem == null) {
        break missingId;
      }

      id = R.id.tv_goods_ysq;
      TextView tvGoodsYsq = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsYsq == null) {
        break missingId;
      }

      id = R.id.tv_price_item;
      TextView tvPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceItem == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ItemHomeGoodsBinding((RelativeLayout) rootView, ivAddCartItem, ivGoodsItem, tvBq0,
          tvBq1, tvBq2, tvGoodsItem, tvGoodsYsq, tvPriceItem);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
