/*
 * Pairs a nullable string id with a nullable keyword, both mutable properties.
 */
package com.valvoza.uilibrary.bean

data class HistoryKeyword(var id:String?, var keyword:String?)
