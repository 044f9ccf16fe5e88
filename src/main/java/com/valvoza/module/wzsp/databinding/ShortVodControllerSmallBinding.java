/*
 * Binds the seventeen views of the short_vod_controller_small layout to typed public fields. The
 * flow matches the other bindings: inflate adds the layout to a caller's parent and passes that
 * parent to bind, which looks up each id in turn and builds the instance through the private
 * constructor. The first id that cannot be found ends the lookup with a NullPointerException
 * naming that resource. Several ids here, such as iv_pause, pb_live and video_progress_layout, are
 * the same R.id constants the large controller binding uses, since ids are shared across the
 * module's R class.
 */
package com.valvoza.module.wzsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.valvoza.module.wzsp.R;
import com.valvoza.module.wzsp.view.shortplay.ShortPointSeekBar;
import com.valvoza.module.wzsp.view.shortplay.ShortVideoProgressLayout;

import tools.shenle.slbaseandroid.view.MaxHeightNestedScrollView;

public final class ShortVodControllerSmallBinding implements ViewBinding {
  /**
   * The view bind received; when built by inflate it is the caller's parent rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final SleLinearLayout llBt;

  @NonNull
  public final LinearLayout llBt1;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLove;

  @NonNull
  public final SleLinearLayout llToFull;

  @NonNull
  public final ProgressBar pbLive;

  @NonNull
  public final RelativeLayout rlNomorl;

  @NonNull
  public final ShortPointSeekBar seekbarProgress;

  @NonNull
  public final MaxHeightNestedScrollView sv;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoveNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShortVideoProgressLayout videoProgressLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null on a
   * built instance.
   */
  private ShortVodControllerSmallBinding(@NonNull View rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLove, @NonNull ImageView ivPause, @NonNull SleLinearLayout llBt,
      @NonNull LinearLayout llBt1, @NonNull LinearLayout llCollect, @NonNull LinearLayout llLove,
      @NonNull SleLinearLayout llToFull, @NonNull ProgressBar pbLive,
      @NonNull RelativeLayout rlNomorl, @NonNull ShortPointSeekBar seekbarProgress,
      @NonNull MaxHeightNestedScrollView sv, @NonNull TextView tvCollectNum,
      @NonNull TextView tvContent, @NonNull TextView tvLoveNum, @NonNull TextView tvTitle,
      @NonNull ShortVideoProgressLayout videoProgressLayout) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLove = ivLove;
    this.ivPause = ivPause;
    this.llBt = llBt;
    this.llBt1 = llBt1;
    this.llCollect = llCollect;
    this.llLove = llLove;
    this.llToFull = llToFull;
    this.pbLive = pbLive;
    this.rlNomorl = rlNomorl;
    this.seekbarProgress = seekbarProgress;
    this.sv = sv;
    this.tvCollectNum = tvCollectNum;
    this.tvContent = tvContent;
    this.tvLoveNum = tvLoveNum;
    this.tvTitle = tvTitle;
    this.videoProgressLayout = videoProgressLayout;
  }

  /**
   * Returns the view passed to bind, which is the caller's parent for instances made by inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVodControllerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time guard, since the NonNull annotation alone does not stop a null parent, and bind
    // needs a real parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent because parent is non-null; the returned view is not
    // kept because bind works on parent.
    inflater.inflate(R.layout.short_vod_controller_small, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortVodControllerSmallBinding bind(@NonNull View rootView) {
    // Still holds the failing id after a break, so the error path can name the exact view that is
    // absent.
    int id;
    // Success returns from inside this block; falling out of it happens only through a break,
    // which means a view is missing.
    missingId: {
      id = R.id.iv_collect;
      // The lookup covers rootView's children and their subtrees but not rootView itself, and the
      // result is cast to the declared type, so a view of the wrong class under this id gives
      // ClassCastException instead.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      SleLinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.ll_bt1;
      LinearLayout llBt1 = ViewBindings.findChildViewById(rootView, id);
      if (llBt1 == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_love;
      LinearLayout llLove = ViewBindings.findChildViewById(rootView, id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.ll_to_full;
      SleLinearLayout llToFull = ViewBindings.findChildViewById(rootView, id);
      if (llToFull == null) {
        break missingId;
      }

      id = R.id.pb_live;
      ProgressBar pbLive = ViewBindings.findChildViewById(rootView, id);
      if (pbLive == null) {
        break missingId;
      }

      id = R.id.rl_nomorl;
      RelativeLayout rlNomorl = ViewBindings.findChildViewById(rootView, id);
      if (rlNomorl == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      ShortPointSeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.sv;
      // Bound as MaxHeightNestedScrollView, so the view under R.id.sv in the layout must be that
      // class or a subclass for the cast to hold.
      MaxHeightNestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_love_num;
      TextView tvLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      ShortVideoProgressLayout videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      // Reached only with all seventeen views found; keep arguments in parameter order, because
      // adjacent parameters share types such as LinearLayout and TextView and a swap would
      // compile.
      return new ShortVodControllerSmallBinding(rootView, ivCollect, ivLove, ivPause, llBt, llBt1,
          llCollect, llLove, llToFull, pbLive, rlNomorl, seekbarProgress, sv, tvCollectNum,
          tvContent, tvLoveNum, tvTitle, videoProgressLayout);
    }
    // Example: if every view up to rl_nomorl is found but seekbar_progress is not, id is
    // R.id.seekbar_progress here, its package:id/name form goes into the message, and the
    // remaining ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
