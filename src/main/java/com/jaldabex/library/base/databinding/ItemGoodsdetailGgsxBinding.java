/*
 * Binds the item_goodsdetail_ggsx layout, a LinearLayout root with two TextViews, tv_ggsx_name and
 * tv_ggsx_value. The inflate overloads build the tree and hand it to bind, which must find both
 * before the private constructor stores them.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

public final class ItemGoodsdetailGgsxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGgsxName;

  @NonNull
  public final TextView tvGgsxValue;

  private ItemGoodsdetailGgsxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGgsxName, @NonNull TextView tvGgsxValue) {
    this.rootView = rootView;
    this.tvGgsxName = tvGgsxName;
    this.tvGgsxValue = tvGgsxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsdetailGgsxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsdetailGgsxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as addView is called on it. Otherwise the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_goodsdetail_ggsx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsdetailGgsxBinding bind(@NonNull View rootView) {
    int id;
    // If tv_ggsx_name is missing, the block exits before tv_ggsx_value is searched, and the
    // message names tv_ggsx_name through getResourceName.
    missingId: {
      id = R.id.tv_ggsx_name;
      TextView tvGgsxName = ViewBindings.findChildViewById(rootView, id);
      if (tvGgsxName == null) {
        break missingId;
      }

      id = R.id.tv_ggsx_value;
      TextView tvGgsxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGgsxValue == null) {
        break missingId;
      }

      return new ItemGoodsdetailGgsxBinding((LinearLayout) rootView, tvGgsxName, tvGgsxValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
