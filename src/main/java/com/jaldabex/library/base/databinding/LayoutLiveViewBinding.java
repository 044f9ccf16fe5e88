/*
 * Exposes the views of the layout_live_view layout as typed fields, each found once by ID. Both
 * inflate overloads end in bind, which looks up every required child, throws on the first one that
 * is absent, and otherwise passes all of them to the private constructor. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

public final class LayoutLiveViewBinding implements ViewBinding {
  /**
   * This is the top-level RelativeLayout of the inflated layout and is what getRoot returns; it is
   * not one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  private LayoutLiveViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fullscreen,
      @NonNull ImageView iv, @NonNull ImageView ivVoice, @NonNull RelativeLayout layoutBottom,
      @NonNull ProgressBar loading, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.iv = iv;
    this.ivVoice = ivVoice;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container. Attaching is never
    // done here, so the value returned is this layout's own root and not the parent, and that root
    // is what bind receives.
    View root = inflater.inflate(R.layout.layout_live_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On the first missing view, the break leaves
    // id on that view, so the message below names it, and the later views are not searched.
    missingId: {
      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      return new LayoutLiveViewBinding((RelativeLayout) rootView, fullscreen, iv, ivVoice,
          layoutBottom, loading, start, surfaceContainer);
    }
    // Turns the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
