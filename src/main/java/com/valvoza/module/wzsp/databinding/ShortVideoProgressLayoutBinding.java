/*
 * Binds the short_video_progress_layout views directly into a caller-supplied parent, which
 * becomes the binding's root instead of a view from the layout itself. inflate adds the layout's
 * views to parent and then runs bind on parent. The five children are therefore searched for among
 * everything under that parent.
 */
package com.valvoza.module.wzsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.valvoza.module.wzsp.R;

public final class ShortVideoProgressLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view the caller passed in, not a fixed layout
   * type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SleImageButton progressIvThumbnail;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvF;

  private ShortVideoProgressLayoutBinding(@NonNull View rootView, @NonNull LinearLayout llTime,
      @NonNull SleImageButton progressIvThumbnail, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull TextView tvF) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.progressIvThumbnail = progressIvThumbnail;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvF = tvF;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is inflated into it; this check fails before
    // inflation, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; its return value is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.short_video_progress_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortVideoProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.progress_iv_thumbnail;
      SleImageButton progressIvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (progressIvThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_f;
      TextView tvF = ViewBindings.findChildViewById(rootView, id);
      if (tvF == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any ViewGroup that contains the five ids,
      // including one that also holds unrelated views.
      return new ShortVideoProgressLayoutBinding(rootView, llTime, progressIvThumbnail, tvCurrent,
          tvDuration, tvF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
