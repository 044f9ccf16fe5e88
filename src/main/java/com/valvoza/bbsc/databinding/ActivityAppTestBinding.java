package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.bbsc.R;
import tools.shenle.slbaseandroid.view.LoadingLayout;

/**
 * Binding for activity_app_test. fl_main receives the test holder's root view at run time.
 */
public final class ActivityAppTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealerTitleBar dstTop;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final LoadingLayout multipleStatusView;

  private ActivityAppTestBinding(@NonNull LinearLayout rootView, @NonNull DealerTitleBar dstTop,
      @NonNull FrameLayout flMain, @NonNull LoadingLayout multipleStatusView) {
    this.rootView = rootView;
    this.dstTop = dstTop;
    this.flMain = flMain;
    this.multipleStatusView = multipleStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_app_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppTestBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.dst_top;
      DealerTitleBar dstTop = ViewBindings.findChildViewById(rootView, id);
      if (dstTop == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ActivityAppTestBinding((LinearLayout) rootView, dstTop, flMain, multipleStatusView);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
