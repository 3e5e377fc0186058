/*
 * Shows a bottom-sheet single-choice picker over a list of strings and reports the chosen string
 * to a callback when OK is tapped. initData fills dataList and the starting index, and
 * setOkListener stores the callback. Both must run before the sheet is shown, because
 * onViewCreated passes dataList and initSelected to the picker. The picker's position callback
 * keeps selectedItem in step with the wheel, and the OK handler sends that value.
 */
package com.garmedex.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garmedex.common.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import top.leefeng.datepicker.SimplePickerView

/**
 * 选择器Dialog
 * @see [AFTSelectorRadioBottomSheetDialog].newInstance
 *  .initData(list)
 *  .setOkListener {
 *
 *  }.show(supportFragmentManager)
 */
@AndroidEntryPoint
class AFTSelectorRadioBottomSheetDialog : Hilt_AFTSelectorRadioBottomSheetDialog() {

    private lateinit var simplePicker: SimplePickerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.aft_dialog_selector_radio, container, false)
        simplePicker = root.findViewById(R.id.simple_picker)

        // 点击后1秒内不可再次点击，防止重复点击
        val okView = root.findViewById<TextView>(R.id.tv_ok)
        okView.setOnClickListener {
            okView.isClickable = false
            // Sends selectedItem, which changes only when the picker's position callback fires.
            okListener?.invoke(selectedItem)
            dismiss()
            okView.postDelayed({ okView.isClickable = true }, 1000L)
        }
        val cancelView = root.findViewById<TextView>(R.id.tv_cancel)
        cancelView.setOnClickListener {
            cancelView.isClickable = false
            dismiss()
            cancelView.postDelayed({ cancelView.isClickable = true }, 1000L)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each position change maps the index back into dataList; for example, moving to position
        // 2 of [A, B, C] sets selectedItem to C.
        simplePicker.setData(dataList, initSelected) { position ->
            selectedItem = dataList[position]
        }
    }

    private val dataList = arrayListOf<String>()
    private var initSelected = 0
    private var okListener: ((selected: String) -> Unit)? = null
    /**
     * Internal, so code in the same module can read or preset the value that OK sends.
     */
    internal var selectedItem = ""

    fun setOkListener(okListener: (selected: String) -> Unit): AFTSelectorRadioBottomSheetDialog {
        this.okListener = okListener
        return this
    }


    fun initData(
        dataList: List<String>,
        initSelected: Int = 0
    ): AFTSelectorRadioBottomSheetDialog {
        // addAll appends, so a second initData call on the same instance extends the list instead
        // of replacing it.
        this.dataList.addAll(dataList)
        this.initSelected = initSelected
        return this
    }


    companion object {

        /**
         * 获取新实例
         */
        fun newInstance(): AFTSelectorRadioBottomSheetDialog {
            return AFTSelectorRadioBottomSheetDialog()
        }
    }
}
