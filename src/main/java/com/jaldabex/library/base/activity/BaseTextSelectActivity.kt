/*
 * Single-choice picker over a list of plain strings that the caller passes in. goHere puts the
 * list, a title and the preselected string into a Bundle and starts this screen through the given
 * result launcher. Because the data is local, onRefresh reports success at once without loading
 * anything. initListener then fills the adapter and marks the preselected entry.
 */
package com.jaldabex.library.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class BaseTextSelectActivity : BaseSelectActivity<NomorlViewModel, String>() {

    override val mViewModel: NomorlViewModel by viewModel()
    override fun onRefresh() {
        mViewModel.loadState.value = LoadState.Success()
    }

    override fun initListener() {
        super.initListener()
        // Despite its name, this holds the preselected string, not an index.
        val position = intent.getStringExtra("selectStr")
        val bean = intent.getStringArrayListExtra("bean")
        if (bean != null) {
            // indexOf gives -1 when the string is absent or null, so then no entry is preselected.
            // If no list was passed, the adapter stays empty.
            currentPosition=bean.indexOf(position)
            adapter?.setList(bean)
        }
    }

    override fun getTitleName(): String {
        return intent.getStringExtra("title") ?: "选择"
    }

    companion object {
        fun goHere(
            laucher: ActivityResultLauncher<Intent>,
            list: ArrayList<String>?, selectStr: String?, title: String? = null
        ) {
            val bundle = Bundle()
            // A null list adds no "bean" key, and the screen then shows nothing.
            list?.let {
                bundle.putStringArrayList("bean", it)
            }
            bundle.putString("title", title)
            bundle.putString("selectStr", selectStr)
            UIUtilsSl.startActivityForResult(
                laucher,
                BaseTextSelectActivity::class.java,
                bundle
            )
        }
    }
}
