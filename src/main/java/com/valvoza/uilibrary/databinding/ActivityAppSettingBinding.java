package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerCheckButton;
import com.jaldabex.library.base.view.DealerText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

public final class ActivityAppSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerText dvAbout;

  @NonNull
  public final DealerCheckButton dvGxtj;

  @NonNull
  public final DealerCheckButton dvKqtz;

  @NonNull
  public final DealerText dvLxkf;

  @NonNull
  public final DealerText dvQchc;

  @NonNull
  public final DealerText dvYhxy;

  @NonNull
  public final DealerText dvYszc;

  @NonNull
  public final DealerText dvZhgl;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final TextView tvCopyright;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityAppSettingBinding(@NonNull RelativeLayout rootView, @NonNull DealerText dvAbout,
      @NonNull DealerCheckButton dvGxtj, @NonNull DealerCheckButton dvKqtz,
      @NonNull DealerText dvLxkf, @NonNull DealerText dvQchc, @NonNull DealerText dvYhxy,
      @NonNull DealerText dvYszc, @NonNull DealerText dvZhgl, @NonNull DealerTitleBar rlTop,
      @NonNull TextView tvCopyright) {
    this.rootView = rootView;
    this.dvAbout = dvAbout;
    this.dvGxtj = dvGxtj;
    this.dvKqtz = dvKqtz;
    this.dvLxkf = dvLxkf;
    this.dvQchc = dvQchc;
    this.dvYhxy = dvYhxy;
    this.dvYszc = dvYszc;
    this.dvZhgl = dvZhgl;
    this.rlTop = rlTop;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent only for layout params, and the manual
    // addView then does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, and a null result breaks out with that
    // id. A layout lacking both dv_kqtz and dv_lxkf therefore reports only dv_kqtz, the earlier
    // one.
    missingId: {
      id = R.id.dv_about;
      DealerText dvAbout = ViewBindings.findChildViewById(rootView, id);
      if (dvAbout == null) {
        break missingId;
      }

      id = R.id.dv_gxtj;
      DealerCheckButton dvGxtj = ViewBindings.findChildViewById(rootView, id);
      if (dvGxtj == null) {
        break missingId;
      }

      id = R.id.dv_kqtz;
      DealerCheckButton dvKqtz = ViewBindings.findChildViewById(rootView, id);
      if (dvKqtz == null) {
        break missingId;
      }

      id = R.id.dv_lxkf;
      DealerText dvLxkf = ViewBindings.findChildViewById(rootView, id);
      if (dvLxkf == null) {
        break missingId;
      }

      id = R.id.dv_qchc;
      DealerText dvQchc = ViewBindings.findChildViewById(rootView, id);
      if (dvQchc == null) {
        break missingId;
      }

      id = R.id.dv_yhxy;
      DealerText dvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (dvYhxy == null) {
        break missingId;
      }

      id = R.id.dv_yszc;
      DealerText dvYszc = ViewBindings.findChildViewById(rootView, id);
      if (dvYszc == null) {
        break missingId;
      }

      id = R.id.dv_zhgl;
      DealerText dvZhgl = ViewBindings.findChildViewById(rootView, id);
      if (dvZhgl == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityAppSettingBinding((RelativeLayout) rootView, dvAbout, dvGxtj, dvKqtz,
          dvLxkf, dvQchc, dvYhxy, dvYszc, dvZhgl, rlTop, tvCopyright);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // absent view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
