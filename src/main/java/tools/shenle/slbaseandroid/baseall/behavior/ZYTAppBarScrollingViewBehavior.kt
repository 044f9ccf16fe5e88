/*
 * Moves a content view inside a CoordinatorLayout between a collapsed top at the status bar height
 * and an expanded top at the header's height, keeping a ZYTMoveAppBar header (id appBarLayout)
 * directly above it and restyling the status bar strip (id v_status). Nested pre-scroll, scroll
 * and fling events each go through scroll(), which clamps the new top and returns the distance
 * taken, and then through shiftSlidings(), which offsets the child, moves the header and updates
 * the status bar. Whether a gesture starts depends on the header's isMove, isStopMove and
 * getStartMoveDy answers and on the isStopStartMove flag that scroll() sets. initAllView installs
 * a start-move listener on the header and a scroll listener on xfSv, and it must run before
 * onResume or setIsStartPosition can reach xfSv.
 */
package tools.shenle.slbaseandroid.baseall.behavior

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.gyf.immersionbar.ImmersionBar

import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class ZYTAppBarScrollingViewBehavior : ViewOffsetBehavior<View> {
    private var statusBarHeight = getStatusBarHeight()
    /**
     * Records whether the white, dark-font status bar style was last requested; shiftSlidings and
     * the post-layout runnable check it before calling setStatus.
     */
    private var dark = false
    private var flBottomCate: View? = null
    /**
     * Set by scroll() when the child already sits at its collapsed top and dy is positive; while
     * it is true, onStartNestedScroll refuses new gestures until the header reports isStopMove or
     * a nested scroll stops.
     */
    private var isStopStartMove = false
    /**
     * Forwarded to xfSv by setIsStartPosition and returned from the xfSv scroll listener installed
     * in initAllView.
     */
    var isStartPosition = false
    private var appBarLayout: ZYTMoveAppBar? = null
    private var xfSv: XuanFuViewPagerScrollView? = null
    private var multipleStatusView: View? = null
    /**
     * The no-arg constructor is for attaching the behavior from code; the (context, attrs) one is
     * used when the behavior is named in a layout's layout_behavior.
     */
    constructor(){

    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: View,
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        val header = findFirstDependency(coordinatorLayout)!!
        val statusView = findStatusView(coordinatorLayout)
        // The cached height is assigned at construction and refreshed here. The scroll, layout and
        // listener code read this field.
        statusBarHeight = getStatusBarHeight()
        //速度和滚动方向一致
        if (header.getStartMoveDy() >= 0 && velocityY > 0 || header.getStartMoveDy() < 0 && velocityY < 0) {
            // velocityY is used directly as a pixel distance, so most flings jump straight to a
            // bound; e.g. velocityY 3000 from top 400 clamps to statusBarHeight.
            val sh =
                scroll(child, velocityY.toInt(), statusBarHeight, header.getHeadHeight())
            shiftSlidings(sh, child, header, statusView)
        }
        // Reports the fling as consumed whether or not the direction check let it move the child.
        return true
    }

    /**
     * 获得状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val system = Resources.getSystem()
        // If the platform dimen cannot be found, getIdentifier returns 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        return system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"))
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        val header = findFirstDependency(coordinatorLayout)!!
        // Clears the block set by scroll() so the next gesture can start, then calls the header's
        // stopStartMove.
        isStopStartMove = false
        header.stopStartMove()
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        val header =
            findFirstDependency(parent)!!
        // Kotlin's infix and binds tighter than !=, so this tests (axes and SCROLL_AXIS_VERTICAL)
        // != 0.
        val started = nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
        // A header that cannot move is still asked to stopStartMove, and the gesture is then
        // refused by the return below.
        if (!header.isMove()) {
            header.stopStartMove()
        }

        if (header.isStopMove()) {
            isStopStartMove = false
        }

        // Accepts only vertical gestures on a movable header that scroll() has not flagged as
        // stuck at the collapsed top.
        return started && header.isMove() && !isStopStartMove
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        val header =
            findFirstDependency(coordinatorLayout)!!
        val statusView = findStatusView(coordinatorLayout)
        //向下滑动
        if (header.getStartMoveDy() + dy >= 0 && dy > 0) {
            // Positive dy collapses the child only while the start-move offset plus dy stays at
            // least 0; e.g. top 300 and dy 50 give a scroll of 50.
            val scroll =
                scroll(child, dy, statusBarHeight, header.getHeadHeight())
            // Reporting the distance taken in consumed[1] keeps the target from also scrolling by
            // it.
            consumed[1] = scroll
            shiftSlidings(scroll, child, header, statusView)
        } else if (header.getStartMoveDy() + dy < 0 && dy < 0) {
            //向上滑动
            val scroll =
                scroll(child, dy, statusBarHeight, header.getHeadHeight())
            consumed[1] = scroll
            shiftSlidings(scroll, child, header, statusView)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View,
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int
    ) {
        val header =
            findFirstDependency(coordinatorLayout)!!
        val statusView = findStatusView(coordinatorLayout)
        //向上滑动
        if (header.getStartMoveDy() >= 0 && dyConsumed > 0) {
            // Only the dyUnconsumed left after the target's own scroll moves the child here, and
            // nothing is reported back.
            val scroll =
                scroll(child, dyUnconsumed, statusBarHeight, header.getHeadHeight())
            shiftSlidings(scroll, child, header, statusView)
        } else if (header.getStartMoveDy() < 0 && dyConsumed < 0) {
            //向下滑动
            val scroll =
                scroll(child, dyUnconsumed, statusBarHeight, header.getHeadHeight())
            shiftSlidings(scroll, child, header, statusView)
        }
    }

    private fun findStatusView(coordinatorLayout: CoordinatorLayout): View {
        // findViewById yields a platform type; !! throws NullPointerException when no v_status
        // view exists.
        return coordinatorLayout.findViewById(R.id.v_status)!!
    }

    private fun shiftSlidings(
        scroll: Int, child: View,
        header: ZYTMoveAppBar, statusView: View
    ) {
        // Zero means the clamp left the child where it was, so offsetting and status bar work are
        // skipped.
        if (scroll == 0) {
            return
        }
        // scroll values are positive for upward moves, hence the negation.
        child.offsetTopAndBottom(-scroll)

        val totalScroll: Int = child.getTop()
        // Keeps the header's bottom edge on the child's top.
        header.setTop(totalScroll - header.getHeadHeight())
        // 0 at the collapsed top and 1 at the expanded top; e.g. status 60, head 400 and child top
        // 230 give 170 / 340 = 0.5.
        var fraction: Float =
            (totalScroll - statusBarHeight).toFloat() / (header.getHeadHeight() - statusBarHeight)
        //处理标题栏
        if (fraction == 0f && !dark) {
            dark = true
            setStatus(true)
        } else if (dark) {
            dark = false
            setStatus(false)
        }
        // The fraction and the two theme colors go to UIUtilsSl.getCurrentColor to pick the
        // strip's background.
        statusView.setBackgroundColor(UIUtilsSl.getCurrentColor(fraction,
            UIUtilsSl.getColor(R.color.text_color_5),
            UIUtilsSl.getColor(R.color.text_color_7)))
    }

    private fun setStatus(dartk:Boolean) {
        if (dartk) {
            // Both branches need a current Activity from UIUtilsSl, and !! throws without one;
            // true gives a white bar with dark font, false a transparent bar with light font.
            ImmersionBar.with(UIUtilsSl.getActivity()!!)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init()
        } else {
            ImmersionBar.with(UIUtilsSl.getActivity()!!)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f)
                .init()
        }
    }

    private fun scroll(view: View, dy: Int, minOffset: Int, maxOffset: Int): Int {
        val curOffset = view.top
        // Example: top 80, dy 50 and min 60 clamp to 60, so consumed is -20 and 20 is returned
        // instead of the requested 50.
        var newOffset = clamp(curOffset - dy, minOffset, maxOffset)
        var consumed = newOffset - curOffset
        // Recomputed on every call, so only a scroll that starts at the collapsed top with dy > 0
        // leaves it set.
        isStopStartMove = curOffset == minOffset && dy > 0
        return -consumed
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // super places the child first; the code below then overrides its height and top.
        val result = super.onLayoutChild(parent, child, layoutDirection)
        val header =
            findFirstDependency(parent)!!
        val statusView = findStatusView(parent)
        // With a movable header the child fills everything below the status bar; with a fixed one
        // it leaves room for the full header.
        if (!header.isMove()) {
            child.layoutParams.height = parent.height - header.getHeadHeight()
        } else {
            child.layoutParams.height = parent.height - statusBarHeight
        }
        // A start-move offset of -1 or more on a movable header lays the child out collapsed;
        // otherwise it is expanded with the header at 0.
        if (header.getStartMoveDy() >= -1 && header.isMove()) {
            child.offsetTopAndBottom(statusBarHeight)
            // Assigning top after the offset pins the exact value wherever super placed the child.
            child.top = statusBarHeight
            header.setTop(statusBarHeight - header.getHeadHeight())
        } else {
            child.offsetTopAndBottom(header.getHeadHeight())
            child.top = header.getHeadHeight()
            header.setTop(0)
        }
        header.stopStartMove()
        // Status bar styling is posted so it runs after this layout pass, using the same collapsed
        // test as above.
        header.post(Runnable {
            if (header.getStartMoveDy() >= -1 && header.isMove()) {
                if (!dark) {
                    dark = true
                    setStatus(true)
                }
                statusView.setBackgroundColor(UIUtilsSl.getColor(R.color.text_color_5))
            } else {
                if (dark) {
                    dark = false
                    setStatus(false)
                }
                statusView.background = null
            }
        })
        return result
    }


    fun setIsStartPosition(isStartPosition: Boolean, isShowUp: Boolean) {
        // xfSv is null until initAllView has run, and in that case only this field changes.
        this.isStartPosition = isStartPosition
        xfSv?.setIsStartPosition(isStartPosition)
    }

    /**
     * 这个是在具体使用的地方调用的
     */
    fun initAllView(xfSv:XuanFuViewPagerScrollView,flBottomCate:View,appBarLayout:ZYTMoveAppBar, multipleStatusView: View) {
        this.xfSv = xfSv
        this.flBottomCate = flBottomCate
        this.appBarLayout = appBarLayout
        this.multipleStatusView = multipleStatusView
        // Posted so the change runs once flBottomCate has layout params; it sizes that view to the
        // screen height minus the status bar.
        flBottomCate.post {
            val mParamsCate = flBottomCate.layoutParams
            if (null != mParamsCate) {
                mParamsCate.height = UIUtilsSl.getScreenHeight() - statusBarHeight
            }
        }
        //监听嵌套的watchViewScroll滑动
        xfSv.setOnScrollListener(object : XuanFuViewPagerScrollView.OnScrollListener {
            override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int): Boolean {
                //超过下拉距离 并且 mSearchResultHeader不置顶时 调整置顶位置
                if (t > UIUtilsSl.dip2px(300)) {
                    val mSearchResultHeaderTop = flBottomCate.top
                    if (mSearchResultHeaderTop != 0 && mSearchResultHeaderTop > 100) {
                        if (multipleStatusView.top == statusBarHeight) {
                            xfSv.setToTopPosition(mSearchResultHeaderTop)
                        } else {
                            xfSv.setToTopPosition(mSearchResultHeaderTop + 10)
                        }
                    }
                }
                // Returns isStartPosition as last set through setIsStartPosition.
                return isStartPosition
            }
        })
        //actionbar 滑动监听 actionbarlayout
        appBarLayout.setStartMoveListenter(object : OnStartMoveListenter{
            override fun isStopMove(): Boolean {
                return xfSv.isStartPosition()
            }

            override fun getStartMoveDy(): Int {
                val watchVScrollY = xfSv.getScrollY()
                // Positive once the inner scroll has passed flBottomCate's top; e.g. scrollY 900
                // with top 800 gives 100.
                return watchVScrollY - flBottomCate.top
            }

            override fun stopStartMove() {
                // When multipleStatusView sits at the status bar height, the target is
                // flBottomCate's exact top and isTop tells whether scrollY has reached it;
                // otherwise the target is 10 px lower and isTop is false.
                if (multipleStatusView.top == statusBarHeight) {
                    xfSv.setToTopPosition(flBottomCate.top)
                    xfSv.setIsTop(xfSv.getScrollY() >= flBottomCate.top)
                } else {
                    xfSv.setToTopPosition(flBottomCate.top + 10)
                    xfSv.setIsTop(false)
                }

            }
        })

    }

    /**
     * Applies the same top-position rule again on resume; if flBottomCate is null or its top is 0,
     * the screen height is used instead.
     */
    fun onResume() {
         if (flBottomCate != null && flBottomCate!!.top != 0) {
             if (multipleStatusView != null && multipleStatusView!!.top == statusBarHeight) {
                xfSv?.setToTopPosition(flBottomCate!!.top)
             } else {
                xfSv?.setToTopPosition(flBottomCate!!.top + 10)
             }
        } else {
            xfSv?.setToTopPosition(UIUtilsSl.getScreenHeight())
        }
    }

    /**
     * Returns null when the id is missing or the view is not a ZYTMoveAppBar; every caller applies
     * !!, so either case throws.
     */
    private fun findFirstDependency(coordinatorLayout: CoordinatorLayout): ZYTMoveAppBar? {
        val dependencies = coordinatorLayout.findViewById<View>(R.id.appBarLayout)
        return dependencies as? ZYTMoveAppBar
    }

    /**
     * Bounds are inclusive: clamp(500, 60, 400) is 400 and clamp(30, 60, 400) is 60.
     */
    private fun clamp(i: Int, low: Int, high: Int): Int {
        return if (i > high) high else if (i < low) low else i
    }
}
