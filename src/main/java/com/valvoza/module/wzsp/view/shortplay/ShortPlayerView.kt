/*
 * Hosts a short-video player's UI layer and switches it between a window mode and a full-screen
 * mode. The view owns a large and a small controller overlay, and both receive the same
 * mVodController object. Every user action reaches the TXVodPlayerWrapper through that object:
 * play, pause, seek, speed, mirror, quality, replay, snapshot and mode changes. Player events come
 * back through onPlayEvent, which updates both overlays and the pause icon and then forwards each
 * event to an optional outside listener. The caller must attach a wrapper with setTXVodPlayer
 * before startPlay. Until then, the wrapper-dependent calls do nothing or report zero.
 */
package com.valvoza.module.wzsp.view.shortplay

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Binder
import android.os.Bundle
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Toast

import com.tencent.liteav.demo.play.R
import com.tencent.liteav.demo.play.net.TCHttpURLClient
import com.tencent.liteav.demo.play.utils.SuperPlayerUtil
import com.tencent.liteav.demo.play.view.TCVideoQulity
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.valvoza.module.wzsp.databinding.ShortVodPlayerViewBinding
import com.valvoza.module.wzsp.view.shortplay.core.TXVodPlayerWrapper

import java.io.File
import java.util.ArrayList
import java.util.Collections

import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**
 * Function: 短视频播放器 View，实现视频播放相关的 UI 控制层逻辑
 *
 */
class ShortPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ITXVodPlayListener {

    /**
     * The binding is first read from init through initView, so the bound child views must exist
     * before any other member is used.
     */
    val binding: ShortVodPlayerViewBinding by ViewBindingDelegate(ShortVodPlayerViewBinding::class.java, this)

    /**
     * 返回播放器播放模式
     *
     * @return 播放模式
     */
    var playMode = 1
        private set

    /**
     * 1 after resume, 2 after pause, stop, playback end or a negative error event; onBackPress
     * reads it to decide whether to drop into mode 3.
     */
    var playState = 1
        private set

