/*
 * Shows a home screen with three pages (article, video and live lists) in a ViewPager2, kept in
 * sync with a TabLayout whose tabs use a custom text view that turns bold and larger when
 * selected. initTabLayout builds the fragment list, the pager adapter, the tab styling and the
 * mediator, then uses reflection to make horizontal swipes harder to start. Other code can switch
 * pages by posting a tab index on the "content_tab_select" bus channel. getSpListViewModel reaches
 * the video page's view model once initView has filled the list.
 */
package com.valvoza.bbsc.main.fragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.fragment.BaseMVVMFragment
import com.valvoza.bbsc.R
import com.valvoza.bbsc.databinding.ItemTabHomeTopBinding
import com.valvoza.bbsc.viewmodel.HomeViewModel
import com.valvoza.bbsc.viewmodel.MainViewModel
import com.valvoza.module.wzsp.fragment.SpListFragment
import com.valvoza.module.wzsp.fragment.WzListFragment
import com.valvoza.module.wzsp.fragment.ZbListFragment
import com.valvoza.module.wzsp.viewmodel.SpListViewModel
import com.valvoza.uilibrary.databinding.FragmentContentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.setBar
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class HomeContentFragment :
    BaseMVVMFragment<HomeViewModel, FragmentContentBinding>() {

    companion object {
        /**
         * These positions match the order in which initTabLayout adds the fragments;
         * getSpListViewModel depends on INDEX_SP staying in step with that order.
         */
        const val INDEX_WZ = 0
        const val INDEX_SP = 1
        const val INDEX_ZB = 2


        fun getInstance() = HomeContentFragment()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentContentBinding {
        return FragmentContentBinding.inflate(inflater, container, false)
    }


    override val mViewModel: HomeViewModel by viewModel()

    val mMainViewModel: MainViewModel by activityViewModel()


    override fun initView() {
        super.initView()
        initTabLayout()
    }


    override fun initListener() {
        super.initListener()
        // The posted Int is used directly as a tab position, so posting 2 selects the live tab; a
        // null value throws at the !! operator.
        LiveEventBus.get("content_tab_select", Int::class.java).observe(this) {
            binding.tabLayoutHome.selectTab(binding.tabLayoutHome.getTabAt(it!!))
        }
    }

    /**
     * Empty until initTabLayout runs, then holds exactly three fragments in INDEX order.
     */
    private val fragments = ArrayList<Fragment>()
    fun getSpListViewModel(): SpListViewModel? {
        // Returns null before the tabs are built; afterwards the cast expects a SpListFragment at
        // position 1.
        if (fragments.size > 0) {
            return (fragments.get(INDEX_SP) as SpListFragment).mViewModel
        }
        return null
    }

    fun initTabLayout() {
        val tabList = arrayListOf(
            "文章",
            "视频",
            "直播",
        )
        // Clearing first means a repeated call rebuilds the list instead of appending, so the size
        // stays 3 and the indices still line up.
        fragments.clear()
        fragments.add(WzListFragment.getInstance())
        fragments.add(SpListFragment.getInstance())
        fragments.add(ZbListFragment.getInstance())

        binding.vpHome.adapter = object : FragmentStateAdapter(
            childFragmentManager, lifecycle
        ) {
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                // A cache size equal to the item count (3) keeps every page's view attached rather
                // than recycling it on swipes.
                recyclerView.setItemViewCacheSize(itemCount)
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Hands back the instance already stored in the list, which is what lets
                // getSpListViewModel reach the live page's view model.
                return fragments[position]
            }
        }
        binding.vpHome.isUserInputEnabled = true

        binding.tabLayoutHome.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view exists only after the mediator below has configured the tab;
                // without it, the styling is skipped.
                tab?.customView?.let {
                    val tvName = it.findViewById<TextView>(R.id.tv_tab_name)
                    tvName?.apply {
                        setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                        textSize = 16f
                        setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab?.customView?.let {
                    val tvName = it.findViewById<TextView>(R.id.tv_tab_name)
                    tvName?.apply {
                        setTextColor(UIUtilsSl.getColor(R.color.text_color_3))
                        textSize = 14f
                        setTypeface(Typeface.DEFAULT)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Passing true makes the mediator rebuild the tabs when the adapter's data changes, and
        // false makes a tab tap jump to its page without a smooth scroll.
        TabLayoutMediator(
            binding.tabLayoutHome,
            binding.vpHome,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int ->

            var binding = ItemTabHomeTopBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.root,
                false
            )
            // From here, binding is the tab item's own binding, which shadows the fragment's
            // binding; the unselected style set here matches onTabUnselected.
            binding.tvTabName.text = tabList[position]
            binding.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_3))
            binding.tvTabName.textSize = 14f
            binding.tvTabName.setTypeface(Typeface.DEFAULT)
            tab.customView = binding.root
        }.attach()

        //增大ViewPager2内部RecyclerView的触摸阈值，降低横向滑动的灵敏度
        try {
            // If either private field cannot be read, the exception is swallowed and the pager
            // keeps its default sensitivity. Otherwise the slop is multiplied by four, so a slop
            // of 8 px becomes 32 px.
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView = field[binding.vpHome] as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 4
        } catch (e: Exception) {

        }

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume so this fragment's status bar style comes back after another screen
        // has changed it.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f) //设置状态栏暗色字体
            .init()

        setBar(binding.vStatus)

    }
}
