/*
 * Wraps a click listener so that clicks arriving within timems of the last accepted one are
 * dropped and sent to an optional IAgain callback.
 */
package tools.shenle.slbaseandroid.baseall.extensions

import android.view.View

import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 防止点击过快
 */
class ClickProxy : View.OnClickListener {
    private var lastclick: Long = 0
    private var timems: Long = 0
    private var origin: View.OnClickListener? = null
    private var mIAgain: ClickProxy.IAgain? = null

    interface IAgain {
        fun onAgain()
    }

    constructor(origin: View.OnClickListener?) {
        this.timems = 500
        this.origin = origin
    }

    constructor(origin: View.OnClickListener?, timems: Long, again: IAgain?) {
        this.origin = origin
        this.mIAgain = again
        this.timems = timems
    }


    override fun onClick(v: View?) {
        // With timems 500, a click at 0 runs, one at 300ms calls onAgain, and one at 600ms runs.
        if (System.currentTimeMillis() - lastclick >= timems) {
            UIUtilsSl.closeWindowKeyBoard()
            if (origin != null) origin!!.onClick(v)
            // The timestamp is taken after the wrapped handler returns, and rejected clicks never
            // move it.
            lastclick = System.currentTimeMillis()
        } else {
            if (mIAgain != null) mIAgain!!.onAgain()
        }
    }
}
