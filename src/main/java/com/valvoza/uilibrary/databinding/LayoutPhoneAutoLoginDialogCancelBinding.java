/*
 * Binds the layout_phone_auto_login_dialog_cancel view tree to its root RelativeLayout, a TextView
 * and a plain View. The object is built by inflate or bind, and both fields are found up front or
 * a NullPointerException names the missing id.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.uilibrary.R;

public final class LayoutPhoneAutoLoginDialogCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as plain View, so any widget class with id v_line passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vLine;

  private LayoutPhoneAutoLoginDialogCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneAutoLoginDialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneAutoLoginDialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment here; the parent only supplies layout params, and attachment follows by hand.
    View root = inflater.inflate(R.layout.layout_phone_auto_login_dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneAutoLoginDialogCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups, id ends as tv_cancel or v_line; if both are missing, only tv_cancel is
    // reported because it is checked first.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new LayoutPhoneAutoLoginDialogCancelBinding((RelativeLayout) rootView, tvCancel,
          vLine);
    }
    // The message carries the full resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
