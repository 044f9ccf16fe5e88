package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.bbsc.R;

/**
 * Binding for head_goods_search: hot and history keywords before a search, and the no-result panel.
 */
public final class HeadGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final FrameLayout flHot;

  @NonNull
  public final ImageView ivDelHistory;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llInit;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final TextView tvEmpty;

  private HeadGoodsSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHistory,
      @NonNull FrameLayout flHot, @NonNull ImageView ivDelHistory, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llInit, @NonNull RelativeLayout rlHistory, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.flHistory = flHistory;
    this.flHot = flHot;
    this.ivDelHistory = ivDelHistory;
    this.llEmpty = llEmpty;
    this.llInit = llInit;
    this.rlHistory = rlHistory;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.head_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadGoodsSearchBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.fl_history;
      FrameLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.fl_hot;
      FrameLayout flHot = ViewBindings.findChildViewById(rootView, id);
      if (flHot == null) {
        break missingId;
      }

      id = R.id.iv_del_history;
      ImageView ivDelHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDelHistory == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_init;
      LinearLayout llInit = ViewBindings.findChildViewById(rootView, id);
      if (llInit == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new HeadGoodsSearchBinding((LinearLayout) rootView, flHistory, flHot, ivDelHistory,
          llEmpty, llInit, rlHistory, tvEmpty);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
