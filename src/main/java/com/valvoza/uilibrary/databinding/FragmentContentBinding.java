/*
 * Holds typed references to four views of R.layout.fragment_content: an app bar, a tab bar, a
 * status bar and a pager. Callers get an instance from either inflate method or from bind on an
 * existing tree. Every path ends in bind, which throws on the first view it cannot find. The root
 * is cast to RelativeLayout when the instance is built.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.StatusBar;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayoutHome;

  /**
   * Typed as StatusBar, unlike FragmentHomeBinding, where the view under v_status is held as a
   * plain View.
   */
  @NonNull
  public final StatusBar vStatus;

  @NonNull
  public final ViewPager2 vpHome;

  private FragmentContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayoutHome,
      @NonNull StatusBar vStatus, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayoutHome = tabLayoutHome;
    this.vStatus = vStatus;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root rather than the parent. The
    // root is added separately when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The lookups run in field order, and id is set before each one. The error message therefore
    // names exactly the first absent view: with app bar and tab bar present but v_status absent,
    // it names v_status.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_home;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.v_status;
      StatusBar vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Runs only after all four lookups have succeeded, so no argument here is null.
      return new FragmentContentBinding((RelativeLayout) rootView, appBarLayout, tabLayoutHome,
          vStatus, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
