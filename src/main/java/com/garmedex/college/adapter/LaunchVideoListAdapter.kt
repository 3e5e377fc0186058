/*
 * Binds ad video rows showing car series, effect class, play count, conversion rate, cost and a
 * cover, and plays videos through one shared player. VideoPlayer.prepare must run first: for each
 * item it registers the video URL with the player under a random uuid and keeps that uuid in
 * mSparseArray under getKey(url, id). Tapping a row calls playItem, which looks up the uuid and
 * then has playCurrentItem send payload notifications: "stop_play" to the previous row and
 * "start_play" to the new one. The payload convert then starts playback in that row's container.
 * The player's listeners send "hide_cover" once rendering starts or on error.
 */
package com.garmedex.college.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.garmedex.aliyun_player.aliplayer.IVideoPlayer
import com.garmedex.college.R
import com.garmedex.college.bean.LaunchVideoListBean
import com.garmedex.college.databinding.LaunchVideoListItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.formatNumber
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.view_dialog.bean.MediaBean
import com.garmedex.view_dialog.widget.CustomPhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sdk.common.utils.ToastUtils
import java.math.BigDecimal
import java.util.UUID

/**
 * Description  投放效果引流
 */
class LaunchVideoListAdapter : CommonPageAdapter<LaunchVideoListBean, LaunchVideoListItemLayoutBinding>(
    R.layout.launch_video_list_item_layout
) {

    var itemPositionClickFun: ((Int) -> Unit)? = null

    private var isInit = false
    var playAgain = false
    val object1 = Any()
    /**
     * Holds the item id, not the adapter index, of the row that owns the player; "-1" means none,
     * and getCurrentPosition turns it into an index.
     */
    var currentPosition: String = "-1"


     /**
      * Built lazily as an inner class so it can reach data, context and notifyItemChanged of this
      * adapter.
      */
     val mVideoPlayer by lazy {
        this@LaunchVideoListAdapter.VideoPlayer()
    }


    var toCasePageListener: ((LaunchVideoListBean) -> Unit)? = null

    /**
     * Both identity and content use equals, so any changed field makes the row count as a
     * different item.
     */
    override fun areItemsTheSameFun(oldItem: LaunchVideoListBean, newItem: LaunchVideoListBean): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSameFun(oldItem: LaunchVideoListBean, newItem: LaunchVideoListBean): Boolean {
        return oldItem == newItem
    }

    /**
     * Partial bind for payload notifications; the if-chain applies only the first matching
     * payload, in the order below.
     */
    override fun convert(
        holder: BaseDataBindingHolder<LaunchVideoListItemLayoutBinding>,
        item: LaunchVideoListBean,
        payloads: List<Any>
    ) {

        holder.dataBinding?.let {

            Log.e("xx", "payloads==" + payloads)

            // Only the play icon is hidden here; the cover stays until the rendering-start
            // listener sends "hide_cover". This needs a uuid that initPlayer already stored for
            // this item's key.
            if (payloads.contains("start_play")) {
                Log.e("xx", "start_play==>" + holder.bindingAdapterPosition)

                it.playIcon.setVisibility(View.GONE)
                val uuid = mVideoPlayer.mSparseArray[getKey(item.adVideoUrl, item.id)]

                mVideoPlayer.startPlay(
                    it.playViewGroup,
                    "",
                    uuid!!
                )
            }
            else if (payloads.contains("stop_play")) {
                Log.e("xx", "stop_play==>" + holder.bindingAdapterPosition)
                it.videoCover.setVisibility(View.VISIBLE)
                it.playIcon.setVisibility(View.VISIBLE)
            }
            else if (payloads.contains("hide_cover")) {
                it.videoCover.setVisibility(View.GONE)
                it.playIcon.setVisibility(View.GONE)
            }
            else if (payloads.contains("show_play_view")) {
                it.videoCover.setVisibility(View.GONE)
                it.playIcon.setVisibility(View.GONE)
                // Walks the container's children from the end and reveals every child that is not
                // an ImageView or CustomPhotoView.
                for (q in it.playViewGroup.childCount - 1 downTo 0) {
                    if (it.playViewGroup.getChildAt(q) is ImageView || it.playViewGroup.getChildAt(q) is CustomPhotoView) {

                    } else {
                        it.playViewGroup.getChildAt(q)?.setVisibility(View.VISIBLE)
                    }
                }
            }
            else if (payloads.contains("show_cover")) {
                it.videoCover.setVisibility(View.VISIBLE)
                it.playIcon.setVisibility(View.VISIBLE)
            }
        }
    }




    /**
     * Full bind, run when a holder is bound or recycled for a different item.
     */
    override fun convert(holder: BaseDataBindingHolder<LaunchVideoListItemLayoutBinding>, item: LaunchVideoListBean) {

        holder.dataBinding?.let {

            it.carName.text = item.carSeriesName


            it.videoCover.changeEnable = false
            //到落地页
            it.toCasePage.visibility = if (item.guideTemplateId.isNullOrBlank()) View.GONE else View.VISIBLE
            with(it.toCasePage) {
                setOnClickListener{
                    // Disables the button for 1000 ms after a click so repeated taps do not open
                    // the page twice.
                    this.isClickable = false
                    toCasePageListener?.invoke(item)
                    this.postDelayed({ this.isClickable = true }, 1000)
                }
            }

            // Codes 1 to 4 map to the four pairings of high or low play with high or low
            // conversion; any other value, including null, shows dashes.
            it.adEffectClassifyTv.text = when(item.adEffectClassify){
                1 -> "高播放\n高转化"
                2 -> "高播放\n低转化"
                3 -> "低播放\n高转化"
                4 -> "低播放\n低转化"
                else -> "--\n--"
            }

            // A null totalPlay shows "--"; otherwise the count is converted to Int before being
            // formatted with two decimal places.
            it.playNumValue.text = item.totalPlay?.toInt()?.let { it1 -> it1.formatNumberAndNumberStyle(decimalPlaces = 2) } ?: "--"



            it.turnNumValue.text = BigDecimal(item.convertRate).formatNumber(2) + "%"

            it.launchMoneyValue.text = BigDecimal(item.cost).formatNumber(2) + "元"

            val cover = MediaBean.getCover(item.adPosterUrl, item.adVideoUrl ?: "")
            // A recycled holder bound to the playing item gets the player view re-attached, so
            // scrolling back keeps the video visible. Every other row hides those non-image
            // children so it does not show a stale player view.
            if (item.id == currentPosition) {
                it.videoCover.setVisibility(View.GONE)
                it.playIcon.setVisibility(View.GONE)

                mVideoPlayer.player?.addPlayView(it.playViewGroup)

                for (q in it.playViewGroup.childCount - 1 downTo 0) {
                    if (it.playViewGroup.getChildAt(q) is ImageView || it.playViewGroup.getChildAt(q) is CustomPhotoView) {

                    } else {
                        it.playViewGroup.getChildAt(q)?.setVisibility(View.VISIBLE)
                    }
                }
            } else {
                it.videoCover.setVisibility(View.VISIBLE)
                it.playIcon.setVisibility(View.VISIBLE)
                for (q in it.playViewGroup.childCount - 1 downTo 0) {
                    if (it.playViewGroup.getChildAt(q) is ImageView || it.playViewGroup.getChildAt(q) is CustomPhotoView) {

                    } else {
                        it.playViewGroup.getChildAt(q)?.setVisibility(View.GONE)
                    }
                }
            }
            // The placeholder is set before loading so a recycled holder never shows the previous
            // item's cover while the request runs.
            it.videoCover.drawable = (
                ContextCompat.getDrawable(
                    context,
                    com.garmedex.view_dialog.R.mipmap.placeholder_cover_1v1
                )?.toBitmap()
            )
            // SIZE_ORIGINAL makes Glide load the cover at its full size instead of the view's
            // measured size.
            Glide.with(context).load(cover).override(Target.SIZE_ORIGINAL).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    it.videoCover.drawable = (
                        ContextCompat.getDrawable(
                            context,
                            com.garmedex.view_dialog.R.mipmap.placeholder_cover_1v1
                        )?.toBitmap()
                    )
                    // Returning true stops Glide from passing the result to the target. The cover
                    // is drawn directly in this listener, so the target callbacks do
                    // nothing.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The cover view takes a bitmap, so the loaded drawable is converted before it
                    // is assigned.
                    resource?.let { it1 -> it.videoCover.drawable = it1.toBitmap() }
                    return true
                }

            }).into(object : CustomViewTarget<View, Drawable>(it.videoCover) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {

                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }
            })


            it.playViewGroup.setOnClickListener {
                playItem(item)
            }
        }
    }

    /**
     * Plays a row only if prepare registered a uuid for its url and id. Otherwise it shows a toast
     * that the play address is wrong and restores that row's cover.
     */
    fun playItem(item: LaunchVideoListBean) {

        Log.e("xx", "  item.id==" + item.id)

        //获取uuid
        val key = getKey(item.adVideoUrl,item.id)
        val uuid = mVideoPlayer.mSparseArray.get(key)

        Log.e("xx", "mVideoPlayer.mSparseArray==" + mVideoPlayer.mSparseArray)
        Log.e("xx", "key==" + key)
        Log.e("xx", "uuid==" + uuid)
        if(uuid.isNullOrBlank() || item.adVideoUrl.isNullOrBlank()){
            ToastUtils.showShort("播放地址错误，播放失败")
            try {
                notifyItemChanged(getCurrentPosition(item.id), "show_cover")
            }catch (e: Exception){

            }
        }else{

            // A null id is passed on as an empty string.
            playCurrentItem(item.id ?: "")
        }

    }

    /**
     * Switching items stops the old row and starts the new one. Example: with currentPosition
     * "-1", tapping id "a" sends "stop_play" to index -1 and "start_play" to a's index. Tapping
     * "a" again takes the else branch, resumes the player if it is paused and re-shows its view.
     */
    fun playCurrentItem(position: String) {
        val lastPosition = currentPosition
        this.currentPosition = position
        if (lastPosition != position) {
            if (lastPosition != this.currentPosition) {
                notifyItemChanged(
                    getCurrentPosition(lastPosition),
                    "stop_play"
                )
            }
            notifyItemChanged(
                getCurrentPosition(this.currentPosition),
                "start_play"
            )
        } else {
            if (mVideoPlayer.player?.isPlay() == false) {
                mVideoPlayer.player?.resumePlay()
            }
            notifyItemChanged(
                getCurrentPosition(this.currentPosition),
                "show_play_view"
            )
        }
    }


    /**
     * Linear scan over data: the last matching index wins, and the result is -1 when no item has
     * this id.
     */
    fun getCurrentPosition(id:String?): Int {
        var temp =  -1
        data?.forEachIndexed { index, bean ->
            if(bean.id == id){
                temp = index
            }
        }
        return temp
    }

    /**
     * Plain concatenation in which null parts become "null", so getKey("v.mp4", "7") gives
     * "v.mp4&id=7" and getKey(null, "7") gives "null&id=7".
     */
    fun getKey(url: String?, id: String?) : String{
        return  url+"&id="+id
    }


    /**
     * Releases the player but keeps the reference in the field.
     */
    fun destroy() {
        mVideoPlayer.player?.destroy()

    }

    fun stopPlay() {
        mVideoPlayer.stopPlay()

    }


    /**
     * Owns a single IVideoPlayer shared by all rows, plus the map from getKey to the uuid each URL
     * was registered under.
     */
    inner class VideoPlayer {

        var player: IVideoPlayer? = null

        val mSparseArray: HashMap<String, String> by lazy { hashMapOf<String, String>() }

        var reAuthorListener: (() -> Unit)? = null



        /**
         * Resets all play state before registering: it notifies the playing row to stop, clears
         * the player's URLs and the key map, and clears currentPosition. Only then does it create
         * the player if needed and register each item.
         */
        fun prepare(mLaunchVideoListBean: List<LaunchVideoListBean>, playVideo: Boolean = true) {
            Log.e("xx", "开始初始化==")
            isInit = true

            stopPlay()
            player?.clearUrl()
            mSparseArray.clear()
            currentPosition = "-1"

            createPlayer(mLaunchVideoListBean.size)

            mLaunchVideoListBean.forEachIndexed { index, bean ->
                initPlayer(bean, mLaunchVideoListBean.size, index)
            }

        }

        fun stopPlay(){
            // The row is notified first so its cover and icon return even if there is no player
            // yet.
            notifyItemChanged(getCurrentPosition(currentPosition), "stop_play")
            player?.stopPlay()
        }


        /**
         * Items without adVideoUrl are skipped, so they get no key and playItem rejects them. The
         * uuid is a random UUID followed by the current milliseconds.
         */
        fun initPlayer(mLaunchVideoListBean: LaunchVideoListBean, videoListSize: Int, index: Int) {
            mLaunchVideoListBean.adVideoUrl?.let { url ->
                val kid = UUID.randomUUID()
                val uuid = kid.toString() + System.currentTimeMillis()
                mSparseArray.put(getKey(url,mLaunchVideoListBean.id), uuid)
                 val containIndex = url.indexOf("?auth_key=")
                // Cuts off everything from "?auth_key=", so "v.mp4?auth_key=abc" becomes "v.mp4"
                // before MediaBean.authorUrl is applied.
                val newUrl = if (containIndex == -1) url else url.substring(0, containIndex)
                val playUrl = MediaBean.authorUrl(newUrl)
                player?.addUrl(playUrl!!, uuid)
                // isInit is cleared only when the last index of the list is reached.
                if (index == videoListSize - 1) {
                    isInit = false
                    Log.e("xx", "结束初始化==")
                }
            }
        }

        /**
         * Creates the player once; later calls keep the existing instance and its listeners.
         */
        private fun createPlayer(videoListSize: Int) {
            if (player == null) {
                player = IVideoPlayer.createPlayer(2, context).apply {
                    this?.setCompletionListenerr {

                    }
                }

                // On re-authorization every item in data is registered again with fresh uuids,
                // then the current row gets "start_play" so it restarts with the new entry.
                player?.setReAuthorListener {
                        data.forEachIndexed { index, bean ->
                            initPlayer(bean, data.size, index)
                        }
                        notifyItemChanged(getCurrentPosition(currentPosition), "start_play")
                }
                // Errors and rendering start both hide the cover and icon on the current row.
                player?.setErrorListener{
                    notifyItemChanged(getCurrentPosition(currentPosition), "hide_cover")
                }
                player?.setRenderingStartListener{
                    notifyItemChanged(getCurrentPosition(currentPosition), "hide_cover")
                }
            }
        }


        /**
         * The player is stopped before starting so only one video plays at a time.
         */
        fun startPlay(nowView: FrameLayout, videoUrl: String, uuid: String) {
            player?.stopPlay()
            player?.startPlay(nowView,videoUrl,uuid)
        }

        /**
         * Registers appended items without clearing the map or the player's URLs, so earlier
         * registrations stay valid.
         */
        fun prepareAdd(list: List<LaunchVideoListBean>) {
            list.forEachIndexed { i, item ->
                initPlayer(item, list.size, i)
            }
        }
    }
}
