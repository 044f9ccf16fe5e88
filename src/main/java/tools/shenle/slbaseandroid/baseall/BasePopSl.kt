/*
 * Builds small anchored popups on top of BasePopupWindow: a tip popup with text and an optional
 * icon, and a list popup whose rows each show an icon and a name. The companion factories create a
 * popup, or reuse the one passed in. They then call checkTsPopGravity, which stores the anchor and
 * gravity, sets the text, background and alignment, and picks whether to open above or below the
 * anchor. That choice comes from isNeedShowUp, which compares the free space under the anchor with
 * the content's measured height. showTsPop depends on the view and gravityTag stored by an earlier
 * checkTsPopGravity call.
 */
package tools.shenle.slbaseandroid.baseall

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.freddy.silhouette.ext.dp
import razerdp.basepopup.BasePopupWindow
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter.Companion.getInstanceLinearLayout
import tools.shenle.slbaseandroid.baseall.bean.BaseIconBean
import tools.shenle.slbaseandroid.databinding.ItemPopIconTextBinding
import tools.shenle.slbaseandroid.databinding.PopJsBinding
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * Wraps any ViewBinding as popup content, but the gravity and show methods only act when the
 * binding is a PopJsBinding.
 */
class BasePopSl<T : ViewBinding>(context: Context, val popBinding: T) : BasePopupWindow(context) {

    init {
        // The binding's root becomes the popup content, so contentView and popBinding.root refer
        // to the same view tree.
        setContentView(popBinding.root)
    }


    /**
     * The anchor last passed to checkTsPopGravity, reused by showTsPop.
     */
    var view: View? = null
    /**
     * The gravity last passed to checkTsPopGravity, reused by showTsPop and by the second when
     * below.
     */
    var gravityTag = 0

    fun showTsPop(str: String) {
        // Throws if checkTsPopGravity has not yet stored an anchor.
        if (popBinding !is PopJsBinding || view == null) {
            throw Exception("popBinding不是PopJsBinding")
        }
        // Layout runs again only when the text changes, because the centered case measures the
        // text to size and place the bubble.
        if (popBinding.tvStr.text != str)
            checkTsPopGravity(view!!, gravityTag, str)
        showPopupWindow(view)
    }

