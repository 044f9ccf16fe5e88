/*
 * Gives callers typed, non-null references to the views of the holder_pop_manager_yzxx_sx layout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up fifteen
 * child IDs in a fixed order and constructs the binding only when every lookup succeeds; otherwise
 * it throws with the name of the first missing ID. The resulting object holds nothing but those
 * views, as final public fields, and the RelativeLayout root returned by getRoot.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.module.manager.R;

public final class HolderPopManagerYzxxSxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleLinearLayout llBeginTime;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SleLinearLayout llC;

  @NonNull
  public final SleLinearLayout llD;

  @NonNull
  public final SleLinearLayout llEndTime;

  @NonNull
  public final SleLinearLayout llP;

  @NonNull
  public final NestedScrollView nsvSx;

  @NonNull
  public final SleRelativeLayout rlSx;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final SleTextButton tvCz;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final TextView tvP;

  private HolderPopManagerYzxxSxBinding(@NonNull RelativeLayout rootView,
      @NonNull SleLinearLayout llBeginTime, @NonNull LinearLayout llBottom,
      @NonNull SleLinearLayout llC, @NonNull SleLinearLayout llD,
      @NonNull SleLinearLayout llEndTime, @NonNull SleLinearLayout llP,
      @NonNull NestedScrollView nsvSx, @NonNull SleRelativeLayout rlSx,
      @NonNull TextView tvBeginTime, @NonNull TextView tvC, @NonNull SleTextButton tvCz,
      @NonNull TextView tvD, @NonNull TextView tvEndTime, @NonNull SleTextButton tvOk,
      @NonNull TextView tvP) {
    this.rootView = rootView;
    this.llBeginTime = llBeginTime;
    this.llBottom = llBottom;
    this.llC = llC;
    this.llD = llD;
    this.llEndTime = llEndTime;
    this.llP = llP;
    this.nsvSx = nsvSx;
    this.rlSx = rlSx;
    this.tvBeginTime = tvBeginTime;
    this.tvC = tvC;
    this.tvCz = tvCz;
    this.tvD = tvD;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvP = tvP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root detached from any parent, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static HolderPopManagerYzxxSxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params, and then
   * attaches the root by hand when asked. A true attachToParent with a null parent makes
   * parent.addView throw NullPointerException. The returned binding always wraps the inflated
   * layout root, never the parent.
   */
  @NonNull
  public static HolderPopManagerYzxxSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_pop_manager_yzxx_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout carrying the expected IDs, not only one from
   * inflate. Each step writes the ID into id before looking it up, so after a break id holds the
   * one that was missing.
   */
  @NonNull
  public static HolderPopManagerYzxxSxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks to the error code after this block; control cannot leave it
    // normally because its last statement returns.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if both ll_c and tv_ok
      // are absent the exception names ll_c and tv_ok is never checked.
      id = R.id.ll_begin_time;
      SleLinearLayout llBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (llBeginTime == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_c;
      SleLinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.ll_d;
      SleLinearLayout llD = ViewBindings.findChildViewById(rootView, id);
      if (llD == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      SleLinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_p;
      SleLinearLayout llP = ViewBindings.findChildViewById(rootView, id);
      if (llP == null) {
        break missingId;
      }

      id = R.id.nsv_sx;
      NestedScrollView nsvSx = ViewBindings.findChildViewById(rootView, id);
      if (nsvSx == null) {
        break missingId;
      }

      id = R.id.rl_sx;
      SleRelativeLayout rlSx = ViewBindings.findChildViewById(rootView, id);
      if (rlSx == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_cz;
      SleTextButton tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast is the only check on the root's
      // own type and throws ClassCastException for a root that is not a RelativeLayout.
      return new HolderPopManagerYzxxSxBinding((RelativeLayout) rootView, llBeginTime, llBottom,
          llC, llD, llEndTime, llP, nsvSx, rlSx, tvBeginTime, tvC, tvCz, tvD, tvEndTime, tvOk, tvP);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/entry, such as
    // one ending in id/ll_c.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked exception rather than a null return, so no binding with a missing
    // view is ever produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
