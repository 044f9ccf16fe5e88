/*
 * Gives typed access to the activity_base_list layout: a DealerTitleBar, a LoadingLayout and a
 * RecyclerView under a RelativeLayout root. Callers either inflate through an inflate overload or
 * pass an already inflated view to bind. bind checks each child by id and either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;
import com.jaldabex.library.base.view.DealerTitleBar;

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final RecyclerView rvMain;

  private ActivityBaseListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLayout multipleStatusView, @NonNull DealerTitleBar rlTop,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.rlTop = rlTop;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // Checks run multiple_status_view, then rl_top, then rv_main. id is declared outside the block
    // so it still holds the id of the failed lookup after a break.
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

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityBaseListBinding((RelativeLayout) rootView, multipleStatusView, rlTop,
          rvMain);
    }
    // Builds the message from the resource name of whichever id stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
