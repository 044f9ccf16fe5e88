/*
 * Wraps the layout_find_pwd view tree in an object that holds a typed reference to each of its
 * seventeen identified child views plus the root RelativeLayout. Callers reach it through either
 * inflate overload, which inflates the layout and passes the result to bind, or they call bind
 * directly on a view tree they already have. bind resolves every id up front, so a binding is
 * either complete or never built, and the first missing id ends the lookup with a
 * NullPointerException that names it. All fields are final and set once in the private
 * constructor, so a binding stays tied to one view tree.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.ClearEditText;
import tools.shenle.slbaseandroid.view.VerifyCodeButton;

public final class LayoutFindPwdBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed only through getRoot; its static type is
   * RelativeLayout because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyCodeButton btnSendCode;

  /**
   * The four ClearEditText fields each come from a distinct id, so etPwd and etPwdNew are separate
   * views even though they share a type.
   */
  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ClearEditText etPwdNew;

  @NonNull
  public final ClearEditText etYzm;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ProgressBar progressStep;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvErrMsg1;

  @NonNull
  public final TextView tvErrMsg2;

  @NonNull
  public final TextView tvMakeUser;

  @NonNull
  public final SleTextButton tvNext;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final TextView tvXy;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor itself checks nothing.
   */
  private LayoutFindPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyCodeButton btnSendCode, @NonNull ClearEditText etName,
      @NonNull ClearEditText etPwd, @NonNull ClearEditText etPwdNew, @NonNull ClearEditText etYzm,
      @NonNull ImageView ivBack1, @NonNull ImageView ivBack2, @NonNull ProgressBar progressStep,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull TextView tv2,
      @NonNull TextView tvErrMsg1, @NonNull TextView tvErrMsg2, @NonNull TextView tvMakeUser,
      @NonNull SleTextButton tvNext, @NonNull SleTextButton tvOk, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etName = etName;
    this.etPwd = etPwd;
    this.etPwdNew = etPwdNew;
    this.etYzm = etYzm;
    this.ivBack1 = ivBack1;
    this.ivBack2 = ivBack2;
    this.progressStep = progressStep;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.tv2 = tv2;
    this.tvErrMsg1 = tvErrMsg1;
    this.tvErrMsg2 = tvErrMsg2;
    this.tvMakeUser = tvMakeUser;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call and never inflates again.
    return rootView;
  }

  @NonNull
  public static LayoutFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies layout
    // params for the root. Attachment happens below by hand, so the code keeps the layout's own
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_find_pwd, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException;
      // parent may be omitted only when attachToParent is false.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFindPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so breaking out leaves id holding the first
    // view that was not found. The code after this block runs only on that path, because the
    // success path returns from inside it.
    missingId: {
      id = R.id.btn_send_code;
      // findChildViewById searches the children of rootView and their descendants, and its result
      // is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException instead of taking the null branch.
      VerifyCodeButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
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

      id = R.id.et_pwd_new;
      ClearEditText etPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      ClearEditText etYzm = ViewBindings.findChildViewById(rootView, id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.progress_step;
      ProgressBar progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_err_msg1;
      TextView tvErrMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_err_msg2;
      TextView tvErrMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_make_user;
      TextView tvMakeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeUser == null) {
        break missingId;
      }

      id = R.id.tv_next;
      SleTextButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root whose class is not a
      // RelativeLayout.
      return new LayoutFindPwdBinding((RelativeLayout) rootView, btnSendCode, etName, etPwd,
          etPwdNew, etYzm, ivBack1, ivBack2, progressStep, rl1, rl2, tv2, tvErrMsg1, tvErrMsg2,
          tvMakeUser, tvNext, tvOk, tvXy);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so a missing
    // et_pwd_new, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
