/*
 * Binds view_dealer_add_image, whose views are inflated directly into a caller-supplied parent
 * that then acts as the binding's root. inflate adds the views and calls bind on the parent. bind
 * finds a RecyclerView, three TextViews and a View by ID and throws on the first one missing. No
 * parentless inflate exists, since the views need a container.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

public final class ViewDealerAddImageBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent, so the view getRoot returns may also hold children
   * that did not come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvSelectDesc;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectDesc;

  @NonNull
  public final View vLine;

  private ViewDealerAddImageBinding(@NonNull View rootView,
      @NonNull RecyclerView rvSelectDesc, @NonNull TextView tvDescribe, @NonNull TextView tvName,
      @NonNull TextView tvSelectDesc, @NonNull View vLine) {
    this.rootView = rootView;
    this.rvSelectDesc = rvSelectDesc;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvSelectDesc = tvSelectDesc;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealerAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull parent at runtime, throwing with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_add_image, parent);
    // bind receives the parent, because the inflated views became its children and there is no
    // separate root.
    return bind(parent);
  }

  @NonNull
  public static ViewDealerAddImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_select_desc;
      RecyclerView rvSelectDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectDesc == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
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

      return new ViewDealerAddImageBinding(rootView, rvSelectDesc, tvDescribe, tvName, tvSelectDesc,
          vLine);
    }
    // Reached only after a break, when id holds the first ID not found. The search order is
    // rvSelectDesc, tvDescribe, tvName, tvSelectDesc, then vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
