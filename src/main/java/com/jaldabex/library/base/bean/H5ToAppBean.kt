/*
 * Pairs config_v with a nullable list of H5ToAppTable rows.
 */
package com.jaldabex.library.base.bean

import com.example.fragment.library.base.db.H5ToAppTable

data class H5ToAppBean(
    var config_v : Int?,

    var list : List<H5ToAppTable>?
)
