package com.valvoza.module.wzsp

import com.valvoza.module.wzsp.viewmodel.JsfxViewModel
import com.valvoza.module.wzsp.viewmodel.SpListViewModel
import com.valvoza.module.wzsp.viewmodel.WzDetailViewModel
import com.valvoza.module.wzsp.viewmodel.WzListViewModel
import com.valvoza.module.wzsp.viewmodel.ZbListViewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * 文章/视频/直播 view models; each factory gives every caller a fresh view model.
 */
val wzspViewModelModule = module {
    factory { JsfxViewModel(get()) }
    factory { SpListViewModel(get()) }
    factory { WzDetailViewModel(get()) }
    // The list type (TYPE_WZ_NOMORL etc.) is passed with parametersOf.
    factory { (type: Int) -> WzListViewModel(type, get()) }
    factory { ZbListViewModel(get()) }
    single { get<Retrofit>().create(WzspApi::class.java) }
}
