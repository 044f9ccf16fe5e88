package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerText;
import com.valvoza.bbsc.R;

/**
 * Binding for activity_person_manage, the account screen: account, password, WeChat binding,
 * closing the account and logging out.
 */
public final class ActivityPersonManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealerText dvShdz;

  @NonNull
  public final DealerText dvWxbd;

  @NonNull
  public final DealerText dvZhgl;

  @NonNull
  public final DealerText dvZxzh;

  @NonNull
  public final LinearLayout llLoginOut;

  private ActivityPersonManageBinding(@NonNull LinearLayout rootView, @NonNull DealerText dvShdz,
      @NonNull DealerText dvWxbd, @NonNull DealerText dvZhgl, @NonNull DealerText dvZxzh,
      @NonNull LinearLayout llLoginOut) {
    this.rootView = rootView;
    this.dvShdz = dvShdz;
    this.dvWxbd = dvWxbd;
    this.dvZhgl = dvZhgl;
    this.dvZxzh = dvZxzh;
    this.llLoginOut = llLoginOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_person_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonManageBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.dv_shdz;
      DealerText dvShdz = ViewBindings.findChildViewById(rootView, id);
      if (dvShdz == null) {
        break missingId;
      }

      id = R.id.dv_wxbd;
      DealerText dvWxbd = ViewBindings.findChildViewById(rootView, id);
      if (dvWxbd == null) {
        break missingId;
      }

      id = R.id.dv_zhgl;
      DealerText dvZhgl = ViewBindings.findChildViewById(rootView, id);
      if (dvZhgl == null) {
        break missingId;
      }

      id = R.id.dv_zxzh;
      DealerText dvZxzh = ViewBindings.findChildViewById(rootView, id);
      if (dvZxzh == null) {
        break missingId;
      }

      id = R.id.ll_login_out;
      LinearLayout llLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOut == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ActivityPersonManageBinding((LinearLayout) rootView, dvShdz, dvWxbd, dvZhgl,
          dvZxzh, llLoginOut);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
