package tools.shenle.slbaseandroid.tool

import android.content.Context
import android.net.wifi.WifiManager
import java.lang.reflect.Field
import java.lang.reflect.Proxy

/**
 * 用户同意隐私政策前，阻止读取设备MAC地址：代理WifiManager内部的服务，
 * 连接信息里的MAC换成系统默认的匿名地址，出厂MAC列表返回空。同意后closeHookMacAddress还原。
 */
object HookMacAddressUtils {
    private const val ANONYMOUS_MAC = "02:00:00:00:00:00"
    private val hooked = HashMap<WifiManager, Any>()

    private val serviceField: Field? by lazy {
        try {
            WifiManager::class.java.getDeclaredField("mService").apply { isAccessible = true }
        } catch (e: Exception) {
            LogUtils.e("HookMacAddressUtils: $e")
            null
        }
    }

    fun hookMacAddress(context: Context) {
        try {
            val wm = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return
            val field = serviceField ?: return
            if (hooked.containsKey(wm)) return
            val service = field.get(wm) ?: return
            val interfaces = service.javaClass.interfaces.filter { it.name == "android.net.wifi.IWifiManager" }
            if (interfaces.isEmpty()) return
            val proxy = Proxy.newProxyInstance(service.javaClass.classLoader, interfaces.toTypedArray()) { _, method, args ->
                when (method.name) {
                    "getFactoryMacAddresses" -> arrayOf<String>()
                    else -> {
                        val result = method.invoke(service, *(args ?: arrayOf()))
                        if (method.name == "getConnectionInfo" && result != null) {
                            try {
                                result.javaClass.getMethod("setMacAddress", String::class.java).invoke(result, ANONYMOUS_MAC)
                            } catch (e: Exception) {
                                LogUtils.e("HookMacAddressUtils: $e")
                            }
                        }
                        result
                    }
                }
            }
            field.set(wm, proxy)
            hooked[wm] = service
        } catch (e: Exception) {
            LogUtils.e("HookMacAddressUtils: $e")
        }
    }

    fun closeHookMacAddress() {
        hooked.forEach { (wm, service) ->
            try {
                serviceField?.set(wm, service)
            } catch (e: Exception) {
                LogUtils.e("HookMacAddressUtils: $e")
            }
        }
        hooked.clear()
    }
}
