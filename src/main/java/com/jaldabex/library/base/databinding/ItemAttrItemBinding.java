/*
 * Gives typed access to item_attr_item, a LinearLayout root with a single SleTextButton
 * tv_child_item. inflate creates the tree and passes it to bind. bind checks for the button and
 * calls the private constructor only when it is present.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

public final class ItemAttrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleTextButton tvChildItem;

  private ItemAttrItemBinding(@NonNull LinearLayout rootView,
      @NonNull SleTextButton tvChildItem) {
    this.rootView = rootView;
    this.tvChildItem = tvChildItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its XML layout_ attributes
   * until it is added to a container.
   */
  @NonNull
  public static ItemAttrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttrItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    // With one lookup, a break always leaves id as R.id.tv_child_item, the only name the exception
    // can carry.
    missingId: {
      id = R.id.tv_child_item;
      SleTextButton tvChildItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChildItem == null) {
        break missingId;
      }

      // Casting throws ClassCastException when rootView is not a LinearLayout.
      return new ItemAttrItemBinding((LinearLayout) rootView, tvChildItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
