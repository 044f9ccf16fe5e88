/*
 * Holds typed references to the view_dealer_title_bar layout's two ImageViews and two TextViews.
 * inflate attaches the layout to a required parent and binds from that parent, so getRoot returns
 * the parent. bind resolves the four IDs in order and throws at the first missing one, so a
 * constructed binding always has all four views.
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

public final class ViewDealerTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitleTop;

  private ViewDealerTitleBarBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull TextView tvAdd, @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.tvAdd = tvAdd;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws for a null parent before inflating. Otherwise the layout's views join parent, and
   * parent is what bind searches.
   */
  @NonNull
  public static ViewDealerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerTitleBarBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so one shared failure path can report it. For example, iv_back
    // and iv_search found but tv_add missing gives a message naming tv_add.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      return new ViewDealerTitleBarBinding(rootView, ivBack, ivSearch, tvAdd, tvTitleTop);
    }
    // getResourceName gives the ID's package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
