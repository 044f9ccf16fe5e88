/*
 * Keeps an in-memory list of log strings and shows them in a floating panel over an activity,
 * filtered by the mode text on the panel's type label. showLog inflates the panel binding once,
 * wires its close, clear and mode buttons, then attaches it through AppLogView. addLog records
 * entries only while isShow is true, newest first, and posts matching ones into the list. The
 * adapter is built lazily from the binding AppLogView reports, so it only exists once showLog has
 * added the panel.
 */
package tools.shenle.slbaseandroid.view.floatingview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.databinding.CesiLogBinding
import tools.shenle.slbaseandroid.databinding.ItemLogTextBinding
import tools.shenle.slbaseandroid.tool.UIUtilsSl

object AppLogHolder {
    init {
        //****必须执行一次，不然无法更新布局，猜测在内部额外做了一些处理*****
        AppLogView.get().remove()
    }

    /**
     * Gates addLog: showLog sets it true and the close button sets it false, so logs arriving
     * while the panel is closed are dropped, not buffered.
     */
    var isShow = false
    fun showLog(activity: Activity) {
        // Inflated only on the first call; later calls reuse the same views and just set their
        // click listeners again.
        if (viewBinding == null) {
            viewBinding = CesiLogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null,activity.layoutInflater) as CesiLogBinding
        }
        viewBinding!!.ivLogClose.setOnClickListener {
            //关闭，删除浮动接口
            allLog.clear()
            // Passing null empties the visible list to match the cleared allLog; the adapter is
            // null if it was read before the panel was added.
            adapter?.setList(null)
            isShow = false
            AppLogView.get().detach(UIUtilsSl.getActivity())
            AppLogView.get().remove()
        }
        viewBinding!!.ivLogDel.setOnClickListener {
            //清除当前显示的内容
            allLog.clear()
            adapter?.setList(null)
        }
        viewBinding!!.tvLogType.setOnClickListener {
            // Cycles 接口 → 数据 → 埋点 → 全部 → 接口; any other starting text, such as the layout's initial
            // label, moves to 接口.
            viewBinding!!.tvLogType.text =
                if (viewBinding!!.tvLogType.text.toString() == "接口") {
                    "数据"
                } else if (viewBinding!!.tvLogType.text.toString() == "数据") {
                    "埋点"
                } else if (viewBinding!!.tvLogType.text.toString() == "埋点") {
                    "全部"
                } else {
                    "接口"
                }
            //切换不同类型，更新视图显示
            if (viewBinding!!.tvLogType.text == "接口" || viewBinding!!.tvLogType.text == "数据") {
                // Example: "urldata=a mddata=b" is left out here but shown under 埋点, because any
                // entry containing "mddata=" counts as 埋点.
                val list = ArrayList<String>()
                allLog.forEach {
                    if (it.contains("urldata=") && !it.contains("mddata=")) {
                        list.add(it)
                    }
                }
                adapter?.setList(list)
            } else if (viewBinding!!.tvLogType.text == "埋点") {
                val list = ArrayList<String>()
                allLog.forEach {
                    if (it.contains("mddata=")) {
                        list.add(it)
                    }
                }
                adapter?.setList(list)
            } else {
                adapter?.setList(allLog)
            }
        }
        isShow = true
        AppLogView.get().attach(activity)
        AppLogView.get().add(viewBinding!!)
    }

    /**
     * Newest entry sits at index 0 because addLog inserts at the front; only the close and clear
     * buttons empty it.
     */
    val allLog: ArrayList<String> = arrayListOf()
    fun addLog(log: String?) {
        if (isShow) {
            if (!log.isNullOrEmpty()) {
                // Null or empty strings are skipped; the entry is stored even when the current
                // filter later hides it, so switching modes can still show it.
                allLog.add(0, log)
                if (AppLogView.get().getAddViewBinding() != null) {
                    val viewBinding = AppLogView.get().getAddViewBinding() as CesiLogBinding
                    // The list insert is posted to the RecyclerView's queue, so it runs on the UI
                    // thread even when addLog is called from elsewhere.
                    viewBinding.rvLog.post {
                        // Must match the filters in the tvLogType click handler. "全部" returns
                        // true, so in that mode every new entry is inserted here.
                        val isAdd: Boolean = viewBinding.tvLogType.text.let {
                            if (it == "接口" || it == "数据") {
                                log.contains("urldata=") && !log.contains("mddata=")
                            } else if (it == "埋点") {
                                log.contains("mddata=")
                            } else {
                                true
                            }
                        }
                        if (isAdd) {
                            adapter?.addData(0, log)
                        }
                    }

                }
            }
        }
    }

    var viewBinding: CesiLogBinding? = null
    /**
     * The lazy block runs once and caches its result, including null, so the adapter stays null if
     * it is first read before AppLogView holds the panel binding.
     */
    val adapter: DefaultRecyclerAdapter<String, ItemLogTextBinding>? by lazy {
        val viewBinding = AppLogView.get().getAddViewBinding() as CesiLogBinding?
        viewBinding?.let { viewBinding1 ->
            DefaultRecyclerAdapter.getInstanceLinearLayout(
                viewBinding1.rvLog,
                object : BaseAdapterInterface<String, ItemLogTextBinding> {
                    override fun setData(
                        itemViewBinding: ItemLogTextBinding,
                        item: String,
                        layoutPosition: Int,
                        itemViewType: Int,
                        helper: BaseViewHolder
                    ) {
                        // Only 接口 mode shortens the text; 数据 uses the same filter but shows the
                        // full entry.
                        val txt = item.let {
                            if (viewBinding1.tvLogType.text == "接口") {
                                if (it.contains("urldata=")) {
                                    // Removes everything from a newline followed by "result="
                                    // through the last "-result_end", e.g.
                                    // "urldata=x\nresult={..}-result_end" becomes "urldata=x".
                                    it.replace(
                                        "[\n]result=[\\s\\S]*-result_end".toRegex(),
                                        ""
                                    )
                                } else {
                                    it
                                }
                            } else {
                                it
                            }
                        }
                        itemViewBinding.tvTitle.text =
                            txt
                        itemViewBinding.tvTitle.setTextColor(
                            UIUtilsSl.getColor(
                                if (item.startsWith("e—-")) {
                                    R.color.text_color_2
                                } else {
                                    R.color.white
                                }
                            )
                        )
                    }

                    override fun initItemViewBinding(
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemLogTextBinding {
                        // Inflates with attachToParent false, so the row gets the parent's layout
                        // params but is left for the RecyclerView to attach.
                        return ItemLogTextBinding::class.java
                            .getMethod(
                                "inflate",
                                LayoutInflater::class.java,
                                ViewGroup::class.java,
                                Boolean::class.java
                            )
                            .invoke(
                                null,
                                LayoutInflater.from(parent.context),
                                parent,
                                false,
                            ) as ItemLogTextBinding
                    }
                },
                itemClick = object : DefaultRecyclerAdapter.OnItemClick<String> {
                    override fun onItemClick(
                        item: String,
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        // The dialog shows the raw item, including any result text stripped from
                        // the row, and its copy button passes the given string to onCopyUrl.
                        UIUtilsSl.getActivity()!!.let { activity ->
                            activity.showMsgTC(content = item, sure = "复制", cancel = null, sureM = { str ->
                                UIUtilsSl.onCopyUrl(str)
                            })
                        }
                    }

                },
            )
        }
    }
}
