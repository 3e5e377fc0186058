/*
 * Screen for creating or editing an automatic mount rule. The user sets a rule name, a video range
 * (keyword match or all videos), a display position and a component, then submits. All input is
 * written into commitData, whose observer decides whether the component card is shown and whether
 * confirm is enabled, comparing against the RuleBean passed in when editing. initData copies that
 * rule into commitData, and the first window-focus gain builds the tab animator and fills the
 * views, so the range tabs depend on that setup having run. Confirm calls add or modify on the
 * view model, depending on whether an id is present, and returns to RuleListActivity on success.
 */
package com.garmedex.marketing.video_widget

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garmedex.base.ui.widget.LoadingDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.SharedPreUtil
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.RuleBean
import com.garmedex.marketing.bean.WidgetRequestBean2
import com.garmedex.marketing.databinding.ActivityEditorWidgetBinding
import com.garmedex.video_photo_preview.activity.ViewVideoPhotoActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditorWidgetActivity : Hilt_EditorWidgetActivity<EditorWidgetViewModel, ActivityEditorWidgetBinding>(R.layout.activity_editor_widget) {

    companion object {
        /**
         * With no RuleBean the screen opens in create mode; with one it is put under "data" and
         * the screen opens for editing that rule.
         */
        fun launch(context: Context, data: RuleBean?=null) {
            Intent(context, EditorWidgetActivity::class.java).let {
                data?.let { data->
                    it.putExtra("data",data)
                }
                context.startActivity(it)
            }
        }
    }

    // 初始化数据类（属性名对应提交参数）
    val commitData = WidgetRequestBean2()

    /**
     * Built on the first onClickAction and reused afterwards, so its selection callback is bound
     * only once.
     */
    private var mDialogWidget : WidgetListDialog? = null

    /**
     * Makes the setup in onWindowFocusChanged run on the first focus gain only, not each time
     * focus returns, such as after a dialog closes.
     */
    private var isInit = false
    /**
     * Read lazily from the launch intent; null means create mode, otherwise it is the baseline the
     * observer compares against to detect edits.
     */
    private val extraData: RuleBean? by lazy { intent.getParcelableExtra("data") }
    /**
     * Slides tvOn between the two range tabs: start moves it right onto the all-videos tab,
     * reverse moves it back. It is assigned in onWindowFocusChanged because the tab width is known
     * only after layout.
     */
    private lateinit var translationX: ObjectAnimator

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()
    }

    /**
     * Only the id and the editable fields go into commitData; the component name and description
     * are written straight into the views.
     */
    override fun initData() {
        extraData?.let {

            commitData.id = it.id
            commitData.componentId = it.componentId
            commitData.displayPosition = it.displayPosition
            commitData.keyword = it.keyword
            commitData.ruleName = it.ruleName
            commitData.videoRange = it.videoRange

            mBinding.tvWidgetName.text = it.componentName
            mBinding.tvWidgetDesc.text = it.typeDesc
        }
    }

    private fun initLister() {
        commitData.observe(this) {
            // Without a chosen component the card is hidden and confirm is off, whatever the other
            // fields hold.
            if (commitData?.componentId.isNullOrEmpty()) {
                mBinding.liWidget.visibility = View.GONE
                mBinding.btnConfirm.isEnabled = false
            } else {
                mBinding.liWidget.visibility = View.VISIBLE
                // In keyword range "1" an empty keyword blocks submission, and the early return
                // keeps the change check below from turning the button back on.
                if (it.videoRange == "1") {
                    if (it.keyword.isNullOrEmpty()) {
                        mBinding.btnConfirm.isEnabled = false
                        return@observe
                    }
                }

                // 表单参数有所修改才打开按钮
                var enable = true
                extraData?.let { ex ->
                    val keyword = ex.keyword ?: ""
                    enable = if (it.videoRange == "2") {
                        !(ex.ruleName == it.ruleName && ex.videoRange == it.videoRange && ex.componentId == commitData.componentId)
                    }else {
                        !(ex.ruleName == it.ruleName && ex.videoRange == it.videoRange && keyword==it.keyword&& ex.componentId == commitData.componentId)
                    }
                }
                mBinding.btnConfirm.isEnabled = enable
            }
        }

        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
        mBinding.ivNewer.setOnClickListener {
            showNewerDialog()
        }
        mBinding.etWidgetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The counter shows the raw length while the stored name is trimmed, so "  ab "
                // shows 5 but stores "ab".
                mBinding.tvInputCountName.text = "${p0?.length ?: 0}"
                commitData.ruleName = p0.toString().trim()
            }

        })
        // 触发关键词
        mBinding.etWidgetKeyWords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                mBinding.tvInputCountKeyWords.text = "${p0?.length ?: 0}"
                commitData.keyword = p0.toString().trim()
            }
        })
        // 触发关键词
        mBinding.tvKeyWords.setOnClickListener {
            // The visibility of tvKeyWordsTitle doubles as the current-tab flag (visible means
            // keyword range), so tapping the active tab again does nothing and the animator is not
            // reversed twice.
            if (mBinding.tvKeyWordsTitle.visibility != View.VISIBLE) {
                translationX.reverse()
                mBinding.tvKeyWords.setTextColor(Color.WHITE)
                mBinding.tvAll.setTextColor(resources.getColor(R.color.white_60, null))
                mBinding.tvDesc.text = "当抖音视频标题包含所设置的关键词时自动挂载组件"
                mBinding.tvKeyWordsTitle.visibility = View.VISIBLE
                mBinding.rlKeyWords.visibility = View.VISIBLE
                commitData.videoRange = "1"
            }
        }
        // 所有视频
        mBinding.tvAll.setOnClickListener {
            // Acts only when the keyword tab is active, so start runs once per switch. It reads
            // translationX, which exists only after the first focus setup.
            if (mBinding.tvKeyWordsTitle.visibility != View.GONE) {
                translationX.start()
                mBinding.tvAll.setTextColor(Color.WHITE)
                mBinding.tvKeyWords.setTextColor(resources.getColor(R.color.white_60, null))
                mBinding.tvDesc.text = "将任意视频成功发布到抖音时自动挂载组件"
                mBinding.tvKeyWordsTitle.visibility = View.GONE
                mBinding.rlKeyWords.visibility = View.GONE
                commitData.videoRange = "2"
            }
        }

        // 左侧
        mBinding.liLocationLeft.setOnClickListener {
            // The tag holds the position code as a string; onClickAction treats 1 as left. Picking
            // a different position clears componentId because components are listed per position,
            // which disables confirm until a new pick. The list is fetched for that position and
            // the picker opens in the callback.
            val selectDisPosition = mBinding.liLocationLeft.tag as String
            if (commitData.displayPosition != selectDisPosition) {
                commitData.displayPosition = selectDisPosition
                commitData.componentId = null   //  重置
            }

            mViewModel.getManageToolList(commitData.displayPosition!!.toInt()) {
                onClickAction(commitData.displayPosition!!.toInt())
            }
        }
        // 右侧
        mBinding.liLocationRight.setOnClickListener {
            // Same flow as the left card, using the right card's tag.
            val selectDisPosition = mBinding.liLocationRight.tag as String
            if (commitData.displayPosition != selectDisPosition) {
                commitData.displayPosition = selectDisPosition
                commitData.componentId = null   //  重置
            }

            mViewModel.getManageToolList(commitData.displayPosition!!.toInt()) {
                onClickAction(commitData.displayPosition!!.toInt())
            }
        }

        // 左侧
        mBinding.ivLocationLeft.setOnClickListener {
            AftTrackUtil.track("zxmk_yx_zswzckslt_click", HashMap<String, Any>())
            // The demo image is passed as its resource id turned into a string.
            ViewVideoPhotoActivity.launch(this,
                arrayListOf(MediaBean(R.mipmap.location_demo_left.toString(), null)),
                0
            )
        }
        // 右侧
        mBinding.ivLocationRight.setOnClickListener {
            AftTrackUtil.track("zxmk_yx_zswzckslt_click", HashMap<String, Any>())
            ViewVideoPhotoActivity.launch(this,
                arrayListOf(MediaBean(R.mipmap.location_demo_right.toString(), null)),
                0
            )
        }

        // 重新选择
        mBinding.tvReChoose.setOnClickListener {
            AftTrackUtil.track("zxmk_yx_yxgjcxxz_click", HashMap<String, Any>())
            // Reloads the list for the current position; displayPosition must already be set, or
            // the non-null assertion throws.
            mViewModel.getManageToolList(commitData.displayPosition!!.toInt()) {
                onClickAction(commitData.displayPosition!!.toInt())
            }
        }
        // 确认
        mBinding.btnConfirm.setOnClickListener {
            AftTrackUtil.track("zxmk_yx_zdgzgztj_click", HashMap<String, Any>())
            val loadingDialog = LoadingDialog(this)
            // The loader cannot be cancelled; it is dismissed when the request ends, and only a
            // success leaves for the rule list.
            loadingDialog.setCancelable(false)
            loadingDialog.show()
            // 无id则为新增，有id则为修改
            if (commitData.id.isNullOrEmpty()) {
                mViewModel.addComponentMountRule(commitData.value!!) {
                    loadingDialog.dismiss()
                    if (it) jumpActivity()
                }
            } else {
                mViewModel.modifyComponentMountRule(commitData.value!!) {
                    loadingDialog.dismiss()
                    if (it) jumpActivity()
                }
            }
        }
    }

    /**
     * SINGLE_TOP together with CLEAR_TOP brings an existing RuleListActivity forward and removes
     * the screens above it instead of stacking a new one; this screen then finishes.
     */
    internal fun jumpActivity() {
        val intentJump = Intent(this, RuleListActivity::class.java)
        intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentJump)
        finish()
    }

    private fun showNewerDialog() {
        val resourceIds = arrayOf(R.mipmap.widget_newer1, R.mipmap.widget_newer2,R.mipmap.widget_newer3,R.mipmap.widget_newer4)
        val alertDialog = AlertDialog.Builder(this, R.style.dialogStyle).setView(R.layout.dialog_first_introduce).create()
        alertDialog.setCancelable(false)
        // Dialog.create installs the content view, so the findViewById calls below find the
        // layout's views before show.
        alertDialog.create()

        alertDialog.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        val imageButton = alertDialog.findViewById<ImageButton>(R.id.iv_btn)
        val countdownText = alertDialog.findViewById<TextView>(R.id.tvCountdown)

        //第一次进入显示倒计时
        if (SharedPreUtil.getBoolean(this, "isWidgetFirstShowDialog", true)) {
            SharedPreUtil.putBoolean(this, "isWidgetFirstShowDialog", false)
            countdownText?.visibility = View.VISIBLE
            imageButton?.visibility = View.GONE
            //倒计时5秒
            var countdown = 5
            val countdownHandler = Handler(mainLooper)
            // Trace: one second after opening it shows "跳 5", then counts down once per second to
            // "跳 1"; the sixth tick, about six seconds in, hides the text and shows the close
            // button. The dialog is not cancelable, so that button is the close path it offers.
            val countdownRunnable = object : Runnable {
                override fun run() {
                    if (countdown > 0) {
                        countdownText?.text = "跳 $countdown"
                        countdown--
                        countdownHandler.postDelayed(this, 1000)
                    } else {
                        countdownText?.visibility = View.GONE
                        imageButton?.visibility = View.VISIBLE
                    }
                }
            }
            countdownHandler.postDelayed(countdownRunnable, 1000)
        } else {
            countdownText?.visibility = View.GONE
            imageButton?.visibility = View.VISIBLE
        }

        imageButton?.setOnClickListener {
            alertDialog.cancel()
        }

        // The cast is non-null, so the layout must contain the viewpager id.
        val viewPager = alertDialog.findViewById<View>(R.id.viewpager) as ViewPager
        val views = ArrayList<ImageView>()

        for (resourceId in resourceIds) {
            val imageView = ImageView(this)
            imageView.setImageResource(resourceId)
            views.add(imageView)
        }
        // Pages are prebuilt ImageViews; instantiateItem adds that same instance and destroyItem
        // removes it, so isViewFromObject can compare the page with the returned object.
        val adapter = object : PagerAdapter() {
            override fun getCount(): Int = resourceIds.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(views[position])
                return views[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        viewPager.adapter = adapter
        alertDialog.show()
    }

    /**
     * A touch-down outside the focused EditText hides the keyboard and clears focus. If the
     * keyboard was actually hidden the event is consumed, so that tap does not reach the view
     * beneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) { //获得View
            val v = currentFocus //判断
            if (isShouldHideInput(v, ev)) {
                if (hideInput()) {
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //判定
    private fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
        // Compares the touch with the field's window rectangle using strict bounds, so a touch
        // exactly on an edge counts as outside. Focus on anything other than an EditText gives
        // false.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(ev.x > left && ev.x < right
                    && ev.y > top && ev.y < bottom)
        }
        return false
    }

    //隐藏输入法
    private fun hideInput(): Boolean {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no decor view nothing is done and false is returned. Both fields lose focus
        // whichever was focused, and the result is true only if the keyboard was hidden.
        val v = this.window.peekDecorView()
        if (null != v) {
            mBinding.etWidgetKeyWords.clearFocus()
            mBinding.etWidgetName.clearFocus()
            return imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
        return false
    }

    /**
     * Highlights the chosen position card and shows that side's list from the view model: 1 is
     * left, any other value is right. A pick shows its name and description, stores its id (which
     * through the observer shows the card and may enable confirm) and then scrolls to the bottom
     * after layout.
     */
    internal fun onClickAction(disPosition:Int) {
        if (mDialogWidget == null) {
            mDialogWidget = WidgetListDialog(this) {
                mBinding.tvWidgetName.text = it.name
                mBinding.tvWidgetDesc.text = it.typeDesc
                commitData.componentId = it.id

                mBinding.scrollView.post {
                    mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        if (disPosition == 1){
            mBinding.liLocationLeft.setBackgroundResource(R.drawable.shape_widget_on_16dp)
            mBinding.liLocationRight.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
            mDialogWidget?.show(mViewModel.listLeft)
        }else{
            mBinding.liLocationRight.setBackgroundResource(R.drawable.shape_widget_on_16dp)
            mBinding.liLocationLeft.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
            mDialogWidget?.show(mViewModel.listRight)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (!isInit) {
            isInit = true
            // The indicator takes the keyword tab's width, and the animator slides it by that same
            // width.
            val layoutParams: ViewGroup.LayoutParams = mBinding.tvOn.layoutParams
            layoutParams.width = mBinding.tvKeyWords.width
            mBinding.tvOn.layoutParams = layoutParams

            translationX = ObjectAnimator.ofFloat(mBinding.tvOn, "translationX", layoutParams.width.toFloat())
            translationX.setDuration(300)

            // Edit mode only. setText fires the watchers, which write the same trimmed values back
            // into commitData. For range "2" performClick runs the all-videos handler, which needs
            // the animator created just above; the keyword range is the layout's starting state,
            // so only its text is filled.
            if (!commitData.id.isNullOrEmpty()) {
                mBinding.toolbar.setPageTitle("编辑自动挂载规则")
                mBinding.etWidgetName.setText(commitData.ruleName)

                if (commitData.videoRange == "2") {
                    mBinding.tvAll.performClick()
                } else {
                    mBinding.etWidgetKeyWords.setText(commitData.keyword)
                }
                // 挂载位置
                if (commitData.displayPosition == "1") {
                    mBinding.liLocationLeft.setBackgroundResource(R.drawable.shape_widget_on_16dp)
                    mBinding.liLocationRight.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
                } else {
                    mBinding.liLocationRight.setBackgroundResource(R.drawable.shape_widget_on_16dp)
                    mBinding.liLocationLeft.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
                }
            }

            // The guide opens by itself on the first entry only; afterwards its entry icon is
            // hidden.
            val isWidgetFirstEnter = SharedPreUtil.getBoolean(this, "isWidgetFirstEnter", true)
            if (isWidgetFirstEnter) {
                SharedPreUtil.putBoolean(this, "isWidgetFirstEnter", false)
                mBinding.ivNewer.visibility = View.VISIBLE
                mBinding.ivNewer.performClick()
            } else {
                mBinding.ivNewer.visibility = View.GONE
            }
        }
    }
}
