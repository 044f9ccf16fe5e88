/*
 * Wraps the item_video_detail layout: its root RelativeLayout is also exposed as rlDetail,
 * alongside its ShortPlayerView child. Callers either inflate the layout here or pass an already
 * inflated root to bind, which looks up the player by id and builds the holder.
 */
package com.valvoza.module.wzsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.module.wzsp.R;
import com.valvoza.module.wzsp.view.shortplay.ShortPlayerView;

public final class ItemVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final ShortPlayerView spv;

  private ItemVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDetail, @NonNull ShortPlayerView spv) {
    this.rootView = rootView;
    this.rlDetail = rlDetail;
    this.spv = spv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params; attaching happens
    // separately below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // The root is itself the detail layout, so rlDetail and rootView end up as the same object; a
    // root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout rlDetail = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.spv;
      ShortPlayerView spv = ViewBindings.findChildViewById(rootView, id);
      if (spv == null) {
        break missingId;
      }

      return new ItemVideoDetailBinding((RelativeLayout) rootView, rlDetail, spv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
