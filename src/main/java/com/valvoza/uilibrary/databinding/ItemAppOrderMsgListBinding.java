/*
 * Inflates or wraps the item_app_order_msg_list layout and holds typed references to eight views
 * under a RelativeLayout root, including SleImageButton and SleTextButton widgets. Every path to
 * an instance runs through bind, which checks the IDs in the order they are declared. It builds
 * the binding only when all are present. Otherwise it throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.uilibrary.R;

public final class ItemAppOrderMsgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleImageButton ivPic;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final RelativeLayout rlT;

  /**
   * Typed as SleTextButton, so the view with this ID must be that type or a subclass. A view of
   * another type fails with ClassCastException inside bind rather than with the missing-view
   * error.
   */
  @NonNull
  public final SleTextButton tvRedPoint;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemAppOrderMsgListBinding(@NonNull RelativeLayout rootView,
      @NonNull SleImageButton ivPic, @NonNull ImageView ivToRight, @NonNull RelativeLayout rlT,
      @NonNull SleTextButton tvRedPoint, @NonNull TextView tvSn, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivToRight = ivToRight;
    this.rlT = rlT;
    this.tvRedPoint = tvRedPoint;
    this.tvSn = tvSn;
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
  public static ItemAppOrderMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not turned into layout params. The
    // three-argument overload, given a parent and false, keeps them while leaving attachment to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppOrderMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is the item root that
    // bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_order_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppOrderMsgListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent ID. For example, if rl_t is missing, id ends as R.id.rl_t
    // and the five views after it are never searched.
    missingId: {
      id = R.id.iv_pic;
      SleImageButton ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_to_right;
      ImageView ivToRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToRight == null) {
        break missingId;
      }

      id = R.id.rl_t;
      RelativeLayout rlT = ViewBindings.findChildViewById(rootView, id);
      if (rlT == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      SleTextButton tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemAppOrderMsgListBinding((RelativeLayout) rootView, ivPic, ivToRight, rlT,
          tvRedPoint, tvSn, tvState, tvTime, tvTitle);
    }
    // getResourceName gives the package:id/entry form, so the message names the layout ID rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
