/*
 * Binds course comment rows: the pinned tag, the date, the author and the content in an
 * ExpandableTextView, plus a picture strip. A user_id_reply of "0" marks a user's own comment. Any
 * other value, null included, is drawn as a teacher reply with a fixed name, a fixed avatar with a
 * foreground badge, and a colored "回复" prefix. One picture goes in a single-column list and
 * several go in a 3-column grid. Tapping a picture calls listener with all URLs, the index, the
 * tapped view and the visible picture views. Releasing a touch on the picture strip also clicks
 * the whole row.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CommentBean
import com.garmedex.aivideo.util.BaseSpaceItemDecoration
import com.garmedex.aivideo.widget.ExpandableTextView
import com.garmedex.common.utils.getChildList
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CourseCommentAdapter(layoutResId: Int, data:  MutableList<CommentBean>) : BaseQuickAdapter<CommentBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Null means picture taps are ignored.
     */
    var listener: ((urls: List<String>, position: Int, view: View, visibleView: List<View>) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CommentBean?) {
        item?.let {
            val tvContent = helper.getView<ExpandableTextView>(R.id.tv_content)
            val ivHeader = helper.getView<ImageView>(R.id.iv_header)

            //是否是置顶
            val isTop = it.is_top
            // A null is_top, or any value other than 1, hides the pinned tag.
            helper.setVisible(R.id.tv_top,isTop!=null && isTop == 1)
            helper.setText(R.id.tv_date,it.ctime)
            // The constant is compared first, so a null user_id_reply falls to the teacher branch
            // instead of failing.
            if ("0" == item.user_id_reply) {
                // 用户的评论
                helper.setText(R.id.tv_name, item.user_name)

                GlideUtils.loadAvatar(ivHeader,item.avatar)
                tvContent.setText(item.content?:"")
                // Cleared because a recycled view may still carry the teacher foreground.
                ivHeader.setForeground(null)
            } else {
                // 老师的
                helper.setText(R.id.tv_name, "导师")
                ivHeader.setImageResource(R.drawable.placeholder_avatar_dark)
                ivHeader.setForeground(mContext.getDrawable(R.drawable.foreground_teacher))

                val content ="回复" +  item.content
                var spannableString = SpannableString(content)
                // The span covers text up to the first space. For "回复张三 你好", indexOf gives 4, so
                // "回复张三" is colored. With no space, -1 is coerced to 0 and nothing is colored. The
                // click handler is empty, so the span only sets the color and removes the
                // underline.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {

                    }
                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(Color.parseColor("#769AEC"))
                        ds.setUnderlineText(false)
                    }
                }, 0, content.indexOf(" ").coerceAtLeast(0), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvContent.setText(content ,spannableString)

            }

            val rvPic = helper.getView<RecyclerView>(R.id.rv_pic)
            val picList = it.image_urls
            // With no pictures, an empty adapter replaces the old one, so a recycled row shows no
            // stale images.
            if (picList.isNullOrEmpty()) {
                rvPic.layoutManager = LinearLayoutManager(mContext)
                rvPic.adapter = CommentPicAdapter()
            } else {
                val commentPicAdapter = CommentPicAdapter()
                if (picList.size == 1) {
                    rvPic.layoutManager = LinearLayoutManager(mContext)
                    // Only one decoration is kept: the old one is removed before a new one is
                    // added, so spacing does not pile up on rebinds.
                    if (rvPic.itemDecorationCount > 0) {
                        rvPic.removeItemDecorationAt(0)
                    }
                    // The first argument matches the column count of the layout manager set just
                    // above: 1 here, 3 in the grid branch.
                    rvPic.addItemDecoration(BaseSpaceItemDecoration(1, 8))
                    commentPicAdapter.addData(item.image_urls?: arrayListOf())
                    rvPic.adapter = commentPicAdapter
                } else {
                    // For example, 4 pictures fill a 3-column grid as two rows, 3 and 1.
                    rvPic.layoutManager = GridLayoutManager(mContext, 3)
                    if (rvPic.itemDecorationCount > 0) {
                        rvPic.removeItemDecorationAt(0)
                    }
                    rvPic.addItemDecoration(BaseSpaceItemDecoration(3, 8))
                    commentPicAdapter.addData(item.image_urls?: arrayListOf())
                    rvPic.adapter = commentPicAdapter
                }

                // Set after the adapter is attached; taps report the full URL list with the tapped
                // index, not just one URL.
                commentPicAdapter.setOnItemClickListener { adapter, view, position ->
                    listener?.invoke(item.image_urls?: arrayListOf(), position, view, rvPic.getChildList())

                }
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // it normally while ACTION_UP also clicks the row.
                rvPic.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        when (event?.action) {
                            MotionEvent.ACTION_UP -> helper.itemView.performClick()
                        }
                        return false
                    }
                })
            }
        }
    }

}
