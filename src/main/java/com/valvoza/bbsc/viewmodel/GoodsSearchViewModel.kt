/*
 * Loads search screen data page by page through the inherited list flow. Each page's goods list
 * goes to doSuccess, while the whole search init result is published only when page 1 is
 * requested.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.SearchInitBean

import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class GoodsSearchViewModel(repository: Api) : BaseGoodsListViewModel(repository) {

  val searchInitBeanM = MutableLiveData<SearchInitBean>()
  val searchKeywordM = MutableLiveData<String>()

  override fun getDataList(page: Int, option: Int, vararg key: String) {
    launchWithLoadState {
      val result = repository.getSearchInitM(page)
      val resultData = result?.dataConvertWithLoadState(loadState, page)

      // The search init data (history, hot words) is only published for the first page
      if (page == 1) {
        searchInitBeanM.value = resultData
      }
      doSuccess(option, resultData?.goods_list?.data)

    }

  }

  /**
   * Sends the history delete request and ignores its result, so searchInitBeanM keeps the old
   * history until the first page is loaded again.
   */
  fun delSerchHistory() {
    launch {
      repository.delSearchHistoryM()
    }
  }


}
