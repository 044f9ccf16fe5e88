/*
 * Gives typed access to the views of the view_dealer_search layout. inflate places the layout's
 * views directly inside the caller's parent and then calls bind on that parent, which makes the
 * parent the binding's root. bind requires all four IDs to resolve to views below the root, and
 * stops with an exception at the first one that does not.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

public final class ViewDealerSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SleLinearLayout llSearch;

  @NonNull
  public final SleTextButton tvSearch;

  private ViewDealerSearchBinding(@NonNull View rootView, @NonNull ClearEditText etSearch,
      @NonNull ImageView ivBack, @NonNull SleLinearLayout llSearch,
      @NonNull SleTextButton tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose getRoot is parent itself, because the layout's views are added into
   * parent rather than returned as a separate tree. A null parent fails here, before any
   * inflation.
   */
  @NonNull
  public static ViewDealerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerSearchBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and each one overwrites id first. If et_search and iv_back
    // resolve but ll_search does not, the break leaves id set to ll_search, and tv_search is never
    // searched for.
    int id;
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      SleLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      SleTextButton tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ViewDealerSearchBinding(rootView, etSearch, ivBack, llSearch, tvSearch);
    }
    // The exception message is built only on the failure path, from the resource name of the last
    // ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
