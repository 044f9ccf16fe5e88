/*
 * Sets a row's collect label to the collected text when invoked; the CollectionBean it receives is
 * not read.
 */
package com.valvoza.bbsc.main.activity

import com.valvoza.bbsc.bean.CollectionBean
import com.valvoza.bbsc.databinding.ItemSxCartBinding

class FootCollectedLambda(private val itemViewBinding: ItemSxCartBinding) :
    (CollectionBean) -> Unit {
    override fun invoke(it: CollectionBean) {
        itemViewBinding.tvGoodsCollect.text = "已加入收藏夹"
    }
}
