/*
 * Shows the user's collected items in three swipeable tabs: goods, articles and videos. goHere
 * checks login and then starts the activity with an "index" extra. initView builds three fragments
 * and serves them to a ViewPager2 through a FragmentStateAdapter. It also restyles the custom tab
 * views on selection, links tabs and pages with TabLayoutMediator, and opens the requested page.
 * The fragments list is shared by the adapter and getVideoListViewModel, so the latter returns a
 * view model only after initTabLayout has run.
 */
package com.valvoza.bbsc.main.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jaldabex.library.base.isLoginTo
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.GoodsCateOtherFragment
import com.valvoza.module.wzsp.fragment.HasVideoList
import com.valvoza.module.wzsp.fragment.SpListFragment
import com.valvoza.module.wzsp.fragment.WzListFragment
import com.valvoza.module.wzsp.viewmodel.SpListViewModel
import com.valvoza.uilibrary.databinding.ActivityMyCollectBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
功能：我的收藏
 */
class MyCollectActivity : BaseMVVMActivity<NomorlViewModel, ActivityMyCollectBinding>(), HasVideoList {
    /**
     * These values match the order in which initTabLayout adds fragments and titles.
     */
    companion object {
        const val INDEX_GOODS = 0
        const val INDEX_WZ = 1
        const val INDEX_VIDEO = 2

        /**
         * When isLoginTo() returns false, nothing is started; the default index opens the goods
         * page.
         */
        fun goHere(index: Int = 0) {
            if (!isLoginTo()){
                return
            }
            val bundle = Bundle()
            bundle.putInt("index", index)
            tools.shenle.slbaseandroid.tool.UIUtilsSl.startActivity(
                MyCollectActivity::class.java,
                bundle
            )
        }
    }

    /**
     * Filled by initTabLayout; the adapter hands out these same instances instead of creating new
     * ones.
     */
    private val fragments = arrayListOf<androidx.fragment.app.Fragment>()
    override val mViewModel: NomorlViewModel by viewModel()
    override val binding: ActivityMyCollectBinding by lazy { ActivityMyCollectBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        initTabLayout()
    }
    fun initTabLayout() {
        val tabTitle = arrayListOf("商品", "文章", "视频")
        // Clearing first keeps a repeated call from growing the list past the three pages the
        // titles describe.
        fragments.clear()
        fragments.add(
            GoodsCateOtherFragment.getInstance("3").apply {
                showCateHead = false
                showArrHead = false
            }
        )
        fragments.add(WzListFragment.getInstance( is_collect = "1"))
        fragments.add(SpListFragment.getInstance(1))
        binding.vpHome.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                // With a cache size equal to the item count (3), every page's view stays cached
                // rather than being recycled when swiped away.
                recyclerView.setItemViewCacheSize(itemCount)
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                return fragments[position]
            }
        }
        binding.vpHome.isUserInputEnabled = true
        binding.tabLayoutHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view is set by the mediator's strategy below; null-safe calls skip
                // tabs without it.
                tab.customView?.apply {
                    findViewById<TextView>(com.valvoza.bbsc.R.id.tv_tab_name)?.apply {
                        setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                        textSize = 16f
                        typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    findViewById<TextView>(com.valvoza.bbsc.R.id.tv_tab_name)?.apply {
                        setTextColor(UIUtilsSl.getColor(com.valvoza.bbsc.R.color.text_color_3))
                        textSize = 14f
                        typeface = Typeface.DEFAULT
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The flags are autoRefresh true, so tabs are rebuilt if the adapter changes, and
        // smoothScroll false, so tapping a tab jumps without animation.
        TabLayoutMediator(
            binding.tabLayoutHome, binding.vpHome,
            true, false,
            TabLayoutMediator.TabConfigurationStrategy { tab, i ->
                val tab_binding = com.valvoza.bbsc.databinding.ItemTabHomeTopBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.root, false
                )
                tab_binding.tvTabName.text = tabTitle[i]
                tab_binding.tvTabName.apply {
                    // New tabs start in the unselected style; the listener above switches the
                    // selected one to bold 16sp.
                    setTextColor(UIUtilsSl.getColor(com.valvoza.bbsc.R.color.text_color_3))
                    textSize = 14f
                    typeface = Typeface.DEFAULT
                }
                tab.customView = tab_binding.root
            }).attach()
        // Runs after attach so the tab highlight follows the page. ViewPager2 clamps out-of-range
        // values, so an extra of 5 opens page 2.
        binding.vpHome.setCurrentItem(intent.getIntExtra("index", INDEX_GOODS), false)
        try {
            val mRecyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerView.isAccessible = true
            val recyclerView = mRecyclerView.get(binding.vpHome) as RecyclerView
            //反射拿到RecyclerView：mTouchSlop值
            val mTouchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            mTouchSlop.isAccessible = true
            val slop = mTouchSlop.get(recyclerView) as Int
            //乘以倍数，做修改
            mTouchSlop.set(recyclerView, slop * 4)
        } catch (e: Exception) {

        }
    }

    override fun getVideoListViewModel(): SpListViewModel? {
        // FragmentStateAdapter tags pages "f" plus the item id, which defaults to the position, so
        // "f2" is the video page. The list entry is the fallback, and an empty list yields null.
        return if (fragments.size > 0) ((supportFragmentManager.findFragmentByTag("f2") ?: fragments[2]) as SpListFragment).mViewModel else null
    }
}
