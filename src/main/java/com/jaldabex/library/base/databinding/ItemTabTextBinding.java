/*
 * Exposes the item_tab_text layout through a RelativeLayout root plus two typed children:
 * tv_tab_msg as a text button and tv_tab_name as a text view. Instances come only from bind,
 * reached directly or through inflate, which verifies both ids exist beneath the root before
 * construction.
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
import com.jaldabex.library.base.R;

public final class ItemTabTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleTextButton tvTabMsg;

  @NonNull
  public final TextView tvTabName;

  private ItemTabTextBinding(@NonNull RelativeLayout rootView, @NonNull SleTextButton tvTabMsg,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabMsg = tvTabMsg;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout rather than View, so callers can use its layout-specific API without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_text, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order tv_tab_msg then tv_tab_name; id is reassigned before each so the
      // error path reports whichever one failed.
      id = R.id.tv_tab_msg;
      SleTextButton tvTabMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMsg == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even if both children were found.
      return new ItemTabTextBinding((RelativeLayout) rootView, tvTabMsg, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
