/*
 * Inflates or wraps the holder_search_top layout and holds typed references to its RelativeLayout
 * root and four views beneath it. bind looks the child views up by ID in order and throws naming
 * the first missing one. For rlTop it reuses the root itself instead of searching for it.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.google.android.material.button.MaterialButton;
import com.valvoza.uilibrary.R;

public final class HolderSearchTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton mbSearch;

  /**
   * Always the same object as rootView, so any change made through rlTop applies to the whole
   * layout root.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SleTextButton tvCartNum;

  private HolderSearchTopBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCart,
      @NonNull ImageView ivBack, @NonNull MaterialButton mbSearch, @NonNull RelativeLayout rlTop,
      @NonNull SleTextButton tvCartNum) {
    this.rootView = rootView;
    this.flCart = flCart;
    this.ivBack = ivBack;
    this.mbSearch = mbSearch;
    this.rlTop = rlTop;
    this.tvCartNum = tvCartNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is this layout's root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchTopBinding bind(@NonNull View rootView) {
    // No id is assigned for rl_top, so a failure can only be reported for fl_cart, iv_back,
    // mb_search or tv_cart_num. The root is taken by cast because the child lookup searches below
    // rootView, not rootView itself.
    int id;
    missingId: {
      id = R.id.fl_cart;
      FrameLayout flCart = ViewBindings.findChildViewById(rootView, id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mb_search;
      MaterialButton mbSearch = ViewBindings.findChildViewById(rootView, id);
      if (mbSearch == null) {
        break missingId;
      }

      // rl_top is the root view itself
      RelativeLayout rlTop = (RelativeLayout) rootView;

      id = R.id.tv_cart_num;
      SleTextButton tvCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNum == null) {
        break missingId;
      }

      // rootView appears twice in the binding, once as the root and once as rlTop. A root that is
      // not a RelativeLayout already fails at the earlier cast with ClassCastException.
      return new HolderSearchTopBinding((RelativeLayout) rootView, flCart, ivBack, mbSearch, rlTop,
          tvCartNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
