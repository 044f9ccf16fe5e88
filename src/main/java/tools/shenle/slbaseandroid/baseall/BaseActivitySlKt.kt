/*
 * Creates ViewBinding instances by reflection: the reified type parameter VB names the generated
 * binding class, and its static inflate method is looked up and invoked with a null receiver.
 * Single-argument variants pass only a LayoutInflater and leave attaching to the caller. The
 * three-argument variants pass a parent with attachToParent set to false, so layout params come
 * from that parent. Activity and Dialog versions are lazy, so inflation waits until first access.
 */
package tools.shenle.slbaseandroid.baseall

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> Activity.viewBinding(): Lazy<VB> = lazy {
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
}

inline fun <reified VB : ViewBinding> Activity.viewBindingF() = VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
inline fun <reified VB : ViewBinding> Dialog.viewBinding(): Lazy<VB> = lazy {
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
}

inline fun <reified VB : ViewBinding> BaseHolderSl<*, *>.viewBinding() = VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as VB
inline fun <reified VB : ViewBinding> Fragment.bindFragment(inflater: LayoutInflater, container: ViewGroup?) = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, inflater, container, false) as VB
inline fun <reified VB : ViewBinding> bindingNomorlView(parent: ViewGroup) = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater) = VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
