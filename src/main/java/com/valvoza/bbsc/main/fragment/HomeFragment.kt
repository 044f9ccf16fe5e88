/*
 * Builds the home screen: a row of shortcut buttons, an address picker popup, three holder views
 * fed from HomeViewModel LiveData, and a tab strip bound to a ViewPager2 of five list fragments.
 * Location is shared through MainViewModel.locationBeanM. Saved values are pushed in first, then
 * each "location_change" event is either applied at once or offered in a confirm dialog. Every
 * change to locationBeanM relabels the location button and requests getZjInfo. The observers write
 * into nullable holder fields, so data that arrives while a holder is still null is dropped.
 * onRefresh reloads the three holder sections and the visible tab's list.
 */
package com.valvoza.bbsc.main.fragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.zhuyitong.home.holder.HomeZbHolder
import com.landario.zhuyitong.home.holder.HomeZczsHolder
import com.landario.zhuyitong.home.holder.HomeZjHolder
import com.landario.zhuyitong.util.LocationAppBean
import com.landario.zhuyitong.util.LocationAppSuccess
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jaldabex.library.base.LocationUtils
import com.jaldabex.library.base.fragment.BaseMVVMFragment
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.bbsc.R
import com.valvoza.bbsc.databinding.ItemTabHomeTopBinding
import com.valvoza.bbsc.main.showShop
import com.valvoza.bbsc.main.activity.AppMessageActivity
import com.valvoza.bbsc.main.activity.AppShowWebActivity
import com.valvoza.bbsc.main.activity.CqListActivity
import com.valvoza.bbsc.main.activity.GoodsSearchActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.holder.AddressSelectPopHolder
import com.valvoza.bbsc.viewmodel.HomeViewModel
import com.valvoza.bbsc.viewmodel.MainViewModel
import com.valvoza.module.wzsp.activity.JsfxActivity
import com.valvoza.module.wzsp.fragment.WzListFragment
import com.valvoza.module.wzsp.fragment.ZbListFragment
import com.valvoza.uilibrary.databinding.FragmentHomeBinding
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.baseall.extensions.isEmptyReturnNull
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.setBar
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout
import tools.shenle.slbaseandroid.view.floatingview.utils.SystemUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also implements MultiplesStatusViewInterface, which gives the base class the loading layout and
 * refresh layout declared near the end of the class.
 */
