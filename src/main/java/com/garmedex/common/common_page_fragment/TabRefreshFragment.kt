/*
 * Tab pager fragment whose tabs come from data delivered through a subclass callback rather than
 * being fixed at view creation. initData registers that callback, connects the error layout's
 * pull-to-refresh to refreshTabData and starts the first load with autoRefresh. A non-empty list
 * without an error hides the error layout and goes to checkTabIsDiff. Any other result closes the
 * refresh and shows the error layout. setNewTabAndFragmentData rebinds the stored tabText and
 * fragmentDataList and then calls finishFreshDataCallback.
 */
package com.garmedex.common.common_page_fragment

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.tablayout.CustomTabLayout

abstract class TabRefreshFragment<BINDING : ViewDataBinding, VIEW_MODEL : BaseViewModel, BEAN>(
    val layoutId1: Int
) : BaseTabViewPagerCustomBindingFragment<BINDING, VIEW_MODEL>(layoutId1),
    TabViewPagerFragmentDataDifferenceUtils<BEAN> {

    /**
     * initFragmentList and initTabArray return these lists, so they hold whatever
     * setNewTabAndFragmentData will bind.
     */
    override var fragmentDataList: MutableList<Fragment> = ArrayList()
    override var tabText: MutableList<CustomTabLayout.TabBean> = ArrayList()
    override var tabBeanList: MutableList<BEAN> = ArrayList()

    // 存储上一次 缓存的数据
    val lastData = HashMap<String, Fragment>()

    /**
     * Left empty so that initView binds nothing; tabs appear only after data arrives.
     */
    override fun initTabData() {
    }

    override fun initData() {
        initDataCallback() { isError, list ->
            Log.e("xx", "isError==" + isError)
            // Only a non-null, non-empty list without an error reaches the difference check; the
            // else branch covers every other case.
            if (!isError && !list.isNullOrEmpty()) {
                hideErrorLayout()
                setTabData(list)
            } else if (isError || list.isNullOrEmpty()) {
                // On error the refresh closes as failed, and for an empty list it closes as
                // successful; in both cases the error layout is shown.
                if (isError) {
                    getErrorLayout()?.finishRefresh(false)
                } else {
                    getErrorLayout()?.finishRefresh(true)
                }
                showErrorLayout { }
            }
        }
        getErrorLayout()?.setOnRefreshListener { refreshTabData() }
        // Starts the first load through the refresh listener registered just above.
        getErrorLayout()?.autoRefresh()
    }

    //  数据回掉，控制关闭刷新
    abstract fun initDataCallback(dataCallback: ((loadError: Boolean, list: List<BEAN>?) -> Unit))

    /**
     * Empty override, because loading is driven by the callback registered in initData.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
    }

    override fun initTabArray(): List<CustomTabLayout.TabBean> {
        return tabText
    }

    override fun initFragmentList(): List<Fragment> {
        return fragmentDataList
    }
    /**
     * 每次请求到  可以配置比较哪些差异
     *
     */
    fun setTabData(newBean: List<BEAN>) {

        checkTabIsDiff(newBean)
    }

    override fun setNewTabAndFragmentData() {
        // Passes the current lists to the base setTabData, which installs a new adapter each time.
        setTabData(tabText, fragmentDataList)
        finishFreshDataCallback(true)
    }

    abstract fun finishFreshDataCallback(loadError: Boolean)

    override fun onDestroy() {
        super.onDestroy()
        // Drops the cached fragments, previous-data map and beans when the fragment is destroyed.
        fragmentDataList.clear()
        lastData.clear()
        tabBeanList.clear()
    }

    override fun initDataCallback() {

    }

    override fun onResume() {
        super.onResume()

    }
}
