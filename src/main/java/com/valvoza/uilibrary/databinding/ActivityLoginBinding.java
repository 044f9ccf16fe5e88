/*
 * Gives typed access to the views of the activity_login layout, so callers need no findViewById
 * calls of their own. The inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names it; otherwise it hands every view to the private constructor.
 * The root must be a LoadingLayout, and that same object is also exposed as multipleStatusView.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.google.android.material.button.MaterialButton;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.ClearEditText;
import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as LoadingLayout because bind casts the root to it; a layout whose root is another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final MaterialButton cbXy;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivToright;

  @NonNull
  public final RelativeLayout llLoginMain;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llQuickLogin;

  @NonNull
  public final LinearLayout llWxLogin;

  @NonNull
  public final LinearLayout llZc;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching the
   * children.
   */
  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final SleTextButton tvLogin;

  @NonNull
  public final TextView tvLoginForgetPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXy;

  /**
   * Only stores views that bind has already resolved and checked.
   */
  private ActivityLoginBinding(@NonNull LoadingLayout rootView, @NonNull MaterialButton cbXy,
      @NonNull ClearEditText etName, @NonNull ClearEditText etPwd, @NonNull ImageView ivBack1,
      @NonNull ImageView ivToright, @NonNull RelativeLayout llLoginMain,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llQuickLogin,
      @NonNull LinearLayout llWxLogin, @NonNull LinearLayout llZc,
      @NonNull LoadingLayout multipleStatusView, @NonNull TextView tvErrMsg,
      @NonNull SleTextButton tvLogin, @NonNull TextView tvLoginForgetPassword,
      @NonNull TextView tvTitle, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.cbXy = cbXy;
    this.etName = etName;
    this.etPwd = etPwd;
    this.ivBack1 = ivBack1;
    this.ivToright = ivToright;
    this.llLoginMain = llLoginMain;
    this.llOther = llOther;
    this.llQuickLogin = llQuickLogin;
    this.llWxLogin = llWxLogin;
    this.llZc = llZc;
    this.multipleStatusView = multipleStatusView;
    this.tvErrMsg = tvErrMsg;
    this.tvLogin = tvLogin;
    this.tvLoginForgetPassword = tvLoginForgetPassword;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. Attaching is done below, and passing parent still lets the inflater build layout
    // params that match the parent's type.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id still throws even though the view is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing id is reported.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // Example: if cb_xy is found but et_name is absent, the break leaves id = R.id.et_name, the
    // message names et_name, and the later ids are never searched.
    missingId: {
      id = R.id.cb_xy;
      MaterialButton cbXy = ViewBindings.findChildViewById(rootView, id);
      if (cbXy == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_toright;
      ImageView ivToright = ViewBindings.findChildViewById(rootView, id);
      if (ivToright == null) {
        break missingId;
      }

      id = R.id.ll_login_main;
      RelativeLayout llLoginMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoginMain == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_quick_login;
      LinearLayout llQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (llQuickLogin == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      LinearLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_zc;
      LinearLayout llZc = ViewBindings.findChildViewById(rootView, id);
      if (llZc == null) {
        break missingId;
      }

      // The root is not looked up, so it can never be the reported missing id.
      LoadingLayout multipleStatusView = (LoadingLayout) rootView;

      id = R.id.tv_err_msg;
      TextView tvErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_login;
      SleTextButton tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_forget_password;
      TextView tvLoginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed.
      return new ActivityLoginBinding((LoadingLayout) rootView, cbXy, etName, etPwd, ivBack1,
          ivToright, llLoginMain, llOther, llQuickLogin, llWxLogin, llZc, multipleStatusView,
          tvErrMsg, tvLogin, tvLoginForgetPassword, tvTitle, tvXy);
    }
    // Reachable only through a break, so id always holds the failed lookup; getResourceName turns
    // that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
