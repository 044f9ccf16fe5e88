/*
 * Inflates or wraps the item_app_msg_list layout and holds typed references to its RelativeLayout
 * root and four children: a SleImageButton, a SleTextButton and two TextViews. inflate hands the
 * new view to bind. bind finds iv_pic, tv_state, tv_time and tv_title in that order and throws
 * naming the first missing one.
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

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.uilibrary.R;

public final class ItemAppMsgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleImageButton ivPic;

  @NonNull
  public final SleTextButton tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemAppMsgListBinding(@NonNull RelativeLayout rootView, @NonNull SleImageButton ivPic,
      @NonNull SleTextButton tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the inflater returns the item root. Passing parent
    // still gives the root layout params that match that container. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_app_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppMsgListBinding bind(@NonNull View rootView) {
    int id;
    // id trails the lookups. For example, with iv_pic and tv_state present but tv_time absent, the
    // break leaves id at R.id.tv_time and tv_title is never checked.
    missingId: {
      id = R.id.iv_pic;
      SleImageButton ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_state;
      SleTextButton tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed view is not a RelativeLayout.
      return new ItemAppMsgListBinding((RelativeLayout) rootView, ivPic, tvState, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
