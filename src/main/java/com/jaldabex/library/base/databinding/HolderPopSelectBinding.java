/*
 * Binds holder_pop_select, whose SleLinearLayout root contains a MaxHeightRecyclerView, a
 * LinearLayout ll_pop_submit and two SleTextButton children, tv_cz and tv_ok. inflate creates the
 * tree, and bind looks up all four children before it calls the private constructor. A binding
 * either holds every view or is never created. bind also works on a view inflated elsewhere from
 * the same layout.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView;

public final class HolderPopSelectBinding implements ViewBinding {
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final LinearLayout llPopSubmit;

  @NonNull
  public final MaxHeightRecyclerView rvPopSelect;

  @NonNull
  public final SleTextButton tvCz;

  @NonNull
  public final SleTextButton tvOk;

  private HolderPopSelectBinding(@NonNull SleLinearLayout rootView,
      @NonNull LinearLayout llPopSubmit, @NonNull MaxHeightRecyclerView rvPopSelect,
      @NonNull SleTextButton tvCz, @NonNull SleTextButton tvOk) {
    this.rootView = rootView;
    this.llPopSubmit = llPopSubmit;
    this.rvPopSelect = rvPopSelect;
    this.tvCz = tvCz;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPopSelectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, report the id that was not found.
    int id;
    // Children are checked in the order ll_pop_submit, rv_pop_select, tv_cz, tv_ok, and the first
    // one absent ends the search. If tv_cz and tv_ok were both missing, only tv_cz would be
    // reported.
    missingId: {
      id = R.id.ll_pop_submit;
      LinearLayout llPopSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llPopSubmit == null) {
        break missingId;
      }

      id = R.id.rv_pop_select;
      MaxHeightRecyclerView rvPopSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPopSelect == null) {
        break missingId;
      }

      id = R.id.tv_cz;
      SleTextButton tvCz = ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast happens last, after all four lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new HolderPopSelectBinding((SleLinearLayout) rootView, llPopSubmit, rvPopSelect, tvCz,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
