/*
 * Builds the course catalogue list, where each row shows a numbered title, a duration, a watch
 * state with an icon and a slides button. The row whose id equals lastWatchCourseClassId is
 * highlighted as the one playing. The full convert draws a row from scratch. updateItem changes
 * lastWatchCourseClassId and posts a Boolean payload to the old and new rows, so the payload
 * convert redraws only their state, background and animation visibility. A String payload instead
 * shows the row's animation view and stores it in needStartAnimationView. Slide images go to a
 * lazily built PptHelper when the slides button is tapped.
 */
package com.garmedex.aivideo.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.rebuild.CourseListData
import com.garmedex.aivideo.databinding.ItemCourseVideoBinding
import com.garmedex.aivideo.helper.PptHelper
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.NumberConventer
import com.garmedex.common.widget.TopTipUtil
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CatalogueAdapter constructor(val mContext: Context) : CommonPageAdapter<CourseListData, ItemCourseVideoBinding>(R.layout.item_course_video) {
  /**
   * Built on the first slides tap and then shared by every row, so its list and title are
   * overwritten before each show.
   */
  private val pptHelper: PptHelper by lazy { PptHelper(mContext) }
  /**
   * Id of the row drawn as playing; change it through updateItem so the affected rows get
   * notified.
   */
  var lastWatchCourseClassId: String? = null
  /**
   * Set only by the String-payload path, to the animation view of the latest row that received
   * that payload.
   */
  var needStartAnimationView: LottieAnimationView? = null
  override fun areItemsTheSameFun(oldItem: CourseListData, newItem: CourseListData): Boolean {
    // Rows match by id alone, so a changed id counts as a removal plus an insertion, not an
    // update.
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSameFun(oldItem: CourseListData, newItem: CourseListData): Boolean {
    // A difference in any of these fields, in the SD video entry or in the slide list (compared by
    // url and sort) makes the row rebind.
    return (oldItem.className == newItem.className
            && oldItem.duration == newItem.duration
            && oldItem.originalVideoUrl == newItem.originalVideoUrl
            && oldItem.isFinished == newItem.isFinished
            && oldItem.isCanPlay == newItem.isCanPlay
            && oldItem.classVideoJson?.SD == newItem.classVideoJson?.SD
            && isSameList(oldItem.pptUrls, newItem.pptUrls) { newBean, oldBean -> newBean.pptUrl == oldBean.pptUrl && newBean.sort == oldBean.sort })
  }

  override fun convert(holder: BaseDataBindingHolder<ItemCourseVideoBinding>, item: CourseListData, payloads: List<Any>) {
    val animationView = holder.getView<View>(R.id.iv_playing) as LottieAnimationView
    val tv_state = holder.getView<TextView>(R.id.tv_state)
    // Payloads are handled in order; a Boolean redraws only the state, so the title, time and
    // slides icon keep their earlier values.
    for (payload in payloads) {
      if (payload is Boolean) {
        var state = "未观看"
        var resColorIdState = Color.parseColor("#66FFFFFF")
        var drawableState: Drawable? = null
        holder.itemView.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
        // Follows the same precedence as the full convert: playing beats finished, and finished
        // beats playable.
        if (lastWatchCourseClassId == item.id) {
          state = "正在播放"
          resColorIdState = Color.parseColor("#EF456F")
          animationView.visibility = View.VISIBLE
          holder.itemView.setBackgroundResource(R.drawable.shape_242432_16dp)
        } else {
          animationView.visibility = View.GONE
          if (item.isFinished == true) {
            drawableState = ContextCompat.getDrawable(mContext, R.mipmap.play_already)
            state = "已完成"
          } else {
            if (item.isCanPlay) {
              drawableState = ContextCompat.getDrawable(mContext, R.mipmap.play_already)
            } else {
              drawableState = ContextCompat.getDrawable(mContext, R.mipmap.no_paly)

            }
          }
        }
        holder.setText(R.id.tv_state, state).setTextColor(R.id.tv_state, resColorIdState)
        tv_state.setCompoundDrawablesWithIntrinsicBounds(drawableState, null, null, null)
      } else if (payload is String) {
        Log.e("xx", "设置 needStartAnimationView=")
        animationView.visibility = View.VISIBLE
        this.needStartAnimationView = animationView
      }
    }
  }

  /**
   * Every view property is set again on each bind because rows are recycled; the slides icon
   * starts closed and opens for a playing, finished or playable row.
   */
  override fun convert(holder: BaseDataBindingHolder<ItemCourseVideoBinding>, item: CourseListData) {
    var course = item
    var state = "未观看"
    var resColorIdState = Color.parseColor("#66FFFFFF")
    var drawableState: Drawable? = null
    var drawablePpt: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.item_ppt_colse)
    holder.itemView.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
    val animationView = holder.getView<View>(R.id.iv_playing) as LottieAnimationView
    if (lastWatchCourseClassId == item.id) {
      state = "正在播放"
      resColorIdState = Color.parseColor("#EF456F")
      drawablePpt = ContextCompat.getDrawable(mContext, R.mipmap.item_ppt_open)
      animationView.visibility = View.VISIBLE
      holder.itemView.setBackgroundResource(R.drawable.shape_242432_16dp)
      // The playing row is made visible but paused here, so it does not animate on its own.
      animationView.pauseAnimation()
    } else {
      animationView.visibility = View.GONE
      if (course.isFinished == true) {
        drawableState = ContextCompat.getDrawable(mContext, R.mipmap.play_already)
        drawablePpt = ContextCompat.getDrawable(mContext, R.mipmap.item_ppt_open)
        state = "已完成"
      } else {
        if (course.isCanPlay) {
          drawableState = ContextCompat.getDrawable(mContext, R.mipmap.play_already)
          drawablePpt = ContextCompat.getDrawable(mContext, R.mipmap.item_ppt_open)
        } else {
          drawableState = ContextCompat.getDrawable(mContext, R.mipmap.no_paly)
        }
      }
    }
    // The number comes from the 1-based adapter position, e.g. position 0 passes 1 to
    // NumberConventer.ToConvtZH, so it follows list order and not any course field.
    var title = "第" + NumberConventer.ToConvtZH((holder.absoluteAdapterPosition + 1)) + "讲：" + course.className
    holder.setText(R.id.tv_title, title).setText(R.id.tv_state, state).setTextColor(R.id.tv_state, resColorIdState)
    // With no duration the time text is left alone, so a recycled view keeps its previous value.
    if (course.duration != null) {
      holder.setText(R.id.tv_time, "共" + StringUtil.getTimeFromInt2(course.duration!!))
    }
    val tv_state = holder.getView<TextView>(R.id.tv_state)
    val tv_state_ppt = holder.getView<TextView>(R.id.tv_state_ppt)
    if (course.pptUrls == null || course.pptUrls!!.isEmpty()) {
      tv_state_ppt.visibility = View.GONE
    } else {
      tv_state_ppt.visibility = View.VISIBLE
    }
    // The listener keeps this bind's item and checks at tap time: no slides first, then locked
    // (neither playable nor finished), otherwise it opens the viewer.
    tv_state_ppt.setOnClickListener {
      if (item.pptUrls == null || item.pptUrls!!.isEmpty()) {
        TopTipUtil.showTipPop(tv_state_ppt, mContext, "暂无可看课件，我们将尽快补充")
      } else if (!item.isCanPlay && !(item.isFinished==true)) {
        TopTipUtil.showTipPop(tv_state_ppt, mContext, "观看完该课程才可以查看该课件")
      } else {
        // show the slides ordered by their sort value
        val picList = item.pptUrls!!.sortedWith { o1, o2 -> compareValues(o1.sort, o2.sort) }
        val list: MutableList<String> = ArrayList()
        picList.forEach {
          // A null pptUrl throws here.
          list.add(it.pptUrl!!)
        }
        pptHelper.listPic = list
        pptHelper.tvTitle!!.text=item.className
        pptHelper.show()
      }
    }
    tv_state.setCompoundDrawablesWithIntrinsicBounds(drawableState, null, null, null)
    tv_state_ppt.setCompoundDrawablesWithIntrinsicBounds(drawablePpt, null, null, null)
  }

  /**
   * Only the previously and newly playing rows are notified, so the other rows are not rebound;
   * passing the current id again notifies that row twice.
   */
  fun updateItem(newCurrentIndex: String?) {
    val last = lastWatchCourseClassId
    this.lastWatchCourseClassId = newCurrentIndex
    data.forEachIndexed { index, courseListData ->
      if (last == courseListData.id) {
        notifyItemChanged(index, true)  //局部刷新某一位置
      }
      if (lastWatchCourseClassId == courseListData.id) {
        notifyItemChanged(index, true)  //局部刷新某一位置
      }
    }

  }
}
