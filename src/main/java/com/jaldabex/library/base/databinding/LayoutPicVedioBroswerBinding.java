/*
 * Binds the views of layout_pic_vedio_broswer, which are inflated straight into a caller's parent
 * rather than under a root of their own. inflate adds the layout's views to the parent and then
 * binds against that parent, so getRoot returns the parent container. bind throws if any of the
 * five required children, the TXCloudVideoView included, is absent.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutPicVedioBroswerBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, this is the caller's parent and not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TXCloudVideoView videoView;

  private LayoutPicVedioBroswerBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVoice, @NonNull ProgressBar pb,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.pb = pb;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicVedioBroswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views have nowhere else to go; a null one fails
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, so bind searches
    // the parent's children.
    inflater.inflate(R.layout.layout_pic_vedio_broswer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPicVedioBroswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing ID is left in id and named in the
    // exception. If the parent already holds another child with one of these IDs ahead of this
    // layout's views, that child may be bound instead.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutPicVedioBroswerBinding(rootView, iv, ivPlay, ivVoice, pb, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
