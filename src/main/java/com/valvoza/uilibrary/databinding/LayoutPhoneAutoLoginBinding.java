/*
 * Binds the layout_phone_auto_login view tree, whose root is a SleRelativeLayout, to six child
 * references: two ImageViews and four LinearLayouts. The inflate overloads inflate the layout and
 * pass it to bind, and bind looks up each id in order. It returns a full binding or throws a
 * NullPointerException that names the first id not found.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.uilibrary.R;

public final class LayoutPhoneAutoLoginBinding implements ViewBinding {
  /**
   * Typed as SleRelativeLayout, so getRoot hands callers that class with no cast.
   */
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMessageLogin;

  @NonNull
  public final LinearLayout llNomorlLogin;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llWeixinLogin;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private LayoutPhoneAutoLoginBinding(@NonNull SleRelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull LinearLayout llMessageLogin,
      @NonNull LinearLayout llNomorlLogin, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llWeixinLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llMessageLogin = llMessageLogin;
    this.llNomorlLogin = llNomorlLogin;
    this.llOther = llOther;
    this.llWeixinLogin = llWeixinLogin;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, supplies only layout params, and attachment
    // is done below.
    View root = inflater.inflate(R.layout.layout_phone_auto_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneAutoLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order runs from iv_back to ll_weixin_login, and id keeps whichever failed first
    // for the error below.
    missingId: {
      id = R.id.iv_back;
      // The result is cast to ImageView at this assignment, so a view of another class under
      // iv_back throws ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_message_login;
      LinearLayout llMessageLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMessageLogin == null) {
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

      id = R.id.ll_weixin_login;
      LinearLayout llWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinLogin == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed to bind is a SleRelativeLayout.
      return new LayoutPhoneAutoLoginBinding((SleRelativeLayout) rootView, ivBack, ivLogo,
          llMessageLogin, llNomorlLogin, llOther, llWeixinLogin);
    }
    // Looks up the resource name of the failing id so the exception message reads by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
