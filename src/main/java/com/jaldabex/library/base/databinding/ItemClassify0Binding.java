/*
 * Holds typed references into the item_classify0 layout: a RelativeLayout root with three
 * ImageViews (iv_creat, iv_del, iv_edit), two SleImageButtons (iv_select_state, iv_state) and a
 * SleTextButton tv_text. Both inflate overloads inflate that layout and pass the tree to bind.
 * bind must find all six children before the private constructor stores them, so no object exists
 * with a missing field.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

public final class ItemClassify0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCreat;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SleImageButton ivSelectState;

  @NonNull
  public final SleImageButton ivState;

  @NonNull
  public final SleTextButton tvText;

  private ItemClassify0Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCreat,
      @NonNull ImageView ivDel, @NonNull ImageView ivEdit,
      @NonNull SleImageButton ivSelectState, @NonNull SleImageButton ivState,
      @NonNull SleTextButton tvText) {
    this.rootView = rootView;
    this.ivCreat = ivCreat;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.ivSelectState = ivSelectState;
    this.ivState = ivState;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the root to RelativeLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ItemClassify0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassify0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it. The
    // parent handed to the inflater only supplies layout params.
    View root = inflater.inflate(R.layout.item_classify0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassify0Binding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, and the first failure exits the block. If every view
    // is present except iv_state, the first four lookups succeed, id is left at R.id.iv_state,
    // tv_text is never searched, and the exception names iv_state.
    missingId: {
      id = R.id.iv_creat;
      ImageView ivCreat = ViewBindings.findChildViewById(rootView, id);
      if (ivCreat == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      SleImageButton ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.iv_state;
      SleImageButton ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_text;
      SleTextButton tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemClassify0Binding((RelativeLayout) rootView, ivCreat, ivDel, ivEdit,
          ivSelectState, ivState, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
