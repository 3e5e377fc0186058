/*
 * Shows one page per filter category in a ViewPager2 and keeps a remembered selection (category id
 * plus item uuid) in step with those pages. createFragment makes a FilterChildFragment for each
 * category and stores it in a cache keyed by category id. The select and cancel calls act through
 * that cache. A page created after a selection was made applies it as soon as it is built. Page
 * identity comes from the numeric category id, so pages survive replaceData when their category is
 * still present.
 */
package com.pelnedex.business.simple.filter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelnedex.business.simple.effect.MockData
import com.pelnedex.business.utils.logI

internal class FilterFragmentAdapter(
    var data: List<MockData.FilterCategory> = ArrayList(),
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val TAG = FilterFragmentAdapter::class.java.simpleName
    /**
     * Keeps the latest fragment made for each category id so that the selection calls below can
     * reach pages already created.
     */
    private val mCacheFragment = mutableMapOf<String, Fragment>()
    /**
     * "-1" means no category is selected yet. It is compared against each new page's id in
     * createFragment.
     */
    var selectCategory: String = "-1"
    private var selectUuid: String? = ""

    override fun getItemCount(): Int {
        logI("getItemCount ${data.size}")
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        logI("createFragment pos is $position")
        // This placeholder page is not cached, so the select and cancel calls never reach it.
        if (data.isEmpty()) {
            return FilterChildFragment.newInstance().apply {
                mCategoryId = "-1"
            }
        }
        val value = data[position].id
        // The pager asks again for a page it dropped, and each call must get a new fragment, which
        // takes the dropped one's place in the cache.
        val targetFragment = FilterChildFragment.newInstance().apply {
            Log.i(TAG, "createFragment: mCategoryId:$value")
            mCategoryId = value
            mCacheFragment[value] = this
            // This replays a selection made before this page existed. For example, if
            // selectItemForView("7", uuid) ran while page "7" was off screen, the page gets that
            // uuid here.
            if (mCategoryId == selectCategory) {
                selectItemByUuid(selectUuid)
            }
        }
        return targetFragment
    }

    /**
     * Ids must parse as Long; String.toLong throws NumberFormatException otherwise. For example,
     * "12" gives 12L.
     */
    override fun getItemId(position: Int): Long {
        Log.i(TAG, "getItemId: it.id:${data[position].id.toLong()}")
        return data[position].id.toLong()
    }

    /**
     * This must agree with getItemId. After replaceData, pages whose category id is still in data
     * are kept rather than recreated.
     */
    override fun containsItem(itemId: Long): Boolean {
        Log.i(TAG, "containsItem: data:${data.size}")
        data.forEach {
            Log.i(TAG, "containsItem: it.id:${it.id}")
            if (it.id.toLong() == itemId) {
                return true
            }
        }
        return false
    }

    /**
     * This clears the selection on every cached page except the one for notNeedCancelTypeId. The
     * default "-1" clears them all, unless a category actually has id "-1".
     */
    fun cancelAllItemSelect(notNeedCancelTypeId: String = "-1") {
        mCacheFragment.forEach { (typeId, fragment) ->
            if (notNeedCancelTypeId != typeId) {
                (fragment as FilterChildFragment).cancelSelectItem()
            }
        }
    }

    /**
     * With no arguments, this re-pushes the remembered selection. The state is stored first, so a
     * page not yet created will pick it up in createFragment. Since cache keys are unique, at most
     * one cached page matches.
     */
    fun selectItemForView(
        typeId: String = selectCategory,
        uuid: String? = selectUuid
    ) {
        selectCategory = typeId
        selectUuid = uuid
        mCacheFragment.filterKeys { it == typeId }.let {
            it.values.forEach { fragment ->
                (fragment as FilterChildFragment).selectItemByUuid(uuid)
            }
        }
    }

    fun replaceData(data: List<MockData.FilterCategory>) {
        this.data = data
        notifyDataSetChanged()
    }
}
