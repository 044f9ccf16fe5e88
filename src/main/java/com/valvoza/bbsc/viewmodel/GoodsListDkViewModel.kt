/*
 * Goods list view model adding nothing to BaseGoodsListViewModel's behaviour.
 */
package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.main.api.Api

class GoodsListDkViewModel(repository: Api) : BaseGoodsListViewModel(repository) {

}
