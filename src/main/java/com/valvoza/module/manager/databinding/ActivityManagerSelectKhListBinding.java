/*
 * Wraps the activity_manager_select_kh_list layout in a typed holder with three required child
 * views and a RelativeLayout root. Either inflate overload inflates the layout and passes it to
 * bind, which confirms each view exists before the private constructor stores them. A missing view
 * stops construction with an exception that names it.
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

public final class ActivityManagerSelectKhListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerSearchView dstSearchTop;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final FragmentContainerView fragmentMain;

  private ActivityManagerSelectKhListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityManagerSelectKhListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSelectKhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.activity_manager_select_kh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSelectKhListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a break leaves this block, id still names the
    // view that was not found.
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

      // Reached only when dst_search_top, dtb_top and fragment_main were all found; the root must
      // itself be a RelativeLayout.
      return new ActivityManagerSelectKhListBinding((RelativeLayout) rootView, dstSearchTop, dtbTop,
          fragmentMain);
    }
    // For example, if fragment_main is absent, the first two lookups pass and the message ends
    // with ":id/fragment_main".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
