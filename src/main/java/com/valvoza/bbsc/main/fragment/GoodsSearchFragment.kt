/*
 * Builds the goods search screen's list header, holding hot keywords, search history and an
 * empty-result message, on top of the shared goods list fragment. setMoreTypeView inflates the
 * header and creates the hot and history holders. initListener's observers then push the view
 * model's initial search data and each new keyword into those holders. The header lives in the
 * base headBinding and is cast to HeadGoodsSearchBinding wherever it is used.
 */
package com.valvoza.bbsc.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.bean.GoodsItem
import com.valvoza.bbsc.databinding.HeadGoodsSearchBinding
import com.valvoza.bbsc.main.holder.GoodsSearchHistoryHolder
import com.valvoza.bbsc.main.holder.GoodsSearchHotHolder
import com.valvoza.bbsc.viewmodel.GoodsSearchViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.view.BaseMessageDialog

class GoodsSearchFragment : BaseGoodsListFragment<GoodsSearchViewModel>() {

    companion object {
        fun getInstance(): GoodsSearchFragment {
            return GoodsSearchFragment()
        }
    }

    override var enableRefresh: Boolean = false

    /**
     * Koin's sharedViewModel scopes this view model to the hosting activity, so other screens of
     * that activity see the same keywords and results.
     */
    override val mViewModel by sharedViewModel<GoodsSearchViewModel>()
    private var delDialog: BaseMessageDialog? = null

    var hotHolder: GoodsSearchHotHolder? = null
    var historyHolder: GoodsSearchHistoryHolder? = null
    override fun initListener() {
        super.initListener()
        // The history row is shown only when the history list is non-null and non-empty.
        mViewModel.searchInitBeanM.observe(this) {
            hotHolder?.data = it.hot_keyword
            historyHolder?.data = it.history_keyword
            (headBinding as HeadGoodsSearchBinding).rlHistory.visibility = if (it.history_keyword.isNullOrEmpty()) View.GONE else View.VISIBLE

        }

        // Blank or null keywords are ignored, so they neither reveal the history row nor enter the
        // history list.
        mViewModel.searchKeywordM.observe(this) {
            if (!it.isNullOrBlank()) {
                (headBinding as HeadGoodsSearchBinding).rlHistory.visibility = View.VISIBLE
                historyHolder?.addHistory(it)
            }
        }
    }

    override fun setMoreTypeView(adapter: BaseQuickAdapter<GoodsItem, BaseViewHolder>, rv: RecyclerView) {
        headBinding = HeadGoodsSearchBinding.inflate(LayoutInflater.from(rv.context), rv, false)
        initHotHolder(headBinding as HeadGoodsSearchBinding)
        initHistoryHolder(headBinding as HeadGoodsSearchBinding)
        // Added as an adapter header, so the hot and history sections scroll together with the
        // results.
        adapter.addHeaderView(headBinding!!.root)
    }

    override fun initflTop(fl: FrameLayout) {

    }

    private fun initHotHolder(headBinding: HeadGoodsSearchBinding) {
        hotHolder = GoodsSearchHotHolder(this)
        headBinding.flHot.addView(hotHolder!!.getRootView())
    }

    private fun initHistoryHolder(headBinding: HeadGoodsSearchBinding) {
        headBinding.ivDelHistory.setOnClickListener {
            // The dialog returned is kept in delDialog and passed back on the next tap. Confirming
            // clears history in the view model, hides the row and empties the holder.
            delDialog = showMsgTC(activity!!, delDialog, {
                mViewModel.delSerchHistory()
                headBinding.rlHistory.visibility = View.GONE
                historyHolder?.apply { data = null }
            }, "确认删除历史搜索吗？", "确认")
        }
        historyHolder = GoodsSearchHistoryHolder(this, 3)
        headBinding.flHistory.addView(historyHolder!!.getRootView())
    }

    /**
     * true shows the empty block with the current keyword and hides the initial hot/history block;
     * false does the reverse.
     */
    fun showEmptyView(showEmpty: Boolean) {
        (headBinding as HeadGoodsSearchBinding?)?.llInit?.visibility = if (showEmpty) View.GONE else View.VISIBLE
        (headBinding as HeadGoodsSearchBinding?)?.llEmpty?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        (headBinding as HeadGoodsSearchBinding?)?.tvEmpty?.text = "没有找到“${mViewModel.searchKeywordM.value.toString()}”相关商品，请换一个词再试试"

    }

    // Treated as empty until the header exists
    fun isEmpty(): Boolean {
        return (headBinding as HeadGoodsSearchBinding?)?.llEmpty?.let { it.visibility == View.VISIBLE } ?: true
    }

}
