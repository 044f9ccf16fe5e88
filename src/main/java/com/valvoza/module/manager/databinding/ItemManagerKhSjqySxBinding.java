/*
 * Gives callers typed references to the item_manager_kh_sjqy_sx layout: a ClearEditText and a
 * TextView inside a RelativeLayout root. Inflation always ends in bind, which looks up et_sjqy and
 * then tv_state_name. bind returns a binding only when both are present, throwing with the first
 * missing ID otherwise.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

public final class ItemManagerKhSjqySxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etSjqy;

  @NonNull
  public final TextView tvStateName;

  private ItemManagerKhSjqySxBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etSjqy, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.etSjqy = etSjqy;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerKhSjqySxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerKhSjqySxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by addView, which
    // throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.item_manager_kh_sjqy_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerKhSjqySxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.et_sjqy;
      // The generic lookup casts to ClearEditText, so a view with this ID but a different class
      // fails with ClassCastException rather than leaving the field null.
      ClearEditText etSjqy = ViewBindings.findChildViewById(rootView, id);
      if (etSjqy == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      return new ItemManagerKhSjqySxBinding((RelativeLayout) rootView, etSjqy, tvStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
