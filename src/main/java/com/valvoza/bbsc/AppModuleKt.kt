/*
 * Sets up the app's Koin dependency graph: the view models, an Api built on Retrofit, and the HTTP
 * stack beneath it. The Api singleton in repositoryModule is created on first use from a Retrofit
 * that factoryModule builds over an OkHttpClient from initClient. appModule lists all six modules
 * so they can be loaded together.
 */
package com.valvoza.bbsc

import com.jaldabex.library.base.repository.interceptor.HeadInterceptor
import com.jaldabex.library.base.viewmodel.libViewModelModule
import com.valvoza.bbsc.main.api.Api
import com.valvoza.module.manager.managerViewModelModule
import com.valvoza.module.wzsp.wzspViewModelModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tools.shenle.slbaseandroid.http.interceptor.HttpLogInterceptor
import java.util.concurrent.TimeUnit

/**
 * Each viewModel entry hands Koin a definition object that builds its view model from the scope
 * and any parameters the caller passes.
 */
val viewModelModule: Module = module { ViewModelModuleLambda(this)
    viewModel(definition = AppTestViewModelDefinition)
    viewModel(definition = CommentListViewModelDefinition)
    viewModel(definition = OrderNeedCommentListViewModelDefinition)
    viewModel(definition = PersonViewModelDefinition)
    viewModel(definition = CartViewModelDefinition)
    viewModel(definition = CartViewDkModelDefinition)
    viewModel(definition = GoodsDetailViewModelDefinition)
    viewModel(definition = GoodsCateViewModelDefinition)
    viewModel(definition = GoodsCateAllViewModelDefinition)
    viewModel(definition = GoodsSearchViewModelDefinition)
}

val repositoryModule: Module = module {
    // Because this is a single, the Retrofit built by the factory is fetched once, when Api is
    // first requested.
    single { get<Retrofit>().create(Api::class.java) }
    // ApiServiceSl is resolved through whatever CommentApi the container holds, so a CommentApi
    // definition must also be loaded.
    single<tools.shenle.slbaseandroid.http.ApiServiceSl> { get<com.jaldabex.library.base.repository.api.CommentApi>() }
}

val factoryModule: Module = module {
    // This is a factory, so every get of Retrofit builds a new instance and a new client. The
    // bbsc.api.url system property overrides the fallback base URL.
    factory {
        Retrofit.Builder()
            .baseUrl(System.getProperty("bbsc.api.url") ?: "https://api.shop.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(initClient())
            .build()
    }
}

private fun initClient(): OkHttpClient {
    // Application interceptors run in the order they are added, so HeadInterceptor runs before the
    // log interceptor. Write timeout keeps OkHttp's default.
    return OkHttpClient.Builder()
        .addInterceptor(HeadInterceptor())
        .addInterceptor(initLogInterceptor())
        .connectTimeout(25, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}

private fun initLogInterceptor(): Interceptor {
    val httpLogInterceptor = HttpLogInterceptor()
    httpLogInterceptor.setLevel(HttpLogInterceptor.Level.NONE)
    return httpLogInterceptor
}

/**
 * Gathers the wzsp, lib and manager modules together with the three app modules above.
 */
val appModule: List<Module> = listOf(wzspViewModelModule, viewModelModule, repositoryModule, factoryModule, libViewModelModule, managerViewModelModule)
