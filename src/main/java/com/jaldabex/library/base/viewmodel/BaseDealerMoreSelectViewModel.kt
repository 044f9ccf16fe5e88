/*
 * Serves as the base for tag-selection view models. Subclasses supply loading, creating, editing
 * and deleting of tags, and shared LiveData carries each changed item and the loaded list to
 * observers. resultList, limitNumber and needBackChange hold the picked tags and page state.
 */
package com.jaldabex.library.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.node.BaseNode
import com.jaldabex.library.base.inteface.BaseNameIdInterface

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl

/**
 * 标签页面父类ViewModel
 */
abstract class BaseDealerMoreSelectViewModel<T : BaseNode> : BaseViewModelSl() where T:BaseNameIdInterface {
    /** 标签类型*/
    val editTypeM: MutableLiveData<Int> = MutableLiveData()

    val createClassifyM: MutableLiveData<T> = MutableLiveData()

    val editClassifyM: MutableLiveData<T> = MutableLiveData()

    val delClassifyM: MutableLiveData<T> = MutableLiveData()

    /** 选择的标签列表*/
    val resultList: ArrayList<BaseNameIdInterface> = arrayListOf()

    /** 标签最大选择数*/
    open var limitNumber = 0

    /** 是否需要返回刷新资讯*/
    var needBackChange = false

    abstract fun getTagList()

    /**
     * Overrides inherit these defaults, so a caller that omits pid, position and level gets null,
     * 0 and 0.
     */
    abstract fun createTag(category: String, pid: String? = null, position: Int = 0, level: Int = 0)

    abstract fun editDealerGoodsTagM(category: String, id: String, position: Int)

    abstract fun delTag(id: String, pid: String? = null, position: Int)

    /**
     * The first read builds the LiveData and calls getTagList once. Later reads reuse it and do
     * not reload.
     */
    val tagListBeanM: MutableLiveData<List<T>> by lazy {
        MutableLiveData<List<T>>().apply { getTagList() }
    }
}
