/*
 * Binds the activity_comment_list layout to seven typed fields under a root RelativeLayout: a
 * DealerTitleBar, a FragmentContainerView, a RadioGroup, three FixedAnimatedRadioButton views and
 * a TextView. The inflate overloads build the tree and pass it to bind. bind resolves the seven
 * ids in field order and constructs the binding only when each one is present. Otherwise it throws
 * for the first id not found.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldabex.library.base.view.DealerTitleBar;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.FixedAnimatedRadioButton;

public final class ActivityCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView flMain;

  @NonNull
  public final FixedAnimatedRadioButton rbAll;

  @NonNull
  public final FixedAnimatedRadioButton rbImg;

  @NonNull
  public final FixedAnimatedRadioButton rbText;

  /**
   * Held as a field separate from the three radio buttons. bind looks each one up by its own id
   * under the root, independently of this group.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final DealerTitleBar rlTop;

  @NonNull
  public final TextView tvHpl;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private ActivityCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView flMain, @NonNull FixedAnimatedRadioButton rbAll,
      @NonNull FixedAnimatedRadioButton rbImg, @NonNull FixedAnimatedRadioButton rbText,
      @NonNull RadioGroup rg, @NonNull DealerTitleBar rlTop, @NonNull TextView tvHpl) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.rbAll = rbAll;
    this.rbImg = rbImg;
    this.rbText = rbText;
    this.rg = rg;
    this.rlTop = rlTop;
    this.tvHpl = tvHpl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. When attachToParent is
    // true the view is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out reports the view that failed. With fl_main
    // present but rb_img missing, the message names rb_img even if later ids are also absent.
    missingId: {
      id = R.id.fl_main;
      FragmentContainerView flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.rb_all;
      FixedAnimatedRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_img;
      FixedAnimatedRadioButton rbImg = ViewBindings.findChildViewById(rootView, id);
      if (rbImg == null) {
        break missingId;
      }

      id = R.id.rb_text;
      FixedAnimatedRadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      DealerTitleBar rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_hpl;
      TextView tvHpl = ViewBindings.findChildViewById(rootView, id);
      if (tvHpl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException after all seven lookups succeed.
      return new ActivityCommentListBinding((RelativeLayout) rootView, flMain, rbAll, rbImg, rbText,
          rg, rlTop, tvHpl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
