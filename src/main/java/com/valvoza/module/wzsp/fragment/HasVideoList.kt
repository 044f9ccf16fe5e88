/*
 * Declares a single accessor that yields a nullable SpListViewModel.
 */
package com.valvoza.module.wzsp.fragment

import com.valvoza.module.wzsp.viewmodel.SpListViewModel

interface HasVideoList {

    fun getVideoListViewModel(): SpListViewModel?
}
