/*
 * Holds a location result, possibly null, plus manual-close and selection flags.
 */
package com.landario.zhuyitong.util

class LocationAppSuccess(
    var location: LocationAppBean?,
    //手动设置关闭
    var isSettingClose: Boolean = false,
    //选择
    var isSelect: Boolean = false,
) {

}
