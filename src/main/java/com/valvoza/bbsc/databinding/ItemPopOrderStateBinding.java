package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvoza.bbsc.R;

/**
 * Binding for item_pop_order_state, one step of the order-state timeline.
 */
public final class ItemPopOrderStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubmit0;

  @NonNull
  public final ImageView ivSubmit1;

  @NonNull
  public final ImageView ivSubmit2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLineSubmitDown;

  @NonNull
  public final View vLineSubmitUp;

  private ItemPopOrderStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubmit0,
      @NonNull ImageView ivSubmit1, @NonNull ImageView ivSubmit2, @NonNull TextView tvDate,
      @NonNull TextView tvSubmit, @NonNull View vLineSubmitDown, @NonNull View vLineSubmitUp) {
    this.rootView = rootView;
    this.ivSubmit0 = ivSubmit0;
    this.ivSubmit1 = ivSubmit1;
    this.ivSubmit2 = ivSubmit2;
    this.tvDate = tvDate;
    this.tvSubmit = tvSubmit;
    this.vLineSubmitDown = vLineSubmitDown;
    this.vLineSubmitUp = vLineSubmitUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_pop_order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopOrderStateBinding bind(@NonNull View rootView) {
    // Views are looked up below the root in this order; the first missing id is the one reported.
    int id;
    missingId: {
      id = R.id.iv_submit0;
      ImageView ivSubmit0 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit0 == null) {
        break missingId;
      }

      id = R.id.iv_submit1;
      ImageView ivSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit1 == null) {
        break missingId;
      }

      id = R.id.iv_submit2;
      ImageView ivSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_line_submit_down;
      View vLineSubmitDown = ViewBindings.findChildViewById(rootView, id);
      if (vLineSubmitDown == null) {
        break missingId;
      }

      id = R.id.v_line_submit_up;
      View vLineSubmitUp = ViewBindings.findChildViewById(rootView, id);
      if (vLineSubmitUp == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new ItemPopOrderStateBinding((LinearLayout) rootView, ivSubmit0, ivSubmit1, ivSubmit2,
          tvDate, tvSubmit, vLineSubmitDown, vLineSubmitUp);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
