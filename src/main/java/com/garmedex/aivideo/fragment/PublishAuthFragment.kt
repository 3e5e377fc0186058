/*
 * Shows a horizontal strip of publish accounts, lets the user pick one, type a title and press
 * publish, and hands the result to the host through two callback properties. Account data comes
 * either from the "mAuthList" argument read in initData or from setAuthList. Both paths go through
 * dealAuthData, which refills mAuthListAll (the list given to the adapter in initView) and
 * notifies the adapter. The selection is held by the adapter, and btnIsEnable and showDes read it
 * to style the button and the tip text. Clicks that need a callback do nothing until the host
 * assigns onAuthClick or onPublishClick.
 */
package com.garmedex.aivideo.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.NewPublishAuthAdapter
import com.garmedex.aivideo.base.BaseBindingFragment
import com.garmedex.aivideo.databinding.FragmentPublishAuthBinding
import com.garmedex.aivideo.util.SoftInputUtils
import com.garmedex.aivideo.util.Utils
import com.garmedex.common.bean.AuthBean
import kotlin.jvm.internal.Ref

class PublishAuthFragment : BaseBindingFragment() {
    private var isDrawerOpen = false
    private lateinit var mBinding: FragmentPublishAuthBinding
    var mDyAuthorId: String? = null
    private var mAuthList: ArrayList<AuthBean>? = null
    private val mAuthListAll = arrayListOf<AuthBean>()
    /**
     * Scroll distance for smoothScrollBy: positive pushes the strip toward its right end, negative
     * toward its left.
     */
    val scrollX = 10000

    /**
     * Called for accounts whose openStatus is not 1, with openStatus passed as 0 when it is null.
     */
    lateinit var onAuthClick: (status: Int, authBean: AuthBean) -> Unit
    lateinit var onPublishClick: (authBean: AuthBean?, title: String) -> Unit

    private val mAuthAdapter: NewPublishAuthAdapter by lazy {
        NewPublishAuthAdapter()
    }

