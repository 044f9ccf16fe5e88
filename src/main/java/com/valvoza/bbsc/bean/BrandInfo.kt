/*
 * Brand summary, including its logo and goods count, held as nullable text.
 */
package com.valvoza.bbsc.bean

data class BrandInfo(
    var brand_id: String?,
    var brand_logo: String?,
    var goods_number: String?,
    var brand_name: String?
)
