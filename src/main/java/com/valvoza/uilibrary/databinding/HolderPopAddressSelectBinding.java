/*
 * Inflates or wraps the holder_pop_address_select layout and exposes typed references to eight of
 * its descendants under a RelativeLayout root, among them a SleRelativeLayout and a plain View.
 * Callers use one of the two inflate overloads or call bind on an existing view. Either way, bind
 * checks all eight IDs in declaration order and constructs the binding only when each is found.
 * Otherwise it throws NullPointerException naming the first absent one.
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

import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.uilibrary.R;

public final class HolderPopAddressSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCitySelect;

  @NonNull
  public final LinearLayout llProvince;

  @NonNull
  public final SleRelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvProvince;

  /**
   * Declared as plain View, so a view of any type with this ID satisfies the lookup; callers that
   * need a subtype must cast it themselves.
   */
  @NonNull
  public final View vStatusLeft;

  private HolderPopAddressSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCitySelect, @NonNull LinearLayout llProvince,
      @NonNull SleRelativeLayout rlAddress, @NonNull RelativeLayout rlTop, @NonNull TextView tvCity,
      @NonNull TextView tvDistrict, @NonNull TextView tvProvince, @NonNull View vStatusLeft) {
    this.rootView = rootView;
    this.ivCitySelect = ivCitySelect;
    this.llProvince = llProvince;
    this.rlAddress = rlAddress;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvProvince = tvProvince;
    this.vStatusLeft = vStatusLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPopAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's XML layout attributes, so sizing comes from
    // whatever container the root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPopAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root. Attaching is
    // done by hand afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_pop_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPopAddressSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: when several IDs are missing, the one earliest
      // in this sequence is reported. For example, with both tv_city and tv_district absent, the
      // message names tv_city.
      id = R.id.iv_city_select;
      ImageView ivCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCitySelect == null) {
        break missingId;
      }

      id = R.id.ll_province;
      LinearLayout llProvince = ViewBindings.findChildViewById(rootView, id);
      if (llProvince == null) {
        break missingId;
      }

      id = R.id.rl_address;
      SleRelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.v_status_left;
      View vStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (vStatusLeft == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a RelativeLayout.
      return new HolderPopAddressSelectBinding((RelativeLayout) rootView, ivCitySelect, llProvince,
          rlAddress, rlTop, tvCity, tvDistrict, tvProvince, vStatusLeft);
    }
    // getResourceName turns the numeric id into its package:type/entry string. It throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
