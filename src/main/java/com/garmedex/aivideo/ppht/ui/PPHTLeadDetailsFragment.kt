/*
 * Shows a paged list of ad leads for a date range the user picks, and can export the same range as
 * an Excel file. The range lives in two dot-formatted strings, sTime and eTime. initTime seeds
 * them, the popup picker changes one of them at a time based on selectType, and loadData and
 * saveExcel turn both into "yyyy-MM-dd HH:mm:ss" before calling the view model. Results come back
 * through the two observers in initDataCallback, which hide the loading view and then either fill
 * the adapter or announce the saved file. Export needs write-storage permission, which is
 * requested through EasyPermissions.
 */
package com.garmedex.aivideo.ppht.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPphtLeadDetailsBinding
import com.garmedex.aivideo.databinding.ItemPphtLeadDetailsBinding
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.bean.dto.PPHTAdClue
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.PermissionUtil
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.galrarel.meishe.base.utils.FileUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import top.leefeng.datepicker.DatePickerView

@AndroidEntryPoint
class PPHTLeadDetailsFragment : Hilt_PPHTLeadDetailsFragment<FragmentPphtLeadDetailsBinding, PPHTViewModel, PPHTAdClue>(R.layout.fragment_ppht_lead_details) {

    companion object {
        private const val RC_PERMISSION_WRITE_EXTERNAL_STORAGE = 0

        private const val TAG = "PPHTLeadDetailsFragment"
        /**
         * Lower bound for the start-date picker. It must parse with the "yyyy.MM.dd" pattern used
         * in show.
         */
        private const val START_DATE = "1990.01.01"//默认开始日期

        fun newInstance() = PPHTLeadDetailsFragment()
    }

    private val adapter = PPHTLeadDetailsAdapter()

