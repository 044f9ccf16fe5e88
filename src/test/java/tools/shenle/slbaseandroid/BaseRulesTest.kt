/*
 * Exercises the library's building blocks under Robolectric: response wrappers that unwrap data
 * and set a LoadState, the price and phone formatters, the LoadingLayout state switcher, the
 * linear recycler adapter and its click throttle, the HTTP log interceptor at each level, the
 * rating bar's first count and the hash helpers. The view tests start an Activity, drive it and
 * destroy it at the end. The HTTP test sends a real form post through an OkHttp client. Tests
 * share no state except the global log switch and the log buffer, which logWith clears before each
 * call.
 */
package tools.shenle.slbaseandroid

import android.app.Activity
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaldabex.library.base.repository.interceptor.HeadInterceptor
import com.valvoza.bbsc.AppTestSupport
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.databinding.BaseItemTextBinding
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.http.domain.ResponseBean
import tools.shenle.slbaseandroid.http.domain.ResponseListBean
import tools.shenle.slbaseandroid.http.exception.ApiException
import tools.shenle.slbaseandroid.http.interceptor.HttpLogInterceptor
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.MD5
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout
import tools.shenle.slbaseandroid.view.RatingBarView
import java.time.Duration

class BaseRulesTest : AppTestSupport() {

    /**
     * The anonymous TypeToken subclass keeps the full generic type of the reified T, so Gson
     * builds the nested data type (e.g. List<String>) instead of untyped maps.
     */
    private inline fun <reified T> parse(json: String): T = Gson().fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun responsesGiveTheirDataAndLoadStateOrThrowOnAnotherCode() {
        // One LiveData serves the whole test, so each assertion reads the state left by the call
        // just before it.
        val state = MutableLiveData<LoadState>()
        assertEquals(listOf("a"), parse<ResponseBean<List<String>>>("""{"code":"1","data":["a"]}""").dataConvertWithLoadState(state))
        assertTrue(state.value is LoadState.Success)
        // Same success code "1" but an empty list: expected as Empty, not Success.
        parse<ResponseBean<List<String>>>("""{"code":"1","data":[]}""").dataConvertWithLoadState(state)
        assertTrue(state.value is LoadState.Empty)

        // The two %s slots are current_page and the data array; last_page is 2, so page 3 lies
        // past the end.
        val page = """{"code":"1","data":{"current_page":"%s","data":%s,"last_page":"2","per_page":"15","total":"16"}}"""
        parse<ResponseListBean<String>>(page.format("1", "[]")).dataConvertWithLoadState(state, 1)
        assertTrue(state.value is LoadState.Empty)
        // Page 2 of 2 with one row returns the row and a Success whose msg is empty.
        assertEquals(listOf("b"), parse<ResponseListBean<String>>(page.format("2", """["b"]""")).dataConvertWithLoadState(state, 2))
        assertEquals("", (state.value as LoadState.Success).msg)
        // Page 3 with null data is expected as Success with msg "page_end", so a later page
        // without rows is not reported as Empty.
        parse<ResponseListBean<String>>(page.format("3", "null")).dataConvertWithLoadState(state, 3)
        assertEquals("page_end", (state.value as LoadState.Success).msg)

        // The identity check below proves a failing code leaves the LoadState untouched, ruling
        // out even an equal new value.
        val before = state.value
        val e = assertThrows(ApiException::class.java) { parse<ResponseListBean<String>>("""{"code":"-201"}""").dataConvertWithLoadState(state) }
        // No message in the JSON gives an empty msg, not null.
        assertEquals("-201" to "", e.code to e.msg)
        assertTrue(state.value === before)
        // Code "0" fails too, and the server's message becomes the exception message; a missing
        // code also throws.
        val e2 = assertThrows(ApiException::class.java) { parse<ResponseBean<String>>("""{"code":"0","message":"库存不足","data":"x"}""").dataConvert() }
        assertEquals("0" to "库存不足", e2.code to e2.message)
        assertThrows(ApiException::class.java) { parse<ResponseBean<String>>("""{"message":"?","data":"x"}""").dataConvert() }
    }

