/*
 * Shows one retention-analysis record passed in the launching intent: a header with avatar, name,
 * fan and record markers, location and colored tags, a tab pager of fragments, and a horizontal
 * list of contact numbers fetched from the network. initData reads the record and calls
 * prepareData, which starts the contact request, fills the tab and fragment lists, and binds the
 * header views. initView gives those same lists to the pager adapter and the phone list to the
 * list adapter, so later changes only need a notify call. Tapping a number opens the dialer. If
 * the record is not marked as recorded, back shows a follow-up dialog; confirming enqueues
 * RetentionWorker, which posts a call record and broadcasts a bus event on success.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.base.*
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.UserRetentionAnalysisActivityAdapter
import com.garmedex.aivideo.adapter.ViewPagerAdapter
import com.garmedex.aivideo.bean.RetentionAnalysisBean
import com.garmedex.aivideo.databinding.ActivityUserMsgRetentionAnalysisLayoutBinding
import com.garmedex.aivideo.fragment.LivePhotoFragment
import com.garmedex.aivideo.fragment.RetentionPrivateMessageInteractionFragment
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.showDouYinUserTextIfNeed
import com.garmedex.common.widget.CustomFlowLayout
import com.garmedex.common.widget.HeadView
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils
import com.google.android.material.tabs.TabLayout

import io.reactivex.Single

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UserRetentionAnalysisDatabindActivity :
    BaseDatabindActivity<ActivityUserMsgRetentionAnalysisLayoutBinding>(R.layout.activity_user_msg_retention_analysis_layout) {
    /**
     * Null until initData reads the intent, so every later access uses safe calls.
     */
    private var item: RetentionAnalysisBean? = null
    /**
     * Shared by reference with UserRetentionAnalysisActivityAdapter; getPhoneNumber changes it in
     * place and then notifies the list.
     */
    private val phoneList: MutableList<String> = mutableListOf()
    /**
     * Kept parallel to fragmentList by index: the title at position n belongs to the fragment at
     * position n.
     */
    val tabArray = ArrayList<String>()
    private val fragmentList: MutableList<Fragment> = mutableListOf()


    /**
     * The private-message tab is always added first; the live tab is added only when fans_id is
     * non-blank, so a record with fans_id "" gets one tab. The mCustomerID argument receives
     * fans_id from prepareData.
     */
    private fun initFragment(
        mAuthorID: String?,
        mCustomerID: String?,
        mAuthOpenId: String?,
        mFansOpenId: String?
    ) {
        tabArray.add("私信互动")
        fragmentList.add(
            RetentionPrivateMessageInteractionFragment.newInstance(
                mAuthOpenId,
                mFansOpenId
            )
        )
        if (!item?.fans_id.isNullOrBlank()) {
            tabArray.add("直播画像")
            fragmentList.add(
                LivePhotoFragment.newInstance(
                    mAuthorID,
                    mAuthOpenId,
                    mCustomerID,
                    mFansOpenId
                )
            )
        }
        // Safe calls skip the notify when the pager or its adapter does not exist yet.
        mBinding?.viewPager?.adapter?.notifyDataSetChanged()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The key "item" must match the extra the caller put into the intent.
        item = intent.getParcelableExtra("item")
        prepareData()
    }

    private fun prepareData() {
        // With no record, only the toast is shown: no tabs, no header data and no contact request.
        if (item != null) {
            // Starts the asynchronous contact lookup keyed by fans_open_id; when that id is null
            // the safe call skips the request.
            item?.fans_open_id?.getPhoneNumber()
            item?.run {
                initFragment(author_id, fans_id, author_open_id, fans_open_id)
            }


            val userHead: HeadView = findViewById(R.id.user_head)
            val isFans: TextView = findViewById(R.id.is_fans)
            val userName: TextView = findViewById(R.id.user_name)
            val isRecord: ImageView = findViewById(R.id.is_record)
            val date: TextView = findViewById(R.id.date)
            val locationTv: TextView = findViewById(R.id.location_all)
            val tagFlowLayout: CustomFlowLayout = findViewById(R.id.tag_flow_layout)
            val itemLayout: ConstraintLayout = findViewById(R.id.item_layout)
            val allLocationGroup: Group = findViewById(R.id.all_location_group)
            findViewById<View>(R.id.line)
            itemLayout.background =
                ContextCompat.getDrawable(itemLayout.context, R.drawable.shape_1e1e2c_8dp)


            if (item?.is_record == true) {
                isRecord.visibility = View.VISIBLE
            } else {
                isRecord.visibility = View.GONE
            }
            if (item?.is_fans == true) {
                isFans.visibility = View.VISIBLE
            } else {
                isFans.visibility = View.GONE
            }
            userName.text = item?.fans_nickname.showDouYinUserTextIfNeed()
            date.text = item?.publishTime
            if (item?.address_info != null) {
                val locationBuilder = StringBuilder()
                // Null and empty parts are skipped, and a slash is added only between present
                // parts; province "A", city null and area "C" give "A/C".
                if (item?.address_info?.province_name != null && item?.address_info?.province_name != "") {
                    locationBuilder.append(item?.address_info?.province_name)
                }
                if (item?.address_info?.city_name != null && item?.address_info?.city_name != "") {
                    if (locationBuilder.isNotEmpty()) locationBuilder.append("/")
                    locationBuilder.append(item?.address_info?.city_name)
                }
                if (item?.address_info?.area != null && item?.address_info?.area != "") {
                    if (locationBuilder.isNotEmpty()) locationBuilder.append("/")
                    locationBuilder.append(item?.address_info?.area)
                }
                // If every part was empty, the whole location group is hidden instead of showing
                // an empty label.
                if (locationBuilder.isBlank()) {
                    allLocationGroup.visibility = View.GONE
                } else {
                    allLocationGroup.visibility = View.VISIBLE
                    locationTv.text = locationBuilder
                }
            } else {
                allLocationGroup.visibility = View.GONE
            }
            userHead.setHeadUrl(item?.avatar)
            // A null or empty series_name becomes an empty list, which leaves the flow layout
            // hidden.
            val tagArray = item?.series_name?.takeIf { it.isNotEmpty() } ?: ArrayList()
            tagFlowLayout.visibility = View.GONE
            if (tagArray.isNotEmpty()) {
                tagFlowLayout.visibility = View.VISIBLE
                // Clears earlier tags so a repeated bind does not duplicate them.
                tagFlowLayout.removeAllViews()
                tagArray.forEach {
                    // Blank tags are skipped, so the layout can end up visible with no children if
                    // every tag is blank.
                    if (it.isNotBlank()) {
                        val tv = TextView(tagFlowLayout.context)
                        tv.text = it
                        tv.setPadding(
                            8.getDp(),
                            1.getDp(),
                            11.getDp(),
                            3.getDp()
                        )
                        tv.textSize = 10f
                        // The background is chosen by exact tag text; any tag other than the two
                        // named ones gets the third shape.
                        val background = when (it) {
                            "留资" -> {
                                R.drawable.shape_24b89e_9dp
                            }
                            "目标城市" -> {
                                R.drawable.shape_fe4c36_9dp
                            }
                            else -> {
                                R.drawable.shape_3872ff_9dp
                            }
                        }
                        tv.background = ContextCompat.getDrawable(
                            tagFlowLayout.context,
                            background
                        )
                        tv.setTextColor(Color.parseColor("#ffffffff"))
                        tagFlowLayout.addView(tv)
                    }
                }
            }
        } else {
            ToastUtils.showLong("数据错误，请重新尝试")
        }

    }

    /**
     * Extension on the fans open id; a successful response replaces the contents of phoneList.
     */
    private fun String.getPhoneNumber() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .fansContact(this)
            .compose(NetworkApi.instance.applySchedulers(this@UserRetentionAnalysisDatabindActivity))
            .subscribe(object : BaseObserver<BaseResponse<String>>() {
                override fun onSuccess(response: BaseResponse<String>) {
                    response.data?.let {
                        // Numbers arrive as one space-separated string; the set drops duplicates
                        // while keeping first-seen order, so "138 139 138" gives two entries, and
                        // the isNotBlank check drops the empty pieces left by double spaces.
                        it.split(" ").toMutableSet().run {
                            // The list is cleared only on a success with non-null data; a failure
                            // keeps whatever numbers were already shown.
                            phoneList.clear()
                            forEach { string ->
                                if (string.isNotBlank()) {
                                    phoneList.add(string)
                                }
                            }
                            mBinding?.phoneList?.adapter?.notifyDataSetChanged()
                        }

                    }
                }

                override fun onFailure(e: Throwable) {
                    // Shows the error's message when it has one, otherwise a fixed fallback text.
                    ToastUtils.showShort(e.localizedMessage ?: "获取留资数据失败")
                }

            })
    }

    override fun initView() {
        mBinding?.activityBack?.setOnClickListener {
            onBackPressed()
        }
        mBinding?.viewPager?.run {
            // The adapter holds the same tabArray and fragmentList that initFragment fills.
            adapter = ViewPagerAdapter(supportFragmentManager, tabArray, fragmentList)
            currentItem = 0
        }
        mBinding?.tabLayout?.run {
            // Tab titles come from the pager adapter, so the tabs follow the same order as
            // tabArray.
            setupWithViewPager(mBinding?.viewPager)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Selection switches the tab's text to bold and unselection back to normal through
                // changeTabTv.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.changeTabTv(true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.changeTabTv(false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
        mBinding?.phoneList?.run {
            layoutManager =
                LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            adapter =
                UserRetentionAnalysisActivityAdapter(phoneList).apply {
                    // The tapped number string is passed straight to callPhone.
                    setItemClickMethod {
                        callPhone(it)
                    }
                }
        }
    }

    var dialog: CommonDialog? = null
    /**
     * Only an explicit false shows the dialog; a null flag or a null item goes back normally.
     */
    override fun onBackPressed() {
        if (item?.is_record == false) {
            showDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showDialog() {
        // Reuses the dialog built earlier; the return stops a second dialog from being built.
        dialog?.run {
            show()
            return
        }
        val builder: CommonDialog.Builder =
            CommonDialog.Builder(this)
        builder.setDialogContext("跟此用户电话或微信沟通了吗？")
        builder.setCancelBtnText("还没")
        builder.setSureBtnText("已跟进")
        builder.setCancelBtnClickListener {
            // Calls the superclass back handling directly, which skips this override and so does
            // not reopen the dialog.
            super.onBackPressed()
        }
        builder.setSureBtnClickListener() {
            // The worker is enqueued before the screen closes; WorkManager runs it independently
            // of the activity.
            call(item?.author_id, item?.fans_id, item?.fans_open_id)
            super.onBackPressed()
        }
        dialog = builder.build()
        dialog?.show()
    }

    private fun callPhone(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

    /**
     * Walks the child views of the tab's view and applies bold or normal style to every TextView
     * among them; other children are ignored.
     */
    private fun TabLayout.Tab.changeTabTv(isSelected: Boolean) {
        var state = Typeface.NORMAL //设置字体样式
        if (isSelected) state = Typeface.BOLD //默认不是选择，之后是选择样式
        view.run {
            var tabChildCount = childCount         //获取该LinearLayout子View的个数
            for (i in 0..tabChildCount) {
                val tabChildView = getChildAt(i)     //获取子View
                if (tabChildView is TextView) {         //若被转型为TextView
                    val tv = tabChildView as TextView
                    tv.typeface = Typeface.defaultFromStyle(state)    //给字体设置样式
                }
            }
        }
    }
    /**
     * Packs the ids into the worker's input Data; mCustomerID is stored under the key "fansId".
     */
    fun call(
        mAuthorID: String?,
        mCustomerID: String?,
        mFansOpenId: String?
    ) {
        val worker = OneTimeWorkRequest.Builder(RetentionWorker::class.java)
            .setInputData(
                Data.Builder().putString(
                    "authorId",
                    mAuthorID
                ).putString("fansId", mCustomerID)
                    .putString("fansOpenId", mFansOpenId).build()
            )
            .build()
        WorkManager.getInstance(applicationContext).enqueue(worker)
    }



    /**
     * Runs off the screen's lifecycle; its only inputs are the keys written by call().
     */
    class RetentionWorker(val context: Context, val workerParams: WorkerParameters) :
        RxWorker(context, workerParams) {


        override fun createWork(): Single<Result> {

            val authorId = workerParams.inputData.getString("authorId")
            workerParams.inputData.getString("fansId")
            val fansOpenId = workerParams.inputData.getString("fansOpenId")
            // The JSON is built by string concatenation, and its fans_id field carries fansOpenId
            // rather than the fansId input.
            val value = ("{\"author_id\":\"" + authorId + "\",\"fans_id\":\"" + fansOpenId + "\"}")
            val body = value.toRequestBody("application/json".toMediaType())
            return NetworkApi.getRetrofit(CrmApiService::class.java)
                .recordCall(body)
                .onErrorReturn {
                    BaseResponse(-1,"","")
                }
                .map {
                    // Only code 200 counts as success; every other code, including the -1 above,
                    // asks WorkManager to retry later.
                    if (it.code == 200) {
                        // Broadcasts "is_call_to_fans" with the fans open id so bus subscribers
                        // can react to the recorded call.
                        RxBus.getIntanceBus()
                            .post(RxBean("is_call_to_fans", fansOpenId))
                        Result.success()
                    } else {
                        Result.retry()
                    }
                }
        }
    }
}
