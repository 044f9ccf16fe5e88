/*
 * Wraps item_base_banner_img, a LinearLayout root holding one ImageView, iv_base_img. Callers
 * either inflate a new tree or bind an existing view. Either way, bind confirms the image view
 * exists before the private constructor stores both references.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

public final class ItemBaseBannerImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from the view bind found, and never reassigned.
   */
  @NonNull
  public final ImageView ivBaseImg;

  private ItemBaseBannerImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBaseImg) {
    this.rootView = rootView;
    this.ivBaseImg = ivBaseImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand makes root the layout's own LinearLayout, which is the
    // type bind casts to. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_base_banner_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseBannerImgBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_base_img;
      ImageView ivBaseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseImg == null) {
        break missingId;
      }

      return new ItemBaseBannerImgBinding((LinearLayout) rootView, ivBaseImg);
    }
    // Converts the failing numeric id into its resource name, so the message includes iv_base_img
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
