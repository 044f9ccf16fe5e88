/*
 * Shows a manager home screen: a row of shortcut entries, a four-figure data summary with two
 * period tabs, and an embedded web report. Each resume re-checks login. A logged-in user triggers
 * a permission fetch on the view model, while a logged-out user on tab index 3 is moved to the
 * person page after a short delay. showContent fills the summary through sjgkBeanM, which
 * initListener observes, and loads the report into the WebView helper created in initView, so
 * initView must run before showContent. Every shortcut is gated by the permission list the view
 * model holds.
 */
package com.valvoza.bbsc.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jaldabex.library.base.activity.AppWebActivity
import com.jaldabex.library.base.fragment.BaseMVVMFragment
import com.jaldabex.library.base.help.MyWebViewSetting
import com.jaldabex.library.base.isLoginTo
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.DkxdActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.viewmodel.HomeManagerModel
import com.valvoza.module.manager.activity.ManagerAddGjActivity
import com.valvoza.module.manager.activity.ManagerAddUserActivity
import com.valvoza.module.manager.activity.ManagerKhListActivity
import com.valvoza.module.manager.databinding.FragmentHomeManagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.setBar
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.baseall.extensions.toColor
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.WebViewSettingTxSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class HomeManagerFragment : BaseMVVMFragment<HomeManagerModel, FragmentHomeManagerBinding>(),
	MultiplesStatusViewInterface {
	companion object {
		fun getInstance() = HomeManagerFragment()
	}

	override fun onCreateViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): FragmentHomeManagerBinding {
		return FragmentHomeManagerBinding.inflate(inflater, container, false)
	}

	override val mViewModel by viewModel<HomeManagerModel>()

	override fun onResume() {
		super.onResume()
		LogUtils.d("我1onResume")
		ImmersionBar.with(this)
			.statusBarDarkFont(true, 0.2f)
			.init()
		setBar(binding.vStatus)
		if (!isLoginTo()) {
			//未登录且当前停留在该页时，稍后切换到个人页
			if (MainActivity.mainActivity?.binding!!.tabLayoutMain.selectedTabPosition == 3) {
				LogUtils.d("我2onResume")
				// The 100 ms delayed switch runs in the view model's scope and then hops to Main
				// for the UI call.
				mViewModel.launch {
					delay(100)
					withContext(Dispatchers.Main) { MainActivity.mainActivity?.showPerson() }
				}
			}
		} else {
			// This refreshes managerPermission, which the shortcut checks in initTop read.
			mViewModel.getManagerPermission_2()
		}
	}

	private var webViewSetting: MyWebViewSetting? = null
	/**
	 * Each time the status view shows content, the summary is reloaded with the view model's
	 * default argument and the report page is reloaded. webViewSetting is set only by initWeb, so
	 * this relies on initView having run.
	 */
	override fun showContent(msg: String) {
		super.showContent(msg)
		mViewModel.getSjgk()
		webViewSetting!!.loadUrl(home_bb_url)
	}

	override fun initListener() {
		super.initListener()
		// A null bean passes null for all four fields, so each one shows the placeholder.
		mViewModel.sjgkBeanM.observe(this) {
			setCText(binding.tvXzkh, it?.create_custom_num)
			setCText(binding.tvXzlxr, it?.contact_num)
			setCText(binding.tvGjqk, it?.follow_num)
			setCText(binding.tvXsje, it?.order_amount)
		}
	}

	/**
	 * An empty or zero value, as judged by isEmptyAnd0, shows "暂无" in text_color_1. Any other
	 * value is shown as is in the main color. For example, "0" gives the placeholder and "12"
	 * shows 12.
	 */
	private fun setCText(tv: TextView, s: String?) {
		tv.text = if (UIUtilsSl.isEmptyAnd0(s)) "暂无" else s
		tv.setTextColor(if (UIUtilsSl.isEmptyAnd0(s)) R.color.text_color_1.toColor() else R.color.main.toColor())
	}

	override fun initView() {
		super.initView()
		initTop()
		initSjgl()
		initWeb()
	}

	private fun initWeb() {
		webViewSetting = MyWebViewSetting(activity as BaseViewModelVBActivitySl<*, *>, binding.web, true)
	}

	/**
	 * The WebView is destroyed before the base class tears the view down.
	 */
	override fun onDestroyView() {
		binding.web.destroy()
		super.onDestroyView()
	}

	val home_bb_url = "https://www.app-host.example//appweb/#/?name=firmStatistics"
	val bb_center_url = "https://www.app-host.example//appweb/#/?name=statementIndex"

	/**
	 * The two period tabs act as a radio pair: tapping one deselects the other and requests the
	 * summary with "1" for tvBy or "0" for tvLj. tvBy starts selected, but setting that selection
	 * does not fetch anything.
	 */
	private fun initSjgl() {
		binding.tvBy.setOnClickListener {
			binding.tvLj.isSelected = false
			it.isSelected = true
			mViewModel.getSjgk("1")
		}
		binding.tvLj.setOnClickListener {
			binding.tvBy.isSelected = false
			it.isSelected = true
			mViewModel.getSjgk("0")
		}
		binding.tvBy.isSelected = true
		binding.tvLj.isSelected = false
	}

	/**
	 * Each shortcut opens its screen only if managerPermission has an auth_list entry with the
	 * matching id ("1" to "5", in order) and status "1". A missing permission object or list, or
	 * no such entry, shows the "暂无权限" toast.
	 */
	private fun initTop() {
		binding.llXzkh.setOnClickListener {
			if (mViewModel.managerPermission?.auth_list?.filter { it.id == "1" && it.status == "1" }?.isNotEmpty() == true) {
				ManagerAddUserActivity.goHere()
			} else {
				mViewModel.showToastM("暂无权限")
			}
		}
		binding.llXzgj.setOnClickListener {
			if (mViewModel.managerPermission?.auth_list?.filter { it.id == "2" && it.status == "1" }?.isNotEmpty() == true) {
				ManagerAddGjActivity.goHere()
			} else {
				mViewModel.showToastM("暂无权限")
			}
		}
		binding.llXzdd.setOnClickListener {
			if (mViewModel.managerPermission?.auth_list?.filter { it.id == "3" && it.status == "1" }?.isNotEmpty() == true) {
				DkxdActivity.goHere()
			} else {
				mViewModel.showToastM("暂无权限")
			}
		}
		binding.llKhlb.setOnClickListener {
			if (mViewModel.managerPermission?.auth_list?.filter { it.id == "4" && it.status == "1" }?.isNotEmpty() == true) {
				ManagerKhListActivity.goHere()
			} else {
				mViewModel.showToastM("暂无权限")
			}
		}
		binding.llBbzx.setOnClickListener {
			if (mViewModel.managerPermission?.auth_list?.filter { it.id == "5" && it.status == "1" }?.isNotEmpty() == true) {
				AppWebActivity.goHereTrue(bb_center_url)
			} else {
				mViewModel.showToastM("暂无权限")
			}
		}
	}

	override val multiplesStatusView: LoadingLayout get() {
		return binding.multipleStatusViewBaseRecycleview
	}

	override val refreshView: SmartRefreshLayout get() {
		return binding.srlBaseRecycleview
	}

	/**
	 * Pull-to-refresh only refetches permissions; the summary and report reload only when
	 * showContent next runs.
	 */
	override fun onRefresh() {
		mViewModel.getManagerPermission_2()
	}
}
