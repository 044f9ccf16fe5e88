/*
 * Gives typed access to the seven views of the view_dealer_text layout: three ImageViews, a
 * LinearLayout, two TextViews and a View. inflate puts the layout's views into a caller's parent
 * and binds from that parent, so getRoot returns the parent. bind either resolves all seven IDs
 * and constructs the binding, or throws naming the first absent one. After construction the class
 * holds only these final references and no other state.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

public final class ViewDealerTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconR;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final LinearLayout llSelectDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectDesc;

  @NonNull
  public final View vLine;

  /**
   * Reached only from bind once all seven lookups have returned non-null views.
   */
  private ViewDealerTextBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconR, @NonNull ImageView ivToRight,
      @NonNull LinearLayout llSelectDesc, @NonNull TextView tvName,
      @NonNull TextView tvSelectDesc, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconR = ivIconR;
    this.ivToRight = ivToRight;
    this.llSelectDesc = llSelectDesc;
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
   * parent serves both as the attach target for inflation and as the root bind searches. The views
   * are therefore attached before this method returns.
   */
  @NonNull
  public static ViewDealerTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerTextBinding bind(@NonNull View rootView) {
    // Each lookup first records its ID in id, then breaks on null. For example, if iv_icon is
    // present but iv_icon_r is not, the exception names iv_icon_r, and the remaining five lookups
    // never happen.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_r;
      ImageView ivIconR = ViewBindings.findChildViewById(rootView, id);
      if (ivIconR == null) {
        break missingId;
      }

      id = R.id.iv_to_right;
      ImageView ivToRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToRight == null) {
        break missingId;
      }

      id = R.id.ll_select_desc;
      LinearLayout llSelectDesc = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDesc == null) {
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

      // Arguments follow the constructor order, which matches the lookup order above.
      return new ViewDealerTextBinding(rootView, ivIcon, ivIconR, ivToRight, llSelectDesc, tvName,
          tvSelectDesc, vLine);
    }
    // Resolves the failing ID's resource name so the error shows which view in the layout is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
