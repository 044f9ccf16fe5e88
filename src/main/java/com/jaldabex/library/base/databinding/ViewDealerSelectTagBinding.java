/*
 * Holds typed references to the five views of the view_dealer_select_tag layout: an ImageView, a
 * RecyclerView, two TextViews and a View. inflate adds the layout's views to a required parent and
 * then binds from it, so the binding's root is the caller's parent. bind fills every field or
 * throws, so callers never see a partly filled instance.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

public final class ViewDealerSelectTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final RecyclerView rvSelectDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectDesc;

  @NonNull
  public final View vLine;

  private ViewDealerSelectTagBinding(@NonNull View rootView, @NonNull ImageView ivToRight,
      @NonNull RecyclerView rvSelectDesc, @NonNull TextView tvName,
      @NonNull TextView tvSelectDesc, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivToRight = ivToRight;
    this.rvSelectDesc = rvSelectDesc;
    this.tvName = tvName;
    this.tvSelectDesc = tvSelectDesc;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the inflated views are attached to parent, calling this twice on the same parent adds
   * the layout twice. bind would then return whichever matching children its search finds.
   */
  @NonNull
  public static ViewDealerSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_select_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerSelectTagBinding bind(@NonNull View rootView) {
    // Lookups go in order: iv_to_right, rv_select_desc, tv_name, tv_select_desc, v_line. A null
    // result at any step breaks out with id still naming that step.
    int id;
    missingId: {
      id = R.id.iv_to_right;
      ImageView ivToRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToRight == null) {
        break missingId;
      }

      id = R.id.rv_select_desc;
      RecyclerView rvSelectDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_desc;
      TextView tvSelectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDesc == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ViewDealerSelectTagBinding(rootView, ivToRight, rvSelectDesc, tvName,
          tvSelectDesc, vLine);
    }
    // Converts the failing ID to its resource name so the NullPointerException reports a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
