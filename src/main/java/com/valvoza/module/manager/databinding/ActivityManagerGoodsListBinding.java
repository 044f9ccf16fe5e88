/*
 * Inflates or wraps the activity_manager_goods_list layout and exposes its six required views as
 * final public fields, so callers get typed references without repeated lookups. Both inflate
 * overloads end in bind, which checks each view once, in a fixed order, and calls the private
 * constructor only when all are found. The object holds no other state, and getRoot returns the
 * outer RelativeLayout that bind received.
 */
package com.valvoza.module.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.jaldabex.library.base.view.DealerSearchView;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.module.manager.R;

public final class ActivityManagerGoodsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DealerSearchView dstSearchTop;

  @NonNull
  public final DealerTitleBar dtbTop;

  @NonNull
  public final FragmentContainerView fragmentMain;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SleTextButton tvOk;

  @NonNull
  public final TextView tvZj;

  private ActivityManagerGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerSearchView dstSearchTop, @NonNull DealerTitleBar dtbTop,
      @NonNull FragmentContainerView fragmentMain, @NonNull RelativeLayout rlBottom,
      @NonNull SleTextButton tvOk, @NonNull TextView tvZj) {
    this.rootView = rootView;
    this.dstSearchTop = dstSearchTop;
    this.dtbTop = dtbTop;
    this.fragmentMain = fragmentMain;
    this.rlBottom = rlBottom;
    this.tvOk = tvOk;
    this.tvZj = tvZj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to the
    // parent's type; when attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_manager_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the missing view's
    // id for the message below.
    missingId: {
      id = R.id.dst_search_top;
      DealerSearchView dstSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (dstSearchTop == null) {
        break missingId;
      }

      id = R.id.dtb_top;
      DealerTitleBar dtbTop = ViewBindings.findChildViewById(rootView, id);
      if (dtbTop == null) {
        break missingId;
      }

      id = R.id.fragment_main;
      FragmentContainerView fragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMain == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      SleTextButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_zj;
      TextView tvZj = ViewBindings.findChildViewById(rootView, id);
      if (tvZj == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityManagerGoodsListBinding((RelativeLayout) rootView, dstSearchTop, dtbTop,
          fragmentMain, rlBottom, tvOk, tvZj);
    }
    // For example, with only dtb_top absent, dst_search_top passes, id is R.id.dtb_top, and the
    // message ends with its full resource name such as ":id/dtb_top"; views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
