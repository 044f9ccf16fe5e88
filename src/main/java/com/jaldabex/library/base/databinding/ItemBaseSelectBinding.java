/*
 * Wraps item_base_select, a LinearLayout root around one MaterialButton, cb_default, and exposes
 * it as a typed field. The inflate overloads create the view tree and pass its root to bind. bind
 * finds the button and only then calls the private constructor, so no instance exists without it.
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

import com.google.android.material.button.MaterialButton;
import com.jaldabex.library.base.R;

public final class ItemBaseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id cb_default must be a MaterialButton or a subclass. Otherwise, the implicit
   * cast on the generic lookup's result throws ClassCastException inside bind.
   */
  @NonNull
  public final MaterialButton cbDefault;

  private ItemBaseSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cbDefault) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own LinearLayout. When
    // attachToParent is true, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_base_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseSelectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    missingId: {
      id = R.id.cb_default;
      MaterialButton cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      return new ItemBaseSelectBinding((LinearLayout) rootView, cbDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
