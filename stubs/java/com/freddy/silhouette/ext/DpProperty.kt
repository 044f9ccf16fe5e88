// Stand-in for Silhouette (not the real library): `Int.dp`, dp converted to whole pixels with the system display density.
@file:JvmName("SleDpPropertyKt")

package com.freddy.silhouette.ext

import android.content.res.Resources

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
