/*
 * Inflates or wraps the holder_home_zczs layout and keeps typed references to its
 * SleRelativeLayout root, a LinearLayout, a TextView and an XBanner. inflate delegates to bind,
 * which finds the three children by ID in order and throws naming the first that is absent.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.stx.xhb.androidx.XBanner;
import com.valvoza.uilibrary.R;

public final class HolderHomeZczsBinding implements ViewBinding {
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final XBanner xbanner;

  private HolderHomeZczsBinding(@NonNull SleRelativeLayout rootView,
      @NonNull LinearLayout llMore, @NonNull TextView tvN, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.tvN = tvN;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeZczsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHomeZczsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root instead of the parent, which bind
    // needs. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.holder_home_zczs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeZczsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that breaking out of the block leaves it on the
    // missing view. For example, when ll_more and tv_n are found but xbanner is not, the message
    // ends in id/xbanner.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_n;
      TextView tvN = ViewBindings.findChildViewById(rootView, id);
      if (tvN == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed view is not a SleRelativeLayout.
      return new HolderHomeZczsBinding((SleRelativeLayout) rootView, llMore, tvN, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
