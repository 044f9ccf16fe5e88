/*
 * Maps the activity_manager_gjqk_edit layout onto typed fields: two DealerAddImage views, one
 * DealerEditText, five DealerSelectText, one DealerSubmitText, a DealerTitleBar and a
 * LoadingLayout. Both inflate overloads finish in bind, which resolves the eleven children in a
 * fixed order. It builds the binding only when all are present, and otherwise throws with the
 * first missing ID. getRoot hands back the RelativeLayout root for display.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerAddImage;
import com.jaldabex.library.base.view.DealerEditText;
import com.jaldabex.library.base.view.DealerSelectText;
import com.jaldabex.library.base.view.DealerSubmitText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

@SuppressWarnings("rawtypes")
public final class ActivityManagerGjqkEditBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerAddImage daiFj;

  @NonNull
  public final DealerAddImage daiTp;

  @NonNull
  public final DealerEditText detGtnr;

  @NonNull
  public final DealerSelectText dstCompanyname;

  @NonNull
  public final DealerSelectText dstGjfs;

  @NonNull
  public final DealerSelectText dstGjsj;

  @NonNull
  public final DealerSelectText dstLxr;

  @NonNull
  public final DealerSubmitText dstSubmit;

  @NonNull
  public final DealerSelectText dstXcsj;

  @NonNull
  public final DealerTitleBar dtbTop;

  /**
   * The LoadingLayout is looked up last, so its absence is reported only when every other view
   * exists.
   */
  @NonNull
  public final LoadingLayout multipleStatusView;

  private ActivityManagerGjqkEditBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerAddImage daiFj, @NonNull DealerAddImage daiTp, @NonNull DealerEditText detGtnr,
      @NonNull DealerSelectText dstCompanyname, @NonNull DealerSelectText dstGjfs,
      @NonNull DealerSelectText dstGjsj, @NonNull DealerSelectText dstLxr,
      @NonNull DealerSubmitText dstSubmit, @NonNull DealerSelectText dstXcsj,
      @NonNull DealerTitleBar dtbTop, @NonNull LoadingLayout multipleStatusView) {
    // Fields are assigned once and are final, so a binding keeps pointing at the same views for
    // its whole life.
    this.rootView = rootView;
    this.daiFj = daiFj;
    this.daiTp = daiTp;
    this.detGtnr = detGtnr;
    this.dstCompanyname = dstCompanyname;
    this.dstGjfs = dstGjfs;
    this.dstGjsj = dstGjsj;
    this.dstLxr = dstLxr;
    this.dstSubmit = dstSubmit;
    this.dstXcsj = dstXcsj;
    this.dtbTop = dtbTop;
    this.multipleStatusView = multipleStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerGjqkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerGjqkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root for bind; attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manager_gjqk_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerGjqkEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still holding the ID just searched,
    // skipping the constructor.
    missingId: {
      id = R.id.dai_fj;
      // A child whose ID matches but whose class is not DealerAddImage fails with
      // ClassCastException here instead of a break.
      DealerAddImage daiFj = ViewBindings.findChildViewById(rootView, id);
      if (daiFj == null) {
        break missingId;
      }

      id = R.id.dai_tp;
      DealerAddImage daiTp = ViewBindings.findChildViewById(rootView, id);
      if (daiTp == null) {
        break missingId;
      }

      id = R.id.det_gtnr;
      DealerEditText detGtnr = ViewBindings.findChildViewById(rootView, id);
      if (detGtnr == null) {
        break missingId;
      }

      id = R.id.dst_companyname;
      DealerSelectText dstCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (dstCompanyname == null) {
        break missingId;
      }

      id = R.id.dst_gjfs;
      DealerSelectText dstGjfs = ViewBindings.findChildViewById(rootView, id);
      if (dstGjfs == null) {
        break missingId;
      }

      id = R.id.dst_gjsj;
      DealerSelectText dstGjsj = ViewBindings.findChildViewById(rootView, id);
      if (dstGjsj == null) {
        break missingId;
      }

      id = R.id.dst_lxr;
      DealerSelectText dstLxr = ViewBindings.findChildViewById(rootView, id);
      if (dstLxr == null) {
        break missingId;
      }

      id = R.id.dst_submit;
      DealerSubmitText dstSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dstSubmit == null) {
        break missingId;
      }

      id = R.id.dst_xcsj;
      DealerSelectText dstXcsj = ViewBindings.findChildViewById(rootView, id);
      if (dstXcsj == null) {
        break missingId;
      }

      id = R.id.dtb_top;
      DealerTitleBar dtbTop = ViewBindings.findChildViewById(rootView, id);
      if (dtbTop == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // All eleven lookups returned views, so the private constructor receives no nulls.
      return new ActivityManagerGjqkEditBinding((RelativeLayout) rootView, daiFj, daiTp, detGtnr,
          dstCompanyname, dstGjfs, dstGjsj, dstLxr, dstSubmit, dstXcsj, dtbTop, multipleStatusView);
    }
    // Turns the numeric ID into its package:type/entry name. For example, for a layout without
    // dst_gjsj in which dai_fj through dst_gjfs are present, the message names dst_gjsj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
