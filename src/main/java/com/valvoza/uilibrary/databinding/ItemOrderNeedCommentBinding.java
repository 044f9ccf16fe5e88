/*
 * Gives typed access to the nine views of the item_order_need_comment layout. Inflating goes
 * through inflate and then bind, or bind alone can be used on an existing view. bind resolves each
 * id below the root one after another and builds the binding only when all nine resolve. Otherwise
 * it reports the first unresolved id as a NullPointerException. The final fields are set once and
 * never change afterwards.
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
import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.uilibrary.R;

public final class ItemOrderNeedCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleImageButton ivGoodsItem;

  @NonNull
  public final LinearLayout llXj;

  @NonNull
  public final SleTextButton tvGo;

  @NonNull
  public final TextView tvGoodsItem;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsUnit;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Declared as a plain View, so any view type carrying v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this private constructor, after checking that each view is non-null.
   */
  private ItemOrderNeedCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull SleImageButton ivGoodsItem, @NonNull LinearLayout llXj, @NonNull SleTextButton tvGo,
      @NonNull TextView tvGoodsItem, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsUnit, @NonNull TextView tvTotalPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivGoodsItem = ivGoodsItem;
    this.llXj = llXj;
    this.tvGo = tvGo;
    this.tvGoodsItem = tvGoodsItem;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsUnit = tvGoodsUnit;
    this.tvTotalPrice = tvTotalPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The inflated root keeps no layout params from a container
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own root, which bind
    // needs. Passing parent still lets the inflater generate fitting layout params.
    View root = inflater.inflate(R.layout.item_order_need_comment, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNeedCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Each step writes id before the lookup, so a break always leaves id set to the view that
      // was not found. For example, if tv_goods_num is missing, the message names tv_goods_num
      // even when later views are missing too.
      id = R.id.iv_goods_item;
      // Only descendants of rootView are searched. A match of the wrong class raises a
      // ClassCastException on assignment instead of a null.
      SleImageButton ivGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsItem == null) {
        break missingId;
      }

      id = R.id.ll_xj;
      LinearLayout llXj = ViewBindings.findChildViewById(rootView, id);
      if (llXj == null) {
        break missingId;
      }

      id = R.id.tv_go;
      SleTextButton tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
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

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Because the type here is View, this check only tests that the id is present and never
      // fails on a type mismatch.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all lookups have passed.
      return new ItemOrderNeedCommentBinding((RelativeLayout) rootView, ivGoodsItem, llXj, tvGo,
          tvGoodsItem, tvGoodsNum, tvGoodsPrice, tvGoodsUnit, tvTotalPrice, vLine);
    }
    // getResourceName converts the failing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
