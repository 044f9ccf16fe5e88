/*
 * MainActivity hosts the bottom-tab navigation: a ViewPager2 of home, shop, content, optional
 * manager and person pages, with a TabLayout that has either five tabs or four, depending on
 * whether the view model reports `isManager == 1`. The `isManagerChangeM` observer decides whether
 * the layout must change. When it must, it replaces the parallel title, icon and fragment lists,
 * remaps the current index and calls `initTabLayout`, which swaps in a new adapter, tab listener
 * and mediator. Other observers store app-init settings, offer an update dialog and react to login
 * events. The static `mainActivity` reference lets other screens switch tabs through the `show*`
 * helpers.
 */
package com.valvoza.bbsc.main.activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.AppUtils
import com.jaldabex.library.base.SPUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.fragment.BaseMVVMFragment
import com.jaldabex.library.base.isLogin
import com.valvoza.bbsc.MyApplication
import com.valvoza.bbsc.R
import com.valvoza.bbsc.databinding.ItemTabMainBinding
import com.valvoza.bbsc.main.fragment.HomeContentFragment
import com.valvoza.bbsc.main.fragment.HomeFragment
import com.valvoza.bbsc.main.fragment.HomeManagerFragment
import com.valvoza.bbsc.main.fragment.HomePersonFragment
import com.valvoza.bbsc.main.fragment.HomeShopFragment
import com.valvoza.bbsc.viewmodel.MainViewModel
import com.valvoza.duolinsd.utils.myupdata.UpdateInfoDialogHolder
import com.valvoza.module.manager.myupdata.UpdateInfo
import com.valvoza.module.wzsp.fragment.HasVideoList
import com.valvoza.module.wzsp.viewmodel.SpListViewModel
import com.valvoza.uilibrary.databinding.ActivityMainBinding
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.MyDownLoadUtil
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.logD
import tools.shenle.slbaseandroid.tool.logE
import tools.shenle.slbaseandroid.view.LoadingLayout
import tools.shenle.slbaseandroid.view.floatingview.FloatingMagnetView
import tools.shenle.slbaseandroid.view.floatingview.MagnetViewListener

/**
 * Serves `HasVideoList` by handing out the video-list view model of the content page, which sits
 * at position 2 in both layouts.
 */
