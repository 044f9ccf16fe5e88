package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl

/**
 * The developer test screen sends no request of its own; it only needs the load state.
 */
class AppTestViewModel(val repository: Api) : BaseViewModelSl()
