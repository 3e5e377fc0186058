/*
 * Base for rank-list screens whose model is supplied by a subclass: initView asks setInstanceModel
 * for the model, reads the index and selected rank from the arguments, and takes its list adapter
 * from the model. Tapping the like button goes through showPopup, whose callback stores the chosen
 * rank, passes it to the adapter, relabels the button and starts a refresh.
 */
package com.garmedex.aivideo.fragment

import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ShortVideoMyRankListBaseAdapter
import com.garmedex.aivideo.databinding.FragmentShortVideoMyRankListLayoutBinding
import com.garmedex.aivideo.model.BaseRankModel
import com.garmedex.common.utils.getSortNameValue

abstract class BaseShortVideoMyRankFragment<MODEL : BaseRankModel> :
    RankBaseFragment<FragmentShortVideoMyRankListLayoutBinding, MODEL>(R.layout.fragment_short_video_my_rank_list_layout) {
    /**
     * Set in initView; reading it any earlier throws, because it is lateinit.
     */
    lateinit var model: MODEL
    private var index: Int = 0
    var adapter:ShortVideoMyRankListBaseAdapter? = null
    var selectRank:String? = null

    abstract fun setInstanceModel(): MODEL

    override fun loadData() {

    }

    override fun initView(rootView: View) {
        model = setInstanceModel()
        index = arguments?.getInt("index") ?: 0
        // Falls back to the model's default tag when no rank was passed in the arguments.
        selectRank = arguments?.getString("selectRank") ?: model.getDefaultRankTag()

        adapter = model.initAndGetAdapter()


        mBinding?.likeBtn?.setOnClickListener {
            showPopup(it) { selectRank ->
                this.selectRank = selectRank!!
                adapter?.adapterSelectRank = selectRank
                mBinding?.likeBtn?.text = selectRank.getSortNameValue()
                mBinding?.refreshLayout?.autoRefresh()
            }
        }
    }

    fun showPopup(likeBtn: View?, selectTagCallBack: (String?) -> Unit) {}


}
