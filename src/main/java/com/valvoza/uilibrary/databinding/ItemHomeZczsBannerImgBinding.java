/*
 * Binds the item_home_zczs_banner_img layout to three required views under a RelativeLayout root:
 * an SleImageButton, an ImageView and a TextView. inflate builds the tree from
 * R.layout.item_home_zczs_banner_img and passes it to bind. bind finds the views in order, builds
 * the instance when all are present and otherwise throws naming the first ID it could not find.
 */
package com.valvoza.uilibrary.databinding;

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
import com.valvoza.uilibrary.R;

public final class ItemHomeZczsBannerImgBinding implements ViewBinding {
  /**
   * This holds the root given to bind, cast to RelativeLayout. A different root type raises
   * ClassCastException after the three lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleImageButton ivBaseImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvName;

  private ItemHomeZczsBannerImgBinding(@NonNull RelativeLayout rootView,
      @NonNull SleImageButton ivBaseImg, @NonNull ImageView ivPlay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBaseImg = ivBaseImg;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeZczsBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeZczsBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only layout params. Attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_zczs_banner_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeZczsBannerImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the direct children; the first missing ID is reported.
    int id;
    // id tracks the current lookup, so the code after the block can report which view was not
    // found.
    missingId: {
      id = R.id.iv_base_img;
      SleImageButton ivBaseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseImg == null) {
        break missingId;
      }

      // Example: if iv_base_img resolves but iv_play does not, id holds R.id.iv_play at the break,
      // and tv_name is skipped.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only with all three views non-null.
      return new ItemHomeZczsBannerImgBinding((RelativeLayout) rootView, ivBaseImg, ivPlay, tvName);
    }
    // The numeric ID is converted to its resource name, then an unchecked exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
