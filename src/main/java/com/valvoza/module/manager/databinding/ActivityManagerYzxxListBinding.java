/*
 * Holds typed references to the activity_manager_yzxx_list layout: a RelativeLayout root with six
 * required views, found once and kept in final fields. Both inflate overloads inflate the layout
 * and pass it to bind, which checks each id in turn and only then calls the private constructor.
 * The first missing view ends the process with an exception naming it, so no partly filled
 * instance is ever returned.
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

public final class ActivityManagerYzxxListBinding implements ViewBinding {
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

  /**
   * Declared as a plain View, so any view class with id v_status passes the lookup in bind.
   */
  @NonNull
  public final View vStatus;

  private ActivityManagerYzxxListBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSearchView dstSearchTop, @NonNull DealerTitleBar dtbTop,
      @NonNull FragmentContainerView fragmentMain, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSx, @NonNull View vStatus) {
    this.rootView = rootView;
    this.dstSearchTop = dstSearchTop;
    this.dtbTop = dtbTop;
    this.fragmentMain = fragmentMain;
    this.llSearch = llSearch;
    this.llSx = llSx;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerYzxxListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerYzxxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager_yzxx_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerYzxxListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from dst_search_top to v_status; id is set before each, so a break leaves in it
    // the id of the view not found.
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

      id = R.id.v_status;
      // Because the variable is a plain View, the type check that can fail for the other lookups
      // cannot fail here; only a missing id can.
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // Built only after all six views are found; the root must be a RelativeLayout for this cast
      // to work.
      return new ActivityManagerYzxxListBinding((RelativeLayout) rootView, dstSearchTop, dtbTop,
          fragmentMain, llSearch, llSx, vStatus);
    }
    // For example, if ll_search and ll_sx are both absent, the lookup stops at ll_search, so the
    // message ends with ":id/ll_search" and ll_sx is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
