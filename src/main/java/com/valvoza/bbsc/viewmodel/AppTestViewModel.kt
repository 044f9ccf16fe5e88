package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.help.authphone.AuthPhoneViewModel
import com.valvoza.bbsc.main.api.Api

/**
 * The developer test screen sends no request of its own; its holder starts the phone-number
 * sign-in, so it is an AuthPhoneViewModel.
 */
class AppTestViewModel(repository: Api) : AuthPhoneViewModel(repository)
