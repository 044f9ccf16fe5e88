/*
 * Inflates or wraps the item_base_select_button layout and holds its RelativeLayout root and a
 * single SleTextButton found by the ID tv_item. bind performs the one lookup and either builds the
 * binding or throws naming tv_item.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.uilibrary.R;

public final class ItemBaseSelectButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleTextButton tvItem;

  private ItemBaseSelectButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull SleTextButton tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseSelectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root for bind. Attaching happens
    // afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_base_select_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseSelectButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always reports tv_item. If the root is not a RelativeLayout,
    // the cast in the return throws ClassCastException instead.
    missingId: {
      id = R.id.tv_item;
      SleTextButton tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemBaseSelectButtonBinding((RelativeLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
