/*
 * Base view model for a paged list: subclasses fetch pages in getDataList, onRefresh asks for page
 * 1 with OPTION_REFRESH, and doSuccess publishes results into baseListM. Two lazily built
 * mediators read from baseListM, one tagging each list with the option stored in
 * baseSingleLiveData.b, the other combining it with baseOption.
 */
package tools.shenle.slbaseandroid.baseall

import androidx.lifecycle.MutableLiveData

abstract class BaseRefreshViewAddressModelSl<T> : BaseViewModelSl() {
    companion object {
        const val OPTION_ONLY_ONE = -1  //只刷新一次数据
        const val OPTION_FIRST_LOADING = 1 //第一次加载
        const val OPTION_REFRESH = 2 //刷新状态,如果在处于刷新数据状态时,无法进行上拉加载更多
        const val OPTION_LOADING_MORE = 3 //上拉加载更多
    }

    fun onRefresh() { //下拉刷新
        getDataList(1, OPTION_REFRESH)
    }

    abstract fun getDataList(page: Int, option: Int, vararg key: String) //抽象方法,获取数据

    val baseListM = MutableLiveData<List<T>>() //数据协程容器,你可以根据它来做各种业务判断
    var nowPage: Int = 0 //现在是第几页的数据
    var baseOption: MutableLiveData<Int> =
        MutableLiveData() //你可以利用BaseMoreLiveData 内option 一起更新,以判断当前的情况

    /*获得数据后,你可能只想刷新adapter中的某一条数据,或者更改adapter中的某一些操作,而不想直接刷新整个rv的时
    那么你可以直接调用baseSingleLiveData,只需要更改数据类型,就能很容易地满足你的需求*/
    val baseSingleLiveData: BaseSingleLiveData<List<T>, Int> by lazy {
        BaseSingleLiveData<List<T>, Int>(baseListM, OPTION_ONLY_ONE)
    }

    //正常情况下,你可以直接利用它更新你的rv.并stopRefreshLoad
    val baseMoreLiveData: BaseMoreLiveData<List<T>, Int> by lazy {
        BaseMoreLiveData<List<T>, Int>(baseListM, baseOption)
    }

    //如果你没有分页功能,则直接设置它大点就行了,不过可以考虑下是否应该做分页处理
    val maxPageSize = 20

    open fun doSuccess(option: Int, it: List<T>?) { //请求成功做的处理
        // Tag first: the mediator reads b when baseListM emits, so the reverse order would pair
        // the list with the previous option.
        baseSingleLiveData.b = option
        baseListM.value = it
    }

}
