/*
 * Binds SoundEffect rows that have download, use and preview controls. A full bind chooses between
 * the download icon and the Use button by checking whether the sound's file exists locally, and
 * marks the row at mCurrentIndex as playing. Partial updates arrive as payloads:
 * changeDownloadState sends a SoundDownload and updateCurrentDuration sends a PlayState.
 * clickToPlay keeps mCurrentIndex and mPausedIndex in step with the AudioPlayer singleton as it
 * pauses, resumes or starts a source.
 */
package com.pelnedex.business.view.audio_effect

import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelnedex.business.audio.AudioPlayer
import com.pelnedex.business.bean.function.AudioMusicInfo
import com.pelnedex.business.bean.function.PlayState
import com.pelnedex.business.bean.function.SoundDownload
import com.pelnedex.business.bean.function.SoundEffect
import com.pelnedex.business.viewmodel.SoundEffectViewModel
import com.sdk.business.R
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.GlideUtils
import com.sdk.common.utils.TimeUtils
import com.sdk.common.utils.ToastUtils

class SoundEffectAdapter : BaseQuickAdapter<SoundEffect, BaseViewHolder>(R.layout.item_sound_effect) {
    /**
     * Holds the adapter position of the row shown as playing, or -1 when no row is playing.
     */
    var mCurrentIndex: Int = -1
    /**
     * Holds the row whose playback was paused by a tap, or -1 when there is none.
     */
    private var mPausedIndex: Int = -1
    var mBtnUseClickListener: ((SoundEffect) -> Unit)? = null
    /**
     * Receives the row position so the caller can report progress back through
     * changeDownloadState.
     */
    var mDownloadListener: ((Int, SoundEffect) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SoundEffect) {
        // Both visibilities come from the same file check, so exactly one of the download icon and
        // the Use button is visible after a full bind.
        holder.setVisible(R.id.ivDownload, !soundHasExist(item.url)).setVisible(R.id.btnUse, soundHasExist(item.url))
        GlideUtils.loadImage("", holder.getView(R.id.ivCover), placeholder = R.mipmap.audio_tag)
        holder.setText(R.id.tvSoundName, item.name)
            .setText(R.id.tvDuration, TimeUtils.millis2String(item.length * 1000L, "mm:ss"))

        holder.getView<ImageView>(R.id.ivDownload).setOnClickListener {
            mDownloadListener?.let {
                // The position is read when the click happens, not when the row is bound.
                it(holder.absoluteAdapterPosition, item)
            }
        }
        holder.getView<AppCompatButton>(R.id.btnUse).setOnClickListener {
            mBtnUseClickListener?.let {
                it(item)
            }
        }
        // The playing row swaps its cover for the playing icon. Both branches hide the progress
        // bar on a full bind.
        if (holder.absoluteAdapterPosition == mCurrentIndex) {
            holder.setVisible(R.id.ivCover, false)
                .setVisible(R.id.ivPlaying, true)
                .setVisible(R.id.pbDownload, false)
        } else {
            holder.setVisible(R.id.ivCover, true)
                .setVisible(R.id.ivPlaying, false)
                .setVisible(R.id.pbDownload, false)
        }

    }