class HomeFragment : BaseMVVMFragment<HomeViewModel, FragmentHomeBinding>(),
    MultiplesStatusViewInterface {
    companion object {
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Stays null until initAddressSelectPopHolder runs; the location button and the dialog's
     * cancel path both use safe calls, so they do nothing while it is null.
     */
    var addressSelectPopHolder: AddressSelectPopHolder? = null
    private var zbHolder: HomeZbHolder? = null
    private var zczsHolder: HomeZczsHolder? = null
    private var zjHolder: HomeZjHolder? = null
    /**
     * Indexes line up with tabTexts: the tab mediator reads tabTexts[position] and onRefresh falls
     * back to fragments[currentItem].
     */
    private val fragments = arrayListOf<BaseMVVMRecycleFragment<*, *, *>>()

    override val mViewModel by viewModel<HomeViewModel>()
    val mMainViewModel by activityViewModel<MainViewModel>()
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        initTopLayout()
        initAddressSelectPopHolder()
        initBjHolder()
        initZbHolder()
        initZcZsHolder()
        // The five titles must match the five fragments added in initTabLayout, in the same order;
        // a shorter title list would throw in the mediator's tabTexts[position].
        initTabLayout(arrayListOf("推荐", "新闻", "公告", "直播", "商品"))

        binding.rlMsg.setOnClickListenerOnce {
            AppMessageActivity.goHere()
        }

        // Marks the screen as loaded straight away, so the status layout shows content without
        // waiting for any request.
        mViewModel.loadState.value = LoadState.Success()
    }

    private fun initBjHolder() {
        zjHolder = HomeZjHolder(this)
        binding.flBj.addView(zjHolder!!.getRootView())
    }

    private fun initZbHolder() {
        zbHolder = HomeZbHolder(this)
        binding.flZb.addView(zbHolder!!.getRootView())
    }

    private fun initZcZsHolder() {
        zczsHolder = HomeZczsHolder(this)
        binding.flZczs.addView(zczsHolder!!.getRootView())
    }

    val tabTexts = arrayListOf<String>()
    private fun initAddressSelectPopHolder() {
        val holder = AddressSelectPopHolder(this) { }
        addressSelectPopHolder = holder
        // Attaches the popup to MainActivity's root layout; the !! throws if
        // MainActivity.mainActivity has not been set yet.
        holder.initD(MainActivity.mainActivity!!.binding.rlMain)
    }

    private fun initTopLayout() {
        binding.llQyjs.setOnClickListenerOnce { AppShowWebActivity.goHere("1", "企业详情") }
        binding.llQywh.setOnClickListenerOnce { AppShowWebActivity.goHere("2", "企业文化") }
        binding.llZzxs.setOnClickListenerOnce { showShop() }
        binding.llJsfx.setOnClickListenerOnce { JsfxActivity.goHere() }
        binding.llCqjs.setOnClickListenerOnce { CqListActivity.goHere() }
        binding.tvSearch.setOnClickListener {
            GoodsSearchActivity.goHere()
        }
        binding.llLocation.setOnClickListenerOnce {
            // Seeds the picker with the location currently shared through MainActivity's view
            // model before showing it.
            addressSelectPopHolder?.data = MainActivity.mainActivity?.mViewModel?.locationBeanM?.value
            addressSelectPopHolder?.show(MainActivity.mainActivity!!.binding.rlMain)
        }
    }

    override fun initListener() {
        super.initListener()
        // Publishes the saved location before any location event arrives; the empty
        // LocationAppSuccess gets its location filled in by setCacheLocation.
        setCacheLocation(LocationAppSuccess(null))
        LiveEventBus.get("location_change", LocationAppSuccess::class.java)
            .observe(this) { locationB ->
                LogUtils.d(
                    "定位locationB:" +
                            "${locationB.location?.province}${locationB.location?.city}${locationB.location?.district}" +
                            ",locationB.isSelect=${locationB.isSelect}"
                )
                locationB.location?.let {
                    // A selected location, presumably picked by the user, is copied into
                    // MainViewModel, saved and published without asking.
                    if (locationB.isSelect) {
                        mMainViewModel.launch {
                            mMainViewModel.province = it.province
                            mMainViewModel.city = it.city
                            mMainViewModel.county = it.district
                            mMainViewModel.latitud = it.latitude
                            mMainViewModel.longitude = it.longitude
                        }
                        LocationUtils.saveLocation(locationB)
                        mMainViewModel.locationBeanM.value = locationB
                    } else {
                        // Other events only prompt when LocationUtils.isChangeLocation reports a
                        // difference; otherwise the saved values are published again through
                        // setCacheLocation.
                        if (LocationUtils.isChangeLocation(locationB)) {
                            // Picks the most specific name: district, else city, else province,
                            // using isEmptyReturnNull to move past a district or city that yields
                            // null.
                            val addressStr =
                                it.district.isEmptyReturnNull() ?: it.city.isEmptyReturnNull()
                                ?: it.province
                            activity.showMsgTC(
                                onConfirm = {
                                    LocationUtils.saveLocation(locationB)
                                    mMainViewModel.locationBeanM.value = locationB
                                },
                                msg = "系统检测到您所处位置为$addressStr，是否切换？",
                                confirmStr = "切换",
                                onCancel = {
                                    // 没有缓存位置时重新弹出地址选择
                                    if (!LocationUtils.hasCache()) {
                                        addressSelectPopHolder?.data = mMainViewModel.locationBeanM.value
                                        addressSelectPopHolder?.show(MainActivity.mainActivity!!.binding.rlMain)
                                    }
                                },
                                cancelStr = if (!LocationUtils.hasCache()) "重新选择" else "取消",
                            )
                        } else {
                            setCacheLocation(locationB)
                        }
                    }
                }
            }

        mMainViewModel.msgNumM.observe(this) {
            binding.tvMsgHome.apply {
                it.total.run {
                    // The badge is hidden when UIUtilsSl.isEmptyAnd0 accepts the total and shown
                    // otherwise.
                    visibility = if (!UIUtilsSl.isEmptyAnd0(it.total)) View.VISIBLE else View.GONE
                    try {
                        val num = this?.toString()?.toInt()
                        // Comparison runs as (num ?: 0) > 99: a total of 150 shows "99+", 42 shows
                        // "42", and a non-numeric total throws in toInt and is shown raw by the
                        // catch.
                        text = if (num ?: 0 > 99) {
                            "99+"
                        } else {
                            this
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        text = this
                    }
                }
            }
        }

        mMainViewModel.locationBeanM.observe(this) {
            val location = it.location
            LogUtils.d("定位locationBeanM:${location?.province}${location?.city}${location?.district}")
            // The label falls back district → city → province, and shows "全国" when all three are
            // null or empty.
            binding.tvLocation.text =
                (location?.district.isEmptyReturnNull() ?: location?.city.isEmptyReturnNull()
                ?: location?.province.isEmptyReturnNull()
                ?: "全国")

            // Each new location value fetches the section data for that region.
            mViewModel.getZjInfo(location?.province, location?.city, location?.district)

        }
        mViewModel.zjInfoM.observe(this) {
            zjHolder?.data = it
        }
        mViewModel.zbInfoM.observe(this) {
            zbHolder?.data = it
        }
        mViewModel.zcInfoM.observe(this) {
            zczsHolder?.data = it
        }
        //请求定位信息
        LocationUtils.initPermissionLocation(mViewModel, true)

        mViewModel.loadState.value = LoadState.Success()

        // Any login-state event triggers a full refresh, whatever its Boolean value.
        LiveEventBus.get("login_state", Boolean::class.java).observe(this@HomeFragment) {
            onRefresh()
        }
    }

    /**
     * Reads the saved province, city, district and coordinates into MainViewModel, then replaces
     * locationB's location with them. apply changes the passed object itself, and the log line
     * prints its location before the replacement.
     */
    private fun setCacheLocation(locationB: LocationAppSuccess) {
        mMainViewModel.launch {
            mMainViewModel.province = LocationUtils.getSaveProvince()
            mMainViewModel.city = LocationUtils.getSaveCity()
            mMainViewModel.county = LocationUtils.getSaveDistrict()
            mMainViewModel.latitud = LocationUtils.getSaveLatitud()
            mMainViewModel.longitude = LocationUtils.getSaveLongitude()
            LogUtils.d(
                "定位setCacheLocation:" +
                        "${locationB.location?.province}${locationB.location?.city}${locationB.location?.district}"
            )
            mMainViewModel.locationBeanM.value = locationB.apply {
                location = LocationAppBean(
                    mMainViewModel.latitud,
                    mMainViewModel.longitude,
                    mMainViewModel.province,
                    mMainViewModel.city,
                    mMainViewModel.county
                )
            }
        }
    }


    /**
     * Clears both lists first, so a repeated call rebuilds the tabs instead of appending to them;
     * the pager also gets a new adapter each time.
     */
    fun initTabLayout(topBarItem: List<String>) {
        tabTexts.clear()
        fragments.clear()
        tabTexts.addAll(topBarItem)
        // The first tab is built with the positional argument 1; the next two use category_id "4"
        // and "5".
        fragments.add(
            WzListFragment.getInstance(
                1
            ).apply { enableRefresh = false }
        )
        fragments.add(WzListFragment.getInstance(category_id = "4").apply { enableRefresh = false })
        fragments.add(WzListFragment.getInstance(category_id = "5").apply { enableRefresh = false })
        fragments.add(ZbListFragment.getInstance().apply { enableRefresh = false })
        fragments.add(
            GoodsCateOtherFragment.getInstance("1").apply {
                enableRefresh = false
                showCateHead = false
            }
        )
        binding.vpHome.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                    super.onAttachedToRecyclerView(recyclerView)
                    // Setting the view cache to the page count keeps every page's view attached to
                    // the inner RecyclerView, so swiping back does not rebind pages.
                    recyclerView.setItemViewCacheSize(itemCount)
                }

                override fun getItemCount() = fragments.size
                // Returns the prebuilt instances from the fragments list instead of creating new
                // ones per position.
                override fun createFragment(position: Int) = fragments[position]
            }
        binding.vpHome.isUserInputEnabled = true
        binding.tabLayoutHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val tabBinding = ItemTabHomeTopBinding.bind(it)
                    tabBinding.tvTabName.textSize = 16f
                    tabBinding.tvTabName.typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val tabBinding = ItemTabHomeTopBinding.bind(it)
                    tabBinding.tvTabName.textSize = 14f
                    tabBinding.tvTabName.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // autoRefresh true rebuilds the tabs when the adapter's data changes; smoothScroll false
        // makes a tab tap jump to its page with no animation.
        TabLayoutMediator(
            binding.tabLayoutHome, binding.vpHome, true, false,
        ) { tab, position ->
            val tvTab = ItemTabHomeTopBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.root,
                false
            )
            tvTab.tvTabName.text = tabTexts[position]
            tvTab.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
            tvTab.tvTabName.textSize = 14f
            tvTab.tvTabName.typeface = Typeface.DEFAULT
            // Every tab starts in the unselected style (14sp, normal); the selection listener
            // switches the current tab to 16sp bold.
            tab.customView = tvTab.root
        }.attach()

        //放大 ViewPager2 的滑动阈值，降低左右滑动的灵敏度
        try {
            // Reaches ViewPager2's private RecyclerView and its private mTouchSlop by reflection.
            // If either field is missing, the empty catch leaves the default slop.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.vpHome) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // Four times the slop means a drag must travel much further before paging; for
            // example, a slop of 8 px becomes 32 px.
            touchSlopField.set(recyclerView, touchSlop * 4)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        binding.vStatus.setBar()
        // Top bar height = status bar height + 50dp, so the bar's content sits below the status
        // bar.
        binding.llTop.layoutParams.height = SystemUtils.getStatusBarHeight() + 50.getDp()
        // Gives the popup's left spacer the status bar height, so the popup content is not drawn
        // under the status bar.
        addressSelectPopHolder?.binding?.vStatusLeft?.layoutParams?.height =
            SystemUtils.getStatusBarHeight()
    }

    override val multiplesStatusView: LoadingLayout
        get() = binding.multipleStatusViewBaseRecycleview
    override val refreshView: SmartRefreshLayout
        get() = binding.srlBaseRecycleview

    override fun onRefresh() {
        mViewModel.getZczsInfo()
        mViewModel.getZbInfo()
        // The region section is refetched only when a location has been published; before that,
        // only the other two sections reload.
        mMainViewModel.locationBeanM.value?.let { location ->
            location.location?.let {
                mViewModel.getZjInfo(it.province, it.city, it.district)
            }
        }
        // FragmentStateAdapter tags its fragments "f" + item id, and with the default ids that
        // equals the position. The lookup finds the live instance the pager is showing, and falls
        // back to the list entry when none is found.
        val current = binding.vpHome.currentItem
        ((childFragmentManager.findFragmentByTag("f$current") as? BaseMVVMRecycleFragment<*, *, *>)
            ?: fragments[current]).onRefresh()
        // Sets the load state to success again so the status layout keeps showing content after
        // the refresh calls.
        mViewModel.loadState.value = LoadState.Success()
    }
}
