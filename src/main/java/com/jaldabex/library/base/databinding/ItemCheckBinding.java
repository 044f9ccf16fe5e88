/*
 * Exposes the item_check layout as typed fields: a LinearLayout root with a SleImageButton
 * iv_radio and a SleTextButton tv_text. Either inflate overload ends in bind, which locates both
 * children, throws if one is absent, and otherwise wraps them in a new object.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleImageButton ivRadio;

  @NonNull
  public final SleTextButton tvText;

  private ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull SleImageButton ivRadio,
      @NonNull SleTextButton tvText) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only informs the root's layout params. When it is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_radio;
      // The lookup's generic return type is inferred from this variable. A view with id iv_radio
      // that is not a SleImageButton therefore fails with ClassCastException here rather than
      // taking the missing-id path.
      SleImageButton ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_text;
      SleTextButton tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemCheckBinding((LinearLayout) rootView, ivRadio, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
