/*
 * Robolectric tests of the base library's session, routing and error handling, run against the
 * fake server from AppTestSupport and the Api bean from Koin. The first test stores a login, reads
 * it back after clearing memory, checks that requests go out signed, and logs out. The second
 * fills the H5-to-app route table in AppDatabase from the server and looks routes up by key and by
 * URL, using route to turn callback lookups into return values. The third checks how failures
 * inside BaseViewModelSl.launch are shown and which of them open LoginActivity.
 */
package com.jaldabex.library.base

import android.app.Activity
import com.example.fragment.library.base.db.AppDatabase
import com.valvoza.bbsc.AppTestSupport
import com.valvoza.bbsc.main.activity.LoginActivity
import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.http.exception.ApiException
import java.util.Optional
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

class BaseLibraryTest : AppTestSupport() {
    /**
     * Resolved from Koin on every access, so it follows whatever module set the test support has
     * started.
     */
    private val api: Api get() = GlobalContext.get().get()

    @Test
    fun userAndTokenAreStoredReadBackAndSentSignedWithEveryRequest() {
        val user = runBlocking { api.loginM("zhangsan", "123456") }.dataConvert()!!
        UserUtils.saveUserInfoSync(user)
        UserUtils.userToken = ""
        UserUtils.login_key = "" // as after a restart: read back from the DataStore
        assertEquals(user.user_token to user.login_key, UserUtils.getToken() to UserUtils.getLoginKey())
        assertEquals("13800000001", UserUtils.getUserInfo()!!.mobile)

        // HeadInterceptor signs a query holding Chinese and a space, and sends the stored session.
        assertEquals("1", runBlocking { api.getGoodsCateAllM("1", 1, keyword = "育肥 饲料") }.code)
        assertEquals("1", runBlocking { api.getHomePersonM() }.code)
        // A bare OkHttp client skips the app's HeadInterceptor, so this request carries the
        // session headers but no signature, and the server answers -203.
        val unsigned = OkHttpClient().newCall(Request.Builder().url(server.url() + "index/user/user/index")
            .header("user-token", user.user_token!!).header("login-key", user.login_key!!).build()).execute().body!!.string()
        assertTrue(unsigned, unsigned.contains("\"code\":\"-203\""))

        UserUtils.exitUserSnyc()
        assertEquals("", UserUtils.getToken())
        assertNull(UserUtils.getUserInfo())
        // With the session gone, the same signed call now gets -201.
        assertEquals("-201", runBlocking { api.getHomePersonM() }.code)
    }

    @Test
    fun h5RoutesAreReplacedFromTheServerAndFoundBothWays() {
        AppDatabase.closeDatabase() // the singleton may still hold an earlier test's Application
        AppDatabase.setH5ToApp("app_old", "https://old.example/h5")
        // Writes to the route table land asynchronously, so the test waits until the value can be
        // read back.
        waitUntil { route { AppDatabase.getH5ToApp("app_old", it) } == "https://old.example/h5" }
        // Held so the end of the test can check that replacing the table neither closed nor
        // swapped the database.
        val shared = AppDatabase.getDB()

        GlobalContext.get().get<MainViewModel>().upDateH5ToApp()
        waitUntil { route { AppDatabase.getH5ToAppByValue("https://www.app.example/h5/goods/list", it) } == "app_goods_list" }
        assertEquals("https://www.app.example/h5/goods/detail", route { AppDatabase.getH5ToApp("app_goods_details", it) })
        assertNull(route { AppDatabase.getH5ToApp("app_old", it) })
        // After the update the stored H5ToApp preference reads 1.
        assertEquals(1, SPUtils.getSyncData<Int>("H5ToApp", 0))

        // Storing a new URL under an existing key replaces the old mapping, so the old URL no
        // longer maps back to the key.
        AppDatabase.setH5ToApp("app_goods_list", "https://www.app.example/h5/goods/search")
        waitUntil { route { AppDatabase.getH5ToAppByValue("https://www.app.example/h5/goods/search", it) } == "app_goods_list" }
        assertNull(route { AppDatabase.getH5ToAppByValue("https://www.app.example/h5/goods/list", it) })
        assertTrue(shared.isOpen && shared === AppDatabase.getDB()) // the replace left it open for the other callers
    }

    /** One lookup's answer; asked again when none came in time. */
    private fun route(find: ((String?) -> Unit) -> Unit): String? {
        // Up to 20 tries of 500 ms each, about 10 s in all; each try gets a fresh one-slot queue,
        // so a late answer to an earlier try is never mistaken for this one.
        repeat(20) {
            val answer = ArrayBlockingQueue<Optional<String>>(1)
            // ArrayBlockingQueue rejects null, so a missing route is wrapped as an empty Optional
            // and unwrapped back to null on return.
            find { answer.offer(Optional.ofNullable(it)) }
            answer.poll(500, TimeUnit.MILLISECONDS)?.let { return it.orElse(null) }
        }
        throw AssertionError("the database gave no answer")
    }

    @Test
    fun loginCodesOpenLoginWhileOtherCodesOnlyShowTheirMessage() {
        // A live activity whose shadow records any screen started while handling the failures
        // below.
        val screen = Robolectric.buildActivity(Activity::class.java).setup() // the page the user is on
        val vm = object : BaseViewModelSl() {}
        val login = LoginActivity::class.java.name
        // Clears the toast value, runs block through launch, waits for a message, then returns
        // that message with the class of the next activity started from screen, or null when none
        // was started.
        fun failure(block: suspend () -> Unit): Pair<String?, String?> { // (message shown, screen opened)
            vm.showToastStrM.value = null
            vm.launch { block() }
            waitUntil { vm.showToastStrM.value != null }
            return vm.showToastStrM.value to shadowOf(screen.get()).nextStartedActivity?.component?.className
        }
        UserUtils.exitUserSnyc()
        // Logged out, the server's refusal shows the please-log-in message and opens
        // LoginActivity.
        assertEquals("请登录后再请求" to login, failure { api.getHomePersonM().dataConvert() })
        // Stale credentials bring the session-expired message, and the handler clears them, as the
        // next check shows.
        UserUtils.userToken = "stale"
        UserUtils.login_key = "stale"
        assertEquals("登录已失效，请重新登录" to login, failure { api.getHomePersonM().dataConvert() })
        assertEquals("", UserUtils.getToken()) // the login screen starts logged out
        // A -203 thrown directly is treated like not being logged in.
        assertEquals("请登录后再请求" to login, failure { throw ApiException("-203", null) })
        // An ordinary business error shows the server's message and opens nothing.
        assertEquals("商品不存在或已下架" to null, failure { api.getGoodsDetailM("999").dataConvert() })
        assertEquals("无权查看" to null, failure { throw ApiException("-204", "无权查看") })
        screen.destroy()
    }
}
