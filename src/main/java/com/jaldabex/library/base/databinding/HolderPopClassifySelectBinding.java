/*
 * Binds the holder_pop_classify_select layout, whose root is a SleLinearLayout holding one
 * required MaxHeightRecyclerView. inflate builds the tree and hands its root to bind, which checks
 * for the child. bind is the only path to the private constructor, so a returned binding never
 * carries a missing view.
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

public final class HolderPopClassifySelectBinding implements ViewBinding {
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvPopSelect;

  private HolderPopClassifySelectBinding(@NonNull SleLinearLayout rootView,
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
  public static HolderPopClassifySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root. The root's layout_
    // attributes in the XML are therefore dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPopClassifySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_pop_classify_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPopClassifySelectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    // A break here skips the return, so control reaches the throw with id still set to
    // rv_pop_select.
    missingId: {
      id = R.id.rv_pop_select;
      MaxHeightRecyclerView rvPopSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPopSelect == null) {
        break missingId;
      }

      return new HolderPopClassifySelectBinding((SleLinearLayout) rootView, rvPopSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
