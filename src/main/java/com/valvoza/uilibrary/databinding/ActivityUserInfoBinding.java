/*
 * Binds the activity_user_info layout. inflate builds the views from R.layout.activity_user_info,
 * and bind walks sixteen child ids, assigning each found view to a typed local and giving up at
 * the first absent one with a NullPointerException naming that id. Only when all sixteen are
 * present is the root cast to RelativeLayout and passed with them to the private constructor.
 * Callers then reach the views through getRoot and the public final fields.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.jaldabex.library.base.view.DealerEditText;
import com.jaldabex.library.base.view.DealerSelectText;
import com.jaldabex.library.base.view.DealerSubmitText;
import com.jaldabex.library.base.view.DealerText;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

/**
 * Instances are immutable: every field is final and assigned once, and no setters exist.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerSelectText dstAddress;

  @NonNull
  public final DealerSelectText dstBirthday;

  /**
   * Unlike dstAddress, dstBirthday and dstSex, this field is a DealerEditText, so the view under
   * dst_real_name must be of that class.
   */
  @NonNull
  public final DealerEditText dstRealName;

  @NonNull
  public final DealerSubmitText dstSave;

  @NonNull
  public final DealerSelectText dstSex;

  /**
   * dvUserName and tvUserName come from separate ids, dv_user_name and tv_user_name, and are
   * distinct views.
   */
  @NonNull
  public final DealerText dvUserName;

  /**
   * ivUserPic is a SleImageButton while ivUserRight is a plain ImageView. Each id must resolve to
   * a view assignable to its field type, or bind throws ClassCastException.
   */
  @NonNull
  public final SleImageButton ivUserPic;

  @NonNull
  public final ImageView ivUserRight;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSjF;

  @NonNull
  public final TextView tvSjN;

  @NonNull
  public final TextView tvUserName;

  /**
   * vSjLine and vUserLine are plain Views, so any view class with those ids passes bind.
   */
  @NonNull
  public final View vSjLine;

  @NonNull
  public final View vUserLine;

  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSelectText dstAddress, @NonNull DealerSelectText dstBirthday,
      @NonNull DealerEditText dstRealName, @NonNull DealerSubmitText dstSave,
      @NonNull DealerSelectText dstSex, @NonNull DealerText dvUserName,
      @NonNull SleImageButton ivUserPic, @NonNull ImageView ivUserRight,
      @NonNull LoadingLayout multipleStatusView, @NonNull DealerTitleBar rlTop,
      @NonNull TextView tvPhone, @NonNull TextView tvSjF, @NonNull TextView tvSjN,
      @NonNull TextView tvUserName, @NonNull View vSjLine, @NonNull View vUserLine) {
    this.rootView = rootView;
    this.dstAddress = dstAddress;
    this.dstBirthday = dstBirthday;
    this.dstRealName = dstRealName;
    this.dstSave = dstSave;
    this.dstSex = dstSex;
    this.dvUserName = dvUserName;
    this.ivUserPic = ivUserPic;
    this.ivUserRight = ivUserRight;
    this.multipleStatusView = multipleStatusView;
    this.rlTop = rlTop;
    this.tvPhone = tvPhone;
    this.tvSjF = tvSjF;
    this.tvSjN = tvSjN;
    this.tvUserName = tvUserName;
    this.vSjLine = vSjLine;
    this.vUserLine = vUserLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater applies no parent layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's root. When
    // attachToParent is true the root is added to parent afterwards, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the failing lookup. The
      // sixteen checks run in this order and the first failure wins.
      id = R.id.dst_address;
      DealerSelectText dstAddress = ViewBindings.findChildViewById(rootView, id);
      if (dstAddress == null) {
        break missingId;
      }

      id = R.id.dst_birthday;
      DealerSelectText dstBirthday = ViewBindings.findChildViewById(rootView, id);
      if (dstBirthday == null) {
        break missingId;
      }

      id = R.id.dst_real_name;
      DealerEditText dstRealName = ViewBindings.findChildViewById(rootView, id);
      if (dstRealName == null) {
        break missingId;
      }

      id = R.id.dst_save;
      DealerSubmitText dstSave = ViewBindings.findChildViewById(rootView, id);
      if (dstSave == null) {
        break missingId;
      }

      id = R.id.dst_sex;
      DealerSelectText dstSex = ViewBindings.findChildViewById(rootView, id);
      if (dstSex == null) {
        break missingId;
      }

      id = R.id.dv_user_name;
      DealerText dvUserName = ViewBindings.findChildViewById(rootView, id);
      if (dvUserName == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      SleImageButton ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.iv_user_right;
      ImageView ivUserRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRight == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sj_f;
      TextView tvSjF = ViewBindings.findChildViewById(rootView, id);
      if (tvSjF == null) {
        break missingId;
      }

      id = R.id.tv_sj_n;
      TextView tvSjN = ViewBindings.findChildViewById(rootView, id);
      if (tvSjN == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_sj_line;
      View vSjLine = ViewBindings.findChildViewById(rootView, id);
      if (vSjLine == null) {
        break missingId;
      }

      id = R.id.v_user_line;
      View vUserLine = ViewBindings.findChildViewById(rootView, id);
      if (vUserLine == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of another type fails here with
      // ClassCastException even when every child was found.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, dstAddress, dstBirthday,
          dstRealName, dstSave, dstSex, dvUserName, ivUserPic, ivUserRight, multipleStatusView,
          rlTop, tvPhone, tvSjF, tvSjN, tvUserName, vSjLine, vUserLine);
    }
    // If the root has no children, the first lookup for dst_address fails, so the message names
    // dst_address regardless of which other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
