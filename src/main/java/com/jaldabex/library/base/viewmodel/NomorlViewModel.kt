/*
 * Empty view model that takes all its behavior from BaseViewModelSl; Koin builds it without
 * arguments.
 */
package com.jaldabex.library.base.viewmodel

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl

class NomorlViewModel : BaseViewModelSl() {
}
