package com.jaldabex.library.base.holder

//如果是其他列表 继承该接口
interface OtherListStyle
