/*
 * Binds R.layout.item_manager_user_yzqk, a SleLinearLayout root with two DealerText children, into
 * fields a caller can fill directly. Both inflate overloads end in bind. bind needs both child ids
 * to resolve; otherwise it throws a NullPointerException naming the one that failed.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.view.DealerText;
import com.valvoza.module.manager.R;

public final class ItemManagerUserYzqkBinding implements ViewBinding {
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final DealerText detYzpz;

  @NonNull
  public final DealerText detYzsl;

  private ItemManagerUserYzqkBinding(@NonNull SleLinearLayout rootView,
      @NonNull DealerText detYzpz, @NonNull DealerText detYzsl) {
    this.rootView = rootView;
    this.detYzpz = detYzpz;
    this.detYzsl = detYzsl;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerUserYzqkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that depend on one are not applied and
    // the caller adds the root manually.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerUserYzqkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manager_user_yzqk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerUserYzqkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      // det_yzpz is searched first, so a layout lacking both children reports det_yzpz.
      id = R.id.det_yzpz;
      DealerText detYzpz = ViewBindings.findChildViewById(rootView, id);
      if (detYzpz == null) {
        break missingId;
      }

      id = R.id.det_yzsl;
      DealerText detYzsl = ViewBindings.findChildViewById(rootView, id);
      if (detYzsl == null) {
        break missingId;
      }

      // A successful return means both lookups found views and the root cast to SleLinearLayout
      // succeeded.
      return new ItemManagerUserYzqkBinding((SleLinearLayout) rootView, detYzpz, detYzsl);
    }
    // Builds the message from the id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
