/*
 * Reserves space between RecyclerView items in getItemOffsets and paints a drawable into those
 * gaps in onDraw, either as a band under each row or as a band to the right of each column.
 * drawVertical calls getItemOffsets again for each child, so a row only gets a painted line where
 * it was given a bottom gap. How gaps are placed depends on two things: whether the adapter is a
 * BaseQuickAdapter, which adds header and first/last-row handling, and whether the layout manager
 * is a grid, staggered grid or other. setOrientation, setNoShowLine, setEnableStartHave, fristHide
 * and lastHide are all read during layout and drawing, so changes apply on the next pass.
 */
package tools.shenle.slbaseandroid.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import tools.shenle.slbaseandroid.R

/**
 * leftP shortens the painted band at both ends: left and right for vertical lists, top and bottom
 * for horizontal ones. drawableW is added to the drawable's intrinsic size, widening both the gap
 * and the band.
 */
class DividerItemDecoration(context: Context, orientation: Int = VERTICAL_LIST, dividerRes: Int = R.drawable.fenge_line_2, private val leftP: Int = 0, private val drawableW: Int = 0) : RecyclerView.ItemDecoration() {
    // 是否启用起始边际距离，在HORIZONTAL_LIST的时候有用
    private var enableStartHave = false
    /**
     * One drawable is loaded in init and shared by every draw call; its bounds are reset before
     * each draw.
     */
    private val mDivider: Drawable
    private var mOrientation: Int = 0

    init {
        mDivider = context.resources.getDrawable(dividerRes)
        setOrientation(orientation)
    }

