package com.valvoza.module.wzsp.view.shortplay.core

import android.content.Context

/**
 * 播放器管理：keeps one preloaded [TXVodPlayerWrapper] for each video near the current page.
 * Players of videos that left that window are stopped and reused for the new ones.
 */
class PlayerManager private constructor(context: Context) {

    private val mContext = context.applicationContext
    private val mPlayers = LinkedHashMap<VideoModel, TXVodPlayerWrapper>()
    private val mIdlePlayers = ArrayList<TXVodPlayerWrapper>()

    /**
     * Makes the managed set exactly [models], each already loading its video.
     */
    fun updateManager(models: List<VideoModel>) {
        val iterator = mPlayers.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key !in models) {
                entry.value.setITXVodPlayListener(null)
                entry.value.stopPlay()
                mIdlePlayers.add(entry.value)
                iterator.remove()
            }
        }
        models.forEach { model ->
            if (!mPlayers.containsKey(model)) {
                val player = mIdlePlayers.removeLastOrNull() ?: TXVodPlayerWrapper(mContext)
                player.setUrl(model.videoURL)
                player.preStartPlay()
                mPlayers[model] = player
            }
        }
    }

    /** The player of a video in the current window, or null. */
    fun getPlayer(model: VideoModel?): TXVodPlayerWrapper? = mPlayers[model]

    fun releasePlayer() {
        (mPlayers.values + mIdlePlayers).forEach {
            it.setITXVodPlayListener(null)
            it.stopPlay()
            it.setPlayerView(null)
        }
        mPlayers.clear()
        mIdlePlayers.clear()
    }

    companion object {
        @Volatile
        private var instance: PlayerManager? = null

        fun getInstance(context: Context?): PlayerManager {
            return instance ?: synchronized(this) {
                instance ?: PlayerManager(context!!).also { instance = it }
            }
        }
    }
}
