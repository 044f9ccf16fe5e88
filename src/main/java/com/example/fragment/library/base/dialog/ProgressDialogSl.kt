/*
 * A loading dialog fragment. onCreateView inflates the progress layout into a binding,
 * onViewCreated blocks outside cancellation but lets Back dismiss it, and onDestroyView releases
 * the binding.
 */
package com.example.fragment.library.base.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tools.shenle.slbaseandroid.databinding.ViewProgressBinding

/**
 * 加载Dialog
 */
class ProgressDialogSl : BaseDialog() {


    companion object {
        @JvmStatic
        fun newInstance(): ProgressDialogSl {
            return ProgressDialogSl()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ViewProgressBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewProgressBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        // Since isCancelable is false, Back no longer cancels on its own, so this listener
        // dismisses it and returns true to consume the key. Other keys return false.
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
