/*
 * Describes add-to-cart choices for a goods item: its nullable attribute and spec lists.
 */
package com.jaldabex.library.base.inteface

import com.jaldabex.library.base.bean.Attr
import com.jaldabex.library.base.bean.GoodsSpec

interface AddCartInfoBean {
    var attr:List<Attr>?
    var spec:List<GoodsSpec>?
}
