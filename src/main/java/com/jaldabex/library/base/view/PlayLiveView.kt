/*
 * A live-stream player built on StandardGSYVideoPlayer that supplies its own layout and icons. The
 * constructors only forward to the base class. The start button shows a stop icon while playing
 * and a play icon otherwise, and the full-screen toggle uses its own enlarge and shrink drawables.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.jaldabex.library.base.R

/**
 * 直播播放视频
 */
class PlayLiveView:StandardGSYVideoPlayer {

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        // The base player inflates this layout, so it must provide the view IDs the base class
        // looks up.
        return R.layout.layout_live_view
    }
    override fun updateStartImage() {
        // A start button that isn't an ImageView is left untouched. Error and every non-playing
        // state both show play.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.stop)
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.play)
            } else {
                imageView.setImageResource(R.drawable.play)
            }
        }
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.viedo_full
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.viedo_nomorl
    }

}
