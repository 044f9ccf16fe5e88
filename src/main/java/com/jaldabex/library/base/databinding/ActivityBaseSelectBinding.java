/*
 * Binds the activity_base_select layout: a RelativeLayout root with a DealerTitleBar, a
 * LoadingLayout, a RecyclerView and a DealerSubmitText. Either inflate overload inflates the
 * layout, optionally adds the root to a parent, and calls bind. bind looks up the four children by
 * id in a fixed order and returns an instance only if all are found. Otherwise it throws with the
 * resource name of the first absent one.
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
import com.jaldabex.library.base.view.DealerSubmitText;
import com.jaldabex.library.base.view.DealerTitleBar;

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class ActivityBaseSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the dst_submit id; it is the first view bind checks.
   */
  @NonNull
  public final DealerSubmitText dstSubmit;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final RecyclerView rvMain;

  private ActivityBaseSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSubmitText dstSubmit, @NonNull DealerTitleBar dtbTop,
      @NonNull LoadingLayout multipleStatusView, @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.dstSubmit = dstSubmit;
    this.dtbTop = dtbTop;
    this.multipleStatusView = multipleStatusView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent; attaching,
    // when requested, happens just below.
    View root = inflater.inflate(R.layout.activity_base_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseSelectBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // For example, if dtb_top and rv_main are both absent, dst_submit passes, id is set to
    // R.id.dtb_top, and the break happens there, so only dtb_top is reported.
    missingId: {
      id = R.id.dst_submit;
      DealerSubmitText dstSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dstSubmit == null) {
        break missingId;
      }

      id = R.id.dtb_top;
      DealerTitleBar dtbTop = ViewBindings.findChildViewById(rootView, id);
      if (dtbTop == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new ActivityBaseSelectBinding((RelativeLayout) rootView, dstSubmit, dtbTop,
          multipleStatusView, rvMain);
    }
    // NullPointerException is thrown deliberately here, carrying the resource name of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
