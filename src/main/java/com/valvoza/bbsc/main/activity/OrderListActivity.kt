/*
 * Shows the signed-in user's orders as a swipeable pager with five tabs, from all orders through
 * awaiting review. The companion goHere starts the screen only after a login check and passes the
 * tab to open as the "index" extra. initTabLayout wires the pager to a fixed list of fragment
 * instances, and a listener restyles tabs and refreshes pages that have already loaded.
 * TabLayoutMediator then builds a custom view for each tab. Because the listener is added before
 * attach() and selectTab(), the tab opened at start gets the selected style.
 */
package com.valvoza.bbsc.main.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ItemTabTextBinding
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.isLoginTo
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.OrderListFragment
import com.valvoza.bbsc.main.fragment.OrderNeedCommentListFragment
import com.valvoza.uilibrary.databinding.ActivityOrderListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * msg: 顶部tab分类的显示
 */
class OrderListActivity : BaseMVVMActivity<NomorlViewModel, ActivityOrderListBinding>() {
    override val binding by lazy {
        ActivityOrderListBinding.inflate(layoutInflater)
    }
    override val mViewModel: NomorlViewModel by viewModel()

    companion object {
        // Does nothing when isLoginTo() returns false; index is a tab position from the INDEX_
        // constants below.
        fun goHere(index: Int = INDEX_ALL) {
            if(isLoginTo()) {
                val bundle = Bundle()
                bundle.putInt("index", index)
                UIUtilsSl.startActivity(OrderListActivity::class.java, bundle)
            }
        }

        // Each value is a position in both fragments and tabTexts, so INDEX_DSH = 3 opens the
        // fourth tab, backed by OrderListFragment.getInstance("5").
        const val INDEX_ALL = 0

        // 待付款
        const val INDEX_DZF = 1

        // 待发货
        const val INDEX_DFH = 2

        // 待收货
        const val INDEX_DSH = 3

        // 待评价
        const val INDEX_DPJ = 4
    }

    /**
     * Created once with the activity, and its order must match tabTexts and the INDEX_ constants,
     * since tab positions index straight into it.
     */
    private val fragments: ArrayList<BaseMVVMRecycleFragment<*, *, *>> =
        arrayListOf(
            OrderListFragment.getInstance(),
            OrderListFragment.getInstance("2"),
            OrderListFragment.getInstance("3"),
            OrderListFragment.getInstance("5"),
            OrderNeedCommentListFragment.getInstance(),
        )
    private val tabTexts = arrayOf(
        "全部",
        "待付款",
        "待发货",
        "待收货",
        "待评价",
    )

    override fun initView() {
        super.initView()
        initTabLayout()
    }

    override fun initListener() {
        super.initListener()
    }

    fun initTabLayout() {
        binding.vpMain.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                // Sets the cache size to the page count, so pages moved off screen keep their
                // views instead of being recycled and rebuilt.
                recyclerView.setItemViewCacheSize(itemCount)
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Hands back the prebuilt instance, so the fragment shown at a position is the
                // same object the tab listener later refreshes.
                return fragments[position]
            }
        }
        binding.vpMain.isUserInputEnabled = true
        binding.tabLayoutTop.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only a page that has loaded before is scrolled to the top and auto-refreshed; a
                // first visit is left to the fragment's own loading.
                if (fragments[tab.position].isLoad) {
                    fragments[tab.position].getRecyclerView().scrollToPosition(0)
                    fragments[tab.position].refreshView?.autoRefresh()
                }

                val customView = tab.customView
                if (customView != null) {
                    val tabTextView = customView.findViewById<TextView>(R.id.tv_tab_name)
                    if (tabTextView != null) {
                        tabTextView.setTextColor(UIUtilsSl.getColor(R.color.main))
                        tabTextView.textSize = 14f
                        tabTextView.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView != null) {
                    val tabTextView = customView.findViewById<TextView>(R.id.tv_tab_name)
                    if (tabTextView != null) {
                        tabTextView.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                        tabTextView.textSize = 14f
                        tabTextView.typeface = Typeface.DEFAULT
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // autoRefresh = true rebuilds the tabs if the adapter changes; smoothScroll = false makes
        // a tab click jump to its page without animation.
        TabLayoutMediator(
            binding.tabLayoutTop,
            binding.vpMain,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            val rootPartTypeTab = binding.root as ViewGroup
            // Inflated against the root only for layout params and not attached (false), because
            // the tab takes it as its custom view.
            val itemPartTypeTabBinding = ItemTabTextBinding.inflate(
                LayoutInflater.from(
                    rootPartTypeTab.context
                ), rootPartTypeTab, false
            )
            // Five tabs share the screen width equally, for example 1080 px / 5 = 216 px each.
            itemPartTypeTabBinding.tvTabName.layoutParams.width = UIUtilsSl.getScreenWidth() / 5
            itemPartTypeTabBinding.tvTabName.text = tabTexts[position]
            itemPartTypeTabBinding.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
            itemPartTypeTabBinding.tvTabName.textSize = 14f
            itemPartTypeTabBinding.tvTabName.typeface = Typeface.DEFAULT
            tab.customView = itemPartTypeTabBinding.root
        }.attach()

        // With no extra the first tab is selected; an index outside 0 to 4 makes getTabAt return
        // null.
        binding.tabLayoutTop.selectTab(binding.tabLayoutTop.getTabAt(intent.getIntExtra("index", INDEX_ALL)))
    }
}
