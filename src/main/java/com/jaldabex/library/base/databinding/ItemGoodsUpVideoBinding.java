/*
 * Holds typed references into the item_goods_up_video layout: a RelativeLayout root holding a
 * CardView, two ImageViews, a ProcessImageView, a SleTextButton and a plain View. Both inflate
 * overloads build the tree and pass it to bind. bind finds all six children in field order and
 * only then builds the object, so every field is non-null. A missing id stops bind at the first
 * gap with a NullPointerException naming that id.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.ProcessImageView;

public final class ItemGoodsUpVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvGoodsImage;

  @NonNull
  public final ImageView ivGoodsClose;

  @NonNull
  public final ProcessImageView ivGoodsImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SleTextButton tvOtherManage;

  /**
   * Typed as plain View, so a view of any class with id v_move satisfies the lookup.
   */
  @NonNull
  public final View vMove;

  private ItemGoodsUpVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvGoodsImage, @NonNull ImageView ivGoodsClose,
      @NonNull ProcessImageView ivGoodsImage, @NonNull ImageView ivPlay,
      @NonNull SleTextButton tvOtherManage, @NonNull View vMove) {
    this.rootView = rootView;
    this.cvGoodsImage = cvGoodsImage;
    this.ivGoodsClose = ivGoodsClose;
    this.ivGoodsImage = ivGoodsImage;
    this.ivPlay = ivPlay;
    this.tvOtherManage = tvOtherManage;
    this.vMove = vMove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsUpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsUpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs it non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_goods_up_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsUpVideoBinding bind(@NonNull View rootView) {
    int id;
    // If cv_goods_image is found but iv_goods_close is absent, the block exits with id at
    // R.id.iv_goods_close and the remaining four lookups never run.
    missingId: {
      id = R.id.cv_goods_image;
      // The lookup's return type is inferred from each variable. A view with the right id but a
      // different class fails with ClassCastException at the assignment instead of taking the
      // missing-id path.
      CardView cvGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (cvGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_goods_close;
      ImageView ivGoodsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_image;
      ProcessImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_other_manage;
      SleTextButton tvOtherManage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherManage == null) {
        break missingId;
      }

      id = R.id.v_move;
      View vMove = ViewBindings.findChildViewById(rootView, id);
      if (vMove == null) {
        break missingId;
      }

      return new ItemGoodsUpVideoBinding((RelativeLayout) rootView, cvGoodsImage, ivGoodsClose,
          ivGoodsImage, ivPlay, tvOtherManage, vMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
