/*
 * Shows the group square's category tabs, with a banner above them, a search box and
 * pull-to-refresh, and hosts one GroupFragment per category. refreshTabData asks GroupViewModel to
 * load. The observer set up in initDataCallback gets the tab and banner results together. It puts
 * a "全部" tab first, fills the banner and passes the tab list to the inherited callback. The
 * overrides below give TabRefreshFragment the tab widgets, each tab's label and fragment, and the
 * match rules. A submitted search is stored in keyword and pushed to the resumed tab fragments.
 */
package com.garmedex.college.group.navigation

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.bean.BannerInfoVolist
import com.garmedex.college.bean.GroupTabBean
import com.garmedex.college.databinding.FragmentGroupNavigationBinding
import com.garmedex.college.group.GroupFragment
import com.garmedex.college.group.GroupViewModel
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_fragment.TabRefreshFragment
import com.garmedex.common.utils.QMUIKeyboardHelper
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.common.utils.userHasPermission
import com.galrarel.meishe.base.utils.KeyboardUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @字段说明 ： 广场的导航栏
 */

class GroupNavigationFragment :
	TabRefreshFragment<FragmentGroupNavigationBinding, GroupViewModel, GroupTabBean>(
		R.layout.fragment_group_navigation
	) {


	companion object {
		fun newInstance(): GroupNavigationFragment {
			return GroupNavigationFragment().apply {
				arguments = Bundle().apply {

				}
			}
		}
	}


	/**
	 * Holds the last submitted search text. It is set only by doSearch and stays empty until the
	 * first search.
	 */
	var keyword: String = ""


	/**
	 * 重写父类的 initDataCallback 方法，监听标签和banner数据
	 * @param dataCallback
	 */
	override fun initDataCallback(dataCallback: (empty: Boolean, data: List<GroupTabBean>?) -> Unit) {
		val tabData = mViewModel.groupTabData
		// Tied to this fragment's lifecycle, so results are only delivered while the fragment is
		// alive.
		tabData.observe(this) {
			mBinding.refreshLayout.isVisible = true
			// 标签有误
			if (it.mGroupTabBean.loadError) {
				mBinding.bannerView.isVisible = false
				ToastUtils.showShort(it.mGroupTabBean.localizewdMessage)
				// A still-visible loading view means nothing has been shown yet, so the failure is
				// reported as empty; later failures are reported as not empty.
				if (mBinding.loading.isVisible) {
					mBinding.loading.isVisible = false
					dataCallback.invoke(true, null)
				} else {
					dataCallback.invoke(false, null)
				}
				mBinding.refreshLayout.finishRefresh(false)
				return@observe
			}

			// banner有误
			if (it.mGroupBannerBean.loadError) {
				mBinding.bannerView.isVisible = false
				if (mBinding.loading.isVisible) {
					mBinding.loading.isVisible = false
					dataCallback.invoke(true, null)
				} else {
					dataCallback.invoke(false, null)
				}
				ToastUtils.showShort(it.mGroupBannerBean.localizewdMessage)
				mBinding.refreshLayout.finishRefresh(false)
				return@observe
			}
			// 标签横向滑动容器的开始位置假如一个全部
			it.mGroupTabBean.list.add(0, GroupTabBean("全部", null))

			// The banner is shown only when its info list is non-null and non-empty; otherwise it
			// is hidden.
			if (it.mGroupBannerBean.data?.bannerInfoVOList.isNullOrEmpty().not()) {
				mBinding.bannerView.isVisible = true
				mBinding.bannerView.setDataList(it.mGroupBannerBean.data?.bannerInfoVOList, true)
			} else {
				mBinding.bannerView.isVisible = false
			}

			mBinding.loading.isVisible = false
			mBinding.refreshLayout.isVisible = true
			// The list handed on includes the inserted "全部" entry with a null id, which
			// newFragmentFun turns into GroupFragment.newInstance(null).
			dataCallback.invoke(false, it.mGroupTabBean.list)
		}
	}


	override fun prepareView() {
		mBinding.tabLayout.tabMode = 0
		mBinding.tabLayout.setSelectedTabIndicator(R.drawable.shape_tab_indicator)
		mBinding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFE52A"))
		mBinding.tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
		mBinding.tabLayout.tabMargin = (getDp(22)).toFloat()
		mBinding.tabLayout.setTextSize(16.0f,16.0f)
		mBinding.tabLayout.setTabTextStyle(Typeface.NORMAL,Typeface.BOLD)
		mBinding.bannerView.bannerOnclickListener = {
			bannerLaunch(it)
		}

		mBinding.groupSearch.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				controlClearIcon()
			}

			override fun afterTextChanged(s: Editable?) {

			}

		})

		// Returning false leaves the editor action unconsumed, even after a search has run.
		mBinding.groupSearch.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == IME_ACTION_SEARCH) {
				// Trimming means a spaces-only query is searched as an empty string.
				val searchKey = mBinding.groupSearch.text!!.toString().trim()
				KeyboardUtils.hideSoftInput(mBinding.groupSearch)
				doSearch(searchKey)
			}
			return@setOnEditorActionListener false
		}
		mBinding.deleteSearchText.setOnClickListener {
			// Clearing the text fires the watcher, which hides this clear icon; the stored keyword
			// and the current results are left as they are.
			mBinding.groupSearch.setText("")
			KeyboardUtils.showSoftInput(mBinding.groupSearch)
		}
		mBinding.refreshLayout.setOnRefreshListener {
			refreshTabData()
		}
		// When the keyboard closes, the root view takes focus so the search box drops its focus.
		QMUIKeyboardHelper.setVisibilityEventListener(
			requireActivity()
		) { isOpen, _ -> // 键盘收起时让根布局获取焦点
			if (!isOpen) {
				mBinding.rootView.requestFocus()
			}
			false
		}
	}



	private fun doSearch(keyword: String) {
		this.keyword = keyword
		// Only fragments that are currently resumed receive the search; the others do not get the
		// keyword here.
		fragmentDataList.forEach {
			if (it.isResumed) {
				if (it is GroupFragment) {
					it.executeSearch(keyword)
				}
			}
		}
	}

	private fun bannerLaunch(bean: Any?) {
		// 没有登录的点击banner时，需要判断
		if (userHasPermission("/college").not()) {
			UserPermissionAspectActivity.launch(requireContext())
			return
		}
		if (bean != null && bean !is BannerInfoVolist)
			return
		// A null bean gets past the check above but stops here. A null jumpUrl is passed on as an
		// empty string, and nothing happens if no route service is loaded.
		val bannerBean = bean as? BannerInfoVolist ?: return
		CommonAutoServiceLoader.getRoute()?.jumpUrl(requireActivity(), bannerBean.jumpUrl ?: "")
	}


	/**
	 * 标签的页面控件TabLayout 的实现
	 */
	override fun getTabLayout(): CustomTabLayout {
		return mBinding.tabLayout
	}

	/**
	 * 标签对应的列表页面控件 ViewPager2 的实现
	 */
	override fun getViewpager(): ViewPager2 {
		return mBinding.viewPager
	}

	/**
	 * 数据请求异常的布局控件 ErrorLayout 的实现
	 */
	override fun getErrorLayout(): SmartRefreshLayout? {
		return mBinding.errorLayout
	}

	/**
	 * 返回标签控件Item的数据
	 * @param bean
	 * @return
	 */
	override fun getTabItemBean(bean: GroupTabBean): CustomTabLayout.TabBean {
		return CustomTabLayout.TabBean(
			bean.tagName.orEmpty()
		)
	}

	/**
	 * 每个标签对应展示的Fragment
	 * @param newBean
	 * @return
	 */
	override fun newFragmentFun(newBean: GroupTabBean): Fragment {
		// Each tab's fragment is keyed by the tab id, so the "全部" tab gets a fragment with a null
		// category.
		return GroupFragment.newInstance(newBean?.id)
	}

	/**
	 * 更新标签的时候, 判断标签和Fragment是一致的
	 * @param mFragment
	 * @param bean
	 * @return
	 */
	override fun getSameFragmentByTag(mFragment: Fragment, bean: GroupTabBean): Boolean {
		return if (mFragment is GroupFragment) {
			// Matching is by category id only, so the null-id "全部" tab matches a fragment whose
			// category is null.
			mFragment.getGroupCategory() == bean?.id
		} else {
			false
		}
	}

	/**
	 * 判断切换tab是不应该重新赋值
	 * @param newBean
	 * @param oldBean
	 * @return
	 */
	override fun isSameItemCallback(newBean: GroupTabBean, oldBean: GroupTabBean): Boolean {
		// Relies on GroupTabBean's own equals.
		return newBean == oldBean
	}

	/**
	 * 可以重写这个方法实现自己Tab的数据请求逻辑
	 */
	override fun refreshTabData() {
		// The result comes back through the groupTabData observer in initDataCallback, not through
		// a return value.
		mViewModel.groupTabData()
	}

	private fun controlClearIcon() {
		val searchKey = mBinding.groupSearch.text.toString().trim()
		// The clear icon is visible only while the trimmed text is non-empty.
		if (searchKey.isEmpty()) {
			mBinding.deleteSearchText.isVisible = false
		} else {
			mBinding.deleteSearchText.isVisible = true
		}
	}

	override fun finishFreshDataCallback(loadError: Boolean) {
		// finishRefresh takes a success flag, so the error flag is inverted.
		mBinding.refreshLayout.finishRefresh(loadError.not())
	}


}