    @Test
    fun pricesAndPhonesAreFormatted() {
        // "12.5" is padded to two decimals; " 3.455" expects the space ignored and 3.455 rounded
        // to 3.46; null and non-numeric input fall back to 0.00.
        assertEquals("¥12.50", UIUtilsSl.formatPrice("12.5"))
        assertEquals("¥3.46", UIUtilsSl.formatPrice(" 3.455"))
        assertEquals("¥0.00", UIUtilsSl.formatPrice(null))
        assertEquals("¥0.00", UIUtilsSl.formatPrice("abc"))
        // 12 and 16 are the two text sizes; only the span of size 16 is looked up.
        val mid = UIUtilsSl.formatMidPrice("1280", 12, 16) as Spanned
        assertEquals("¥1280.00", mid.toString())
        val big = mid.getSpans(0, mid.length, AbsoluteSizeSpan::class.java).single { it.size == 16 }
        // The size-16 span covers indices 1 to 5, the four integer digits, leaving the sign at
        // index 0 and ".00" outside it.
        assertEquals(1 to 5, mid.getSpanStart(big) to mid.getSpanEnd(big))

        // Eleven digits get the middle four masked; the five-digit input comes back unchanged.
        assertEquals("138****0001", UIUtilsSl.hidePhoneText("13800000001"))
        assertEquals("12345", UIUtilsSl.hidePhoneText("12345"))
        // Digits group 3-4-4; input that already has separators is not split again, and 15 digits
        // group 3-4-4-4.
        assertEquals("138 0000 0001", UIUtilsSl.formatPhone("13800000001", " "))
        assertEquals("138 0000 0001", UIUtilsSl.formatPhone("138 0000 0001", " "))
        assertEquals("622 2021 2345 6789", UIUtilsSl.formatPhone("622202123456789", " ")) // bank numbers too
    }

    @Test
    fun loadingLayoutSwitchesStatesAndRetries() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        val content = TextView(activity)
        val hiddenByPage = TextView(activity).apply { visibility = View.GONE }
        val layout = LoadingLayout(activity).apply { addView(content); addView(hiddenByPage) }
        // Tests the parent's visibility rather than the view's own, and treats an id not found in
        // the layout as hidden.
        fun shown(id: Int) = layout.findViewById<View>(id)?.let { (it.parent as View).visibility == View.VISIBLE } ?: false
        fun text(id: Int) = layout.findViewById<TextView>(id)!!.text.toString()

        // Loading hides the caller's content child and records the loading layout's id as
        // currentShowId.
        layout.showLoading()
        assertEquals(View.GONE, content.visibility)
        assertEquals(layout.mLoadingResId, layout.currentShowId)

        var retries = 0
        layout.setRetryListener { retries++ }
        // setErrorText returns the layout, which lets the call chain into showError.
        layout.setErrorText("网络加载出错").showError()
        assertTrue(shown(R.id.error_text))
        assertEquals("网络加载出错", text(R.id.error_text))
        layout.findViewById<View>(R.id.retry_button)!!.performClick()
        assertEquals(1, retries)

        // An empty text falls back to the default empty message, and showing Empty hides the error
        // view.
        layout.setEmptyText("").showEmpty()
        assertEquals("暂无数据", text(R.id.empty_text))
        assertFalse(shown(R.id.error_text))
        // Changing the text while Empty is shown updates the visible label at once.
        layout.setEmptyText("还没有订单")
        assertEquals("还没有订单", text(R.id.empty_text))

