/*
 * Binds view_dealer_check_button, whose ImageView, three TextViews and View are added directly to
 * a caller's parent. inflate puts them there and binds against that parent, so getRoot is the
 * parent itself. bind can also be called on a parent that already holds these views. It throws a
 * NullPointerException naming the first required ID it cannot find.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

public final class ViewDealerCheckButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnableDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ViewDealerCheckButtonBinding(@NonNull View rootView, @NonNull ImageView ivSwitch,
      @NonNull TextView tvDesc, @NonNull TextView tvEnableDesc, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvDesc = tvDesc;
    this.tvEnableDesc = tvEnableDesc;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealerCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime; without a parent, the inflated views would have
    // nothing to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_check_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerCheckButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the view that failed.
    // The five views are searched in field order.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_enable_desc;
      TextView tvEnableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ViewDealerCheckButtonBinding(rootView, ivSwitch, tvDesc, tvEnableDesc, tvName,
          vLine);
    }
    // Converts that numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
