package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.bbsc.R;

/**
 * Binding for item_pay, one payment method; the check mark shows the choice through its enabled
 * state.
 */
public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZfCheck;

  @NonNull
  public final ImageView ivZfIcon;

  @NonNull
  public final TextView tvZfName;

  private ItemPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivZfCheck,
      @NonNull ImageView ivZfIcon, @NonNull TextView tvZfName) {
    this.rootView = rootView;
    this.ivZfCheck = ivZfCheck;
    this.ivZfIcon = ivZfIcon;
    this.tvZfName = tvZfName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.iv_zf_check;
      ImageView ivZfCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivZfCheck == null) {
        break missingId;
      }

      id = R.id.iv_zf_icon;
      ImageView ivZfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivZfIcon == null) {
        break missingId;
      }

      id = R.id.tv_zf_name;
      TextView tvZfName = ViewBindings.findChildViewById(rootView, id);
      if (tvZfName == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ItemPayBinding((RelativeLayout) rootView, ivZfCheck, ivZfIcon, tvZfName);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
