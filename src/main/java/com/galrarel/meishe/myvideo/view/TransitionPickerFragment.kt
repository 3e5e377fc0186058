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
import com.sdk.business.databinding.FragmentTransitionPickerBinding
import com.sdk.meishesdk.bean.EffectBean
import io.reactivex.disposables.CompositeDisposable

/**
 * One category of transitions for the transition at targetTransitionIndex (between clip i and
 * i + 1): labels of its sub-categories above a grid of transitions. A tap selects one and tells
 * the TransitionEventListener.
 */
class TransitionPickerFragment(
    private val category: EffectCatBean?,
    private var mTargetTransitionIndex: Int,
    private val transitionEventListener: TransitionEventListener?,
) : Fragment() {

    constructor() : this(null, -1, null)

    interface TransitionEventListener {
        fun onTransitionClick(targetTransitionIndex: Int, transition: EffectBean)
    }

    private val labelAdapter = EffectLabelAdapter()
    private val transitionAdapter = FilterMenuAdapter()
    private val disposable = CompositeDisposable()
    private var selectedName: String? = null

    fun setMTargetTransitionIndex(index: Int) {
        mTargetTransitionIndex = index
    }

    fun clearSelected() {
        selectedName = null
        transitionAdapter.selectPosition = -1
    }

    /** Selects the transition of this name, once the list holds it. */
    fun selected(transitionName: String?) {
        selectedName = transitionName
        transitionAdapter.selectPosition = transitionAdapter.data.indexOfFirst { it.effect_name == transitionName }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTransitionPickerBinding.inflate(inflater, container, false)
        binding.rvLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLabel.adapter = labelAdapter
        binding.rvContent.layoutManager = GridLayoutManager(context, 4)
        binding.rvContent.adapter = transitionAdapter
        labelAdapter.setOnItemClickListener { _, _, position -> selectLabel(position) }
        transitionAdapter.setOnItemClickListener { _, _, position ->
            val transition = transitionAdapter.getItem(position) ?: return@setOnItemClickListener
            selected(transition.effect_name)
            transitionEventListener?.onTransitionClick(mTargetTransitionIndex, transition)
        }
        labelAdapter.setNewData(category?.child?.toMutableList())
        if (labelAdapter.data.isNotEmpty()) selectLabel(0) else loadTransitions(category?.type_id ?: return binding.root, "")
        return binding.root
    }

    private fun selectLabel(position: Int) {
        labelAdapter.data.forEachIndexed { index, label -> label.isSelected = index == position }
        labelAdapter.notifyDataSetChanged()
        val label = labelAdapter.getItem(position) ?: return
        loadTransitions(category?.type_id ?: label.type_id, label.type_id)
    }

    private fun loadTransitions(typeId: String, childId: String) {
        disposable.add(
            EditorNetworkApi.getRetrofit(EditorApiService::class.java)
                .getEffectList(typeId, childId, "", 1, 500)
                .compose(EditorNetworkApi.INSTANCE.transformerThread())
                .subscribe({ response ->
                    transitionAdapter.setNewData(response.data?.toMutableList())
                    selected(selectedName)
                }, {
                    transitionAdapter.setNewData(null)
                    selected(selectedName)
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }
}