    /**
     * This single controller object is shared by the large and small overlays (set in initView)
     * and by this view's public methods, so every playback action goes through the same path
     * whichever overlay shows.
     */
    var mVodController: ShortVodControllerBase.VodController? = object : ShortVodControllerBase.VodController() {
        override fun onRequestPlayMode(requestPlayMode: Int) {
            // A repeated request for the current mode returns before any loop, system-UI or layout
            // change.
            if (playMode == requestPlayMode) {
                return
            }
            if (mLockScreen) {
                return
            }
            // Full screen turns looping off and hides the system bars; the large overlay is shown
            // 1000 ms later so it appears after the layout and orientation change.
            if (requestPlayMode == 2) {
                mTXVodPlayerWrapper?.vodPlayer?.isLoop = false
                fullScreen(true)
                postDelayed({ mVodControllerLarge?.show() }, 1000)
            } else {
                mTXVodPlayerWrapper?.vodPlayer?.isLoop = true
                fullScreen(false)
            }


            when (requestPlayMode) {
                1, 3 -> {
                    Log.i(TAG, "requestPlayMode Window")
                    // The window-side swap runs only when leaving full screen; going from 1 to 3
                    // changes no layout and only updates playMode.
                    if (playMode == 2) {
                        // mLayoutParamWindowMode is captured in initView's posted runnable only
                        // when the mode was 1; if it is still null the method returns here and
                        // playMode keeps its old value.
                        val params = (mLayoutParamWindowMode ?: return)
                        this@ShortPlayerView.removeView(mVodControllerLarge)
                        this@ShortPlayerView.addView(mVodControllerSmall, mVodControllerSmallParams)
                        this@ShortPlayerView.layoutParams = params
                        rotateScreenOrientation(2)
                        if (mPlayerViewCallback != null) {
                            mPlayerViewCallback!!.changeFull(this@ShortPlayerView, false)
                        }
                        this@ShortPlayerView.mVodControllerSmall!!.startHideViewRunnable()
                    }
                }

                2 -> {
                    Log.i(TAG, "requestPlayMode FullScreen")
                    // If the reflective creation in initView failed, this is null and the request
                    // returns without swapping overlays or updating playMode.
                    val params = (mLayoutParamFullScreenMode ?: return)
                    this@ShortPlayerView.removeView(mVodControllerSmall)
                    this@ShortPlayerView.addView(mVodControllerLarge, mVodControllerLargeParams)
                    this@ShortPlayerView.layoutParams = params
                    rotateScreenOrientation(1)
                    if (mPlayerViewCallback != null) {
                        mPlayerViewCallback!!.changeFull(this@ShortPlayerView, true)
                    }
                    this@ShortPlayerView.mVodControllerLarge!!.startHideViewRunnable()
                }
            }
            // Set only after the layout swap, so an early return above leaves the old mode; mode 3
            // takes the window swap when leaving full screen.
            playMode = requestPlayMode
        }

        override fun onSpeedChange(speedLevel: Float) {
            mTXVodPlayerWrapper?.vodPlayer?.setRate(speedLevel)
        }

        override fun onMirrorChange(isMirror: Boolean) {
            mTXVodPlayerWrapper?.vodPlayer?.setMirror(isMirror)
        }

        // Switching decoders needs a restart: the position is saved, playback stops and starts
        // again, and the first-frame event (2003) in onPlayEvent seeks back to mSeekPos and clears
        // the flag.
        override fun onHWAcceleration(isAccelerate: Boolean) {
            mChangeHWAcceleration = true
            if (mTXVodPlayerWrapper != null) {
                mTXVodPlayerWrapper?.vodPlayer?.enableHardwareDecode(isAccelerate)
                // currentPlaybackTime is truncated, so a position of 12.8 is saved as 12.
                mSeekPos = mTXVodPlayerWrapper?.vodPlayer!!.currentPlaybackTime.toInt()
                Log.i(TAG, "save pos:$mSeekPos")
                stopPlay()
                startPlay()
            }
        }

        override fun onFloatUpdate(x: Int, y: Int) {
            TODO("Not yet implemented")
        }


        // The seek to 0 comes before startPlay, so the resume in startPlay continues from the
        // start and both overlays drop their replay state.
        override fun onReplay() {
            mTXVodPlayerWrapper?.seekTo(0)
            startPlay()
            if (mVodControllerLarge != null) {
                mVodControllerLarge!!.updateReplay(false)
            }
            if (mVodControllerSmall != null) {
                mVodControllerSmall!!.updateReplay(false)
            }
        }

        override fun onShare(view: View) {
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback!!.onShareCallback(this@ShortPlayerView, view)
            }
        }

        // Mode 1 first tells the callback it is quitting, then moves to mode 3 only while
        // playState is 1; mode 2 goes back to window mode; other modes do nothing.
        override fun onBackPress(playMode: Int) {
            when (playMode) {
                1 -> {
                    if (mPlayerViewCallback != null) {
                        mPlayerViewCallback!!.onQuit(
                            this@ShortPlayerView, 1
                        )
                    }

                    if (playState == 1) {
                        onRequestPlayMode(3)
                    }
                }

                2 -> onRequestPlayMode(
                    1
                )
            }
        }

        // The snapshot callback receives the bitmap and hands it to showSnapshotWindow, which both
        // shows and saves it.
        override fun onSnapshot() {
            if (mTXVodPlayerWrapper != null && mTXVodPlayerWrapper!!.vodPlayer != null) {
                mTXVodPlayerWrapper!!.vodPlayer!!.snapshot { bitmap ->
                    showSnapshotWindow(
                        bitmap
                    )
                }
            }
        }

