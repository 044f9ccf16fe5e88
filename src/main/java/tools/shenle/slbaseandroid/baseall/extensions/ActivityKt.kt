/*
 * Provides lazy delegates that read a typed value from an activity's intent extras or a fragment's
 * arguments on first access. Also registers receivers with the export flag that newer Android
 * versions require.
 */
@file:JvmName("ActivityKt")

package tools.shenle.slbaseandroid.baseall.extensions

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.Fragment

inline fun <reified T : Any> Activity.getExtra(key: String) =
    lazy {
        // A missing intent, a missing key or a value of another type all yield null.
        intent?.extras?.get(key) as? T
    }

inline fun <reified T : Any> Fragment.getExtra(key: String) =
    lazy {
        arguments?.get(key) as? T
    }

inline fun <reified T : Any> Activity.getExtra(key: String, default: T) = lazy {
    val value = intent?.extras?.get(key)
    // Falls back to default both when the key is absent and when the stored value is not a T.
    value as? T ?: default
}

inline fun <reified T : Any> Fragment.getExtra(key: String, default: T) = lazy {
    val value = arguments?.get(key)
    value as? T ?: default
}

fun Activity.registerReceiverN(receiver: BroadcastReceiver, filter: IntentFilter, listenToBroadcastsFromOtherApps: Boolean = true) {
    // API 33 起注册广播时需指明是否接收其他应用发送的广播
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Defaults to exported, so broadcasts from other apps are received unless the caller
        // passes false.
        if (listenToBroadcastsFromOtherApps) {
            this.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        }
    } else {
        this.registerReceiver(receiver, filter)
    }
}
