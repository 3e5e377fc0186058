/*
 * Shows a scrollable list of music items, each with its cover, name and length, in a ListView.
 * Each item's numeric state decides which row views are shown and whether the playing animation
 * runs. Taps on a row are passed to itemClickLister, with a flag telling the use button apart from
 * the play areas. When scrolling stops on the last row and hasMore is set, the page number is
 * advanced and onLazyLoad is called. Callers use updateAdapter to redraw the row of one item after
 * changing it.
 */
package com.galrarel.meishe.music

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar

import com.galrarel.meishe.base.model.BaseFragment
import com.galrarel.meishe.base.utils.FormatUtils
import com.bumptech.glide.Glide
import com.sdk.business.R

class MusicFragmentFx : BaseFragment() {
    private var mListView: ListView? = null
    /**
     * The adapter is built on this same list, so items added or removed here are what the ListView
     * shows.
     */
    private val mList: MutableList<MusicBean.Music> = ArrayList()
    /**
     * Set by the host; while it is null, row taps do nothing because of the safe calls.
     */
    var itemClickLister: OnItemClickLister? = null
    private var mAdapter: CommonAdapter<MusicBean.Music>? = null
    /**
     * Starts at 1 and is raised by one before each further load triggered by scrolling.
     */
    private var page = 1
    private val size = 20
    /**
     * Further pages are requested only while this is true.
     */
    private var hasMore = true
    private var mPb: ProgressBar? = null
    private var mMusicType: MusicType? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_music_list
    }

    override fun onLazyLoad() {
    }

    override fun initView(rootView: View?) {
        // Emptied here so a recreated view does not show rows left over from an earlier one.
        mList.clear()
        mListView = rootView!!.findViewById(R.id.listView)
        mPb = rootView.findViewById(R.id.pb)
        mAdapter = object : CommonAdapter<MusicBean.Music>(activity, mList, R.layout.item_choose_bgm1) {
            override fun convert(holder: ViewHolder?, item: MusicBean.Music?) {
                holder!!.setText(R.id.tv_title, item!!.music_name).setText(R.id.tv_name_and_time, FormatUtils.sec2Time(item.time_length))
                val img: ImageView = holder.getView(R.id.iv_pic)
                Glide.with(img).load(item.cover).placeholder(R.mipmap.music_bg).error(R.mipmap.music_bg).into(img)
                val playMusicAnim: PlayMusicAnim = holder.getView(R.id.iv_playing)
                // State 0 shows the background and use button with the animation stopped; 1 hides
                // the background and runs the animation; 2 shows the row spinner and hides the use
                // button. For any other value nothing is set, so a recycled row keeps whatever it
                // last showed.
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
                    else -> {
                    }
                }
                // Both play areas report isUse = false; only btn_use below reports true.
                val playBgm = holder.getView<View>(R.id.video_play_view)
                playBgm.setOnClickListener {
                    itemClickLister?.onClick(item, false)
                }
                val playRl = holder.getView<View>(R.id.rl_play)
                playRl.setOnClickListener {
                    itemClickLister?.onClick(item, false)
                }
                val btnUse = holder.getView<View>(R.id.btn_use)
                btnUse.setOnClickListener {
                    itemClickLister?.onClick(item, true)
                }
            }
        }
        mListView!!.adapter = mAdapter
        mListView!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Holds only when the final row is on screen, for example position 19 of 20
                    // rows.
                    if (view.lastVisiblePosition == view.count - 1) {
                        if (hasMore) {
                            page++
                            onLazyLoad()
                        }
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

    fun updateAdapter(bean: MusicBean.Music) {
        // indexOf matches by equals and returns -1 when the item is absent, and the check below
        // rejects that case.
        val i: Int = mList.indexOf(bean)
        if (i < mAdapter!!.count && i > -1) {
            mAdapter!!.notifyDataSetChanged(mListView, i)
        }
    }

    /**
     * isUse is true for the use button and false for taps on the play areas.
     */
    interface OnItemClickLister {
        fun onClick(item: MusicBean.Music, isUse: Boolean)
    }

}
