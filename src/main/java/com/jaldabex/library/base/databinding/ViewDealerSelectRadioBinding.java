/*
 * Binds the view_dealer_select_radio layout to four typed fields: a RecyclerView, two TextViews
 * and a plain View. inflate attaches the layout to a required parent and binds from that parent,
 * so getRoot returns the parent. bind can also be called alone on any view that already contains
 * these IDs, and fails if any of them is absent.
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

public final class ViewDealerSelectRadioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvSelectDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectDesc;

  @NonNull
  public final View vLine;

  private ViewDealerSelectRadioBinding(@NonNull View rootView,
      @NonNull RecyclerView rvSelectDesc, @NonNull TextView tvName,
      @NonNull TextView tvSelectDesc, @NonNull View vLine) {
    this.rootView = rootView;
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
   * The parent must already exist, because it becomes the root that bind searches and the value
   * getRoot later returns.
   */
  @NonNull
  public static ViewDealerSelectRadioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_select_radio, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerSelectRadioBinding bind(@NonNull View rootView) {
    // A single labeled block with a shared id variable handles every failure in one place, and
    // whichever lookup fails first decides which ID the exception names.
    int id;
    missingId: {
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

      return new ViewDealerSelectRadioBinding(rootView, rvSelectDesc, tvName, tvSelectDesc, vLine);
    }
    // For example, if only tv_select_desc is missing, the first two lookups succeed and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
