/*
 * Binds the item_tag layout, whose LinearLayout root wraps a single text button. inflate creates
 * the tree and bind checks for tv_name_item_tag before building the holder.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes; it is looked up by id beneath the root rather than
   * taken as the root itself.
   */
  @NonNull
  public final SleTextButton tvNameItemTag;

  private ItemTagBinding(@NonNull LinearLayout rootView, @NonNull SleTextButton tvNameItemTag) {
    this.rootView = rootView;
    this.tvNameItemTag = tvNameItemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; addView below performs the attachment when
   * attachToParent is true.
   */
  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block has a single failure exit: a null lookup breaks to the
    // throw carrying R.id.tv_name_item_tag.
    missingId: {
      id = R.id.tv_name_item_tag;
      SleTextButton tvNameItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemTag == null) {
        break missingId;
      }

      return new ItemTagBinding((LinearLayout) rootView, tvNameItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
