/*
 * Pairs a success flag with a content string, both mutable and required at construction.
 */
package tools.shenle.slbaseandroid.baseall

data class BaseBooleanBean(var isSuccess: Boolean, var content: String)
