/*
 * Shows a list of the user's plans in a RecyclerView, with an empty view, per-row swipe menus and
 * server-side deletion. The host pushes rows in through setData, which refills mList; the adapter
 * is built over that same list, so every change is made to mList and then announced with
 * notifyDataSetChanged. A delete runs from the row's swipe button to showDialogDelete, then
 * deletePlan, then the network callback, which removes the row locally. The fragment must be
 * hosted by PlanMineActivity, because deletePlan casts its activity to that type.
 */
package com.garmedex.aivideo.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.PlanMineActivity
import com.garmedex.aivideo.bean.rebuild.MyPlanListItemBean
import com.garmedex.aivideo.helper.PlanHelper
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.Utils
import com.garmedex.college.plan.PlanInfoActivity
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.global.ScreenInfo
import com.garmedex.common.manager.AppManager
import com.garmedex.common.utils.SharedPreUtil
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class PlanMineFragment : Fragment(){

    /**
     * Inflated once and kept, so a later onCreateView returns the same view tree instead of
     * inflating a new one.
     */
    private var mContentView: View? = null
    private var mEmptyView: View? = null
    /**
     * The lookup runs on first read and its result, null included, is cached, so it must first be
     * read after mContentView is set; otherwise the !! calls in initUI throw.
     */
    private val mRecyclerView: RecyclerView? by lazy { mContentView?.findViewById<RecyclerView>(R.id.recyclerView) }
    private val mPlanMineType: Int? by lazy { arguments?.getInt(planMineType) }
    /**
     * The adapter is constructed over this exact list object, so rows are changed here and then
     * notified, never through a separate copy.
     */
    internal val mList: MutableList<MyPlanListItemBean> = mutableListOf()
    val mAdapter: PlanMineAdapter by lazy { PlanMineAdapter(R.layout.item_my_plan, mList) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_plan_mine, container, false)
        }
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mEmptyView = mContentView?.findViewById(R.id.empty_view)
        initUI()
    }

    fun initUI() {
        mRecyclerView!!.layoutManager = LinearLayoutManager(activity)
        // The view is reused across view recreations, so initUI can run more than once on the same
        // RecyclerView; the count check stops the 8 spacing from stacking.
        if (mRecyclerView!!.itemDecorationCount == 0) mRecyclerView!!.addItemDecoration(ItemDecorationV(8))
        mRecyclerView!!.adapter = mAdapter
    }

    /**
     * If this runs before onViewCreated, mEmptyView is still null and the visibility step is
     * skipped; onResume calls updateUI to apply it later.
     */
    fun setData(list: List<MyPlanListItemBean>) {
        mList.clear()
        mList.addAll(list)
        mAdapter.notifyDataSetChanged()
        if (mList.isEmpty()) mEmptyView?.visibility = View.VISIBLE else mEmptyView?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    fun updateUI() {
        if (mList.isEmpty()) mEmptyView?.visibility = View.VISIBLE else mEmptyView?.visibility = View.GONE
    }

    fun showDialogDelete(bean: MyPlanListItemBean) {
        // Read before anything is removed, so the dialog shows count - 1; with 3 rows it shows 2
        // remaining.
        val count: Int = mAdapter.getItemCount()
        val dialog = AlertDialog.Builder(activity,R.style.dialogStyle)
            .setView(R.layout.dialog_my_plan_delete)
            .create()
        dialog.show()
        // The window's attributes are changed after show(); the width is 75.2% of
        // ScreenInfo.WIDTH, so 1080 gives 812.
        val lp = dialog.window!!.attributes
        lp.width = (ScreenInfo.WIDTH * 0.752).toInt()
        dialog.window!!.attributes = lp
        val tvCount = dialog.findViewById<TextView>(R.id.tv_count)
        tvCount.text = Html.fromHtml("删除后还剩<font color='#FFE52A'>" + (count - 1) + "</font>个进行中")
        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
            dialog.cancel()
        }
        dialog.findViewById<View>(R.id.btn_delete).setOnClickListener {
            dialog.dismiss()
            dialog.cancel()
            deletePlan(bean)
        }
    }

    private fun deletePlan(bean: MyPlanListItemBean) {
        // Throws ClassCastException if the fragment is attached to any other activity.
        val ac = activity as PlanMineActivity
        ac.isShowLoading(true)
        NetworkApi.getRetrofit(ApiService::class.java)
            .deletePlan(bean.planId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<String>>() {
                override fun onSuccess(response: BaseResponse<String>) {
                    ac.isShowLoading(false)
                    // Stores -1 under the plan's id as the key.
                    SharedPreUtil.putInt(activity, bean.planId, -1)
                    // Removal matches by the bean's equals, so the bean passed in must equal the
                    // item in mList.
                    mList.remove(bean)
                    mAdapter.notifyDataSetChanged()
                    TopTipUtil.showTipPop(context!!, "你已成功删除该计划！")

                    PlanHelper.getMyPlanValue(ac)
                    val plAc = activity as PlanMineActivity
                    // Once the activity reports a total of zero, every activity except
                    // FhlHostActivity is popped.
                    if (plAc.getTotalCount() == 0) {
                        AppManager.getInstance().popAllActivityExceptOne(FhlHostActivity::class.java)
                    }
                }

                // The loading state is cleared on both paths, so the spinner never stays up after
                // a failed request.
                override fun onFailure(e: Throwable) {
                    ac.toast("删除计划失败")
                    ac.isShowLoading(false)
                }
            })
        }

    inner class PlanMineAdapter(layoutResId: Int, data: List<MyPlanListItemBean>) :
        BaseQuickAdapter<MyPlanListItemBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: MyPlanListItemBean) {
            // Line breaks are stripped so the description renders as one continuous string; a null
            // introduction becomes empty.
            val des = (item.introduction ?: "").replace("\n", "")
            helper.setText(R.id.tv_name, item.planName ?: "")
                .setText(R.id.tv_des, des)
            val img = helper.getView<ImageView>(R.id.img_cover)
            if (!TextUtils.isEmpty(item.cover)) {
                GlideUtils.loadImageAllRound(
                    item.cover,img,8,errorImg = R.mipmap.placeholder_cover_16v9
                )
            }

            val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
            helper.getView<View>(R.id.li).setOnClickListener {
                if(Utils.isFastClick()){
                    // Rows without a plan id do nothing on tap and leave the swipe menu open.
                    if (item.planId.isNullOrEmpty()) return@setOnClickListener
                    swipeMenuLayout.quickClose()
                    PlanInfoActivity.launch(requireActivity(),item.planId)
                }
            }

            // Only isDeleted == 0 counts as available; any other value disables the row and its
            // action button and shows the img_delete marker.
            val isOk = item.isDeleted==0
            helper.setText(R.id.btn_action, if (isOk) "去学习" else "已下架")
            helper.setEnabled(R.id.btn_action,isOk)
            helper.setEnabled(R.id.li,isOk)
            helper.setEnabled(R.id.tv_name,isOk)
            helper.setVisible(R.id.img_delete, if(isOk)false else true)

            // The delete path works for available and delisted rows alike, because isOk is not
            // checked here.
            helper.getView<View>(R.id.btnDelete).setOnClickListener {
                if(Utils.isFastClick()){
                    swipeMenuLayout.quickClose()
                    showDialogDelete(item)
                }
            }
        }
    }

    companion object {
        const val planMineType = "planMineType"
        /**
         * The index is stored under the planMineType key, which mPlanMineType reads back lazily
         * from the arguments.
         */
        fun newInstance(index: Int): PlanMineFragment {
            val fragment = PlanMineFragment()
            val args = Bundle()
            args.putInt(planMineType, index)
            fragment.arguments = args
            return fragment
        }
    }
}
