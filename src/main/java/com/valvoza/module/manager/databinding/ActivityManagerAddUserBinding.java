/*
 * Gives typed access to the views of the activity_manager_add_user layout: nine DealerEditText
 * inputs, eight DealerSelectText pickers, one DealerSubmitText, a DealerTitleBar, two ImageViews
 * and two SleLinearLayouts. The inflate overloads create the layout and forward to bind. It looks
 * up each of the 23 children under the root and constructs the binding only when none is missing.
 * Callers then read the public final fields and place getRoot() in the view hierarchy; the fields
 * never change after construction.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.view.DealerEditText;
import com.jaldabex.library.base.view.DealerSelectText;
import com.jaldabex.library.base.view.DealerSubmitText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.module.manager.R;

@SuppressWarnings("rawtypes")
public final class ActivityManagerAddUserBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerEditText detAddress;

  @NonNull
  public final DealerEditText detDlmm;

  @NonNull
  public final DealerEditText detDlzh;

  @NonNull
  public final DealerEditText detGsmc;

  @NonNull
  public final DealerEditText detKhName;

  @NonNull
  public final DealerEditText detPhone;

  @NonNull
  public final DealerEditText detSfzNum;

  @NonNull
  public final DealerEditText detSh;

  @NonNull
  public final DealerEditText detWx;

  @NonNull
  public final DealerSelectText dstJszd;

  @NonNull
  public final DealerSelectText dstKhqy;

  @NonNull
  public final DealerSelectText dstLyqd;

  @NonNull
  public final DealerSelectText dstSjqy;

  /**
   * The only DealerSubmitText among this binding's fields.
   */
  @NonNull
  public final DealerSubmitText dstSubmit;

  @NonNull
  public final DealerSelectText dstXqah;

  @NonNull
  public final DealerSelectText dstYzDate;

  @NonNull
  public final DealerSelectText dstZcgm;

  @NonNull
  public final DealerSelectText dstZcxz;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final ImageView ivAddLxr;

  @NonNull
  public final ImageView ivAddYzxx;

  @NonNull
  public final SleLinearLayout llLxr;

  @NonNull
  public final SleLinearLayout llYzxx;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null; the parameter order matches the order bind passes its locals.
   */
  private ActivityManagerAddUserBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerEditText detAddress, @NonNull DealerEditText detDlmm,
      @NonNull DealerEditText detDlzh, @NonNull DealerEditText detGsmc,
      @NonNull DealerEditText detKhName, @NonNull DealerEditText detPhone,
      @NonNull DealerEditText detSfzNum, @NonNull DealerEditText detSh,
      @NonNull DealerEditText detWx, @NonNull DealerSelectText dstJszd,
      @NonNull DealerSelectText dstKhqy, @NonNull DealerSelectText dstLyqd,
      @NonNull DealerSelectText dstSjqy, @NonNull DealerSubmitText dstSubmit,
      @NonNull DealerSelectText dstXqah, @NonNull DealerSelectText dstYzDate,
      @NonNull DealerSelectText dstZcgm, @NonNull DealerSelectText dstZcxz,
      @NonNull DealerTitleBar dtbTop, @NonNull ImageView ivAddLxr, @NonNull ImageView ivAddYzxx,
      @NonNull SleLinearLayout llLxr, @NonNull SleLinearLayout llYzxx) {
    this.rootView = rootView;
    this.detAddress = detAddress;
    this.detDlmm = detDlmm;
    this.detDlzh = detDlzh;
    this.detGsmc = detGsmc;
    this.detKhName = detKhName;
    this.detPhone = detPhone;
    this.detSfzNum = detSfzNum;
    this.detSh = detSh;
    this.detWx = detWx;
    this.dstJszd = dstJszd;
    this.dstKhqy = dstKhqy;
    this.dstLyqd = dstLyqd;
    this.dstSjqy = dstSjqy;
    this.dstSubmit = dstSubmit;
    this.dstXqah = dstXqah;
    this.dstYzDate = dstYzDate;
    this.dstZcgm = dstZcgm;
    this.dstZcxz = dstZcxz;
    this.dtbTop = dtbTop;
    this.ivAddLxr = ivAddLxr;
    this.ivAddYzxx = ivAddYzxx;
    this.llLxr = llLxr;
    this.llYzxx = llYzxx;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a new wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs. When
    // attachToParent is set, the view is added to parent by hand, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_manager_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerAddUserBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID searched for, so after any break it identifies the
    // view that was missing.
    missingId: {
      id = R.id.det_address;
      // findChildViewById searches under rootView's children for this ID and yields null when none
      // matches.
      DealerEditText detAddress = ViewBindings.findChildViewById(rootView, id);
      if (detAddress == null) {
        break missingId;
      }

      id = R.id.det_dlmm;
      DealerEditText detDlmm = ViewBindings.findChildViewById(rootView, id);
      if (detDlmm == null) {
        break missingId;
      }

      id = R.id.det_dlzh;
      DealerEditText detDlzh = ViewBindings.findChildViewById(rootView, id);
      if (detDlzh == null) {
        break missingId;
      }

      id = R.id.det_gsmc;
      DealerEditText detGsmc = ViewBindings.findChildViewById(rootView, id);
      if (detGsmc == null) {
        break missingId;
      }

      id = R.id.det_kh_name;
      DealerEditText detKhName = ViewBindings.findChildViewById(rootView, id);
      if (detKhName == null) {
        break missingId;
      }

      id = R.id.det_phone;
      DealerEditText detPhone = ViewBindings.findChildViewById(rootView, id);
      if (detPhone == null) {
        break missingId;
      }

      id = R.id.det_sfz_num;
      DealerEditText detSfzNum = ViewBindings.findChildViewById(rootView, id);
      if (detSfzNum == null) {
        break missingId;
      }

      id = R.id.det_sh;
      DealerEditText detSh = ViewBindings.findChildViewById(rootView, id);
      if (detSh == null) {
        break missingId;
      }

      id = R.id.det_wx;
      DealerEditText detWx = ViewBindings.findChildViewById(rootView, id);
      if (detWx == null) {
        break missingId;
      }

      id = R.id.dst_jszd;
      DealerSelectText dstJszd = ViewBindings.findChildViewById(rootView, id);
      if (dstJszd == null) {
        break missingId;
      }

      id = R.id.dst_khqy;
      DealerSelectText dstKhqy = ViewBindings.findChildViewById(rootView, id);
      if (dstKhqy == null) {
        break missingId;
      }

      id = R.id.dst_lyqd;
      DealerSelectText dstLyqd = ViewBindings.findChildViewById(rootView, id);
      if (dstLyqd == null) {
        break missingId;
      }

      id = R.id.dst_sjqy;
      DealerSelectText dstSjqy = ViewBindings.findChildViewById(rootView, id);
      if (dstSjqy == null) {
        break missingId;
      }

      id = R.id.dst_submit;
      // Typed as DealerSubmitText: a view with this ID but of another class throws
      // ClassCastException at this assignment rather than breaking out.
      DealerSubmitText dstSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dstSubmit == null) {
        break missingId;
      }

      id = R.id.dst_xqah;
      DealerSelectText dstXqah = ViewBindings.findChildViewById(rootView, id);
      if (dstXqah == null) {
        break missingId;
      }

      id = R.id.dst_yz_date;
      DealerSelectText dstYzDate = ViewBindings.findChildViewById(rootView, id);
      if (dstYzDate == null) {
        break missingId;
      }

      id = R.id.dst_zcgm;
      DealerSelectText dstZcgm = ViewBindings.findChildViewById(rootView, id);
      if (dstZcgm == null) {
        break missingId;
      }

      id = R.id.dst_zcxz;
      DealerSelectText dstZcxz = ViewBindings.findChildViewById(rootView, id);
      if (dstZcxz == null) {
        break missingId;
      }

      id = R.id.dtb_top;
      DealerTitleBar dtbTop = ViewBindings.findChildViewById(rootView, id);
      if (dtbTop == null) {
        break missingId;
      }

      // The two ImageViews and two SleLinearLayouts are required like the inputs: a view that is
      // merely GONE still resolves, and only an absent ID fails.
      id = R.id.iv_add_lxr;
      ImageView ivAddLxr = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLxr == null) {
        break missingId;
      }

      id = R.id.iv_add_yzxx;
      ImageView ivAddYzxx = ViewBindings.findChildViewById(rootView, id);
      if (ivAddYzxx == null) {
        break missingId;
      }

      id = R.id.ll_lxr;
      SleLinearLayout llLxr = ViewBindings.findChildViewById(rootView, id);
      if (llLxr == null) {
        break missingId;
      }

      id = R.id.ll_yzxx;
      SleLinearLayout llYzxx = ViewBindings.findChildViewById(rootView, id);
      if (llYzxx == null) {
        break missingId;
      }

      // All 23 lookups succeeded, so every field of the binding is non-null.
      return new ActivityManagerAddUserBinding((RelativeLayout) rootView, detAddress, detDlmm,
          detDlzh, detGsmc, detKhName, detPhone, detSfzNum, detSh, detWx, dstJszd, dstKhqy, dstLyqd,
          dstSjqy, dstSubmit, dstXqah, dstYzDate, dstZcgm, dstZcxz, dtbTop, ivAddLxr, ivAddYzxx,
          llLxr, llYzxx);
    }
    // Only reached through a break; getResourceName turns id into the package:type/entry form. For
    // example, a layout that lacks det_wx but holds every view checked before it reports det_wx,
    // even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
