/*
 * Wraps the holder_dealer_search_top layout so callers reach its root and its two required
 * children as typed fields instead of looking them up. Both inflate overloads end in bind, which
 * finds the children. Only bind calls the private constructor, so every instance holds non-null
 * views from one tree.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

public final class HolderDealerSearchTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final SleLinearLayout llSearch;

  private HolderDealerSearchTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull SleLinearLayout llSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDealerSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is the layout's own root, which is the
   * view bind needs. A non-null parent still supplies LayoutParams, and passing true with a null
   * parent fails at addView.
   */
  @NonNull
  public static HolderDealerSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_dealer_search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDealerSearchTopBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    // The id variable outlives the block, so after any break it still names the lookup that
    // failed. For example, if et_search is found but ll_search is not, the message names
    // ll_search.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      SleLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a view of another type
      // throws ClassCastException.
      return new HolderDealerSearchTopBinding((RelativeLayout) rootView, etSearch, llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
