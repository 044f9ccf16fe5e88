/*
 * Turns the pop_select_goods_spec layout into a holder of fifteen typed child views plus its
 * LinearLayout root. Both inflate overloads end in bind, which looks each view up by id beneath
 * the root, checks it for null and, once all are found, calls the private constructor, so a built
 * binding never holds a null field. The holder keeps no state beyond these references and does no
 * work after construction; callers read the public fields directly to fill and wire the popup. A
 * layout lacking any of the ids fails in bind with an exception naming the first id not found.
 */
package com.valvoza.bbsc.databinding;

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

import com.google.android.material.tabs.TabLayout;
import com.valvoza.bbsc.R;
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

/**
 * Binding for pop_select_goods_spec, the add-to-cart popup: goods, units, specs, quantity and
 * the buttons.
 */
public final class PopSelectGoodsSpecBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a subclass such as EditText under et_item_num still binds, but callers
   * see only TextView methods unless they cast.
   */
  @NonNull
  public final TextView etItemNum;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final ImageView ivItemAdd;

  @NonNull
  public final ImageView ivItemCut;

  @NonNull
  public final LinearLayout llHj;

  @NonNull
  public final LinearLayout rlBuy;

  /**
   * Bound as the library's MaxHeightRecyclerView type, so the view under rv_pop in the layout must
   * be of that class or bind fails.
   */
  @NonNull
  public final MaxHeightRecyclerView rvPop;

  @NonNull
  public final TabLayout tabLayoutHome;

  @NonNull
  public final TextView tvAddMyCk;

  @NonNull
  public final TextView tvAddShoppingCar;

  @NonNull
  public final TextView tvDkQr;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvItemArrPrice;

  /**
   * Private so that bind, which has checked every argument for null, is the only way to build an
   * instance.
   */
  private PopSelectGoodsSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView etItemNum,
      @NonNull ImageView ivDelete, @NonNull ImageView ivGoodsPhoto, @NonNull ImageView ivItemAdd,
      @NonNull ImageView ivItemCut, @NonNull LinearLayout llHj, @NonNull LinearLayout rlBuy,
      @NonNull MaxHeightRecyclerView rvPop, @NonNull TabLayout tabLayoutHome,
      @NonNull TextView tvAddMyCk, @NonNull TextView tvAddShoppingCar, @NonNull TextView tvDkQr,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvItemArrPrice) {
    this.rootView = rootView;
    this.etItemNum = etItemNum;
    this.ivDelete = ivDelete;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.ivItemAdd = ivItemAdd;
    this.ivItemCut = ivItemCut;
    this.llHj = llHj;
    this.rlBuy = rlBuy;
    this.rvPop = rvPop;
    this.tabLayoutHome = tabLayoutHome;
    this.tvAddMyCk = tvAddMyCk;
    this.tvAddShoppingCar = tvAddShoppingCar;
    this.tvDkQr = tvDkQr;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvItemArrPrice = tvItemArrPrice;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until
   * whoever adds the view supplies them.
   */
  @NonNull
  public static PopSelectGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.pop_select_goods_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a view is missing the exception is thrown while the root
    // already sits in parent.
    return bind(root);
  }

  @NonNull
  public static PopSelectGoodsSpecBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // whose lookup just failed.
      id = R.id.et_item_num;
      TextView etItemNum = ViewBindings.findChildViewById(rootView, id);
      if (etItemNum == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_goods_photo;
      ImageView ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.iv_item_add;
      ImageView ivItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_cut;
      ImageView ivItemCut = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCut == null) {
        break missingId;
      }

      id = R.id.ll_hj;
      LinearLayout llHj = ViewBindings.findChildViewById(rootView, id);
      if (llHj == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      // The generic lookup is checked against the declared type on this assignment: a view that is
      // not a LinearLayout under rl_buy throws ClassCastException instead of the missing-view
      // error.
      LinearLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      MaxHeightRecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.tab_layout_home;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.tv_add_my_ck;
      TextView tvAddMyCk = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMyCk == null) {
        break missingId;
      }

      id = R.id.tv_add_shopping_car;
      TextView tvAddShoppingCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShoppingCar == null) {
        break missingId;
      }

      id = R.id.tv_dk_qr;
      TextView tvDkQr = ViewBindings.findChildViewById(rootView, id);
      if (tvDkQr == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_item_arr_price;
      TextView tvItemArrPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArrPrice == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new PopSelectGoodsSpecBinding((LinearLayout) rootView, etItemNum, ivDelete,
          ivGoodsPhoto, ivItemAdd, ivItemCut, llHj, rlBuy, rvPop, tabLayoutHome, tvAddMyCk,
          tvAddShoppingCar, tvDkQr, tvFinalPrice, tvGoodsName, tvItemArrPrice);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so for a layout lacking tv_dk_qr, after
    // the eleven earlier lookups succeed, the message ends in ":id/tv_dk_qr".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