class MainActivity : BaseMVVMActivity<MainViewModel, ActivityMainBinding>(), MultiplesStatusViewInterface,
    HasVideoList {
    companion object {
        /**
         * Set in `initView`. `onDestroy` clears it only while it still points at the instance
         * being destroyed, so an older instance going away cannot null out a newer one.
         */
        var mainActivity: MainActivity? = null

        fun goHere() {
            UIUtilsSl.startActivity(MainActivity::class.java)
        }

        /**
         * These indexes follow the five-tab order. In the four-tab layout, index 3 holds the
         * person page and index 4 does not exist.
         */
        const val MAIN_HOME = 0
        const val MAIN_SHOP = 1
        const val MAIN_CONTENT = 2
        const val MAIN_MANAGE = 3
        const val MAIN_MY = 4

        //  保存友盟信息
        fun getUm_deviceToken(): String {
            // The in-memory value wins. Only while it is null does the getter read key
            // "UmDevicetoken" from SPUtils, defaulting to "".
            return um_deviceToken ?: SPUtils.getSyncData("UmDevicetoken", "") as String
        }

        /**
         * A null or blank value still replaces the in-memory copy but is never persisted, so the
         * stored value survives a blank update.
         */
        fun setUm_deviceToken(um_deviceToken: String?) {
            MainActivity.um_deviceToken = um_deviceToken
            if (um_deviceToken.isNullOrBlank())
                return
            SPUtils.saveSyncStringData("UmDevicetoken", um_deviceToken)
        }

        private var um_deviceToken: String? = null

        //  保存友盟信息
        fun getUm_uuid(): String {
            // Same scheme as the device token: memory first, then key "UmUuid".
            return um_uuid ?: SPUtils.getSyncData("UmUuid", "") as String
        }

        /**
         * Null or blank values update memory only and are not written to storage.
         */
        fun setUm_uuid(um_uuid: String?) {
            MainActivity.um_uuid = um_uuid
            if (um_uuid.isNullOrBlank())
                return
            SPUtils.saveSyncStringData("UmUuid", um_uuid)
        }

        private var um_uuid: String? = null
    }

    override val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override val mViewModel: MainViewModel by viewModel()
    /**
     * `tabTexts`, `tabDrawable` and `tabDrawablePress` are parallel arrays indexed by tab
     * position. They must have the same length as `fragments`, which is why the manager observer
     * replaces all four together.
     */
    private var tabTexts =
        arrayOf("首页", "商城", "内容", "企业管理", "我的")
    private var tabDrawable = intArrayOf(
        R.drawable.ic_main_home_nomorl,
        R.drawable.ic_main_shop_nomorl,
        R.drawable.ic_main_content_nomorl,
        R.drawable.ic_main_manage_nomorl,
        R.drawable.ic_main_my_nomorl
    )
    private var tabDrawablePress = intArrayOf(
        R.drawable.ic_main_home_press,
        R.drawable.ic_main_shop_press,
        R.drawable.ic_main_content_press,
        R.drawable.ic_main_manage_press,
        R.drawable.ic_main_my_press
    )
    /**
     * Stays empty until the first manager-status event builds the tabs. The adapter reads this
     * list live for its count and its pages.
     */
    private var fragments: ArrayList<BaseMVVMFragment<*, *>> = ArrayList()
    /**
     * Time of the last back press that showed the exit toast. 0 means the first press always just
     * warns.
     */
    private var exitTime: Long = 0
    var downLoadReceiver: MyDownLoadUtil.DownLoadCompleteReceiver? = null
    /**
     * Becomes true once `initTabLayout` has run. Until then, a "no change" event still builds the
     * tabs.
     */
    var isLoadTab = false
    /**
     * The listener and the mediator are kept so the next `initTabLayout` can remove and detach
     * them. Otherwise old listeners would stack up and an old mediator would keep syncing against
     * a replaced adapter.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    override val multiplesStatusView: LoadingLayout
        get() = binding.multipleStatusView

    override fun initStatusBar() {
        ImmersionBar.with(mContext as Activity).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initListener() {
        super.initListener()
        // Null is the reset value written back after each event is handled. Because LiveData holds
        // its last value, the reset keeps a handled change from being applied again, and the null
        // re-delivery returns here at once.
        mViewModel.isManagerChangeM.observe(this) {
            if (it == null)
                return@observe

            mViewModel.loadState.value = LoadState.Success()

            //  管理员状态和tab数量不一致时，需要重新设置tab
            val isRelNeed: Boolean =
                if (mViewModel.isManager == 1 && fragments.size != 5 || (mViewModel.isManager != 1 && fragments.size == 5)) {
                    //  需要重新设置
                    true
                } else {
                    //  不需要
                    false
                }
            logD("isManagerChangeM:$it, isLoadTab:${isLoadTab},isRelNeed:${isRelNeed}", true)

            // Skips only if the event says "unchanged", the tabs already exist and the count
            // already matches. With `isLoadTab` still false, the first event always falls through
            // and builds the tabs.
            if (!it && isLoadTab && !isRelNeed) {
                // 管理员状态没有变化,并且tab不需要重新设置，使用原来状态
                mViewModel.isManagerChangeM.value = null
                return@observe
            }
            // The current page is carried over, so it has to be remapped when the page count
            // changes.
            var index = binding.vpMain.currentItem

            if (mViewModel.isManager != 1) {
                //  没有管理员权限，显示4个tab页面
                if (fragments.size == 5) {
                    //  之前选中的是管理页面，将index设置为0
                    if (index == MAIN_MANAGE) {
                        index = MAIN_HOME
                    }
                    //  将我的index设置为管理员
                    if (index == MAIN_MY) {
                        index = MAIN_MANAGE
                    }
                }
                tabTexts = arrayOf("首页", "商城", "内容", "我的")
                tabDrawable = intArrayOf(
                    R.drawable.ic_main_home_nomorl,
                    R.drawable.ic_main_shop_nomorl,
                    R.drawable.ic_main_content_nomorl,
                    R.drawable.ic_main_my_nomorl
                )
                tabDrawablePress = intArrayOf(
                    R.drawable.ic_main_home_press,
                    R.drawable.ic_main_shop_press,
                    R.drawable.ic_main_content_press,
                    R.drawable.ic_main_my_press
                )
                fragments = arrayListOf(
                    HomeFragment.getInstance(),
                    HomeShopFragment.getInstance(),
                    HomeContentFragment.getInstance(),
                    HomePersonFragment.getInstance()
                )
            } else {
                //  有管理员权限，显示5个tab页面
                if (fragments.size == 4) {
                    //  之前选中的是我的页面，将index移到5个tab中我的位置
                    if (index == MAIN_MANAGE) {
                        index = MAIN_MY
                    }
                }
                tabTexts = arrayOf("首页", "商城", "内容", "企业管理", "我的")
                tabDrawable = intArrayOf(
                    R.drawable.ic_main_home_nomorl,
                    R.drawable.ic_main_shop_nomorl,
                    R.drawable.ic_main_content_nomorl,
                    R.drawable.ic_main_manage_nomorl,
                    R.drawable.ic_main_my_nomorl
                )
                tabDrawablePress = intArrayOf(
                    R.drawable.ic_main_home_press,
                    R.drawable.ic_main_shop_press,
                    R.drawable.ic_main_content_press,
                    R.drawable.ic_main_manage_press,
                    R.drawable.ic_main_my_press
                )
                fragments = arrayListOf(
                    HomeFragment.getInstance(),
                    HomeShopFragment.getInstance(),
                    HomeContentFragment.getInstance(),
                    HomeManagerFragment.getInstance(),
                    HomePersonFragment.getInstance()
                )
            }
            // Rebuilds the pager and tabs from the new lists and reselects the remapped index,
            // then clears the event.
            initTabLayout(index)
            mViewModel.isManagerChangeM.value = null
        }
        // Missing IDs are saved as "" rather than skipped, so a null in the response overwrites
        // any earlier value.
        mViewModel.appInitBeanM.observe(this) {
            AppUtils.saveWxAppId(it.wx_app_id ?: "")
            AppUtils.saveWxMiniId(it.wx_mini_id ?: "")
            AppUtils.saveAutologinSchemecode(it.al_scheme_code ?: "")

            //  版本号有更新，弹出弹窗
            if (it.version_code > PackageUtils.getVersionCode()) {
                val info = UpdateInfo()
                info.description = it.description
                info.version_code = it.version_code
                info.version = it.version
                info.url = it.app_down_url
                updateInfoDialogHolder?.data = info
            }
            //  h5页面配置版本号和本地不一致，调用更新
            if (it.config_v != SPUtils.getSyncData("H5ToApp", 0) as Int) {
                mViewModel.upDateH5ToApp()
            }
        }
        // Runs after the two view-model observers above are attached.
        mViewModel.init()
        // Any value on "login_state", true or false, triggers a fresh manager-permission request.
        // The result arrives through `isManagerChangeM`.
        LiveEventBus.get("login_state", Boolean::class.java).observe(this) {
            //  登录成功，获取是否管理员相关信息
            logD("收到登录成功消息", true)
            mViewModel.getManagerPermission()
        }
    }

    override fun initView() {
        super.initView()
        mainActivity = this
        initTest()
        initUpdate()
        initReceiver()
        // Double-back to exit. For example, a press at t=10000 shows the toast. A press at 11500
        // (1500 ms later) exits, while one at 12500 (2500 ms later) only shows the toast again and
        // resets the timer.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val time = System.currentTimeMillis()
                if (time - exitTime > 2000) {
                    exitTime = time
                    showToast(getString(R.string.one_more_press_1_back))
                } else {
                    MyApplication.mContext.onTerminate()
                    finish()
                }
            }
        })
    }

    private fun initReceiver() {
        // Kept in a field so `onDestroy` can unregister the same receiver.
        downLoadReceiver = MyDownLoadUtil.getInstance(MyDownLoadUtil.STYTLE_DOWN).initDownLoadReceiver(this)
    }

    private var updateInfoDialogHolder: UpdateInfoDialogHolder? = null
    private fun initUpdate() {
        // Created once per activity. Later calls reuse it, and the app-init observer feeds it
        // update data.
        if (updateInfoDialogHolder == null) {
            updateInfoDialogHolder = UpdateInfoDialogHolder(this, mViewModel)
        }
    }

    /**
     * 取消注册广播
     */
    private fun unregister() {
        downLoadReceiver?.run {
            unregisterReceiver(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister()
        if (mainActivity === this) mainActivity = null
    }

    override fun onRefresh() {

    }

    override fun onResume() {
        super.onResume()
        //  登录状态下，获取消息条数、购物车数量和管理员权限
        if (isLogin()) {
            mViewModel.getMsgNum()
            mViewModel.getCartNum()
            mViewModel.getManagerPermission()
        }
        // This check only picks the log level. A status and page count that disagree are logged as
        // an error; nothing is changed here.
        if (mViewModel.isManager == 1 && fragments.size != 5 || (mViewModel.isManager != 1 && fragments.size == 5)) {
            logE("onResume,当前状态：登录状态：${isLogin()},管理员状态${mViewModel.isManager},fragments.size=${fragments.size}", true)
        } else {
            logD("onResume,当前状态：登录状态：${isLogin()},管理员状态${mViewModel.isManager},fragments.size=${fragments.size}", true)
        }
    }

    override fun supportSlideBack(): Boolean {
        return false
    }

    private fun initTest() {
        // The floating test button starts hidden and only `showCeshi` reveals it. A click either
        // shares the log file or opens AppTestActivity, passing whether the home page is current.
        binding.cvMainTest.visibility = View.GONE
        binding.cvMainTest.setMagnetViewListener(object : MagnetViewListener {
            override fun onRemove(magnetView: FloatingMagnetView) {
            }

            override fun onClick(magnetView: FloatingMagnetView) {
                if (isRizCeshi) {
                    LogUtils.shareLogFile()
                } else {
                    AppTestActivity.goHere(binding.vpMain.currentItem == 0)
                }
            }
        })
    }

    /**
     * 是否开启日志分享测试
     */
    var isRizCeshi = false
    /**
     * Keys must match exactly. Any other key leaves the button, its label and the mode unchanged.
     */
    fun showCeshi(key: String) {
        when (key) {
            "科技局测试" -> {
                isRizCeshi = false
                binding.tvCs.text = "测试"
                binding.cvMainTest.visibility = View.VISIBLE
            }
            "科技局日志分享" -> {
                isRizCeshi = true
                binding.tvCs.text = "日志\n分享"
                binding.cvMainTest.visibility = View.VISIBLE
            }
            "科技局取消" -> {
                isRizCeshi = false
                binding.cvMainTest.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the adapter, the tab listener and the mediator on every call, so it can be used for
     * both the first build and later switches between four and five tabs.
     */
    fun initTabLayout(oldIndex: Int) {
        // Stops ViewPager2 from saving and restoring page state, which would otherwise be applied
        // to an adapter whose page set may differ.
        binding.vpMain.isSaveEnabled = false
        binding.vpMain.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                // Caching as many item views as there are pages keeps every page attached while
                // the user switches tabs.
                recyclerView.setItemViewCacheSize(itemCount) //增加缓存数量，防止销毁
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            // With the default position-based item IDs, this keeps only IDs inside the current
            // count. After shrinking from 5 to 4 pages, ID 4 is no longer contained and its
            // fragment can be dropped.
            override fun containsItem(itemId: Long): Boolean {
                return itemId >= 0 && itemId < itemCount
            }
        }

        // Pages change only through tab selection, never by swiping.
        binding.vpMain.setUserInputEnabled(false) //禁止滑动
        tabSelectedListener?.let { binding.tabLayoutMain.removeOnTabSelectedListener(it) }
        binding.tabLayoutMain.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // Resets the leaving tab to its normal icon and grey text. `tab.position` indexes the
            // same arrays the mediator used to create the tab.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    findViewById<ImageView>(R.id.iv_tab_icon)?.setImageResource(tabDrawable[tab.position])
                }
                tab.customView?.run {
                    findViewById<TextView>(R.id.tv_tab_name)?.setTextColor(
                        UIUtilsSl.getColor(
                            R.color.text_color_3
                        )
                    )
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    findViewById<ImageView>(R.id.iv_tab_icon)?.setImageResource(tabDrawablePress[tab.position])
                }
                tab.customView?.run {
                    findViewById<TextView>(R.id.tv_tab_name)?.setTextColor(
                        UIUtilsSl.getColor(
                            R.color.main
                        )
                    )
                }
            }
        }.also { tabSelectedListener = it })
        // The old mediator must be detached before a new one attaches to the same TabLayout and
        // pager.
        tabLayoutMediator?.detach()
        // `autoRefresh` true rebuilds the tabs when the adapter's data changes. `smoothScroll`
        // false jumps straight to the page without animating through the ones in between.
        TabLayoutMediator(
            binding.tabLayoutMain,
            binding.vpMain,
            true,
            false
        ) { tab, position ->
            //在这可以对Tab外观和位置做一系列处理
            val binding = ItemTabMainBinding.inflate(layoutInflater)
            // Tabs share the screen width equally: for example, 1080 px gives 216 px each with
            // five tabs and 270 px with four.
            binding.rlM.layoutParams.width = UIUtilsSl.getScreenWidth() / fragments.size
            binding.ivTabIcon.setImageResource(tabDrawable[position])
            binding.tvTabName.text = tabTexts[position]
            // Every tab is created in the unselected look; the selection listener recolors the
            // selected one.
            binding.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_3))

            tab.customView = binding.root
        }.also { tabLayoutMediator = it }.attach()
        // `getTabAt` returns null for an out-of-range index.
        binding.tabLayoutMain.selectTab(binding.tabLayoutMain.getTabAt(oldIndex))
        isLoadTab = true
    }

    fun showShop() {
        binding.tabLayoutMain.selectTab(binding.tabLayoutMain.getTabAt(MAIN_SHOP))
    }

    fun showManager() {
        binding.tabLayoutMain.selectTab(binding.tabLayoutMain.getTabAt(MAIN_MANAGE))
    }

    /**
     * Switches to the content tab, then after 100 ms posts the requested sub-tab index on
     * "content_tab_select". The post runs in the view model's scope.
     */
    fun showContent(index: Int = 0) {
        binding.tabLayoutMain.selectTab(binding.tabLayoutMain.getTabAt(MAIN_CONTENT))
        mViewModel.launch {
            delay(100)
            LiveEventBus.get("content_tab_select", Int::class.java).post(index)
        }
    }

    /**
     * The person page is always last, so `size - 1` targets it in both the four-tab and five-tab
     * layouts.
     */
    fun showPerson() {
        binding.tabLayoutMain.selectTab(binding.tabLayoutMain.getTabAt(fragments.size - 1))
    }

    fun showHome() {
        binding.tabLayoutMain.selectTab(binding.tabLayoutMain.getTabAt(MAIN_HOME))
    }

    override fun getVideoListViewModel(): SpListViewModel? {
        LogUtils.d("getVideoListViewModel")
        // The cast relies on position 2 being HomeContentFragment, which holds for both lists
        // built in `initListener`.
        return (fragments[2] as HomeContentFragment).getSpListViewModel()
    }
}
