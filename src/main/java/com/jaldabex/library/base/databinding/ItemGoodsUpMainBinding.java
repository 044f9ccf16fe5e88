/*
 * Exposes the item_goods_up_main layout: a RelativeLayout root with one bound child, the
 * SleTextButton tv_add_text. Both inflate overloads end in bind, which finds that child or throws,
 * then stores it with the root.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

public final class ItemGoodsUpMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SleTextButton tvAddText;

  private ItemGoodsUpMainBinding(@NonNull RelativeLayout rootView,
      @NonNull SleTextButton tvAddText) {
    this.rootView = rootView;
    this.tvAddText = tvAddText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsUpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsUpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    // Otherwise it only feeds layout params to the inflater.
    View root = inflater.inflate(R.layout.item_goods_up_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsUpMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing tv_add_text leaves id on this value, and the exception text is its resource
      // name.
      id = R.id.tv_add_text;
      SleTextButton tvAddText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      return new ItemGoodsUpMainBinding((RelativeLayout) rootView, tvAddText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
