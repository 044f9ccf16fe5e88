/*
 * Inflates fragment_video_detail and binds its RelativeLayout root plus eight descendants: a
 * DianZanView, a FrameLayout, an ImageView, a SleRelativeLayout, a LoadingLayout, a
 * ShortPlayerRecycleView, a SmartRefreshLayout and a StatusBar. audiencePlayRoot is the root
 * itself rather than a looked-up child. bind resolves the eight ids in order and builds the
 * binding only when all are present, so every public field is non-null once construction returns.
 */
package com.valvoza.module.wzsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvoza.module.wzsp.R;
import com.valvoza.module.wzsp.view.dianzanview.DianZanView;
import com.valvoza.module.wzsp.view.shortplay.ShortPlayerRecycleView;

import tools.shenle.slbaseandroid.view.LoadingLayout;
import tools.shenle.slbaseandroid.view.StatusBar;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; no id lookup produces it, so no missing-view
   * message can name it.
   */
  @NonNull
  public final RelativeLayout audiencePlayRoot;

  @NonNull
  public final DianZanView dzvShortVideo;

  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SleRelativeLayout llTop;

  @NonNull
  public final LoadingLayout multipleStatusView;

  @NonNull
  public final ShortPlayerRecycleView rvMain;

  @NonNull
  public final SmartRefreshLayout srlBaseRefresh;

  @NonNull
  public final StatusBar viewStatusBar;

  /**
   * Ten parameters, two of them RelativeLayout; bind passes the root twice, first as rootView and
   * again as audiencePlayRoot.
   */
  private FragmentVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audiencePlayRoot, @NonNull DianZanView dzvShortVideo,
      @NonNull FrameLayout flFull, @NonNull ImageView ivBack, @NonNull SleRelativeLayout llTop,
      @NonNull LoadingLayout multipleStatusView, @NonNull ShortPlayerRecycleView rvMain,
      @NonNull SmartRefreshLayout srlBaseRefresh, @NonNull StatusBar viewStatusBar) {
    this.rootView = rootView;
    this.audiencePlayRoot = audiencePlayRoot;
    this.dzvShortVideo = dzvShortVideo;
    this.flFull = flFull;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.multipleStatusView = multipleStatusView;
    this.rvMain = rvMain;
    this.srlBaseRefresh = srlBaseRefresh;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachment is the separate addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException and never reaches the missing-view message.
      RelativeLayout audiencePlayRoot = (RelativeLayout) rootView;

      id = R.id.dzv_short_video;
      DianZanView dzvShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (dzvShortVideo == null) {
        break missingId;
      }

      id = R.id.fl_full;
      FrameLayout flFull = ViewBindings.findChildViewById(rootView, id);
      if (flFull == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      SleRelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // multiple_status_view is also the id used in activity_wz_detail. The lookup searches only
      // below this root, so the two layouts do not interfere.
      id = R.id.multiple_status_view;
      LoadingLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rv_main;
      // The variable type is checked on assignment, so rv_main must be declared in the layout as
      // ShortPlayerRecycleView or a subclass, or a ClassCastException is thrown here.
      ShortPlayerRecycleView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.srl_base_refresh;
      SmartRefreshLayout srlBaseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRefresh == null) {
        break missingId;
      }

      // view_status_bar is the final check; if it alone is missing, the seven views already found
      // are discarded and its name is reported.
      id = R.id.view_status_bar;
      StatusBar viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new FragmentVideoDetailBinding((RelativeLayout) rootView, audiencePlayRoot,
          dzvShortVideo, flFull, ivBack, llTop, multipleStatusView, rvMain, srlBaseRefresh,
          viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
