/*
 * Runs the first diagnosis page, where the user picks three accounts and starts a diagnosis.
 * loadData asks authorViewModel for the platform authorizations, and a successful answer triggers
 * mViewModel.getDiagnosisData. The diagnosis result observed through responseDiagnosisData builds
 * the account list and the three select slots. It also restores earlier picks into
 * selectAuthorList, a map on the view model keyed by slot title. The start button submits the
 * picks through saveDiagnosisData once every picked account is authorized, and a successful
 * mDiagnosisData opens DiagnosisExamsActivity.
 */
package com.garmedex.college.diagnosis.first_page

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.garmedex.college.R
import com.garmedex.college.bean.DiagnosisBean
import com.garmedex.college.bean.RequestSaveDiagnosisBean
import com.garmedex.college.databinding.FragmentDiagnosisBinding
import com.garmedex.college.diagnosis.second_page.DiagnosisExamsActivity
import com.garmedex.college.widget.AccountSelectView
import com.garmedex.college.widget.TranslateView
import com.garmedex.college.widget.UserAccountView
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp

class DiagnosisFragment :
    PageNewFragment<FragmentDiagnosisBinding, DiagnosisViewModel, DiagnosisBean>(
        R.layout.fragment_diagnosis
    ) {

    companion object {
        /**
         * Builds the fragment with an empty arguments Bundle, so the page reads no launch
         * parameters.
         */
        fun newInstance(): DiagnosisFragment {
            val args = Bundle()
            val fragment = DiagnosisFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Supplies the authorization list and the authorize action; its list is read again when the
     * diagnosis result arrives.
     */
    val authorViewModel: PlatformAuthorViewModel by lazy {
        createViewModel(PlatformAuthorViewModel::class.java)
    }

    /**
     * Shrinks to half size and back twice within one second, pulsing the authorization tip when a
     * picked account is not authorized.
     */
    val mValueAnimator: ValueAnimator =
        ValueAnimator.ofFloat(1f, 0.5f, 1f, 0.5f, 1f).apply {
            duration = 1000
            addUpdateListener { animation ->
                mBinding.authorTip.scaleX = animation.animatedValue as Float
                mBinding.authorTip.scaleY = animation.animatedValue as Float
            }
        }

    override fun initDataCallback() {
        // Chains the loads: the diagnosis data is requested only after the authorization list
        // succeeds. On failure the page switches to the error layout, and the start button stays
        // hidden.
        authorViewModel.mBusinessPlatformAuthorListData.observe(this) { listData ->
            if (listData.loadError) {
                mBinding.loading.visibility = View.GONE
                mBinding.startDiagnosis.visibility = View.GONE
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.errorLayout.visibility = View.VISIBLE
                mBinding.refreshLayout.visibility = View.GONE
                ToastUtils.showShort(listData.localizewdMessage)
            } else {
                mViewModel.getDiagnosisData()
            }
        }
        // Handles the submit result, so it also clears the loading flag that the start button set
        // before saving.
        mViewModel.mDiagnosisData.observe(this) { commonPageStatusBean ->
            mViewModel.isLoading.value = false
            if (commonPageStatusBean.loadError) {
                ToastUtils.showShort(commonPageStatusBean.localizewdMessage)
            } else {
                // 直接跳转下一页
                DiagnosisExamsActivity.launch(requireActivity())
            }
        }
        // Fills the page only on success, copying the current authorization list first because
        // both the slot restore and the account views are built from it.
        mViewModel.responseDiagnosisData.observe(this) { result ->
            mBinding.loading.visibility = View.GONE
            if (result.loadError) {
                mBinding.startDiagnosis.visibility = View.GONE
                mBinding.refreshLayout.finishRefresh(false)
                // 显示错误界面
                mBinding.errorLayout.visibility = View.VISIBLE
                mBinding.refreshLayout.visibility = View.GONE
                ToastUtils.showShort(
                    result.localizewdMessage ?: "加载失败，请重试"
                )
            } else {
                mBinding.refreshLayout.finishRefresh(true)
                // 显示列表界面
                mBinding.errorLayout.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
                mBinding.startDiagnosis.visibility = View.VISIBLE

                val platformBeans = ArrayList<AuthBean>()
                // A null value or null list yields an empty list, so no accounts are shown.
                authorViewModel.mBusinessPlatformAuthorListData.value?.list?.forEach {
                    platformBeans.add(it)
                }
                prepareSelectList(result.data, platformBeans)
                prepareAccountList(platformBeans)
            }
        }
    }

    /**
     * Rebuilds selectAuthorList from the saved ids, but only for ids that match an authorization
     * still in the list. With saved ids A, B, X and accounts A and B, only the first two slots are
     * restored. A null data returns early and keeps the current picks.
     */
    private fun prepareSelectList(
        data: RequestSaveDiagnosisBean?,
        platformBeans: List<AuthBean>
    ) {
        if (data == null) return
        mViewModel.selectAuthorList.clear()
        platformBeans.forEach { authBean ->
            if (authBean.authorId == data.accountAuthorId) {
                authBean.authorId?.let {
                    mViewModel.selectAuthorList[mViewModel.firstSelectAccountTitle] = it
                }
            }
            if (authBean.authorId == data.liveAuthorId) {
                authBean.authorId?.let {
                    mViewModel.selectAuthorList[mViewModel.secondSelectAccountTitle] = it
                }
            }
            if (authBean.authorId == data.awemeAuthorId) {
                authBean.authorId?.let {
                    mViewModel.selectAuthorList[mViewModel.thirdSelectAccountTitle] = it
                }
            }
        }
    }

    /**
     * Pushes the restored map into each select view, skipping the spacer views between them. The
     * button is enabled only when all three slot titles have an entry.
     */
    private fun setCacheSelectAuthorList(platformBeans: List<AuthBean>) {
        val count = mBinding.accountSelectList.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val view = mBinding.accountSelectList.getChildAt(i)
                if (view is AccountSelectView) {
                    view.setAccountSelect(mViewModel.selectAuthorList)
                }
            }
        }
        mBinding.startDiagnosis.isEnabled = mViewModel.selectAuthorList.size == 3
    }

    /**
     * The account list is cleared and rebuilt on every load, with a 10dp spacer before each
     * account except the first. The three select views are created only on the first load, so
     * later loads only refresh their selection through setCacheSelectAuthorList.
     */
    private fun prepareAccountList(platformBeans: List<AuthBean>) {
        // 清除选择项
        mViewModel.platformBeans.clear()
        mViewModel.platformBeans.addAll(platformBeans)
        mBinding.accountList.removeAllViews()
        platformBeans.forEach {
            if (mBinding.accountList.childCount != 0) {
                mBinding.accountList.addView(TranslateView(requireActivity(), getDp(10)))
            }
            mBinding.accountList.addView(
                UserAccountView(requireActivity()).apply {
                    setAuthorData(it)
                    // Marks that the user left to authorize, so the next loadOnce reloads and
                    // picks up the new status.
                    setAuthorListener { platform, authorId ->
                        mViewModel.toAuthor = true
                        authorViewModel.toCommonWarrantPage(platform, authorId)
                    }
                }
            )
        }
        if (mBinding.accountSelectList.childCount == 0) {
            mBinding.accountSelectList.addView(
                AccountSelectView(
                    mViewModel.firstSelectAccountTitle,
                    requireActivity()
                ).apply {
                    setAccountList(platformBeans)
                    selectCallback = { authorBean ->
                        addSelect(mViewModel.firstSelectAccountTitle, authorBean)
                    }
                }
            )
            mBinding.accountSelectList.addView(TranslateView(requireActivity(), getDp(10)))
            mBinding.accountSelectList.addView(
                AccountSelectView(
                    mViewModel.secondSelectAccountTitle,
                    requireActivity()
                ).apply {
                    setAccountList(platformBeans)
                    selectCallback = { authorBean ->
                        addSelect(mViewModel.secondSelectAccountTitle, authorBean)
                    }
                }
            )
            mBinding.accountSelectList.addView(TranslateView(requireActivity(), getDp(10)))
            mBinding.accountSelectList.addView(
                AccountSelectView(
                    mViewModel.thirdSelectAccountTitle,
                    requireActivity()
                ).apply {
                    setAccountList(platformBeans)
                    selectCallback = { authorBean ->
                        addSelect(mViewModel.thirdSelectAccountTitle, authorBean)
                    }
                }
            )
        }
        setCacheSelectAuthorList(platformBeans)
    }

    /**
     * Passes the newly chosen id to every account view, then records it under the slot title. A
     * second pick in the same slot overwrites its entry, so the size stays at most 3. A null bean
     * or id leaves the map unchanged.
     */
    private fun addSelect(name: String, authorBean: AuthBean?) {
        val count = mBinding.accountList.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val view = mBinding.accountList.getChildAt(i)
                if (view is UserAccountView) {
                    view.checkNeedShowStatus(authorBean?.authorId)
                }
            }
        }
        authorBean?.authorId?.let {
            mViewModel.selectAuthorList[name] = it
        }
        // Two filled slots give size 2 and keep the button disabled; filling the third enables it.
        mBinding.startDiagnosis.isEnabled = mViewModel.selectAuthorList.size == 3
    }

    /**
     * Reloads only after an authorize trip or when the base class flags needLoad, clearing both
     * flags first so one call causes one refresh.
     */
    override fun loadOnce() {
        if (mViewModel.toAuthor || needLoad) {
            mViewModel.toAuthor = false
            needLoad = false
            refreshData()
        }
    }

    /**
     * Every load starts with the authorization list; the diagnosis data follows from its observer.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        authorViewModel.getAllBusinessPlatformAuthorListData()
    }

    override fun initView() {
        // 初始化加载成功的布局，等待数据返回
        mBinding.refreshLayout.visibility = View.GONE
        mBinding.loading.visibility = View.VISIBLE
        mBinding.errorLayout.visibility = View.GONE
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Shows the loading state again before retrying and ignores further taps for one second.
        mBinding.retryBtn.setOnClickListener {
            it.isClickable = false
            // 初始化加载成功的布局，等待数据返回
            mBinding.refreshLayout.visibility = View.GONE
            mBinding.loading.visibility = View.VISIBLE
            mBinding.errorLayout.visibility = View.GONE
            refreshData()
            it.postDelayed({ it.isClickable = true }, 1000)
        }
        mBinding.name.text = Global.dealer
        mBinding.region.text = Global.area
        // Also ignores taps for one second, so one press submits once.
        mBinding.startDiagnosis.setOnClickListener {
            it.isClickable = false
            mBinding.authorTip.visibility = View.GONE
            var isAuthor = true
            // 判断是否需要授权，都认证就不需要授权，有一个没认证就需要授权
            // 同时处理个人提交认证需要的数据
            val requestList = HashMap<String, AuthBean>()
            // Each picked id is matched against the stored accounts; the break only leaves the
            // inner loop, and once isAuthor is false it stays false. For example, picks A, B and C
            // with B unauthorized show the toast and nothing is saved.
            for (selectEntry in mViewModel.selectAuthorList) {
                for (platformBean in mViewModel.platformBeans) {
                    if (platformBean.authorId == selectEntry.value) {
                        if (platformBean.hasDouyinOpenPlatformAuthor()) {
                            requestList[selectEntry.key] = platformBean
                        } else {
                            isAuthor = false
                            break
                        }
                    }
                }
            }
            // On failure only the first account view vibrates, and the tip pulse is started once.
            if (!isAuthor) {
                ToastUtils.showShort("请先完成账号授权")
                val count = mBinding.accountList.childCount
                if (count > 0) {
                    for (i in 0 until count) {
                        val view = mBinding.accountList.getChildAt(i)
                        if (view is UserAccountView) {
                            view.executorVibrator(300)
                            mValueAnimator.start()
                            break
                        }
                    }
                }
            } else {
                // 执行提交操作
                mViewModel.isLoading.value = true
                // Sends the picks keyed by slot title; the result arrives through the
                // mDiagnosisData observer.
                mViewModel.saveDiagnosisData(requestList)
            }
            it.postDelayed({ it.isClickable = true }, 1000)
        }
    }
}
