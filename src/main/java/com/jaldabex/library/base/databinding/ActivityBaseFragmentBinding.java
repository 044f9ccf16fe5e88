/*
 * Binds the activity_base_fragment layout: a RelativeLayout root holding a DealerTitleBar, a
 * FragmentContainerView and a DealerSubmitText. inflate builds the root view, optionally adds it
 * to a parent, and hands it to bind. bind resolves the three children by id and throws if any is
 * absent, so a returned instance has every field set.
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
import com.jaldabex.library.base.view.DealerSubmitText;
import com.jaldabex.library.base.view.DealerTitleBar;

public final class ActivityBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerSubmitText dstBottom;

  @NonNull
  public final FragmentContainerView fragmentMain;

  @NonNull
  public final DealerTitleBar rlTop;

  private ActivityBaseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSubmitText dstBottom, @NonNull FragmentContainerView fragmentMain,
      @NonNull DealerTitleBar rlTop) {
    this.rootView = rootView;
    this.dstBottom = dstBottom;
    this.fragmentMain = fragmentMain;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // returning the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_base_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // The order dst_bottom, fragment_main, rl_top decides which id is reported. For example, if
    // only rl_top is absent, the first two lookups pass, id ends as R.id.rl_top, and the message
    // names it.
    missingId: {
      id = R.id.dst_bottom;
      DealerSubmitText dstBottom = ViewBindings.findChildViewById(rootView, id);
      if (dstBottom == null) {
        break missingId;
      }

      id = R.id.fragment_main;
      FragmentContainerView fragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMain == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new ActivityBaseFragmentBinding((RelativeLayout) rootView, dstBottom, fragmentMain,
          rlTop);
    }
    // Turns the numeric id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
