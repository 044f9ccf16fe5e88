// Stand-in for Silhouette (not the real library): `getDp(v)`, dp converted to whole pixels with the system display density.
@file:JvmName("SleDpFunctionKt")

package com.freddy.silhouette.ext

import android.content.res.Resources

fun getDp(v: Int): Int = (v * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
