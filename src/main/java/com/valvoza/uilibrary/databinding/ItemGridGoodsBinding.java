/*
 * Binds the item_grid_goods layout to five required views under an SleRelativeLayout root: an
 * SleImageButton, a LinearLayout and three TextViews. The inflate overloads build the tree from
 * R.layout.item_grid_goods and delegate to bind. bind runs the lookups in a fixed order, builds
 * the instance when all succeed and otherwise reports the first missing ID.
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
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.uilibrary.R;

public final class ItemGridGoodsBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to SleRelativeLayout. A root of another type fails with
   * ClassCastException after all five lookups pass.
   */
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final SleImageButton ivImg;

  @NonNull
  public final LinearLayout rlBt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlNum;

  @NonNull
  public final TextView tvPrice;

  private ItemGridGoodsBinding(@NonNull SleRelativeLayout rootView, @NonNull SleImageButton ivImg,
      @NonNull LinearLayout rlBt, @NonNull TextView tvContent, @NonNull TextView tvPlNum,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlBt = rlBt;
    this.tvContent = tvContent;
    this.tvPlNum = tvPlNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root are not turned into layout params. Use the
    // three-argument form for rows placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does it only when attachToParent is true, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridGoodsBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the direct children; the first missing ID is reported.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID out of the block.
    missingId: {
      id = R.id.iv_img;
      SleImageButton ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_bt;
      LinearLayout rlBt = ViewBindings.findChildViewById(rootView, id);
      if (rlBt == null) {
        break missingId;
      }

      // Example: if iv_img and rl_bt resolve but tv_content does not, id is R.id.tv_content at the
      // break, and tv_pl_num and tv_price are never looked up.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pl_num;
      TextView tvPlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This runs only once all five lookups returned views.
      return new ItemGridGoodsBinding((SleRelativeLayout) rootView, ivImg, rlBt, tvContent, tvPlNum,
          tvPrice);
    }
    // The resource name of the failed ID makes the message readable before the unchecked exception
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
