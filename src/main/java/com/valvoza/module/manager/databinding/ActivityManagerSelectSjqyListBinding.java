/*
 * Gives typed access to the activity_manager_select_sjqy_list layout: a RelativeLayout root
 * holding three required views, found once and kept in final fields. Inflating and binding an
 * existing view share one path through bind, so both enforce the same check that every view is
 * present. The first absent id stops the lookup with an exception that names it.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerSearchView;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.module.manager.R;

public final class ActivityManagerSelectSjqyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerSearchView dstSearchTop;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final FragmentContainerView fragmentMain;

  private ActivityManagerSelectSjqyListBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSearchView dstSearchTop, @NonNull DealerTitleBar dtbTop,
      @NonNull FragmentContainerView fragmentMain) {
    this.rootView = rootView;
    this.dstSearchTop = dstSearchTop;
    this.dtbTop = dtbTop;
    this.fragmentMain = fragmentMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerSelectSjqyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSelectSjqyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false so that layout params match the parent; attaching
    // then happens in the next step only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manager_select_sjqy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSelectSjqyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block label is the exit used on a missing view; id keeps the value from the failed step,
    // so no separate flag is needed.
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

      // Only built after all three lookups return views; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new ActivityManagerSelectSjqyListBinding((RelativeLayout) rootView, dstSearchTop,
          dtbTop, fragmentMain);
    }
    // For example, if dst_search_top is absent, the first lookup fails and the message ends with
    // ":id/dst_search_top"; dtb_top and fragment_main are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
