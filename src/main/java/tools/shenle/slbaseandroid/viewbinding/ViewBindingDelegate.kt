/*
 * Inflates a generated ViewBinding into parent the first time the delegated property is read, by
 * calling the binding class's static inflate method through reflection, and hands back that same
 * binding on every later read.
 */
package tools.shenle.slbaseandroid.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 自定义View中用ViewBinding加载自身布局：
 * `private val binding: XBinding by ViewBindingDelegate(XBinding::class.java, this)`
 * 第一次读取时把布局加载到parent中（<merge>布局用inflate(inflater, parent)，其它用inflate(inflater, parent, true)）
 */
class ViewBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>, private val parent: ViewGroup) :
    ReadOnlyProperty<Any?, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        // Cached after the first read, so the layout is inflated only once per delegate.
        binding?.let { return it }
        val inflater = LayoutInflater.from(parent.context)
        val vb = try {
            // The two-argument inflate exists on bindings of merge layouts; when it is missing,
            // the NoSuchMethodException falls through to the three-argument form with attach set
            // to true, so the views end up inside parent either way.
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
        } catch (e: NoSuchMethodException) {
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, true)
        }
        @Suppress("UNCHECKED_CAST")
        return (vb as VB).also { binding = it }
    }
}
