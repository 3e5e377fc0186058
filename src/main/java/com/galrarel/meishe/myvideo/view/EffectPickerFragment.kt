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
import com.sdk.business.databinding.FragmentEffectPickerBinding
import com.sdk.meishesdk.bean.EffectBean
import io.reactivex.disposables.CompositeDisposable

/**
 * One category of effects: its sub-categories as labels above a grid of its effects, loaded from
 * the effect list of the selected label. A tap selects the effect and goes to onEffectSelected.
 */
class EffectPickerFragment(private val category: EffectCatBean? = null) : Fragment() {

    private val labelAdapter = EffectLabelAdapter()
    private val effectAdapter = FilterMenuAdapter()
    private val disposable = CompositeDisposable()
    var onEffectSelected: ((EffectBean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEffectPickerBinding.inflate(inflater, container, false)
        binding.rvLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLabel.adapter = labelAdapter
        binding.rvContent.layoutManager = GridLayoutManager(context, 4)
        binding.rvContent.adapter = effectAdapter
        labelAdapter.setOnItemClickListener { _, _, position -> selectLabel(position) }
        effectAdapter.setOnItemClickListener { _, _, position ->
            setSelected(position)
            effectAdapter.getItem(position)?.let { onEffectSelected?.invoke(it) }
        }
        labelAdapter.setNewData(category?.child?.toMutableList())
        if (labelAdapter.data.isNotEmpty()) selectLabel(0) else loadEffects(category?.type_id ?: return binding.root, "")
        return binding.root
    }

    private fun selectLabel(position: Int) {
        labelAdapter.data.forEachIndexed { index, label -> label.isSelected = index == position }
        labelAdapter.notifyDataSetChanged()
        val label = labelAdapter.getItem(position) ?: return
        loadEffects(category?.type_id ?: label.type_id, label.type_id)
    }

    private fun loadEffects(typeId: String, childId: String) {
        disposable.add(
            EditorNetworkApi.getRetrofit(EditorApiService::class.java)
                .getEffectList(typeId, childId, "", 1, 500)
                .compose(EditorNetworkApi.INSTANCE.transformerThread())
                .subscribe({ response -> effectAdapter.setNewData(response.data?.toMutableList()) }, { effectAdapter.setNewData(null) })
        )
    }

    /** Selects the effect at position; -1 selects none. */
    fun setSelected(position: Int) {
        effectAdapter.selectPosition = position
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }
}
