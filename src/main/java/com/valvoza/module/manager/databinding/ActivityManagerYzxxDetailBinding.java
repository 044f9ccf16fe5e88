/*
 * Binds the activity_manager_yzxx_detail layout: eighteen required views plus the RelativeLayout
 * root, found once and kept in final public fields. inflate inflates the layout and hands it to
 * bind, or a caller calls bind directly on an existing view; bind walks the ids in a fixed order
 * and builds the object only if every view is present. Most fields are DealerEditText or
 * DealerSelectText, and the layout must declare exactly those classes for the casts to hold.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class ActivityManagerYzxxDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerEditText detFzr;

  @NonNull
  public final DealerEditText detGsmc;

  @NonNull
  public final DealerEditText detKhName;

  @NonNull
  public final DealerEditText detLxr;

  @NonNull
  public final DealerEditText detLxrPhone;

  @NonNull
  public final DealerEditText detSfzNum;

  @NonNull
  public final DealerEditText detSh;

  @NonNull
  public final DealerSelectText dstQy;

  /**
   * Unlike the other dst fields, this one is typed DealerSubmitText, so the dst prefix does not
   * tell which class a field holds.
   */
  @NonNull
  public final DealerSubmitText dstSubmit;

  @NonNull
  public final DealerSelectText dstYzDate;

  @NonNull
  public final DealerSelectText dstZcgm;

  @NonNull
  public final DealerSelectText dstZcxz;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final ImageView ivOtherZk;

  @NonNull
  public final LinearLayout llGoods;

  /**
   * This field is typed as the library SleLinearLayout, while ll_goods and ll_other_zk are plain
   * LinearLayouts.
   */
  @NonNull
  public final SleLinearLayout llOther;

  @NonNull
  public final LinearLayout llOtherZk;

  /**
   * Typed as LoadingLayout, so the view with id multiple_status_view must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final TextView tvOtherZk;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * order of parameters matches the fields.
   */
  private ActivityManagerYzxxDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerEditText detFzr, @NonNull DealerEditText detGsmc,
      @NonNull DealerEditText detKhName, @NonNull DealerEditText detLxr,
      @NonNull DealerEditText detLxrPhone, @NonNull DealerEditText detSfzNum,
      @NonNull DealerEditText detSh, @NonNull DealerSelectText dstQy,
      @NonNull DealerSubmitText dstSubmit, @NonNull DealerSelectText dstYzDate,
      @NonNull DealerSelectText dstZcgm, @NonNull DealerSelectText dstZcxz,
      @NonNull DealerTitleBar dtbTop, @NonNull ImageView ivOtherZk, @NonNull LinearLayout llGoods,
      @NonNull SleLinearLayout llOther, @NonNull LinearLayout llOtherZk,
      @NonNull LoadingLayout multipleStatusView, @NonNull TextView tvOtherZk) {
    this.rootView = rootView;
    this.detFzr = detFzr;
    this.detGsmc = detGsmc;
    this.detKhName = detKhName;
    this.detLxr = detLxr;
    this.detLxrPhone = detLxrPhone;
    this.detSfzNum = detSfzNum;
    this.detSh = detSh;
    this.dstQy = dstQy;
    this.dstSubmit = dstSubmit;
    this.dstYzDate = dstYzDate;
    this.dstZcgm = dstZcgm;
    this.dstZcxz = dstZcxz;
    this.dtbTop = dtbTop;
    this.ivOtherZk = ivOtherZk;
    this.llGoods = llGoods;
    this.llOther = llOther;
    this.llOtherZk = llOtherZk;
    this.multipleStatusView = multipleStatusView;
    this.tvOtherZk = tvOtherZk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerYzxxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerYzxxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the root joins parent only through the explicit addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager_yzxx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerYzxxDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eighteen lookups go in field order, det_fzr first and tv_other_zk last; id is set before
    // each one, so after a break it names the first view not found.
    missingId: {
      id = R.id.det_fzr;
      DealerEditText detFzr = ViewBindings.findChildViewById(rootView, id);
      if (detFzr == null) {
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

      id = R.id.det_lxr;
      DealerEditText detLxr = ViewBindings.findChildViewById(rootView, id);
      if (detLxr == null) {
        break missingId;
      }

      id = R.id.det_lxr_phone;
      DealerEditText detLxrPhone = ViewBindings.findChildViewById(rootView, id);
      if (detLxrPhone == null) {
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

      id = R.id.dst_qy;
      // findChildViewById returns the view with the type of the variable it is assigned to; a view
      // of the wrong class under dst_qy makes this throw ClassCastException rather than break.
      DealerSelectText dstQy = ViewBindings.findChildViewById(rootView, id);
      if (dstQy == null) {
        break missingId;
      }

      id = R.id.dst_submit;
      DealerSubmitText dstSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dstSubmit == null) {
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

      id = R.id.iv_other_zk;
      ImageView ivOtherZk = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherZk == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_other;
      SleLinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_other_zk;
      LinearLayout llOtherZk = ViewBindings.findChildViewById(rootView, id);
      if (llOtherZk == null) {
        break missingId;
      }

      id = R.id.multiple_status_view;
      // Like the other lookups, this searches the views below rootView; a LoadingLayout placed
      // elsewhere is not found and makes bind throw.
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.tv_other_zk;
      TextView tvOtherZk = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherZk == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityManagerYzxxDetailBinding((RelativeLayout) rootView, detFzr, detGsmc,
          detKhName, detLxr, detLxrPhone, detSfzNum, detSh, dstQy, dstSubmit, dstYzDate, dstZcgm,
          dstZcxz, dtbTop, ivOtherZk, llGoods, llOther, llOtherZk, multipleStatusView, tvOtherZk);
    }
    // For example, if ll_goods is absent, the fourteen earlier lookups pass, id is R.id.ll_goods,
    // and the message ends with ":id/ll_goods"; the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
