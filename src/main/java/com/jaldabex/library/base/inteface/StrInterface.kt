/*
 * Lets a type give a nullable string form of itself.
 */
package com.jaldabex.library.base.inteface

interface StrInterface {
    fun toStr() :String?
}
