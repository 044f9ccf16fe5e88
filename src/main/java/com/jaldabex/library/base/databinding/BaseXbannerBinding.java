/*
 * Binds the base_xbanner layout: a CardView root that wraps an XBanner. inflate builds the root
 * and calls bind, which checks for the xbanner child and exposes the root both as getRoot() and as
 * cvXbanner.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.jaldabex.library.base.R;

public final class BaseXbannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root: bind casts rootView into this field instead of looking up a
   * child.
   */
  @NonNull
  public final CardView cvXbanner;

  @NonNull
  public final XBanner xbanner;

  private BaseXbannerBinding(@NonNull CardView rootView, @NonNull CardView cvXbanner,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.cvXbanner = cvXbanner;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseXbannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseXbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root, which bind then casts.
    View root = inflater.inflate(R.layout.base_xbanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseXbannerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // Only xbanner is searched for. id is set just before that lookup, which is the only break, so
    // it is always assigned when the message is built.
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before the xbanner lookup.
      CardView cvXbanner = (CardView) rootView;

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      return new BaseXbannerBinding((CardView) rootView, cvXbanner, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the xbanner id, the only one this block can report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
