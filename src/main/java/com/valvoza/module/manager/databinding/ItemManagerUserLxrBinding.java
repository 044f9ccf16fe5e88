/*
 * Connects R.layout.item_manager_user_lxr, whose root is a SleLinearLayout, to two DealerText
 * children and one TextView. Callers create it with inflate, or with bind on an existing view.
 * bind confirms each child id in turn and throws a NullPointerException with the resource name of
 * the first absent one, so a returned binding has all three fields set.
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
import com.jaldabex.library.base.view.DealerText;
import com.valvoza.module.manager.R;

public final class ItemManagerUserLxrBinding implements ViewBinding {
  /**
   * Typed as SleLinearLayout so getRoot exposes the root without a cast.
   */
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final DealerText detLxfs;

  @NonNull
  public final DealerText detLxr;

  @NonNull
  public final TextView tvTime;

  private ItemManagerUserLxrBinding(@NonNull SleLinearLayout rootView,
      @NonNull DealerText detLxfs, @NonNull DealerText detLxr, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.detLxfs = detLxfs;
    this.detLxr = detLxr;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerUserLxrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerUserLxrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment, if asked for, is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_manager_user_lxr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerUserLxrBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      // det_lxfs, det_lxr and tv_time are checked in that order; if det_lxr and tv_time are both
      // missing, only det_lxr is reported.
      id = R.id.det_lxfs;
      DealerText detLxfs = ViewBindings.findChildViewById(rootView, id);
      if (detLxfs == null) {
        break missingId;
      }

      id = R.id.det_lxr;
      DealerText detLxr = ViewBindings.findChildViewById(rootView, id);
      if (detLxr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast holds only while the layout root stays a SleLinearLayout.
      return new ItemManagerUserLxrBinding((SleLinearLayout) rootView, detLxfs, detLxr, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
