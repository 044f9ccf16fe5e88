package com.valvoza.module

import com.valvoza.bbsc.AppTestSupport
import com.valvoza.bbsc.viewmodel.HomeManagerModel
import com.valvoza.module.wzsp.fragment.WzListFragment
import com.valvoza.module.wzsp.viewmodel.WzListViewModel
import com.jaldabex.library.base.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl.Companion.OPTION_FIRST_LOADING
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl.Companion.OPTION_LOADING_MORE
import tools.shenle.slbaseandroid.http.LoadState

/** Rules of the manager and content modules that the jobs rest on, against the stand-in server. */
class ModuleRulesTest : AppTestSupport() {

    @Test
    fun managerEntriesFollowTheAuthListOfTheSignedInUser() {
        login("manager")
        val manager = GlobalContext.get().get<HomeManagerModel>()
        manager.getManagerPermission_2()
        waitUntil { manager.loadState.value is LoadState.Success }
        assertEquals(listOf("1", "2", "3", "4", "5"), manager.managerPermission!!.auth_list!!.filter { it.status == "1" }.map { it.id })

        // a customer's answer grants nothing: the manager page shows empty and keeps no permission, so its entries refuse
        login("zhangsan")
        val customer = GlobalContext.get().get<HomeManagerModel>()
        customer.getManagerPermission_2()
        waitUntil { customer.loadState.value is LoadState.Empty }
        assertNull(customer.managerPermission)
        UserUtils.exitUserSnyc()
    }

    @Test
    fun articleListPagesThroughTheServer() {
        val articles = server.rows("articles").sortedByDescending { it["create_time"].asString }
        val list = GlobalContext.get().get<WzListViewModel> { parametersOf(WzListFragment.TYPE_WZ_NOMORL) }
        list.getDataList(1, OPTION_FIRST_LOADING)
        waitUntil { list.baseListM.value != null }
        assertEquals(articles.map { it["title"].asString }, list.baseListM.value!!.map { it.title })
        assertTrue(list.loadState.value is LoadState.Success)

        // the page after the last one brings nothing, which ends the list
        list.getDataList(2, OPTION_LOADING_MORE)
        waitUntil { list.baseSingleLiveData.b == OPTION_LOADING_MORE }
        assertEquals(emptyList<Any>(), list.baseListM.value)

        // a filter the server narrows by; one that matches nothing shows the empty page
        list.category_id = "3"
        list.getDataList(1, OPTION_FIRST_LOADING)
        waitUntil { list.baseListM.value!!.isNotEmpty() }
        assertEquals(articles.filter { it["category_id"].asString == "3" }.map { it["id"].asString }, list.baseListM.value!!.map { it.id })
        list.item_type = "6"
        list.getDataList(1, OPTION_FIRST_LOADING)
        waitUntil { list.loadState.value is LoadState.Empty }

        // the home page's list is the recommended articles only
        val home = GlobalContext.get().get<WzListViewModel> { parametersOf(WzListFragment.TYPE_HOME_TJ) }
        home.getDataList(1, OPTION_FIRST_LOADING)
        waitUntil { home.baseListM.value != null }
        assertEquals(articles.filter { it["recommend"]?.asInt == 1 }.map { it["id"].asString }, home.baseListM.value!!.map { it.id })
    }
}
