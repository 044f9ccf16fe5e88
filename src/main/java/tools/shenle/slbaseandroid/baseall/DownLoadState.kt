/*
 * Four singleton download states; being sealed, a when over them can be exhaustive.
 */
package tools.shenle.slbaseandroid.baseall

sealed class DownLoadState {
    object LOADSTATE_NOMORL : DownLoadState()
    object LOADSTATE_ING : DownLoadState()
    object LOADSTATE_SUCCESS : DownLoadState()
    object LOADSTATE_FAIL : DownLoadState()
}
