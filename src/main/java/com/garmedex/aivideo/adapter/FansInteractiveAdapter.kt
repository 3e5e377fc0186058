/*
 * Supplies a two-page pager of FansInteractiveRankFragment, built with 7 for the first tab and 1
 * for the second, and forwards a date sort type to every page.
 */
package com.garmedex.aivideo.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garmedex.aivideo.fragment.FansInteractiveRankFragment

class FansInteractiveAdapter(val supportFragmentManager:FragmentManager) : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Filled in the init block in tab order, so index i holds the page for tabArray[i].
     */
    private val list = mutableListOf<Fragment>()
    val tabArray: ArrayList<String> = arrayListOf("周榜", "日榜")

    init {
        if (tabArray.isNotEmpty()){
            for (i in tabArray.indices){
                if (i == 0){
                    list.add(FansInteractiveRankFragment.newInstance(7))
                }else{
                    list.add(FansInteractiveRankFragment.newInstance(1))
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabArray[position]
    }

    override fun getCount(): Int {
        return tabArray.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // super.instantiateItem returns the fragment the manager already holds when one exists,
        // such as after recreation, and calls getItem only otherwise. Storing that fragment here
        // keeps changeDateSortWay reaching the fragments that are actually attached.
        list[position] = fragment as Fragment
        return fragment
    }

    fun changeDateSortWay(type:Int){
        // The cast holds because every page is a FansInteractiveRankFragment. Every page
        // receives the type, including the one not on screen.
        list.forEach {
            (it as FansInteractiveRankFragment).changeDateSortWay(type)
        }
    }

}
