/*
 * Lists the sound effects or music of one category, or of a name search, in a RecyclerView; it
 * downloads items on demand, plays them through AudioPlayer, and posts a chosen sound effect to
 * another view over RxBus. initData asks the view model for items and observes three LiveData
 * streams: the list, per-row download state and errors. A download event with state 1003 starts
 * playback of that row. onResume installs a player listener that feeds play position and stop
 * events back into the adapter, and onPause stops the player. The companion's playingPair is one
 * value for the whole class and records which category last started or stopped playback.
 */
package com.pelnedex.business.view.audio_effect

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnedex.business.audio.AudioPlayer
import com.pelnedex.business.bean.function.AudioMusicInfo
import com.pelnedex.business.bean.function.PlayState
import com.pelnedex.business.bean.function.SoundEffect
import com.pelnedex.business.bean.operator.OpParam
import com.pelnedex.business.bean.operator.edit.AudioOp
import com.pelnedex.business.viewmodel.SoundEffectViewModel
import com.hwangjr.rxbus.RxBus
import com.sdk.business.R
import com.sdk.business.databinding.FragmentSoundEffectChildBinding
import com.sdk.common.bean.ItemDecoration
import com.sdk.common.ui.BaseVBFragment
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.NetUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.ex.getDp

class SoundEffectChildFragment :
    BaseVBFragment<FragmentSoundEffectChildBinding, SoundEffectViewModel>() {

    companion object {
        const val TAG = "SoundEffectChildFragment"
        /**
         * First is the category id, second whether that category is playing; "-1" matches no
         * category that initData would load.
         */
        var playingPair = Pair("-1", false)
        fun newInstance(): SoundEffectChildFragment {
            return SoundEffectChildFragment()
        }
    }

    /**
     * Set to true when a download starts from tapping a row, and to false when it starts from the
     * adapter's download listener.
     */
    var fromItemClick = false

    var fromSearch = false

    /*
     * 音效类型
     * 1 代表音效
     * 2 代表音乐
     * */
    var type = 1

    /**
     * "0" means there is no category, and initData then searches by mEffectName instead.
     */
    var mCategoryId = "0"

    var mEffectName = ""

    /**
     * Created on the first position callback for music and updated in place after that.
     */
    private var curPlayState: PlayState? = null

    private val mAdapter: SoundEffectAdapter by lazy {
        SoundEffectAdapter()
    }

    override fun bindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSoundEffectChildBinding {
        return FragmentSoundEffectChildBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: id $mCategoryId")
        // For example, if playingPair is ("5", true) and this fragment shows category "7", its
        // rows are reset; if the pair is for "7" or is not playing, they are left as they are.
        if (playingPair.first != mCategoryId && playingPair.second) {
            mAdapter.resetPlayState()
        }
        // Set again on every resume so that callbacks use this fragment's adapter, category and
        // type.
        AudioPlayer.getInstance().setPlayListener(object : AudioPlayer.OnPlayListener {
            override fun onMusicPlay() {
                Log.i(
                    "SoundEffectViewModel",
                    "onMusicPlay: current categoryId is $mCategoryId"
                )
                playingPair = Pair(mCategoryId, true)
            }

            override fun onMusicStop() {
                Log.i(
                    "SoundEffectViewModel",
                    "onMusicStop: current categoryId is $mCategoryId"
                )
                // Reports the stop to the adapter through clickToPlay on the current row, with no
                // audio info.
                mAdapter.clickToPlay(mAdapter.mCurrentIndex)
                playingPair = Pair(mCategoryId, false)
                curPlayState?.apply {
                    // Long.MAX_VALUE together with finished = true tells updateCurrentDuration
                    // that the track has ended.
                    this.currentDuration = Long.MAX_VALUE
                    this.finished = true
                    //更新界面状态
                    mAdapter.updateCurrentDuration(this, mAdapter.mCurrentIndex)
                }
            }

            override fun onGetCurrentPos(curPos: Int) {
                if(type == 1){
                    //音效
                    return
                }
                //初始化一个对象
                if (curPlayState == null) {
                    // curPos is in milliseconds and integer division turns it into whole seconds,
                    // so 2500 becomes 2.
                    curPlayState = PlayState(curPos / 1000L, false)
                }else{
                    curPlayState?.apply {
                        currentDuration = curPos/1000L
                        finished = false
                    }
                }
                // Non-null here because one of the branches above has assigned it.
                mAdapter.updateCurrentDuration(curPlayState!!, mAdapter.mCurrentIndex)
            }
        })
    }

    override fun initView() {
        Log.i(TAG, "initView: $mCategoryId")
        mBinding.tvSearchResult.visibility = if (fromSearch) View.VISIBLE else View.GONE
        mBinding.rvSoundEffect.apply {
            // Change animations take zero time, so frequent per-row updates redraw without an
            // animation.
            this.itemAnimator?.changeDuration = 0
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                ItemDecoration(0, 0, 0, 5.getDp())
            )
            adapter = mAdapter
            mAdapter.apply {
                this.mDownloadListener = onDownload@{ position, item ->
                    //点击下载音乐
                    checkNetworkAvailable {
                        fromItemClick = false
                        mViewModel.startDownloadSound(
                            this.context,
                            position,
                            item.url
                        )
                    }
                }
                // For type 1, the item is converted to audio info and wrapped in an AudioOp, which
                // is posted twice, and then the player is destroyed; for other types only a toast
                // is shown.
                this.mBtnUseClickListener = {
                    if (type == 1) {
                        val audioInfo = mViewModel.covertToMusicInfo(this.context, it)
                        //音效
                        val mediaOp = AudioOp(
                            "op_media_function_layout",
                            "activity"
                        )
                        mediaOp.addParam<Any>(
                            30,
                            OpParam(119, audioInfo)
                        )
                        // The first post goes to the op's own toViewTag; the second sets toViewTag
                        // on the same object to "op_media_function_layout" and posts it under that
                        // tag.
                        RxBus.get().post(mediaOp.toViewTag, mediaOp)
                        RxBus.get().post(
                            "op_media_function_layout",
                            mediaOp.apply { this.toViewTag = "op_media_function_layout" })
                        AudioPlayer.getInstance().destroyPlayer()

                    } else {
                        ToastUtils.showShort("使用$it")
                    }
                }
                this.setOnItemClickListener { adp, _, pos ->
                    val item = adp.data[pos] as SoundEffect
                    val file = SoundEffectViewModel.getFilePathByUrl(this.context, item.url)
                    // A missing local file means download first and play after the download event
                    // arrives; an existing file plays at once.
                    if (!FileUtils.isFileExists(file)) {
                        //文件不存在，先下载
                        checkNetworkAvailable {
                            fromItemClick = true
                            mViewModel.startDownloadSound(
                                this.context,
                                pos,
                                item.url
                            )
                        }
                        return@setOnItemClickListener
                    } else {
                        //文件已经下载，直接播放
                        clickToPlaySound(
                            pos,
                            mViewModel.covertToMusicInfo(this.context, item)
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: $mCategoryId stop play")
        AudioPlayer.getInstance().stop()
    }

    override fun initData() {
        Log.i(TAG, "initData: $mCategoryId")
        mViewModel.run {
            // Category "0" loads by effect name instead of by id.
            if (mCategoryId != "0") {
                getSoundEffects(mCategoryId)
            } else {
                getSoundEffects(effectName = mEffectName)
            }
            mSoundEffectsLiveData.observe(this@SoundEffectChildFragment) {
                // A null or empty list hides the RecyclerView and shows the no-data tip.
                if (it.isNullOrEmpty()) {
                    showNoDataView()
                    return@observe
                }
                mBinding.tvTips.apply {
                    if (this.visibility == View.VISIBLE) {
                        visibility = View.GONE
                    }
                }
                mBinding.rvSoundEffect.apply {
                    if (visibility == View.GONE) {
                        visibility = View.VISIBLE
                    }
                }
                mAdapter.setList(it)
            }
            mDownloadStateLiveData.observe(this@SoundEffectChildFragment) {
                Log.i("SoundEffectViewModel", "initData: $it")
                // Playback starts before the row's download state is updated; the update below
                // runs for every event, whatever its state.
                if (it.state == 1003) {
                    //下载结束，播放音乐
                    clickToPlaySound(
                        it.position,
                        mViewModel.covertToMusicInfo(context, mAdapter.data[it.position])
                    )
                }
                mAdapter.changeDownloadState(it, it.position)
            }

            mErrorLiveData.observe(this@SoundEffectChildFragment) {
                if (it == null) {
                    return@observe
                }
                // Only error code 2 changes the view, showing the network text; null and other
                // codes are ignored.
                if (it == 2) {
                    //网络错误
                    showNoDataView(true)
                    return@observe

                }

            }

        }
    }

    private fun clickToPlaySound(position: Int, audioInfo: AudioMusicInfo? = null) {
        Log.i(TAG, "clickToPlaySound: clickToPlay categoryId $mCategoryId")
        mAdapter.clickToPlay(position, audioInfo)
    }


    /**
     * Results come back through mSoundEffectsLiveData, so they appear only once initData has set
     * up its observer.
     */
    fun searchSoundByName(effectName: String = "") {
        mViewModel.apply {
            this.getSoundEffects(effectName = effectName)
        }
    }

    private fun showNoDataView(netError: Boolean = false) {
        mBinding.rvSoundEffect.apply {
            visibility = View.GONE
        }
        mBinding.tvTips.apply {
            visibility = View.VISIBLE
            // The network error text wins over the no-data text, and the no-data text depends on
            // type.
            text = if (netError) {
                getString(R.string.sound_search_network_error)
            } else {
                noDataTips()
            }
        }
    }

    private fun noDataTips(): String {
        // Type 1 uses the sound effect text, and any other type uses the music text.
        return if (type == 1) {
            getString(R.string.sound_search_no_data)
        } else {
            getString(R.string.sound_search_no_music_data)
        }
    }

    /**
     * Runs block only when a network is available; otherwise it logs and shows an error toast, and
     * block is not run.
     */
    private fun checkNetworkAvailable(block: () -> Unit) {
        if (NetUtils.isNetworkAvailable(activity)) {
            block()
        } else {
            Log.i(TAG, "initView: network error pls check")
            ToastUtils.showShort(AppUtils.getApp().resources.getString(R.string.user_hint_assets_net_error))
        }
    }

}
