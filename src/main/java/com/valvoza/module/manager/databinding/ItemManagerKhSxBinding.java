/*
 * Holds the RelativeLayout root of R.layout.item_manager_kh_sx together with its
 * MaxHeightRecyclerView and TextView children, so callers reach them without repeated lookups.
 * Both inflate overloads funnel into bind. bind looks up the two child ids and builds the instance
 * only when both are present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class ItemManagerKhSxBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot hands it back so it can be added to a parent or used as a
   * list cell.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvItem;

  @NonNull
  public final TextView tvStateName;

  private ItemManagerKhSxBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxHeightRecyclerView rvItem, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerKhSxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerKhSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root's layout parameters be resolved against
    // parent without adding it yet; adding happens below only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_manager_kh_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerKhSxBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      // rv_item is checked before tv_state_name, so if both are missing the exception names
      // rv_item.
      id = R.id.rv_item;
      MaxHeightRecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ItemManagerKhSxBinding((RelativeLayout) rootView, rvItem, tvStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
