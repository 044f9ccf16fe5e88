/*
 * Binds the views of the fragment_home_person layout to typed, non-null fields so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or call bind directly on a root they already hold.
 * bind looks up each of the 29 child ids in a fixed order and stops at the first absent one,
 * throwing with its resource name. Only when every id resolves does bind call the private
 * constructor. The binding holds the root and its children and adds no state of its own.
 */
package com.valvoza.uilibrary.databinding;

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

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaldabex.library.base.view.DealerText;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class FragmentHomePersonBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; typed
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerText dtMyCollect;

  @NonNull
  public final DealerText dtSetting;

  @NonNull
  public final ImageView ivDdAll;

  @NonNull
  public final ImageView ivDfh;

  @NonNull
  public final ImageView ivDpj;

  @NonNull
  public final ImageView ivDsh;

  @NonNull
  public final ImageView ivDzf;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final SleImageButton ivUserphoto;

  @NonNull
  public final LinearLayout llDdAll;

  @NonNull
  public final LinearLayout llDfh;

  /**
   * Declared as RelativeLayout, unlike the other ll-prefixed fields, so the element with this id
   * in the layout must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDpj;

  @NonNull
  public final LinearLayout llDsh;

  @NonNull
  public final LinearLayout llDzf;

  @NonNull
  public final SleRelativeLayout llOrder;

  @NonNull
  public final LoadingLayout multipleStatusViewBaseRecycleview;

  @NonNull
  public final RelativeLayout rlDpjT;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final SmartRefreshLayout srlBaseRecycleview;

  @NonNull
  public final SleTextButton tvMsgDfh;

  @NonNull
  public final SleTextButton tvMsgDpj;

  @NonNull
  public final SleTextButton tvMsgDsh;

  @NonNull
  public final SleTextButton tvMsgDzf;

  @NonNull
  public final SleTextButton tvMsgHome;

  @NonNull
  public final TextView tvUsername;

  /**
   * Held as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vStatus;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * constructor only stores references and checks nothing itself.
   */
  private FragmentHomePersonBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerText dtMyCollect, @NonNull DealerText dtSetting, @NonNull ImageView ivDdAll,
      @NonNull ImageView ivDfh, @NonNull ImageView ivDpj, @NonNull ImageView ivDsh,
      @NonNull ImageView ivDzf, @NonNull ImageView ivEditName, @NonNull ImageView ivMsg,
      @NonNull SleImageButton ivUserphoto, @NonNull LinearLayout llDdAll,
      @NonNull LinearLayout llDfh, @NonNull RelativeLayout llDpj, @NonNull LinearLayout llDsh,
      @NonNull LinearLayout llDzf, @NonNull SleRelativeLayout llOrder,
      @NonNull LoadingLayout multipleStatusViewBaseRecycleview, @NonNull RelativeLayout rlDpjT,
      @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlPerson,
      @NonNull SmartRefreshLayout srlBaseRecycleview, @NonNull SleTextButton tvMsgDfh,
      @NonNull SleTextButton tvMsgDpj, @NonNull SleTextButton tvMsgDsh,
      @NonNull SleTextButton tvMsgDzf, @NonNull SleTextButton tvMsgHome,
      @NonNull TextView tvUsername, @NonNull View vStatus) {
    this.rootView = rootView;
    this.dtMyCollect = dtMyCollect;
    this.dtSetting = dtSetting;
    this.ivDdAll = ivDdAll;
    this.ivDfh = ivDfh;
    this.ivDpj = ivDpj;
    this.ivDsh = ivDsh;
    this.ivDzf = ivDzf;
    this.ivEditName = ivEditName;
    this.ivMsg = ivMsg;
    this.ivUserphoto = ivUserphoto;
    this.llDdAll = llDdAll;
    this.llDfh = llDfh;
    this.llDpj = llDpj;
    this.llDsh = llDsh;
    this.llDzf = llDzf;
    this.llOrder = llOrder;
    this.multipleStatusViewBaseRecycleview = multipleStatusViewBaseRecycleview;
    this.rlDpjT = rlDpjT;
    this.rlMsg = rlMsg;
    this.rlOrder = rlOrder;
    this.rlPerson = rlPerson;
    this.srlBaseRecycleview = srlBaseRecycleview;
    this.tvMsgDfh = tvMsgDfh;
    this.tvMsgDpj = tvMsgDpj;
    this.tvMsgDsh = tvMsgDsh;
    this.tvMsgDzf = tvMsgDzf;
    this.tvMsgHome = tvMsgHome;
    this.tvUsername = tvUsername;
    this.vStatus = vStatus;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * container; use the three-argument overload when a parent is at hand.
   */
  @NonNull
  public static FragmentHomePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies the root's layout params; attaching is done by hand below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_home_person, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePersonBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails and the block is left, id still
    // holds the id of the view that was missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw; the
    // block cannot end normally because it finishes with a return.
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported:
      // with both iv_dfh and tv_username missing, the break happens at iv_dfh and tv_username is
      // never looked up.
      id = R.id.dt_my_collect;
      // findChildViewById is generic, so the declared variable type fixes the cast: a view with
      // this id but of another class throws ClassCastException here instead of yielding null. The
      // search runs beneath rootView.
      DealerText dtMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (dtMyCollect == null) {
        break missingId;
      }

      id = R.id.dt_setting;
      DealerText dtSetting = ViewBindings.findChildViewById(rootView, id);
      if (dtSetting == null) {
        break missingId;
      }

      id = R.id.iv_dd_all;
      ImageView ivDdAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDdAll == null) {
        break missingId;
      }

      id = R.id.iv_dfh;
      ImageView ivDfh = ViewBindings.findChildViewById(rootView, id);
      if (ivDfh == null) {
        break missingId;
      }

      id = R.id.iv_dpj;
      ImageView ivDpj = ViewBindings.findChildViewById(rootView, id);
      if (ivDpj == null) {
        break missingId;
      }

      id = R.id.iv_dsh;
      ImageView ivDsh = ViewBindings.findChildViewById(rootView, id);
      if (ivDsh == null) {
        break missingId;
      }

      id = R.id.iv_dzf;
      ImageView ivDzf = ViewBindings.findChildViewById(rootView, id);
      if (ivDzf == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_userphoto;
      SleImageButton ivUserphoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserphoto == null) {
        break missingId;
      }

      id = R.id.ll_dd_all;
      LinearLayout llDdAll = ViewBindings.findChildViewById(rootView, id);
      if (llDdAll == null) {
        break missingId;
      }

      id = R.id.ll_dfh;
      LinearLayout llDfh = ViewBindings.findChildViewById(rootView, id);
      if (llDfh == null) {
        break missingId;
      }

      id = R.id.ll_dpj;
      RelativeLayout llDpj = ViewBindings.findChildViewById(rootView, id);
      if (llDpj == null) {
        break missingId;
      }

      id = R.id.ll_dsh;
      LinearLayout llDsh = ViewBindings.findChildViewById(rootView, id);
      if (llDsh == null) {
        break missingId;
      }

      id = R.id.ll_dzf;
      LinearLayout llDzf = ViewBindings.findChildViewById(rootView, id);
      if (llDzf == null) {
        break missingId;
      }

      id = R.id.ll_order;
      SleRelativeLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.multiple_status_view_base_recycleview;
      LoadingLayout multipleStatusViewBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusViewBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.rl_dpj_t;
      RelativeLayout rlDpjT = ViewBindings.findChildViewById(rootView, id);
      if (rlDpjT == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.srl_base_recycleview;
      SmartRefreshLayout srlBaseRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRecycleview == null) {
        break missingId;
      }

      id = R.id.tv_msg_dfh;
      SleTextButton tvMsgDfh = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDfh == null) {
        break missingId;
      }

      id = R.id.tv_msg_dpj;
      SleTextButton tvMsgDpj = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDpj == null) {
        break missingId;
      }

      id = R.id.tv_msg_dsh;
      SleTextButton tvMsgDsh = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDsh == null) {
        break missingId;
      }

      id = R.id.tv_msg_dzf;
      SleTextButton tvMsgDzf = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDzf == null) {
        break missingId;
      }

      id = R.id.tv_msg_home;
      SleTextButton tvMsgHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHome == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout; a root of another class throws ClassCastException even
      // when all 29 children were found.
      return new FragmentHomePersonBinding((RelativeLayout) rootView, dtMyCollect, dtSetting,
          ivDdAll, ivDfh, ivDpj, ivDsh, ivDzf, ivEditName, ivMsg, ivUserphoto, llDdAll, llDfh,
          llDpj, llDsh, llDzf, llOrder, multipleStatusViewBaseRecycleview, rlDpjT, rlMsg, rlOrder,
          rlPerson, srlBaseRecycleview, tvMsgDfh, tvMsgDpj, tvMsgDsh, tvMsgDzf, tvMsgHome,
          tvUsername, vStatus);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/v_status when
    // that last lookup failed; an id unknown to the resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that catch failures from bind need to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
