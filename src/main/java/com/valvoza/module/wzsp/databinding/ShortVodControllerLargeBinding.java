/*
 * Binds the twenty-one views of the short_vod_controller_large layout to typed public fields so a
 * caller gets all of them in one step. inflate adds the layout to a given parent and hands that
 * parent to bind. bind looks up each required id under the root in a fixed order and passes the
 * found views to the private constructor. If any id is absent, bind stops at that id and throws a
 * NullPointerException naming its resource, so an instance exists only when every field is filled;
 * it holds nothing beyond these final references.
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

import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.tencent.liteav.demo.play.view.TCVolumeBrightnessProgressLayout;
import com.valvoza.module.wzsp.R;
import com.valvoza.module.wzsp.view.shortplay.ShortPointSeekBar;
import com.valvoza.module.wzsp.view.shortplay.ShortVideoProgressLayout;

public final class ShortVodControllerLargeBinding implements ViewBinding {
  /**
   * The view bind was given; for an instance made by inflate this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TCVolumeBrightnessProgressLayout gestureProgress;

  @NonNull
  public final ImageView ivBackF;

  @NonNull
  public final ImageView ivCollectF;

  @NonNull
  public final ImageView ivLoveF;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlayF;

  @NonNull
  public final TextView largeTvVttText;

  @NonNull
  public final SleRelativeLayout llBtF;

  @NonNull
  public final LinearLayout llCollectF;

  @NonNull
  public final LinearLayout llLoveF;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SleRelativeLayout llTopF;

  @NonNull
  public final ProgressBar pbLive;

  @NonNull
  public final RelativeLayout rlFull;

  @NonNull
  public final ShortPointSeekBar seekbarProgressF;

  @NonNull
  public final TextView tvCollectNumF;

  @NonNull
  public final TextView tvContentF;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLoveNumF;

  @NonNull
  public final ShortVideoProgressLayout videoProgressLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null, which is what backs the NonNull marks on the public fields.
   */
  private ShortVodControllerLargeBinding(@NonNull View rootView,
      @NonNull TCVolumeBrightnessProgressLayout gestureProgress, @NonNull ImageView ivBackF,
      @NonNull ImageView ivCollectF, @NonNull ImageView ivLoveF, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlayF, @NonNull TextView largeTvVttText,
      @NonNull SleRelativeLayout llBtF, @NonNull LinearLayout llCollectF,
      @NonNull LinearLayout llLoveF, @NonNull LinearLayout llTime, @NonNull SleRelativeLayout llTopF,
      @NonNull ProgressBar pbLive, @NonNull RelativeLayout rlFull,
      @NonNull ShortPointSeekBar seekbarProgressF, @NonNull TextView tvCollectNumF,
      @NonNull TextView tvContentF, @NonNull TextView tvCurrent, @NonNull TextView tvDuration,
      @NonNull TextView tvLoveNumF, @NonNull ShortVideoProgressLayout videoProgressLayout) {
    this.rootView = rootView;
    this.gestureProgress = gestureProgress;
    this.ivBackF = ivBackF;
    this.ivCollectF = ivCollectF;
    this.ivLoveF = ivLoveF;
    this.ivPause = ivPause;
    this.ivPlayF = ivPlayF;
    this.largeTvVttText = largeTvVttText;
    this.llBtF = llBtF;
    this.llCollectF = llCollectF;
    this.llLoveF = llLoveF;
    this.llTime = llTime;
    this.llTopF = llTopF;
    this.pbLive = pbLive;
    this.rlFull = rlFull;
    this.seekbarProgressF = seekbarProgressF;
    this.tvCollectNumF = tvCollectNumF;
    this.tvContentF = tvContentF;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvLoveNumF = tvLoveNumF;
    this.videoProgressLayout = videoProgressLayout;
  }

  /**
   * Returns the exact view passed to bind, so for an instance made by inflate this is the parent
   * ViewGroup the caller supplied.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVodControllerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull mark is not enforced at run time, so null is rejected here; the layout must be
    // attached to a real parent because bind is then run on that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the inflated views to it; the
    // return value is ignored because bind searches parent itself.
    inflater.inflate(R.layout.short_vod_controller_large, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortVodControllerLargeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the first id that was
    // not found, and that is the one the error message reports.
    int id;
    // Labeled block used as a jump target: a failed lookup breaks to the code after the block and
    // success returns from inside, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.gesture_progress;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself; its generic result is cast to the declared type on assignment, so a view of
      // another class under this id raises ClassCastException rather than the missing-id error.
      TCVolumeBrightnessProgressLayout gestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgress == null) {
        break missingId;
      }

      // Lookups run in field order and each stops the method on failure, so moving a block changes
      // which id is reported when several are absent.
      id = R.id.iv_back_f;
      ImageView ivBackF = ViewBindings.findChildViewById(rootView, id);
      if (ivBackF == null) {
        break missingId;
      }

      id = R.id.iv_collect_f;
      ImageView ivCollectF = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectF == null) {
        break missingId;
      }

      id = R.id.iv_love_f;
      ImageView ivLoveF = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveF == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play_f;
      ImageView ivPlayF = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayF == null) {
        break missingId;
      }

      id = R.id.large_tv_vtt_text;
      TextView largeTvVttText = ViewBindings.findChildViewById(rootView, id);
      if (largeTvVttText == null) {
        break missingId;
      }

      id = R.id.ll_bt_f;
      SleRelativeLayout llBtF = ViewBindings.findChildViewById(rootView, id);
      if (llBtF == null) {
        break missingId;
      }

      id = R.id.ll_collect_f;
      LinearLayout llCollectF = ViewBindings.findChildViewById(rootView, id);
      if (llCollectF == null) {
        break missingId;
      }

      id = R.id.ll_love_f;
      LinearLayout llLoveF = ViewBindings.findChildViewById(rootView, id);
      if (llLoveF == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top_f;
      SleRelativeLayout llTopF = ViewBindings.findChildViewById(rootView, id);
      if (llTopF == null) {
        break missingId;
      }

      id = R.id.pb_live;
      ProgressBar pbLive = ViewBindings.findChildViewById(rootView, id);
      if (pbLive == null) {
        break missingId;
      }

      id = R.id.rl_full;
      RelativeLayout rlFull = ViewBindings.findChildViewById(rootView, id);
      if (rlFull == null) {
        break missingId;
      }

      id = R.id.seekbar_progress_f;
      ShortPointSeekBar seekbarProgressF = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgressF == null) {
        break missingId;
      }

      id = R.id.tv_collect_num_f;
      TextView tvCollectNumF = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNumF == null) {
        break missingId;
      }

      id = R.id.tv_content_f;
      TextView tvContentF = ViewBindings.findChildViewById(rootView, id);
      if (tvContentF == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_love_num_f;
      TextView tvLoveNumF = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveNumF == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      ShortVideoProgressLayout videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; arguments must stay in the
      // constructor's parameter order, since neighbours share types (tvCollectNumF through
      // tvLoveNumF are five TextViews in a row) and a swap would still compile.
      return new ShortVodControllerLargeBinding(rootView, gestureProgress, ivBackF, ivCollectF,
          ivLoveF, ivPause, ivPlayF, largeTvVttText, llBtF, llCollectF, llLoveF, llTime, llTopF,
          pbLive, rlFull, seekbarProgressF, tvCollectNumF, tvContentF, tvCurrent, tvDuration,
          tvLoveNumF, videoProgressLayout);
    }
    // Example: if gesture_progress and iv_back_f are found but iv_collect_f is not, id is
    // R.id.iv_collect_f here, getResourceName gives its package:id/name form, the exception
    // carries it, and ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
