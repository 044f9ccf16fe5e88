/*
 * Wraps the update_visition_dialog layout, whose root is a CardView, and exposes its seven
 * required children as public final fields. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks the children up in a fixed order and stops at
 * the first absent one. Construction happens only at the end of bind, so a caller holding an
 * instance can use every field without null checks.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.valvoza.uilibrary.R;

public final class UpdateVisitionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SleTextButton btnAction1;

  /**
   * Declared as a plain View, so a view of any class under the fenge_line id satisfies the lookup.
   */
  @NonNull
  public final View fengeLine;

  /**
   * tvNewV and txtAction2 are typed SleTextButton while tvOldV is a TextView, so a layout using
   * other classes under these ids fails in bind with ClassCastException even though the ids exist.
   */
  @NonNull
  public final SleTextButton tvNewV;

  @NonNull
  public final TextView tvOldV;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SleTextButton txtAction2;

  @NonNull
  public final TextView txtMinorTip;

  private UpdateVisitionDialogBinding(@NonNull CardView rootView,
      @NonNull SleTextButton btnAction1, @NonNull View fengeLine, @NonNull SleTextButton tvNewV,
      @NonNull TextView tvOldV, @NonNull TextView tvTitle, @NonNull SleTextButton txtAction2,
      @NonNull TextView txtMinorTip) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.fengeLine = fengeLine;
    this.tvNewV = tvNewV;
    this.tvOldV = tvOldV;
    this.tvTitle = tvTitle;
    this.txtAction2 = txtAction2;
    this.txtMinorTip = txtMinorTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVisitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVisitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's LayoutParams come from it, but the root is attached only
    // by the explicit addView below. attachToParent set to true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.update_visition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVisitionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Trace: if btn_action_1 through tv_title are found but txt_action_2 is not, id holds
      // R.id.txt_action_2 when the block is left. The message names that id, and txt_minor_tip is
      // never searched.
      id = R.id.btn_action_1;
      SleTextButton btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.fenge_line;
      View fengeLine = ViewBindings.findChildViewById(rootView, id);
      if (fengeLine == null) {
        break missingId;
      }

      id = R.id.tv_new_v;
      SleTextButton tvNewV = ViewBindings.findChildViewById(rootView, id);
      if (tvNewV == null) {
        break missingId;
      }

      id = R.id.tv_old_v;
      TextView tvOldV = ViewBindings.findChildViewById(rootView, id);
      if (tvOldV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_action_2;
      SleTextButton txtAction2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAction2 == null) {
        break missingId;
      }

      id = R.id.txt_minor_tip;
      TextView txtMinorTip = ViewBindings.findChildViewById(rootView, id);
      if (txtMinorTip == null) {
        break missingId;
      }

      return new UpdateVisitionDialogBinding((CardView) rootView, btnAction1, fengeLine, tvNewV,
          tvOldV, tvTitle, txtAction2, txtMinorTip);
    }
    // Reached only through a break, so id is always one of the seven child ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
