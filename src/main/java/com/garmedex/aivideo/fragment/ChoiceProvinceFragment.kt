/*
 * Sets up two three-column grids, searchValueList and provinceList, each with a
 * ChoiceProvinceAdapter filled with a fixed list of ten identical strings. All of the setup
 * happens in the initView(rootView) overload, while the no-argument initView() and initData() are
 * empty. The companion factory builds the fragment with an empty Bundle.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ChoiceProvinceAdapter
import com.garmedex.aivideo.databinding.FragmentChoiceProvinceLayoutBinding
import com.garmedex.common.base.BaseDataBindFragment
import com.garmedex.common.utils.GridSpacingItemDecoration

class ChoiceProvinceFragment: BaseDataBindFragment<FragmentChoiceProvinceLayoutBinding>
    (R.layout.fragment_choice_province_layout) {
    override fun initView(rootView: View) {
        mBinding?.searchValueList?.let {
            it.layoutManager =
                GridLayoutManager(requireActivity().applicationContext, 3)
            it.addItemDecoration(GridSpacingItemDecoration(3, 7, true, false))
            it.adapter =
                ChoiceProvinceAdapter(
                    R.layout.choice_province_item_layout,
                    mutableListOf("adad", "adad", "adad", "adad", "adad", "adad", "adad", "adad", "adad", "adad")
                )
            // Called right after the adapter is assigned, so the grid binds the ten items at once.
            it.adapter?.notifyDataSetChanged()
        }
        mBinding?.provinceList?.let {
            it.layoutManager =
                GridLayoutManager(requireActivity().applicationContext, 3)
            it.addItemDecoration(GridSpacingItemDecoration(3, 7, true, false))
            it.adapter =
                ChoiceProvinceAdapter(
                    R.layout.choice_province_item_layout,
                    mutableListOf("adad", "adad", "adad", "adad", "adad", "adad", "adad", "adad", "adad", "adad")
                )
            it.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Left empty. The grid setup lives in the overload that takes rootView.
     */
    override fun initView() {

    }

    override fun initData() {

    }

    companion object {

        /**
         * Attaches an empty Bundle, so the arguments are non-null but contain no keys.
         */
        fun newInstance(): ChoiceProvinceFragment {
            val fragment = ChoiceProvinceFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }

    }
}
