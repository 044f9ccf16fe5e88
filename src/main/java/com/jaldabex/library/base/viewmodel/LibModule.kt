/*
 * Koin module that supplies three view models and one shared CommentApi, filling constructor
 * arguments from the container through get().
 */
package com.jaldabex.library.base.viewmodel

import com.jaldabex.library.base.repository.api.CommentApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import tools.shenle.slbaseandroid.baseall.DownLoadViewModel

val libViewModelModule = module {
    viewModel { AppWebViewModel(get()) }
    viewModel { NomorlViewModel() }
    viewModel { DownLoadViewModel(get()) }
    // Resolution fails unless some loaded module binds Retrofit; the API proxy is created once and
    // then reused.
    single { get<Retrofit>().create(CommentApi::class.java) }
}
