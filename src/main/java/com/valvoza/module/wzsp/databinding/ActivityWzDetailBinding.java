/*
 * Inflates activity_wz_detail and binds its LinearLayout root together with sixteen descendant
 * views. Among them are a DealerTitleBar, SleImageButton and SleLinearLayout views named for
 * collect and zan, a LoadingLayout, a NestedScrollView and a WebView. Either inflate overload
 * passes the new view to bind, which resolves each id in a fixed order and constructs the binding
 * only when all sixteen resolve. The first miss aborts with a NullPointerException naming that id.
 * The binding holds no state beyond these final references.
 */
package com.valvoza.module.wzsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleImageButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.jaldabex.library.base.view.DealerTitleBar;
import com.tencent.smtt.sdk.WebView;
import com.valvoza.module.wzsp.R;

import tools.shenle.slbaseandroid.view.LoadingLayout;

public final class ActivityWzDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealerTitleBar dstTop;

  @NonNull
  public final SleImageButton ivCollect;

  @NonNull
  public final SleImageButton ivZan;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SleLinearLayout llCollect;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SleLinearLayout llZan;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvZan;

  /**
   * This is the WebView from com.tencent.smtt.sdk, not android.webkit.WebView, so the web view
   * declared in the layout must be of that class.
   */
  @NonNull
  public final WebView web;

  /**
   * Several parameters share a type, six of them TextView, so swapped arguments would still
   * compile; bind passes them in the same order as the fields are declared.
   */
  private ActivityWzDetailBinding(@NonNull LinearLayout rootView, @NonNull DealerTitleBar dstTop,
      @NonNull SleImageButton ivCollect, @NonNull SleImageButton ivZan,
      @NonNull LinearLayout llBottom, @NonNull SleLinearLayout llCollect,
      @NonNull LinearLayout llTime, @NonNull SleLinearLayout llZan,
      @NonNull LoadingLayout multipleStatusView, @NonNull NestedScrollView nsv,
      @NonNull TextView tvAuthor, @NonNull TextView tvCollect, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc, @NonNull TextView tvZan,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.dstTop = dstTop;
    this.ivCollect = ivCollect;
    this.ivZan = ivZan;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llTime = llTime;
    this.llZan = llZan;
    this.multipleStatusView = multipleStatusView;
    this.nsv = nsv;
    this.tvAuthor = tvAuthor;
    this.tvCollect = tvCollect;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvZan = tvZan;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the view when attachToParent
    // is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wz_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWzDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dst_top;
      DealerTitleBar dstTop = ViewBindings.findChildViewById(rootView, id);
      if (dstTop == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      // findChildViewById is generic, so the declared variable type is checked on assignment. If
      // iv_collect in the layout is not a SleImageButton, this line throws ClassCastException
      // instead of reaching the missing-view path.
      SleImageButton ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      SleImageButton ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      // ll_collect and ll_zan are typed SleLinearLayout while ll_bottom and ll_time stay plain
      // LinearLayout; changing a tag in the layout means changing the matching type here and in
      // the field.
      SleLinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      SleLinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      // Lookups stop at the first absent id: with both multiple_status_view and web missing, the
      // message names only multiple_status_view and the later ids are never checked.
      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // web is the last id checked, so reaching the constructor below means all sixteen views were
      // found.
      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the root element of activity_wz_detail to be a LinearLayout; it runs
      // only after every lookup passed.
      return new ActivityWzDetailBinding((LinearLayout) rootView, dstTop, ivCollect, ivZan,
          llBottom, llCollect, llTime, llZan, multipleStatusView, nsv, tvAuthor, tvCollect, tvTime,
          tvTitle, tvTitleDesc, tvZan, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
