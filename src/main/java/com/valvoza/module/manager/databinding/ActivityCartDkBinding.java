/*
 * Binds the views of the activity_cart_dk layout to typed fields so callers avoid repeated
 * lookups. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing root to bind; both routes end in bind. It resolves every required child and only then
 * calls the private constructor. The resulting object holds one reference per view, and getRoot
 * returns the RelativeLayout that was inflated or passed in.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaldabex.library.base.view.DealerText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

@SuppressWarnings("rawtypes")
public final class ActivityCartDkBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to RelativeLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerText dstKh;

  /**
   * Not a child lookup: bind assigns the root view itself here, so llLoginMain and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout llLoginMain;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final RecyclerView rvBaseRecycleview;

  @NonNull
  public final SmartRefreshLayout srlBaseRecycleview;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final TextView tvZj;

  @NonNull
  public final View vStatus;

  private ActivityCartDkBinding(@NonNull RelativeLayout rootView, @NonNull DealerText dstKh,
      @NonNull RelativeLayout llLoginMain, @NonNull LoadingLayout multipleStatusView,
      @NonNull RelativeLayout rlBottom, @NonNull DealerTitleBar rlTop,
      @NonNull RecyclerView rvBaseRecycleview, @NonNull SmartRefreshLayout srlBaseRecycleview,
      @NonNull SleTextButton tvOk, @NonNull TextView tvZj, @NonNull View vStatus) {
    this.rootView = rootView;
    this.dstKh = dstKh;
    this.llLoginMain = llLoginMain;
    this.multipleStatusView = multipleStatusView;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.rvBaseRecycleview = rvBaseRecycleview;
    this.srlBaseRecycleview = srlBaseRecycleview;
    this.tvOk = tvOk;
    this.tvZj = tvZj;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartDkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot() in a container or
    // hand it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartDkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are generated from it, but attaching is done by hand
    // below so inflate returns the layout root instead of the parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cart_dk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartDkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break from this block leaves id
    // naming the first view not found, in this order.
    missingId: {
      id = R.id.dst_kh;
      DealerText dstKh = ViewBindings.findChildViewById(rootView, id);
      if (dstKh == null) {
        break missingId;
      }

      RelativeLayout llLoginMain = (RelativeLayout) rootView;

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_base_recycleview;
      RecyclerView rvBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.srl_base_recycleview;
      SmartRefreshLayout srlBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_zj;
      TextView tvZj = ViewBindings.findChildViewById(rootView, id);
      if (tvZj == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeeded.
      return new ActivityCartDkBinding((RelativeLayout) rootView, dstKh, llLoginMain,
          multipleStatusView, rlBottom, rlTop, rvBaseRecycleview, srlBaseRecycleview, tvOk, tvZj,
          vStatus);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing ID;
    // for example, a layout lacking tv_ok reports that entry. Failure is thrown rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
