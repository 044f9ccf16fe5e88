package com.valvoza.bbsc.bean

/**
 * 用于存储优惠券实体类
 */
class CouponBean {

}
