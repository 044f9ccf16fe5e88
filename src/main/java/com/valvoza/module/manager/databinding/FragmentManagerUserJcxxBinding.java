/*
 * Gives typed access to the views of the fragment_manager_user_jcxx layout: nine DealerEditText
 * fields, eight DealerSelectText fields, one DealerSubmitText and a LoadingLayout, under a
 * RelativeLayout root. Both inflate overloads end in bind, which resolves all 19 ids in order. It
 * either builds the binding or throws, naming the first id it could not find. The references are
 * final and set once, so a binding stays tied to the tree it was built from, and a newly inflated
 * layout needs a new binding.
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

import com.jaldabex.library.base.view.DealerEditText;
import com.jaldabex.library.base.view.DealerSelectText;
import com.jaldabex.library.base.view.DealerSubmitText;
import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

/**
 * A binding holds strong references to every view below, so the whole tree stays reachable for as
 * long as the binding does.
 */
public final class FragmentManagerUserJcxxBinding implements ViewBinding {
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
   * Unlike the other dst-prefixed fields, this one is a DealerSubmitText, not a DealerSelectText,
   * so the shared prefix does not mean a shared type.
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
  public final LoadingLayout multipleStatusView;

  /**
   * The parameters run in alphabetical order of the field names. Nine DealerEditText parameters
   * sit next to each other, so swapping two of them here or in bind's call would still compile
   * while wiring the wrong view to a field.
   */
  private FragmentManagerUserJcxxBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerEditText detAddress, @NonNull DealerEditText detDlmm,
      @NonNull DealerEditText detDlzh, @NonNull DealerEditText detGsmc,
      @NonNull DealerEditText detKhName, @NonNull DealerEditText detPhone,
      @NonNull DealerEditText detSfzNum, @NonNull DealerEditText detSh, @NonNull DealerEditText detWx,
      @NonNull DealerSelectText dstJszd, @NonNull DealerSelectText dstKhqy,
      @NonNull DealerSelectText dstLyqd, @NonNull DealerSelectText dstSjqy,
      @NonNull DealerSubmitText dstSubmit, @NonNull DealerSelectText dstXqah,
      @NonNull DealerSelectText dstYzDate, @NonNull DealerSelectText dstZcgm,
      @NonNull DealerSelectText dstZcxz, @NonNull LoadingLayout multipleStatusView) {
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
    this.multipleStatusView = multipleStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root narrowed to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentManagerUserJcxxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerUserJcxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. Attaching is done separately so that inflate
    // returns, and bind receives, the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_manager_user_jcxx, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot work here, because addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerUserJcxxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the id it was
    // looking for, which the code after the block turns into the error message.
    missingId: {
      // The lookups run in this fixed order. If det_phone and multiple_status_view were both
      // absent, only det_phone would be reported.
      id = R.id.det_address;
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

      // The submit view is required like every other view, so a layout variant without it cannot
      // be bound at all.
      id = R.id.dst_submit;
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

      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other root type fails with
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentManagerUserJcxxBinding((RelativeLayout) rootView, detAddress, detDlmm,
          detDlzh, detGsmc, detKhName, detPhone, detSfzNum, detSh, detWx, dstJszd, dstKhqy,
          dstLyqd, dstSjqy, dstSubmit, dstXqah, dstYzDate, dstZcgm, dstZcxz, multipleStatusView);
    }
    // The failed id is turned into its full resource name, e.g. one ending in id/dst_zcxz, so the
    // message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