    /**
     * The range in "yyyy.MM.dd" form, filled by initTime at the end of initView. Every reader
     * parses these strings back with that pattern.
     */
    private var sTime = ""
    private var eTime = ""
    /**
     * 1 means the start field is being edited and 2 means the end field. It is set before show so
     * the confirm handler and the arrow icons know which field to touch.
     */
    private var selectType = 1

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.rvList,
            adapter,
            mBinding.loading
        )
        // Replaces the empty-state tip and image on the first child of the empty layout, and does
        // nothing if that layout has no children.
        adapter.emptyLayout?.let { parent ->
            if (parent.childCount == 0) return@let

            val view = parent[0]
            view.findViewById<TextView?>(R.id.tv_tip)?.text = "暂无线索"
            view.findViewById<ImageView?>(R.id.iv_empty_pic)?.setImageResource(R.mipmap.ic_ppht_lead_details_no_data)
        }

        mBinding.llSaveExcel.setOnSingleClickListener {
            saveExcel()
        }

        mBinding.ivToolbar.setOnSingleClickListener {
            activity?.finish()
        }
        mBinding.tvStime.setOnSingleClickListener {
            selectType = 1
            show(sTime)
        }
        mBinding.tvEtime.setOnSingleClickListener {
            selectType = 2
            // The end picker gets sTime as its lower bound, so no end date before the start can be
            // chosen there. The start picker falls back to START_DATE.
            show(eTime, sTime)
        }

        setToolbarTopMargin()
        initTime()
    }

    /**
     * With permission already held, this exports the range the list currently uses and shows
     * loading until pphtSaveAdClueLiveData emits. Without it, permission is requested, and once it
     * is granted the annotation calls this method again.
     */
    @AfterPermissionGranted(RC_PERMISSION_WRITE_EXTERNAL_STORAGE)
    private fun saveExcel() {
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val sDate = SimpleDateFormat("yyyy.MM.dd").parse(sTime)
            val eDate = SimpleDateFormat("yyyy.MM.dd").parse(eTime)
            // Each dot date becomes that day at 00:00:00, so the end bound is midnight at the
            // start of the end day.
            mViewModel.getAdClueListExport(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sDate), SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(eDate))
            mBinding.loading.visible()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    RC_PERMISSION_WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).setRationale("保存线索明细需要获取存储权限")
                    .build()
            )
        }
    }

    /**
     * datePosition is the date the picker first shows. dateStart is the lowest date it allows, and
     * null means START_DATE.
     */
    private fun show(datePosition: String, dateStart: String? = null) {
        val popWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = View.inflate(requireContext(), R.layout.dialog_date_picker, null)
        popWindow.contentView = dialog
        val datePicker = dialog.findViewById<View>(R.id.date_picker)
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnSingleClickListener {
            popWindow.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_sure).setOnSingleClickListener {
            popWindow.dismiss()
            // The picker reports "yyyy-MM-dd". It is converted to the dot form used by sTime and
            // eTime.
            val dateString = (datePicker as DatePickerView).dateString
            val dateStringDate = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
            // Copies of the current range, so the new range can be checked before sTime or eTime
            // changes. A rejected choice leaves both untouched.
            var selectSTime = sTime
            var selectETime = eTime
            // 选择日期 1 开始日期 2 结束日期
            if (selectType == 1) {
                selectSTime = SimpleDateFormat("yyyy.MM.dd").format(dateStringDate)
            } else {
                selectETime = SimpleDateFormat("yyyy.MM.dd").format(dateStringDate)
            }
            val selectedSStart = SimpleDateFormat("yyyy.MM.dd").parse(selectSTime)
            val selectedSEnd = SimpleDateFormat("yyyy.MM.dd").parse(selectETime)
            // Both values are midnights, so the span is a whole number of days. For example, start
            // on day 1 and end on day 30 gives 29 × 86,400,000 = 2,505,600,000 ms and is accepted,
            // while day 31 is rejected. An end before the start gives a negative span and is also
            // rejected.
            if ((selectedSEnd.time - selectedSStart.time) > 29 * 24 * 60 * 60 * 1000L || (selectedSEnd.time - selectedSStart.time) < 0) {
                "查询日期开始日期不能大于结束日期和间隔不能＞31天".toast(requireActivity())
            } else {
                if (selectType == 1) {
                    sTime = selectSTime
                    mBinding.tvStime.text = sTime
                } else {
                    eTime = selectETime
                    mBinding.tvEtime.text = eTime
                }
                // Refreshes the list so it reloads with the range just committed.
                mBinding.refreshLayout.autoRefresh()
            }
        }
        popWindow.isOutsideTouchable = true
        // Runs however the popup closes (cancel, confirm or an outside touch) and hides the mask
        // and puts both arrows back.
        popWindow.setOnDismissListener {
            mBinding.mask.gone()
            resetTimeArrow()
        }
        popWindow.showAtLocation(mBinding.refreshLayout, Gravity.BOTTOM, 0, 0)
        val startDate = SimpleDateFormat("yyyy.MM.dd").parse(dateStart ?: START_DATE)
        val positionDate           = SimpleDateFormat("yyyy.MM.dd").parse(datePosition)
        (datePicker as DatePickerView).setDate(SimpleDateFormat("yyyy-MM-dd").format(startDate), getEndDate(), SimpleDateFormat("yyyy-MM-dd").format(positionDate))
        mBinding.mask.visible()
        // Only the field being edited gets the up arrow. resetTimeArrow sets both back to down on
        // dismiss.
        if (selectType == 1) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_ppht_up_20_20)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.tvStime.setCompoundDrawables(null, null, drawable, null)
        } else {
            val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_ppht_up_20_20)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.tvEtime.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun resetTimeArrow() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_ppht_down_20_20)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mBinding.tvStime.setCompoundDrawables(null, null, drawable, null)
        mBinding.tvEtime.setCompoundDrawables(null, null, drawable, null)
    }

    private fun getEndDate(): String {
        // 显示未来 2 年
        val endTime = System.currentTimeMillis() + 60 * 60 * 24 * 365 * 2 * 1000L
        return SimpleDateFormat("yyyy-MM-dd").format(endTime)
    }

    private fun initTime() {
        // The helper's pair gives the start (first) and end (second), already in the dot format
        // that loadData parses.
        val last7Day = TimeHelper.get7DayYMDInDotFormat()
        sTime = last7Day.first
        eTime = last7Day.second
        mBinding.tvStime.text = sTime
        mBinding.tvEtime.text = eTime
    }

    private fun setToolbarTopMargin() {
        val statusBarHeight = UiUtils.getStatusBarHeight(requireActivity())
        // Pushes the toolbar below the status bar. Assigning layoutParams back is what applies the
        // new margin.
        val layoutParams = mBinding.clToolbar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        mBinding.clToolbar.layoutParams = layoutParams
    }

    /**
     * 接收来自viewModel中的数据
     */
    override fun initDataCallback() {
        // Each page result hides loading and goes to the shared page handler. A result marked
        // loadError also shows the network error.
        mViewModel.adClueListLiveData.observe(viewLifecycleOwner) {
            mBinding.loading.gone()
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            if (it.loadError) NetworkUtil.showNetworkErrorIfNeed(requireActivity())
        }
        // A null value means the export failed. Otherwise the value is given to the media scanner
        // so the saved file becomes visible on the device.
        mViewModel.pphtSaveAdClueLiveData.observe(viewLifecycleOwner) {
            mBinding.loading.gone()
            if (it == null) {
                NetworkUtil.showNetworkErrorIfNeed(requireActivity())
            } else {
                "Excel表格已保存到手机".toast(requireContext())
                FileUtils.notifySystemToScan(it)
            }
        }
    }

    /**
     * 开始加载数据
     * @param loadStatus LoadStatusBean
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        val sDate = SimpleDateFormat("yyyy.MM.dd").parse(sTime)
        val eDate = SimpleDateFormat("yyyy.MM.dd").parse(eTime)
        // The page size is set to 10 on the status object before each request.
        loadStatus.pageSize = 10
        mViewModel.getAdClueList(
            loadStatus,
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sDate),
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(eDate)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // Only the first permission and its result are checked. If write storage was denied, the
        // app settings page opens along with a toast.
        if (permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED) {
            PermissionUtil.openPermissionSetting(requireActivity())
            "保存线索明细需要获取存储权限".toast(requireContext())
        }
    }

    private class PPHTLeadDetailsAdapter : CommonPageAdapter<PPHTAdClue, ItemPphtLeadDetailsBinding>(R.layout.item_ppht_lead_details) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemPphtLeadDetailsBinding>,
            item: PPHTAdClue
        ) {
            // Missing names and series fall back to fixed text. The phone, city and date are shown
            // as they are.
            holder.dataBinding?.tvName?.text = item.nickName ?: "先生"
            holder.dataBinding?.tvPhone?.text = item.mobilePhone
            holder.dataBinding?.tvCarSeries?.text = item.seriesName ?: "新车"
            holder.dataBinding?.tvAddress?.text = item.city
            holder.dataBinding?.tvDate?.text = item.clueDate

            holder.itemView.setOnSingleClickListener {
                itemClickFun?.invoke(item)
            }
        }

        /**
         * Content counts as unchanged only when the two items are equal as a whole.
         */
        override fun areContentsTheSameFun(oldItem: PPHTAdClue, newItem: PPHTAdClue): Boolean {
            return oldItem == newItem
        }

        /**
         * Two items count as the same row when their clueId matches, which lets the adapter update
         * a lead in place.
         */
        override fun areItemsTheSameFun(oldItem: PPHTAdClue, newItem: PPHTAdClue): Boolean {
            return oldItem.clueId == newItem.clueId
        }

    }

}
