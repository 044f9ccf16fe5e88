/*
 * Holds typed references to the views of the activity_confirm_order layout so callers can reach
 * them without their own lookups. Callers either inflate, which builds the view tree and hands it
 * to bind, or call bind directly on an existing tree. bind finds each of the twenty required child
 * views by id and only then calls the private constructor, so a returned instance never holds a
 * null field. If any id is absent, bind throws a NullPointerException naming that resource instead
 * of returning a partial binding. The instance keeps no state beyond these final view references
 * and the root.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.view.DealerEditText;
import com.jaldabex.library.base.view.DealerSelectText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing which
 * concrete layout was bound.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to RelativeLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerEditText dstDdbz;

  @NonNull
  public final DealerSelectText dstThr;

  @NonNull
  public final EditText etPay;

  @NonNull
  public final SleImageButton ivJsDjCheck;

  @NonNull
  public final SleImageButton ivJsQkCheck;

  @NonNull
  public final SleLinearLayout llEdit;

  @NonNull
  public final LinearLayout llJsDj;

  @NonNull
  public final LinearLayout llJsQk;

  @NonNull
  public final SleLinearLayout llJslx;

  @NonNull
  public final RelativeLayout rlBcsk;

  @NonNull
  public final LinearLayout rlDkPay;

  @NonNull
  public final RelativeLayout rlMainBottom;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvBcsk;

  @NonNull
  public final SleTextButton tvDelayPay;

  @NonNull
  public final TextView tvHj;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final SleTextButton tvPayNow;

  @NonNull
  public final TextView tvYyh;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private ActivityConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerEditText dstDdbz, @NonNull DealerSelectText dstThr, @NonNull EditText etPay,
      @NonNull SleImageButton ivJsDjCheck, @NonNull SleImageButton ivJsQkCheck,
      @NonNull SleLinearLayout llEdit, @NonNull LinearLayout llJsDj, @NonNull LinearLayout llJsQk,
      @NonNull SleLinearLayout llJslx, @NonNull RelativeLayout rlBcsk, @NonNull LinearLayout rlDkPay,
      @NonNull RelativeLayout rlMainBottom, @NonNull DealerTitleBar rlTop,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvBcsk,
      @NonNull SleTextButton tvDelayPay, @NonNull TextView tvHj, @NonNull SleTextButton tvOk,
      @NonNull SleTextButton tvPayNow, @NonNull TextView tvYyh) {
    this.rootView = rootView;
    this.dstDdbz = dstDdbz;
    this.dstThr = dstThr;
    this.etPay = etPay;
    this.ivJsDjCheck = ivJsDjCheck;
    this.ivJsQkCheck = ivJsQkCheck;
    this.llEdit = llEdit;
    this.llJsDj = llJsDj;
    this.llJsQk = llJsQk;
    this.llJslx = llJslx;
    this.rlBcsk = rlBcsk;
    this.rlDkPay = rlDkPay;
    this.rlMainBottom = rlMainBottom;
    this.rlTop = rlTop;
    this.rvGoodsList = rvGoodsList;
    this.tvBcsk = tvBcsk;
    this.tvDelayPay = tvDelayPay;
    this.tvHj = tvHj;
    this.tvOk = tvOk;
    this.tvPayNow = tvPayNow;
    this.tvYyh = tvYyh;
  }

  /**
   * Returns the same RelativeLayout that bind received, the view the caller places on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params derived from a parent and is left detached, so
   * the caller must add it somewhere.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root rather than the
    // parent; a non-null parent still supplies layout params to that root.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed lookup it still holds that view's id,
    // which the error message then names.
    int id;
    // Labeled block: each break skips the return and falls through to the exception, so the first
    // absent view in the order below stops binding and later views are never checked.
    missingId: {
      id = R.id.dst_ddbz;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // the result type is taken from the variable, so a view of another class carrying this id
      // fails here with ClassCastException.
      DealerEditText dstDdbz = ViewBindings.findChildViewById(rootView, id);
      if (dstDdbz == null) {
        break missingId;
      }

      id = R.id.dst_thr;
      DealerSelectText dstThr = ViewBindings.findChildViewById(rootView, id);
      if (dstThr == null) {
        break missingId;
      }

      id = R.id.et_pay;
      EditText etPay = ViewBindings.findChildViewById(rootView, id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.iv_js_dj_check;
      SleImageButton ivJsDjCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivJsDjCheck == null) {
        break missingId;
      }

      id = R.id.iv_js_qk_check;
      SleImageButton ivJsQkCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivJsQkCheck == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      SleLinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_js_dj;
      LinearLayout llJsDj = ViewBindings.findChildViewById(rootView, id);
      if (llJsDj == null) {
        break missingId;
      }

      id = R.id.ll_js_qk;
      LinearLayout llJsQk = ViewBindings.findChildViewById(rootView, id);
      if (llJsQk == null) {
        break missingId;
      }

      id = R.id.ll_jslx;
      SleLinearLayout llJslx = ViewBindings.findChildViewById(rootView, id);
      if (llJslx == null) {
        break missingId;
      }

      id = R.id.rl_bcsk;
      RelativeLayout rlBcsk = ViewBindings.findChildViewById(rootView, id);
      if (rlBcsk == null) {
        break missingId;
      }

      id = R.id.rl_dk_pay;
      LinearLayout rlDkPay = ViewBindings.findChildViewById(rootView, id);
      if (rlDkPay == null) {
        break missingId;
      }

      id = R.id.rl_main_bottom;
      RelativeLayout rlMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_bcsk;
      TextView tvBcsk = ViewBindings.findChildViewById(rootView, id);
      if (tvBcsk == null) {
        break missingId;
      }

      id = R.id.tv_delay_pay;
      SleTextButton tvDelayPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayPay == null) {
        break missingId;
      }

      id = R.id.tv_hj;
      TextView tvHj = ViewBindings.findChildViewById(rootView, id);
      if (tvHj == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      SleTextButton tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_yyh;
      TextView tvYyh = ViewBindings.findChildViewById(rootView, id);
      if (tvYyh == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityConfirmOrderBinding((RelativeLayout) rootView, dstDdbz, dstThr, etPay,
          ivJsDjCheck, ivJsQkCheck, llEdit, llJsDj, llJsQk, llJslx, rlBcsk, rlDkPay, rlMainBottom,
          rlTop, rvGoodsList, tvBcsk, tvDelayPay, tvHj, tvOk, tvPayNow, tvYyh);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // local String reuses the label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
