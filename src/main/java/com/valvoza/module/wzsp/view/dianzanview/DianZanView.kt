/*
 * A RelativeLayout that watches touches for a double tap and, if a caller-supplied callback
 * agrees, plays a "like" burst at the touch point. dispatchTouchEvent times each ACTION_DOWN
 * against lastClickTime and calls onDoubleTap, which runs doSuccess. On success doAni adds a large
 * heart ImageView animated by an AnimatorSet built from the companion helpers. It also adds a
 * container layout, and addFavor fills it with small images handed to mPathAnimator. init creates
 * mPathAnimator during construction, and setPicWh, onMeasure and onSizeChanged pass sizes to it.
 */
package com.valvoza.module.wzsp.view.dianzanview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.freddy.silhouette.ext.getDp
import com.valvoza.module.wzsp.R

import java.util.Random

class DianZanView : RelativeLayout {

    private lateinit var mContext: Context
    private var mLikeLayoutParams: RelativeLayout.LayoutParams? = null
    private var mPathAnimator: KsgPathAnimator? = null
    /**
     * doAni picks a tilt angle in degrees from this array for a touch-triggered heart, using
     * Random().nextInt(4).
     */
    var num = floatArrayOf(-30F, -20F, 0F, 20F, 30F)

    /**
     * Two ACTION_DOWN events less than 300 ms apart count as a double tap: downs at 1000 ms and
     * 1250 ms give 250 < 300.
     */
    private val INTERVAL = 300L // 双击时间间隔
    private var lastClickTime = 0L
    /**
     * When null, onDoubleTap returns false and no animation plays.
     */
    var doSuccess: (() -> Boolean)? = null
    var mainImgResouce = R.drawable.love_red_big
    var needDoubleShow: Boolean = true
    /**
     * The list size sets how many small images each burst adds, and each image is picked at random
     * from it.
     */
    var mLikeDrawables: ArrayList<Int> = arrayListOf(R.drawable.zan_love_f1, R.drawable.zan_love_f2, R.drawable.zan_love_f3)
    val widthPath = getDp(167)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }


    private fun initView(context: Context) {
        // The other two constructors chain to the three-argument one, so initView and init always
        // run before the view is used.
        mContext = context
        /**
         * 设置默认图片及动画时长
         * 第一个参数:要显示图片的ID
         * 第二个参数:属性动画进入的速度
         * 第三个参数:曲线动画的速度(一般要大于第二个)
         */
        init(R.drawable.zan_love_f1, 500, 1000)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (needDoubleShow) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val curClickTime = System.currentTimeMillis()
                    // After an accepted double tap lastClickTime goes back to 0, so a third quick
                    // tap starts a new pair instead of firing again. If the callback refuses, the
                    // current tap becomes the new reference.
                    if ((curClickTime - lastClickTime) < INTERVAL) {
                        // 处理双击事件
                        if (onDoubleTap()) {
                            lastClickTime = 0L
                            doAni(ev)
                        } else {
                            lastClickTime = curClickTime
                        }
                    } else {
                        lastClickTime = curClickTime
                    }
                }
            }
        }

        // The event is always passed to super, so children still get every touch, whether or not a
        // double tap fired.
        return super.dispatchTouchEvent(ev)
    }

    fun doAni(ev: MotionEvent?) {
        val imageView = ImageView(mContext)
        val p = LayoutParams(getDp(100), getDp(100))
        // A null event centres the burst in this view. Otherwise the 100dp heart is centred on the
        // touch point, with margin = coordinate - 50dp.
        if (ev == null) {
            p.leftMargin = width / 2 - getDp(50)
            p.topMargin = height / 2 - getDp(50)
        } else {
            p.leftMargin = ev.x.toInt() - getDp(50)
            p.topMargin = ev.y.toInt() - getDp(50)
        }

        Glide.with(this).load(mainImgResouce).into(imageView)

        imageView.layoutParams = p
        addView(imageView)

        val layout = RelativeLayout(mContext)
        val p2 = LayoutParams(getDp(200), getDp(200))
        if (ev == null) {
            p2.leftMargin = width / 2 - getDp(100)
            // The 200dp container's top is y - 300dp + 70dp = y - 230dp, so its bottom edge sits
            // 30dp above the touch point.
            p2.topMargin = height / 2 - getDp(300) + getDp(70)
        } else {
            p2.leftMargin = ev.x.toInt() - getDp(100)
            p2.topMargin = ev.y.toInt() - getDp(300) + getDp(70)
        }
        layout.layoutParams = p2
        addView(layout)

        // The image count is set before the addFavor calls below.
        mPathAnimator?.setFacorNums(mLikeDrawables.size)
        // 添加图片
        mLikeDrawables.forEachIndexed { index, i ->
            addFavor(layout,  index + 1)
        }

        val animatorSet = AnimatorSet()

        // All parts start together and are staggered by their delays. From 0 to 100 ms the heart
        // shrinks from 2x to 0.9x and fades in, then grows to 1x between 150 and 200 ms. From 400
        // ms it rises 600px over 800 ms, fades out by 700 ms and scales to 3x by 1100 ms.
        animatorSet.play(scale(imageView, "scaleX", 2F, 0.9F, 100, 0))
                .with(scale(imageView, "scaleY", 2F, 0.9F, 100, 0))
                .with(rotation(imageView, 0, 0, if (ev == null) 0F else num[Random().nextInt(4)]))
                .with(alpha(imageView, 0F, 1F, 100, 0))
                .with(scale(imageView, "scaleX", 0.9F, 1F, 50, 150))
                .with(scale(imageView, "scaleY", 0.9F, 1F, 50, 150))
                .with(translationY(imageView, 0F, -600F, 800, 400))
                .with(alpha(imageView, 1F, 0F, 300, 400))
                .with(scale(imageView, "scaleX", 1F, 3F, 700, 400))
                .with(scale(imageView, "scaleY", 1F, 3F, 700, 400))

        animatorSet.start()

        // Only the heart is removed when the set ends.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeViewInLayout(imageView)
            }
        })


    }

    fun onDoubleTap():Boolean {
        doSuccess?.apply {
            return invoke()
        }
        return false
    }


    companion object {
        /**
         * property can be any float property name, such as "scaleX" or "scaleY".
         */
        fun scale(v: View, property: String, start: Float, end: Float, duration: Long, delayedDuration: Long): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(v, property, start, end)
            animator.interpolator = LinearInterpolator()
            animator.startDelay = delayedDuration
            animator.duration = duration
            return animator
        }

        fun translationX(v: View, start: Float, end: Float, duration: Long, delayedDuration: Long): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(v, "translationX", start, end)
            animator.interpolator = LinearInterpolator()
            animator.startDelay = delayedDuration
            animator.duration = duration
            return animator
        }

        fun translationY(v: View, start: Float, end: Float, duration: Long, delayedDuration: Long): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(v, "translationY", start, end)
            animator.interpolator = LinearInterpolator()
            animator.startDelay = delayedDuration
            animator.duration = duration
            return animator
        }

        fun alpha(v: View, start: Float, end: Float, duration: Long, delayedDuration: Long): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(v, "alpha", start, end)
            animator.interpolator = LinearInterpolator()
            animator.startDelay = delayedDuration
            animator.duration = duration
            return animator
        }

        //旋转 View ,duration旋转的总时间  delayedDuration执行动画的延迟时间
        fun rotation(v: View, duration: Long, delayedDuration: Long, vararg values: Float): ObjectAnimator {
            // With a single value the rotation runs from the view's current angle to that value. A
            // duration of 0, as doAni uses, snaps it straight there.
            val animator = ObjectAnimator.ofFloat(v, "rotation", *values)
            animator.duration = duration
            animator.startDelay = delayedDuration
            animator.interpolator = TimeInterpolator { it }
            return animator
        }
    }


    fun setPicWh(w: Int, h: Int) {
        // These params replace the defaults from init and are shared by every small image added
        // later.
        mLikeLayoutParams = RelativeLayout.LayoutParams(w, h)
        mLikeLayoutParams!!.addRule(ALIGN_PARENT_BOTTOM)
        mLikeLayoutParams!!.addRule(CENTER_HORIZONTAL)
        mPathAnimator?.setPic(w, h)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed widthPath is passed in both dimensions, whatever size was measured.
        mPathAnimator?.setView(widthPath, widthPath)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPathAnimator?.setView(widthPath, widthPath)
    }

    fun addFavor(relativeLayout: RelativeLayout, index: Int) {
        val imageView = ImageView(context)
        // addFavor is called once per list entry, so the list is non-empty and nextInt gets a
        // positive bound.
        val drawableIndex = Math.abs(mPathAnimator!!.mRandom.nextInt(mLikeDrawables.size))
        Glide.with(this).load(mLikeDrawables[drawableIndex]).into(imageView)
        // All images in a burst share the one mLikeLayoutParams instance.
        mPathAnimator?.start(index, imageView, relativeLayout, mLikeLayoutParams)
    }

    /**
     * 初始化默认展示效果
     */
    private fun init(defaultFavor: Int, enterDuration: Int,
                     curveDuration: Int) {
        /**以默认图片的宽高作为执行动画的View的宽高*/
        val mDrawable = BitmapDrawable(resources,
                BitmapFactory.decodeResource(getResources(),
                        defaultFavor))
        // The intrinsic size of the decoded default image becomes the size of each small image,
        // anchored bottom-centre in its container.
        val w = mDrawable.intrinsicWidth
        val h = mDrawable.intrinsicHeight
        mLikeLayoutParams = RelativeLayout.LayoutParams(w, h)
        mLikeLayoutParams!!.addRule(CENTER_HORIZONTAL)
        mLikeLayoutParams!!.addRule(ALIGN_PARENT_BOTTOM)
        /**执行动画的路径动画器*/
        mPathAnimator = KsgPathAnimator(enterDuration, curveDuration)
        // The constructor's fixed values give an enter duration of 500 and a curve duration of
        // 1000.
        mPathAnimator!!.setPic(w, h)
    }

}
