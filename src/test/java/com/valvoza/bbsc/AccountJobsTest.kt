/*
 * End-to-end Robolectric tests of the account flows: password, SMS and WeChat login, password
 * recovery and change, account management, profile editing, the My tab and the settings screen,
 * all run against the fake server from AppTestSupport. The helpers follow the app's own
 * navigation: goHere calls start an activity on the Application, follow takes that recorded intent
 * and builds the activity, and every built screen is kept in screens so closeScreens tears it down
 * afterwards. Asynchronous results are awaited with waitUntil, and checks read the server's rows
 * through user and tokenOf, the stored token, toasts and dialog windows. WeChat is imitated by
 * installing a package carrying the signature the SDK checks and by sending WXEntryActivity the
 * reply intent WeChat would send.
 */
package com.valvoza.bbsc

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.jaldabex.library.base.SPUtils
import com.jaldabex.library.base.UserUtils
import com.tencent.mm.opensdk.channel.a.b as WxChecksum
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.valvoza.bbsc.main.activity.AppMessageActivity
import com.valvoza.bbsc.main.activity.AppSettingActivity
import com.valvoza.bbsc.main.activity.AppShowWebActivity
import com.valvoza.bbsc.main.activity.LoginActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.activity.MyCollectActivity
import com.valvoza.bbsc.main.activity.OrderListActivity
import com.valvoza.bbsc.main.activity.PersonManageActivity
import com.valvoza.bbsc.main.activity.UserInfoActivity
import com.valvoza.bbsc.main.activity.UserNameChangeActivity
import com.valvoza.bbsc.main.api.Api
import com.valvoza.bbsc.main.fragment.HomePersonFragment
import com.valvoza.bbsc.wxapi.WXEntryActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

class AccountJobsTest : AppTestSupport() {
    /**
     * Read each time, so it always refers to the Application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Android destroys the screens a test leaves; left alive they would still take the app's events in later tests. */
    @After
    fun closeScreens() = screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /**
     * setup runs create, start and resume; the controller is kept so the screen can be torn down
     * after the test.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()

    /** Opens the login screen the way the app does; its one-tap page (the SMS node here) opens over it by itself. */
    private fun openLogin(): LoginActivity {
        // goHere starts the activity from the Application, so its intent is taken from the
        // Application's record of started activities.
        LoginActivity.goHere()
        val login = open(LoginActivity::class.java, shadowOf(app).nextStartedActivity)
        // Ready only when the SMS page is shown and has been laid out with a non-zero area.
        waitUntil { login.mViewModel.currentUiCallBack?.smsLoginBinding?.root?.let { it.isShown && hasArea(it) } == true }
        return login
    }

    /** Leaves the one-tap page for the password form ("账号密码登录"), once the login screen below has loaded. */
    private fun toPasswordLogin(login: LoginActivity) {
        tap(login.mViewModel.currentUiCallBack!!.smsLoginBinding!!.llNomorlLogin)
        waitUntil { login.binding.tvLogin.isShown && hasArea(login.binding.tvLogin) }
    }

