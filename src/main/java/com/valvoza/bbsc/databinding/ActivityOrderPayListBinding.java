package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldabex.library.base.view.DealerText;
import com.valvoza.bbsc.R;
import tools.shenle.slbaseandroid.view.LoadingLayout;

/**
 * Binding for activity_order_pay_list: the amount summary above the list of payment records.
 */
public final class ActivityOrderPayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealerText dstHasPay;

  @NonNull
  public final DealerText dstNeedPay;

  @NonNull
  public final DealerText dstPay;

  @NonNull
  public final DealerText dstToPay;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final RecyclerView rvMain;

  private ActivityOrderPayListBinding(@NonNull LinearLayout rootView, @NonNull DealerText dstHasPay,
      @NonNull DealerText dstNeedPay, @NonNull DealerText dstPay, @NonNull DealerText dstToPay,
      @NonNull LinearLayout llHead, @NonNull LoadingLayout multipleStatusView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.dstHasPay = dstHasPay;
    this.dstNeedPay = dstNeedPay;
    this.dstPay = dstPay;
    this.dstToPay = dstToPay;
    this.llHead = llHead;
    this.multipleStatusView = multipleStatusView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_order_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayListBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.dst_has_pay;
      DealerText dstHasPay = ViewBindings.findChildViewById(rootView, id);
      if (dstHasPay == null) {
        break missingId;
      }

      id = R.id.dst_need_pay;
      DealerText dstNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (dstNeedPay == null) {
        break missingId;
      }

      id = R.id.dst_pay;
      DealerText dstPay = ViewBindings.findChildViewById(rootView, id);
      if (dstPay == null) {
        break missingId;
      }

      id = R.id.dst_to_pay;
      DealerText dstToPay = ViewBindings.findChildViewById(rootView, id);
      if (dstToPay == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ActivityOrderPayListBinding((LinearLayout) rootView, dstHasPay, dstNeedPay, dstPay,
          dstToPay, llHead, multipleStatusView, rvMain);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
