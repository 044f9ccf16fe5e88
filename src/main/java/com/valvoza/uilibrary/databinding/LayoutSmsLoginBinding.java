/*
 * Holds typed references to the views of the layout_sms_login layout, whose root is a
 * RelativeLayout, so callers need no id lookups of their own. Either inflate overload builds the
 * view tree and hands its root to bind. bind can also be called alone on a tree that already
 * exists. bind finds every required child by id in a fixed order and passes them all to the
 * private constructor. An instance exists only if every lookup succeeded, so each public field is
 * non-null; otherwise bind throws a NullPointerException naming the first missing id.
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
import com.google.android.material.button.MaterialButton;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

public final class LayoutSmsLoginBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and exposed through getRoot; rlMain refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleTextButton btSubmit;

  @NonNull
  public final MaterialButton cbXy;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivToright;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llNomorlLogin;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llTextTs;

  @NonNull
  public final LinearLayout llWxLogin;

  @NonNull
  public final LinearLayout llZc;

  @NonNull
  public final ProgressBar progressStep;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlReSend;

  @NonNull
  public final TextView tvDateTs;

  @NonNull
  public final TextView tvTextTs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final View vEtLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private LayoutSmsLoginBinding(@NonNull RelativeLayout rootView, @NonNull SleTextButton btSubmit,
      @NonNull MaterialButton cbXy, @NonNull ClearEditText etPhone, @NonNull ImageView ivBack1,
      @NonNull ImageView ivBack2, @NonNull ImageView ivToright, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llNomorlLogin, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llTextTs, @NonNull LinearLayout llWxLogin, @NonNull LinearLayout llZc,
      @NonNull ProgressBar progressStep, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlReSend, @NonNull TextView tvDateTs,
      @NonNull TextView tvTextTs, @NonNull TextView tvTitle, @NonNull TextView tvXy,
      @NonNull View vEtLine) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cbXy = cbXy;
    this.etPhone = etPhone;
    this.ivBack1 = ivBack1;
    this.ivBack2 = ivBack2;
    this.ivToright = ivToright;
    this.llInput = llInput;
    this.llNomorlLogin = llNomorlLogin;
    this.llOther = llOther;
    this.llTextTs = llTextTs;
    this.llWxLogin = llWxLogin;
    this.llZc = llZc;
    this.progressStep = progressStep;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rlMain = rlMain;
    this.rlReSend = rlReSend;
    this.tvDateTs = tvDateTs;
    this.tvTextTs = tvTextTs;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
    this.vEtLine = vEtLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for that parent without
    // attaching the root. Attaching is then done by hand and only on request, so parent may be
    // null only while attachToParent is false; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws on a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. Otherwise the cast at the rlMain step throws
   * ClassCastException, but only after every lookup before that step has succeeded.
   */
  @NonNull
  public static LayoutSmsLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id still holds the one that
      // failed.
      id = R.id.bt_submit;
      // findChildViewById searches below rootView, not rootView itself. The result type comes from
      // the variable, so a view with this id but another class fails with ClassCastException here,
      // not with a null.
      SleTextButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cb_xy;
      MaterialButton cbXy = ViewBindings.findChildViewById(rootView, id);
      if (cbXy == null) {
        break missingId;
      }

      // Example: if bt_submit and cb_xy exist but et_phone does not, the block is left here with
      // id = R.id.et_phone, and no later view is searched.
      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.iv_toright;
      ImageView ivToright = ViewBindings.findChildViewById(rootView, id);
      if (ivToright == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_nomorl_login;
      LinearLayout llNomorlLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNomorlLogin == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_text_ts;
      LinearLayout llTextTs = ViewBindings.findChildViewById(rootView, id);
      if (llTextTs == null) {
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

      id = R.id.progress_step;
      ProgressBar progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // This is the root itself, not a child, so there is nothing to look up or null-check; the
      // cast throws ClassCastException if the root is another type.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_re_send;
      RelativeLayout rlReSend = ViewBindings.findChildViewById(rootView, id);
      if (rlReSend == null) {
        break missingId;
      }

      id = R.id.tv_date_ts;
      TextView tvDateTs = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTs == null) {
        break missingId;
      }

      id = R.id.tv_text_ts;
      TextView tvTextTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTs == null) {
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

      id = R.id.v_et_line;
      View vEtLine = ViewBindings.findChildViewById(rootView, id);
      if (vEtLine == null) {
        break missingId;
      }

      // Reached only when none of the checks broke out, which is what guarantees every field of
      // the new instance is non-null.
      return new LayoutSmsLoginBinding((RelativeLayout) rootView, btSubmit, cbXy, etPhone, ivBack1,
          ivBack2, ivToright, llInput, llNomorlLogin, llOther, llTextTs, llWxLogin, llZc,
          progressStep, rl1, rl2, rlMain, rlReSend, tvDateTs, tvTextTs, tvTitle, tvXy, vEtLine);
    }
    // getResourceName returns the full package:type/entry form, so a missing et_phone gives a
    // message ending in ":id/et_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