    /** Follows the activity the app started last, as Android would. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        // peek waits without consuming; the next line consumes the intent so later calls see the
        // following one.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Fails at once if the app started some other screen.
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    /** The main screen on its "我的" tab. */
    private fun myTab(): Pair<MainActivity, HomePersonFragment> {
        MainActivity.goHere()
        val main = follow(MainActivity::class.java)
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout_main)!!
        // Tab index 3 is the last of the four, so the tabs must all exist before it is tapped.
        waitUntil { tabs.tabCount == 4 }
        tap(tabs.getTabAt(3)!!.view)
        var my: HomePersonFragment? = null
        // The fragment is created after the tab is selected; only an instance that already has its
        // view is used.
        waitUntil { main.supportFragmentManager.fragments.filterIsInstance<HomePersonFragment>().firstOrNull { it.view != null }.also { my = it } != null }
        return main to my!!
    }

    /** Taps the row showing [text] in one of the activity's windows (a bottom list, a popup). */
    private fun tapText(a: Activity, text: String) {
        // Flattens a view tree depth-first, the root included.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())
        var hit: View? = null
        // Searches every window the activity's WindowManager holds, so popups and bottom lists are
        // found; the match must be a visible TextView with exactly this text and a laid-out area.
        waitUntil { Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views.flatMap(::all).firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }.also { hit = it } != null && hasArea(hit!!) }
        // Climbs from the text to the first view, itself included, that has a click listener,
        // since a row's listener usually sits on its container.
        tap(generateSequence(hit) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** Taps "确定" on the message dialog showing over [a]. */
    private fun confirmDialog(a: Activity) {
        var ok: View? = null
        // Reversed so that the most recently added window, the dialog on top, is searched first.
        waitUntil { Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views.reversed().firstNotNullOfOrNull { w -> w.findViewById<View>(tools.shenle.slbaseandroid.R.id.submit_dialog)?.takeIf { it.isShown } }.also { ok = it } != null && hasArea(ok!!) }
        tap(ok!!)
    }

    /**
     * Throws NoSuchElementException when no seeded user has this mobile.
     */
    private fun user(mobile: String) = server.rows("users").first { it["mobile"]?.asString == mobile }

    /**
     * Takes the last sessions row for that user's id.
     */
    private fun tokenOf(mobile: String) = server.rows("sessions").last { it["user_id"].asString == user(mobile)["id"].asString }["token"].asString

    /** Puts WeChat on the device, signed with the certificate the WeChat SDK checks for. */
    private fun installWeChat() {
        // ISO-8859-1 maps each byte of the SDK's class file to one character, so the regex can
        // find the hex text stored in it.
        val sdk = String(IWXAPI::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes(), Charsets.ISO_8859_1)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            // The matched hex text becomes the installed package's signature.
            signatures = arrayOf(Signature(Regex("308202eb[0-9a-f]+").find(sdk)!!.value))
        })
    }

    /** WeChat answers the auth request the SDK sent it: the signed intent to the app's WXEntryActivity with [code]. */
    private fun weChatAnswers(code: String) {
        // The SDK's auth request is the next started activity and must be addressed to WeChat's
        // package.
        val req = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", req.component!!.packageName)
        // The request's state is echoed back so that the app's state check passes.
        val resp = SendAuth.Resp().also { it.code = code; it.state = req.getStringExtra("_wxapi_sendauth_req_state") }
        val content = "weixin://sendresp"
        // The checksum is computed from the same content, version number and package that the
        // extras carry.
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("_mmessage_sdkVersion", 638067200).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_checksum", WxChecksum.a(content, 638067200, "com.tencent.mm"))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        // The entry activity may finish itself after handling the reply; it is not added to
        // screens, so it is torn down here.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().apply { if (get().isFinishing) pause().stop().destroy() }
    }

    @Test
    fun passwordLogin() {
        val login = openLogin()
        toPasswordLogin(login)
        // The latest dialog is not showing once the password form is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val b = login.binding
        b.etName.setText("zhangsan")
        b.etPwd.setText("")
        assertFalse(b.tvLogin.isEnabled)                        // an empty field keeps the button off
        b.etPwd.setText("wrong1")
        // The agreement box has to be ticked before a login is sent.
        tap(b.cbXy)
        tap(b.tvLogin)
        // A wrong password is reported both as a toast and under the password field.
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        waitUntil { b.tvErrMsg.isShown && b.tvErrMsg.text.toString() == "账号或密码错误" }     // the line under the password
        assertFalse(login.isFinishing)
        b.etPwd.setText("123456")
        tap(b.tvLogin)
        waitUntil { login.isFinishing }
        // The stored token equals the newest session the server made for this user.
        assertEquals(tokenOf("13800000001"), UserUtils.getToken())
    }

    @Test
    fun smsCodeLogin() {
        val login = openLogin()
        val sms = login.mViewModel.currentUiCallBack!!.smsLoginBinding!!
        val phone = "13911112222"
        tap(sms.cbXy)
        sms.etPhone.setText(phone)
        tap(sms.btSubmit)
        waitUntil { sms.rl2.isShown }
        // The fake server exposes the code it sent to this phone.
        val code = server.smsCode(phone)
        // Puts one character into each box in order.
        fun type(c: String) = sms.llInput.children.forEachIndexed { i, e -> (e as EditText).setText(c[i].toString()) }
        // A code sure to be wrong: one more, wrapped at 10000 and padded to four digits, so 9999
        // becomes 0000 and 0420 becomes 0421.
        type(((code.toInt() + 1) % 10000).toString().padStart(4, '0'))
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        // The boxes are emptied before the correct code is entered.
        sms.llInput.children.forEach { (it as EditText).setText("") }
        // a digit typed into the filled first box moves on into the empty second one
        val boxes = sms.llInput.children.map { it as EditText }.toList()
        boxes[0].setText(code.substring(0, 1))
        boxes[0].append(code.substring(1, 2))
        boxes[2].setText(code.substring(2, 3))
        boxes[3].setText(code.substring(3, 4))
        // Each box ends up holding exactly one digit of the code.
        assertEquals(code.map { it.toString() }, boxes.map { it.text.toString() })
        // No submit tap is needed: completing the last box sends the login.
        waitUntil { login.isFinishing }
        assertEquals(tokenOf(phone), UserUtils.getToken())
    }

    @Test
    fun weChatLoginBindsAPhone() {
        installWeChat()
        val login = openLogin()
        toPasswordLogin(login)
        tap(login.binding.llWxLogin)
        // Before the agreement is ticked, WeChat login only shows a toast.
        assertEquals("您还未同意隐私协议", ShadowToast.getTextOfLatestToast())
        tap(login.binding.cbXy)
        tap(login.binding.llWxLogin)
        // A confirmation dialog comes before the request to WeChat.
        confirmDialog(login)
        weChatAnswers("wx8")
        // no account for this WeChat yet: the bind-phone page (template 100004) opens
        waitUntil { login.mViewModel.currentUiCallBack?.phoneAuthBinding?.root?.let { it.isShown && hasArea(it) } == true }
        val bind = login.mViewModel.currentUiCallBack!!.phoneAuthBinding!!
        val phone = "13955556666"
        bind.etName.setText(phone)
        tap(bind.btnSendCode)
        bind.etYzm.setText(server.smsCode(phone))
        tap(bind.tvNext)
        waitUntil { login.isFinishing }
        // The server derives the openid from the auth code, so it shows which code was bound to
        // this phone's user.
        assertEquals("wx-wx8", user(phone)["openid"].asString)
        assertEquals(tokenOf(phone), UserUtils.getToken())
    }

    @Test
    fun findAndChangePassword() {
        val phone = "13933334444"
        val login = openLogin()
        toPasswordLogin(login)
        tap(login.binding.tvLoginForgetPassword)
        waitUntil { login.mViewModel.currentUiCallBack?.findPwdBinding?.root?.let { it.isShown && hasArea(it) } == true }
        val find = login.mViewModel.currentUiCallBack!!.findPwdBinding!!
        find.etName.setText(phone)
        tap(find.btnSendCode)
        find.etYzm.setText(server.smsCode(phone))
        tap(find.tvNext)
        // After the code is accepted, the new-password step appears.
        waitUntil { find.rl2.isShown }
        find.etPwdNew.setText("newpass88")
        find.etPwd.setText("newpass89")
        // Two different passwords keep the button off and show the mismatch message.
        assertFalse(find.tvOk.isEnabled)
        assertEquals("您两次输入的密码不一致，请重新输入！", find.tvErrMsg2.text.toString())
        find.etPwd.setText("newpass88")
        tap(find.tvOk)
        confirmDialog(login)                            // 去登录
        waitUntil { login.isFinishing }
        // The server's row now holds the new password.
        assertEquals("newpass88", user(phone)["password"].asString)

        // logged in, from account management: a code to the account's phone, then the new password
        PersonManageActivity.goHere()
        val manage = follow(PersonManageActivity::class.java)
        // This entry opens the change-password page after a confirmation dialog.
        tap(manage.binding.dvShdz)
        confirmDialog(manage)
        waitUntil { manage.mViewModel.currentUiCallBack?.changePwdBinding?.root?.let { it.isShown && hasArea(it) } == true }
        val change = manage.mViewModel.currentUiCallBack!!.changePwdBinding!!
        change.etNewPwd.setText("short")
        tap(change.dstSubmit.binding.llSubmit)
        // A password that is too short is refused locally with a toast.
        assertEquals("请输入新密码为8位以上英文或数字组合", ShadowToast.getTextOfLatestToast())
        change.etNewPwd.setText("changed99")
        change.etCode.setText(server.smsCode(phone))
        tapAgain(change.dstSubmit.binding.llSubmit)
        // The page closes once the change succeeds.
        waitUntil { !change.root.isShown }
        assertEquals("changed99", user(phone)["password"].asString)
        // The new password logs in, while the earlier one now fails.
        login(phone, "changed99")
        assertThrows(Exception::class.java) { login(phone, "newpass88") }
    }

    @Test
    fun accountManagement() {
        freshInstall(agreed = true)
        installWeChat()
        login()
        PersonManageActivity.goHere()
        val manage = follow(PersonManageActivity::class.java)
        val b = manage.binding
        assertEquals("13800000001", b.dvZhgl.dealerText.toString())
        // Before any binding the WeChat row shows 未授权.
        assertEquals("未授权", b.dvWxbd.dealerText.toString())
        tap(b.dvWxbd)
        confirmDialog(manage)                           // 确定授权绑定微信吗？
        weChatAnswers("wx10")
        waitUntil { b.dvWxbd.dealerText.toString() == "已绑定" }
        // The auth code wx10 is bound to the account as openid wx-wx10.
        assertEquals("wx-wx10", user("13800000001")["openid"].asString)
        tapAgain(b.dvWxbd)
        confirmDialog(manage)                           // 确定解除微信绑定吗？
        waitUntil { b.dvWxbd.dealerText.toString() == "未授权" }
        assertFalse(user("13800000001").has("openid"))
        tapAgain(b.dvWxbd)
        confirmDialog(manage)
        weChatAnswers("wx10")                           // an auth code WeChat already used once
        waitUntil { ShadowToast.getTextOfLatestToast() == "微信授权码已使用，请重新授权" }
        // The refused code leaves the account with no openid.
        assertFalse(user("13800000001").has("openid"))

        tap(b.llLoginOut)
        confirmDialog(manage)                           // 确定退出当前账号吗？
        waitUntil { manage.isFinishing }
        assertEquals("", UserUtils.getToken())
        // Logging out clears both the token and the stored UserInfo.
        assertEquals("", SPUtils.getSyncData("UserInfo", ""))

        login()
        PersonManageActivity.goHere()
        val again = follow(PersonManageActivity::class.java)
        tap(again.binding.dvZxzh)
        confirmDialog(again)                            // 注销后我们将无法恢复您的账户？
        // Cancelling the account ends on the login screen with no session left.
        follow(LoginActivity::class.java)
        assertEquals("", UserUtils.getToken())
    }

    @Test
    fun userInfoEditsReachTheServerAndTheMyTab() {
        freshInstall(agreed = true)
        login()
        // The finally block restores the user name even when an assertion fails.
        try {
            UserInfoActivity.goHere()
            val info = follow(UserInfoActivity::class.java)
            val b = info.binding
            waitUntil { b.tvPhone.text.toString() == "13800000001" }
            // The seeded user's profile as first shown.
            assertEquals(listOf("zhangsan", "张三", "男"), listOf(b.dvUserName.dealerText, b.dstRealName.dealerText, b.dstSex.dealerText).map { it.toString() })
            tap(b.dstSex)
            // Picking 女 is stored on the server as sex "2".
            tapText(info, "女")
            tap(b.dstBirthday)
            // Accepts the date picker as it opens; the chosen birthday is then read from the
            // screen, not fixed in the test.
            tapText(info, "确定")
            val birth = b.dstBirthday.dealerText.toString()
            tap(b.ivUserPic)
            tapText(info, "从相册选择")
            // A 40 by 30 PNG in the cache stands as the picture chosen from the gallery.
            val photo = java.io.File(app.cacheDir, "me.png").apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            waitUntil { shadowOf(info).peekNextStartedActivityForResult() != null }
            // Answers the app's pick request with the file's Uri, as the gallery would, which
            // starts the upload.
            shadowOf(info).receiveResult(shadowOf(info).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            waitUntil { ShadowToast.getTextOfLatestToast() == "上传成功" }
            // The URL the upload returned must reach the server row once the profile is saved.
            val avatar = info.mViewModel.avatar_url!!
            tap(b.dstSave.binding.llSubmit)
            waitUntil { info.isFinishing }
            val u = user("13800000001")
            assertEquals(listOf("2", birth, avatar), listOf("sex", "birth", "avatar_url").map { u[it].asString })

            UserNameChangeActivity.goHere()
            val rename = follow(UserNameChangeActivity::class.java)
            // A name of only spaces is refused.
            rename.binding.etUserName.setText("  ")
            tap(rename.binding.rlTop.findViewById<View>(com.jaldabex.library.base.R.id.tv_add)!!)
            assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast())
            rename.binding.etUserName.setText("zhangsan11")
            tapAgain(rename.binding.rlTop.findViewById<View>(com.jaldabex.library.base.R.id.tv_add)!!)
            waitUntil { rename.isFinishing }
            assertEquals("zhangsan11", user("13800000001")["user_name"].asString)

            val (_, my) = myTab()
            // The My tab shows the new name.
            waitUntil { my.binding.tvUsername.text.toString() == "zhangsan11" }
        } finally {
            runBlocking { GlobalContext.get().get<Api>().changeUserNameM("zhangsan") }   // other tests sign in by this name
        }
    }

    @Test
    fun myTabShowsTheUserAndOpensItsEntries() {
        freshInstall(agreed = true)
        login()
        val b = myTab().second.binding
        // The badge counts are worked out from the server's orders for user id "1".
        val orders = server.rows("orders").filter { it["user_id"].asString == "1" }
        fun count(status: Int) = orders.count { it["order_status"].asInt == status }
        // Waits until both the user name and the shipped-orders badge have loaded.
        waitUntil { b.tvUsername.text.toString() == "zhangsan" && b.tvMsgDsh.text.toString() == "${count(5)}" }
        assertTrue(count(5) > 0 && b.tvMsgDsh.isShown)          // 待收货: shipped orders
        // Each badge is shown only when its count is above zero.
        assertEquals(count(3) > 0, b.tvMsgDfh.isShown)          // 待发货
        assertEquals(count(2) > 0, b.tvMsgDzf.isShown)          // 待付款
        tap(b.llDsh)
        // The index extra picks the 待收货 tab of the order list.
        assertEquals(OrderListActivity.INDEX_DSH, follow(OrderListActivity::class.java).intent.getIntExtra("index", -1))
        tap(b.rlMsg)
        follow(AppMessageActivity::class.java)
        tap(b.rlPerson)
        follow(UserInfoActivity::class.java)
        tap(b.dtMyCollect)
        follow(MyCollectActivity::class.java)
        tap(b.dtSetting)
        follow(AppSettingActivity::class.java)
    }

    @Test
    fun settings() {
        freshInstall(agreed = true)
        // A 20,000-byte file makes the cache size read above zero.
        java.io.File(app.cacheDir, "pictures.tmp").writeBytes(ByteArray(20_000))
        val (_, my) = myTab()                                   // logged out: the main screen still gives the service phone
        tap(my.binding.dtSetting)
        val set = follow(AppSettingActivity::class.java)
        val b = set.binding
        // The about row shows "V" followed by the installed versionName.
        assertEquals("V" + app.packageManager.getPackageInfo(app.packageName, 0).versionName, b.dvAbout.dealerText.toString())
        waitUntil { b.dvLxkf.dealerText.toString() == "400-800-0000" }

        // The switch image inside the row takes the tap, not the row itself.
        tap(b.dvKqtz.findViewById<View>(com.jaldabex.library.base.R.id.iv_switch)!!)    // push off
        // Turning the switch off writes false to the stored preference.
        waitUntil { !SPUtils.getSyncData("EnableReceiveMsg", true) }
        assertFalse(b.dvKqtz.isCheck)
        tap(b.dvGxtj.findViewById<View>(com.jaldabex.library.base.R.id.iv_switch)!!)    // personalised recommendations off
        waitUntil { !SPUtils.getSyncData("EnableGxtj", true) }

        // The cache size is computed asynchronously, so the test waits for a value before clearing
        // it.
        waitUntil { b.dvQchc.dealerText.toString() != "0 B" }
        tap(b.dvQchc)
        confirmDialog(set)                              // 是否清除缓存？
        waitUntil { b.dvQchc.dealerText.toString() == "0 B" }
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())

        tap(b.dvLxkf)
        confirmDialog(set)                              // 呼叫
        val call = shadowOf(app).nextStartedActivity
        // The call row opens the dialer with ACTION_DIAL and a tel: Uri, not a direct call.
        assertEquals(Intent.ACTION_DIAL to "tel:400-800-0000", call.action to call.dataString)
        tap(b.dvYszc)
        // The privacy and user agreement rows open the web page screen with ids "9" and "8".
        assertEquals("9", follow(AppShowWebActivity::class.java).intent.getStringExtra("id"))
        tap(b.dvYhxy)
        assertEquals("8", follow(AppShowWebActivity::class.java).intent.getStringExtra("id"))
        tap(b.dvZhgl)                                 // account management needs a login first
        follow(LoginActivity::class.java)
        tap(b.rlTop.binding.ivBack)                   // the title bar's way back
        // The title bar's back button finishes the settings screen.
        assertTrue(set.isFinishing)
    }
}
