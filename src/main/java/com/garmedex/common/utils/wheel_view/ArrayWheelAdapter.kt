/*
 * Serves a list of strings to a wheel picker through the WheelAdapter contract, copying the given
 * list into its own mutable list and answering count, index lookup and reverse lookup from that
 * copy.
 */
package com.garmedex.common.utils.wheel_view

import com.garmedex.common.utils.wheel_view.adapter.WheelAdapter

class ArrayWheelAdapter() : WheelAdapter<String> {
    val mOptionsItems: MutableList<String> = ArrayList()
    constructor(mOptionsItems: List<String>) : this() {
        this.mOptionsItems.clear()
        this.mOptionsItems.addAll(mOptionsItems)
    }
    override fun getItemsCount(): Int = mOptionsItems.size

    override fun getItem(index: Int): String {
        return mOptionsItems[index]
    }

    /**
     * Gives -1 for an absent string and the first index when the string appears more than once.
     */
    override fun indexOf(o: String): Int {
        return mOptionsItems.indexOf(o)
    }
}
