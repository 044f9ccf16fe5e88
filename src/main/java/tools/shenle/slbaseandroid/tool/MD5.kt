package tools.shenle.slbaseandroid.tool

import java.security.MessageDigest

/**
 * 摘要工具，结果为小写十六进制
 */
object MD5 {
    fun md5(str: String): String = digest("MD5", str.toByteArray())

    fun sha1(str: String): String = digest("SHA-1", str.toByteArray())

    fun digest(algorithm: String, bytes: ByteArray): String =
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
}
