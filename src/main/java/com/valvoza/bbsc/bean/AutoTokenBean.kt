/*
 * Single-field holder for a nullable model string that must be given at construction.
 */
package com.valvoza.bbsc.bean

data class AutoTokenBean(
    var model: String?
)
