/*
 * Turns an ActivityDetailAuthorList into at most three AuthorVO entries and shows each one as a
 * rounded avatar image. getAuthorList flattens the two nested author lists into one list and tags
 * each entry with a channel number. convert binds one AuthorVO by loading its avatar through
 * GlideUtils. A failed load shows head_failed instead.
 */
package com.garmedex.college.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.dto.ActivityDetailAuthorList
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.glide.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ContestNoAuthorPermissionAdapter :
    BaseQuickAdapter<ContestNoAuthorPermissionAdapter.AuthorVO, BaseViewHolder>(R.layout.item_activity_contest_author_head_portrait) {

    /**
     * Row model for one avatar. channel is 1 for entries taken from dyAuthorVOList and 2 for
     * entries taken from ksAuthorVOList.
     */
    data class AuthorVO(
        val authorId: String?,
        val avatar: String?,
        val channel: Int?
    )

    override fun convert(viewHolder: BaseViewHolder, item: AuthorVO?) {
        /**
         * A null item loads nothing, so the view is left as it was.
         */
        item?.let {
            GlideUtils.loadImage(item.avatar, viewHolder.getView(R.id.iv_cover),
                radius = 14.dp,
                errorImg = R.mipmap.head_failed
            )
        }
    }

    /**
     * All dyAuthorVOList entries come first, then all ksAuthorVOList entries, and only the first
     * three are returned. For example, 2 dy authors and 2 ks authors give both dy authors and the
     * first ks author. Null author entries still produce an AuthorVO whose fields are null. A null
     * input gives an empty list.
     */
    fun getAuthorList(activityDetailAuthorList: ActivityDetailAuthorList?): List<AuthorVO>{
        val data = mutableListOf<AuthorVO>()
        activityDetailAuthorList?.dyAuthorVOList?.let {
            if (it.isNotEmpty()){
                it.forEach { author ->
                    data.add(AuthorVO(author?.authorId, author?.avatar, 1))
                }
            }
        }
        activityDetailAuthorList?.ksAuthorVOList?.let {
            if (it.isNotEmpty()){
                it.forEach { author ->
                    data.add(AuthorVO(author?.authorId, author?.avatar, 2))
                }
            }
        }
        if (data.size > 3){
            // subList returns a view backed by data rather than a separate list.
            return data.subList(0, 3)
        }
        return data
    }
}
