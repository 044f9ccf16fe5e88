package com.example.fragment.library.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 弹窗基类
 */
open class BaseDialog : DialogFragment() {

    /**
     * Shows the dialog tagged with its class name, so callers only pass the fragment manager.
     */
    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
