/*
 * Wraps a layout whose root is a single SleImageButton, so there are no children to search for.
 * bind only checks for null and casts the root, and both getRoot and ivGoodsPic return that same
 * button.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.jaldabex.library.base.R;

public final class SleRImgBinding implements ViewBinding {
  @NonNull
  private final SleImageButton rootView;

  @NonNull
  public final SleImageButton ivGoodsPic;

  private SleRImgBinding(@NonNull SleImageButton rootView, @NonNull SleImageButton ivGoodsPic) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
  }

  @Override
  @NonNull
  public SleImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SleRImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleRImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sle_r_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleRImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a SleImageButton.
    SleImageButton ivGoodsPic = (SleImageButton) rootView;
    return new SleRImgBinding(ivGoodsPic, ivGoodsPic);
  }
}
