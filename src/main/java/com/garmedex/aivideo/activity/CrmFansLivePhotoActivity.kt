package com.garmedex.aivideo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmLiveCommunityPagerAdapter
import com.garmedex.aivideo.adapter.LivePhotoCarAdapter
import com.garmedex.aivideo.bean.RetentionFansInfo
import com.garmedex.aivideo.bean.RetentionLiveCarBean
import com.garmedex.aivideo.bean.Sery
import com.garmedex.aivideo.databinding.ActivityCrmFansLivePhotoBinding
import com.garmedex.aivideo.fragment.CrmLiveCommunityFragment
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.google.android.material.tabs.TabLayoutMediator

/** A fan's live portrait (opened from the chat screen's toolbar), for the author and fan it is given: visits, gifts, cars of interest and live inquiries. */
class CrmFansLivePhotoActivity : AppBaseActivity() {
    companion object {
        fun launch(context: Context, authorId: String, fansId: String) {
            context.startActivity(
                Intent(context, CrmFansLivePhotoActivity::class.java)
                    .putExtra("AUTHOR_ID", authorId)
                    .putExtra("FANS_ID", fansId)
            )
        }
    }

    private lateinit var mBinding: ActivityCrmFansLivePhotoBinding
    private val carList = mutableListOf<Sery>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crm_fans_live_photo)
        mBinding.toolbar.setPageTitle("生活照")
        mBinding.toolbar.setOnBackClick { finish() }
        val authorId = intent.getStringExtra("AUTHOR_ID") ?: ""
        val fansId = intent.getStringExtra("FANS_ID") ?: ""
        mBinding.rvLiveCar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvLiveCar.adapter = LivePhotoCarAdapter(carList)
        // the fan's live inquiries: value ("1") and all ("0"), as in the live room
        val fragments = listOf(CrmLiveCommunityFragment.create(authorId, "1", "1", fansId), CrmLiveCommunityFragment.create(authorId, "1", "0", fansId))
        mBinding.vpMessage.adapter = CrmLiveCommunityPagerAdapter(supportFragmentManager, lifecycle, fragments)
        val tabs = listOf("价值问询", "全部问询")
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpMessage) { tab, position -> tab.text = tabs[position] }.attach()
        getFansInfo(authorId, fansId)
        getCarList(authorId, fansId)
    }

    private fun getFansInfo(authorId: String, fansId: String) {
        NetworkApi.getRetrofit(CrmApiService::class.java).getLiveFansInfo(authorId, fansId, "1")
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<RetentionFansInfo>>() {
                override fun onSuccess(t: BaseResponse<RetentionFansInfo>) {
                    t.data?.let {
                        val day = it.last_enter_date ?: 0
                        mBinding.tvLastEnterDate.text = if (day == 0) "今天来过" else "${day}天前来过"
                        mBinding.tvLastTime.text = "近${it.enter_count_day ?: "7天"}来${it.enter_count ?: 1}次"
                        mBinding.tvGiftCount.text = "送礼${if (it.gitf_count.isNullOrBlank()) "0" else it.gitf_count}次"
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    throwable.message?.toast(this@CrmFansLivePhotoActivity)
                }
            }))
    }

    private fun getCarList(authorId: String, fansId: String) {
        NetworkApi.getRetrofit(CrmApiService::class.java).chatLiveCarList(authorId, fansId)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<RetentionLiveCarBean>>() {
                override fun onSuccess(t: BaseResponse<RetentionLiveCarBean>) {
                    carList.clear()
                    carList.addAll(t.data?.series.orEmpty())
                    mBinding.rvLiveCar.adapter?.notifyDataSetChanged()
                    mBinding.llCarList.visibility = if (carList.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFailure(throwable: Throwable) {
                    mBinding.llCarList.visibility = View.GONE
                }
            }))
    }
}
