package tools.shenle.slbaseandroid.tool

import android.app.Activity
import android.view.View

object StatusbarUtis {
    /**
     * @param dark true时状态栏文字和图标为深色（用于浅色背景）
     */
    fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
