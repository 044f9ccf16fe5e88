/*
 * Gives typed access to the item_tag_mz layout, a LinearLayout root with one text button,
 * tv_bq_mz. The constructor is private, so bind, called directly or via inflate, is where the
 * button's presence is verified.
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

public final class ItemTagMzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleTextButton tvBqMz;

  private ItemTagMzBinding(@NonNull LinearLayout rootView, @NonNull SleTextButton tvBqMz) {
    this.rootView = rootView;
    this.tvBqMz = tvBqMz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagMzBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params, to be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagMzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_mz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagMzBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bq_mz;
      // Searches beneath rootView for tv_bq_mz; a null result sends control to the exception
      // below.
      SleTextButton tvBqMz = ViewBindings.findChildViewById(rootView, id);
      if (tvBqMz == null) {
        break missingId;
      }

      return new ItemTagMzBinding((LinearLayout) rootView, tvBqMz);
    }
    // getResourceName maps the int id back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
