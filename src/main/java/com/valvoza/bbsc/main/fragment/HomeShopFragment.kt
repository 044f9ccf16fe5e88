/*
 * Builds the home shop screen: an ad banner, a row of category tabs with one goods grid page per
 * category in a ViewPager2, and a cart count badge. Ad and category lists come as LiveData from
 * the fragment's HomeShopModel, and the cart count comes from the activity-scoped MainViewModel.
 * Observers registered in initListener rebuild the banner and the tabs on each new list. The
 * banner adapter, tab listener and tab mediator are kept in fields, so later emissions reuse or
 * replace them instead of adding duplicates.
 */
package com.valvoza.bbsc.main.fragment

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.stx.xhb.androidx.XBanner
import com.jaldabex.library.base.activity.AppWebActivity
import com.jaldabex.library.base.bean.AdBean
import com.jaldabex.library.base.fragment.BaseMVVMFragment
import com.valvoza.bbsc.R
import com.valvoza.bbsc.databinding.ItemTabHomeTopBinding
import com.valvoza.bbsc.main.showShoppingCart
import com.valvoza.bbsc.main.activity.GoodsAllCateActivity
import com.valvoza.bbsc.main.activity.GoodsSearchActivity
import com.valvoza.bbsc.viewmodel.HomeShopModel
import com.valvoza.bbsc.viewmodel.MainViewModel
import com.valvoza.uilibrary.bean.GoodsCateBean
import com.valvoza.uilibrary.databinding.FragmentShopBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.baseall.setBar
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.LoadingLayout

