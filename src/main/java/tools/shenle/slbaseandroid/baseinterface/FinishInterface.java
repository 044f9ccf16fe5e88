/*
 * Callback that receives the clicked view so the caller can handle a back or exit action.
 */
package tools.shenle.slbaseandroid.baseinterface;

import android.view.View;

/**
 * 处理点击推出代码所要处理的事情。
 */
public interface FinishInterface {
    void onBack(View view);
}
