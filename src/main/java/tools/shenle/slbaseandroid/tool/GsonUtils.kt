package tools.shenle.slbaseandroid.tool

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

/**
 * Gson的json转换，解析失败返回null
 */
object GsonUtils {
    private val gson: Gson by lazy { Gson() }
    private val gsonWithNull: Gson by lazy { GsonBuilder().serializeNulls().create() }

    fun toJson(any: Any?): String = gson.toJson(any)

    /**
     * 值为null的字段也写出
     */
    fun toJsonWithNull(any: Any?): String = gsonWithNull.toJson(any)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        if (json.isNullOrBlank()) null else gson.fromJson(json, clazz)
    } catch (e: Exception) {
        LogUtils.e("GsonUtils.fromJson: $e")
        null
    }

    fun <T> fromJsonArray(json: String?, clazz: Class<T>): MutableList<T>? = try {
        if (json.isNullOrBlank()) null
        else JsonParser.parseString(json).asJsonArray.mapTo(ArrayList()) { gson.fromJson(it, clazz) }
    } catch (e: Exception) {
        LogUtils.e("GsonUtils.fromJsonArray: $e")
        null
    }
}
