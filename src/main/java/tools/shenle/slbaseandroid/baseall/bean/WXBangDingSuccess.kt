/*
 * Wraps a WXUserBean in a mutable property, giving that bean its own distinct type.
 */
package tools.shenle.slbaseandroid.baseall.bean

class WXBangDingSuccess(var bean: WXUserBean) {
}
