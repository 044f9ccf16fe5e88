/*
 * Binds the item_classify1 layout, whose RelativeLayout root must contain iv_creat, iv_del and
 * iv_edit as ImageViews, iv_select_state and iv_state as SleImageButtons, and tv_text as a
 * SleTextButton. The fields and lookups match ItemClassify0Binding and only the inflated layout
 * resource differs. Each class therefore fails bind if its own layout lacks one of these ids.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.R;

public final class ItemClassify1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCreat;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SleImageButton ivSelectState;

  @NonNull
  public final SleImageButton ivState;

  @NonNull
  public final SleTextButton tvText;

  /**
   * Private, so objects come only from bind, which has already checked every argument for null.
   */
  private ItemClassify1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCreat,
      @NonNull ImageView ivDel, @NonNull ImageView ivEdit,
      @NonNull SleImageButton ivSelectState, @NonNull SleImageButton ivState,
      @NonNull SleTextButton tvText) {
    this.rootView = rootView;
    this.ivCreat = ivCreat;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.ivSelectState = ivSelectState;
    this.ivState = ivState;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassify1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToParent true needs it
    // non-null because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.item_classify1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassify1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that view.
    // getResourceName then turns it into the text of the NullPointerException, so a layout missing
    // both iv_del and iv_edit reports only iv_del.
    missingId: {
      id = R.id.iv_creat;
      ImageView ivCreat = ViewBindings.findChildViewById(rootView, id);
      if (ivCreat == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      SleImageButton ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.iv_state;
      SleImageButton ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_text;
      SleTextButton tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This cast fails if the inflated or supplied root is not a RelativeLayout.
      return new ItemClassify1Binding((RelativeLayout) rootView, ivCreat, ivDel, ivEdit,
          ivSelectState, ivState, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
