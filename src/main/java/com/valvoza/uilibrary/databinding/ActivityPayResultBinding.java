/*
 * Binds the activity_pay_result layout to typed fields. inflate creates the tree and passes its
 * root to bind, which requires twelve child views, each fetched by id under the root, plus a
 * RelativeLayout root. The first child not found ends the search and raises a NullPointerException
 * carrying that id's resource name. A binding built here therefore never holds a null field, and
 * getRoot hands back the same root view that bind received.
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

import com.freddy.silhouette.widget.button.SleImageButton;
import com.jaldabex.library.base.view.DealerSubmitText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

/**
 * Holds references only; it creates no views itself and keeps no state beyond these final fields.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerSubmitText dstSubmit;

  /**
   * The view under iv_state must be a SleImageButton or a subclass, because assigning the lookup
   * result to this type in bind otherwise throws ClassCastException.
   */
  @NonNull
  public final SleImageButton ivState;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final TextView tvDdh;

  @NonNull
  public final TextView tvDdje;

  @NonNull
  public final TextView tvKhh;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvQymc;

  @NonNull
  public final TextView tvSkzh;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvZffs;

  private ActivityPayResultBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSubmitText dstSubmit, @NonNull SleImageButton ivState,
      @NonNull LoadingLayout multipleStatusView, @NonNull DealerTitleBar rlTop,
      @NonNull TextView tvDdh, @NonNull TextView tvDdje, @NonNull TextView tvKhh,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvQymc, @NonNull TextView tvSkzh,
      @NonNull TextView tvState, @NonNull TextView tvZffs) {
    // Argument order must match the call in bind, since several parameters share the TextView type
    // and a swap would still compile.
    this.rootView = rootView;
    this.dstSubmit = dstSubmit;
    this.ivState = ivState;
    this.multipleStatusView = multipleStatusView;
    this.rlTop = rlTop;
    this.tvDdh = tvDdh;
    this.tvDdje = tvDdje;
    this.tvKhh = tvKhh;
    this.tvOrderPrice = tvOrderPrice;
    this.tvQymc = tvQymc;
    this.tvSkzh = tvSkzh;
    this.tvState = tvState;
    this.tvZffs = tvZffs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps root pointing at the
    // layout's own top view so that bind can cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dst_submit;
      DealerSubmitText dstSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dstSubmit == null) {
        break missingId;
      }

      id = R.id.iv_state;
      SleImageButton ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_ddh;
      TextView tvDdh = ViewBindings.findChildViewById(rootView, id);
      if (tvDdh == null) {
        break missingId;
      }

      id = R.id.tv_ddje;
      TextView tvDdje = ViewBindings.findChildViewById(rootView, id);
      if (tvDdje == null) {
        break missingId;
      }

      id = R.id.tv_khh;
      TextView tvKhh = ViewBindings.findChildViewById(rootView, id);
      if (tvKhh == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_qymc;
      TextView tvQymc = ViewBindings.findChildViewById(rootView, id);
      if (tvQymc == null) {
        break missingId;
      }

      id = R.id.tv_skzh;
      TextView tvSkzh = ViewBindings.findChildViewById(rootView, id);
      if (tvSkzh == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_zffs;
      TextView tvZffs = ViewBindings.findChildViewById(rootView, id);
      if (tvZffs == null) {
        break missingId;
      }

      // Every local passed here was null-checked above, which is what makes the @NonNull fields
      // hold.
      return new ActivityPayResultBinding((RelativeLayout) rootView, dstSubmit, ivState,
          multipleStatusView, rlTop, tvDdh, tvDdje, tvKhh, tvOrderPrice, tvQymc, tvSkzh, tvState,
          tvZffs);
    }
    // id is always assigned before each break, so it names the lookup that failed. For example, if
    // dst_submit through tv_ddje were found but tv_khh is missing, the message reports tv_khh, and
    // later views such as tv_zffs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
