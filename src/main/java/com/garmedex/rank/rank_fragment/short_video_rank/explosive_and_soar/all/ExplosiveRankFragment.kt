/*
 * Shows a ranked list of short videos with a first-place header card, two popup filters and the
 * viewer's own rank. initView hands rankType to the adapter and view model, sets labels and wires
 * clicks, while initDataCallback observes the view model's list and own-rank results. Picking a
 * filter disables both filter buttons, stores the choice in the view model, then scrolls to the
 * top and triggers a refresh. The list observer enables the buttons again. When rankType is 1, a
 * bean's origin is the platform code and type is the metric code; for any other rankType, type is
 * the platform and sort is the metric.
 */
package com.garmedex.rank.rank_fragment.short_video_rank.explosive_and_soar.all

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getExplosiveList
import com.garmedex.common.utils.getFilterRepeat
import com.garmedex.common.utils.getSoarList
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.utils.glide.GlideRoundedCornersTransform
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.loadh5page.other_activity.RankVideoWebActivity
import com.garmedex.rank.R
import com.garmedex.rank.activity.MyRankActivity
import com.garmedex.rank.adapter.ExplosiveRankAdapter
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.databinding.FragmentExplosiveRankBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel

class ExplosiveRankFragment :
	RankFragment<FragmentExplosiveRankBinding, RankFragmentViewModel, ExplosiveRankBean>(R.layout.fragment_explosive_rank) {

	val showMore by lazy { ContextCompat.getDrawable(requireActivity(), R.mipmap.show_more) }
	val hideMore by lazy { ContextCompat.getDrawable(requireActivity(), R.mipmap.hide_more) }
	/**
	 * Holds the last cover URL sent to Glide, so prepareGold reloads the header image only when
	 * the cover changes; initView resets it.
	 */
	private var goldCover: String? = ""
	/** 爆量排名适配器 */
	private val mExplosiveRankAdapter by lazy { ExplosiveRankAdapter(R.layout.explosive_rank_item_layout) }

	/** 初始化各种view */
	override fun initView() {
		// The adapter and view model both receive rankType before any data is requested.
		mExplosiveRankAdapter.rankType = rankType
		mViewModel.setRankType(rankType)
		goldCover = ""
		prepareRankTag()
		prepareDefaultPageViewStatus(mBinding.refreshLayout, mBinding.recyclerview, mExplosiveRankAdapter, mBinding.loading)
		mBinding.recyclerview.hasFixedSize()
		initOnClick()
		initRankText()
	}

	private fun initRankText() {
		mBinding.filterRepeat.text = mViewModel.filterRepeat.getSortNameValue()
		mBinding.selectRank.text = mViewModel.getSelectRank()?.getSortNameValue()
		// Labels longer than four characters drop to 10sp; for example, a five-character label
		// gets 10F and a three-character one gets 12F.
		if (mBinding.selectRank.text.length > 4) {
			mBinding.selectRank.textSize = 10F
		} else {
			mBinding.selectRank.textSize = 12F
		}
	}

	private fun initOnClick() {
		mBinding.filterRepeat.run {
			setOnClickListener {
				// Acts as a click debounce: the view stays unclickable for 1000 ms, so a quick
				// double tap cannot open two popups.
				this.isClickable = false
				this.setCompoundDrawablesWithIntrinsicBounds(null, null, hideMore, null)
				val array = RankTagUtils.getFilterRepeat()
				// The first lambda runs on a selection and the second runs when the popup closes;
				// it swaps the open-state arrow back to showMore.
				showFilterRepeatPopup(this, mViewModel.filterRepeat, array, { selectTag: String ->
					setBtnEnable(false)
					// Both filters stay disabled until the list observer calls setBtnEnable(true),
					// so the filters cannot change while a request is pending.
					mViewModel.filterRepeat = selectTag
					mBinding.filterRepeat.text = selectTag.getSortNameValue()
					toTopAndRefresh()
				}, {
					//  箭头朝下 showMore
					mBinding.filterRepeat.setCompoundDrawablesWithIntrinsicBounds(null, null, showMore, null)
				})
				postDelayed({ this.isClickable = true }, 1000)
			}
		}
		mBinding.selectRank.run {
			setOnClickListener {
				this.isClickable = false

				// rankType 1 offers the explosive options, 2 offers the soar options, and any
				// other value opens an empty list.
				val array = if (rankType != null && rankType == 1) {
					RankTagUtils.getExplosiveList()
				} else if (rankType != null && rankType == 2) {
					RankTagUtils.getSoarList()
				} else {
					ArrayList<String>()
				}
				mBinding.selectRank.setCompoundDrawablesWithIntrinsicBounds(null, null, hideMore, null)
				// The non-null assertion throws if the view model has no current selection.
				showPopup(this, mViewModel.getSelectRank()!!, array, { selectRank: String ->
					setBtnEnable(false)
					mViewModel.setSelectRank(selectRank)
					mBinding.selectRank.text = selectRank.getSortNameValue()
					if (mBinding.selectRank.text.length > 4) {
						mBinding.selectRank.textSize = 10F
					} else {
						mBinding.selectRank.textSize = 12F
					}
					toTopAndRefresh()
				}, {
					//  箭头朝下 showMore
					mBinding.selectRank.setCompoundDrawablesWithIntrinsicBounds(null, null, showMore, null)
				})
				postDelayed({ this.isClickable = true }, 1000)
			}
		}
		mBinding.myRank.run {
			setOnClickListener {
				this.isClickable = false
				// Nothing launches while rankType is null; otherwise both current filters are
				// passed along.
				rankType?.let { type -> MyRankActivity.launch(requireActivity(), type, mViewModel.getSelectRank(), filterRepeat = mViewModel.filterRepeat) }
				postDelayed({ this.isClickable = true }, 1000)
			}

		}


		// Row taps reuse the current selectRank label as the metric caption in the video page
		// title.
		mExplosiveRankAdapter.showDialogListener = {
			val radioType = mBinding.selectRank.text
			showSelectUrlDialog(it, radioType)
		}


	}

	private fun setBtnEnable(boolean: Boolean) {
		mBinding.filterRepeat.isEnabled = boolean
		mBinding.selectRank.isEnabled = boolean
	}

	/** 各种回调处理 */
	override fun initDataCallback() {
		// The header is shown only on success, but the list is handed to the base helper and the
		// buttons are re-enabled on success and on error alike.
		mViewModel.getExplosiveData.observe(this) { data ->
			if (!data.loadError) {
				mBinding.rankTop.visibility = View.VISIBLE
				prepareGoldData(data)
			}
			setPageAdapterDataAndResetViewStatusWithDefaultAdapter(data, noNeedBigger100 { it.cnt })

			setBtnEnable(true)
		}
		// Updates only the "my rank" label; a failed load shows a failure text instead of a rank.
		mViewModel.getMyExplosiveData.observe(this) {
			if (it.loadError) {
				mBinding.myRank.text = "我的：加载失败"
			} else {
				getMyRank(it.list)
			}
		}
	}


	private fun prepareRankTag() {
		// rankType 1 labels the period as 30 days; every other type is labelled 15 days.
		if (rankType != null && rankType == 1) {
			mBinding.monthRank.text = "近30天"
			mBinding.selectRank.textSize = 12F
		} else {
			mBinding.monthRank.text = "近15天"
			mBinding.selectRank.textSize = 12F
		}
	}


	/** 获取所有数据 */
	override fun loadData(loadStatus: LoadStatusBean) {
		// Any status other than 2 resets the own-rank label to its loading text before the
		// request.
		if (loadStatus.loadStatus != 2) mBinding.myRank.text = "我的：加载中"
		mViewModel.getData(loadStatus)

	}

	/** 获取自己的排名 */
	private fun getMyRank(list: List<ExplosiveRankBean?>?) {
		// Only the first element is used. A null cnt counts as 101, so cnt 37 gives "第37名", while
		// 150 or null gives "未上榜".
		if ((list?.size ?: 0) > 0) {
			list?.get(0)?.let { element ->
				if ((element.cnt ?: 101) <= 100) {
					mBinding.myRank.text = "我的：第" + element.cnt + "名"
				} else {
					mBinding.myRank.text = "我的：未上榜"
				}
			}

		} else {
			mBinding.myRank.text = "我的：未上榜"
		}


	}

	override fun clearGoldInfo() {
		mBinding.rankTop.visibility = View.GONE
	}

	/** 准备金奖数据 */
	override fun prepareGold(data: ExplosiveRankBean) {
		mBinding.rankTop.visibility = View.VISIBLE
		// Comparing with goldCover skips redundant image loads when the same first entry is
		// delivered again.
		if (goldCover != data.cover) {
			goldCover = data.cover
			GlideUtils.loadImage(data.cover, mBinding.goldImg, radius = 8, mCornerType = GlideRoundedCornersTransform.CornerType.TOP)
		}

		// The listener is replaced on each call, so it always opens the latest first-place entry.
		mBinding.goldImg.setOnClickListener {
			val radioType = mBinding.selectRank.text
			showSelectUrlDialog(data, radioType)
		}
		mBinding.goldName.text = data.user_name
		mBinding.goldCompany.text = data.dealer_name
		val type = if (rankType != null && rankType == 1) {
			data.origin
		} else {
			data.type
		}
		// Codes 1 to 3 select a platform icon; any other code leaves the previously set icon in
		// place.
		when (type) {
			1 -> {
				mBinding.goldBrandImg.setImageResource(R.mipmap.douyin_img)
			}
			2 -> {
				mBinding.goldBrandImg.setImageResource(R.mipmap.kuaishou_img)
			}
			3 -> {
				mBinding.goldBrandImg.setImageResource(R.mipmap.dongchedi_img)
			}

		}


		// The metric code comes from type for rankType 1 and from sort otherwise, which matches
		// showSelectUrlDialog.
		if (rankType != null && rankType == 1) {
			val type = data.type
			getSoarValue(mBinding.rankNum, type, data)
		} else {
			val sort = data.sort
			getSoarValue(mBinding.rankNum, sort, data)
		}
	}

	/** 置顶并刷新 */
	override fun toTopAndRefresh() {
		toTop()
		// autoRefresh is posted so it runs after the scroll calls above have been queued.
		mBinding.refreshLayout.post {
			mBinding.refreshLayout.autoRefresh()
		}
	}

	/** 置顶 */
	private fun toTop() {
		mBinding.recyclerview.scrollToPosition(0)
		// Both the list and its enclosing scroll view are reset, so the header card is also
		// brought back into view.
		mBinding.scrollView.scrollTo(0, 0)
	}

	/**
	 *share_url	作品的网页url
	 *user_name	达人名称
	 *dealer_name	经销商
	 *type/origin	平台 1-抖音 2-快手 3-懂车帝
	 *forward_count 转发量
	 *comment_count 评论量
	 *digg_count 点赞量
	 *play_count 播放量
	 */
	fun showSelectUrlDialog(bean: ExplosiveRankBean, text: CharSequence) {
		// A null or blank share_url shows a toast and opens nothing.
		if (bean.share_url.isNullOrBlank()) {
			ToastUtils.showShort("无效的作品链接")
		} else {
			val type = if (rankType != null && rankType == 1) {
				bean.origin
			} else {
				bean.type
			}
			val sort = if (rankType != null && rankType == 1) {
				bean.type
			} else {
				bean.sort
			}
			// The title joins the caption and the formatted metric, for example the selected label
			// plus the formatted like count; the rank text is "排名:" followed by cnt.
			RankVideoWebActivity.launch(requireActivity(), bean.share_url, bean.user_name, bean.dealer_name,
				"${text} ${getSort(sort, bean)}", "排名:" + bean.cnt, type)
		}


	}

	companion object {
		fun getSoarValue(rankNum: TextView, sortValue: Int?, soarRankBean: ExplosiveRankBean) {
			val getSort = getSort(sortValue, soarRankBean)
			rankNum.text = getSort
		}

		fun getSort(sortValue: Int?, soarRankBean: ExplosiveRankBean): String {
			// Code 5 reads gather_count. A null code, an unlisted code or a null count yields
			// "--".
			return when (sortValue) {
				// 转发量
				3 -> {
					soarRankBean.forward_count?.formatNumberAndNumberStyle(true)?.toString() ?: "--"
				}
				// 评论量
				2 -> {
					soarRankBean.comment_count?.formatNumberAndNumberStyle(true)?.toString() ?: "--"
				}
				// 点赞量
				1 -> {
					soarRankBean.digg_count?.formatNumberAndNumberStyle(true)?.toString() ?: "--"
				}
				// 播放量
				4 -> {
					soarRankBean.play_count?.formatNumberAndNumberStyle(true)?.toString() ?: "--"
				}
				5 -> {
					soarRankBean.gather_count?.formatNumberAndNumberStyle(true)?.toString() ?: "--"
				}
				else -> {
					"--"
				}
			}
		}

		/**
		 * The rank type is stored in the arguments under the key "type".
		 */
		fun newInstance(type: Int) = ExplosiveRankFragment().apply {
			arguments = Bundle().apply {
				putInt("type", type)
			}
		}
	}
}
