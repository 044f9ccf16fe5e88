/*
 * Pairs breed_id with number, both nullable strings defaulting to null, allowing construction with
 * no arguments.
 */
package com.valvoza.module.manager.bean

data class UpBreedingBean(
    var breed_id: String? = null,
    var number: String? = null
)
