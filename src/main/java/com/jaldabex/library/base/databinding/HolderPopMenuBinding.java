/*
 * Binds holder_pop_menu, a plain LinearLayout root around one required MaxHeightRecyclerView, and
 * exposes both as typed references. The inflate overloads create the view tree and defer to bind,
 * which validates the child before calling the private constructor.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class HolderPopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is final and bind has checked it is non-null, so this reference stays fixed to the
   * same child for the life of the binding.
   */
  @NonNull
  public final MaxHeightRecyclerView rvPopSelect;

  private HolderPopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvPopSelect) {
    this.rootView = rootView;
    this.rvPopSelect = rvPopSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_pop_menu, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPopMenuBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    // Only one child is checked, so any failure reports rv_pop_select. The message carries the
    // full resource name from getResourceName, in package:type/entry form.
    missingId: {
      id = R.id.rv_pop_select;
      MaxHeightRecyclerView rvPopSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPopSelect == null) {
        break missingId;
      }

      return new HolderPopMenuBinding((LinearLayout) rootView, rvPopSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
