/*
 * Inflates holder_home_zb and binds its SleRelativeLayout root plus nine descendants: one
 * SleImageButton, two ImageViews, a LinearLayout, two RelativeLayouts and three TextViews. Unlike
 * the video detail bindings, the root is not reused as a field; rlMain is a separate child found
 * by id rl_main. Either inflate overload delegates to bind, which resolves the nine ids in order
 * and builds the binding only if none is missing.
 */
package com.valvoza.module.wzsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.module.wzsp.R;

public final class HolderHomeZbBinding implements ViewBinding {
  /**
   * Typed as SleRelativeLayout, so getRoot() returns that type and bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final SleImageButton ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * A child found by id rl_main, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvPlayStyle;

  @NonNull
  public final TextView tvSee;

  /**
   * Argument order must follow the field order. Three TextView and two ImageView parameters sit
   * side by side, so a swap would compile unnoticed.
   */
  private HolderHomeZbBinding(@NonNull SleRelativeLayout rootView, @NonNull SleImageButton ivImg,
      @NonNull ImageView ivPlay, @NonNull ImageView ivStyle, @NonNull LinearLayout llMore,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlMain, @NonNull TextView tvN,
      @NonNull TextView tvPlayStyle, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.ivStyle = ivStyle;
    this.llMore = llMore;
    this.rlImg = rlImg;
    this.rlMain = rlMain;
    this.tvN = tvN;
    this.tvPlayStyle = tvPlayStyle;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeZbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHomeZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView attaches the root separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_home_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeZbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // tv_n follows rl_main in the lookup order; if both are missing, the exception names rl_main
      // only.
      id = R.id.tv_n;
      TextView tvN = ViewBindings.findChildViewById(rootView, id);
      if (tvN == null) {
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

      // The root cast runs last, after all nine lookups, so a root of another type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new HolderHomeZbBinding((SleRelativeLayout) rootView, ivImg, ivPlay, ivStyle, llMore,
          rlImg, rlMain, tvN, tvPlayStyle, tvSee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
