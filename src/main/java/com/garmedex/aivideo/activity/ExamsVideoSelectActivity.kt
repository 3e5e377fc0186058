/*
 * Lets the user pick an exam video by number and hand it back to the calling screen. A number
 * typed into edtNumber, or stepped up by the "换一换" button, is sent to examsVideoRandom together
 * with the lot id and cycle video id taken from the launching intent. A returned VideoBean is
 * shown, played and kept in randomBean. Confirming through a dialog returns that bean as a
 * Parcelable under "RANDOM_BEAN" with RESULT_OK. A failure whose message is "210" posts a refresh
 * event on RxBus and closes the screen instead.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExamsVideoBean.VideoBean
import com.garmedex.aivideo.bean.RxExamsRefreshBean
import com.garmedex.aivideo.databinding.ActivityExamsVideoSelectBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.util.hideSoftInput
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.toast
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity

class ExamsVideoSelectActivity : BaseActivity() {

    /**
     * Read once from the intent on first use. A value of 1 shows tvChange; any other value, or a
     * missing extra (which defaults to 0), hides it.
     */
    private val isChange by lazy { intent.getIntExtra("isChange", 0) }
    internal lateinit var mBinding: ActivityExamsVideoSelectBinding
    private var mLotId: String? = null
    private var mCycleVideoId: String? = null
    /**
     * Stays null until the first response that carries data, and tvConfirm does nothing while it
     * is null. Each later success replaces it, and responses without data leave it unchanged.
     */
    internal var randomBean: VideoBean? = null
    /**
     * Always assigned from the field before it is read, in both the tvChange handler and random.
     */
    private lateinit var number: String

    /**
     * Built on the first confirm and shown again on later confirms, so the dialog is created only
     * once.
     */
    private var tipDialog: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exams_video_select)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        mBinding.ivEmptyPic.setImageResource(R.mipmap.icon_exams_empty)
        mBinding.tvTip.text = "点击「换一换」或输入编号选取视频"
        mBinding.videoPlay.setPlayIcon(R.mipmap.icon_publish_play)
        mBinding.videoPlay.setAutoPlay(false)
        mBinding.tvSubmit.setOnClickListener {
            hideSoftInput(this, mBinding.edtNumber)
            random()
        }
        mBinding.tvChange.visibility = if (isChange == 1) View.VISIBLE else View.GONE
        // Steps the number forward before requesting. An empty field becomes "1" and "5" becomes
        // "6". The setText call also fires the TextWatcher below, which enables tvSubmit.
        mBinding.tvChange.setOnClickListener {
            hideSoftInput(this, mBinding.edtNumber)
            number = mBinding.edtNumber.text.toString()
            if (number.isEmpty()) {
                number = "1"
                mBinding.edtNumber.setText(number)
                mBinding.edtNumber.setSelection(number.length)
            } else {
                val newInput = number.toInt() + 1
                mBinding.edtNumber.setText("$newInput")
                mBinding.edtNumber.setSelection("$newInput".length)
            }
            // Passing false marks the request as coming from "换一换", which onSuccess uses to decide
            // whether to retry.
            random(false)
        }
        // On DONE this searches and returns false, so the IME's default handling still runs. Every
        // other action is reported as consumed.
        mBinding.edtNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                random()
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }
        mBinding.tvConfirm.setOnClickListener {
            if (randomBean != null) {
                showTipDialog()
            }
        }
        mBinding.edtNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // tvSubmit is enabled and highlighted only while the field holds text. Clearing the
            // field dims and disables it again.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mBinding.tvSubmit.setTextColor(Color.parseColor("#66FFFFFF"))
                    mBinding.tvSubmit.setBackgroundResource(R.drawable.shape_bg_171722_14dp)
                    mBinding.tvSubmit.isEnabled = false
                } else {
                    mBinding.tvSubmit.setBackgroundResource(R.drawable.shape_3872ff_14dp)
                    mBinding.tvSubmit.setTextColor(Color.parseColor("#FFFFFF"))
                    mBinding.tvSubmit.isEnabled = true
                }
            }
        })
    }

    private fun showTipDialog() {
        if (tipDialog != null) {
            tipDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(this)
        builder.dialogContext = "注意：确定选定此考评内容后不能变更"
        builder.touOutSize = false
        builder.cancelBtnText = "返回"
        builder.sureBtnText = "确定"
        // randomBean is read when the button is clicked, not when the dialog is built. A reused
        // dialog therefore returns the latest video picked.
        builder.sureBtnClickListener = {
            val intent = Intent()
            intent.putExtra("RANDOM_BEAN", randomBean as Parcelable?)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        tipDialog = builder.build()
        tipDialog?.show()
    }

    private fun random(isEditInput: Boolean? = true) {
        // Re-read from the field, so a call made right after tvChange's setText sends the new
        // number.
        number = mBinding.edtNumber.text.toString()
        if (number.isEmpty()) {
            TopTipUtil.showTipPop(this, "请输入抽到的号码")
            return
        }
        // Keeps the number this request used. A later click may overwrite number before the
        // response arrives, and the retry check below must compare against the number actually
        // sent.
        val requested = number
        // A missing cycle video id or lot id is sent as an empty string.
        NetworkApi.getRetrofit(CrmApiService::class.java).examsVideoRandom(mCycleVideoId ?: "", mLotId ?: "", number)
            .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<VideoBean>>() {
                override fun onSuccess(response: BaseResponse<VideoBean>) {
                    val data = response.data
                    if (data != null) {
                        randomBean = data
                        mBinding.tvConfirm.isEnabled = true
                        mBinding.tvConfirm.setBackgroundResource(R.drawable.shape_3872ff_30dp)
                        mBinding.tvConfirm.setTextColor(Color.parseColor("#ffffff"))
                        mBinding.clVideo.visibility = View.VISIBLE
                        mBinding.tvName.visibility = View.VISIBLE
                        mBinding.tvName.text = randomBean?.name ?: ""
                        mBinding.videoPlay.setCover(randomBean?.cover)
                        mBinding.videoPlay.play(randomBean?.getVideoUrl())
                    } else {
                        // A request started from "换一换" that finds no video clears the field and
                        // clicks "换一换" again, which restarts the number at 1 instead of showing
                        // the server message. When number 1 itself has no video, the message is shown.
                        if (isEditInput == false && requested != "1") {
                            mBinding.edtNumber.setText("")
                            mBinding.tvChange.performClick()
                        } else
                            TopTipUtil.showTipPop(this@ExamsVideoSelectActivity, response.message)
                    }
                }

                // Errors whose message is not "210" are shown as a toast with that message.
                override fun onFailure(e: Throwable) {
                    // "210" means the training content has been changed
                    if (e.message == "210") {
                        showExamsChangeDialog()
                    } else {
                        e.message.toast(this@ExamsVideoSelectActivity)
                    }
                }
            }))
    }

    /**
     * Shows a dialog with no cancel text and a no-op cancel listener, built fresh on each call.
     * Its sure button posts the "Refresh_ExamsVideoActivity" event before closing, so the
     * listening screen can reload.
     */
    internal fun showExamsChangeDialog() {
        val builder = CommonDialog.Builder(this)
        builder.touOutSize = false
        builder.dialogContext = "培训内容已经修改，即将返回上级页面"
        builder.cancelBtnText = ""
        builder.sureBtnText = "知道了"
        builder.cancelBtnClickListener = { }
        builder.sureBtnClickListener = {
            RxBus.getIntanceBus().post(RxBean("Refresh_ExamsVideoActivity", RxExamsRefreshBean()))
            finish()
        }
        val dialog = builder.build()
        dialog.show()
    }

    /**
     * Both ids may be null when the extras are absent; random substitutes empty strings for them.
     */
    private fun initData() {
        mLotId = intent.getStringExtra("LOT_ID")
        mCycleVideoId = intent.getStringExtra("TrainCycleVideoId")
    }

    /**
     * Stops playback whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mBinding.videoPlay.stop()
    }

    /**
     * Releases the player only after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoPlay.release()
    }
}
