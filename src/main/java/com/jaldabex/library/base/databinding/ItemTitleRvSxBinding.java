/*
 * Binds item_title_rv_sx, a RelativeLayout root holding a MaxHeightRecyclerView and a text view.
 * inflate produces the tree, bind verifies rv_item and then tv_state_name, and only a fully
 * resolved pair reaches the private constructor.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class ItemTitleRvSxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MaxHeightRecyclerView, so the view with id rv_item must be that class or a subclass;
   * the assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final MaxHeightRecyclerView rvItem;

  @NonNull
  public final TextView tvStateName;

  private ItemTitleRvSxBinding(@NonNull RelativeLayout rootView,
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
  public static ItemTitleRvSxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleRvSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_title_rv_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleRvSxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_item;
      MaxHeightRecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      // Only reached once rv_item was found; if this lookup fails the message names tv_state_name.
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout, matching getRoot's return type.
      return new ItemTitleRvSxBinding((RelativeLayout) rootView, rvItem, tvStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
