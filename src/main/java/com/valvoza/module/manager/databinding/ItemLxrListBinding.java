/*
 * Gives callers typed references to the item_lxr_list layout's LinearLayout root, a MaterialButton
 * and a SleLinearLayout. bind looks up cb_default and then ll_call and builds the binding only if
 * both are found, throwing with the first missing ID otherwise. Both inflate overloads go through
 * bind.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.valvoza.module.manager.R;

public final class ItemLxrListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cbDefault;

  @NonNull
  public final SleLinearLayout llCall;

  private ItemLxrListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cbDefault, @NonNull SleLinearLayout llCall) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
    this.llCall = llCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLxrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLxrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_lxr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLxrListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If cb_default is missing, the block exits at once with id on it, so ll_call is checked only
    // after cb_default was found.
    missingId: {
      id = R.id.cb_default;
      MaterialButton cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.ll_call;
      SleLinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even though
      // both children were found.
      return new ItemLxrListBinding((LinearLayout) rootView, cbDefault, llCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
