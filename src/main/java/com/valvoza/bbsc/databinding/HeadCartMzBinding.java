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
 * Binding for head_cart_mz, the promotion header row of the cart with its discount lines.
 */
public final class HeadCartMzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMj;

  @NonNull
  public final TextView tvMjName;

  private HeadCartMzBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMj,
      @NonNull TextView tvMjName) {
    this.rootView = rootView;
    this.rvMj = rvMj;
    this.tvMjName = tvMjName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCartMzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCartMzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.head_cart_mz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCartMzBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.rv_mj;
      RecyclerView rvMj = ViewBindings.findChildViewById(rootView, id);
      if (rvMj == null) {
        break missingId;
      }

      id = R.id.tv_mj_name;
      TextView tvMjName = ViewBindings.findChildViewById(rootView, id);
      if (tvMjName == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new HeadCartMzBinding((LinearLayout) rootView, rvMj, tvMjName);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
