package com.valvoza.bbsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvoza.bbsc.R;

/**
 * Binding for view_show_text, whose root is the text itself; no child is bound.
 */
public final class ViewShowTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewShowTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.view_show_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowTextBinding bind(@NonNull View rootView) {
    // Nothing is looked up before the cast, and casting null succeeds, so a null root is
    // rejected here to keep getRoot non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewShowTextBinding((TextView) rootView);
  }
}
