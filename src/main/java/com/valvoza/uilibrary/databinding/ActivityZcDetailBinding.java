/*
 * Holds typed references to five views of the layout R.layout.activity_zc_detail, so callers need
 * no findViewById calls or casts. Both inflate methods create a new view tree and pass it to bind;
 * callers that already have a tree call bind directly. bind looks up each view by id and builds an
 * instance only when all five are found, so every public field is non-null once an instance
 * exists. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerTitleBar;
import com.jaldabex.library.base.view.PlayLiveView;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.StatusBar;

public final class ActivityZcDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivT;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final PlayLiveView vPv;

  @NonNull
  public final StatusBar vStatus;

  /**
   * Private so that instances come only from bind, which has already rejected any null view.
   */
  private ActivityZcDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFull,
      @NonNull ImageView ivT, @NonNull DealerTitleBar rlTop, @NonNull PlayLiveView vPv,
      @NonNull StatusBar vStatus) {
    this.rootView = rootView;
    this.ivFull = ivFull;
    this.ivT = ivT;
    this.rlTop = rlTop;
    this.vPv = vPv;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because LayoutInflater would otherwise
    // return the parent rather than the layout's own root, and bind needs the root. The parent
    // still shapes the root's layout params. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_zc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZcDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id always holds the id of the last lookup. After a break, the message therefore names the
    // first missing view: with iv_full found and iv_t absent, it reports iv_t and skips the
    // remaining lookups.
    missingId: {
      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_t;
      ImageView ivT = ViewBindings.findChildViewById(rootView, id);
      if (ivT == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.v_pv;
      PlayLiveView vPv = ViewBindings.findChildViewById(rootView, id);
      if (vPv == null) {
        break missingId;
      }

      id = R.id.v_status;
      StatusBar vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      return new ActivityZcDetailBinding((RelativeLayout) rootView, ivFull, ivT, rlTop, vPv,
          vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
