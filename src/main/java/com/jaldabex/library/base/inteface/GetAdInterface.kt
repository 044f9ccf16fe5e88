/*
 * Ad lookups by block id, each giving a MutableLiveData list of AdBean; getAdInfo also takes a
 * limit.
 */
package com.jaldabex.library.base.inteface

import androidx.lifecycle.MutableLiveData
import com.jaldabex.library.base.bean.AdBean

interface GetAdInterface {
    fun getAdInfo(block_id:String,limit:Int): MutableLiveData<MutableList<AdBean>>
    fun getAdLiveDate(block_id:String):MutableLiveData<MutableList<AdBean>>
}
