/*
 * Binds the small activity_user_name_change layout, whose LinearLayout root holds three required
 * children. inflate creates the tree, and bind checks et_user_name, rl_top and tv_ts in that
 * order, stopping with a NullPointerException at the first one not found.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

/**
 * getRoot returns the LinearLayout root; etUserName, rlTop and tvTs are read directly from the
 * public final fields.
 */
public final class ActivityUserNameChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etUserName;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final TextView tvTs;

  private ActivityUserNameChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etUserName, @NonNull DealerTitleBar rlTop, @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.rlTop = rlTop;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView, so bind always
    // receives the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_name_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNameChangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // For example, if et_user_name and rl_top exist but tv_ts does not, id ends as R.id.tv_ts
      // and that name appears in the exception.
      id = R.id.et_user_name;
      ClearEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the three lookups, so a root of another type throws
      // ClassCastException here.
      return new ActivityUserNameChangeBinding((LinearLayout) rootView, etUserName, rlTop, tvTs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
