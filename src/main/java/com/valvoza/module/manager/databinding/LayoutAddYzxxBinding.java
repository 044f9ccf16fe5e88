/*
 * Binds R.layout.layout_add_yzxx, a LinearLayout root containing a ClearEditText, an ImageView, a
 * SleRelativeLayout and a TextView. inflate builds the tree, attaches it to parent only when asked
 * and then calls bind. bind resolves et_num, iv_down, rl_yzpz and tv_name in that order. It either
 * returns a binding holding all four or throws a NullPointerException naming the first id not
 * found. The fields are final and public, so callers use them directly and the binding stays tied
 * to one view tree.
 */
package com.valvoza.module.manager.databinding;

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

import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.module.manager.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

public final class LayoutAddYzxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etNum;

  @NonNull
  public final ImageView ivDown;

  /**
   * rlYzpz is itself a container; the lookups in bind reach views at any depth under rootView, not
   * only direct children.
   */
  @NonNull
  public final SleRelativeLayout rlYzpz;

  @NonNull
  public final TextView tvName;

  private LayoutAddYzxxBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etNum,
      @NonNull ImageView ivDown, @NonNull SleRelativeLayout rlYzpz, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.ivDown = ivDown;
    this.rlYzpz = rlYzpz;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddYzxxBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller adds getRoot() afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddYzxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under this class's control; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_add_yzxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddYzxxBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      // Lookup order is et_num, iv_down, rl_yzpz, tv_name; e.g. if only tv_name is missing, three
      // lookups succeed and the error names tv_name.
      id = R.id.et_num;
      ClearEditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.rl_yzpz;
      SleRelativeLayout rlYzpz = ViewBindings.findChildViewById(rootView, id);
      if (rlYzpz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutAddYzxxBinding((LinearLayout) rootView, etNum, ivDown, rlYzpz, tvName);
    }
    // id holds the failed lookup; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
