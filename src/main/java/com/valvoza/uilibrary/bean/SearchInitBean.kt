package com.valvoza.uilibrary.bean

/**
 * 搜索页初始数据：hot words and the user's search history, with the first goods page.
 */
data class SearchInitBean(
    var hot_keyword: List<HotKeyword>?,
    var history_keyword: List<HistoryKeyword>?,
    var goods_list: GoodsList?
)
