/*
 * Lists MusicBean.Music rows in a ListView through an inline CommonAdapter that maps each item's
 * state to widget visibility and forwards clicks to itemClickLister. initView must run before
 * onLazyLoad, because it sets mListView and mPb. Stopping the scroll at the last row increments
 * page and calls onLazyLoad again, and updateAdapter refreshes one row after an item in mList
 * changes.
 */
package com.galrarel.meishe.music

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import com.galrarel.meishe.base.model.BaseFragment
import com.galrarel.meishe.base.utils.FormatUtils
import com.bumptech.glide.Glide
import com.sdk.business.R
import java.util.ArrayList

class MusicFragment : BaseFragment() {

    private var mMusicType: MusicType? = null
    /**
     * The scroll listener is the only code that changes page, and it starts at 1.
     */
    private var page = 1
    private val size = 20

    private val mList: MutableList<MusicBean.Music> = ArrayList()
    private var mListView: ListView? = null
    private var mPb: ProgressBar? = null

    override fun bindLayout(): Int {
        return R.layout.fragment_music_list
    }

    override fun onLazyLoad() {
        // Throws on the !! if initView has not yet set mPb.
        mPb!!.visibility = View.VISIBLE
    }

    override fun initView(rootView: View?) {
        // mList is handed to the adapter below, so clearing it first lets a recreated view start
        // from an empty list.
        mList.clear()
        mListView = rootView!!.findViewById(R.id.listView)
        mPb = rootView.findViewById(R.id.pb)

        mAdapter = object : CommonAdapter<MusicBean.Music>(activity, mList, R.layout.item_choose_bgm1) {
            override fun convert(holder: ViewHolder?, item: MusicBean.Music?) {

                holder!!.setText(R.id.tv_title, item!!.music_name)
                        .setText(R.id.tv_name_and_time, FormatUtils.sec2Time(item.time_length))

                val img = holder.getView<ImageView>(R.id.iv_pic)
                // Both branches set the image, so a recycled row never keeps an earlier cover, and
                // a null or empty cover falls back to music_bg.
                if (!TextUtils.isEmpty(item.cover)) {
                    Glide.with(img).load(item.cover).into(img)
                } else {
                    img.setImageResource(R.mipmap.music_bg)
                }

                val playMusicAnim = holder.getView<PlayMusicAnim>(R.id.iv_playing)
                // States 0, 1 and 2 each set iv_bg, pb, btn_use and the animation, so a recycled
                // row carries nothing over. Only state 1 runs the animation, and only state 2
                // shows pb and hides btn_use. Any other value leaves the row unchanged.
                when (item.state) {
                    0 -> {
                        holder.setVisible(R.id.iv_bg, true).setVisible(R.id.pb, false).setVisible(R.id.btn_use, true)
                        playMusicAnim.stop()
                        playMusicAnim.visibility = View.INVISIBLE
                    }
                    1 -> {
                        holder.setVisible(R.id.iv_bg, false).setVisible(R.id.pb, false).setVisible(R.id.btn_use, true)
                        playMusicAnim.start()
                        playMusicAnim.visibility = View.VISIBLE
                    }
                    2 -> {
                        holder.setVisible(R.id.iv_bg, false).setVisible(R.id.pb, true).setVisible(R.id.btn_use, false)
                        playMusicAnim.stop()
                        playMusicAnim.visibility = View.INVISIBLE
                    }
                }

                // Listeners are reset on every bind so they capture this item. The play areas pass
                // false and btn_use passes true.
                holder.getView<View>(R.id.video_play_view).setOnClickListener { itemClickLister?.onClick(item, false) }
                holder.getView<View>(R.id.rl_play).setOnClickListener { itemClickLister?.onClick(item, false) }
                holder.getView<View>(R.id.btn_use).setOnClickListener { itemClickLister?.onClick(item, true) }
            }
        }
        mListView!!.adapter = mAdapter
        mListView!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // This fires when scrolling stops with the last row in view. For example, with a
                // count of 20 and lastVisiblePosition 19, page goes from 1 to 2.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.lastVisiblePosition == view.count - 1) {
                    if (hasMore) {
                        page++
                        onLazyLoad()
                    }
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })
    }

    override fun initData() {
        onLazyLoad()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private var mAdapter: CommonAdapter<MusicBean.Music>? = null
//全部更新几个之前都要保证更新的position<adapter.count

    fun updateAdapter(bean: MusicBean.Music) {
        // indexOf returns -1 for a bean that is not in mList, and the check then skips the
        // refresh.
        val position = mList.indexOf(bean)
        if (position < mAdapter!!.count && position > -1) {
            mAdapter!!.notifyDataSetChanged(mListView, position)
        }
    }

    private var hasMore: Boolean = true
    /**
     * Assigned by the host. While it is null, row clicks do nothing.
     */
    var itemClickLister: OnItemClickLister? = null

    interface OnItemClickLister {
        fun onClick(item: MusicBean.Music, isUse: Boolean)
    }
}
