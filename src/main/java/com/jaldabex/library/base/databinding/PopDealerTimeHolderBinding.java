/*
 * Binds the pop_dealer_time_holder_ layout, whose RelativeLayout root holds four SleTextButton
 * views and one plain View. A binding comes from one of the inflate overloads or from bind on an
 * already inflated root. bind finds the five children by ID in a fixed order and throws on the
 * first one absent, so a partly filled binding is never built.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

public final class PopDealerTimeHolderBinding implements ViewBinding {
  /**
   * This is the inflated root, cast to RelativeLayout by bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleTextButton tvCz;

  @NonNull
  public final SleTextButton tvEndTime;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final SleTextButton tvStartTime;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View vDis;

  private PopDealerTimeHolderBinding(@NonNull RelativeLayout rootView, @NonNull SleTextButton tvCz,
      @NonNull SleTextButton tvEndTime, @NonNull SleTextButton tvOk,
      @NonNull SleTextButton tvStartTime, @NonNull View vDis) {
    this.rootView = rootView;
    this.tvCz = tvCz;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
    this.vDis = vDis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDealerTimeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with a null parent and no attach: the root is left detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDealerTimeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is this layout's root even when
    // attachToParent is true. The addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_dealer_time_holder_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDealerTimeHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves the block, id holds the ID that
    // was not found.
    missingId: {
      id = R.id.tv_cz;
      SleTextButton tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      SleTextButton tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      SleTextButton tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_dis;
      View vDis = ViewBindings.findChildViewById(rootView, id);
      if (vDis == null) {
        break missingId;
      }

      return new PopDealerTimeHolderBinding((RelativeLayout) rootView, tvCz, tvEndTime, tvOk,
          tvStartTime, vDis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
