/*
 * Wraps the item_goods_details_banner_top layout, whose LinearLayout root is the only view held;
 * no child views are looked up. Either inflate overload inflates the layout and passes it to bind,
 * which checks the root for null and casts it.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldabex.library.base.R;

public final class ItemGoodsDetailsBannerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGoodsDetailsBannerTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailsBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailsBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_details_banner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailsBannerTopBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A root of another class fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoodsDetailsBannerTopBinding((LinearLayout) rootView);
  }
}
