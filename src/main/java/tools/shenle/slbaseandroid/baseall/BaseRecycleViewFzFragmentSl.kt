/*
 * Inflates the title-less list layout and hands its refresh layout and status view to the base
 * fragment through the property overrides, which the base fragment drives from the view model's
 * load state. initView then gives the list a vertical linear layout manager.
 */
package tools.shenle.slbaseandroid.baseall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import tools.shenle.slbaseandroid.databinding.BaseRecycleviewNotitleBinding
import tools.shenle.slbaseandroid.view.LoadingLayout
import tools.shenle.slbaseandroid.view.MyScrollLinearLayoutManager

/**
 * 分组列表 fragment: pull-to-refresh, status view and a vertical list; subclasses put a sectioned
 * adapter (DefaultFZRecyclerAdapter) on getRecyclerView().
 */
abstract class BaseRecycleViewFzFragmentSl<VM : BaseViewModelSl> :
    BaseFragmentSl<VM, BaseRecycleviewNotitleBinding>(), MultiplesStatusViewInterface {

    /**
     * attachToParent is false: the fragment returns this view and the container adds it itself.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): BaseRecycleviewNotitleBinding =
        BaseRecycleviewNotitleBinding.inflate(inflater, container, false)

    override val refreshView: SmartRefreshLayout?
        get() = binding.srlBaseRecycleview

    override val multiplesStatusView: LoadingLayout?
        get() = binding.multipleStatusViewBaseRecycleview

    open fun getRecyclerView(): RecyclerView = binding.rvBaseRecycleview

    override fun initView() {
        super.initView()
        // This is applied to whatever getRecyclerView returns, so an override that points at
        // another list also gets this manager.
        getRecyclerView().layoutManager = MyScrollLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }
}
