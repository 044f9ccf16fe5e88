/*
 * Runs a goods search screen with two fragments stacked in one container: the search fragment is
 * visible at first and the result fragment is added hidden. A keyword from the search bar or the
 * launching intent is written to the view model's searchKeywordM. Its observer switches to the
 * result fragment and refreshes it with the keyword, and a blank keyword switches back.
 * currenFragment tracks the visible fragment and guards every switch.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ActivityGoodsSearchBinding
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.BaseGoodsListFragment
import com.valvoza.bbsc.main.fragment.GoodsCateOtherFragment
import com.valvoza.bbsc.main.fragment.GoodsSearchFragment
import com.valvoza.bbsc.viewmodel.GoodsSearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class GoodsSearchActivity : BaseMVVMActivity<GoodsSearchViewModel, ActivityGoodsSearchBinding>() {

    /**
     * Both fragment fields are assigned in initView; the later !! uses depend on initView having
     * run first.
     */
    private var resultFragment: GoodsCateOtherFragment? = null
    private var searchFragment: GoodsSearchFragment? = null
    var currenFragment: BaseGoodsListFragment<*>? = null

    // 通过反射调用 inflate 创建 binding
    override val binding: ActivityGoodsSearchBinding by lazy {
        // Calls the binding's static inflate(LayoutInflater) through reflection; lazy defers this
        // to the first access.
        ActivityGoodsSearchBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGoodsSearchBinding
    }

    override val mViewModel: GoodsSearchViewModel  by viewModel()

    override fun initView() {
        val cateGoods= intent.getStringExtra("type")
        // A missing "type" extra falls back to "1", the same default goHere uses.
        resultFragment = GoodsCateOtherFragment.getInstance(cateGoods?:"1")
        searchFragment = GoodsSearchFragment.getInstance()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fcv_search, searchFragment!!)
            .add(R.id.fcv_search, resultFragment!!)
            .hide(resultFragment!!)
            .commit()

        currenFragment = searchFragment
        binding.dstSearchTop.dealerName = "请输入商品关键字"
        // With isClose true, an empty key returns to the search fragment, or hides its empty view
        // if it is already showing, and a non-empty key does nothing; with isClose false the key
        // is searched.
        binding.dstSearchTop.startSarch = { key, isClose ->
            if (isClose) {
                if (key.isEmpty() ) {
                    if (currenFragment != searchFragment) {
                        showInitFragment(true, false)
                    } else {
                        searchFragment?.showEmptyView(false)
                    }

                }
            } else {
                startSearch(key)
            }

        }
        val searchKey = intent.getStringExtra("search_key")
        // A non-blank search_key is shown in the bar and searched at once; a null or blank one
        // opens the keyboard instead.
        if (searchKey?.isNotBlank() == true) {
            binding.dstSearchTop.dealerText = searchKey
            startSearch(searchKey)

        } else {
            UIUtilsSl.openWindowKeyBoard(binding.dstSearchTop.binding.etSearch)
        }
    }


    fun startSearch(key: String) {
        // These three fixed keywords are also passed to showCeshi when MainActivity.mainActivity
        // is non-null, and the search still runs.
        if ("科技局取消"==key||"科技局测试"==key||"科技局日志分享"==key) {
            MainActivity.mainActivity?.showCeshi(key)
        }
        // The switching and the request happen in the searchKeywordM observer set up in
        // initListener.
        mViewModel.searchKeywordM.value = key
        //关闭键盘
        UIUtilsSl.closeWindowKeyBoard(binding.dstSearchTop.binding.etSearch)

    }


    override fun initListener() {
        super.initListener()
        //监听搜索关键字
        mViewModel.searchKeywordM.observe(this, Observer {
            //设置搜索关键字
            binding.dstSearchTop.dealerText = it
            //如果不是空字符串就是要搜索
            if (!it.isNullOrBlank()) {
                if (currenFragment != resultFragment) {
                    //展示结果页数
                    showInitFragment(false, false)
                }
                resultFragment?.clear()
                //请求数据
                resultFragment?.mViewModel?.let { v ->
                    resultFragment?.clear()
                    // The keyword must be set before onRefresh so the refresh uses it.
                    v.keyword = it
                    v.onRefresh()
                }
            } else {
                //只展示初始布局
                showInitFragment(true, false)
            }
        })

        //监听到抽象数据的改变 ,显示 或隐藏 结果界面
        resultFragment?.beanChange = {
            if (it?.data.isNullOrEmpty()) {
                // Null data or an empty data list counts as no results, so the search fragment
                // comes back with its empty view shown.
                if (currenFragment != searchFragment) {
                    //只展示初始布局
                    showInitFragment(true, true)
                }

            }
        }
    }

    /**
     * 只展示或者隐藏结果数据
     */
    private fun showInitFragment(isShow: Boolean, isShowEmpty: Boolean) {
        // The empty view state is applied on every call, even when no switch follows.
        searchFragment?.showEmptyView(isShowEmpty)
        val transaction = supportFragmentManager.beginTransaction()
        // Each branch commits only when it actually changes the visible fragment;
        // commitAllowingStateLoss lets this run even after the activity state is saved.
        if (isShow) {//显示老数据
            if (currenFragment == resultFragment) {
                transaction.hide(resultFragment!!)
                transaction.show(searchFragment!!)
                currenFragment = searchFragment
                transaction.commitAllowingStateLoss()
            }
        } else {
            if (currenFragment == searchFragment) {
                transaction.hide(searchFragment!!)
                transaction.show(resultFragment!!)
                currenFragment = resultFragment
                transaction.commitAllowingStateLoss()
            }
        }

    }

    override fun onBackPressed() {
        // Also true when searchFragment is null or isEmpty() returns true, and then back only
        // hides the empty view. The activity closes only from the search fragment when isEmpty()
        // is false.
        if (currenFragment == resultFragment || searchFragment?.isEmpty() != false) {
            showInitFragment(true, false)
        } else {
            super.onBackPressed()
        }
    }

    override fun supportSlideBack(): Boolean {
        return false
    }

    companion object {
        /**
         * A null searchKey is stored as null, which initView treats like a blank key.
         */
        fun goHere(searchKey: String? = null,type: String = "1") {
            val bundle = Bundle()
            bundle.putString("search_key", searchKey)
            bundle.putString("type", type)
            UIUtilsSl.startActivity(GoodsSearchActivity::class.java, bundle)
        }

    }
}
