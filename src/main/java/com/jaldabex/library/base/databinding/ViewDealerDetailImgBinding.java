/*
 * Binds view_dealer_detail_img, whose ImageView and SleImageButton are inflated into a caller's
 * parent, which then serves as the root. inflate attaches the views and binds the parent. bind
 * fails with a NullPointerException naming the first missing ID.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.jaldabex.library.base.R;

public final class ViewDealerDetailImgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SleImageButton ivImg;

  private ViewDealerDetailImgBinding(@NonNull View rootView, @NonNull ImageView ivDel,
      @NonNull SleImageButton ivImg) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealerDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent and returns it, which is why bind is given parent and not a
    // separate root.
    inflater.inflate(R.layout.view_dealer_detail_img, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerDetailImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_del is searched first, so when both views are missing, the message names iv_del.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      SleImageButton ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ViewDealerDetailImgBinding(rootView, ivDel, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
