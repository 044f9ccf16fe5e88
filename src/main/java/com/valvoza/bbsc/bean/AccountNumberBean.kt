/*
 * Holds one bank account record and renders it as three labeled lines for display.
 */
package com.valvoza.bbsc.bean

import tools.shenle.slbaseandroid.tool.UIUtilsSl

data class AccountNumberBean (
    var bank_account:String?,
    var bank_name:String?,
    var bank_num:String?,
    var company_name:String?,
    var id:String?
    ) {
        override fun toString(): String {
            // A null bank_num becomes an empty string before formatting, while other null fields
            // print as null.
            return "账户名称：${bank_account}\n开户银行：${company_name}\n银行账号：${UIUtilsSl.formatPhone(bank_num?:""," ")}"
        }
    }
