/*
 * A step of a to-store settings flow in which the user edits a redirect URL. The host activity,
 * which must be a ToStoreSettingActivity, holds the cached data, the change flag and the save
 * logic, and the fragment only feeds it. Cached data reaches the screen through loadOnce or
 * setData, and both pass through setDataWithResume. Pasted text goes to the view model's
 * formatPasteByInternet, and formatResult then replaces the input text. Each click handler blocks
 * its own view for one second.
 */
package com.garmedex.marketing.to_store_setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.loadh5page.activity.CommonWebActivity
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.ToStoreSettingBean
import com.garmedex.marketing.databinding.FragmentToStoreSettingTwoBinding
import com.garmedex.network.constants.BaseUrlProvider

class ToStoreSettingTwoFragment :
    PageNewFragment<FragmentToStoreSettingTwoBinding, ToStoreSettingViewModel, ToStoreSettingBean>
        (R.layout.fragment_to_store_setting_two) {
    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }

    override fun initDataCallback() {
        mViewModel.run {
            // Error results leave the input untouched. A success overwrites the text, which runs
            // onTextChanged again.
            formatResult.observe(this@ToStoreSettingTwoFragment) {
                if (it.loadError) return@observe
                mBinding.input.setText(it.data)
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // The fragment does no fetching itself and asks the activity to reload.
        val ac = requireActivity() as ToStoreSettingActivity
        ac.getToStoreSettingData()
    }

    override fun initView() {
        // Clicks are blocked for this long after each click
        val duration = 1000L
        mBinding.run {
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val ac = requireActivity() as ToStoreSettingActivity
                    val trackData = ac.cacheData
                    // With no saved URL, isChange simply follows whether the text is non-blank.
                    // With a saved URL "a", typing "ab" sets it to true. Text equal to the saved
                    // URL leaves the flag as it was.
                    if (trackData?.data?.redirect_url.isNullOrBlank()) {
                        ac.isChange = !text.isNullOrBlank()
                    } else if (text.toString() != trackData?.data?.redirect_url) {
                        ac.isChange = true
                    }

                    if (!text.isNullOrBlank()) {
                        // The paste flag is cleared before the request is made, so the formatted
                        // text written back by formatResult is not sent for formatting again.
                        if (mBinding.input.pasteState) {
                            mBinding.input.pasteState = false
                            mViewModel.formatPasteByInternet(text.toString())
                        }

                        // Only non-blank text enables save and shows the clear button. Blank text
                        // disables save, so the click handler's own blank check rarely matters.
                        mBinding.save.background = ContextCompat.getDrawable(requireActivity(), R.drawable.shape_3872ff_30dp)
                        mBinding.save.isEnabled = true
                        mBinding.clearInputText.visibility = View.VISIBLE
                    } else {
                        mBinding.save.background = ContextCompat.getDrawable(requireActivity(), R.drawable.shape_1e1e2c_30dp)
                        mBinding.save.isEnabled = false
                        mBinding.clearInputText.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            save.setOnClickListener {
                save.isClickable = false
                val setText = input.text.toString()

                val map = hashMapOf<String, Any>()
                AftTrackUtil.track("zxmk_yx_khddpzbc_click", map)

                if (setText.isNotBlank()) {
                    val ac = requireActivity() as ToStoreSettingActivity
                    // The URL must be handed to the activity before saveInfo, so the save uses the
                    // current text.
                    ac.setUrl(setText)
                    ac.saveInfo()
                }
                // The button is blocked for one second, whether or not anything was saved.
                save.postDelayed({ save.isClickable = true }, duration)
            }

            previous.setOnClickListener {
                previous.isClickable = false
                val ac = requireActivity() as ToStoreSettingActivity
                ac.previous()
                previous.postDelayed({ previous.isClickable = true }, duration)
            }

            clearInputText.setOnClickListener {
                clearInputText.isClickable = false
                // Clearing goes through onTextChanged, which disables save and hides this button.
                mBinding.input.setText("")
                clearInputText.postDelayed({ clearInputText.isClickable = true }, duration)
            }

            howGetIt.setOnClickListener {
                howGetIt.isClickable = false
                CommonWebActivity.launch(requireActivity(), BaseUrlProvider.getDouyinHomePageBaseUrl())
                howGetIt.postDelayed({ howGetIt.isClickable = true }, duration)
            }
        }
    }

    fun setData(it: CommonPageStatusBean<ToStoreSettingBean>) {
        setDataWithResume(it)
    }

    override fun loadOnce() {
        val ac = requireActivity() as ToStoreSettingActivity
        // needLoad makes the fetch happen at most once. Later calls only reapply whatever the
        // activity has cached.
        if (needLoad) {
            needLoad = false
            if (null == ac.cacheData) {
                ac.getToStoreSettingData()
            }
        }
        ac.cacheData?.let { setDataWithResume(it) }
    }

    private fun setDataWithResume(it: CommonPageStatusBean<ToStoreSettingBean>) {
        // Data that arrives while the fragment is not resumed is dropped. loadOnce reapplies the
        // cache later.
        if (!isResumed) return

        mBinding.input.post {
            val text = mBinding.input.text
            // The input is filled only when it is empty, so the user's edits survive a reload. For
            // a URL "abc" the cursor is placed at 3, the end of the text.
            if (text.isNullOrBlank()) {
                val netText = it.data?.redirect_url ?: ""
                mBinding.input.setText(netText)
                mBinding.input.setSelection(netText.length)
            }
        }

        val ac = requireActivity() as ToStoreSettingActivity
        // The head image comes from the activity, with head_failed as the fallback image.
        GlideUtils.loadImage(
            ac.userHead,
            mBinding.userHead,
            getDp(26),
            0,
            0,
            R.mipmap.head_failed
        )
        // The company and id are read from the activity when the posted runnable runs, not when
        // this method is called.
        mBinding.userCompany.post {
            mBinding.userCompany.text = ac.userCompany
        }
        mBinding.userId.post {
            mBinding.userId.text = ac.userId
        }
    }

    companion object {
        fun newInstance() =
            ToStoreSettingTwoFragment().apply {
                // The fragment takes no arguments, so the bundle stays empty.
                arguments = Bundle().apply {
                }
            }
    }
}
