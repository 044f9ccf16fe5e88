/*
 * Binds the head_zj_list layout, a LinearLayout root holding llTitle, tvJiage and tvUsername, to
 * public fields. inflate creates the tree and passes it to bind. bind checks the three ids in
 * order and calls the private constructor only after all are found.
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

public final class HeadZjListBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the RelativeLayout roots of the other bindings, so the cast in bind
   * requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvJiage;

  @NonNull
  public final TextView tvUsername;

  private HeadZjListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull TextView tvJiage, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvJiage = tvJiage;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadZjListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadZjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root; parent, when given, supplies layout params and is
    // only attached to by the addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.head_zj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadZjListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_jiage;
      TextView tvJiage = ViewBindings.findChildViewById(rootView, id);
      if (tvJiage == null) {
        break missingId;
      }

      // tv_username is also an id in fragment_home_person; findChildViewById searches only beneath
      // this rootView, so the two layouts do not clash.
      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new HeadZjListBinding((LinearLayout) rootView, llTitle, tvJiage, tvUsername);
    }
    // Reports the first missing id: with ll_title absent, the message names ll_title, and the
    // other two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
