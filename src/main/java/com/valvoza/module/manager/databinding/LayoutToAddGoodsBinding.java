/*
 * Inflates layout_to_add_goods and exposes its LinearLayout root plus llToAdd and two TextViews,
 * tvToAdd0 and tvToAdd1. Either inflate overload hands the new view to bind, which can also be
 * called on a view inflated elsewhere. bind checks the three ids in order and constructs the
 * binding only when every one resolves.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.module.manager.R;

public final class LayoutToAddGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToAdd;

  @NonNull
  public final TextView tvToAdd0;

  @NonNull
  public final TextView tvToAdd1;

  private LayoutToAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToAdd,
      @NonNull TextView tvToAdd0, @NonNull TextView tvToAdd1) {
    this.rootView = rootView;
    this.llToAdd = llToAdd;
    this.tvToAdd0 = tvToAdd0;
    this.tvToAdd1 = tvToAdd1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching; attachment happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.layout_to_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToAddGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_to_add;
      LinearLayout llToAdd = ViewBindings.findChildViewById(rootView, id);
      if (llToAdd == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if tv_to_add0 and tv_to_add1 are both absent, only
      // tv_to_add0 is named in the exception.
      id = R.id.tv_to_add0;
      TextView tvToAdd0 = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdd0 == null) {
        break missingId;
      }

      id = R.id.tv_to_add1;
      TextView tvToAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdd1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutToAddGoodsBinding((LinearLayout) rootView, llToAdd, tvToAdd0, tvToAdd1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
