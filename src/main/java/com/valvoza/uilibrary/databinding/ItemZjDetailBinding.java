/*
 * Maps the four text views of the item_zj_detail layout onto typed final fields under a
 * LinearLayout root. Inflation through either inflate overload ends in bind, which checks each id
 * below the root in turn. bind returns a binding only if every view is present, and otherwise
 * throws naming the first absent id.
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

import com.valvoza.uilibrary.R;

public final class ItemZjDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only reachable from bind, which guarantees that none of the arguments is null.
   */
  private ItemZjDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvGuige, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvGuige = tvGuige;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZjDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is built without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.item_zj_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZjDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // If both tv_address and tv_price are missing, id is R.id.tv_address at the break, because
      // checks stop at the first miss.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_guige;
      TextView tvGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGuige == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new ItemZjDetailBinding((LinearLayout) rootView, tvAddress, tvDate, tvGuige, tvPrice);
    }
    // Turns the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
