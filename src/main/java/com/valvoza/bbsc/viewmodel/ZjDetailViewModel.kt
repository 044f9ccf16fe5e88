/*
 * Holds the Api repository alongside AddressViewModel's address handling and adds no behaviour of
 * its own.
 */
package com.valvoza.bbsc.viewmodel

import com.jaldabex.library.base.repository.api.CommentApi
import com.jaldabex.library.base.viewmodel.AddressViewModel
import com.valvoza.bbsc.main.api.Api

class ZjDetailViewModel(
    var repository: Api,
    commentApi: CommentApi
) : AddressViewModel(commentApi)
