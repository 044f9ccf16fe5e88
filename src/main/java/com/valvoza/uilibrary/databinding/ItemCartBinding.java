/*
 * Binds the item_cart layout to typed view fields. Both inflate overloads build the tree from
 * R.layout.item_cart and pass it to bind. bind looks up ten required views by ID and hands them,
 * with the root cast to SleRelativeLayout, to the private constructor. Inflating a new row and
 * binding an existing view both end in bind, so a view missing from the layout fails the same way
 * on either path. The instance only holds final references and exposes the root through getRoot.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.google.android.material.button.MaterialButton;
import com.valvoza.uilibrary.R;

public final class ItemCartBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. bind casts the view it receives to SleRelativeLayout only
   * after all ten lookups succeed. A layout whose root is another type therefore fails with
   * ClassCastException at that point, not at a lookup.
   */
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final MaterialButton cbSingle;

  @NonNull
  public final SleTextButton cbZp;

  @NonNull
  public final TextView etItemNum;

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

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemCartBinding(@NonNull SleRelativeLayout rootView, @NonNull MaterialButton cbSingle,
      @NonNull SleTextButton cbZp, @NonNull TextView etItemNum,
      @NonNull SleImageButton ivGoodsItem, @NonNull SleImageButton ivItemAdd,
      @NonNull SleImageButton ivItemCut, @NonNull LinearLayout llEditNum,
      @NonNull TextView tvGoodsItem, @NonNull TextView tvGoodsSn, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbSingle = cbSingle;
    this.cbZp = cbZp;
    this.etItemNum = etItemNum;
    this.ivGoodsItem = ivGoodsItem;
    this.ivItemAdd = ivItemAdd;
    this.ivItemCut = ivItemCut;
    this.llEditNum = llEditNum;
    this.tvGoodsItem = tvGoodsItem;
    this.tvGoodsSn = tvGoodsSn;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates without a parent, so the layout_* attributes on the root get no container
   * to build layout params for. Use the three-argument form when the row goes into a ViewGroup.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that layout params fit it, but attaching is always false here. The
    // addView below attaches only when asked, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All ID checks live in bind, so both inflate overloads share its failure path.
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the direct children; the first missing ID is reported.
    int id;
    // Any failed lookup can jump out of this labeled block past the constructor call. id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.cb_single;
      MaterialButton cbSingle = ViewBindings.findChildViewById(rootView, id);
      if (cbSingle == null) {
        break missingId;
      }

      // Example: if cb_single is found but cb_zp is not, the break leaves id equal to R.id.cb_zp.
      // The message names cb_zp even if later IDs are missing too, because the checks stop at the
      // first failure.
      id = R.id.cb_zp;
      SleTextButton cbZp = ViewBindings.findChildViewById(rootView, id);
      if (cbZp == null) {
        break missingId;
      }

      id = R.id.et_item_num;
      TextView etItemNum = ViewBindings.findChildViewById(rootView, id);
      if (etItemNum == null) {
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

      // This is reached only when all ten lookups have returned non-null views.
      return new ItemCartBinding((SleRelativeLayout) rootView, cbSingle, cbZp, etItemNum,
          ivGoodsItem, ivItemAdd, ivItemCut, llEditNum, tvGoodsItem, tvGoodsSn, tvPrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