        override fun onQualitySelect(quality: TCVideoQulity) {
            mVodControllerLarge!!.updateVideoQulity(quality)

            if (mTXVodPlayerWrapper != null) {
                // An index of -1 marks a single-stream quality. The current time is read before
                // stopping, set as the start time, and the new url is then resumed from it. Any
                // other index switches the bitrate within the current stream.
                if (quality.index == -1) {
                    //rtmp等不支持多码流的视频，需要重新设置url来进行清晰度切换
                    val currentTS = mTXVodPlayerWrapper!!.vodPlayer!!.currentPlaybackTime
                    if (mTXVodPlayerWrapper != null) {
                        mTXVodPlayerWrapper!!.stopPlay()
                    }
                    Log.i(TAG, "onQualitySelect quality.url:" + quality.url)
                    mTXVodPlayerWrapper!!.vodPlayer!!.startTime = currentTS
                    mTXVodPlayerWrapper!!.setUrl(quality.url)
                    mTXVodPlayerWrapper!!.resumePlay()
                } else {
                    Log.i(TAG, "setBitrateIndex quality.index:" + quality.index)
                    mTXVodPlayerWrapper?.vodPlayer?.setBitrateIndex(quality.index)
                }
            }
        }

        override fun resumeLive() {
            mVodControllerSmall!!.updatePlayType(2)
            mVodControllerLarge!!.updatePlayType(2)
        }

        // Passes the tag unchanged to onTjListener when one is set.
        override fun tj(tag: String) {
            onTjListener?.invoke(tag)
        }

        override fun onDanmuku(on: Boolean) {
        }

        // Resume and pause assume both overlays were found in initView. They keep the overlays,
        // the centre pause icon and playState in step even when no wrapper is attached.
        override fun resume() {
            if (mTXVodPlayerWrapper != null) {
                mTXVodPlayerWrapper!!.resumePlay()
            }
            playState = 1
            mVodControllerSmall!!.updatePlayState(true)
            mVodControllerLarge!!.updatePlayState(true)
            binding.ivPause.visibility = GONE
            mVodControllerLarge!!.updateReplay(false)
            mVodControllerSmall!!.updateReplay(false)
        }

        override fun pause() {
            if (mTXVodPlayerWrapper != null) {
                mTXVodPlayerWrapper!!.pausePlay()
            }
            playState = 2
            Log.e("dev", "pause mCurrentPlayState:$playState")
            mVodControllerSmall!!.updatePlayState(false)
            mVodControllerLarge!!.updatePlayState(false)
            binding.ivPause.visibility = VISIBLE
        }

        // Both time getters report 0 when no wrapper or player is attached.
        override fun getDuration(): Float {
            return mTXVodPlayerWrapper?.vodPlayer?.duration ?: 0f
        }

        override fun getCurrentPlaybackTime(): Float {
            return mTXVodPlayerWrapper?.vodPlayer?.currentPlaybackTime ?: 0f
        }

        override fun seekTo(pos: Int) {
            mTXVodPlayerWrapper?.seekTo(pos)
        }

