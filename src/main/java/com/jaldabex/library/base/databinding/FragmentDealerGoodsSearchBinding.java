/*
 * Binds the fragment_dealer_goods_search layout: a RelativeLayout root holding two FrameLayouts,
 * an ImageView, a LinearLayout and a nested RelativeLayout. Either inflate overload inflates and
 * optionally attaches the root, then calls bind. bind finds all five children by id and builds the
 * instance, or throws with the name of the first one absent.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

public final class FragmentDealerGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final FrameLayout flHot;

  /**
   * Found by the iv_del_history id, the third view bind checks.
   */
  @NonNull
  public final ImageView ivDelHistory;

  @NonNull
  public final LinearLayout llInit;

  @NonNull
  public final RelativeLayout rlHistory;

  private FragmentDealerGoodsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHistory, @NonNull FrameLayout flHot, @NonNull ImageView ivDelHistory,
      @NonNull LinearLayout llInit, @NonNull RelativeLayout rlHistory) {
    this.rootView = rootView;
    this.flHistory = flHistory;
    this.flHot = flHot;
    this.ivDelHistory = ivDelHistory;
    this.llInit = llInit;
    this.rlHistory = rlHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root, not parent, which is
    // the view bind requires.
    View root = inflater.inflate(R.layout.fragment_dealer_goods_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerGoodsSearchBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // Lookups run fl_history, fl_hot, iv_del_history, ll_init, rl_history. For example, if ll_init
    // is absent, the first three pass, id becomes R.id.ll_init, the break fires, and rl_history is
    // never checked.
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

      // The root must be a RelativeLayout for this cast; the nested rlHistory is a separate child
      // found by id.
      return new FragmentDealerGoodsSearchBinding((RelativeLayout) rootView, flHistory, flHot,
          ivDelHistory, llInit, rlHistory);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
