package com.jaldabex.library.base.bean

/**
 * code为Int类型的javabean
 */
data class CodeBean(
    var code: Int?
)
