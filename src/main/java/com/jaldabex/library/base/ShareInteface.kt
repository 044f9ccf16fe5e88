/*
 * Supplies the title, optional description, cover image URL and mini-program path used by
 * shareWeChatMini.
 */
package com.jaldabex.library.base

interface ShareInteface {

    fun getShareTitle(): String
    fun getShareDesc():String?
    fun getShareImg():String
    fun getShareUrl():String?

}
