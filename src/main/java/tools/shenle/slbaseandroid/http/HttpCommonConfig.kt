/*
 * Holds shared network timeouts and the success code that responses are checked against.
 */
package tools.shenle.slbaseandroid.http

 object HttpCommonConfig {

    //超时
    const val TIMEOUT_CONNECT: Long = 25
    const val TIMEOUT_READ: Long = 30



    const val NET_SUCCESS = "1"


}
