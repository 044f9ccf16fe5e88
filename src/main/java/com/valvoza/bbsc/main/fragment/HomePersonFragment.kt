package com.valvoza.bbsc.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.fragment.BaseMVVMFragment
import com.jaldabex.library.base.isLogin
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.AppMessageActivity
import com.valvoza.bbsc.main.activity.AppSettingActivity
import com.valvoza.bbsc.main.activity.MyCollectActivity
import com.valvoza.bbsc.main.activity.OrderListActivity
import com.valvoza.bbsc.main.activity.UserInfoActivity
import com.valvoza.bbsc.main.activity.UserNameChangeActivity
import com.valvoza.bbsc.viewmodel.MainViewModel
import com.valvoza.bbsc.viewmodel.PersonViewModel
import com.valvoza.uilibrary.databinding.FragmentHomePersonBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.baseall.setBar
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.LoadingLayout

/**
 * Personal-center tab showing the user's profile, message count and per-status order counts, with
 * a logged-out fallback view.
 */
class HomePersonFragment : BaseMVVMFragment<PersonViewModel, FragmentHomePersonBinding>(), MultiplesStatusViewInterface {

    companion object {

        fun getInstance(): HomePersonFragment =
            HomePersonFragment()

    }
    /**
     * Scoped to the hosting activity, so msgNumM is shared with anything else using that
     * activity's MainViewModel.
     */
    val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Scoped to this fragment, unlike mainViewModel.
     */
    override val mViewModel: PersonViewModel by viewModel()

    override fun onCreateViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentHomePersonBinding {
        return FragmentHomePersonBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        //沉浸式状态栏
        ImmersionBar.with(this).init()
        binding.vStatus.setBar()
        isLoad = false
    }

    override fun initView() {
        super.initView()
        binding.rlMsg.setOnClickListenerOnce {
            AppMessageActivity.goHere()
        }
        binding.rlPerson.setOnClickListenerOnce {
            UserInfoActivity.goHere()
        }
        binding.ivEditName.setOnClickListenerOnce {
            UserNameChangeActivity.goHere()
        }
        binding.llDzf.setOnClickListenerOnce {
            // Values passed to OrderListActivity: 0 all, 1 dzf, 2 dfh, 3 dsh, 4 dpj. The handlers
            // below are not in index order, so match by view, not position.
            OrderListActivity.goHere(1)
        }
        binding.llDsh.setOnClickListenerOnce {
            OrderListActivity.goHere(3)
        }
        binding.llDfh.setOnClickListenerOnce {
            OrderListActivity.goHere(2)
        }
        binding.llDpj.setOnClickListenerOnce {
            OrderListActivity.goHere(4)
        }
        binding.llDdAll.setOnClickListenerOnce {
            OrderListActivity.goHere(0)
        }
        binding.dtMyCollect.setOnClickListener {
            MyCollectActivity.goHere()
        }
        binding.dtSetting.setOnClickListenerOnce {
            AppSettingActivity.goHere()
        }
    }

