/*
 * Attaches a Bundle of arguments to a fragment and reads entries back lazily by key.
 */
@file:JvmName("FragmentKt")

package tools.shenle.slbaseandroid.baseall.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, Any?>) = apply {
    // Replaces any existing arguments instead of merging them, and apply returns the same fragment
    // for chaining.
    arguments = bundleOf(*pairs)
}

inline fun <reified T : Any> Fragment.arguments(key: String) =
    lazy {
        arguments?.get(key) as? T
    }

inline fun <reified T : Any> Fragment.arguments(key: String, default: T) = lazy {
    val value = arguments?.get(key)
    value as? T ?: default
}

inline fun <reified T : Any> Fragment.safeArguments(name: String) = lazy {
        val value = arguments!!.get(name)
        // Throws IllegalStateException when the key is missing or holds null.
        value ?: throw IllegalStateException("No intent value for key \"$name\"")
    }
