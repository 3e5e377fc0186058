/*
 * Collects a receiving staff name for the host ToStoreSettingActivity and hands it back on save.
 * The fragment only works inside that activity, because it casts requireActivity() to read
 * cacheData and to write isChange, setName and toNextPage. On first load, the cached name is
 * copied into the input through setDataWithResume. From then on, each edit updates the activity's
 * isChange flag, the save button state and the clear icon. The demo picture opens a full-screen
 * viewer with a single image.
 */
package com.garmedex.marketing.to_store_setting

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.common.viewpager.VideoViewPager
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.ToStoreSettingBean
import com.garmedex.marketing.databinding.FragmentToStoreSettingBinding
import com.garmedex.video_photo_preview.activity.ViewVideoPhotoActivity

class ToStoreSettingFragment :
    PageNewFragment<FragmentToStoreSettingBinding, ToStoreSettingViewModel, ToStoreSettingBean>(R.layout.fragment_to_store_setting) {

    companion object {
        fun newInstance() =
            ToStoreSettingFragment().apply {
                val bundle = Bundle()
                arguments = bundle
            }
    }


    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(
                14, false, false, false, true
            )
    }

    override fun initDataCallback() {
    }

    override fun initView() {
        mBinding.run {

            inputName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mBinding.run {
                        val cacheData = (requireActivity() as ToStoreSettingActivity).cacheData

                        // If no name is cached, isChange follows whether the input is non-blank.
                        // If a name is cached, isChange is only ever set to true here, so typing
                        // the cached name back does not reset it to false.
                        if (cacheData?.data?.receive_staff_name.isNullOrBlank()) {
                            (requireActivity() as ToStoreSettingActivity).isChange =
                                !s.isNullOrBlank()
                        } else if (s.toString() != cacheData?.data?.receive_staff_name) {
                            (requireActivity() as ToStoreSettingActivity).isChange = true
                        }

                        // Blank input, including whitespace only, shows the grey background,
                        // disables save and hides the clear icon. Any non-blank text shows the
                        // blue background, enables save and shows the icon.
                        clearInputText.visibility = if (s.isNullOrBlank()) {
                            save.background = ContextCompat.getDrawable(
                                requireActivity(), R.drawable.shape_1e1e2c_30dp
                            )

                            save.isEnabled = false
                            View.GONE
                        } else {
                            save.background = ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.shape_3872ff_30dp
                            )
                            save.isEnabled = true
                            View.VISIBLE
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })


            // Each click handler blocks further taps for one second
            save.setOnClickListener {
                save.isClickable = false
                val name = inputName.text.toString()
                // setName runs before toNextPage so the name is stored before the page changes. A
                // blank name skips both calls, but the button is still made clickable again after
                // the delay.
                if (name.isNotBlank()) {
                    (requireActivity() as ToStoreSettingActivity).setName(name)
                    (requireActivity() as ToStoreSettingActivity).toNextPage()
                }
                save.postDelayed({
                    save.isClickable = true
                }, 1000L)
            }

            demoPicture.setOnClickListener {
                demoPicture.isClickable = false
                val list = arrayListOf<MediaBean>()
                // The resource id is passed as a string with no second media value. The Rect is
                // filled with the view's on-screen bounds before it is handed to the viewer.
                val mMediaBean = VideoViewPager.assembleBean(
                    R.mipmap.demo_img.toString(), null,
                    Rect().apply {
                        demoPicture.getGlobalVisibleRect(this)
                    }
                )
                list.add(mMediaBean)
                startViewVideoPhotoActivity(demoPicture.context, list, 0)
                demoPicture.postDelayed({
                    demoPicture.isClickable = true
                }, 1000L)
            }

            clearInputText.setOnClickListener {
                clearInputText.isClickable = false
                // Setting empty text fires onTextChanged, which disables save and hides this icon
                // again.
                inputName.setText("")
                clearInputText.postDelayed({
                    clearInputText.isClickable = true
                }, 1000L)
            }


        }
    }

    internal fun startViewVideoPhotoActivity(
        context: Context,
        list: ArrayList<MediaBean>,
        position: Int
    ) {
        ViewVideoPhotoActivity.launch(
            context,
            list,
            position
        )
    }


    override fun loadData(loadStatus: LoadStatusBean) {
    }

    /**
     * This is the public entry for pushing page data into the input, and it goes through the same
     * resume and empty-field checks.
     */
    fun setData(it: CommonPageStatusBean<ToStoreSettingBean>) {
        setDataWithResume(it)
    }

    override fun loadOnce() {
        super.loadOnce()
        val ac = (requireActivity() as ToStoreSettingActivity)
        val cacheData = ac.cacheData
        // With no cached data, the input stays empty and save stays disabled until the user types.
        if (cacheData != null) {
            setDataWithResume(cacheData)
        }
    }

    private fun setDataWithResume(it: CommonPageStatusBean<ToStoreSettingBean>) {
        // Data that arrives while the fragment is not resumed is dropped rather than queued.
        if (!isResumed) {
            return
        }
        mBinding.run {
            // Posting defers the fill to the view's message queue. The empty check keeps anything
            // the user has already typed. For a cached name of 5 characters, the selection goes to
            // 5, so the cursor sits at the end. Because this setText passes the cached name
            // itself, onTextChanged leaves isChange untouched.
            inputName.post {
                if (inputName.text.isNullOrBlank()) {
                    val receiveStaffName = it.data?.receive_staff_name ?: ""
                    inputName.setText(it.data?.receive_staff_name ?: "")
                    inputName.setSelection(receiveStaffName.length)
                }
            }
        }
    }

}
