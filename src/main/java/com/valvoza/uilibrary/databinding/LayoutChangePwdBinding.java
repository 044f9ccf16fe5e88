/*
 * Provides typed references to the eight views of the layout_change_pwd layout. inflate builds the
 * tree and delegates to bind, which resolves every view by id below the root, in order. bind
 * creates the binding through the private constructor only when all of them resolve. A single
 * missing view aborts binding with a NullPointerException naming its id.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerSubmitText;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.ClearEditText;
import tools.shenle.slbaseandroid.view.VerifyCodeButton;

public final class LayoutChangePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyCodeButton btnSendCode;

  @NonNull
  public final DealerSubmitText dstSubmit;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etNewPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressStep;

  /**
   * A nested RelativeLayout looked up by id. It is a different view from the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Private, so the only caller is bind, after each view has been checked for null.
   */
  private LayoutChangePwdBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyCodeButton btnSendCode, @NonNull DealerSubmitText dstSubmit,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etNewPwd, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressStep, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.dstSubmit = dstSubmit;
    this.etCode = etCode;
    this.etNewPwd = etNewPwd;
    this.ivBack = ivBack;
    this.progressStep = progressStep;
    this.rlTop = rlTop;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, not the parent; the
    // attach is done separately below.
    View root = inflater.inflate(R.layout.layout_change_pwd, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangePwdBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // The lookup order sets which id is reported. For example, if et_code and iv_back are both
      // absent, the error names et_code and iv_back is never looked up.
      id = R.id.btn_send_code;
      // findChildViewById searches descendants of rootView. A view with this id but another class
      // fails the assignment with a ClassCastException.
      VerifyCodeButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.dst_submit;
      DealerSubmitText dstSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dstSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      ClearEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_step;
      ProgressBar progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // Because the search skips rootView itself, this id must belong to a descendant; the root
      // carrying rl_top would not satisfy it.
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a RelativeLayout, or the
      // cast throws.
      return new LayoutChangePwdBinding((RelativeLayout) rootView, btnSendCode, dstSubmit, etCode,
          etNewPwd, ivBack, progressStep, rlTop, tvTitleTop);
    }
    // Resolves the failing id to its resource name so the message identifies the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
