/*
 * Gives typed access to the five required child views of the tc_phone_auto_login layout, whose
 * root is a SleRelativeLayout. Both inflate overloads end in bind, and bind can also wrap a view
 * tree built elsewhere. bind checks the children in declaration order, from iv_close to
 * ll_weixin_login. It either constructs the binding with all of them or throws
 * NullPointerException carrying the resource name of the first one not found.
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

public final class TcPhoneAutoLoginBinding implements ViewBinding {
  /**
   * Typed as SleRelativeLayout, so getRoot returns that class and callers need no cast.
   */
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llMessageLogin;

  @NonNull
  public final LinearLayout llNomorlLogin;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llWeixinLogin;

  private TcPhoneAutoLoginBinding(@NonNull SleRelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llMessageLogin, @NonNull LinearLayout llNomorlLogin,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llWeixinLogin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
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
  public static TcPhoneAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcPhoneAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tc_phone_auto_login, parent, false);
    // If attachToParent is true with a null parent, this throws NullPointerException before any
    // views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcPhoneAutoLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The search covers only views beneath rootView, so an iv_close id set on the root itself
      // does not count, and bind reports it missing.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The root is cast only after every child was found, so a root of the wrong class surfaces
      // as ClassCastException rather than as a missing-view message.
      return new TcPhoneAutoLoginBinding((SleRelativeLayout) rootView, ivClose, llMessageLogin,
          llNomorlLogin, llOther, llWeixinLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