    fun setOrientation(orientation: Int) {
        // Only the two companion constants are accepted, so a bad constructor argument also
        // throws, because init calls this method.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw IllegalArgumentException("invalid orientation")
        }
        mOrientation = orientation
    }

    override fun onDraw(c: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent, state)
        } else {
            drawHorizontal(c, parent)
        }
    }


    /**
     * Positions whose offsets are cleared after every other rule has run; null means none are
     * cleared.
     */
    private var noShowLineList: ArrayList<Int>? = null

    fun getDividerHeight(): Int {
        // Example: a 1px drawable with drawableW = 4 gives a 5px gap and band.
        return mDivider.intrinsicHeight + drawableW
    }

    fun getDividerWidth(): Int {
        return mDivider.intrinsicWidth + drawableW
    }

    /**
     * Scratch rect reused for every child, so drawing allocates no Rect per child.
     */
    private val offsets = Rect()

    fun drawVertical(c: Canvas?, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        // Example: width 1080, no padding, leftP 20 paints from x = 20 to x = 1060.
        val left = parent.paddingLeft + leftP
        val right = parent.width - parent.paddingRight - leftP

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            androidx.recyclerview.widget.RecyclerView(parent.context)

            val params = child.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
            // Recomputes this child's offsets so that children left with no bottom gap get no
            // line: headers, the last item when lastHide is set, and positions in noShowLineList.
            getItemOffsets(offsets, child, parent, state)
            if (offsets.bottom == 0) continue

            // Only the bottom gap is painted; a top gap given to the first row stays empty.
            val top = child.bottom + params.bottomMargin
            val bottom = top + getDividerHeight()

            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c!!)
        }
    }

    /**
     * Unlike drawVertical, offsets are not checked here, so a band is drawn right of every child
     * even where getItemOffsets left no gap.
     */
    fun drawHorizontal(c: Canvas?, parent: androidx.recyclerview.widget.RecyclerView) {
        val top = parent.paddingTop + leftP
        val bottom = parent.height - parent.paddingBottom - leftP

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams

            val left = child.right + params.rightMargin
            val right = left + getDividerWidth()

            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c!!)
        }
    }

    /**
     * The caller's list object is stored, so later edits to it affect later layouts; returns this
     * for chaining.
     */
    fun setNoShowLine(noShowLineList: ArrayList<Int>?): DividerItemDecoration {
        this.noShowLineList = noShowLineList
        return this
    }

    //设置第一行和最后一行没有线
    var fristHide = true
    var lastHide = false
    override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        // Layout position includes header rows, which the branches below correct for with
        // headerContent.
        var position = (view.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams).viewLayoutPosition
        val adapter = parent.adapter
        if (adapter is BaseQuickAdapter<*, *>) {
            // headerContent is 1 when any header exists, whatever the header count.
            var headerContent = if (adapter.headerLayoutCount == 0) 0 else 1
            if (mOrientation == VERTICAL_LIST) {//每一行的分割线
                if (position == 0 && headerContent != 0) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    // Any non-grid manager counts as one column, so only position 0 forms the
                    // first row.
                    val spanCount = when (parent.layoutManager) {
                        is androidx.recyclerview.widget.GridLayoutManager -> getSpanCount(parent)
                        is androidx.recyclerview.widget.StaggeredGridLayoutManager -> getSpanCount(parent)
                        else -> 1
                    }
                    // Example: spanCount 3 with fristHide false gives positions 0-2 both a top and
                    // a bottom gap, while position 3 gets only a bottom gap.
                    if (fristHide || position >= spanCount)
                        // Subtracting headerContent matches adapter data indexes: with one header
                        // and 10 items, position 10 is the last item.
                        outRect.set(0, 0, 0, if (lastHide && position - headerContent == adapter.data.size - 1) 0 else getDividerHeight())
                    else
                        outRect.set(0, getDividerHeight(), 0, if (lastHide && position - headerContent == adapter.data.size - 1) 0 else getDividerHeight())
                }
            } else { //每一列之间的分割线
                val layoutManager = parent.layoutManager
                if (headerContent != 0 && position == 0) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    if (layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
                        val spanCount = getSpanCount(parent)
                        // With two columns, odd data indexes fall in the right column, and only
                        // the left column gets a trailing gap.
                        if (getSpanCount(parent) == 2) {
                            if ((position - headerContent) % 2 != 0) {//第2，4，6....个
                                //即为第2列。  (行方向)
                                if (enableStartHave) {
                                    outRect.set(0, 0, getDividerWidth(), 0)
                                } else {
                                    outRect.set(0, 0, 0, 0)
                                }

                            } else {
                                if (enableStartHave) {
                                    // enableStartHave adds a leading gap so the left column is
                                    // inset from the edge as well.
                                    outRect.set(getDividerWidth(), 0, getDividerWidth(), 0)
                                } else {
                                    outRect.set(0, 0, getDividerWidth(), 0)
                                }

                            }
                        } else if (spanCount > 2) {
                            // The span index comes from the lookup, so items spanning several
                            // columns are placed correctly.
                            val index = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount)
                            if (index == 0) {
                                if (enableStartHave) {
                                    outRect.set(getDividerWidth(), 0, 0, 0)
                                } else {
                                    outRect.set(0, 0, 0, 0)
                                }
                            } else if (enableStartHave && index == spanCount - 1) {
                                outRect.set(getDividerWidth(), 0, getDividerWidth(), 0)
                            } else {
                                outRect.set(getDividerWidth(), 0, 0, 0)
                            }

                        } else {
                            outRect.set(0, 0, 0, 0)
                        }
                    } else if (layoutManager is androidx.recyclerview.widget.StaggeredGridLayoutManager) {
                        if (getSpanCount(parent) == 2) {
                            // Staggered items do not follow position order, so the column is read
                            // from the layout params; position now holds the span index, which the
                            // noShowLineList check below also uses.
                            position = (view.getLayoutParams() as androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams).getSpanIndex()
                            if (position % 2 != 0) {
                                outRect.set(0, 0, 0, 0)
                            } else {
                                outRect.set(0, 0, getDividerWidth(), 0)
                            }
                        } else {
                            outRect.set(0, 0, getDividerWidth(), 0)
                        }
                    } else {
                        outRect.set(0, 0, getDividerWidth(), 0)
                    }
                }
            }
        } else {
            // With other adapters, every row gets a bottom gap, with no header or first/last
            // handling.
            if (mOrientation == VERTICAL_LIST) {
                outRect.set(0, 0, 0, getDividerHeight())
            } else { //每一列之间的分割线
                val layoutManager = parent.layoutManager
                if (layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
                    val spanCount = getSpanCount(parent)
                    // Without header correction, odd layout positions are the right column.
                    if (getSpanCount(parent) == 2) {
                        if (position % 2 != 0) {
                            outRect.set(0, 0, 0, 0)
                        } else {
                            outRect.set(0, 0, getDividerWidth(), 0)
                        }
                    } else if (spanCount > 2) {
                        if (layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount) == 0) {
                            outRect.set(0, 0, 0, 0)
                        } else {
                            outRect.set(getDividerWidth(), 0, 0, 0)
                        }
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                } else if (layoutManager is androidx.recyclerview.widget.StaggeredGridLayoutManager) {
                    if (getSpanCount(parent) == 2) {
                        position = (view.getLayoutParams() as androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams).getSpanIndex()
                        if (position % 2 != 0) {
                            outRect.set(0, 0, 0, 0)
                        } else {
                            outRect.set(0, 0, getDividerWidth(), 0)
                        }
                    } else {
                        outRect.set(0, 0, getDividerWidth(), 0)
                    }
                } else {
                    // Width here is the drawable's intrinsic width alone, without drawableW.
                    outRect.set(0, 0, mDivider.intrinsicWidth, 0)
                }
            }
        }

        // Runs last, so a listed position loses every gap set above.
        if (noShowLineList != null) {
            if (noShowLineList!!.contains(position))//不显示分割情况
                outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * Returns -1 for layout managers other than the two grid types; callers only reach it after
     * checking for a grid type.
     */
    private fun getSpanCount(parent: androidx.recyclerview.widget.RecyclerView): Int {
        // 列数
        var spanCount = -1
        val layoutManager = parent.layoutManager

        if (layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is androidx.recyclerview.widget.StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }

        return spanCount
    }

    /**
     * Only the horizontal grid branches read this flag.
     */
    fun setEnableStartHave(enableStartHave: Boolean) {
        this.enableStartHave = enableStartHave
    }

    companion object {

        const val HORIZONTAL_LIST = 0
        const val VERTICAL_LIST = 1
    }
}
