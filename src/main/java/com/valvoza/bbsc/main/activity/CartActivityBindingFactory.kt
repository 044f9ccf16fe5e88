/*
 * Supplies the cart activity's root view binding on demand, inflating a new ActivityCartBinding
 * from the activity's layout inflater on every call.
 */
package com.valvoza.bbsc.main.activity

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.valvoza.uilibrary.databinding.ActivityCartBinding

/**
 * Inflates the [ActivityCartBinding] of the given activity.
 */
class CartActivityBindingFactory(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding = ActivityCartBinding.inflate(activity.layoutInflater)
}
