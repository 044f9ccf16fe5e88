/*
 * Plays videos full screen by hosting a VideoDetailListFragment in fl_list and passing it this
 * activity's intent extras. The screen is kept on and music focus is requested while the activity
 * runs. The back button and onStop both call the fragment's upTj, and a shared flag keeps the back
 * path from calling it twice. goHere starts the activity with an "id" extra.
 */
package com.valvoza.module.wzsp.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.module.wzsp.R
import com.valvoza.module.wzsp.databinding.ActivityVideoDetailBinding
import com.valvoza.module.wzsp.fragment.VideoDetailListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.MyUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class VideoDetailActivity : BaseMVVMActivity<NomorlViewModel, ActivityVideoDetailBinding>() {
    var listFragment:VideoDetailListFragment?=null

    override val mViewModel: NomorlViewModel by viewModel()

    override val binding: ActivityVideoDetailBinding by lazy {
        ActivityVideoDetailBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        setFullStatuesBar(false)
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        MyUtils.requestMusicFocus(this)
        listFragment=VideoDetailListFragment.getInstance(intent.extras)
        supportFragmentManager.beginTransaction().replace(R.id.fl_list,listFragment!!).commitAllowingStateLoss()
        // On back, a fragment in full screen only has its current item's spv leave full screen.
        // Otherwise upTj runs, RESULT_OK is set with an empty Intent and the activity finishes.
        onBackPressedDispatcher.addCallback(object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                listFragment?.apply {
                if (currentfullScreen){
                    currentitemViewBinding?.spv?.onBack()
                }else{
                    isHasUpTj=true
                    upTj()
                    setResult(Activity.RESULT_OK,Intent())
                    finish()
                }
                }
            }
        })
    }
    /**
     * The back path sets this before finish, so the onStop that follows skips upTj. Until then,
     * every stop calls upTj again.
     */
    var isHasUpTj=false
    override fun onStop() {
        super.onStop()
        if (!isHasUpTj){
            listFragment?.upTj()

        }
    }


    companion object {
        fun goHere(
            id: String,
            laucher: ActivityResultLauncher<Intent>?
        ) {
            val bundle = Bundle()
            bundle.putString("id", id)
            // A given launcher receives the RESULT_OK set on back; a null launcher falls back to a
            // plain start.
            laucher?.let {
                UIUtilsSl.startActivityForResult(
                    laucher,
                    VideoDetailActivity::class.java, bundle
                )
            } ?: UIUtilsSl.startActivity(VideoDetailActivity::class.java, bundle)

        }
    }
}
