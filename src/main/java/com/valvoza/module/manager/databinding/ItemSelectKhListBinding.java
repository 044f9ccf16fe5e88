/*
 * Binds R.layout.item_select_kh_list, a SleLinearLayout root holding one MaterialButton, so a
 * caller reaches the button through the cbDefault field. inflate builds the tree, attaches it to
 * parent only on request and passes the root to bind. bind throws a NullPointerException naming
 * cb_default if that id is not found.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.valvoza.module.manager.R;

public final class ItemSelectKhListBinding implements ViewBinding {
  @NonNull
  private final SleLinearLayout rootView;

  /**
   * Declared as MaterialButton, so the view with id cb_default must be a MaterialButton or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton cbDefault;

  private ItemSelectKhListBinding(@NonNull SleLinearLayout rootView,
      @NonNull MaterialButton cbDefault) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectKhListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectKhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; the addView branch below does any attaching.
    View root = inflater.inflate(R.layout.item_select_kh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectKhListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      // This is the only lookup, so any break here means cb_default is absent and id already names
      // it.
      id = R.id.cb_default;
      MaterialButton cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      return new ItemSelectKhListBinding((SleLinearLayout) rootView, cbDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
