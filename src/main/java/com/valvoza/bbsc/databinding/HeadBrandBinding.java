package com.valvoza.bbsc.databinding;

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

import com.valvoza.bbsc.R;

/**
 * Binding for head_brand, the brand header above a goods list.
 */
public final class HeadBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBrandPhoto;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandNum;

  private HeadBrandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBrandPhoto,
      @NonNull TextView tvBrandName, @NonNull TextView tvBrandNum) {
    this.rootView = rootView;
    this.ivBrandPhoto = ivBrandPhoto;
    this.tvBrandName = tvBrandName;
    this.tvBrandNum = tvBrandNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.head_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBrandBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.iv_brand_photo;
      ImageView ivBrandPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandPhoto == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_num;
      TextView tvBrandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNum == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new HeadBrandBinding((RelativeLayout) rootView, ivBrandPhoto, tvBrandName, tvBrandNum);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
