/*
 * A full-screen dialog fragment that opens from the bottom. onCreate picks a frameless style, then
 * onViewCreated anchors and sizes its window before the base setup runs.
 */
package com.example.fragment.library.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import tools.shenle.slbaseandroid.R

/**
 * 底部弹窗
 */
open class FullDialog : BaseDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullDialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let { win ->
            win.attributes.gravity = Gravity.BOTTOM
            // Clears the decor view's default padding so content can reach the screen edges.
            win.decorView.setPadding(0, 0, 0, 0)
            win.setWindowAnimations(R.style.AnimBottom)
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        super.onViewCreated(view, savedInstanceState)
    }

}
