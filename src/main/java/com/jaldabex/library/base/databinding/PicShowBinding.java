/*
 * Binds the pic_show layout, whose root RelativeLayout holds a ViewPagerFixed gallery, a top bar,
 * two TextViews and a StatusBar. Both inflate overloads funnel into bind, which finds each child
 * by ID, reports the first one missing, and builds the binding. The root itself is exposed twice,
 * through getRoot and as rl.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.StatusBar;
import tools.shenle.slbaseandroid.view.ViewPagerFixed;

public final class PicShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPagerFixed gallery01;

  /**
   * This is the same object as rootView. bind assigns it from the cast root rather than searching
   * for it, since the ID search covers only children of the root.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvANum;

  @NonNull
  public final TextView tvCNum;

  @NonNull
  public final StatusBar viewStatusBar;

  private PicShowBinding(@NonNull RelativeLayout rootView, @NonNull ViewPagerFixed gallery01,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlTop, @NonNull TextView tvANum,
      @NonNull TextView tvCNum, @NonNull StatusBar viewStatusBar) {
    this.rootView = rootView;
    this.gallery01 = gallery01;
    this.rl = rl;
    this.rlTop = rlTop;
    this.tvANum = tvANum;
    this.tvCNum = tvCNum;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so the returned root stays
    // the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.pic_show, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gallery01;
      ViewPagerFixed gallery01 = ViewBindings.findChildViewById(rootView, id);
      if (gallery01 == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a view that is not a RelativeLayout; the cast
      // runs only after gallery01 has been found.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_a_num;
      TextView tvANum = ViewBindings.findChildViewById(rootView, id);
      if (tvANum == null) {
        break missingId;
      }

      id = R.id.tv_c_num;
      TextView tvCNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCNum == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      StatusBar viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // rl fills both the root slot and the rl slot, so getRoot() and rl give back the same view.
      return new PicShowBinding(rl, gallery01, rl, rlTop, tvANum, tvCNum, viewStatusBar);
    }
    // This is reached only through a break, and id then still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
