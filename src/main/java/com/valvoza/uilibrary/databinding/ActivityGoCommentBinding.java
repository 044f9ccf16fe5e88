/*
 * Binds the eleven required views of the activity_go_comment layout, including the two plain View
 * fields vLine1 and vLine2, onto a RelativeLayout root. Both inflate overloads end in bind, which
 * finds each view by id and stops at the first one missing, throwing a NullPointerException with
 * that resource's name. Otherwise bind passes all the views to the private constructor. Because
 * construction only happens after every lookup succeeds, code holding an instance can use each
 * field without null checks.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.jaldabex.library.base.view.DealerAddImage;
import com.jaldabex.library.base.view.DealerSubmitText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.ClearEditText;
import tools.shenle.slbaseandroid.view.RatingBarView;

public final class ActivityGoCommentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerAddImage daiAdd;

  @NonNull
  public final DealerSubmitText dstSubmit;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final ClearEditText etPj;

  @NonNull
  public final SleImageButton ivGoodsItem;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final TextView tvGoodsItem;

  @NonNull
  public final TextView tvGoodsUnit;

  @NonNull
  public final TextView tvNameComment;

  /**
   * Typed only as View, so any view class carrying the v_line1 id satisfies bind; no subtype is
   * checked.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Reachable only from bind, so no field is ever assigned a view that failed its lookup.
   */
  private ActivityGoCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerAddImage daiAdd, @NonNull DealerSubmitText dstSubmit,
      @NonNull DealerTitleBar dtbTop, @NonNull ClearEditText etPj,
      @NonNull SleImageButton ivGoodsItem, @NonNull RatingBarView ratingBar,
      @NonNull TextView tvGoodsItem, @NonNull TextView tvGoodsUnit,
      @NonNull TextView tvNameComment, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.daiAdd = daiAdd;
    this.dstSubmit = dstSubmit;
    this.dtbTop = dtbTop;
    this.etPj = etPj;
    this.ivGoodsItem = ivGoodsItem;
    this.ratingBar = ratingBar;
    this.tvGoodsItem = tvGoodsItem;
    this.tvGoodsUnit = tvGoodsUnit;
    this.tvNameComment = tvNameComment;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root whose layout params do not come from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so bind always receives the layout root;
    // with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_go_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoCommentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the code after the block can name whichever view
    // was absent.
    int id;
    // Any break leaves the block before the return, turning the first missing view into the
    // exception below.
    missingId: {
      id = R.id.dai_add;
      DealerAddImage daiAdd = ViewBindings.findChildViewById(rootView, id);
      if (daiAdd == null) {
        break missingId;
      }

      id = R.id.dst_submit;
      DealerSubmitText dstSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dstSubmit == null) {
        break missingId;
      }

      id = R.id.dtb_top;
      DealerTitleBar dtbTop = ViewBindings.findChildViewById(rootView, id);
      if (dtbTop == null) {
        break missingId;
      }

      id = R.id.et_pj;
      ClearEditText etPj = ViewBindings.findChildViewById(rootView, id);
      if (etPj == null) {
        break missingId;
      }

      id = R.id.iv_goods_item;
      SleImageButton ivGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsItem == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_goods_item;
      TextView tvGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItem == null) {
        break missingId;
      }

      id = R.id.tv_goods_unit;
      TextView tvGoodsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUnit == null) {
        break missingId;
      }

      id = R.id.tv_name_comment;
      TextView tvNameComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNameComment == null) {
        break missingId;
      }

      id = R.id.v_line1;
      // The target type here is plain View, so this check catches only an absent id, never a view
      // of an unexpected class.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // All eleven views exist at this point; the only remaining failure is a ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityGoCommentBinding((RelativeLayout) rootView, daiAdd, dstSubmit, dtbTop,
          etPj, ivGoodsItem, ratingBar, tvGoodsItem, tvGoodsUnit, tvNameComment, vLine1, vLine2);
    }
    // Reached only through a break, so id names the first view that was not found, for example
    // v_line2 when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
