/*
 * Binds the activity_order_to_pay layout. inflate creates the view tree from
 * R.layout.activity_order_to_pay and passes its root to bind, which looks up fourteen child views
 * by id in a fixed order and builds the binding only when all are found. The root must be a
 * RelativeLayout, which getRoot returns. Each field is final and set once by the private
 * constructor, and bind calls that constructor only after every lookup succeeds, so a binding
 * always holds a complete set of non-null views.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.view.DealerSelectText;
import com.jaldabex.library.base.view.DealerSubmitText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

/**
 * The root is kept private and exposed only through getRoot; the fourteen child views are public
 * final so callers read them directly.
 */
public final class ActivityOrderToPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerSubmitText dstPay;

  @NonNull
  public final DealerSelectText dstSkzh;

  @NonNull
  public final FrameLayout flGoodsList;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final SleLinearLayout llSkzh;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvSkzhInfo;

  /**
   * Typed as a plain View, so bind accepts any view class under v_skzh_line.
   */
  @NonNull
  public final View vSkzhLine;

  private ActivityOrderToPayBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSubmitText dstPay, @NonNull DealerSelectText dstSkzh,
      @NonNull FrameLayout flGoodsList, @NonNull LinearLayout llOrderInfo,
      @NonNull SleLinearLayout llSkzh, @NonNull LoadingLayout multipleStatusView,
      @NonNull NestedScrollView nsv, @NonNull DealerTitleBar rlTop, @NonNull RecyclerView rvPay,
      @NonNull TextView tvNeedPay, @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderSn,
      @NonNull TextView tvSkzhInfo, @NonNull View vSkzhLine) {
    // Values are stored exactly as bind found them; the constructor performs no checks of its own.
    this.rootView = rootView;
    this.dstPay = dstPay;
    this.dstSkzh = dstSkzh;
    this.flGoodsList = flGoodsList;
    this.llOrderInfo = llOrderInfo;
    this.llSkzh = llSkzh;
    this.multipleStatusView = multipleStatusView;
    this.nsv = nsv;
    this.rlTop = rlTop;
    this.rvPay = rvPay;
    this.tvNeedPay = tvNeedPay;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderSn = tvOrderSn;
    this.tvSkzhInfo = tvSkzhInfo;
    this.vSkzhLine = vSkzhLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderToPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so inflate returns the layout root rather than the
    // parent. Attaching is handled by the addView call below, after which bind still receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_order_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderToPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the first one in this sequence is reported.
      id = R.id.dst_pay;
      DealerSubmitText dstPay = ViewBindings.findChildViewById(rootView, id);
      if (dstPay == null) {
        break missingId;
      }

      id = R.id.dst_skzh;
      DealerSelectText dstSkzh = ViewBindings.findChildViewById(rootView, id);
      if (dstSkzh == null) {
        break missingId;
      }

      id = R.id.fl_goods_list;
      FrameLayout flGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsList == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_skzh;
      SleLinearLayout llSkzh = ViewBindings.findChildViewById(rootView, id);
      if (llSkzh == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_skzh_info;
      TextView tvSkzhInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkzhInfo == null) {
        break missingId;
      }

      id = R.id.v_skzh_line;
      View vSkzhLine = ViewBindings.findChildViewById(rootView, id);
      if (vSkzhLine == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed. A root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityOrderToPayBinding((RelativeLayout) rootView, dstPay, dstSkzh, flGoodsList,
          llOrderInfo, llSkzh, multipleStatusView, nsv, rlTop, rvPay, tvNeedPay, tvOrderPrice,
          tvOrderSn, tvSkzhInfo, vSkzhLine);
    }
    // Worked case: if dst_pay through tv_order_price are found but tv_order_sn is not, id holds
    // R.id.tv_order_sn. getResourceName then yields a name in package:id/tv_order_sn form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