        override fun isPlaying(): Boolean {
            return mTXVodPlayerWrapper?.isPlaying ?: false
        }
    }

    /**
     * 返回小窗口布局参数
     *
     * @return 小窗口布局参数
     */
    val layoutParamWindowMode: ViewGroup.LayoutParams?
        get() = mLayoutParamWindowMode

    /**
     * 处理返回按键
     */
    fun onBack() {
        // Delegates to onBackPress with the current mode, so back behaves the same as the
        // overlays' back buttons.
        mVodController?.onBackPress(playMode)
    }


    /**
     * Receives the tag from the controller's tj callback.
     */
    var onTjListener: ((String) -> Unit)? = null
    private var mContext: Context? = null
    /**
     * Set only through setTXVodPlayer; null until then.
     */
    private var mTXVodPlayerWrapper: TXVodPlayerWrapper? = null

    //全屏模式参数
    private var mLayoutParamFullScreenMode: ViewGroup.LayoutParams? = null
    private var mWindowParams: WindowManager.LayoutParams? = null
    private var mWindowManager: WindowManager? = null
    /**
     * Render surface taken from the binding and handed to each wrapper in setTXVodPlayer.
     */
    private var mTXCloudVideoView: TXCloudVideoView? = null
    /**
     * Position saved by onHWAcceleration and consumed on the next first-frame event.
     */
    private var mSeekPos = 0
    private var mChangeHWAcceleration = false
    private var mPlayerViewCallback: PlayerViewCallback? = null
    /**
     * Only when true does the prepared event build the quality list and pick a default bitrate.
     */
    private var mIsMultiBitrateStream = false
    /**
     * Once set, later prepared events only refresh the quality list and do not override the chosen
     * bitrate.
     */
    private var mDefaultSet = false
    private val OP_SYSTEM_ALERT_WINDOW = 24

    /**
     * 界面是否锁定
     */
    private var mLockScreen = false
    /**
     * Receives every player event after this view has handled it, progress events included.
     */
    private var otherVoidPlayEventListener: ITXVodPlayListener? = null


    private var mVodControllerLarge: ShortVodControllerLarge? = null
    private var mVodControllerSmall: ShortVodControllerSmall? = null

    //窗口模式参数
    private var mLayoutParamWindowMode: ViewGroup.LayoutParams? = null
    private var mVodControllerSmallParams: LayoutParams? = null
    private var mVodControllerLargeParams: LayoutParams? = null

    init {
        initView(context)
    }

    /**
     * 显示视频截图并保存到相册
     *
     * @param bmp 视频截图数据
     */
    private fun showSnapshotWindow(bmp: Bitmap) {
        // The popup uses the snapshot layout from the player library and is dismissed 3000 ms
        // after showing.
        val popupWindow = PopupWindow(mContext)
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        val m =
            LayoutInflater.from(mContext).inflate(R.layout.layout_new_vod_snap, null)
        val ivSnap = m.findViewById<ImageView>(R.id.iv_snap)!!
        ivSnap.setImageBitmap(bmp)
        popupWindow.contentView = m
        popupWindow.isOutsideTouchable = true
        // Placed at a fixed offset from the top of this view's root.
        popupWindow.showAtLocation(binding.root, Gravity.TOP, 1800, 300)
        // Saving runs off the UI thread so the JPEG encode and write do not block the popup.
        AsyncTask.execute { save2MediaStore(bmp) }
        postDelayed({ popupWindow.dismiss() }, 3000)
    }

    /**
     * Inserts a MediaStore image row, writes the bitmap as a full-quality JPEG into it, then
     * updates SIZE from the written file. Any exception, including a null uri or stream, ends the
     * save silently.
     */
    private fun save2MediaStore(image: Bitmap) {
        try {
            val file = File(mContext!!.getExternalFilesDir(null), "superplayer")
            if (!file.exists()) {
                file.mkdir()
            }
            // MediaStore date columns take seconds, hence the division of the millisecond clock by
            // 1000.
            val dateTaken = System.currentTimeMillis() / 1000
            // File names come from the current time in milliseconds, for example
            // 1700000000123.jpg.
            val imageFileName = System.currentTimeMillis().toString() + ".jpg"
            val name = File(file, imageFileName).absolutePath
            val values = ContentValues()
            val resolver = mContext!!.contentResolver
            values.put(MediaStore.Images.ImageColumns.DATA, name)
            values.put(MediaStore.Images.ImageColumns.TITLE, imageFileName)
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageFileName)
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, dateTaken)
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, dateTaken)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.ImageColumns.WIDTH, image.width)
            values.put(MediaStore.Images.ImageColumns.HEIGHT, image.height)
            val insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val os = resolver.openOutputStream(insertUri!!)
            os!!.use {
                image.compress(Bitmap.CompressFormat.JPEG, 100, os)
                os.flush()
            }
            values.clear()
            // The size is read back through a file descriptor after the stream is closed, so it
            // reflects the finished file.
            values.put(MediaStore.Images.ImageColumns.SIZE, resolver.openFileDescriptor(insertUri, "r")!!.use { it.statSize })
            resolver.update(insertUri, values, null, null)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Mode 2 (window) asks for portrait and 1 (full screen) for landscape; the cast requires the
     * context to be an Activity.
     */
    private fun rotateScreenOrientation(orientation: Int) {
        when (orientation) {
            2 -> {
                (mContext as Activity?)!!.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            1 -> {
                (mContext as Activity?)!!.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * Removes everything the binding added, then adds back the video container and only the
     * overlay that matches the current mode.
     */
    private fun initView(context: Context?) {
        mContext = context
        mTXCloudVideoView = binding.cloudVideoView
        mVodControllerLarge = binding.controllerLarge
        mVodControllerSmall = binding.controllerSmall
        // Both overlays fill this view (-1 is MATCH_PARENT) whenever onRequestPlayMode adds them
        // back.
        mVodControllerSmallParams = LayoutParams(-1, -1)
        mVodControllerLargeParams = LayoutParams(-1, -1)

        // The same controller goes to both overlays before either is shown, so their buttons work
        // from the start.
        mVodControllerLarge!!.setVodController(mVodController)
        mVodControllerSmall!!.setVodController(mVodController)
        removeAllViews()
        addView(binding.rlVideoView)
        if (playMode == 2) {
            addView(mVodControllerLarge)
            mVodControllerLarge!!.show()
            mVodControllerLarge!!.startHideViewRunnable()
        } else if (playMode == 1) {
            addView(mVodControllerSmall)
            mVodControllerSmall!!.show()
            mVodControllerSmall!!.startHideViewRunnable()
        }

        //布局完成后保存窗口模式参数，并按同类型创建全屏参数
        post(object : Runnable {
            override fun run() {
                if (playMode == 1) {
                    mLayoutParamWindowMode = this@ShortPlayerView.layoutParams
                }
                try {
                    // The full-screen params are built reflectively with the same class as the
                    // parent's params, using its (int, int) constructor with -1, -1. For example,
                    // a LinearLayout parent yields LinearLayout.LayoutParams that match the parent
                    // in both directions. A class without that constructor leaves the field null.
                    val constructor = this@ShortPlayerView
                        .getLayoutParams().javaClass.getDeclaredConstructor(
                            *arrayOf(Int::class.java, Int::class.java)
                        )
                    mLayoutParamFullScreenMode =
                        constructor.newInstance(*arrayOf(-1, -1)) as ViewGroup.LayoutParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The listener is set on both overlays, so double taps are reported in either mode.
     */
    fun setOnDoubleTapListener(listener: ((MotionEvent) -> Unit)?) {
        mVodControllerLarge?.setOnDoubleTapListener(listener)
        mVodControllerSmall?.setOnDoubleTapListener(listener)
    }

    /**
     * 监听点播事件
     *
     * @param vodPlayerPlayListener
     */
    fun setVodPlayerPlayEventListener(vodPlayerPlayListener: ITXVodPlayListener?) {
        otherVoidPlayEventListener = vodPlayerPlayListener
    }

    /**
     * 开始播放
     */
    fun startPlay() {
        // Reattaches this view as the wrapper's listener, which stopPlay detached, and then
        // resumes through the controller.
        if (mTXVodPlayerWrapper != null) {
            mTXVodPlayerWrapper!!.setITXVodPlayListener(this)
        }
        mVodController?.resume()
    }

    fun onResume() {
        mVodController?.resume()
    }

    //暂停逻辑
    fun onPause() {
        mVodController?.pause()
    }

    /**
     * The listener is detached before stopping, so no events from the stop reach onPlayEvent.
     */
    fun stopPlay() {
        if (mTXVodPlayerWrapper != null) {
            mTXVodPlayerWrapper!!.setITXVodPlayListener(null)
        }
        mTXVodPlayerWrapper?.stopPlay()

        playState = 2
        Log.e(TAG, "stopPlay mCurrentPlayState:$playState")
    }

    /**
     * Unlike stopPlay, this stops through stopForPlaying first and detaches the listener
     * afterwards.
     */
    fun stopForPlaying() {
        if (mTXVodPlayerWrapper != null) {
            mTXVodPlayerWrapper!!.stopForPlaying()
        }
        if (mTXVodPlayerWrapper != null) {
            mTXVodPlayerWrapper!!.setITXVodPlayListener(null)
        }

        playState = 2
    }

    /**
     * 设置回调事件
     *
     * @param callback 回调事件
     * @see ShortPlayerView.PlayerViewCallback
     */
    fun setPlayerViewCallback(callback: PlayerViewCallback?) {
        mPlayerViewCallback = callback
    }


    /**
     * 手机全屏模式
     */
    private fun fullScreen(isFull: Boolean) {
        // Only an Activity context has a window whose system bars can be changed; any other
        // context returns without effect.
        if (context !is Activity) return
        if (isFull) {
            val decor: View = (context as Activity).window.decorView
                ?: return
            // Immersive sticky hides the navigation and status bars and lets a swipe show them
            // only for a moment.
            decor.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            val decor: View = (context as Activity).window.decorView
                ?: return
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        // Any event other than progress hides the pause icon, which is shown again below if the
        // event is an error.
        if (event != 2005) {
            Log.d(
                TAG, "TXVodPlayer onPlayEvent event: $event, " + param.getString(
                    "EVT_MSG"
                )
            )
            if (binding.ivPause.visibility == VISIBLE)
                binding.ivPause.visibility = GONE
        }
        if (event == 2005) {
            //播放进度
            val progress = param.getInt("EVT_PLAY_PROGRESS_MS")
            val duration = param.getInt("EVT_PLAY_DURATION_MS")

            mVodControllerSmall!!.updateVideoProgress(
                (progress / 1000).toLong(), (duration / 1000).toLong()
            )
            mVodControllerLarge!!.updateVideoProgress(
                (progress / 1000).toLong(), (duration / 1000).toLong()
            )
        } else if (event == 2013) {
            //点播准备完成
            mVodControllerSmall!!.updateLiveLoadingState(false)
            mVodControllerLarge!!.updateLiveLoadingState(false)
            mVodControllerSmall!!.updatePlayState(true)
            mVodControllerLarge!!.updatePlayState(true)
            binding.ivPause.visibility = GONE
            mVodControllerSmall!!.updateReplay(false)
            mVodControllerLarge!!.updateReplay(false)
            // The supported bitrates are sorted, and each becomes a quality entry indexed by its
            // position in the sorted list. With three bitrates, the first prepared event sets the
            // player to the last one's own index and marks quality 2 as selected. An empty or
            // missing list returns early, and the outside listener then does not receive this
            // event.
            if (mIsMultiBitrateStream) {
                val bitrates = mTXVodPlayerWrapper?.vodPlayer?.supportedBitrates
                    ?: return
                if (bitrates.size == 0) return
                Collections.sort(bitrates)
                val videoQualityList: MutableList<TCVideoQulity> = ArrayList()
                for (i in bitrates.indices) {
                    val item = bitrates[i]
                    videoQualityList.add(
                        SuperPlayerUtil.convertToVideoQuality(
                            item, i
                        )
                    )
                }
                if (!mDefaultSet) {
                    val item = bitrates[bitrates.size - 1]
                    mTXVodPlayerWrapper?.vodPlayer?.setBitrateIndex(item.index)
                    mVodControllerLarge!!.updateVideoQulity(
                        SuperPlayerUtil.convertToVideoQuality(
                            bitrates[bitrates.size - 1], bitrates.size - 1
                        )
                    )
                    mDefaultSet = true
                }
                mVodControllerLarge!!.setVideoQualityList(videoQualityList)
            }
        } else if (event == 2006) {
            //播放结束
            playState = 2
            mVodControllerSmall!!.updatePlayState(false, true)
            mVodControllerLarge!!.updatePlayState(false, true)
            mVodControllerSmall!!.updateReplay(true)
            mVodControllerLarge!!.updateReplay(true)
        } else if (event == 2003) {
            //收到首帧
            if (mChangeHWAcceleration) {
                Log.i(TAG, "seek pos:$mSeekPos")
                mVodController!!.seekTo(mSeekPos)
                mChangeHWAcceleration = false
            }
        }
        // Negative events are treated as errors: playback stops, both overlays show paused, the
        // pause icon appears, and the event's EVT_MSG is shown in a toast.
        if (event < 0) {
            if (mTXVodPlayerWrapper != null) {
                mTXVodPlayerWrapper!!.stopPlay()
            }
            playState = 2
            mVodControllerSmall!!.updatePlayState(false)
            mVodControllerLarge!!.updatePlayState(false)
            binding.ivPause.visibility = VISIBLE
            Toast.makeText(mContext, param.getString("EVT_MSG"), Toast.LENGTH_SHORT)
                .show()
        }

        //把player的事件传递给外部处理
        if (otherVoidPlayEventListener != null) {
            otherVoidPlayEventListener!!.onPlayEvent(player, event, param)
        }
    }

    override fun onNetStatus(player: TXVodPlayer, bundle: Bundle) {}

    /**
     * 切换播放模式
     */
    fun requestPlayMode(playMode: Int) {
        // Only modes 1 and 3 are accepted here; any other value is ignored. Mode 3 tells the
        // callback it is quitting before the mode change.
        when (playMode) {
            1 -> mVodController?.onRequestPlayMode(1)

            3 -> {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback!!.onQuit(this, 1)
                }
                mVodController?.onRequestPlayMode(3)
            }
        }
    }

    private fun checkOp(context: Context?, op: Int): Boolean {
        val manager = context!!.getSystemService("appops") as AppOpsManager
        try {
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            val property = method.invoke(
                manager, op, Binder.getCallingUid(), context.packageName
            ) as Int
            return property == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Log.e(TAG, Log.getStackTraceString(e))
            return true
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Releases both overlays and the shared HTTP client instance; the player wrapper is left
        // to its owner.
        if (mVodControllerSmall != null) {
            mVodControllerSmall!!.release()
        }
        if (mVodControllerLarge != null) {
            mVodControllerLarge!!.release()
        }
        TCHttpURLClient.getInstance().release()
    }

    /**
     * 设置视频信息对应的控制对象，生命周期由调用者管理
     *
     * @param txVodPlayerWrapper 音视频视频控制类
     */
    fun setTXVodPlayer(txVodPlayerWrapper: TXVodPlayerWrapper) {
        mTXVodPlayerWrapper = txVodPlayerWrapper
        // The wrapper renders into this view's video surface. The listener is attached only by
        // startPlay, so events start flowing after that call.
        mTXVodPlayerWrapper!!.setPlayerView(mTXCloudVideoView)
        mTXCloudVideoView!!.requestLayout()
    }

    /**
     * 返回视频信息对应的控制对象
     *
     * @return 视频信息控制类
     */
    fun getTXVodPlayer(): TXVodPlayerWrapper? {
        return mTXVodPlayerWrapper
    }


    /**
     * Every callback is optional: each call site checks mPlayerViewCallback for null first.
     */
    interface PlayerViewCallback {
        /**
         * 退出时被调用
         */
        fun onQuit(superPlayerView: ShortPlayerView, playMode: Int)

        /**
         * 分享的时候被调用
         */
        fun onShareCallback(superPlayerView: ShortPlayerView, view: View)

        /**
         * 进入和退出全屏的时候被调用
         */
        fun changeFull(superPlayerView: ShortPlayerView, isFull: Boolean)
    }

    companion object {
        private const val TAG = "SuperVodPlayerView"
    }
}
