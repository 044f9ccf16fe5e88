/*
 * Binds R.layout.layout_add_lxr, a LinearLayout with two ClearEditText inputs, so a caller can
 * read or set their text through etName and etPhone. inflate creates the tree, optionally attaches
 * it and calls bind. bind returns an instance only if et_name and et_phone are both found;
 * otherwise it throws a NullPointerException naming the first missing one.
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

import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

public final class LayoutAddLxrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  private LayoutAddLxrBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etName,
      @NonNull ClearEditText etPhone) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddLxrBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddLxrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment is done by addView below when requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_add_lxr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddLxrBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      // et_name is looked up before et_phone, which decides which id the error reports when both
      // are missing.
      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new LayoutAddLxrBinding((LinearLayout) rootView, etName, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
