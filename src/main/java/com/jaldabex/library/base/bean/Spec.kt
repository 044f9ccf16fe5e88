/*
 * Named spec group whose spec list holds SpecX options, with every field nullable.
 */
package com.jaldabex.library.base.bean

data class Spec(
    var id: String?,
    var name: String?,
    var spec: List<SpecX>?
)
