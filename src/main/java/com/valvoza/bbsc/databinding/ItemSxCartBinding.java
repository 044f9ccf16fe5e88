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
 * Binding for item_sx_cart, one invalid goods row in the cart footer.
 */
public final class ItemSxCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsItem;

  @NonNull
  public final TextView tvGoodsCollect;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsItem;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsSn;

  @NonNull
  public final TextView tvGoodsState;

  private ItemSxCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodsItem,
      @NonNull TextView tvGoodsCollect, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvGoodsItem, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsSn,
      @NonNull TextView tvGoodsState) {
    this.rootView = rootView;
    this.ivGoodsItem = ivGoodsItem;
    this.tvGoodsCollect = tvGoodsCollect;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsItem = tvGoodsItem;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsSn = tvGoodsSn;
    this.tvGoodsState = tvGoodsState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSxCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSxCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_sx_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSxCartBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.iv_goods_item;
      ImageView ivGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsItem == null) {
        break missingId;
      }

      id = R.id.tv_goods_collect;
      TextView tvGoodsCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCollect == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_item;
      TextView tvGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItem == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_sn;
      TextView tvGoodsSn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSn == null) {
        break missingId;
      }

      id = R.id.tv_goods_state;
      TextView tvGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsState == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ItemSxCartBinding((RelativeLayout) rootView, ivGoodsItem, tvGoodsCollect,
          tvGoodsDesc, tvGoodsItem, tvGoodsNum, tvGoodsSn, tvGoodsState);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
