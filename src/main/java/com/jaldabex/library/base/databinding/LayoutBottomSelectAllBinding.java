/*
 * Wraps layout_bottom_select_all, a RelativeLayout root with a MaterialButton cb_all and a text
 * button tv_ok, as typed fields. Callers inflate it or bind an existing view; bind looks up cb_all
 * then tv_ok and throws on the first one absent, so the holder never carries a null.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.google.android.material.button.MaterialButton;
import com.jaldabex.library.base.R;

public final class LayoutBottomSelectAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cbAll;

  @NonNull
  public final SleTextButton tvOk;

  private LayoutBottomSelectAllBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cbAll, @NonNull SleTextButton tvOk) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_select_all, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind always receives the inflated root itself, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_all;
      MaterialButton cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view's root is not a RelativeLayout.
      return new LayoutBottomSelectAllBinding((RelativeLayout) rootView, cbAll, tvOk);
    }
    // id holds R.id.cb_all or R.id.tv_ok, whichever lookup broke out, so the error names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
