package com.valvoza.uilibrary.bean

/**
 * 订单流程
 */
data class OrderStep(val img:String,val status:Int,val title:String)
