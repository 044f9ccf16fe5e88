/*
 * Keeps typed references to the views of the view_dealer_edit_text layout so callers need no
 * repeated lookups. inflate adds the layout's views straight into a given parent and passes that
 * parent to bind. bind finds each of the five child views by ID and builds the instance, and
 * getRoot then returns that parent. The class keeps no other state, and every field is final once
 * constructed.
 */
package com.jaldabex.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.R;

import tools.shenle.slbaseandroid.view.ClearEditText;

public final class ViewDealerEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClearEditText etDesc;

  @NonNull
  public final RelativeLayout rlEt;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ViewDealerEditTextBinding(@NonNull View rootView, @NonNull ClearEditText etDesc,
      @NonNull RelativeLayout rlEt, @NonNull TextView tvDw, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.rlEt = rlEt;
    this.tvDw = tvDw;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dealer_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealerEditTextBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a null lookup exits the labeled block it
    // names the missing view. For example, if et_desc is found but rl_et is not, the message
    // reports rl_et and the later lookups never run.
    int id;
    missingId: {
      id = R.id.et_desc;
      ClearEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.rl_et;
      RelativeLayout rlEt = ViewBindings.findChildViewById(rootView, id);
      if (rlEt == null) {
        break missingId;
      }

      id = R.id.tv_dw;
      TextView tvDw = ViewBindings.findChildViewById(rootView, id);
      if (tvDw == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ViewDealerEditTextBinding(rootView, etDesc, rlEt, tvDw, tvName, vLine);
    }
    // getResourceName turns the int ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
