/*
 * Binds the view_dealer_select_text layout to four typed views: an ImageView, two TextViews and a
 * View. inflate attaches the layout into a caller-supplied parent and hands that parent to bind as
 * the root. bind resolves each ID in turn and either returns a full binding or throws, naming the
 * first ID it could not find.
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

public final class ViewDealerSelectTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectDesc;

  @NonNull
  public final View vLine;

  private ViewDealerSelectTextBinding(@NonNull View rootView, @NonNull ImageView ivToRight,
      @NonNull TextView tvName, @NonNull TextView tvSelectDesc, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivToRight = ivToRight;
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
   * Null parent is rejected up front. Otherwise the layout is attached to parent and the result of
   * bind(parent) is returned, so getRoot yields parent.
   */
  @NonNull
  public static ViewDealerSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_select_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerSelectTextBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path after the block knows which view was
    // missing. For example, a missing tv_name leaves id equal to R.id.tv_name, and neither
    // tv_select_desc nor v_line is looked up.
    int id;
    missingId: {
      id = R.id.iv_to_right;
      ImageView ivToRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToRight == null) {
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

      return new ViewDealerSelectTextBinding(rootView, ivToRight, tvName, tvSelectDesc, vLine);
    }
    // The exception is thrown only after every earlier lookup has succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
