/*
 * Builds a typed holder for the activity_manager_kh_list layout: its five required child views and
 * its RelativeLayout root. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing view to bind; both paths end in bind, which fails fast on the first absent
 * id. The fields are fixed once the constructor runs.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerSearchView;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.module.manager.R;

public final class ActivityManagerKhListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerSearchView dstSearchTop;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final FragmentContainerView fragmentMain;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSx;

  private ActivityManagerKhListBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSearchView dstSearchTop, @NonNull DealerTitleBar dtbTop,
      @NonNull FragmentContainerView fragmentMain, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSx) {
    this.rootView = rootView;
    this.dstSearchTop = dstSearchTop;
    this.dtbTop = dtbTop;
    this.fragmentMain = fragmentMain;
    this.llSearch = llSearch;
    this.llSx = llSx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerKhListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerKhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView rather than by the inflater, so the root is attached
    // only after inflation finishes; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager_kh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerKhListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, dst_search_top through ll_sx; id is overwritten before each one
    // so it always names the view that failed.
    missingId: {
      id = R.id.dst_search_top;
      DealerSearchView dstSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (dstSearchTop == null) {
        break missingId;
      }

      id = R.id.dtb_top;
      DealerTitleBar dtbTop = ViewBindings.findChildViewById(rootView, id);
      if (dtbTop == null) {
        break missingId;
      }

      id = R.id.fragment_main;
      FragmentContainerView fragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMain == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sx;
      LinearLayout llSx = ViewBindings.findChildViewById(rootView, id);
      if (llSx == null) {
        break missingId;
      }

      // The root view passed in is stored as is, so it must be a RelativeLayout or the cast
      // throws.
      return new ActivityManagerKhListBinding((RelativeLayout) rootView, dstSearchTop, dtbTop,
          fragmentMain, llSearch, llSx);
    }
    // getResourceName gives the package-qualified name, for example one ending in ":id/ll_sx" when
    // only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
