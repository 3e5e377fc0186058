package com.galrarel.meishe.myvideo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrarel.meishe.effect.EditorApiService
import com.galrarel.meishe.effect.EditorNetworkApi
import com.galrarel.meishe.myvideo.adapter.FilterMenuAdapter
import com.galrarel.meishe.myvideo.bean.EffectCatBean
import com.galrarel.meishe.myvideo.fragment.adapter.EffectLabelAdapter
import com.sdk.business.databinding.FragmentStickerPickerBinding
import com.sdk.meishesdk.bean.EffectBean
import io.reactivex.disposables.CompositeDisposable

/**
 * One category of stickers: labels of its sub-categories above a grid of stickers. For a video
 * (StickerPickView.TYPE_VIDEO) a tap goes to onStickerSelected; on a cover (TYPE_COVER) the
 * sticker's picture url goes to the cover listener.
 */
class StickerPickerFragment(private val category: EffectCatBean? = null) : Fragment() {

    private val labelAdapter = EffectLabelAdapter()
    private val stickerAdapter = FilterMenuAdapter()
    private val disposable = CompositeDisposable()
    private var mType = StickerPickView.TYPE_VIDEO
    private var onCoverStickerSelected: ((String) -> Unit)? = null
    var onStickerSelected: ((EffectBean) -> Unit)? = null

    fun setType(type: Int) {
        mType = type
    }

    fun setOnCoverStickerSelected(listener: (String) -> Unit) {
        onCoverStickerSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStickerPickerBinding.inflate(inflater, container, false)
        binding.rvLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLabel.adapter = labelAdapter
        binding.rvContent.layoutManager = GridLayoutManager(context, 4)
        binding.rvContent.adapter = stickerAdapter
        labelAdapter.setOnItemClickListener { _, _, position -> selectLabel(position) }
        stickerAdapter.setOnItemClickListener { _, _, position ->
            stickerAdapter.selectPosition = position
            val sticker = stickerAdapter.getItem(position) ?: return@setOnItemClickListener
            if (mType == StickerPickView.TYPE_COVER) {
                sticker.cover?.let { onCoverStickerSelected?.invoke(it) }
            } else {
                onStickerSelected?.invoke(sticker)
            }
        }
        labelAdapter.setNewData(category?.child?.toMutableList())
        if (labelAdapter.data.isNotEmpty()) selectLabel(0) else loadStickers(category?.type_id ?: return binding.root, "")
        return binding.root
    }

    private fun selectLabel(position: Int) {
        labelAdapter.data.forEachIndexed { index, label -> label.isSelected = index == position }
        labelAdapter.notifyDataSetChanged()
        val label = labelAdapter.getItem(position) ?: return
        loadStickers(category?.type_id ?: label.type_id, label.type_id)
    }

    private fun loadStickers(typeId: String, childId: String) {
        disposable.add(
            EditorNetworkApi.getRetrofit(EditorApiService::class.java)
                .getEffectList(typeId, childId, "", 1, 500)
                .compose(EditorNetworkApi.INSTANCE.transformerThread())
                .subscribe({ response -> stickerAdapter.setNewData(response.data?.toMutableList()) }, { stickerAdapter.setNewData(null) })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }
}
