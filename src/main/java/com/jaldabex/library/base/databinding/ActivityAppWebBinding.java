/*
 * Gives typed references to the views of the activity_app_web layout, so callers do not look each
 * one up by id. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * every child by id, stops at the first one that is absent, and otherwise builds one instance
 * whose final fields point at the live views. getRoot returns the view that was passed to bind,
 * and tabhostLlv holds that same object.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.tencent.smtt.sdk.WebView;

import tools.shenle.slbaseandroid.view.LinearLayoutView;

public final class ActivityAppWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutView rootView;

  @NonNull
  public final DealerTitleBar dstTitle;

  @NonNull
  public final RelativeLayout mainTabGroup;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Not a child lookup: bind assigns the cast root view here, so this field and getRoot() refer to
   * one object.
   */
  @NonNull
  public final LinearLayoutView tabhostLlv;

  @NonNull
  public final TextView webBack;

  @NonNull
  public final TextView webClose;

  @NonNull
  public final ImageView webMenu;

  @NonNull
  public final TextView webTitle;

  /**
   * Typed as the com.tencent.smtt.sdk WebView rather than android.webkit.WebView, so callers work
   * with that SDK's API on it.
   */
  @NonNull
  public final WebView webView;

  private ActivityAppWebBinding(@NonNull LinearLayoutView rootView,
      @NonNull DealerTitleBar dstTitle, @NonNull RelativeLayout mainTabGroup,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayoutView tabhostLlv,
      @NonNull TextView webBack, @NonNull TextView webClose, @NonNull ImageView webMenu,
      @NonNull TextView webTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dstTitle = dstTitle;
    this.mainTabGroup = mainTabGroup;
    this.rlTitle = rlTitle;
    this.tabhostLlv = tabhostLlv;
    this.webBack = webBack;
    this.webClose = webClose;
    this.webMenu = webMenu;
    this.webTitle = webTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, not parent, and
    // bind gets the view it expects. parent is still passed so the root's layout attributes are
    // resolved against it. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_app_web, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWebBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // Each lookup stores its id before it runs, so when a break leaves this block, id names
    // exactly the view that was not found. Checks run in this order, so if several are absent, the
    // earliest one (starting with dst_title) is reported.
    missingId: {
      id = R.id.dst_title;
      DealerTitleBar dstTitle = ViewBindings.findChildViewById(rootView, id);
      if (dstTitle == null) {
        break missingId;
      }

      id = R.id.main_tab_group;
      RelativeLayout mainTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainTabGroup == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is cast, not searched. If the layout's root is not a LinearLayoutView, this
      // throws ClassCastException instead of the missing-view error.
      LinearLayoutView tabhostLlv = (LinearLayoutView) rootView;

      id = R.id.web_back;
      TextView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.web_close;
      TextView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      id = R.id.web_menu;
      ImageView webMenu = ViewBindings.findChildViewById(rootView, id);
      if (webMenu == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityAppWebBinding((LinearLayoutView) rootView, dstTitle, mainTabGroup,
          rlTitle, tabhostLlv, webBack, webClose, webMenu, webTitle, webView);
    }
    // getResourceName gives the full package:id/name form, so the message identifies the absent
    // view. The exception type is NullPointerException, although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
