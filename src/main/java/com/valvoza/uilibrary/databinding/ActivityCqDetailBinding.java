/*
 * Binds the five required child views of the activity_cq_detail layout into final fields on a
 * RelativeLayout root. inflate builds the tree and delegates to bind, which looks up each id in
 * turn and only constructs the object when every view is found. A missing view ends in a
 * NullPointerException naming its resource.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class ActivityCqDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ActivityCqDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLayout multipleStatusView, @NonNull DealerTitleBar rlTop,
      @NonNull TextView tvAddress, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment happens through addView only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCqDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from multipleStatusView to tvName; the id of the first one that
    // returns null survives the break and is reported after the block.
    missingId: {
      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout; otherwise this cast throws
      // ClassCastException after every lookup has already succeeded.
      return new ActivityCqDetailBinding((RelativeLayout) rootView, multipleStatusView, rlTop,
          tvAddress, tvDesc, tvName);
    }
    // Naming the resource rather than printing the raw integer lets the message point at the exact
    // entry missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
