/*
 * Supplies a shop home screen with category tabs and ad banners. Each is held in LiveData that is
 * created lazily and starts its own request the first time it is read. Ad clicks are reported
 * through commentApi without using the response.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jaldabex.library.base.bean.AdBean
import com.jaldabex.library.base.inteface.AdItemClickInterface
import com.jaldabex.library.base.repository.api.CommentApi
import com.valvoza.bbsc.main.api.Api
import com.valvoza.uilibrary.bean.GoodsCateBean

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithLoadState

class HomeShopModel(val repository: Api, val commentApi: CommentApi) : BaseViewModelSl(), AdItemClickInterface {

  /**
   * The first read creates the LiveData and starts getCate. Later reads reuse the same instance,
   * and calling getCate again refreshes it.
   */
  val cateListM: MutableLiveData<List<GoodsCateBean>> by lazy {
    MutableLiveData<List<GoodsCateBean>>().apply {
      getCate()
    }
  }

  val shopAdBeanM: MutableLiveData<List<AdBean>> by lazy {
    MutableLiveData<List<AdBean>>().apply {
      getShopAd()
    }
  }

  override fun clickAdItem(item_id: String, goods_id: String?) {
    launch {
      commentApi.getAdItemClickM(item_id, goods_id)
    }
  }

  fun getCate() {
    launchWithLoadState {
      val result = repository.getCateM()
      // The converted list must be mutable for add. A null result leaves cateListM unchanged.
      val resultData = result?.dataConvertWithLoadState(loadState)
      if (resultData != null) {
        // Prepend the "featured" category tab
        resultData.add(0, GoodsCateBean("精选"))
        cateListM.value = resultData
      }
    }

  }


  fun getShopAd() {
    launch {
      val result = repository.getAdM("1", 5)
      val resultData = result?.dataConvert()
      // Unlike getCate, a null conversion is still posted, so observers must handle a null list.
      shopAdBeanM.value = resultData
    }
  }


}