    /**
     * Runs in two passes. The first sets the text, a default background, the popup gravity and the
     * root's gravity. The second measures the result and replaces the background and vertical
     * gravity depending on whether the popup opens upward.
     */
    fun checkTsPopGravity(view: View, gravity: Int, str: String? = null) {
        if (popBinding is PopJsBinding) {
            gravityTag = gravity
            this.view = view
            when (gravity) {
                Gravity.LEFT, Gravity.START -> {
                    popBinding.llBg.setBackgroundResource(R.drawable.pop_js_bg_left)
                    // A null str keeps the current text, as in the list popup.
                    str?.let { popBinding.tvStr.text = str }
                    setPopupGravity(Gravity.LEFT or Gravity.BOTTOM)
                    popBinding.root.gravity = Gravity.LEFT
                }
                Gravity.RIGHT, Gravity.END -> {
                    popBinding.llBg.setBackgroundResource(R.drawable.pop_js_bg_right)
                    str?.let { popBinding.tvStr.text = str }
                    setPopupGravity(Gravity.RIGHT or Gravity.BOTTOM)
                    popBinding.root.gravity = Gravity.RIGHT
                }
                Gravity.LEFT or Gravity.CENTER_VERTICAL, Gravity.START or Gravity.CENTER_VERTICAL -> {
                    popBinding.llBg.setBackgroundResource(R.drawable.pop_js_bg_center)
                    str?.let { popBinding.tvStr.text = str }
                    setPopupGravity(Gravity.LEFT or Gravity.BOTTOM)
                    popBinding.root.gravity = Gravity.LEFT
                }
                // Centers the bubble under the anchor, clamped at the screen's left edge; this
                // only happens when new text is given.
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM -> {
                    popBinding.llBg.setBackgroundResource(R.drawable.pop_js_bg_center)
                    str?.let {
                        popBinding.tvStr.text = str
                        popBinding.tvStr.measure(ViewGroup.LayoutParams.WRAP_CONTENT, Int.MIN_VALUE)
                        // The text width decides the bubble's left edge and whether it fits
                        // without going off the screen's left side.
                        val measuredWidth = popBinding.tvStr.measuredWidth
                        //本矩形和被点击矩形 两个矩形中点重合
                        this.offsetX = 0
                        // The anchor's on-screen x position is used to line up the bubble's
                        // midpoint with the anchor's midpoint; offsetX was reset above so that a
                        // factory offset does not shift it.
                        val point = IntArray(2)
                        view.getLocationOnScreen(point)
                        //本矩形左边位置
                        val left = point[0] + view.width / 2 - measuredWidth / 2
                        // Example: anchor at x=100, width 40, text 300 wide gives left =
                        // 100+20-150 = -30. The text width then becomes twice the distance from
                        // the 13dp margin to the anchor center, keeping the text centered on it.
                        // Otherwise, for example x=500, the margin is 370 minus 13dp, which is the
                        // same 13dp used as llBg's horizontal padding below.
                        if (left <= 0) {
                            popBinding.tvStr.layoutParams.width =
                                (point[0] + view.width / 2 - 13.dp) * 2
                            (popBinding.llBg.layoutParams as LinearLayout.LayoutParams).leftMargin =
                                13.dp
                        } else {
                            popBinding.tvStr.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            (popBinding.llBg.layoutParams as LinearLayout.LayoutParams).leftMargin =
                                left - 13.dp
                        }
                    }
                    setPopupGravity(Gravity.BOTTOM)
                    popBinding.root.gravity = Gravity.LEFT
                }
                else -> {
                    popBinding.llBg.setBackgroundResource(R.drawable.pop_js_bg_center)
                    str?.let { popBinding.tvStr.text = str }
                    setPopupGravity(Gravity.BOTTOM)
                    popBinding.root.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            // This must run after the text and width are set, because it measures the content
            // view.
            val isNeedShowUp = isNeedShowUp(view)
            // The 9dp side faces the anchor: the bottom when the popup opens upward, the top when
            // it opens downward.
            popBinding.llBg.setPadding(
                13.dp, if (isNeedShowUp) 3.dp else 9.dp, 13.dp, if (isNeedShowUp) 9.dp else 3.dp
            )
            // Switches on the stored gravityTag, which equals the gravity argument. Upward popups
            // get the pop_down backgrounds and TOP gravity; the horizontal alignment from the
            // first pass stays the same.
            when (gravityTag) {
                Gravity.LEFT, Gravity.START -> {
                    popBinding.llBg.setBackgroundResource(if (isNeedShowUp) R.drawable.pop_down_bg_left else R.drawable.pop_js_bg_left)
                    setPopupGravity(if (isNeedShowUp) Gravity.LEFT or Gravity.TOP else Gravity.LEFT or Gravity.BOTTOM)
                }
                Gravity.RIGHT, Gravity.END -> {
                    popBinding.llBg.setBackgroundResource(if (isNeedShowUp) R.drawable.pop_down_bg_right else R.drawable.pop_js_bg_right)
                    setPopupGravity(if (isNeedShowUp) Gravity.RIGHT or Gravity.TOP else Gravity.RIGHT or Gravity.BOTTOM)
                }
                Gravity.LEFT or Gravity.CENTER_VERTICAL, Gravity.START or Gravity.CENTER_VERTICAL -> {
                    popBinding.llBg.setBackgroundResource(if (isNeedShowUp) R.drawable.pop_down_bg_center else R.drawable.pop_js_bg_center)
                    setPopupGravity(if (isNeedShowUp) Gravity.LEFT or Gravity.TOP else Gravity.LEFT or Gravity.BOTTOM)
                }
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM -> {
                    popBinding.llBg.setBackgroundResource(if (isNeedShowUp) R.drawable.pop_down_bg_center else R.drawable.pop_js_bg_center)
                    setPopupGravity(if (isNeedShowUp) Gravity.TOP else Gravity.BOTTOM)
                }
                else -> {
                    popBinding.llBg.setBackgroundResource(if (isNeedShowUp) R.drawable.pop_down_bg_center else R.drawable.pop_js_bg_center)
                    setPopupGravity(if (isNeedShowUp) Gravity.TOP else Gravity.BOTTOM)
                }
            }
        }
    }


    companion object {

        //判定本pop应该是向上弹出还是向下弹出
        fun BasePopupWindow.isNeedShowUp(anchorView: View): Boolean {
            //判定本矩形应在被点击矩形的上下哪边
            //被点击矩形的坐标（相对于屏幕原点）
            val location = IntArray(2)
            // Screen coordinates are compared with UIUtilsSl's screen height, so both are measured
            // from the screen's top edge.
            anchorView.getLocationOnScreen(location)
            //被点击矩形的高
            val height = anchorView.height
            //屏幕高
            val screenHeight = UIUtilsSl.getScreenHeight()
            //本矩形需要高
            contentView.measure(0, 0)
            val needHeight = contentView.measuredHeight
            // True when the space below the anchor is smaller than the content. Example: screen
            // 2000, anchor top 1700, height 100, content 300 gives 2000-1700-100 = 200 < 300, so
            // the popup opens upward.
            val needShowUp = screenHeight - location[1] - height < needHeight
            return needShowUp
        }

        //获取text Pop
        fun getTsBasePop(
            activitySl: BaseActivitySl<*>,
            pop_: BasePopSl<PopJsBinding>?,
            view: View,
            str: String,
            gravity: Int,
            offsetX: Int = 0,
            offsetY: Int = 0,
            @DrawableRes srcResouceId: Int? = null,
            onClickListener: View.OnClickListener? = null
        ): BasePopSl<PopJsBinding> {
            // A non-null pop_ is reused as is, so the listener, offsets and icon arguments only
            // apply when a new popup is created.
            val _bindingOnce = pop_ ?: run {
                BasePopSl(
                    activitySl, PopJsBinding.inflate(activitySl.layoutInflater)
                ).apply {
                    onClickListener?.let {
                        popBinding.llBg.setOnClickListener(it)
                    }
                    setBackgroundColor(UIUtilsSl.getColor(R.color.transparent))
                    // Aligns the popup to the anchor's side, relative to the anchor, using the
                    // gravities set in checkTsPopGravity.
                    setPopupGravityMode(
                        GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR
                    )
                    this.offsetX = offsetX
                    this.offsetY = offsetY
                    // The icon is hidden when no drawable is given.
                    popBinding.ivIcon.visibility = if (srcResouceId == null) View.GONE else View.VISIBLE
                    srcResouceId?.let {
                        popBinding.ivIcon.setImageResource(it)
                    }
                }
            }
            // This runs for both new and reused popups, so the anchor, gravity and text are always
            // refreshed.
            _bindingOnce.checkTsPopGravity(view, gravity, str)
            return _bindingOnce
        }

        //获取list Pop
        fun getListBasePop(
            activitySl: BaseActivitySl<*>,
            pop_: BasePopSl<PopJsBinding>?,
            list: MutableList<BaseIconBean>,
            view: View,
            gravity: Int,
            offsetX: Int = 0,
            offsetY: Int = 0,
            onItemClickListener: DefaultRecyclerAdapter.OnItemClick<BaseIconBean>?
        ): BasePopSl<PopJsBinding> {
            // As in getTsBasePop, the list, listener and offsets are only applied when pop_ is
            // null.
            val _bindingOnce = pop_ ?: run {
                BasePopSl(
                    activitySl, PopJsBinding.inflate(activitySl.layoutInflater)
                ).apply {
                    setBackgroundColor(UIUtilsSl.getColor(R.color.transparent))
                    popBinding.ivIcon.visibility = View.GONE
                    popBinding.tvStr.visibility = View.GONE
                    popBinding.rvPop.visibility = View.VISIBLE
                    // Replaces the text and icon with a linear RecyclerView. Each BaseIconBean
                    // fills one ItemPopIconTextBinding row with its name and icon.
                    popBinding.rvPop.getInstanceLinearLayout(
                        object : BaseAdapterInterface<BaseIconBean, ItemPopIconTextBinding> {
                            override fun initItemViewBinding(
                                parent: ViewGroup, viewType: Int
                            ): ItemPopIconTextBinding {
                                return ItemPopIconTextBinding.inflate(
                                    LayoutInflater.from(parent.context), parent, false
                                )
                            }

                            override fun setData(
                                itemViewBinding: ItemPopIconTextBinding,
                                item: BaseIconBean,
                                layoutPosition: Int,
                                itemViewType: Int,
                                helper: BaseViewHolder
                            ) {
                                itemViewBinding.tvName.text = item.name
                                itemViewBinding.ivIcon.setImageResource(item.icon)
                            }
                        }, onItemClickListener
                    ).setList(list)
                    setPopupGravityMode(
                        GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR
                    )
                    this.offsetX = offsetX
                    this.offsetY = offsetY
                }
            }
            // No text is passed, so the centered case skips its width and margin adjustment.
            _bindingOnce.checkTsPopGravity(view, gravity)
            return _bindingOnce
        }

    }

}
