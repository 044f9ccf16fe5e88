// Stand-in for Silhouette (not the real library): `Int.getDp()`, dp converted to whole pixels with the system display density.
@file:JvmName("SleDpExtensionKt")

package com.freddy.silhouette.ext

import android.content.res.Resources

fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
