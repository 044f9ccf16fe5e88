/*
 * Binds layout_bottom_select_price_see_all, a RelativeLayout root with five required children: a
 * MaterialButton, a LinearLayout, two text views and a text button. inflate creates the tree and
 * bind resolves cb_all, ll_zj, tv_count, tv_ok and tv_zj in that order, assigning id before each
 * lookup so a miss can be reported by name. The private constructor receives only fully resolved
 * views, so every public field is non-null.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.google.android.material.button.MaterialButton;
import com.jaldabex.library.base.R;

public final class LayoutBottomSelectPriceSeeAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cbAll;

  @NonNull
  public final LinearLayout llZj;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final TextView tvZj;

  private LayoutBottomSelectPriceSeeAllBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cbAll, @NonNull LinearLayout llZj, @NonNull TextView tvCount,
      @NonNull SleTextButton tvOk, @NonNull TextView tvZj) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.llZj = llZj;
    this.tvCount = tvCount;
    this.tvOk = tvOk;
    this.tvZj = tvZj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectPriceSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectPriceSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is returned detached unless the check below
    // adds it.
    View root = inflater.inflate(R.layout.layout_bottom_select_price_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectPriceSeeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order, so if both cb_all and tv_zj are missing, only cb_all is
      // reported.
      id = R.id.cb_all;
      MaterialButton cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.ll_zj;
      LinearLayout llZj = ViewBindings.findChildViewById(rootView, id);
      if (llZj == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Last check; getting past it means all five lookups succeeded.
      id = R.id.tv_zj;
      TextView tvZj = ViewBindings.findChildViewById(rootView, id);
      if (tvZj == null) {
        break missingId;
      }

      // tvCount and tvZj share the TextView type, so swapping them here would still compile; the
      // argument order has to match the constructor's.
      return new LayoutBottomSelectPriceSeeAllBinding((RelativeLayout) rootView, cbAll, llZj,
          tvCount, tvOk, tvZj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
