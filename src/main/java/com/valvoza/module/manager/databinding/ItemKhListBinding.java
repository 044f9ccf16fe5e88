/*
 * Gives callers typed references to the item_kh_list layout: three SleLinearLayout children and
 * three TextViews under a SleLinearLayout root. The inflate overloads build the tree and delegate
 * to bind. bind checks ll_dkxd, ll_lxkh, ll_tjgj, tv_address, tv_desc and tv_name in that order
 * and returns a binding only when all six exist, throwing with the first missing ID otherwise.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.valvoza.module.manager.R;

public final class ItemKhListBinding implements ViewBinding {
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final SleLinearLayout llDkxd;

  @NonNull
  public final SleLinearLayout llLxkh;

  @NonNull
  public final SleLinearLayout llTjgj;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views unchecked; bind is its sole caller and invokes it only once every lookup has
   * succeeded.
   */
  private ItemKhListBinding(@NonNull SleLinearLayout rootView, @NonNull SleLinearLayout llDkxd,
      @NonNull SleLinearLayout llLxkh, @NonNull SleLinearLayout llTjgj,
      @NonNull TextView tvAddress, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llDkxd = llDkxd;
    this.llLxkh = llLxkh;
    this.llTjgj = llTjgj;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKhListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so a supplied parent shapes only layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_kh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKhListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Because id is set before every lookup, a break leaves it on the missing view. If tv_desc is
    // absent, the message names tv_desc even when tv_name is absent too.
    missingId: {
      id = R.id.ll_dkxd;
      SleLinearLayout llDkxd = ViewBindings.findChildViewById(rootView, id);
      if (llDkxd == null) {
        break missingId;
      }

      id = R.id.ll_lxkh;
      SleLinearLayout llLxkh = ViewBindings.findChildViewById(rootView, id);
      if (llLxkh == null) {
        break missingId;
      }

      id = R.id.ll_tjgj;
      SleLinearLayout llTjgj = ViewBindings.findChildViewById(rootView, id);
      if (llTjgj == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself must be a SleLinearLayout, or this cast throws ClassCastException.
      return new ItemKhListBinding((SleLinearLayout) rootView, llDkxd, llLxkh, llTjgj, tvAddress,
          tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
