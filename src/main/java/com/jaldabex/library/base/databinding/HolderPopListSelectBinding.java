/*
 * Gives typed access to the holder_pop_list_select layout: its SleLinearLayout root and the
 * MaxHeightRecyclerView rv_pop_select. Callers either inflate a fresh tree, which is then passed
 * to bind, or call bind on a view already inflated from this layout. Both routes build the
 * instance only after the child is found.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class HolderPopListSelectBinding implements ViewBinding {
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvPopSelect;

  private HolderPopListSelectBinding(@NonNull SleLinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvPopSelect) {
    this.rootView = rootView;
    this.rvPopSelect = rvPopSelect;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPopListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPopListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps root as the layout's top view.
    // Inflating with true would return the parent instead, and bind would then cast the wrong
    // view.
    View root = inflater.inflate(R.layout.holder_pop_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPopListSelectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_pop_select;
      MaxHeightRecyclerView rvPopSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPopSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a SleLinearLayout, so bind works only on a
      // root of that type.
      return new HolderPopListSelectBinding((SleLinearLayout) rootView, rvPopSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
