/*
 * Shows the exam records the server returns for the exam, training and day given in the intent,
 * and hands the tapped record's id back to the caller. onCreate binds the layout, reads the
 * intent, sets up the list in initView and then sends the request in getData. A loading indicator
 * stays up until the request succeeds or fails. Tapping a row sets RESULT_OK with that record's
 * "id" extra and finishes, so the caller only receives it if it started this screen for a result.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ExamsRecordAdapter
import com.garmedex.aivideo.bean.ExamRecordDataBean
import com.garmedex.aivideo.databinding.ActivityExamRecordBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity

class TrainExamRecordActivity : BaseActivity() {

    private lateinit var mBinding: ActivityExamRecordBinding
    private var mId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_record)
        mId = intent.getStringExtra("id")
        initView()
        getData()
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick { onBackPressed() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Adds vertical spacing of 10 between rows, in whatever unit ItemDecorationV uses.
        val spacingDecoration = ItemDecorationV(10)
        mBinding.recyclerView.addItemDecoration(spacingDecoration)
        // This is the first use of the lazy adapter, so this line creates it.
        mBinding.recyclerView.adapter = adapter
        // If getItem returns null for the position, the result still carries an "id" extra, but
        // its value is null.
        adapter.setOnItemClickListener { _, _, position ->setResult(Activity.RESULT_OK,Intent().apply {
            putExtra("id",adapter.getItem(position)?.id)
        });finish()}
    }

    private val adapter: ExamsRecordAdapter by lazy { ExamsRecordAdapter() }

    private fun getData() {
        loading("")
        // Missing extras come back as null and are passed to getExamsRecord unchanged.
        val examID = intent.getStringExtra("examID")
        val trainId = intent.getStringExtra("trainId")
        val day = intent.getStringExtra("day")
        NetworkApi.getRetrofit(ApiService::class.java)
            .getExamsRecord(examID, trainId, day)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<ExamRecordDataBean>>>() {

                // A failed request only hides the loading indicator, so the list stays empty and
                // no message is shown.
                override fun onFailure(e: Throwable) {
                    dismiss()
                }

                override fun onSuccess(t: BaseResponse<List<ExamRecordDataBean>>) {
                    dismiss()
                    val examRecordDataBeans = t.data
                    // A null payload leaves the current rows in place. An empty list clears them.
                    if (examRecordDataBeans != null)
                        adapter.setNewData(examRecordDataBeans)
                }

            })
    }
}
