package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.PlanInvestigateActivity
import com.garmedex.aivideo.adapter.PlanInvestigateAdapter
import com.garmedex.aivideo.bean.rebuild.QuestionBean

/**
 * One page of the study-plan questionnaire: the answers of one question in a two-column grid.
 * One answer at most is checked; a tap toggles it and tells the host which page and answer.
 */
class PlanInvestigateFragment : Fragment() {

    private val mList = ArrayList<QuestionBean>()
    private val mAdapter by lazy { PlanInvestigateAdapter(R.layout.item_plan_investigate, mList) }
    private var investigatePage = PlanInvestigateActivity.InvestigateOne

    companion object {
        fun newInstance(investigatePage: Int): PlanInvestigateFragment {
            val fragment = PlanInvestigateFragment()
            val bundle = Bundle()
            bundle.putInt("investigatePage", investigatePage)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** May be called before the page is shown; the list is kept and shown when it is. */
    fun setListData(list: List<QuestionBean>) {
        mList.clear()
        mList.addAll(list)
        mList.forEach { it.isChecked = false }
        if (isAdded) mAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_plan_investigate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        investigatePage = arguments?.getInt("investigatePage") ?: PlanInvestigateActivity.InvestigateOne
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mList.forEachIndexed { index, bean ->
                bean.isChecked = if (index == position) !bean.isChecked else false
            }
            mAdapter.notifyDataSetChanged()
            (activity as? PlanInvestigateActivity)?.onInvestigateClick(investigatePage, position)
        }
    }
}
