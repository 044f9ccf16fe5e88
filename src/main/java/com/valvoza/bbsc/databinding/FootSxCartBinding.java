package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoza.bbsc.R;

/**
 * Binding for foot_sx_cart, the footer that lists the cart's invalid goods.
 */
public final class FootSxCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSxRecycleview;

  @NonNull
  public final TextView tvSxClear;

  @NonNull
  public final TextView tvSxName;

  private FootSxCartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSxRecycleview,
      @NonNull TextView tvSxClear, @NonNull TextView tvSxName) {
    this.rootView = rootView;
    this.rvSxRecycleview = rvSxRecycleview;
    this.tvSxClear = tvSxClear;
    this.tvSxName = tvSxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootSxCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootSxCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.foot_sx_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootSxCartBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.rv_sx_recycleview;
      RecyclerView rvSxRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (rvSxRecycleview == null) {
        break missingId;
      }

      id = R.id.tv_sx_clear;
      TextView tvSxClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSxClear == null) {
        break missingId;
      }

      id = R.id.tv_sx_name;
      TextView tvSxName = ViewBindings.findChildViewById(rootView, id);
      if (tvSxName == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new FootSxCartBinding((LinearLayout) rootView, rvSxRecycleview, tvSxClear, tvSxName);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
