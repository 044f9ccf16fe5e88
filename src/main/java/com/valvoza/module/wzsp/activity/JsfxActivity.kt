/*
 * Shows article categories as tabs over a swipeable pager, with one list page per category.
 * Starting the screen registers an observer on the view model's category list and then asks the
 * view model to load it, so each delivered list rebuilds the pager and tabs through initTabLayout.
 * The pager adapter, the tab selection listener and the TabLayoutMediator are rebuilt on every
 * call. The previous listener and mediator are kept in fields so they can be removed first.
 */
package com.valvoza.module.wzsp.activity

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ItemTabTextBinding
import com.valvoza.module.wzsp.R
import com.valvoza.module.wzsp.bean.WzCateBean
import com.valvoza.module.wzsp.fragment.WzListFragment
import com.valvoza.module.wzsp.viewmodel.JsfxViewModel
import com.valvoza.uilibrary.databinding.ActivityJsfxBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class JsfxActivity :
    BaseMVVMActivity<JsfxViewModel, ActivityJsfxBinding>(),
    MultiplesStatusViewInterface {

    override val mViewModel: JsfxViewModel by viewModel()
    override val binding: ActivityJsfxBinding by lazy {
        ActivityJsfxBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        super.initListener()
        // The observer is registered before onRefresh starts the fetch, so the first result is
        // handled. A null list is ignored and leaves the current tabs unchanged.
        mViewModel.cateListBeanM.observe(this) { cateList ->
            cateList?.let { initTabLayout(it) }
        }
        onRefresh()
    }

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    fun initTabLayout(cateList: List<WzCateBean>) {
        // Detaching the old mediator first keeps a stale mediator from syncing the tabs to an
        // adapter that is about to be replaced.
        tabLayoutMediator?.detach()
        // Each category gets one list page, with the category id and an item type of "3".
        val fragList = cateList.map {
            WzListFragment.getInstance(category_id = it.id, item_type = "3")
        }
        binding.vpMain.adapter = object :
            FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                // Caching as many item views as there are pages keeps every visited page's view
                // around instead of recycling it.
                recyclerView.setItemViewCacheSize(itemCount)
            }

            override fun getItemCount(): Int = fragList.size
            override fun createFragment(position: Int): Fragment {
                // Returns the instance built in advance for that position instead of creating a
                // new one.
                return fragList[position]
            }
        }
        binding.vpMain.isUserInputEnabled = true

        // The previous listener is removed so repeated rebuilds do not stack several listeners
        // that all restyle the same tab.
        tabSelectedListener?.let { binding.tabLayoutTop.removeOnTabSelectedListener(it) }
        tabSelectedListener = object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab hides its message view and bolds its name. Unselecting only
                // restores the normal typeface.
                tab.customView?.findViewById<TextView>(R.id.tv_tab_msg)?.visibility = View.GONE
                val view = tab.customView
                if (view != null) {
                    val textView = view.findViewById<TextView>(R.id.tv_tab_name)
                    if (textView != null) {
                        textView.textSize = 14f
                        textView.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    val textView = view.findViewById<TextView>(R.id.tv_tab_name)
                    if (textView != null) {
                        textView.textSize = 14f
                        textView.typeface = Typeface.DEFAULT
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        binding.tabLayoutTop.addOnTabSelectedListener(tabSelectedListener!!)

        // The two booleans turn on auto-refresh and turn off smooth scrolling when a tab is
        // clicked. The callback builds a custom view for each tab.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayoutTop, binding.vpMain, true, false) { tab, position ->
            val view: ItemTabTextBinding =
                ItemTabTextBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.root,
                    false
                )
            // Each tab label is a fifth of the screen width. For example, a 1080-pixel-wide screen
            // gives 216-pixel labels.
            view.tvTabName.layoutParams.width = UIUtilsSl.getScreenWidth() / 5
            view.tvTabName.text = cateList[position].category
            view.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))

            view.tvTabName.textSize = 14f
            view.tvTabName.typeface = Typeface.DEFAULT

            tab.customView = view.root
        }.apply { attach() }

        // Tab 0 is selected explicitly after the tabs are populated.
        val tab = binding.tabLayoutTop.getTabAt(0)
        binding.tabLayoutTop.selectTab(tab)
    }

    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    /**
     * A refresh only reloads categories. The observer then rebuilds the whole pager from the new
     * list.
     */
    override fun onRefresh() {
        mViewModel.getCateList()
    }

    companion object {
        /**
         * Starts this screen without passing any extras.
         */
        fun goHere() {
            UIUtilsSl.startActivity(JsfxActivity::class.java)
        }
    }
}
