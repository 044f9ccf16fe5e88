/*
 * Feeds a ViewPager2 one page per given fragment, in list order.
 */
package tools.shenle.slbaseandroid.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BaseViewPager2FragmentAdapter(
    fm: FragmentActivity,
    list: List<Fragment>?,
    val nameList: List<*>?
) :
    FragmentStateAdapter(fm) {

    private val list: MutableList<Fragment> = mutableListOf()


    /**
     * Copies the given list, so later changes to the caller's list do not add or remove pages; a
     * null list gives zero pages.
     */
    init {
        if (list != null) {
            this.list.clear()
            this.list.addAll(list)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

}
