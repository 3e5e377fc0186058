/*
 * Shows one fan's or stranger's profile header and, below it, a list of past messages drawn as
 * left and right chat bubbles. The caller passes three IDs as intent extras through launch, and
 * the activity reads them lazily. initView sets up the list, pull-to-refresh, back navigation and
 * the private-message button. initData starts both requests through loadData, then observes the
 * view model's two LiveData streams. The message list goes straight into the adapter. The
 * fan-detail result fills the header and tags, and it is kept so the message button can use its
 * author id and fan status.
 */
package com.garmedex.aivideo.pplk.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmDialogueActivity
import com.garmedex.aivideo.bean.FansDetailBean
import com.garmedex.aivideo.databinding.ActivityMarketingBacktrackingBinding
import com.garmedex.aivideo.pplk.viewmodel.MarketingBacktrackingViewModel
import com.garmedex.aivideo.widget.flowlayout.FlowLayout
import com.garmedex.aivideo.widget.flowlayout.TagAdapter
import com.garmedex.common.bean.dto.MarketingBacktracking
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.showDouYinUserTextIfNeed
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.glide.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description 营销回溯
 */
@AndroidEntryPoint
class MarketingBacktrackingActivity :
    Hilt_MarketingBacktrackingActivity<ActivityMarketingBacktrackingBinding, MarketingBacktrackingViewModel>(R.layout.activity_marketing_backtracking) {

    /**
     * Each extra is read on first access, and a missing extra becomes an empty string, so later
     * calls get "" instead of null.
     */
    private val authorOpenId: String by lazy {
        intent.getStringExtra(AUTHOR_OPENID).orEmpty()
    }

    private val fansOpenId: String by lazy {
        intent.getStringExtra(FANS_OPENID).orEmpty()
    }

    private val fansId: String by lazy {
        intent.getStringExtra(FANS_ID).orEmpty()
    }

    /**
     * Only refreshFansDetail assigns this. Until the first detail result arrives, the message
     * button sends an empty author id and false for fan status.
     */
    private var fansDetailBean: FansDetailBean? = null

    private val adapter: MarketingBacktrackingAdapter by lazy {
        MarketingBacktrackingAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initRv()
        // Pulling to refresh runs both requests again. The spinner is stopped only by the
        // fan-detail observer, not by the list result.
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        mBinding.toolbar.setOnBackClick {
            finish()
        }

        val tvPrivateLetterTa = mBinding.tvPrivateLetterTa
        // Disable the view briefly to ignore repeated taps
        tvPrivateLetterTa.setOnClickListener {
            tvPrivateLetterTa.isClickable = false
            CrmDialogueActivity.launch(
                this,
                authorOpenId,
                fansDetailBean?.author_id.orEmpty(),
                fansOpenId,
                fansId,
                fansDetailBean?.isFans == true,
                "营销回溯"
            )
            // The click handler turns clickability off, and this delayed post turns it back on
            // after 1000 ms.
            tvPrivateLetterTa.postDelayed({ tvPrivateLetterTa.isClickable = true }, 1000L)
        }
    }

    private fun initRv() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = adapter
        // The adapter shows this empty layout whenever the list data is empty.
        adapter.setEmptyView(View.inflate(this, R.layout.common_empty_view, null))
    }

    override fun initData() {
        loadData()
        // LiveData sends its current value to an observer once the activity is active, so a result
        // set before these observers were added still arrives.
        mViewModel.leaveDetailMarketingBacktrackingLiveData.observe(this) {
            adapter.setNewData(it)
        }
        mViewModel.fansDetailLiveData.observe(this) {
            // The refresh stops even when the value is null. In that case the header keeps
            // whatever it showed before.
            mBinding.refreshLayout.finishRefresh()
            it?.apply {
                refreshFansDetail(this)
            }
        }
    }

    private fun refreshFansDetail(bean: FansDetailBean) {
        this.fansDetailBean = bean
        mBinding.toolbar.setPageTitle(if (bean.isFans == true) "粉丝" else "陌生人")

        GlideUtils.loadSimple(
            mBinding.ivAvatar,
            bean.avatar,
            R.mipmap.head_failed
        )
        mBinding.tvName.text = bean.nickname.showDouYinUserTextIfNeed()
        // A null code hides the ID row entirely, with no placeholder text.
        if (bean.code == null) {
            mBinding.tvId.visibility = View.GONE
        } else {
            mBinding.tvId.visibility = View.VISIBLE
            mBinding.tvId.text = "ID：${bean.code}"
        }
        if (bean.address == null) {
            mBinding.tvLocation.visibility = View.GONE
            mBinding.ivDivider.visibility = View.GONE
        } else {
            mBinding.ivDivider.visibility = View.VISIBLE
            mBinding.tvLocation.visibility = View.VISIBLE
            // Non-empty parts are joined with "/" and blank ones are skipped. For example,
            // province "A", an empty city and area "C" give "A/C". If all three are empty, the
            // text is empty but the row still shows.
            val stringBuilder = StringBuilder()
            if (!bean.address.province_name.isNullOrEmpty())
                stringBuilder.append(bean.address.province_name)
            if (!bean.address.city_name.isNullOrEmpty()) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append("/")
                stringBuilder.append(bean.address.city_name)
            }
            if (!bean.address.area.isNullOrEmpty()) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append("/")
                stringBuilder.append(bean.address.area)
            }
            mBinding.tvLocation.text = stringBuilder.toString()
        }
        // The color and location icon are set on every call, even when the location row is hidden.
        mBinding.tvLocation.setTextColor(Color.parseColor("#99FFFFFF"))
        val drawable = ContextCompat.getDrawable(this, R.drawable.icon_location)
        mBinding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        if (bean.isFans == true) {
            mBinding.isFans.visible()
        } else {
            mBinding.isFans.gone()
        }

        // A cared-for user always gets a "目标城市" tag placed at the front of series. The contains
        // check stops a second copy if the same bean is processed again.
        if (bean.is_care == true) {
            if (bean.series == null) {
                bean.series = arrayListOf()
            }
            if (bean.series?.contains("目标城市") == false) {
                bean.series?.add(0, "目标城市")
            }
        }

        // If series is still null here, the flow layout's adapter is left alone, so the tags from
        // an earlier result stay on screen.
        bean.series?.also { dialogueCars ->
            val tagAdapter = object : TagAdapter<String>(dialogueCars) {
                override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                    val tagView = layoutInflater.inflate(
                        R.layout.tag_dialogue_car,
                        mBinding.tagFlowLayout,
                        false
                    )
                    val conBg = tagView.findViewById<ConstraintLayout>(R.id.con_bg)
                    // The background is picked from the tag text. Any other tag keeps the default
                    // background from its layout.
                    if ("留资" == t) {
                        conBg.setBackgroundResource(R.drawable.shape_24b89e_9dp)
                    } else if ("目标城市" == t) {
                        conBg.setBackgroundResource(R.drawable.shape_fe4c36_9dp)
                    }

                    val tvTag = tagView.findViewById<TextView>(R.id.tv_tag)
                    t?.also {
                        tvTag.text = it
                    }
                    return tagView
                }
            }
            mBinding.tagFlowLayout.adapter = tagAdapter
        }
    }

    /**
     * These are two separate requests. The message list is keyed only by fansOpenId, while the
     * detail request also uses the author id and fansId.
     */
    private fun loadData() {
        mViewModel.getLeaveDetailMarketingBacktracking(fansOpenId)
        mViewModel.getFansDetail(authorOpenId, fansOpenId, fansId)
    }

    private class MarketingBacktrackingAdapter : BaseQuickAdapter<MarketingBacktracking, BaseViewHolder>(R.layout.item_crm_dialogue) {
        /**
         * An isAuthorSend of null or 0 means the fan's message, shown in the left bubble, and that
         * branch returns early. Any other value uses the right bubble, and replyType 2 also shows
         * the label and icon. Every branch sets both label views and both containers because
         * holders are reused between rows.
         */
        override fun convert(helper: BaseViewHolder, item: MarketingBacktracking?) {
            if (item != null) {
                if (item.isAuthorSend == null || item.isAuthorSend == 0){
                    helper.getView<View>(R.id.tv_pplk_label).gone()
                    helper.getView<View>(R.id.iv_pplk).gone()
                    helper.setGone(R.id.con_message_left, true)
                    helper.setGone(R.id.con_message_right, false)
                    helper.setText(R.id.tv_left_time, item.publishTime.convertCommentTime())
                    // The left date is cleared so a reused holder does not show a date left over
                    // from another row.
                    helper.setText(R.id.tv_left_date, "")
                    helper.setText(R.id.tv_message_left, item.content)
                    return
                } else if (item.replyType == 2) {
                    helper.getView<View>(R.id.tv_pplk_label).visible()
                    helper.getView<View>(R.id.iv_pplk).visible()
                } else {
                    helper.getView<View>(R.id.tv_pplk_label).gone()
                    helper.getView<View>(R.id.iv_pplk).gone()
                }
                helper.setGone(R.id.con_message_left, false)
                helper.setGone(R.id.con_message_right, true)
                helper.setText(R.id.tv_right_date, item.publishTime.convertCommentTime())
                helper.setText(R.id.tv_message_right, item.content)
            }
        }
    }

    companion object {
        private const val AUTHOR_OPENID = "authorOpenId"
        private const val FANS_OPENID = "fansOpenId"
        private const val FANS_ID = "fansId"
        private const val TYPE = "type"

        /**
         * Starts the screen from any Context and stores the three IDs under the keys that the lazy
         * fields read back.
         */
        fun launch(context: Context, authorOpenId: String, fansOpenId: String, fansId: String) {
            val intent = Intent(context, MarketingBacktrackingActivity::class.java)
            intent.putExtra(AUTHOR_OPENID, authorOpenId)
            intent.putExtra(FANS_OPENID, fansOpenId)
            intent.putExtra(FANS_ID, fansId)
            context.startActivity(intent)
        }
    }
}
