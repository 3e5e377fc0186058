/*
 * Hosts a VideoPlayView that plays one material video described by InputParams, which newInstance
 * stores in the arguments Bundle and inputParams reads back lazily. play() sets the cover, starts
 * autoplay without looping and reports a play statistic through CloudMaterialViewModel. stop(),
 * goOn() and the pause and destroy callbacks pass through to the player. The tv_low_video mark is
 * shown unless the input marks the video as downloaded, and closeLowVideoMark can hide it later.
 */
package com.garmedex.template.colud_source_material

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.VideoPlayView
import com.garmedex.template.R
import com.garmedex.template.bean.dto.MaterialBrandStatisticRequestParams

/**
 * 素材视频资源播放页
 */
class PlayFragment : Fragment() {

    companion object {

        private const val INPUT_PARAMS = "InputParams"

        fun newInstance(entity: InputParams) = PlayFragment().apply {
            arguments = Bundle().apply {
                putParcelable(INPUT_PARAMS, entity)
            }
        }

    }

    internal var videoPlay: VideoPlayView? = null
    private lateinit var tvLowVideo: AppCompatTextView
    private val cloudMaterialViewModel by lazy {
        Utils.createViewModel(this, CloudMaterialViewModel::class.java)
    }
    internal val inputParams by lazy { arguments?.getParcelable<InputParams>(INPUT_PARAMS) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.fragment_play_material, container, false)
        // The fragment instance can outlive its view, so any player from an earlier view is
        // released before the field points to the new one.
        videoPlay?.release()
        videoPlay = contentView.findViewById(R.id.videoPlay)
        tvLowVideo = contentView.findViewById(R.id.tv_low_video)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controlLowVideoMark()
    }

    override fun onResume() {
        super.onResume()
    }

    fun goOn() {
        videoPlay?.goOn()
    }

    /**
     * @param playUrl 新的播放地址, 为null时使用入参中的url
     */
    fun play(playUrl: String? = null) {
        // The block waits until the fragment is at least started, so a call made before that still
        // finds videoPlay set by onCreateView.
        lifecycleScope.launchWhenStarted {
            if (!playUrl.isNullOrEmpty()) {
                // Saving the new url in the cached params lets a later play() with no argument
                // replay it.
                inputParams?.url = playUrl
            }
            val url = playUrl ?: inputParams?.url
            // 先设置封面
            val coverUrl = inputParams?.coverUrl
            if (!coverUrl.isNullOrEmpty()) {
                videoPlay?.setCover(coverUrl)
            }
            // 再播放视频
            if (!url.isNullOrEmpty()) {
                videoPlay?.apply {
                    setAutoPlay(true)
                    setLoopPlay(false)
                    play(url)
                }
            }
            // 素材视频播放次数上报
            val requestParams = MaterialBrandStatisticRequestParams(inputParams?.id, 1, 1)
            cloudMaterialViewModel.reportVideoMaterialStatistic(requestParams)
        }
    }

    fun stop() {
        videoPlay?.stop()
    }

    override fun onPause() {
        super.onPause()
        videoPlay?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlay?.release()
    }

    // 已下载时隐藏标识, 否则显示
    private fun controlLowVideoMark() {
        // With no arguments, inputParams is null, so the mark is shown.
        if (inputParams?.isDownload == true) {
            tvLowVideo.gone()
        } else {
            tvLowVideo.visible()
        }
    }

    /**
     * Calling this before onCreateView throws, because tvLowVideo is lateinit.
     */
    fun closeLowVideoMark() {
        tvLowVideo.gone()
    }

    data class InputParams(
        var url: String?,
        val coverUrl: String?,
        val isDownload: Boolean,
        val id: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in this order, and createFromParcel must read them in the same order;
         * the boolean is sent as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(coverUrl)
            parcel.writeInt(if (isDownload) 1 else 0)
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<InputParams> {

            override fun createFromParcel(parcel: Parcel): InputParams {
                return InputParams(
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InputParams?> {
                return arrayOfNulls(size)
            }

        }

    }

}
