/*
 * Binds the holder_pop_manager_kh_sx layout: a RelativeLayout root holding one LinearLayout, one
 * MaxHeightRecyclerView, two SleTextButton children and two plain View children. Both inflate
 * overloads end in bind, which checks all six ids in order. It either builds the binding or
 * throws, naming the first id that is absent.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class HolderPopManagerKhSxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MaxHeightRecyclerView rvPop;

  @NonNull
  public final SleTextButton tvCz;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final View vOut;

  @NonNull
  public final View vTcBg;

  /**
   * Only bind calls this, once all six views are found. tvCz and tvOk share a type, as do vOut and
   * vTcBg, so swapping either pair in the call would compile unnoticed.
   */
  private HolderPopManagerKhSxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull MaxHeightRecyclerView rvPop,
      @NonNull SleTextButton tvCz, @NonNull SleTextButton tvOk, @NonNull View vOut,
      @NonNull View vTcBg) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rvPop = rvPop;
    this.tvCz = tvCz;
    this.tvOk = tvOk;
    this.vOut = vOut;
    this.vTcBg = vTcBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPopManagerKhSxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPopManagerKhSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root reaches bind. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.holder_pop_manager_kh_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPopManagerKhSxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup jumps past the return below, with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      MaxHeightRecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.tv_cz;
      SleTextButton tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_out;
      View vOut = ViewBindings.findChildViewById(rootView, id);
      if (vOut == null) {
        break missingId;
      }

      // This lookup comes last, so a layout missing both v_out and v_tc_bg reports only v_out.
      id = R.id.v_tc_bg;
      View vTcBg = ViewBindings.findChildViewById(rootView, id);
      if (vTcBg == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout, or this line throws
      // ClassCastException.
      return new HolderPopManagerKhSxBinding((RelativeLayout) rootView, llBottom, rvPop, tvCz, tvOk,
          vOut, vTcBg);
    }
    // The message carries the full resource name, ending in, e.g., id/rv_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