    override fun convert(holder: BaseViewHolder, item: SoundEffect, payloads: List<Any>) {
        // With no payload the row gets a full rebind. Otherwise only the first payload is
        // examined, and any payload of another type changes nothing.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val o = payloads[0]
            when (o) {
                is SoundDownload -> {
                    updateDownloadState(holder,o)
                }

                is PlayState -> {
                    // A finished PlayState hides the elapsed time and its separator. An unfinished
                    // one shows them with the new time.
                    holder.setVisible(R.id.tvCurrentDuration, !o.finished).setVisible(R.id.spilt, !o.finished)

                    if (!o.finished) {
                        holder.setText(R.id.tvCurrentDuration, TimeUtils.millis2String(o.currentDuration, "mm:ss"))
                    }
                }
            }
        }
    }

    private fun updateDownloadState(holder: BaseViewHolder, sound: SoundDownload) {
        // 1001 shows the progress bar without setting a value. 1002 and 1004 restore the download
        // icon, and 1004 also shows a toast. 1005 and 1006 show the progress bar with the value.
        // Any other code shows the Use button.
        when (sound.state) {
            1001 -> {
                holder.setVisible(R.id.ivDownload, false).setVisible(R.id.pbDownload, true).setVisible(R.id.btnUse, false)
            }
            1002 -> {
                holder.setVisible(R.id.ivDownload, true).setVisible(R.id.pbDownload, false).setVisible(R.id.btnUse, false)
            }

            1004 -> {
                ToastUtils.showShort("下载失败，请检查网络")
                holder.setVisible(R.id.ivDownload, true).setVisible(R.id.pbDownload, false).setVisible(R.id.btnUse, false)
            }

            1005, 1006 -> {
                holder.setVisible(R.id.ivDownload, false).setVisible(R.id.pbDownload, true).setVisible(R.id.btnUse, false)
                val pbDownload = holder.getView<ProgressBar>(R.id.pbDownload)
                pbDownload.progress = sound.progress
            }

            else -> {
                holder.setVisible(R.id.ivDownload, false).setVisible(R.id.pbDownload, false).setVisible(R.id.btnUse, true)
            }
        }
    }

    /**
     * Clears both indices and rebinds every row, so no row is left marked as playing.
     */
    fun resetPlayState() {
        mCurrentIndex = -1
        mPausedIndex = -1
        notifyDataSetChanged()
    }

    fun clickToPlay(pos: Int, audioInfo: AudioMusicInfo? = null) {
        //再次点击当前项：暂停或继续
        if (pos == mCurrentIndex || (pos == mPausedIndex && AudioPlayer.getInstance().isPaused)) {
            // Example: row 3 is playing and the user taps it. Then resuming is false, mPausedIndex
            // becomes 3, mCurrentIndex becomes -1 and the player pauses. A second tap makes
            // resuming true, sets mPausedIndex to -1 and mCurrentIndex to 3, and the player
            // resumes.
            val resuming = pos != mCurrentIndex
            // Only a tap (with audioInfo) pauses; the stop callback (none) keeps the paused row.
            if (audioInfo != null) mPausedIndex = if (resuming) -1 else pos
            mCurrentIndex = if (resuming) pos else -1
            notifyItemChanged(pos)
            // The player is toggled only for taps, because only taps pass an audioInfo. A call
            // without one updates the indices alone.
            audioInfo?.let {
                AudioPlayer.getInstance().let { play ->
                    if (play.isPaused) {
                        play.resumePlay()
                    } else {
                        play.pause()
                    }
                }

            }
        } else {//播放新的
            // A new source is prepared only when audioInfo is given.
            audioInfo?.let {
                AudioPlayer.getInstance().setPlaySourceAndPrepare(it)
            }
            // The previous row is kept so it can be rebound without its playing indicator before
            // the new row is marked.
            val lastIndex = mCurrentIndex
            mPausedIndex = -1
            notifyItemChanged(lastIndex)
            mCurrentIndex = pos
            notifyItemChanged(pos)
        }

    }

    private fun soundHasExist(soundUrl: String) : Boolean {
        // Looks up the local path that SoundEffectViewModel derives from the URL. This runs on
        // every full bind.
        return FileUtils.isFileExists(SoundEffectViewModel.getFilePathByUrl(context,soundUrl))
    }

    fun changeDownloadState(state: SoundDownload, pos: Int) {
        // The state is passed as a payload, so the three-argument convert updates only the
        // download controls.
        notifyItemChanged(pos, state)
    }

    fun updateCurrentDuration(playState: PlayState, pos: Int) {
        notifyItemChanged(pos, playState)
    }
}
