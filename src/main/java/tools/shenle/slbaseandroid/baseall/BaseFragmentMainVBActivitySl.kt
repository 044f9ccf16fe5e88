/*
 * Hosts one main fragment inside a shared layout that has a header, a bottom area and a floating
 * icon. In initView the activity first builds the fragment from the intent extras and places it in
 * the main container, then passes each surrounding view to an optional hook. Subclasses must
 * provide the fragment and the title setup, and the title is set only after the fragment
 * transaction is committed.
 */
package tools.shenle.slbaseandroid.baseall

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.databinding.BaseFragmentActivityBinding

/**
 * Description : 有viewmodel、viewbinding的主页 activity
 * 其子fragment继承自{BaseFragmentSl}
 */
abstract class BaseFragmentMainVBActivitySl<T : BaseViewModelSl> : BaseViewModelVBActivitySl<T, BaseFragmentActivityBinding>() {


    /**
     * Lazy, so the layout is inflated the first time anything reads binding.
     */
    override val binding: BaseFragmentActivityBinding by lazy { BaseFragmentActivityBinding.inflate(layoutInflater) }
    override fun initView() {
        initMainFragment()
        initHeaderFl(binding.flBaseMainactivityHeader)
        initBottomFl(binding.flBaseMainactivityDf)
        initFb(binding.ivBaseMainactivityFb)
    }

    private fun initMainFragment() {
        val extras = intent.extras
        val fragment = initFragmentInstance(
                extras,
                binding.flBaseMainactivity, binding.vBaseMainactivityLine
        )
        // A null fragment leaves the main container empty, but the title is still set below.
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_base_mainactivity, fragment)
            // Capping the fragment at RESUMED lets it reach the resumed state.
            // commitAllowingStateLoss avoids the exception a plain commit throws once the activity
            // has saved its state.
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
        }
        setActivityTitle(binding.flBaseMainactivityTop, extras)
    }

    /**
     * 初始化Fragment
     *
     * @param fl   主fragment容器
     */
    abstract fun initFragmentInstance(baseBundle: Bundle?, fl: FrameLayout, vLine: View): BaseFragmentSl<*, *>?

    /**
     * header初始化： 方便扩展
     *
     * @param fl
     */
    open fun initHeaderFl(fl: FrameLayout?) {}


    /**
     * 底部fl初始化： 方便扩展
     *
     * @param fl_df
     */
    open fun initBottomFl(fl_df: FrameLayout) {}

    /**
     * 浮标： 方便扩展
     *
     * @param ivFb
     */
    open fun initFb(ivFb: ImageView) {}

    /**
     * 导航栏title设置
     */
    abstract fun setActivityTitle(fl_top: FrameLayout, baseBundle: Bundle?)
}
