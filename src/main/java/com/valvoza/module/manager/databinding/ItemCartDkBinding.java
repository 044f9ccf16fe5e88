/*
 * Gives callers typed references to the nine child views of the item_cart_dk layout, whose root is
 * a SleRelativeLayout. Both inflate overloads pass the inflated root to bind. bind looks the IDs
 * up in a fixed order and constructs the binding only when all nine are present; otherwise it
 * converts the first missing ID to its resource name and throws. The object keeps no state other
 * than these final view references.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.module.manager.R;

/**
 * Construction is private and goes through bind, so a caller never sees an instance with any field
 * unset.
 */
public final class ItemCartDkBinding implements ViewBinding {
  @NonNull
  private final SleRelativeLayout rootView;

  /**
   * Typed TextView, not EditText. Because findChildViewById is generic, bind casts the found view
   * to this type, and a view of another type with this ID fails with ClassCastException.
   */
  @NonNull
  public final TextView etItemNum;

  @NonNull
  public final ImageView ivAddCartItem;

  @NonNull
  public final SleImageButton ivGoodsItem;

  @NonNull
  public final SleImageButton ivItemAdd;

  @NonNull
  public final SleImageButton ivItemCut;

  @NonNull
  public final LinearLayout llEditNum;

  @NonNull
  public final TextView tvGoodsItem;

  @NonNull
  public final TextView tvGoodsSn;

  @NonNull
  public final TextView tvPrice;

  private ItemCartDkBinding(@NonNull SleRelativeLayout rootView, @NonNull TextView etItemNum,
      @NonNull ImageView ivAddCartItem, @NonNull SleImageButton ivGoodsItem,
      @NonNull SleImageButton ivItemAdd, @NonNull SleImageButton ivItemCut,
      @NonNull LinearLayout llEditNum, @NonNull TextView tvGoodsItem, @NonNull TextView tvGoodsSn,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.etItemNum = etItemNum;
    this.ivAddCartItem = ivAddCartItem;
    this.ivGoodsItem = ivGoodsItem;
    this.ivItemAdd = ivItemAdd;
    this.ivItemCut = ivItemCut;
    this.llEditNum = llEditNum;
    this.tvGoodsItem = tvGoodsItem;
    this.tvGoodsSn = tvGoodsSn;
    this.tvPrice = tvPrice;
  }

  /**
   * Returns the root as SleRelativeLayout, the type bind cast it to, so callers need no further
   * cast.
   */
  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching happens only through addView below. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_dk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each ID goes into id before its lookup, so breaking out leaves id on the missing view. With
    // iv_item_add and tv_price both missing, iv_item_add is reported and tv_price is never
    // checked.
    missingId: {
      id = R.id.et_item_num;
      TextView etItemNum = ViewBindings.findChildViewById(rootView, id);
      if (etItemNum == null) {
        break missingId;
      }

      id = R.id.iv_add_cart_item;
      ImageView ivAddCartItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCartItem == null) {
        break missingId;
      }

      id = R.id.iv_goods_item;
      SleImageButton ivGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsItem == null) {
        break missingId;
      }

      id = R.id.iv_item_add;
      SleImageButton ivItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_cut;
      SleImageButton ivItemCut = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCut == null) {
        break missingId;
      }

      id = R.id.ll_edit_num;
      LinearLayout llEditNum = ViewBindings.findChildViewById(rootView, id);
      if (llEditNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_item;
      TextView tvGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItem == null) {
        break missingId;
      }

      id = R.id.tv_goods_sn;
      TextView tvGoodsSn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a SleRelativeLayout fails
      // this cast.
      return new ItemCartDkBinding((SleRelativeLayout) rootView, etItemNum, ivAddCartItem,
          ivGoodsItem, ivItemAdd, ivItemCut, llEditNum, tvGoodsItem, tvGoodsSn, tvPrice);
    }
    // getResourceName yields the full package:id/entry form, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
