/*
 * Holds the layout_bottom_select_see_all views: a RelativeLayout root with a MaterialButton, a
 * count text view and a text button. Both inflate overloads funnel into bind, which fetches
 * cb_all, tv_count and tv_ok in turn and constructs the holder only when all three exist;
 * otherwise it throws naming the first missing id.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.google.android.material.button.MaterialButton;
import com.jaldabex.library.base.R;

public final class LayoutBottomSelectSeeAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cbAll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final SleTextButton tvOk;

  /**
   * Private, so the only way to obtain an instance is through bind's checks.
   */
  private LayoutBottomSelectSeeAllBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cbAll, @NonNull TextView tvCount, @NonNull SleTextButton tvOk) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.tvCount = tvCount;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), for when the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_select_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectSeeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_all;
      MaterialButton cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // If cb_all was found but tv_count is missing, id now equals R.id.tv_count and the exception
      // names it.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The RelativeLayout cast matches getRoot's declared return type.
      return new LayoutBottomSelectSeeAllBinding((RelativeLayout) rootView, cbAll, tvCount, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
