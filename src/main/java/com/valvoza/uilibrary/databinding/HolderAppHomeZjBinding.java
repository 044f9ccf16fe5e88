/*
 * Inflates or wraps the holder_app_home_zj layout and holds typed references to fourteen of its
 * views under a SleLinearLayout root. Both inflate overloads end in bind. bind looks up each
 * required view by ID in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first view it could not find. Every field is final, so the
 * references stay tied to the one view tree passed to bind.
 */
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

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.ColorShadowView;

public final class HolderAppHomeZjBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as SleLinearLayout rather than plain View,
   * so callers need no cast.
   */
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final ColorShadowView cvEymz;

  @NonNull
  public final ColorShadowView cvWsy;

  @NonNull
  public final ColorShadowView cvZz;

  @NonNull
  public final RelativeLayout rlEymz;

  @NonNull
  public final RelativeLayout rlFz;

  @NonNull
  public final RelativeLayout rlZz;

  @NonNull
  public final TextView tvBjGa;

  @NonNull
  public final TextView tvBjGd;

  @NonNull
  public final TextView tvBjGf;

  @NonNull
  public final TextView tvBjTitle;

  @NonNull
  public final TextView tvDbdpTitle;

  @NonNull
  public final TextView tvDpZd;

  @NonNull
  public final TextView tvWsyZd;

  @NonNull
  public final TextView tvYmZd;

  private HolderAppHomeZjBinding(@NonNull SleLinearLayout rootView,
      @NonNull ColorShadowView cvEymz, @NonNull ColorShadowView cvWsy,
      @NonNull ColorShadowView cvZz, @NonNull RelativeLayout rlEymz, @NonNull RelativeLayout rlFz,
      @NonNull RelativeLayout rlZz, @NonNull TextView tvBjGa, @NonNull TextView tvBjGd,
      @NonNull TextView tvBjGf, @NonNull TextView tvBjTitle, @NonNull TextView tvDbdpTitle,
      @NonNull TextView tvDpZd, @NonNull TextView tvWsyZd, @NonNull TextView tvYmZd) {
    // The constructor only stores the views and checks nothing; the non-null guarantee comes from
    // bind having rejected any missing view before calling it.
    this.rootView = rootView;
    this.cvEymz = cvEymz;
    this.cvWsy = cvWsy;
    this.cvZz = cvZz;
    this.rlEymz = rlEymz;
    this.rlFz = rlFz;
    this.rlZz = rlZz;
    this.tvBjGa = tvBjGa;
    this.tvBjGd = tvBjGd;
    this.tvBjGf = tvBjGf;
    this.tvBjTitle = tvBjTitle;
    this.tvDbdpTitle = tvDbdpTitle;
    this.tvDpZd = tvDpZd;
    this.tvWsyZd = tvWsyZd;
    this.tvYmZd = tvYmZd;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAppHomeZjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's XML layout attributes into layout
    // params, so sizing is decided by whatever container the root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAppHomeZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the inflater returns this layout's own root rather than
    // the parent, which is what bind must receive. Passing parent still gives the root layout
    // params for that container. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.holder_app_home_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAppHomeZjBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing. The
    // labeled block lets every failed lookup jump to the single error path below.
    int id;
    missingId: {
      id = R.id.cv_eymz;
      ColorShadowView cvEymz = ViewBindings.findChildViewById(rootView, id);
      if (cvEymz == null) {
        break missingId;
      }

      id = R.id.cv_wsy;
      ColorShadowView cvWsy = ViewBindings.findChildViewById(rootView, id);
      if (cvWsy == null) {
        break missingId;
      }

      id = R.id.cv_zz;
      ColorShadowView cvZz = ViewBindings.findChildViewById(rootView, id);
      if (cvZz == null) {
        break missingId;
      }

      id = R.id.rl_eymz;
      RelativeLayout rlEymz = ViewBindings.findChildViewById(rootView, id);
      if (rlEymz == null) {
        break missingId;
      }

      id = R.id.rl_fz;
      RelativeLayout rlFz = ViewBindings.findChildViewById(rootView, id);
      if (rlFz == null) {
        break missingId;
      }

      id = R.id.rl_zz;
      RelativeLayout rlZz = ViewBindings.findChildViewById(rootView, id);
      if (rlZz == null) {
        break missingId;
      }

      id = R.id.tv_bj_ga;
      TextView tvBjGa = ViewBindings.findChildViewById(rootView, id);
      if (tvBjGa == null) {
        break missingId;
      }

      id = R.id.tv_bj_gd;
      TextView tvBjGd = ViewBindings.findChildViewById(rootView, id);
      if (tvBjGd == null) {
        break missingId;
      }

      id = R.id.tv_bj_gf;
      TextView tvBjGf = ViewBindings.findChildViewById(rootView, id);
      if (tvBjGf == null) {
        break missingId;
      }

      id = R.id.tv_bj_title;
      TextView tvBjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBjTitle == null) {
        break missingId;
      }

      id = R.id.tv_dbdp_title;
      TextView tvDbdpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDbdpTitle == null) {
        break missingId;
      }

      id = R.id.tv_dp_zd;
      TextView tvDpZd = ViewBindings.findChildViewById(rootView, id);
      if (tvDpZd == null) {
        break missingId;
      }

      id = R.id.tv_wsy_zd;
      TextView tvWsyZd = ViewBindings.findChildViewById(rootView, id);
      if (tvWsyZd == null) {
        break missingId;
      }

      id = R.id.tv_ym_zd;
      TextView tvYmZd = ViewBindings.findChildViewById(rootView, id);
      if (tvYmZd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in does not have a SleLinearLayout
      // at its root, for example when bind is handed a view from another layout.
      return new HolderAppHomeZjBinding((SleLinearLayout) rootView, cvEymz, cvWsy, cvZz, rlEymz,
          rlFz, rlZz, tvBjGa, tvBjGd, tvBjGf, tvBjTitle, tvDbdpTitle, tvDpZd, tvWsyZd, tvYmZd);
    }
    // Example: if cv_eymz through rl_eymz are found but rl_fz is not, id is R.id.rl_fz and the
    // message ends with its full resource name, of the form package:id/rl_fz. The views after it
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
