package com.garmedex.college.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garmedex.college.R
import com.garmedex.college.bean.GroupBean
import com.garmedex.college.bean.GroupNewList
import com.garmedex.college.databinding.GroupImageItemLayoutBinding
import com.garmedex.college.databinding.GroupImageOneItemLayoutBinding
import com.garmedex.college.databinding.GroupItemNewLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.view_dialog.bean.MediaBean

/**
 * 圈子动态列表：发布者、正文（可展开）、图片/视频九宫格、附件文件、关联资源入口和点赞
 */
class GroupAdapter :
    CommonPageAdapter<GroupBean, GroupItemNewLayoutBinding>(R.layout.group_item_new_layout) {

    private var trackClickAllContent: ((circleId: String?) -> Unit)? = null
    private var startViewVideoPhotoListener: ((picList: List<MediaBean>, position: Int, circleId: String?, realUrls: List<GroupNewList>) -> Unit)? = null
    private var downloadListener: ((circleId: String?, file: GroupNewList) -> Unit)? = null
    private var getSavePath: (() -> String)? = null
    private var likeClick: ((id: String, position: Int) -> Unit)? = null
    private var clickCallback: ((attType: String, multimediasId: String?, circleId: String, isDealer: Boolean, linkUrl: String?) -> Unit)? = null

    fun setTrackClickAllContent(listener: (circleId: String?) -> Unit) {
        trackClickAllContent = listener
    }

    fun setStartViewVideoPhotoListener(listener: (picList: List<MediaBean>, position: Int, circleId: String?, realUrls: List<GroupNewList>) -> Unit) {
        startViewVideoPhotoListener = listener
    }

    fun setDownloadListener(listener: (circleId: String?, file: GroupNewList) -> Unit) {
        downloadListener = listener
    }

    fun setGetSavePath(listener: () -> String) {
        getSavePath = listener
    }

    fun setLikeClick(listener: (id: String, position: Int) -> Unit) {
        likeClick = listener
    }

    fun setClickCallback(listener: (attType: String, multimediasId: String?, circleId: String, isDealer: Boolean, linkUrl: String?) -> Unit) {
        clickCallback = listener
    }

    override fun areItemsTheSameFun(oldItem: GroupBean, newItem: GroupBean): Boolean {
        return oldItem.moments?.id == newItem.moments?.id
    }

    override fun areContentsTheSameFun(oldItem: GroupBean, newItem: GroupBean): Boolean {
        return oldItem == newItem
    }

    override fun convert(holder: BaseDataBindingHolder<GroupItemNewLayoutBinding>, item: GroupBean) {
        val binding = holder.dataBinding ?: return
        val moments = item.moments
        binding.userHead.setHeadUrl(item.avatar ?: moments?.avatar)
        binding.userName.text = moments?.creator ?: "--"
        binding.userCompany.text = item.dealer_name ?: ""
        binding.publishTime.text = moments?.publish_time ?: moments?.ctime ?: ""
        binding.recommendImg.visibility = if (moments?.is_recommend == "1") View.VISIBLE else View.GONE
        bindContent(binding, item)
        bindLike(binding, item)
        bindResource(binding, item)
        bindMedia(binding, item)
        bindFiles(binding, item)
        binding.rankLikeLayout.setOnClickListener {
            // 已点赞的不再重复请求
            val id = moments?.id ?: return@setOnClickListener
            if (item.islike != 1) {
                likeClick?.invoke(id, holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * "like" 只刷新点赞区；"...===exist" 只刷新附件区
     */
    override fun convert(holder: BaseDataBindingHolder<GroupItemNewLayoutBinding>, item: GroupBean, payloads: List<Any>) {
        val binding = holder.dataBinding ?: return
        payloads.forEach {
            if (it == "like") {
                item.like_count = (item.like_count ?: 0) + 1
                bindLike(binding, item)
            } else if (it.toString().endsWith("===exist")) {
                bindFiles(binding, item)
            }
        }
    }

    private fun bindContent(binding: GroupItemNewLayoutBinding, item: GroupBean) {
        val content = item.moments?.content ?: ""
        binding.content.text = content
        binding.contentTest.text = content
        binding.content.maxLines = 4
        binding.allContent.text = "全文"
        // 超过4行才显示“全文”
        binding.allContent.visibility = if (content.lines().size > 4 || content.length > 120) View.VISIBLE else View.GONE
        binding.allContent.setOnClickListener {
            if (binding.content.maxLines == 4) {
                trackClickAllContent?.invoke(item.moments?.id)
                binding.content.maxLines = Int.MAX_VALUE
                binding.allContent.text = "收起"
            } else {
                binding.content.maxLines = 4
                binding.allContent.text = "全文"
            }
        }
    }

    private fun bindLike(binding: GroupItemNewLayoutBinding, item: GroupBean) {
        binding.rankNum.text = (item.like_count ?: 0).toString()
        binding.noLikeImg.isSelected = item.islike == 1
        binding.noLikeImg.visibility = if (item.islike == 1) View.GONE else View.VISIBLE
        binding.rankNumAnimationView.visibility = if (item.islike == 1) View.VISIBLE else View.GONE
    }

    /**
     * 关联资源：1 课程、2 圈子详情、3 案例、4 学习资料、5 案例、6/7 链接；无类型时隐藏入口
     */
    private fun bindResource(binding: GroupItemNewLayoutBinding, item: GroupBean) {
        val moments = item.moments
        val attType = moments?.att_type
        if (attType.isNullOrBlank() || attType == "0") {
            binding.groupCategoryItemBg.visibility = View.GONE
            return
        }
        binding.groupCategoryItemBg.visibility = View.VISIBLE
        binding.shapeGroupCategoryName.text = when (attType) {
            "1" -> "课程"
            "2" -> "圈子"
            "3", "5" -> "案例"
            "4" -> "资料"
            else -> "链接"
        }
        binding.shapeGroupCategoryNameContent.text =
            if (attType == "6" || attType == "7") moments.link_name ?: moments.link_url else item.multimedias?.content
        binding.shapeGroupCategoryBtn.text = "查看"
        binding.groupCategoryItemBg.setOnClickListener {
            clickCallback?.invoke(
                // moments_source "2": 经销商发布的内容
                attType, item.multimedias?.id, moments.id ?: "",
                item.moments_source == "2", moments.link_url
            )
        }
    }

    private fun bindMedia(binding: GroupItemNewLayoutBinding, item: GroupBean) {
        val list = item.material_url.orEmpty()
        binding.imgList.removeAllViews()
        binding.imgList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        val inflater = LayoutInflater.from(binding.root.context)
        val mediaList = list.map { MediaBean(it.material_url ?: "", if (it.video_url != null) it.getRealUrl() else null) }
        list.forEachIndexed { index, media ->
            val isVideo = !media.video_id.isNullOrBlank() || media.video_url != null
            // 单张图用大图样式，多张用九宫格样式
            val (root, img, imgVideo) = if (list.size == 1) {
                GroupImageOneItemLayoutBinding.inflate(inflater, binding.imgList, false).let { Triple(it.root, it.img, it.imgVideo) }
            } else {
                GroupImageItemLayoutBinding.inflate(inflater, binding.imgList, false).let { Triple(it.root, it.img, it.imgVideo) }
            }
            GlideUtils.loadImage(mediaList[index].loadUrl, img, 4)
            imgVideo.visibility = if (isVideo) View.VISIBLE else View.GONE
            root.setOnClickListener {
                startViewVideoPhotoListener?.invoke(mediaList, index, item.moments?.id, list)
            }
            binding.imgList.addView(root)
        }
    }

    private fun bindFiles(binding: GroupItemNewLayoutBinding, item: GroupBean) {
        val files = item.material_file_url.orEmpty()
        binding.fileListLayout.removeAllViews()
        binding.fileListLayout.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        val inflater = LayoutInflater.from(binding.root.context)
        files.forEach { file ->
            val row = inflater.inflate(R.layout.group_file_download_item_layout, binding.fileListLayout, false)
            (row as TextView).text = "${file.file_name ?: "--"}  ${if (file.isExist == true) "查看" else "下载"}"
            row.setOnClickListener { downloadListener?.invoke(item.moments?.id, file) }
            binding.fileListLayout.addView(row)
        }
    }
}
