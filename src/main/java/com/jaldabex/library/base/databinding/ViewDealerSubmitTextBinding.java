/*
 * Exposes the eight views of the view_dealer_submit_text layout as final typed fields. These are
 * three SleLinearLayouts, three TextViews and two plain Views. inflate attaches the layout into a
 * required parent and then calls bind on that parent, so the parent becomes the root getRoot
 * returns. bind looks up all eight IDs in a fixed order and throws on the first one it cannot
 * find. A binding therefore exists only when every one of the eight views is present.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.R;

public final class ViewDealerSubmitTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SleLinearLayout llSubmit;

  @NonNull
  public final SleLinearLayout llSubmitOther;

  @NonNull
  public final SleLinearLayout llSubmitOtherRight;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitOther;

  @NonNull
  public final TextView tvSubmitOtherRight;

  @NonNull
  public final View vF;

  @NonNull
  public final View vFRight;

  /**
   * Private so that instances come only from bind, which guarantees that none of the eight
   * arguments is null.
   */
  private ViewDealerSubmitTextBinding(@NonNull View rootView, @NonNull SleLinearLayout llSubmit,
      @NonNull SleLinearLayout llSubmitOther, @NonNull SleLinearLayout llSubmitOtherRight,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmitOther,
      @NonNull TextView tvSubmitOtherRight, @NonNull View vF, @NonNull View vFRight) {
    this.rootView = rootView;
    this.llSubmit = llSubmit;
    this.llSubmitOther = llSubmitOther;
    this.llSubmitOtherRight = llSubmitOtherRight;
    this.tvSubmit = tvSubmit;
    this.tvSubmitOther = tvSubmitOther;
    this.tvSubmitOtherRight = tvSubmitOtherRight;
    this.vF = vF;
    this.vFRight = vFRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the layout's views to parent rather than creating a standalone root, then binds
   * against parent. A null parent throws before anything is inflated.
   */
  @NonNull
  public static ViewDealerSubmitTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_submit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerSubmitTextBinding bind(@NonNull View rootView) {
    // Order of lookups is ll_submit, ll_submit_other, ll_submit_other_right, tv_submit,
    // tv_submit_other, tv_submit_other_right, v_f, v_f_right. If the first five succeed and
    // tv_submit_other_right is missing, id holds that ID when the block is left, and v_f and
    // v_f_right are skipped.
    int id;
    missingId: {
      id = R.id.ll_submit;
      SleLinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_submit_other;
      SleLinearLayout llSubmitOther = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitOther == null) {
        break missingId;
      }

      id = R.id.ll_submit_other_right;
      SleLinearLayout llSubmitOtherRight = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitOtherRight == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_other;
      TextView tvSubmitOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOther == null) {
        break missingId;
      }

      id = R.id.tv_submit_other_right;
      TextView tvSubmitOtherRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOtherRight == null) {
        break missingId;
      }

      id = R.id.v_f;
      View vF = ViewBindings.findChildViewById(rootView, id);
      if (vF == null) {
        break missingId;
      }

      id = R.id.v_f_right;
      View vFRight = ViewBindings.findChildViewById(rootView, id);
      if (vFRight == null) {
        break missingId;
      }

      // All eight references are known to be non-null at this point, because every earlier null
      // result would have left the labeled block.
      return new ViewDealerSubmitTextBinding(rootView, llSubmit, llSubmitOther, llSubmitOtherRight,
          tvSubmit, tvSubmitOther, tvSubmitOtherRight, vF, vFRight);
    }
    // Only reached after a break, so id is the failing ID and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
