/*
 * Binds the six views of the short_vod_player_view layout: a TXCloudVideoView, one controller view
 * each of types ShortVodControllerLarge and ShortVodControllerSmall, two ImageViews and a
 * RelativeLayout. inflate adds the layout to a caller's parent and binds that parent; bind looks
 * each id up in order and builds the instance only if all are present, otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valvoza.module.wzsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valvoza.module.wzsp.R;
import com.valvoza.module.wzsp.view.shortplay.ShortVodControllerLarge;
import com.valvoza.module.wzsp.view.shortplay.ShortVodControllerSmall;

public final class ShortVodPlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  @NonNull
  public final ShortVodControllerLarge controllerLarge;

  @NonNull
  public final ShortVodControllerSmall controllerSmall;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rlVideoView;

  private ShortVodPlayerViewBinding(@NonNull View rootView,
      @NonNull TXCloudVideoView cloudVideoView, @NonNull ShortVodControllerLarge controllerLarge,
      @NonNull ShortVodControllerSmall controllerSmall, @NonNull ImageView ivPause,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout rlVideoView) {
    this.rootView = rootView;
    this.cloudVideoView = cloudVideoView;
    this.controllerLarge = controllerLarge;
    this.controllerSmall = controllerSmall;
    this.ivPause = ivPause;
    this.ivThumb = ivThumb;
    this.rlVideoView = rlVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVodPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected at run time because the annotation does not prevent it and bind must search
    // a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, so the views bind finds live under the caller's parent, which
    // getRoot then returns.
    inflater.inflate(R.layout.short_vod_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortVodPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cloud_video_view;
      TXCloudVideoView cloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoView == null) {
        break missingId;
      }

      id = R.id.controller_large;
      // The found view is cast to ShortVodControllerLarge on assignment, so a different view class
      // under this id raises ClassCastException, not the missing-id error.
      ShortVodControllerLarge controllerLarge = ViewBindings.findChildViewById(rootView, id);
      if (controllerLarge == null) {
        break missingId;
      }

      id = R.id.controller_small;
      ShortVodControllerSmall controllerSmall = ViewBindings.findChildViewById(rootView, id);
      if (controllerSmall == null) {
        break missingId;
      }

      // R.id.iv_pause is the same constant both controller bindings look up; the search walks
      // rootView's children in order and takes the first subtree holding the id.
      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rl_video_view;
      RelativeLayout rlVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoView == null) {
        break missingId;
      }

      return new ShortVodPlayerViewBinding(rootView, cloudVideoView, controllerLarge,
          controllerSmall, ivPause, ivThumb, rlVideoView);
    }
    // Example: if cloud_video_view is found but controller_large is not, id is
    // R.id.controller_large here and the exception names it; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
