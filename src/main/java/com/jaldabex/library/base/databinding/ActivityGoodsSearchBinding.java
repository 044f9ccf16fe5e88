/*
 * Binds the activity_goods_search layout: a RelativeLayout root with a DealerSearchView and a
 * FragmentContainerView. The inflate overloads inflate and optionally attach the root, then
 * delegate to bind. bind returns an instance only when both children are present by id, and
 * otherwise throws naming the absent one.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;
import com.jaldabex.library.base.view.DealerSearchView;

public final class ActivityGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Located by the dst_search_top id, which is checked before fcv_search.
   */
  @NonNull
  public final DealerSearchView dstSearchTop;

  @NonNull
  public final FragmentContainerView fcvSearch;

  private ActivityGoodsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSearchView dstSearchTop, @NonNull FragmentContainerView fcvSearch) {
    this.rootView = rootView;
    this.dstSearchTop = dstSearchTop;
    this.fcvSearch = fcvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // With two lookups, the reported id is dst_search_top if that one is absent. Otherwise it is
    // fcv_search, because id is overwritten before the second lookup.
    missingId: {
      id = R.id.dst_search_top;
      DealerSearchView dstSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (dstSearchTop == null) {
        break missingId;
      }

      id = R.id.fcv_search;
      FragmentContainerView fcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (fcvSearch == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityGoodsSearchBinding((RelativeLayout) rootView, dstSearchTop, fcvSearch);
    }
    // Reached only by a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
