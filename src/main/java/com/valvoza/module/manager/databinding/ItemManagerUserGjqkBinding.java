/*
 * Binds R.layout.item_manager_user_gjqk, whose LinearLayout root contains five DealerText
 * children, into one object whose public fields expose them directly. Both inflate overloads go
 * through the three-argument inflate, which ends in bind. bind fetches the five ids in declaration
 * order and returns an instance only if all are found; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing one. The fields are final, so a binding stays
 * tied to the view tree it was built from.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerText;
import com.valvoza.module.manager.R;

public final class ItemManagerUserGjqkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealerText dtDate;

  @NonNull
  public final DealerText dtGjfs;

  @NonNull
  public final DealerText dtGtnr;

  @NonNull
  public final DealerText dtLxr;

  @NonNull
  public final DealerText dtXcsj;

  private ItemManagerUserGjqkBinding(@NonNull LinearLayout rootView, @NonNull DealerText dtDate,
      @NonNull DealerText dtGjfs, @NonNull DealerText dtGtnr, @NonNull DealerText dtLxr,
      @NonNull DealerText dtXcsj) {
    this.rootView = rootView;
    this.dtDate = dtDate;
    this.dtGjfs = dtGjfs;
    this.dtGtnr = dtGtnr;
    this.dtLxr = dtLxr;
    this.dtXcsj = dtXcsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerUserGjqkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerUserGjqkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manager_user_gjqk, parent, false);
    // Adding is done here rather than by the inflater, so the returned binding is complete either
    // way; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerUserGjqkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id` for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id holds exactly the view that
      // failed; e.g. if dt_date is present but dt_gjfs is absent, the message names dt_gjfs and
      // the later three are never searched.
      id = R.id.dt_date;
      DealerText dtDate = ViewBindings.findChildViewById(rootView, id);
      if (dtDate == null) {
        break missingId;
      }

      id = R.id.dt_gjfs;
      DealerText dtGjfs = ViewBindings.findChildViewById(rootView, id);
      if (dtGjfs == null) {
        break missingId;
      }

      id = R.id.dt_gtnr;
      DealerText dtGtnr = ViewBindings.findChildViewById(rootView, id);
      if (dtGtnr == null) {
        break missingId;
      }

      id = R.id.dt_lxr;
      DealerText dtLxr = ViewBindings.findChildViewById(rootView, id);
      if (dtLxr == null) {
        break missingId;
      }

      id = R.id.dt_xcsj;
      DealerText dtXcsj = ViewBindings.findChildViewById(rootView, id);
      if (dtXcsj == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemManagerUserGjqkBinding((LinearLayout) rootView, dtDate, dtGjfs, dtGtnr, dtLxr,
          dtXcsj);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
