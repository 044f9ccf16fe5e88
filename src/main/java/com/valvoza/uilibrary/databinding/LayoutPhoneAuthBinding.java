/*
 * Binds the layout_phone_auth view tree to ten typed child references plus its root
 * RelativeLayout. The object is built either by an inflate overload, which inflates and then calls
 * bind, or by bind on an existing tree. bind checks the ids in field order and builds the binding
 * only when every id is found; otherwise it throws a NullPointerException that names the first
 * missing id. The object holds no state beyond those final references.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.ClearEditText;
import tools.shenle.slbaseandroid.view.VerifyCodeButton;

public final class LayoutPhoneAuthBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind's cast makes its type RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyCodeButton btnSendCode;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etYzm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final ProgressBar progressStep;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SleTextButton tvNext;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvTs;

  /**
   * Reached only from bind, after every argument has been found to be non-null.
   */
  private LayoutPhoneAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyCodeButton btnSendCode, @NonNull ClearEditText etName,
      @NonNull ClearEditText etYzm, @NonNull ImageView ivBack, @NonNull LinearLayout llPhone,
      @NonNull ProgressBar progressStep, @NonNull RelativeLayout rlTop,
      @NonNull SleTextButton tvNext, @NonNull TextView tvTitleTop, @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etName = etName;
    this.etYzm = etYzm;
    this.ivBack = ivBack;
    this.llPhone = llPhone;
    this.progressStep = progressStep;
    this.rlTop = rlTop;
    this.tvNext = tvNext;
    this.tvTitleTop = tvTitleTop;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent only shapes the root's layout params, and the root,
    // not the parent, comes back from the inflater.
    View root = inflater.inflate(R.layout.layout_phone_auth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here; if bind then fails, the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so a break leaves it at the failing view's id, and the
    // throw after the block is reached only by a break.
    missingId: {
      id = R.id.btn_send_code;
      // The found view is cast to the declared type, so an id attached to a different widget class
      // ends in ClassCastException, not in the missing-view error.
      VerifyCodeButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      ClearEditText etYzm = ViewBindings.findChildViewById(rootView, id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.progress_step;
      ProgressBar progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_next;
      SleTextButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all ten children
      // were found.
      return new LayoutPhoneAuthBinding((RelativeLayout) rootView, btnSendCode, etName, etYzm,
          ivBack, llPhone, progressStep, rlTop, tvNext, tvTitleTop, tvTs);
    }
    // Only the first missing id is reported; for example, if et_name and tv_ts are both absent,
    // the message names et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
