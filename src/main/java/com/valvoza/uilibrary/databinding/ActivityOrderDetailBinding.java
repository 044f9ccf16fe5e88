/*
 * Binds the activity_order_detail layout, whose root is a RelativeLayout, to twenty-seven required
 * views. The inflate overloads create the tree and pass it to bind. bind searches for each id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it; otherwise it hands every view to the private constructor. Here the LoadingLayout
 * multipleStatusView is an ordinary child found by id, so it is a separate object from the root
 * and can itself be the reported missing view.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.jaldabex.library.base.view.DealerText;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

/**
 * Instances exist only through bind; getRoot exposes the RelativeLayout for the caller to place.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it after all lookups; a different root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerText dstFkxx;

  @NonNull
  public final DealerText dstSpje;

  @NonNull
  public final DealerText dtBz;

  @NonNull
  public final EditText etPay;

  @NonNull
  public final FrameLayout flGoodsList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDai;

  @NonNull
  public final ImageView ivStateToright;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SleLinearLayout llEdit;

  @NonNull
  public final SleRelativeLayout llState;

  /**
   * A child of the root, not the root itself, and checked like any other view.
   */
  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBcsk;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBcsk;

  @NonNull
  public final SleTextButton tvDdzf;

  @NonNull
  public final TextView tvDfje;

  @NonNull
  public final SleTextButton tvGoComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SleTextButton tvPay;

  @NonNull
  public final SleTextButton tvQrsh;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvYfje;

  @NonNull
  public final SleTextButton tvZlyd;

  /**
   * Only stores views that bind has already resolved and checked; nothing is looked up or
   * validated here.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerText dstFkxx, @NonNull DealerText dstSpje, @NonNull DealerText dtBz,
      @NonNull EditText etPay, @NonNull FrameLayout flGoodsList, @NonNull ImageView ivBack,
      @NonNull ImageView ivDai, @NonNull ImageView ivStateToright, @NonNull LinearLayout llBottom,
      @NonNull SleLinearLayout llEdit, @NonNull SleRelativeLayout llState,
      @NonNull LoadingLayout multipleStatusView, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlBcsk, @NonNull RelativeLayout rlTop, @NonNull TextView tvBcsk,
      @NonNull SleTextButton tvDdzf, @NonNull TextView tvDfje, @NonNull SleTextButton tvGoComment,
      @NonNull TextView tvName, @NonNull SleTextButton tvPay, @NonNull SleTextButton tvQrsh,
      @NonNull TextView tvSn, @NonNull TextView tvState, @NonNull TextView tvTitleTop,
      @NonNull TextView tvYfje, @NonNull SleTextButton tvZlyd) {
    this.rootView = rootView;
    this.dstFkxx = dstFkxx;
    this.dstSpje = dstSpje;
    this.dtBz = dtBz;
    this.etPay = etPay;
    this.flGoodsList = flGoodsList;
    this.ivBack = ivBack;
    this.ivDai = ivDai;
    this.ivStateToright = ivStateToright;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.llState = llState;
    this.multipleStatusView = multipleStatusView;
    this.rlAddress = rlAddress;
    this.rlBcsk = rlBcsk;
    this.rlTop = rlTop;
    this.tvBcsk = tvBcsk;
    this.tvDdzf = tvDdzf;
    this.tvDfje = tvDfje;
    this.tvGoComment = tvGoComment;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvQrsh = tvQrsh;
    this.tvSn = tvSn;
    this.tvState = tvState;
    this.tvTitleTop = tvTitleTop;
    this.tvYfje = tvYfje;
    this.tvZlyd = tvZlyd;
  }

  /**
   * Returns the RelativeLayout root, not multipleStatusView; code that needs the status layout
   * must use that field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh view tree on every call, so each returned binding refers to its own views.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root rather than
    // parent; parent, if given, only supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // True needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws while the view is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one made by the inflate methods; every
   * lookup searches beneath rootView.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    // Each block sets id before its lookup, so the single error path after the block reports
    // whichever view failed. Example: if the first eleven views exist but multiple_status_view
    // does not, id = R.id.multiple_status_view at the break, and the fifteen later ids, from
    // rl_address to tv_zlyd, are never searched.
    missingId: {
      id = R.id.dst_fkxx;
      DealerText dstFkxx = ViewBindings.findChildViewById(rootView, id);
      if (dstFkxx == null) {
        break missingId;
      }

      id = R.id.dst_spje;
      DealerText dstSpje = ViewBindings.findChildViewById(rootView, id);
      if (dstSpje == null) {
        break missingId;
      }

      id = R.id.dt_bz;
      DealerText dtBz = ViewBindings.findChildViewById(rootView, id);
      if (dtBz == null) {
        break missingId;
      }

      id = R.id.et_pay;
      EditText etPay = ViewBindings.findChildViewById(rootView, id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.fl_goods_list;
      FrameLayout flGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dai;
      ImageView ivDai = ViewBindings.findChildViewById(rootView, id);
      if (ivDai == null) {
        break missingId;
      }

      id = R.id.iv_state_toright;
      ImageView ivStateToright = ViewBindings.findChildViewById(rootView, id);
      if (ivStateToright == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      SleLinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_state;
      SleRelativeLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      // Searched among the children rather than taken from the root, because the root here is a
      // RelativeLayout.
      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_bcsk;
      RelativeLayout rlBcsk = ViewBindings.findChildViewById(rootView, id);
      if (rlBcsk == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_bcsk;
      TextView tvBcsk = ViewBindings.findChildViewById(rootView, id);
      if (tvBcsk == null) {
        break missingId;
      }

      id = R.id.tv_ddzf;
      SleTextButton tvDdzf = ViewBindings.findChildViewById(rootView, id);
      if (tvDdzf == null) {
        break missingId;
      }

      id = R.id.tv_dfje;
      TextView tvDfje = ViewBindings.findChildViewById(rootView, id);
      if (tvDfje == null) {
        break missingId;
      }

      id = R.id.tv_go_comment;
      SleTextButton tvGoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGoComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      SleTextButton tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_qrsh;
      SleTextButton tvQrsh = ViewBindings.findChildViewById(rootView, id);
      if (tvQrsh == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_yfje;
      TextView tvYfje = ViewBindings.findChildViewById(rootView, id);
      if (tvYfje == null) {
        break missingId;
      }

      id = R.id.tv_zlyd;
      SleTextButton tvZlyd = ViewBindings.findChildViewById(rootView, id);
      if (tvZlyd == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed. The argument order must match the
      // constructor's parameter list: many arguments share a type, such as TextView or
      // SleTextButton, so a swap would still compile.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, dstFkxx, dstSpje, dtBz,
          etPay, flGoodsList, ivBack, ivDai, ivStateToright, llBottom, llEdit, llState,
          multipleStatusView, rlAddress, rlBcsk, rlTop, tvBcsk, tvDdzf, tvDfje, tvGoComment,
          tvName, tvPay, tvQrsh, tvSn, tvState, tvTitleTop, tvYfje, tvZlyd);
    }
    // Reachable only through a break, so id holds the failed lookup; getResourceName turns it into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so nothing forces callers to handle it; the text is
    // "Missing required view with ID: " followed by the full resource name, for example the one
    // for tv_zlyd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
