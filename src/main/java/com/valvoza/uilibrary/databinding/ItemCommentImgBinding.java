/*
 * Binds the item_comment_img layout, whose root is a plain RelativeLayout, to two required views:
 * an SleImageButton and an SleRelativeLayout. inflate builds the tree from
 * R.layout.item_comment_img and passes it to bind. bind checks the views in order and either
 * builds the instance or throws naming the first ID it could not find.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.uilibrary.R;

public final class ItemCommentImgBinding implements ViewBinding {
  /**
   * This holds the root as given to bind, cast to RelativeLayout. A different root type fails with
   * ClassCastException after both lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleImageButton ivImg;

  @NonNull
  public final SleRelativeLayout rlPlay;

  private ItemCommentImgBinding(@NonNull RelativeLayout rootView, @NonNull SleImageButton ivImg,
      @NonNull SleRelativeLayout rlPlay) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlPlay = rlPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below is the sole place the root gets
    // attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the direct children; the first missing ID is reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.iv_img;
      SleImageButton ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Example: if iv_img resolves but rl_play does not, id is R.id.rl_play when the block exits,
      // and the message names rl_play.
      id = R.id.rl_play;
      SleRelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      return new ItemCommentImgBinding((RelativeLayout) rootView, ivImg, rlPlay);
    }
    // The ID is converted to its resource name for the message, then an unchecked exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
