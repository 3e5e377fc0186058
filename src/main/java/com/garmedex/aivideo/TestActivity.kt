/*
 * Serves as a developer test screen whose buttons open other screens or trigger debug actions.
 * onCreate inflates the layout through data binding, then attaches one click listener per button.
 * Most listeners start an activity directly, while others call launch helpers, the download
 * service or createLog. createLog writes and uploads sample Flog entries in debug builds only.
 * onActivityResult reads a media selection returned under request code 4 and reports it in a
 * toast.
 */
package com.garmedex.aivideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garmedex.aivideo.activity.GoToLiveCourseActivity
import com.garmedex.aivideo.activity.LiveAssessActivity
import com.garmedex.aivideo.activity.ShortVideoAssessActivity
import com.garmedex.aivideo.activity.TrainShortVideoLiveEvaluationResultActivity
import com.garmedex.aivideo.databinding.ActivityTestBinding
import com.garmedex.aivideo.medal.activity.MedalScoreActivity
import com.garmedex.aivideo.medal.activity.MedalSkillGetActivity
import com.garmedex.aivideo.publish_new.choose_city.ChooseCityActivity
import com.garmedex.aivideo.teach_photo.PhotoTeachActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.template.case_tail.CaseTailEditActivity
import com.garmedex.template.video_select.daliu.DownloadMaterialActivity
import com.galrarel.meishe.BaseActivity
import com.dorrolia.flog.AFTLogInstance
import com.dorrolia.flog.AFTLogType
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TestActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.white, true)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test)

        mBinding.btnExamsLive.setOnClickListener { startActivity(MDC3TestActivity::class.java) }
        mBinding.btnTrain.setOnClickListener { startActivity(DownloadMaterialActivity::class.java) }
        mBinding.btnTrainRank.setOnClickListener {

        }
        mBinding.btnTrainRank1.setOnClickListener {
            startActivity(TrainShortVideoLiveEvaluationResultActivity::class.java)
        }
        mBinding.btnTxMeeting.setOnClickListener { startActivity(GoToLiveCourseActivity::class.java) }
        mBinding.btnLive.setOnClickListener { startActivity(LiveAssessActivity::class.java) }
        mBinding.btnShortVideo.setOnClickListener { startActivity(ShortVideoAssessActivity::class.java) }
        mBinding.medalSkillGet.setOnClickListener { startActivity(MedalSkillGetActivity::class.java) }
        mBinding.medalScore.setOnClickListener { startActivity(MedalScoreActivity::class.java) }
        mBinding.medalCertificate.setOnClickListener { startActivity(ChooseCityActivity::class.java) }
        mBinding.btnPush.setOnClickListener {

        }
        mBinding.btnUpload.setOnClickListener {
            createLog()
        }
        // CaseTailEditActivity here is the bound view from the layout, not the activity class that
        // the next line launches.
        mBinding.CaseTailEditActivity.setOnClickListener {
            CaseTailEditActivity.launch(this, 0, null)
        }

        mBinding.btnDownload.setOnClickListener {
            toDownload()
        }
        mBinding.btnTEACHING.setOnClickListener {
            PhotoTeachActivity.launch(this)
        }
    }

    private fun toDownload() {
        // The safe call means nothing happens when the loader provides no download utility.
        CommonAutoServiceLoader.getDownloadUtil()?.toDownloadTestActivity(this)
    }

    /**
     * 用于测试Flog 各Type 的日志写入与上传。
     */
    private fun createLog() {
        // Outside debug builds the method returns without writing or uploading anything.
        if (BuildConfig.DEBUG) {
            // The three log types are written and uploaded one after another inside a single
            // coroutine, which runs on a background dispatcher rather than the main thread that
            // handled the click.
            GlobalScope.launch {
                AFTLogInstance.getInstance().getLogByType(
                    AFTLogType.AFT_LOG_TYPE_APP
                ).let {
                    // Because i is incremented before each write and checked after it, values 2
                    // through 10001 are logged, so 10000 entries are written before the upload is
                    // triggered.
                    var i = 1
                    do {
                        i++
                        it.logD(TAG, "appFlog")
                    } while (i <= 10000)
                    // The completion callback is empty, so the upload result is not acted on here.
                    it.manualTriggerUpload {

                    }
                }

                AFTLogInstance.getInstance().getLogByType(
                    AFTLogType.AFT_LOG_TYPE_CV
                ).let {
                    // Only one entry is written for this type and the media-edit type, unlike the
                    // bulk write above.
                    it.logD(TAG, "cvFlog")
                    it.manualTriggerUpload {

                    }
                }

                AFTLogInstance.getInstance().getLogByType(
                    AFTLogType.AFT_LOG_TYPE_MEDIA_EDIT
                ).let {
                    it.logD(TAG, "mediaEditFlog")
                    it.manualTriggerUpload {

                    }
                }
            }
        }
    }

    //activity返回的数据接收
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, is handled only by the superclass.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            val from = data?.getIntExtra("from", 0)
            val duration = data?.getLongExtra("duration", 0L)
            // When data or the extra is missing, an empty list is used, so the toast reports 0
            // items.
            val paths = data?.getStringArrayListExtra("path") ?: ArrayList<String>()
            ToastUtils.showShort("选择了来自于：${duration}的${paths.count()}个素材，路径是:$paths")
        }
    }

    companion object{
        private const val TAG = "TestActivity"
    }
}
