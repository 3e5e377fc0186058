/*
 * Shows one score certificate as the header of a list of rank entries: the certificate image, its
 * description, and a button whose label and action depend on whether the user owns the certificate
 * and whether a merged image is already cached. Certificate data comes from outside through
 * setData and is drawn only while the fragment is resumed, or later by loadOnce or loadData.
 * Merging runs as a chain of view-model LiveData observers: getMergerInfoAndMerger, then
 * mergerData, then either MergerCertificateActivity or the download, draw and upload steps. The
 * chain ends by storing the uploaded URL in the shared companion cache and redrawing the header.
 */
package com.garmedex.aivideo.medal.score

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MedalScoreCertificateItemAdapter
import com.garmedex.aivideo.bean.MedalScoreBean
import com.garmedex.aivideo.databinding.FragmentMedalScoreCertificateItemLayoutBinding
import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateActivity
import com.garmedex.common.common_page_new_utils.PageMvvmBaseNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.glide.GlideUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalScoreCertificateItemFragment :
    Hilt_MedalScoreCertificateItemFragment<FragmentMedalScoreCertificateItemLayoutBinding, MedalScoreModel>(R.layout.fragment_medal_score_certificate_item_layout) {
    companion object {
        /**
         * The id is stored under the "certificateId" key, which initView reads back; a null id is
         * allowed and then gives cache keys of the form "null-<user id>".
         */
        fun newInstance(certificateId: String?): MedalScoreCertificateItemFragment {
            val f = MedalScoreCertificateItemFragment()
            val bundle = Bundle()
            bundle.putString("certificateId", certificateId)
            f.arguments = bundle
            return f
        }

        /**
         * Maps "certificateId-userId" to the URL of the uploaded merged image. It lives in the
         * companion object, so every instance shares it and it outlasts any one fragment. Per-user
         * keys keep one account's merged image from showing for another.
         */
        val mergerImgCacheUrl = hashMapOf<String, String>()
    }

    private var certificateId: String? = null

    private val mAdapter: MedalScoreCertificateItemAdapter by lazy {
        MedalScoreCertificateItemAdapter()
    }

    override fun initDataCallback() {
        // Rank list results go straight to the base page helper, which fills mAdapter and sets the
        // loading, empty or error state.
        mViewModel.medalScoreCertificateRankLiveData.observe(this) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
        // Runs after getMergerInfoAndMerger asks for the merge template; loadError decides between
        // continuing the merge and showing the failure toast.
        mViewModel.mergerData.observe(this) {
            if (!it.loadError) {
                // 如果包含动态变量,则去动态变量页面生成
                var isHasInput = false
                // The inner "it" is each template entry. Type 1 and type 2 texts are kept in time
                // and code, and any type 3, 4 or 5 entry means the user must fill in values first.
                it.data?.image_model_info_list?.forEach {
                    if (it.type == 1) {
                        time = it.text
                    }
                    if (it.type == 2) {
                        code = it.text
                    }
                    when (it.type) {
                        3, 4, 5 -> {
                            isHasInput = true
                        }
                    }
                }
                // When input is needed, the spinner is stopped here because the merge continues in
                // MergerCertificateActivity, which gets the template, the certificate name, the
                // style and the id.
                if (isHasInput) {
                    mViewModel.isLoading.postValue(false)
                    MergerCertificateActivity.launch(
                        requireActivity(),
                        it.data,
                        data?.data?.certificate_name,
                        data?.data?.style,
                        certificateId
                    )
                } else {
                    // 不需要自定义信息直接合成
                    mViewModel.downloadCertificateImg(data?.data?.style)
                }
            } else {
                mViewModel.isLoading.postValue(false)
                ToastUtils.showShort("合成失败，请重试")
            }
        }
        // Download result of the certificate style image; on success the view model draws the
        // bitmap and uploads it, and that result arrives in imageOssUploadLiveData.
        mViewModel.getDownLoadImg().observe(this) {
            if (it.loadError) {
                mViewModel.isLoading.postValue(false)
                ToastUtils.showShort("合成失败，请重试")
            } else {
                mViewModel.drawBitmapAndUpload()
            }
        }
        // The Pair holds a success flag and the uploaded URL. deleteCache runs whether or not the
        // upload succeeded, and on success the URL is expected to be non-null.
        mViewModel.imageOssUploadLiveData.observe(this) {
            mViewModel.deleteCache()
            if (it.first) {
                val url = it.second
                certificateId?.let {
                    mergerImgCacheUrl[it + "-${Global.user_id}"] = url!!
                }
                // Redrawing with the URL now in the cache switches the button from "合成证书" to "查看".
                setDataToView(this@MedalScoreCertificateItemFragment.data)
                mViewModel.isLoading.postValue(false)
                ToastUtils.showShort("合成成功")
            } else {
                mViewModel.isLoading.postValue(false)
                ToastUtils.showShort("合成失败，请重试")
            }
        }
    }

    /**
     * Refetches the rank list every time. The header is redrawn only when resumed, because
     * setDataToView finds its views through headView.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getScoreCertificateRankDataList(certificateId)
        if (isResumed) {
            setDataToView(data = this.data)
        }
    }



    /**
     * The last URL passed to loadCertificate, so that redraws with the same URL skip the Glide
     * request.
     */
    private var oldStyle: String? = null

    /**
     * Set to true when a Glide load fails, so that the next loadCertificate call retries even if
     * the URL has not changed.
     */
    var neeLoadBitmap = false

    /**
     * Draws the header from any data set before the first load, then lets the base class go on
     * with its first loading.
     */
    override fun loadOnce() {
        setDataToView(data = this.data)


        super.loadOnce()
    }

    private var data: CommonPageStatusBean<MedalScoreBean>? = null
    /**
     * Data set while the fragment is not resumed is only stored; loadOnce or loadData draws it
     * later.
     */
    fun setData(data: CommonPageStatusBean<MedalScoreBean>) {
        this.data = data
        if (isResumed) {
            setDataToView(data = data)
        }
    }
    /**
     * An error hides the content group. A null bean leaves the header as it was. Otherwise there
     * are three states: owned and mergeable, owned and already merged or not mergeable, and not
     * owned.
     */
    private fun setDataToView(data: CommonPageStatusBean<MedalScoreBean>?) {
        val content = headView.findViewById<Group>(R.id.content)
        val mergerBtn = headView.findViewById<TextView>(R.id.merger_btn)
        val certificateInfo = headView.findViewById<TextView>(R.id.certificate_info)
        val certificate = headView.findViewById<ImageView>(R.id.certificate)
        val noHasBg = headView.findViewById<View>(R.id.no_has_bg)
        val mergerText = headView.findViewById<TextView>(R.id.merger_text)
        val isPassMerger = headView.findViewById<TextView>(R.id.is_pass_need_merger)
        val noHasText = headView.findViewById<TextView>(R.id.no_has_text)
        if (data?.loadError == true) {
            content.visibility = View.GONE
        } else {
            content.visibility = View.VISIBLE
            data?.data?.let { bean ->
                if (bean.possess == true) {
                    // 已获得
                    val mergerCacheUrl =
                        mergerImgCacheUrl[certificateId + "-${Global.user_id}"]
                    // is_compound counts as mergeable unless it is exactly false. Example: possess
                    // true, no cached URL and is_compound null give the "合成证书" button.
                    if (mergerCacheUrl.isNullOrBlank() && bean.is_compound != false) {
                        // 是否可合成
                        noHasBg.visibility = View.VISIBLE
                        mergerText.visibility = View.VISIBLE
                        isPassMerger.visibility = View.VISIBLE

                        noHasText.visibility = View.GONE
                        mergerBtn.text = "合成证书"
                        val delayTime = 1000L
                        // The button is disabled for 1000 ms after a click so that repeated taps
                        // do not start several merge requests at once.
                        mergerBtn.setOnClickListener {
                            mergerBtn.isClickable = false
                            getMergerInfoAndMerger()
                            mergerBtn.postDelayed({
                                mergerBtn.isClickable = true
                            }, delayTime)
                        }
                    } else {
                        // Owned and either merged or not mergeable: the button only closes the
                        // page through onBackPressed and hides the "not owned" and merge hints.
                        mergerBtn.text = "查看"
                        val delayTime = 1000L
                        mergerBtn.setOnClickListener {
                            mergerBtn.isClickable = false
                            this@MedalScoreCertificateItemFragment.requireActivity()
                                .onBackPressed()
                            mergerBtn.postDelayed({
                                mergerBtn.isClickable = true
                            }, delayTime)
                        }
                        noHasBg.visibility = View.GONE
                        noHasText.visibility = View.GONE
                        mergerText.visibility = View.GONE
                        isPassMerger.visibility = View.GONE
                    }
                } else {
                    // Not owned: the "not owned" overlay is shown and the "去行动" button also just
                    // goes back.
                    noHasBg.visibility = View.VISIBLE
                    noHasText.visibility = View.VISIBLE
                    mergerText.visibility = View.GONE
                    isPassMerger.visibility = View.GONE
                    mergerBtn.text = "去行动"
                    val delayTime = 1000L
                    mergerBtn.setOnClickListener {
                        mergerBtn.isClickable = false
                        this@MedalScoreCertificateItemFragment.requireActivity().onBackPressed()
                        mergerBtn.postDelayed({
                            mergerBtn.isClickable = true
                        }, delayTime)
                    }
                }

                // Picks the image. If both the cache and image_url are blank, the style is used.
                // If image_url is blank but a cached URL exists, the cached URL is used. A
                // non-blank image_url always wins, even over a cached merge.
                val certificateCache =
                    mergerImgCacheUrl[certificateId + "-${Global.user_id}"]
                val certificateInfoUrl = if(certificateCache.isNullOrBlank() && bean.image_url.isNullOrBlank ()) {
                    bean.style
                } else if(bean.image_url.isNullOrBlank()) {
                    mergerImgCacheUrl[certificateId + "-${Global.user_id}"]
                } else {
                    bean.image_url
                }
                loadCertificate(certificate, certificateInfoUrl)
                certificateInfo.text = bean.describe
            }
        }
    }

    /**
     * Shows the loading state first; the template request's result comes back in the mergerData
     * observer in initDataCallback.
     */
    private fun getMergerInfoAndMerger() {
        mViewModel.isLoading.postValue(true)
        mViewModel.getCertificateDataList(certificateId)
    }

    /**
     * Inflated with the RecyclerView as parent only for layout params and not attached. It becomes
     * the adapter header in initView, so it must not be touched before the binding exists.
     */
    val headView: View by lazy {
        layoutInflater.inflate(
            R.layout.medal_score_certificate_head_layout,
            mBinding.recyclerview,
            false
        )
    }

    override fun initView() {
        // certificateId has to be read here, before loadOnce or loadData use it for requests and
        // cache keys.
        certificateId = arguments?.getString("certificateId")
        prepareDefaultPageViewStatus(
            null, mBinding?.recyclerview, mAdapter, null
        )
        // Without headerWithEmptyEnable, an empty rank list would hide the certificate header
        // behind the empty view.
        mAdapter.headerWithEmptyEnable = true
        mAdapter.setHeaderView(headView)
        mAdapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.medal_score_empty_view, mBinding?.recyclerview, false
            )
        )
    }

    /**
     * Skips the request when the URL is the same as the last one and the last load did not fail.
     */
    private fun loadCertificate(certificate: ImageView, url: String?) {
        if (oldStyle != url || neeLoadBitmap) {
            oldStyle = url
            // Posting waits for layout, so the measured ImageView width can be used as the request
            // width; the height is fixed at 250dp and the corners are rounded by 8.
            certificate.post {
                val width = certificate.width
                val height = 250.dp
                GlideUtils.loadImage(url,
                    certificate,
                    radius = 8 /*设置变换圆角*/,
                    width = width /*设置请求宽*/,
                    height = height /*设置请求高*/,
                    requestListener = object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // 开发者自定义回调，return false，由glide处理
                            neeLoadBitmap = true
                            // Returning false lets Glide still apply its own failure handling to
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A successful load clears the retry flag, so later redraws with the
                            // same URL are skipped.
                            neeLoadBitmap = false
                            return false
                        }
                    })
            }
        }
    }

    /**
     * Filled from the type 2 and type 1 entries of the merge template in the mergerData observer.
     */
    private var code: String? = null
    private var time: String? = null

    private var oldIsPosses: Boolean? = false
    var isLoadCallback: ((Boolean) -> Unit)? = null
}
