package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerText;
import com.valvoza.bbsc.R;

/**
 * Binding for item_order_pay, one payment record of an order.
 */
public final class ItemOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealerText dstBz;

  @NonNull
  public final DealerText dstFile;

  @NonNull
  public final DealerText dstPayDate;

  @NonNull
  public final DealerText dstPayName;

  @NonNull
  public final DealerText dstPayPrice;

  @NonNull
  public final TextView tvFkDesc;

  @NonNull
  public final TextView tvFkName;

  private ItemOrderPayBinding(@NonNull LinearLayout rootView, @NonNull DealerText dstBz,
      @NonNull DealerText dstFile, @NonNull DealerText dstPayDate, @NonNull DealerText dstPayName,
      @NonNull DealerText dstPayPrice, @NonNull TextView tvFkDesc, @NonNull TextView tvFkName) {
    this.rootView = rootView;
    this.dstBz = dstBz;
    this.dstFile = dstFile;
    this.dstPayDate = dstPayDate;
    this.dstPayName = dstPayName;
    this.dstPayPrice = dstPayPrice;
    this.tvFkDesc = tvFkDesc;
    this.tvFkName = tvFkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.dst_bz;
      DealerText dstBz = ViewBindings.findChildViewById(rootView, id);
      if (dstBz == null) {
        break missingId;
      }

      id = R.id.dst_file;
      DealerText dstFile = ViewBindings.findChildViewById(rootView, id);
      if (dstFile == null) {
        break missingId;
      }

      id = R.id.dst_pay_date;
      DealerText dstPayDate = ViewBindings.findChildViewById(rootView, id);
      if (dstPayDate == null) {
        break missingId;
      }

      id = R.id.dst_pay_name;
      DealerText dstPayName = ViewBindings.findChildViewById(rootView, id);
      if (dstPayName == null) {
        break missingId;
      }

      id = R.id.dst_pay_price;
      DealerText dstPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (dstPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_fk_desc;
      TextView tvFkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFkDesc == null) {
        break missingId;
      }

      id = R.id.tv_fk_name;
      TextView tvFkName = ViewBindings.findChildViewById(rootView, id);
      if (tvFkName == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ItemOrderPayBinding((LinearLayout) rootView, dstBz, dstFile, dstPayDate,
          dstPayName, dstPayPrice, tvFkDesc, tvFkName);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
