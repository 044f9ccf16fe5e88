/*
 * Inflates activity_video_detail and binds its RelativeLayout root and one child, the FrameLayout
 * flList. audiencePlayRoot is not a separate child: bind stores the root itself under that name,
 * so it and getRoot() return the same object. Only fl_list is looked up, so it is the only id the
 * exception can ever name.
 */
package com.valvoza.module.wzsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.module.wzsp.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; set from the root in bind, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout audiencePlayRoot;

  @NonNull
  public final FrameLayout flList;

  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audiencePlayRoot, @NonNull FrameLayout flList) {
    this.rootView = rootView;
    this.audiencePlayRoot = audiencePlayRoot;
    this.flList = flList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast here before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout audiencePlayRoot = (RelativeLayout) rootView;

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((RelativeLayout) rootView, audiencePlayRoot, flList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
