/*
 * Lists PublishVideoListBean items fetched for one author id, with paging and refresh handled by
 * RankFragment helpers. initView splits the author argument into an id and a name. The id goes to
 * the view model in loadData, and the name is passed along when a video is opened. Each result
 * from publishVideoListData fills the adapter. A successful, non-empty result also sets the host
 * MyRankActivity title from the first item's dealer_name.
 */
package com.garmedex.rank.rank_fragment.short_video_rank.deligent.publish_video_list

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.loadh5page.other_activity.RankVideoWebActivity
import com.garmedex.rank.R
import com.garmedex.rank.activity.MyRankActivity
import com.garmedex.rank.adapter.PublishVideoListAdapter
import com.garmedex.rank.bean.PublishVideoListBean
import com.garmedex.rank.databinding.FragmentPublishVideoListBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel

class PublishVideoListFragment : RankFragment<FragmentPublishVideoListBinding, RankFragmentViewModel, PublishVideoListBean>(
    R.layout.fragment_publish_video_list
)  {
    companion object {
        fun newInstance(authorId: String): PublishVideoListFragment {
            val fragment = PublishVideoListFragment()
            val bundle = Bundle()
            bundle.putString("authorInfo", authorId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read from the "authorInfo" key that newInstance fills with its authorId argument.
     */
    val authorInfo by lazy { arguments?.getString("authorInfo") }
    var authorId:String?=null
    var authorName:String?=null
    private val mPublishVideoListAdapter by lazy { PublishVideoListAdapter() }
    override fun initDataCallback() {
        mViewModel.publishVideoListData.observe(this as LifecycleOwner){
            // The title is only changed on a successful, non-empty page. The cast requires the
            // host to be MyRankActivity.
            if(!it.loadError && it.list.isNotEmpty()){
                (requireActivity() as MyRankActivity).setTitleTxt(it.list[0].dealer_name)
            }
            // Runs for error results too, so the shared handler can reset the loading and refresh
            // views.
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // authorId is null when the argument was missing.
        mViewModel.getPublishVideoListData(authorId,loadStatus)
    }

    override fun initView() {
        try{
            // Example: "42@-@-@name" gives id "42" and name "name". With no separator, get(1)
            // throws and is caught. The id stays set and authorName stays null.
            authorId = (authorInfo)?.split("@-@-@")?.get(0)
            authorName = (authorInfo)?.split("@-@-@")?.get(1)
        }catch (e: Exception){

        }
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout, mBinding.recyclerview,
            mPublishVideoListAdapter, mBinding.loading
        )
        // Each tapped item is passed with the parsed author name and the view model's current
        // platform.
        mPublishVideoListAdapter.itemClickFun = {
            //跳转到视频观赏页面
            showSelectUrlDialog(it, authorName, mViewModel.selectPlatform)
        }
        // Removing first keeps the single lazy decoration from being added twice if initView runs
        // again on the same list.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
    }

    /**
     * Opens no dialog. A blank aweme_url only shows a short toast. Otherwise RankVideoWebActivity
     * is launched directly with two empty strings and selectPlatform parsed as an Int, which
     * throws if it is not numeric.
     */
    fun showSelectUrlDialog(bean:PublishVideoListBean, authorName:String?, selectPlatform:String){
        if(bean.aweme_url.isNullOrBlank()){
            ToastUtils.showShort("无效的作品链接")
        }else{
            RankVideoWebActivity.launch(requireActivity(), bean.aweme_url, authorName, bean.dealer_name, "", "", selectPlatform.toInt())
        }
    }


    override fun clearGoldInfo() {
    }

    override fun toTopAndRefresh() {
    }

    override fun prepareGold(data: PublishVideoListBean) {
    }

    /**
     * Created once on first use, so initView always removes and re-adds the same instance.
     */
    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(6, false,
            false, false, true)
    }

}
