/*
 * Shows earned medals one at a time over a rotating background and records each newly shown medal
 * with a background upload. setData stores the status, picks the button label and style from the
 * remaining medal count, and starts the walk through the medal list. Each button press either
 * moves to the next unshown medal or, when all are earned, closes the dialog and hands the
 * certificate id to toCheckCertificatePageListener. Shown ids are kept across setData calls, so
 * this instance shows each medal only once.
 */
package com.garmedex.aivideo.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.Medal
import com.garmedex.aivideo.bean.MedalGetStatusBean
import com.garmedex.aivideo.databinding.DialogShowMedalGetLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.bumptech.glide.load.resource.bitmap.CenterInside
import io.reactivex.Single

class ShowMedalGetDialog(mContext: android.content.Context) :
    AppCompatDialog(mContext, R.style.CommonDialogTheme) {

    var mMedalGetStatusBean: MedalGetStatusBean? = null

    /** 已经弹过的奖章id */
    val isShowMedalList: MutableList<String> by lazy { mutableListOf<String>() }

    /**
     * Position in medal_list of the next medal to check, reset by setData and advanced past every
     * skipped or shown medal.
     */
    var nowShowMedalIndex = 0

    var checkboxIsChecked = false

    var toCheckCertificatePageListener: ((String?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        // 禁用返回键
        setCancelable(false)
        //取消监听消失
        setOnDismissListener {
        }

        mBinding.medalBtn?.apply {
            setOnClickListener {
                // This label is set only when medal_count is 0, so this branch runs only once all
                // medals are earned.
                if (mBinding.medalBtn?.text == "合成证书") {
                    if (isShowing) dismiss()
                    toCheckCertificatePageListener?.invoke(mMedalGetStatusBean?.certificate_id)

                } else {
                    mMedalGetStatusBean?.medal_list?.let { prepareMedalInfo(it) }
                }
            }
        }

        startRotate()
    }

    private fun startRotate() {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.fillAfter = true
        // One full turn every 10000 ms at constant speed, repeated Int.MAX_VALUE times.
        rotateAnimation.duration = 10000

        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Int.MAX_VALUE
        mBinding.medalBgImg.startAnimation(rotateAnimation)
    }


    /**
     * Inflated on first use, which can be setData before onCreate, so the views filled there are
     * the ones later set as content.
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogShowMedalGetLayoutBinding>(
            layoutInflater,
            R.layout.dialog_show_medal_get_layout,
            null,
            false
        )
    }

    fun setData(data: MedalGetStatusBean) {
        mMedalGetStatusBean = data
        nowShowMedalIndex = 0
        if (data.medal_count != 0) {
            mBinding.needTipTv.text = "还需获得${data.medal_count}枚即可通过认证"
            mBinding.medalBtn.setBackgroundResource(R.drawable.shape_3872ff_22dp)
            mBinding.medalBtn.text = "我知道了"
        } else {
            mBinding.needTipTv.text = "已获得所有勋章，快去合成你的证书吧"
            mBinding.medalBtn.setBackgroundResource(R.drawable.shape_45b36b_22dp)
            mBinding.medalBtn.text = "合成证书"
        }
        if (!data.medal_list.isNullOrEmpty())
            prepareMedalInfo(data.medal_list)
    }

    private fun prepareMedalInfo(medalList: List<Medal>) {
        // For [A with is_hint 1, B with is_hint 0] from index 0, A is skipped (index 1) and B is
        // shown (index 2). The next press finds 2 >= size and dismisses.
        if (nowShowMedalIndex < medalList.size) {
            val showMedal = medalList[nowShowMedalIndex]
            if (showMedal.is_hint != 0 || isShowMedalList.contains(showMedal.medal_id)) {
                nowShowMedalIndex++
                prepareMedalInfo(medalList)
            } else {
                // A medal without an id is still displayed, but it is neither recorded nor
                // uploaded.
                showMedal.medal_id?.let {
                    isShowMedalList.add(it)
                    val inputData: Data = Data.Builder().putString("medalId", it).build()
                    val workRequest = OneTimeWorkRequest.Builder(UpLoadWorker::class.java)
                        .setInputData(inputData)
                        .build()
                    // WorkManager runs the upload apart from the dialog, so closing the dialog
                    // does not stop it.
                    WorkManager.getInstance(context).enqueue(workRequest)
                }


                mBinding.medalName.text = showMedal.medal_name
                GlideUtils.loadImage(
                    showMedal.obtained_style,
                    mBinding.medalImg,
                    imgTransform = CenterInside()
                )

                nowShowMedalIndex++
                show()
            }
        } else if (isShowing) dismiss()
    }

    class UpLoadWorker(val context: Context, val workerParams: WorkerParameters) :
        RxWorker(context, workerParams) {
        /**
         * Network errors become a code -1 response, so they lead to a retry just like any non-200
         * code, and WorkManager schedules the retry.
         */
        override fun createWork(): Single<Result> {
            val medalId = workerParams.inputData.getString("medalId")
            return NetworkApi
                .getRetrofit(ApiService::class.java)
                .uploadShowMedal(medalId).onErrorReturn {
                    BaseResponse<String>(-1, "", "")
                }.map {
                    if (it.code == 200) {
                        Result.success()
                    } else {
                        Result.retry()
                    }
                }
        }
    }


}
