/*
 * A screen with three tabs, each a list page in a ViewPager2, plus a location label and a city
 * picker that updates the shared view model. initView builds the tabs first, then wires the picker
 * and starts a coroutine that loads the saved province, city and district. Both the picker result
 * and the saved values give the label the most specific non-empty level. The picker result is also
 * pushed through addressChangeM. goHere is the entry point: it passes the starting tab index in a
 * Bundle, which initTabLayout reads back under the key "index".
 */
package com.valvoza.bbsc.main.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.jaldabex.library.base.LocationUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ItemTabTextBinding
import com.jaldabex.library.base.isLoginTo
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.ZjDetailListFragment
import com.valvoza.bbsc.viewmodel.ZjDetailViewModel
import com.valvoza.uilibrary.databinding.ActivityZjDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.extensions.isEmptyReturnNull
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class ZjDetailActivity : BaseMVVMActivity<ZjDetailViewModel, ActivityZjDetailBinding>() {
    // 城市选择器
    private var mCityPicker: CustomCityPicker? = null

    /**
     * Inflated lazily on first access, so the view tree is created only when the base class or
     * initView first touches binding.
     */
    override val binding: ActivityZjDetailBinding by lazy { ActivityZjDetailBinding.inflate(layoutInflater) }

    override val mViewModel: ZjDetailViewModel by viewModel()

    override fun initListener() {
        super.initListener()
    }

    override fun initView() {
        super.initView()
        initTabLayout()

        //------------------------------------------------------------------------------------------ 选择地址
        binding.llLocation.setOnClickListenerOnce {
            // Falls back to 0 when the main activity, its view model or its init data is absent.
            val versionId = MainActivity.mainActivity?.mViewModel?.appInitBeanM?.value?.region_version ?: 0
            // The fourth argument stores the picker the view model builds, so later taps reuse it.
            // The result lambda then reads the area from the view model's fields, not from its own
            // parameters.
            mViewModel.clickShowCity(mContext, mCityPicker, versionId, null, { mCityPicker = it }) { province, city, district ->
                val area = mViewModel.county.isEmptyReturnNull() ?: mViewModel.city.isEmptyReturnNull()
                    ?: mViewModel.province.isEmptyReturnNull() ?: "全国"
                binding.tvLocation.text = area
                mViewModel.addressChangeM.value = area
            }

        }

        //------------------------------------------------------------------------------------------ 获取用户选择的地址
        mViewModel.launch {
            // These three assignments must run before the label is set below, because the label
            // reads them back.
            mViewModel.province = LocationUtils.getSaveProvince()
            mViewModel.city = LocationUtils.getSaveCity()
            mViewModel.county = LocationUtils.getSaveDistrict()
            // Example: county empty and city "A" gives "A". If all three are empty, the fixed
            // fallback label is shown.
            binding.tvLocation.text = mViewModel.county.isEmptyReturnNull() ?: mViewModel.city.isEmptyReturnNull()
                ?: mViewModel.province.isEmptyReturnNull() ?: "全国"
        }
    }

    private val tabTexts = arrayOf("肥猪", "仔猪", "二元母猪")
    /**
     * Built once per activity with the arguments "1", "2" and "3". createFragment hands back these
     * same instances rather than fresh ones.
     */
    private val fragments = arrayListOf(
        ZjDetailListFragment.getInstance("1"),
        ZjDetailListFragment.getInstance("2"),
        ZjDetailListFragment.getInstance("3")
    )

    /**
     * 设置 TabLayout
     */
    fun initTabLayout() {
        binding.vpMain.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            // 预加载tab
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                // A cache size equal to itemCount (3) keeps every page's view attached. Swiping
                // back therefore does not rebind a page.
                recyclerView.setItemViewCacheSize(itemCount)
            }

            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        binding.vpMain.isUserInputEnabled = true
        binding.tabLayoutTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The message badge is hidden on selection, and onTabUnselected never shows it
                // again.
                tab.customView?.findViewById<TextView>(R.id.tv_tab_msg)?.visibility = View.GONE
                tab.customView?.findViewById<TextView>(R.id.tv_tab_name)?.let {
                    it.textSize = 14f
                    it.typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv_tab_name)?.let {
                    it.textSize = 14f
                    it.typeface = Typeface.DEFAULT
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The two flags are autoRefresh=true and smoothScroll=false, so tab clicks jump to the
        // page without animating.
        TabLayoutMediator(binding.tabLayoutTop, binding.vpMain, true, false) { tab, i ->
            ItemTabTextBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, false).let {
                // Each tab is a fifth of the screen wide, so the three tabs fill three fifths.
                it.tvTabName.layoutParams.width = UIUtilsSl.getScreenWidth() / 5
                it.tvTabName.text = tabTexts[i]
                it.tvTabName.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                it.tvTabName.textSize = 14f
                it.tvTabName.typeface = Typeface.DEFAULT
                tab.customView = it.root
            }
        }.attach()

        // Runs after attach() so the tabs exist. Without the extra, the first tab is chosen.
        binding.tabLayoutTop.selectTab(binding.tabLayoutTop.getTabAt(intent.getIntExtra("index", 0)))
    }

    companion object {
        /**
         * These match the tab positions in tabTexts and fragments.
         */
        const val INDEX_FZ = 0
        const val INDEX_ZZ = 1
        const val INDEX_EYMZ = 2

        fun goHere(index: Int = 0) {
            // If isLoginTo() is false, goHere returns without starting the screen.
            if (!isLoginTo())
                return
            val intent = Bundle()
            intent.putInt("index", index)
            UIUtilsSl.startActivity(ZjDetailActivity::class.java, intent)
        }
    }

}