    override fun initListener() {
        super.initListener()
        mainViewModel.msgNumM.observe(this) {
            binding.tvMsgHome.visibility = if (UIUtilsSl.isEmptyAnd0(it.total)) View.GONE else View.VISIBLE
            var total: CharSequence? = it.total
            try {
                // toInt throws on non-numeric or out-of-range text; the catch then leaves the raw
                // value shown. A total of "150" becomes "99+", "99" stays "99", and null counts as
                // 0 so the text stays null.
                if ((it.total?.toString()?.toInt() ?: 0) > 99) total = "99+"
            } catch (p: Exception) {
                p.printStackTrace()
            }
            binding.tvMsgHome.text = total
        }
        mViewModel.homePersonBeanM.observe(this) {
            // Each order badge uses the same rule as the message badge: hidden when isEmptyAnd0
            // holds, capped at "99+" above 99, raw text kept if it fails to parse.
            binding.tvMsgDzf.visibility = if (UIUtilsSl.isEmptyAnd0(it.n_pay_order_number )) View.GONE else View.VISIBLE
            var nPayOrderNumber: CharSequence? = it.n_pay_order_number
            try {
                if ((it.n_pay_order_number?.toString()?.toInt() ?: 0) > 99) nPayOrderNumber = "99+"
            } catch (p: Exception) {
                p.printStackTrace()
            }
            binding.tvMsgDzf.text = nPayOrderNumber

            binding.tvMsgDsh.visibility = if (UIUtilsSl.isEmptyAnd0(it.f_order_number )) View.GONE else View.VISIBLE
            var fOrderNumber: CharSequence? = it.f_order_number
            try {
                if ((it.f_order_number?.toString()?.toInt() ?: 0) > 99) fOrderNumber = "99+"
            } catch (p: Exception) {
                p.printStackTrace()
            }
            binding.tvMsgDsh.text = fOrderNumber

            binding.tvMsgDfh.visibility = if (UIUtilsSl.isEmptyAnd0(it.s_order_number )) View.GONE else View.VISIBLE
            var sOrderNumber: CharSequence? = it.s_order_number
            try {
                if ((it.s_order_number?.toString()?.toInt() ?: 0) > 99) sOrderNumber = "99+"
            } catch (p: Exception) {
                p.printStackTrace()
            }
            binding.tvMsgDfh.text = sOrderNumber

            binding.tvMsgDpj.visibility = if (UIUtilsSl.isEmptyAnd0(it.s_comment_number )) View.GONE else View.VISIBLE
            var sCommentNumber: CharSequence? = it.s_comment_number
            try {
                if ((it.s_comment_number?.toString()?.toInt() ?: 0) > 99) sCommentNumber = "99+"
            } catch (p: Exception) {
                p.printStackTrace()
            }
            binding.tvMsgDpj.text = sCommentNumber
        }
    }

    /**
     * The first load and pull-to-refresh share one path.
     */
    override fun loadingData() {
        onRefresh()
    }

    override val refreshView: SmartRefreshLayout get() {
        return binding.srlBaseRecycleview
    }

    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusViewBaseRecycleview
    }

    override fun onRefresh() {
        // Logged in, both counts are requested, while the avatar and name come from the locally
        // stored user info without waiting for either call.
        if (isLogin()) {
            mainViewModel.getMsgNum()
            mViewModel.getHomePersonInfo()
            //更新信息
            UserUtils.getUserInfo()?.let {
                //用户头像
                val profile = it.avatar_url
                loadImage(profile, binding.ivUserphoto, CenterCrop())
                //用户名称
                binding.tvUsername.text = it.user_name
                binding.ivEditName.visibility = View.VISIBLE
            }
            LogUtils.d("persononRefresh," + UserUtils.getUserInfo())
        } else {
            // No request runs when logged out, so the load state is marked finished here;
            // otherwise nothing else would end the loading state.
            mViewModel.loadState.value = LoadState.Success()//加载完毕
            //用户头像
            loadImage(R.drawable.moren, binding.ivUserphoto, CenterCrop())
            //用户名称
            binding.tvUsername.text = "登录/注册"
            binding.ivEditName.visibility = View.GONE

            // Logged out, all badges are hidden and their text cleared, so counts from an earlier
            // login are not left on screen.
            binding.tvMsgDzf.visibility = if (UIUtilsSl.isEmptyAnd0(null )) View.GONE else View.VISIBLE
            binding.tvMsgDzf.text = null
            binding.tvMsgDfh.visibility = if (UIUtilsSl.isEmptyAnd0(null )) View.GONE else View.VISIBLE
            binding.tvMsgDfh.text =  null
            binding.tvMsgDsh.visibility = if (UIUtilsSl.isEmptyAnd0(null)) View.GONE else View.VISIBLE
            binding.tvMsgDsh.text =  null
            binding.tvMsgDpj.visibility = if (UIUtilsSl.isEmptyAnd0(null )) View.GONE else View.VISIBLE
            binding.tvMsgDpj.text =  null
            binding.tvMsgHome.visibility = if (UIUtilsSl.isEmptyAnd0(null)) View.GONE else View.VISIBLE
            binding.tvMsgHome.text =  null
        }
    }
}
