/*
 * Gives typed access to the three TextViews inside R.layout.item_manager_yzxx_detail, rooted at a
 * SleLinearLayout. inflate optionally attaches the new tree to parent and then calls bind. bind
 * looks up tv_cq_yzxx, tv_desc_yzxx and tv_title_yzxx in that order. It either builds the instance
 * with all three or throws a NullPointerException naming the first missing id.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.valvoza.module.manager.R;

public final class ItemManagerYzxxDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final TextView tvCqYzxx;

  @NonNull
  public final TextView tvDescYzxx;

  @NonNull
  public final TextView tvTitleYzxx;

  private ItemManagerYzxxDetailBinding(@NonNull SleLinearLayout rootView,
      @NonNull TextView tvCqYzxx, @NonNull TextView tvDescYzxx, @NonNull TextView tvTitleYzxx) {
    this.rootView = rootView;
    this.tvCqYzxx = tvCqYzxx;
    this.tvDescYzxx = tvDescYzxx;
    this.tvTitleYzxx = tvTitleYzxx;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerYzxxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; add getRoot() to a container before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerYzxxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching is done
    // explicitly below; a null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.item_manager_yzxx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerYzxxDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.tv_cq_yzxx;
      TextView tvCqYzxx = ViewBindings.findChildViewById(rootView, id);
      if (tvCqYzxx == null) {
        break missingId;
      }

      // Reached only when tv_cq_yzxx was found; id now changes, so a failure here reports
      // tv_desc_yzxx.
      id = R.id.tv_desc_yzxx;
      TextView tvDescYzxx = ViewBindings.findChildViewById(rootView, id);
      if (tvDescYzxx == null) {
        break missingId;
      }

      id = R.id.tv_title_yzxx;
      TextView tvTitleYzxx = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYzxx == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a SleLinearLayout.
      return new ItemManagerYzxxDetailBinding((SleLinearLayout) rootView, tvCqYzxx, tvDescYzxx,
          tvTitleYzxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
