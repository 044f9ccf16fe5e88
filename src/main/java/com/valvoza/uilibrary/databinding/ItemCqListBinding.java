/*
 * Binds the item_cq_list layout to four required views: one SleImageButton and three TextViews
 * under a RelativeLayout root. inflate builds the tree from R.layout.item_cq_list and hands it to
 * bind, as does any caller that already holds an inflated view. bind looks the views up in a fixed
 * order and builds the instance only when all of them are present; otherwise it reports the first
 * missing ID.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.valvoza.uilibrary.R;

public final class ItemCqListBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout. A root of another type fails with
   * ClassCastException after all four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleImageButton ivPic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemCqListBinding(@NonNull RelativeLayout rootView, @NonNull SleImageButton ivPic,
      @NonNull TextView tvAddress, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCqListBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching. The caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens solely through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCqListBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the direct children; the first missing ID is reported.
    int id;
    // A break from any lookup skips the constructor call, and id keeps the value of the failed
    // lookup.
    missingId: {
      id = R.id.iv_pic;
      SleImageButton ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Example: if iv_pic and tv_address resolve but tv_desc does not, id equals R.id.tv_desc
      // when the block exits, and tv_name is never looked up.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only when all four views were found.
      return new ItemCqListBinding((RelativeLayout) rootView, ivPic, tvAddress, tvDesc, tvName);
    }
    // The message names the resource that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
