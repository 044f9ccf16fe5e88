/*
 * Binds holder_pop_time_select, a RelativeLayout root with seven required children: a
 * MaxHeightRecyclerView, four SleTextButton views, the TextView tv_time_title and a plain View
 * v_dis. Both inflate overloads create the tree and pass its root to bind. bind looks up the seven
 * children one by one and builds the binding only when none is missing. The public fields are
 * final, so a binding always points at the views of the single tree it was made from.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class HolderPopTimeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvPopSelect;

  @NonNull
  public final SleTextButton tvCz;

  @NonNull
  public final SleTextButton tvEndTime;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final SleTextButton tvStartTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Typed only as View, so any widget class under v_dis satisfies bind, and callers get no
   * narrower type from it.
   */
  @NonNull
  public final View vDis;

  private HolderPopTimeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxHeightRecyclerView rvPopSelect, @NonNull SleTextButton tvCz,
      @NonNull SleTextButton tvEndTime, @NonNull SleTextButton tvOk,
      @NonNull SleTextButton tvStartTime, @NonNull TextView tvTimeTitle, @NonNull View vDis) {
    this.rootView = rootView;
    this.rvPopSelect = rvPopSelect;
    this.tvCz = tvCz;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
    this.tvTimeTitle = tvTimeTitle;
    this.vDis = vDis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPopTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPopTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's own RelativeLayout, and a non-null parent only
    // lends LayoutParams. Attaching happens in the addView call below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.holder_pop_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPopTimeSelectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    // Lookups run in field order, from rv_pop_select through v_dis. For example, if tv_end_time
    // and v_dis are both missing, id is R.id.tv_end_time when the break happens, and that name
    // appears in the exception.
    missingId: {
      id = R.id.rv_pop_select;
      MaxHeightRecyclerView rvPopSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPopSelect == null) {
        break missingId;
      }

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

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.v_dis;
      View vDis = ViewBindings.findChildViewById(rootView, id);
      if (vDis == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The four SleTextButton values
      // share one type, so a swap among them would still compile.
      return new HolderPopTimeSelectBinding((RelativeLayout) rootView, rvPopSelect, tvCz, tvEndTime,
          tvOk, tvStartTime, tvTimeTitle, vDis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