    override fun getRootView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuses the existing binding, so a recreated view gets the same root with its adapter and
        // listeners already attached.
        return if (!::mBinding.isInitialized) {
            DataBindingUtil.inflate<FragmentPublishAuthBinding>(
                inflater, R.layout.fragment_publish_auth, container, false
            ).let {
                mBinding = it
                it.root
            }
        } else {
            mBinding.root
        }
    }

    fun setAuthList(authList: ArrayList<AuthBean>?) {
        this.mAuthList = authList
        dealAuthData()
    }

    override fun initView() {
        // Returning true consumes touches that reach the root, so they do not fall through to
        // views behind this fragment.
        mBinding.root.setOnTouchListener { v, event -> true }
        mAuthAdapter.setNewData(mAuthListAll)
        mBinding.rvAuth.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        mBinding.rvAuth.adapter = mAuthAdapter
        mBinding.rvAuth.addItemDecoration(AuthItemDecoration())
        // The mutable flag is shared by the touch listener below and AuthScrollListener, and it is
        // set to true when a finger lifts off the list.
        val isScrolling = Ref.BooleanRef()
        mBinding.rvAuth.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    isScrolling.element = true
                }
            }
            // 返回false让事件继续传递
            false
        }
        mBinding.rvAuth.addOnScrollListener(AuthScrollListener(isScrolling, this))
        initListener()
    }

    private fun initListener() {
        mAuthAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AuthBean
            // The padding item added by dealAuthData has both ids null, so taps on it are ignored.
            if (item.authorId == null && item.openId == null) {
                return@setOnItemClickListener
            }
            // An isDyApp item that is not open is not selected; the list is scrolled back toward
            // its left end instead.
            if (item.isDyApp == true && item.openStatus != 1) {
                mBinding.rvAuth.smoothScrollBy(-scrollX, 0)
                return@setOnItemClickListener
            }
            // For example, openStatus null reaches onAuthClick as status 0 and leaves the
            // selection unchanged.
            if (item.openStatus != 1) {
                if (::onAuthClick.isInitialized) {
                    onAuthClick.invoke(item.openStatus ?: 0, item)
                }
                return@setOnItemClickListener
            } else {
                mAuthAdapter.selected(position)
                // switchDrawer toggles the input, so it is called only while the input is hidden;
                // otherwise a second selection would close it.
                if (mBinding.conInput.visibility == View.GONE) {
                    switchDrawer()
                }
                btnIsEnable()
            }
        }
        mBinding.llPublish.setOnClickListener {
            // The click goes ahead only when Utils.isFastClick() returns true.
            if (!Utils.isFastClick()) {
                return@setOnClickListener
            }
            val title = mBinding.edtTitle.text.toString()
            if (::onPublishClick.isInitialized) {
                val selected = mAuthAdapter.getSelected()
                var item: AuthBean? = null
                // getSelected() returns -1 when nothing is chosen, and the callback then receives
                // a null account.
                if (selected >= 0) {
                    item = mAuthAdapter.getItem(selected)
                }
                onPublishClick.invoke(item, title)
            }

        }
        mBinding.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.run {
                    mBinding.tvCount.text = s.length.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun switchDrawer() {
        // 切换输入框的显示与隐藏
        isDrawerOpen = !isDrawerOpen
        if (isDrawerOpen) {
            mBinding.conInput.visibility = View.VISIBLE
            mBinding.edtTitle.requestFocus()
            SoftInputUtils.showSoftInput(requireContext(), mBinding.edtTitle)

        } else {
            mBinding.conInput.visibility = View.GONE
            mBinding.edtTitle.clearFocus()
            SoftInputUtils.hideSoftInput(requireContext(), mBinding.edtTitle)
        }
    }

    override fun initData() {
        mAuthList = arguments?.getParcelableArrayList("mAuthList")
        dealAuthData()
        btnIsEnable()
        // When no author id was preset, the first account with origin "1" supplies it, and the
        // list is rebuilt once more.
        if (!mDyAuthorId.isNullOrEmpty()) return
        mAuthList?.forEach {
            if (it.origin == "1") {
                mDyAuthorId = it.authorId
                dealAuthData()
                return
            }
        }
    }


    /**
     * Worked example: two accounts with one origin "1" give 2 + 1 copy = 3 entries, so a padding
     * entry makes 4. If no account has origin "1", nothing is added and the list stays empty. When
     * several have origin "1", the last one is the one copied.
     */
    private fun dealAuthData() {
        mAuthListAll.clear()
        var newItem: AuthBean? = null
        mAuthList?.forEach {
            if (it.origin == "1") {
                newItem = AuthBean(
                    it.authorId,
                    it.avatar,
                    it.code,
                    it.ctime,
                    it.validity,
                    it.isBusiness,
                    it.mainAccount,
                    "抖音",
                    it.openId,
                    it.reviewFailReason,
                    it.openStateMessage,
                    it.openStatus,
                    it.mctStatus,
                    it.toutiaoStatus,
                    it.origin,
                    it.serviceStateMessage,
                    it.serviceStatus,
                    true,
                    it.advanceMessage,
                    it.advanceStatus,
                    it.isAuthentication
                )
            }

        }
        mAuthList?.let {
            if (it.isNotEmpty() && newItem != null) {
                mAuthListAll.addAll(it)
                mAuthListAll.add(newItem!!)
            }
        }
        // 条目数为奇数时补一个空条目
        if (mAuthListAll.size % 2 == 1) {
            val item =
                AuthBean(
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null
                )
            mAuthListAll.add(item)
        }
        mAuthAdapter.notifyDataSetChanged()
    }

    private fun btnIsEnable() {
        val isEnable = mAuthAdapter.getSelected() > -1
        mBinding.llPublish.isEnabled = isEnable
        if (isEnable) {
            mBinding.llPublish.setBackgroundResource(R.drawable.shape_3872ff_30dp)
            mBinding.btnIcon.setImageResource(R.drawable.icon_publish)
            mBinding.btnText.setTextColor(Color.parseColor("#FFFFFF"))

        } else {
            mBinding.llPublish.setBackgroundResource(R.drawable.shape_2f2e3b_30dp)
            mBinding.btnIcon.setImageResource(R.drawable.icon_publish_unclick)
            mBinding.btnText.setTextColor(Color.parseColor("#29FFFFFF"))
        }
        // While tvTip2 is visible, showDes(true) owns the tip text, so it is left untouched here.
        if (mBinding.tvTip2.visibility != View.VISIBLE) {
            if (isEnable) {
                mBinding.tvTip.text = "请确保账号已获得授权 , 如未授权无法正常发布"
            } else {
                mBinding.tvTip.text = "避免编辑内容丢失，请先授权成功后再做编辑！"
            }
        }

    }


    /**
     * true scrolls to the right end and shows the app-launch texts; false scrolls back and
     * restores the account-selection title and the tip that matches the current selection.
     */
    fun showDes(isRight: Boolean) {
        if (isRight) {
            mBinding.rvAuth.smoothScrollBy(scrollX, 0)
            mBinding.tvTitle.text = "打开抖音发布"
            mBinding.tvTip.text = "采用唤起抖音的方式发布视频 , 请确认抖音为最新版"
            mBinding.tvTip2.visibility = View.VISIBLE
        } else {
            mBinding.rvAuth.smoothScrollBy(-scrollX, 0)
            mBinding.tvTitle.text = "选择您发布的媒体号"
            if (mAuthAdapter.getSelected() > -1) {
                mBinding.tvTip.text = "请确保账号已获得授权 , 如未授权无法正常发布"
            } else {
                mBinding.tvTip.text = "避免编辑内容丢失，请先授权成功后再做编辑！"
            }

            mBinding.tvTip2.visibility = View.INVISIBLE
        }

    }

    companion object {

        /**
         * The list is stored under "mAuthList", the key that initData reads it back from.
         */
        fun newInstance(mAuthList: java.util.ArrayList<AuthBean>?) =
            PublishAuthFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("mAuthList", mAuthList)
                }
            }
    }
}
