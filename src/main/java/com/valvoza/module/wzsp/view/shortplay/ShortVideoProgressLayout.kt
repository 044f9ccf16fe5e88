/*
 * Shows a short-lived overlay with current and total time text and an optional thumbnail, which
 * hides itself after a set delay. show makes the layout visible and posts one HideRunnable on the
 * view's own queue. Both hide and that runnable clear the thumbnail and set the layout GONE. hide
 * also cancels the pending post. setDuration only changes the delay used by later show calls.
 */
package com.valvoza.module.wzsp.view.shortplay

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.valvoza.module.wzsp.databinding.ShortVideoProgressLayoutBinding
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**
 * 进度动画
 */
class ShortVideoProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "SuperPlayerProgressLayout"
    }

    val binding: ShortVideoProgressLayoutBinding by ViewBindingDelegate(
        ShortVideoProgressLayoutBinding::class.java,
        this@ShortVideoProgressLayout
    )
    private lateinit var mHideRunnable: HideRunnable
    /**
     * Auto-hide delay in milliseconds used by show; 1000 by default.
     */
    private var duration = 1000

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // The layout starts hidden, and only show makes it visible.
        visibility = GONE
        mHideRunnable = HideRunnable()
    }

    fun show() {
        visibility = VISIBLE
        // Removing the pending hide before posting keeps one timer alive, so repeated show calls
        // restart the full delay instead of stacking hides.
        removeCallbacks(mHideRunnable)
        postDelayed(mHideRunnable, duration.toLong())
    }

    fun setTimeText(curr: String?, total: String?) {
        binding.tvCurrent.text = curr
        binding.tvDuration.text = total
        // tvDuration is checked with isNullOrBlank but tvF with isNullOrEmpty, so a total of " "
        // hides the duration text while tvF stays visible.
        binding.tvDuration.visibility = if (total.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvF.visibility = if (total.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setThumbnail(bitmap: Bitmap?) {
        binding.progressIvThumbnail.setImageBitmap(bitmap)
        binding.progressIvThumbnail.visibility = VISIBLE
    }

    fun setProgress(progress: Int) {

    }

    fun hide() {
        // Cancelling first stops the delayed hide from running again after this immediate hide.
        removeCallbacks(mHideRunnable)
        binding.progressIvThumbnail.setImageBitmap(null)
        binding.progressIvThumbnail.visibility = GONE
        visibility = GONE
    }

    fun setProgressVisibility(enable: Boolean) {

    }

    private inner class HideRunnable : Runnable {
        override fun run() {
            // Does the same cleanup as hide without cancelling, since this runnable is the posted
            // callback itself.
            binding.progressIvThumbnail.setImageBitmap(null)
            binding.progressIvThumbnail.visibility = GONE
            visibility = GONE
        }
    }
}