class HomeShopFragment : BaseMVVMFragment<HomeShopModel, FragmentShopBinding>(),
    MultiplesStatusViewInterface {

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentShopBinding {
        return FragmentShopBinding.inflate(inflater, parent, false)
    }

    override val mViewModel: HomeShopModel by viewModel()
    /**
     * Scoped to the host activity, so the cart count is shared with other screens of that
     * activity.
     */
    val mMainViewModel: MainViewModel by activityViewModel()

    companion object {
        fun getInstance(): HomeShopFragment {
            return HomeShopFragment()
        }
    }

    /**
     * Wires the category, cart and search entry points; each click starts its target directly.
     */
    override fun initView() {
        super.initView()
        binding.ivCate.setOnClickListener {
            GoodsAllCateActivity.goHere()
        }
        binding.flCart.setOnClickListener {
            showShoppingCart()
        }

        binding.mbSearch.setOnClickListener {
            GoodsSearchActivity.goHere()
        }
    }

    /**
     * Created on the first banner emission and reused afterwards, which keeps the sizing and click
     * listener from being set up again.
     */
    var bannerAdapter: XBanner.XBannerAdapter? = null

    // 初始化Banner
    private fun initBanner(imageList: List<AdBean>) {
        if (bannerAdapter == null) {
            val width = UIUtilsSl.getScreenWidth() - 26.getDp()
            // Keeps a fixed 130:333 aspect ratio with integer division, e.g. a width of 1000 px
            // gives 130000 / 333 = 390 px height.
            val height = width * 130 / 333
            val layoutParams = binding.xbanner.layoutParams.apply {
                this.height = height
            }
            binding.xbanner.layoutParams = layoutParams
            // Banner的图片加载器
            bannerAdapter = object : XBanner.XBannerAdapter {
                override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                    // Models that are not AdBean leave the page untouched; the name and play views
                    // of the shared item layout are hidden for ads.
                    if (model is AdBean) {
                        (activity as Activity).loadImage(model.image_url, view!!.findViewById<ImageView>(R.id.iv_base_img))
                        view.findViewById<View>(R.id.tv_name)!!.visibility = View.GONE
                        view.findViewById<View>(R.id.iv_play)!!.visibility = View.GONE
                    }
                }
            }
            // Opens the ad's item_url in the in-app web page, passing the view model along.
            binding.xbanner.setOnItemClickListener { banner, any, view, position ->
                if (any is AdBean) {
                    AppWebActivity.goHere(any.item_url, mViewModel)
                }
            }
        }

        // Runs on every emission, so a new list replaces the banner pages even though the adapter
        // is only built once.
        binding.xbanner.loadImage(bannerAdapter)
        // 设置页面布局和数据
        binding.xbanner.setBannerData(R.layout.item_home_zczs_banner_img, imageList)
    }

    override fun initListener() {
        super.initListener()
        mViewModel.shopAdBeanM.observe(this) {
            // The banner is hidden for a null or empty list, but an empty non-null list is still
            // passed to initBanner.
            binding.xbanner.isVisible = !it.isNullOrEmpty()
            if (it != null) {
                initBanner(it)
            }
        }

        mViewModel.cateListM.observe(this) {
            if (it != null) {
                initTabLayout(it)
            }
        }
        // Seeds the badge from the current value before observing; a null value is shown as "0".
        var cartNum: CharSequence = mMainViewModel.cartNumM.value?.toString() ?: "0"
        binding.tvCartNum.isVisible = !UIUtilsSl.isEmptyAnd0(cartNum)
        try {
            // Counts above 99 are capped as text, e.g. 150 becomes "99+"; text that is not an
            // integer makes toInt throw, which is caught and leaves the text as it was.
            if (cartNum.toString().toInt() > 99) cartNum = "99+"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvCartNum.text = cartNum
        // Repeats the seeding logic for each later count change.
        mMainViewModel.cartNumM.observe(this) {
            var num: CharSequence = "$it"
            binding.tvCartNum.isVisible = !UIUtilsSl.isEmptyAnd0(num)
            try {
                if (num.toString().toInt() > 99) num = "99+"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvCartNum.text = num
        }
    }

    /**
     * Held so a later call to initTabLayout can remove the previous listener and detach the
     * previous mediator.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    fun initTabLayout(goodsCateBeans: List<GoodsCateBean>) {
        // The old mediator must be detached before the adapter is swapped, or it would keep
        // syncing tabs against the replaced adapter.
        tabLayoutMediator?.detach()
        binding.vpHome.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            // Raises the inner RecyclerView's view cache to five items once the adapter is
            // attached.
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                // 设置缓存页面数量
                recyclerView.setItemViewCacheSize(5)
            }

            override fun getItemCount(): Int = goodsCateBeans.size

            override fun createFragment(position: Int): Fragment {
                // Each page is a new grid fragment for that category's id; FragmentStateAdapter
                // owns and restores these through childFragmentManager.
                return GoodsGridListFragment.getInstance(category_id = goodsCateBeans[position].id)
            }
        }
        binding.vpHome.isUserInputEnabled = true // 是否允许滑动

        // Removing the previous listener prevents the styling callbacks from running once for
        // every earlier call.
        tabSelectedListener?.let { binding.tabLayoutHome.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView

                customView?.let {
                    // A tab without the tv_tab_name view is skipped; otherwise the selected tab
                    // becomes bold 16sp in text_color_1.
                    val tvTabName = it.findViewById<TextView?>(R.id.tv_tab_name) ?: return
                    tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                    tvTabName.textSize = 16f
                    tvTabName.typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView

                customView?.let {
                    val tvTabName = it.findViewById<TextView?>(R.id.tv_tab_name) ?: return
                    tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_3))
                    tvTabName.textSize = 14f
                    tvTabName.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        binding.tabLayoutHome.addOnTabSelectedListener(tabSelectedListener!!)

        // autoRefresh is true, so tabs are rebuilt when the adapter data changes, and smoothScroll
        // is false, so tapping a tab jumps straight to its page.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayoutHome, binding.vpHome, true, false
        ) { tab: TabLayout.Tab, position: Int ->
            val tabTopBinding = ItemTabHomeTopBinding.inflate(
                LayoutInflater.from(
                    binding.root.context
                ),
                binding.root,
                false
            )

            // Every tab starts in the unselected style; the listener restyles whichever tab
            // becomes selected.
            tabTopBinding.tvTabName.text = goodsCateBeans[position].category
            tabTopBinding.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_3))
            tabTopBinding.tvTabName.textSize = 14f
            tabTopBinding.tvTabName.typeface = Typeface.DEFAULT
            tab.customView = tabTopBinding.root
        }.apply { attach() }

        // 修改ViewPager2的内部RecyclerView的滑动阈值
        try {
            // Reads ViewPager2's private inner RecyclerView by reflection; if a field is missing,
            // the exception is caught and the default threshold stays.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[binding.vpHome] as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            // Makes a horizontal swipe need four times the usual travel before paging starts, e.g.
            // a slop of 8 px becomes 32 px.
            touchSlopField[recyclerView] = touchSlop * 4
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the status bar uses dark icons whenever this screen is
        // shown again.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        binding.vStatus.setBar()
    }

    /**
     * Supplies the layout that the status view interface uses to show loading and error states.
     */
    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    /**
     * A refresh reloads only the category list; a new emission of cateListM then rebuilds the
     * tabs.
     */
    override fun onRefresh() {
        mViewModel.getCate()
    }
}
