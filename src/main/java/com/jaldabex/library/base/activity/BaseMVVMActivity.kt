/*
 * A base activity for ViewModel and ViewBinding screens that lets a subclass use the app's
 * main-colored status bar instead of the default one.
 */
package com.jaldabex.library.base.activity

import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.jaldabex.library.base.R
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.baseall.skin.annotation.Skinable
import tools.shenle.slbaseandroid.baseall.skin.utils.ThemeUtils

abstract class BaseMVVMActivity<VM : BaseViewModelSl, VB : ViewBinding>: BaseViewModelVBActivitySl<VM, VB>(){

    /**
     * A subclass overrides this with true to get initMainStatusBar instead of the parent's setup.
     */
    open val isMainStatus=false


    override fun initStatusBar() {
        if(isMainStatus){
            initMainStatusBar()
        }else{
            super.initStatusBar()
        }
    }

    fun initMainStatusBar() {
        // The theme's mainColor attribute is used only when the concrete class carries @Skinable;
        // otherwise the fixed main color resource is used.
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColorInt(if(this.javaClass.getAnnotation(Skinable::class.java)!=null)ThemeUtils.getThemeAttrColor(mContext,R.attr.mainColor) else resources.getColor(R.color.main)).statusBarDarkFont(true, 0.2f) //设置statusBar字体颜色为深色
            .init()
    }


}
