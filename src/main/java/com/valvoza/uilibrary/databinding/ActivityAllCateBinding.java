/*
 * Inflates or binds the activity_all_cate layout and exposes its root RelativeLayout plus two
 * required children, a FrameLayout and a FragmentContainerView. The inflate overloads build the
 * view tree and hand it to bind. bind resolves each child by id in a fixed order and builds the
 * instance only when every lookup succeeds.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.uilibrary.R;

public final class ActivityAllCateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSearchTop;

  @NonNull
  public final FragmentContainerView fragmentMain;

  private ActivityAllCateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSearchTop, @NonNull FragmentContainerView fragmentMain) {
    this.rootView = rootView;
    this.flSearchTop = flSearchTop;
    this.fragmentMain = fragmentMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params for the root, but
    // attaching is left to the explicit addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves the first
    // missing view's id for the error message below.
    missingId: {
      id = R.id.fl_search_top;
      FrameLayout flSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (flSearchTop == null) {
        break missingId;
      }

      id = R.id.fragment_main;
      FragmentContainerView fragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMain == null) {
        break missingId;
      }

      return new ActivityAllCateBinding((RelativeLayout) rootView, flSearchTop, fragmentMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
