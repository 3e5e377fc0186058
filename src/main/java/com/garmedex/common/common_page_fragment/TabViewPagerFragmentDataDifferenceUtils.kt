/*
 * Compares a new list of tab beans with the list it holds. If they differ, it rebuilds the tabs
 * and their fragments; if not, it only refreshes the fragments on screen. checkTabIsDiff drives
 * this, and isChange compares the lists first by size and then pair by pair through the
 * implementer's isSameItemCallback. On a change, diffUtilFragment rebuilds tabText and the
 * fragment list, reusing any old fragment that getSameFragmentByTag matches, and
 * setNewTabAndFragmentData is called last. The three mutable lists belong to the implementer and
 * are cleared and refilled in place rather than reassigned.
 */
package com.garmedex.common.common_page_fragment

import android.util.Log
import androidx.fragment.app.Fragment
import com.garmedex.common.utils.tablayout.CustomTabLayout

/**
 * tab的实体bean对象是否发生变化 - 检测之后进行的动作
 */
interface TabViewPagerFragmentDataDifferenceUtils<BEAN> {

    var tabBeanList: MutableList<BEAN>
    var fragmentDataList: MutableList<Fragment>
    var tabText: MutableList<CustomTabLayout.TabBean>

    fun checkTabIsDiff(newBean: List<BEAN>) {

        if (isChange(newBean, tabBeanList)) {

            Log.e("xx", "tab变化-重新加载页面")
            // Order matters here. tabBeanList must hold the new beans before diffUtilFragment
            // reads it, and fragmentDataList is cleared only after the new list is built, so old
            // fragments can still be matched and reused.
            tabBeanList.clear()
            tabBeanList.addAll(newBean)
            val list = diffUtilFragment(tabBeanList, fragmentDataList)
            fragmentDataList.clear()
            fragmentDataList.addAll(list)
            // Called only after tabText, which is filled inside diffUtilFragment, and
            // fragmentDataList both hold the new data.
            setNewTabAndFragmentData()

        } else {

            Log.e("xx", "tab无变化-刷新展示的fragment")
            refreshCurrentFragment()

        }

    }

    /**
     * Only fragments that are currently resumed are refreshed. Any fragment in the list that is
     * not a TabRefreshChildFragment makes this throw, even if it is not resumed.
     */
    private fun refreshCurrentFragment() {
        fragmentDataList.forEach { fragment ->
            if (fragment is TabRefreshChildFragment<*, *, *>) {
                if (fragment.isResumed) {
                    fragment.refreshSelfData()
                }
            } else {
                throw Throwable("viewpager的fragment必须继承TabRefreshChildFragment")
            }
        }
    }

    /**
     * Example: old [A,B] and new [A,B,C] gives true from size alone. Old [A,B] and new [A,D] gives
     * true at index 1 when isSameItemCallback(D,B) is false. Equal sizes with every pair matching
     * give false.
     */
    fun isChange(newBean: List<BEAN>, oldBean: List<BEAN>): Boolean {
        if (newBean.size != oldBean.size) {
            return true
        } else {
            try {
                for (i in newBean.indices) {
                    // 如果比较的值不一样，则返回true

                    val beanNew = newBean[i]
                    val beanOld = oldBean[i]
                    if (!isSameItemCallback(beanNew, beanOld)) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }
        }

        return false
    }

    fun isSameItemCallback(newBean: BEAN, oldBean: BEAN): Boolean

    /**
     * 这里是计算新的list是否有旧的同样的fragment，如果有就替换新的fragment
     */
    fun diffUtilFragment(tabBeanList: List<BEAN>, oldFragmentDataList: List<Fragment>): List<Fragment> {

        val newFragmentDataList = mutableListOf<Fragment>()

        tabText.clear()

        tabBeanList.forEach { bean ->

            tabText.add(getTabItemBean(bean))

            // If several old fragments match the bean, the last match in the list is kept, because
            // the loop keeps overwriting cacheFragment.
            var cacheFragment: Fragment? = null
            try {
                oldFragmentDataList.forEach {
                    if (getSameFragmentByTag(it, bean)) {
                        cacheFragment = it
                    }
                }
            } catch (e: Exception) {
            }

            if (cacheFragment == null) {
                cacheFragment = newFragmentFun(bean)

            }

            // Every TabRefreshChildFragment is flagged with setNeedLoad, whether it is reused or
            // newly created.
            if (cacheFragment is TabRefreshChildFragment<*, *, *>) {

                (cacheFragment as TabRefreshChildFragment<*, *, *>).setNeedLoad()

            }

            newFragmentDataList.add(cacheFragment!!)

        }

        return newFragmentDataList

    }

    /**
     * tab类别名称
     */
    fun getTabItemBean(bean: BEAN): CustomTabLayout.TabBean

    /**
     * 判断本地旧的数据和新的实体类数据是否是相同Fragment
     */
    fun getSameFragmentByTag(mFragment: Fragment, bean: BEAN): Boolean

    /**
     * 创建新的fragment
     */
    fun newFragmentFun(newBean: BEAN): Fragment

    fun setNewTabAndFragmentData()

    fun refreshTabData()

}
