/*
 * Holds typed views for the item_search_history layout, an image view and a text button under a
 * LinearLayout root. The flow runs inflate, then bind, then the private constructor; bind does the
 * id lookups in declaration order and stops at the first miss.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.iv_item_base_img; non-null for any instance because bind rejects a layout
   * without it.
   */
  @NonNull
  public final ImageView ivItemBaseImg;

  @NonNull
  public final SleTextButton tvHistorySearchItem;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemBaseImg, @NonNull SleTextButton tvHistorySearchItem) {
    this.rootView = rootView;
    this.ivItemBaseImg = ivItemBaseImg;
    this.tvHistorySearchItem = tvHistorySearchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_base_img;
      ImageView ivItemBaseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBaseImg == null) {
        break missingId;
      }

      id = R.id.tv_history_search_item;
      // Only reached after the image view was found, so a failure here reports
      // tv_history_search_item, not the first id.
      SleTextButton tvHistorySearchItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySearchItem == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, ivItemBaseImg,
          tvHistorySearchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than null being returned, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
