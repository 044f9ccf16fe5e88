/*
 * Registers the manager screens' view models and the ManagerApi service with Koin. Each view model
 * is a factory, so every injection builds a new instance. The ManagerApi is one shared instance
 * created from the Retrofit object in the graph.
 */
package com.valvoza.module.manager

import com.valvoza.module.manager.viewmodel.ManagerAddGjViewModel
import com.valvoza.module.manager.viewmodel.ManagerAddUserViewModel
import com.valvoza.module.manager.viewmodel.ManagerGjqkListViewModel
import com.valvoza.module.manager.viewmodel.ManagerKhListViewModel
import com.valvoza.module.manager.viewmodel.ManagerKhddListViewModel
import com.valvoza.module.manager.viewmodel.ManagerLxrListViewModel
import com.valvoza.module.manager.viewmodel.ManagerSjqyListViewModel
import com.valvoza.module.manager.viewmodel.ManagerYzqkListViewModel
import com.valvoza.module.manager.viewmodel.ManagerYzxxDetailViewModel
import com.valvoza.module.manager.viewmodel.ManagerYzxxListViewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val managerViewModelModule = module {
    factory { ManagerAddUserViewModel(get(), get()) }
    factory { ManagerAddGjViewModel(get(), get()) }
    factory { ManagerKhListViewModel(get()) }
    factory { ManagerYzxxListViewModel(get()) }
    factory { ManagerYzxxDetailViewModel(get(), get()) }
    // These four factories take a String id at injection time, so callers must pass it with
    // parametersOf.
    factory { (id: String) -> ManagerYzqkListViewModel(id, get()) }
    factory { (id: String) -> ManagerGjqkListViewModel(id, get()) }
    factory { (id: String) -> ManagerKhddListViewModel(id, get()) }
    factory { (id: String) -> ManagerLxrListViewModel(id, get()) }
    factory { ManagerSjqyListViewModel(get()) }
    // Resolution fails unless some loaded module defines a Retrofit instance.
    single { get<Retrofit>().create(ManagerApi::class.java) }
}
