/*
 * Maps the item_zb_list layout onto six typed fields under a RelativeLayout root: a
 * SleImageButton, two ImageViews, a nested RelativeLayout and two TextViews. The static inflate
 * overloads produce the view tree and hand it to bind. bind resolves each child by id in
 * declaration order and either returns a fully populated binding or throws, naming the first id it
 * could not find.
 */
package com.valvoza.module.wzsp.databinding;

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

import com.freddy.silhouette.widget.button.SleImageButton;
import com.valvoza.module.wzsp.R;

/**
 * Instances hold final view references captured at bind time; they do not follow later changes to
 * the view tree, such as removed or replaced children.
 */
public final class ItemZbListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleImageButton ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvPlayStyle;

  @NonNull
  public final TextView tvSee;

  private ItemZbListBinding(@NonNull RelativeLayout rootView, @NonNull SleImageButton ivImg,
      @NonNull ImageView ivPlay, @NonNull ImageView ivStyle, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvPlayStyle, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.ivStyle = ivStyle;
    this.rlImg = rlImg;
    this.tvPlayStyle = tvPlayStyle;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZbListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path; returning from inside it
    // skips the throw below.
    missingId: {
      id = R.id.iv_img;
      SleImageButton ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      // rl_img is found among the root's descendants, so it is a different RelativeLayout from the
      // root, which is reached through getRoot instead.
      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_play_style;
      TextView tvPlayStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStyle == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      return new ItemZbListBinding((RelativeLayout) rootView, ivImg, ivPlay, ivStyle, rlImg,
          tvPlayStyle, tvSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_style is missing, iv_img and iv_play are found, id is left at
    // R.id.iv_style, and rl_img, tv_play_style and tv_see are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
