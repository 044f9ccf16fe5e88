package tools.shenle.slbaseandroid.tool

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录已打开的Activity栈，由Application注册
 */
object ActivityLifecycleHelper : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    /**
     * 栈顶的Activity
     */
    fun getLatestActivity(): Activity? = activities.lastOrNull()

    /**
     * 栈顶下面的一个Activity
     */
    val previousActivity: Activity?
        get() = if (activities.size > 1) activities[activities.size - 2] else null

    /**
     * 关闭除clazz以外的所有Activity，返回留下的clazz页面（最近的一个），没有时为null
     */
    fun killActivityElseClass(clazz: Class<*>): Activity? {
        var kept: Activity? = null
        ArrayList(activities).forEach {
            if (it.javaClass == clazz) kept = it else it.finish()
        }
        return kept
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // A page brought back to the front becomes the latest one again.
        if (activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
