package com.garmedex.aivideo.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CrmCarDetailAdapter
import com.garmedex.aivideo.bean.CarSpeakingBean
import com.garmedex.aivideo.bean.SeriesCarBean
import com.garmedex.aivideo.databinding.ActivityCrmCarDetailBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.utils.getStringByUnit
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.GlideUtils

/**
 * A live room's car series (extra "DATA", a SeriesCarBean; "SERIES_ID"): its picture, name, price
 * range and selling-point pictures.
 */
class CrmCarDetailActivity : BaseActivity() {
    private lateinit var mBinding: ActivityCrmCarDetailBinding
    private val mAdapter by lazy { CrmCarDetailAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crm_car_detail)
        mBinding.toolbar.setOnBackClick { finish() }
        mBinding.rvCarPic.layoutManager = LinearLayoutManager(this)
        mBinding.rvCarPic.adapter = mAdapter
        intent.getParcelableExtra<SeriesCarBean>("DATA")?.let {
            GlideUtils.loadCommonCover(mBinding.ivCarPic, it.image)
            mBinding.tvCarName.text = it.series_name
            mBinding.tvCarPrice.text = if ((it.price_from ?: 0) == 0L && (it.price_to ?: 0) == 0L) "--"
            else "${it.price_from.getStringByUnit()}～${it.price_to.getStringByUnit()}"
        }
        NetworkApi.getRetrofit(CrmApiService::class.java).getCarSpeaking(intent.getStringExtra("SERIES_ID") ?: "")
            .compose(NetworkApi.instance.applySchedulers(this, object :
                BaseObserver<BaseResponse<MutableList<CarSpeakingBean?>?>>() {
                override fun onSuccess(t: BaseResponse<MutableList<CarSpeakingBean?>?>) {
                    mAdapter.setNewData(t.data?.filterNotNull())
                }

                override fun onFailure(throwable: Throwable) {
                    throwable.message?.toast(this@CrmCarDetailActivity)
                }
            }))
    }
}
