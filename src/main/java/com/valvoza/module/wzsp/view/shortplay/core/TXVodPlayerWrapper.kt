package com.valvoza.module.wzsp.view.shortplay.core

import android.content.Context
import android.os.Bundle
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 点播播放器封装：one TXVodPlayer for one video URL. It can load the video ahead without
 * playing ([preStartPlay]), so a page that becomes current starts at once, and it passes the
 * player's events on to whichever view currently shows it.
 */
class TXVodPlayerWrapper(context: Context) : ITXVodPlayListener {

    val vodPlayer = TXVodPlayer(context)

    private var mUrl: String? = null
    private var mStatus = STATUS_IDLE
    private var mListener: ITXVodPlayListener? = null

    init {
        vodPlayer.setVodListener(this)
        // Short videos loop in the list; full screen turns looping off.
        vodPlayer.isLoop = true
    }

    val isPlaying: Boolean
        get() = mStatus == STATUS_PLAYING

    fun setUrl(url: String?) {
        mUrl = url
    }

    fun setPlayerView(view: TXCloudVideoView?) {
        vodPlayer.setPlayerView(view)
    }

    fun setITXVodPlayListener(listener: ITXVodPlayListener?) {
        mListener = listener
    }

    /**
     * 预加载：starts loading the URL with auto play off; [resumePlay] later plays it.
     */
    fun preStartPlay() {
        if (mStatus != STATUS_IDLE || mUrl.isNullOrEmpty()) return
        vodPlayer.setAutoPlay(false)
        vodPlayer.startPlay(mUrl)
        mStatus = STATUS_PREPARING
    }

    fun resumePlay() {
        when (mStatus) {
            STATUS_IDLE -> {
                vodPlayer.setAutoPlay(true)
                vodPlayer.startPlay(mUrl)
            }
            // Still loading: the prepared event starts it (see onPlayEvent).
            STATUS_PREPARING -> {}
            else -> vodPlayer.resume()
        }
        mStatus = STATUS_PLAYING
    }

    fun pausePlay() {
        vodPlayer.pause()
        if (mStatus == STATUS_PLAYING) mStatus = STATUS_PAUSED
    }

    fun seekTo(pos: Int) {
        vodPlayer.seek(pos)
    }

    fun stopPlay() {
        vodPlayer.stopPlay(true)
        mStatus = STATUS_IDLE
    }

    /**
     * 离开当前页：pauses and rewinds a started video but keeps it loaded, so coming back to
     * the page plays it again from the start without loading.
     */
    fun stopForPlaying() {
        if (mStatus == STATUS_PLAYING || mStatus == STATUS_PAUSED) {
            vodPlayer.pause()
            vodPlayer.seek(0)
            mStatus = STATUS_PREPARED
        }
    }

    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        when (event) {
            TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> if (mStatus == STATUS_PREPARING) {
                mStatus = STATUS_PREPARED
            } else if (mStatus == STATUS_PLAYING) {
                vodPlayer.resume()
            }
            // Without looping the player stops at the end; playing again loads it anew.
            TXLiveConstants.PLAY_EVT_PLAY_END -> mStatus = STATUS_IDLE
        }
        mListener?.onPlayEvent(player, event, param)
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
        mListener?.onNetStatus(player, status)
    }

    companion object {
        private const val STATUS_IDLE = 0
        private const val STATUS_PREPARING = 1
        private const val STATUS_PREPARED = 2
        private const val STATUS_PLAYING = 3
        private const val STATUS_PAUSED = 4
    }
}
