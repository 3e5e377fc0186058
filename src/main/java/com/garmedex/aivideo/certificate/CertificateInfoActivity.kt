/*
 * Shows one certificate: a header with a cover image, a description and an action button, above a
 * paged list of dealer entries. Intent extras are copied into the view model, and every later
 * request reads id, name and from there. The adapter is built on the view model's mList, so list
 * loads show up through that shared list once updateAdapterTag fires. The refresh listeners load
 * list pages, while getData fetches only the header description.
 */
package com.garmedex.aivideo.certificate

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CertificateInfoBean
import com.garmedex.aivideo.bean.DealerInfoVo
import com.garmedex.aivideo.databinding.ActivityCertificateInfoBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.medal.main_page.activity.MedalCertificationProcessActivity
import com.garmedex.common.utils.StringUtil
import com.garmedex.aivideo.util.Utils
import com.garmedex.common.global.ScreenInfo
import com.garmedex.common.utils.dp
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CertificateInfoActivity : Hilt_CertificateInfoActivity<ActivityCertificateInfoBinding, CertificateInfoViewModel>(R.layout.activity_certificate_info) {

    /**
     * Cover URL from the intent; it goes straight to Glide in initUI.
     */
    private val mCover by lazy { intent.getStringExtra("cover") }

    /**
     * The adapter's constructor reads mViewModel.mList, so the view model must exist when initUI
     * first touches mAdapter.
     */
    private val mAdapter by lazy { CertificateInfoAdapter() }
    /**
     * Inflated with no parent because the adapter hosts it as a header view.
     */
    private val headerView: View by lazy { layoutInflater.inflate(R.layout.header_certificate_info, null) }
    private val image by lazy { headerView.findViewById<ImageView>(R.id.image) }
    private val tvDesc by lazy { headerView.findViewById<TextView>(R.id.desc) }

    private val action by lazy { headerView.findViewById<TextView>(R.id.action) }


    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)

        initUI()

        // A missing id becomes an empty string, a missing name stays null, and a missing FROM
        // becomes 0.
        mViewModel.mId = intent.getStringExtra("id").orEmpty()
        mViewModel.mName = intent.getStringExtra("NAME")
        mViewModel.mFrom = intent.getIntExtra("FROM",0)
        // The whole list is rebound on each signal, because the adapter already holds the view
        // model's list.
        mViewModel.updateAdapterTag.observe(this) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // The list and the header description load separately. The refresh layout drives the list,
        // and getData fetches the description.
        mBinding.refreshLayout.autoRefresh()

        getData()
    }

    fun initUI() {
        mBinding.toolbar.setOnBackClick { onBackPressed() }

        action.setOnClickListener {
            // The process screen opens only when isFastClick returns true.
            if (Utils.isFastClick()){
                MedalCertificationProcessActivity.launch(this,mViewModel.mId,mViewModel.mName,mViewModel.mFrom)
            }
        }

        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mAdapter.addHeaderView(headerView)
        mBinding.recycleView.adapter = mAdapter

        Glide.with(this).asBitmap().placeholder(R.mipmap.placeholder_cover_16v9).load(mCover).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Scales the height to keep the bitmap's aspect ratio at the screen width minus
                // 32dp. For example, with a 984px width and a 1600x900 bitmap, 984*900/1600 gives
                // 553 after integer truncation.
                val imageWidth = ScreenInfo.WIDTH - 32.dp
                image.layoutParams.height = imageWidth * resource.height / resource.width
                image.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // Resets to the first page before reloading. Both finish calls run, so whichever
            // indicator is active stops.
            mViewModel.currentPage = 1
            mViewModel.getDataList {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }
        }
        //上拉加载更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            mViewModel.apply {
                // The page number is incremented before the request is made.
                currentPage++
                getDataList {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // Marks the end when the loaded count reaches a positive total, for example 25
                    // of 25. A total of 0 never sets no-more-data.
                    if (total == mList.size && total > 0) {
                        mBinding.refreshLayout.setNoMoreData(true)
                    }
                }
            }
        }
    }

    private fun getData(){
        NetworkApi.getRetrofit(ApiService::class.java).getCertificateInfo(mViewModel.mId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<CertificateInfoBean>>() {
                override fun onSuccess(response: BaseResponse<CertificateInfoBean>) {
                    // isLoading is cleared on success and on failure.
                    mViewModel.isLoading.value = false
                    // A null data field leaves the description unchanged.
                    response.data?.let {
                        tvDesc.text = it.describe
                    }
                }

                override fun onFailure(e: Throwable) {
                    mViewModel.showToast.value = "请求失败"
                    mViewModel.isLoading.value = false
                }
            })
    }

    /**
     * It is an inner class so it can pass mViewModel.mList as its backing list.
     */
    inner class CertificateInfoAdapter : BaseQuickAdapter<DealerInfoVo, BaseViewHolder>(R.layout.item_certificate_info, mViewModel.mList) {
        override fun convert(helper: BaseViewHolder, item: DealerInfoVo) {
            helper.getView<TextView>(R.id.tvName).text = StringUtil.composeString(item.user_name, item.dealer_name, 12.dp, "#8A8B99", false)
            // The date label and ctime go on separate lines.
            helper.getView<TextView>(R.id.tv_date).text = "获得日期\n"+item.ctime
        }
    }

}
