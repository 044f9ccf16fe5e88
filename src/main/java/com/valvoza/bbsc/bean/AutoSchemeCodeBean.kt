/*
 * Single-field holder for a nullable schemeCode, which has no default value.
 */
package com.valvoza.bbsc.bean

data class AutoSchemeCodeBean(
    var schemeCode: String?
)
