/*
 * Binds the item_goods_img layout, a LinearLayout root with one required SleImageButton. inflate
 * builds the tree from R.layout.item_goods_img and passes it to bind. bind either wraps both views
 * in a new instance or throws naming the missing ID.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.valvoza.uilibrary.R;

public final class ItemGoodsImgBinding implements ViewBinding {
  /**
   * This holds the root given to bind, cast to LinearLayout. A different root type raises
   * ClassCastException once the image lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleImageButton ivGoods;

  private ItemGoodsImgBinding(@NonNull LinearLayout rootView, @NonNull SleImageButton ivGoods) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches the root when asked, and
    // it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_goods_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsImgBinding bind(@NonNull View rootView) {
    // The required view is looked up among the direct children; a missing ID is reported.
    int id;
    // With a single lookup, a break here always means iv_goods was not found, and id holds
    // R.id.iv_goods.
    missingId: {
      id = R.id.iv_goods;
      SleImageButton ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      // The root cast happens only after the child lookup has succeeded.
      return new ItemGoodsImgBinding((LinearLayout) rootView, ivGoods);
    }
    // The missing ID is turned into its resource name before the unchecked exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
