/*
 * Binds the view_dealer_time_sx layout to a RelativeLayout and two MaterialButtons. inflate
 * attaches the layout into a required parent and passes that parent to bind, which becomes the
 * root. bind succeeds only when all three IDs are found and otherwise throws, naming the first one
 * missing.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jaldabex.library.base.R;

public final class ViewDealerTimeSxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout rlR;

  @NonNull
  public final MaterialButton tvSxDay;

  @NonNull
  public final MaterialButton tvSxTime;

  private ViewDealerTimeSxBinding(@NonNull View rootView, @NonNull RelativeLayout rlR,
      @NonNull MaterialButton tvSxDay, @NonNull MaterialButton tvSxTime) {
    this.rootView = rootView;
    this.rlR = rlR;
    this.tvSxDay = tvSxDay;
    this.tvSxTime = tvSxTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * After inflating into parent, the returned binding's getRoot is parent, not a view created for
   * this layout.
   */
  @NonNull
  public static ViewDealerTimeSxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_time_sx, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerTimeSxBinding bind(@NonNull View rootView) {
    // Three lookups in order: rl_r, tv_sx_day, tv_sx_time. A missing tv_sx_day, for instance,
    // breaks out with id naming it, and tv_sx_time is not searched.
    int id;
    missingId: {
      id = R.id.rl_r;
      RelativeLayout rlR = ViewBindings.findChildViewById(rootView, id);
      if (rlR == null) {
        break missingId;
      }

      id = R.id.tv_sx_day;
      MaterialButton tvSxDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSxDay == null) {
        break missingId;
      }

      id = R.id.tv_sx_time;
      MaterialButton tvSxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSxTime == null) {
        break missingId;
      }

      return new ViewDealerTimeSxBinding(rootView, rlR, tvSxDay, tvSxTime);
    }
    // Uses the last assigned id, which is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