        // Only the content child is expected back to VISIBLE; the child that was GONE before stays
        // GONE.
        layout.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, hiddenByPage.visibility)
        assertFalse(shown(R.id.empty_text) || shown(R.id.error_text))
        screen.destroy()
    }

    @Test
    fun recyclerAdapterBindsEachRowAndReportsTheTappedItem() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        val rv = RecyclerView(activity)
        activity.setContentView(rv)
        val clicks = ArrayList<Pair<String, Int>>()
        // The binding interface inflates each row and fills it; the click lambda gets the item
        // first and the position fourth.
        val adapter = DefaultRecyclerAdapter.getInstanceLinearLayout(rv, object : BaseAdapterInterface<String, BaseItemTextBinding> {
            override fun initItemViewBinding(parent: ViewGroup, viewType: Int) =
                BaseItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun setData(itemViewBinding: BaseItemTextBinding, item: String, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder) {
                itemViewBinding.tvItem.text = "$layoutPosition:$item"
            }
        }, { item, _, _, position -> clicks.add(item to position) })
        adapter.setList(listOf("猪饲料", "疫苗", "预混料"))
        // The looper is idled so the posted list update runs; the explicit measure and layout at
        // 480x800 then create the row holders.
        shadowOf(activity.mainLooper).idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)

        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("1:疫苗", BaseItemTextBinding.bind(row).tvItem.text.toString())
        row.performClick()
        assertEquals(listOf("疫苗" to 1), clicks)
        // The tap disables the row; idling 1000 ms re-enables it, so the throttle lasts at most
        // one second.
        assertFalse(row.isEnabled) // a second tap within a second is not taken
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(1000))
        assertTrue(row.isEnabled)
        screen.destroy()
    }

    @Test
    fun httpLogShowsMoreWithEachLevelAndLeavesBothBodiesIntact() {
        // Debug logging is switched on here and not switched back off.
        LogUtils.enadbleDebugg(true)
        // Builds a fresh client per level, posts a login form to the test server, checks the reply
        // and returns everything logged under the "SlApp" tag.
        fun logWith(level: HttpLogInterceptor.Level): String {
            ShadowLog.clear()
            // HeadInterceptor runs before the logger, so the logger sees the headers it adds, such
            // as the signature line checked at HEADERS.
            val client = OkHttpClient.Builder().addInterceptor(HeadInterceptor()).addInterceptor(HttpLogInterceptor().setLevel(level)).build()
            val form = FormBody.Builder().add("user_name", "wangwu").add("password", "123456").build()
            val answer = client.newCall(Request.Builder().url(server.url() + "index/user/user/userNameLogin").post(form).build()).execute().body!!.string()
            assertTrue(answer, answer.contains("\"code\":\"1\"")) // signed over the body the logger read
            return ShadowLog.getLogsForTag("SlApp").joinToString("\n") { it.msg }
        }
        // NONE logs nothing; BASIC adds request and response lines without headers; HEADERS adds
        // headers but not the form; BODY adds both bodies.
        assertEquals("", logWith(HttpLogInterceptor.Level.NONE))
        logWith(HttpLogInterceptor.Level.BASIC).let {
            assertTrue(it, it.contains("--> POST ") && it.contains("<-- 200 "))
            assertFalse(it.contains("signature:"))
        }
        logWith(HttpLogInterceptor.Level.HEADERS).let {
            assertTrue(it, it.contains("signature: ") && !it.contains("user_name=wangwu"))
        }
        logWith(HttpLogInterceptor.Level.BODY).let {
            assertTrue(it, it.contains("user_name=wangwu") && it.contains("\"code\":\"1\""))
        }
    }

    @Test
    fun ratingBarReportsTheStarsItFillsAtFirst() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        // The attribute set gives beginCount the value "2".
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.beginCount, "2").build()
        assertEquals(2, RatingBarView(screen.get(), attrs).rating) // two of the five stars are filled
        screen.destroy()
    }

    @Test
    fun sha1AndMd5AreLowerCaseHexOverUtf8() {
        // Expected hashes are lower-case hex, 40 characters for SHA-1 and 32 for MD5; the second
        // input holds non-ASCII characters and a space, so the byte encoding decides the result.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", MD5.sha1("abc"))
        assertEquals("101d21b8b3266d00e001fb037f86b5d2a14e2cfd", MD5.sha1("中文 a"))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5("abc"))
    }
}
