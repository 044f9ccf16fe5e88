/*
 * Binds view_dealer_add_num, whose ClearEditText and two SleImageButton views are inflated
 * straight into a caller's parent. inflate attaches them and then binds against the parent, so
 * getRoot returns that parent. bind throws if any of the three IDs is missing.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

public final class ViewDealerAddNumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClearEditText etItemNum;

  @NonNull
  public final SleImageButton ivItemAdd;

  @NonNull
  public final SleImageButton ivItemCut;

  private ViewDealerAddNumBinding(@NonNull View rootView, @NonNull ClearEditText etItemNum,
      @NonNull SleImageButton ivItemAdd, @NonNull SleImageButton ivItemCut) {
    this.rootView = rootView;
    this.etItemNum = etItemNum;
    this.ivItemAdd = ivItemAdd;
    this.ivItemCut = ivItemCut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealerAddNumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views have no other container to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag, the inflater adds the views to parent and returns parent, which is why
    // bind below gets parent.
    inflater.inflate(R.layout.view_dealer_add_num, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerAddNumBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go et_item_num, iv_item_add, then iv_item_cut. The first absent one stops the
    // search, and its ID reaches the exception message below.
    missingId: {
      id = R.id.et_item_num;
      ClearEditText etItemNum = ViewBindings.findChildViewById(rootView, id);
      if (etItemNum == null) {
        break missingId;
      }

      id = R.id.iv_item_add;
      SleImageButton ivItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_cut;
      SleImageButton ivItemCut = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCut == null) {
        break missingId;
      }

      return new ViewDealerAddNumBinding(rootView, etItemNum, ivItemAdd, ivItemCut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
