/*
 * Binds the item_radio layout, a LinearLayout root with an image button and a text view, exposed
 * as final fields. Both inflate overloads end in bind, which checks iv_radio first and tv_text
 * second and throws if either is absent, so a returned binding always has both views.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.jaldabex.library.base.R;

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleImageButton ivRadio;

  @NonNull
  public final TextView tvText;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private ItemRadioBinding(@NonNull LinearLayout rootView, @NonNull SleImageButton ivRadio,
      @NonNull TextView tvText) {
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
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio, parent, false);
    // Attaching here instead of via the inflater keeps root as the inflated layout's own root;
    // with true the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_radio;
      SleImageButton ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemRadioBinding((LinearLayout) rootView, ivRadio, tvText);
    }
    // Turns the int id of the view that was not found into its resource name, so the message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
