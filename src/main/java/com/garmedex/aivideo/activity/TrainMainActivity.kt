/*
 * Shows a training screen: it reads the training id from the launch intent, logs a view event,
 * sets up a tab strip bound to a ViewPager2, and then requests the header data and the tab list.
 * The header response sets the title and cover image. loadActivityImg resizes the image view to
 * the cover's aspect ratio. The tab list goes to initTabLayout, which uses isChange to compare it
 * with the last list it kept. An unchanged list only reloads the current page; a changed one
 * rebuilds the pages and reuses fragments from lastData by bean id.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ViewPager2Adapter
import com.garmedex.aivideo.bean.TrainMainBean
import com.garmedex.aivideo.bean.rebuild.TrainDialogBean
import com.garmedex.aivideo.fragment.TrainFragment
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.common.utils.toast
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.BasePermissionActivity
import com.galrarel.meishe.base.utils.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class TrainMainActivity : BasePermissionActivity() {

    var titleTv: TextView? = null
    var trainImg: ImageView? = null
    var tabLayout: CustomTabLayout? = null
    var viewPager2: ViewPager2? = null
    private var mAdapter: ViewPager2Adapter? = null
    /**
     * Read from the intent in initView; sent with both requests and passed to every new
     * TrainFragment.
     */
    private var trainId: String? = null
    /**
     * Built once on first use and shown again on later calls.
     */
    private var tipDialog: CommonDialog? = null
    private var isInitLoad = false
    /**
     * Index of the last tab whose bean has active == true; if no bean is active it keeps its value
     * from the previous build.
     */
    var needTurnToPosition = 0
    /**
     * Fragments from the last build, keyed by bean id; beans with a null id are never stored, so
     * they get a new fragment on every rebuild.
     */
    val lastData = HashMap<String, Fragment>()
    /**
     * Snapshot of the last tab list that isChange compares new responses against.
     */
    val lastTrainMainBean = mutableListOf<TrainMainBean>()

    companion object {
        // The extra keys here must match those read in initView; an intent started from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start.
        fun launch(context: Context, trainId: String?, name: String?, from: Int) {
            val intent = Intent(context, TrainMainActivity::class.java).apply {
                putExtra("trainId", trainId)
                putExtra("NAME", name)
                putExtra("FROM", from)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_train_main_layout)
        initView()
        initData(savedInstanceState)
    }

    fun initData(savedInstanceState: Bundle?) {}

    fun initView() {
        titleTv = findViewById(R.id.title)
        trainImg = findViewById(R.id.train_img)
        findViewById<View>(R.id.activity_back).setOnClickListener { onBackPressed() }
        trainId = intent.getStringExtra("trainId")
        val name = intent.getStringExtra("NAME")
        val from = intent.getIntExtra("FROM", 0)
        // Null id or name are sent as empty strings so the event map holds no nulls.
        AftTrackUtil.track("Training_View", hashMapOf<String, Any>().apply {
            put("trainingID", trainId ?: "")
            put("trainingIName", name ?: "")
            put("source", AftTrackUtil.convertFrom(from))
        })
        tabLayout = findViewById(R.id.tabLayout)
        viewPager2 = findViewById(R.id.viewPager2)
        tabLayout?.run {
            this@TrainMainActivity.lifecycle.addObserver(this)
            setTabTextColors(Color.parseColor("#66ffffff"), Color.parseColor("#ffffffff"))
            tabMargin = 22f.dp
            setTextSize(16f, 16f)
            setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
        }
        // The adapter must be set before getData runs, because initTabLayout returns early while
        // mAdapter is null.
        mAdapter = ViewPager2Adapter(supportFragmentManager, this@TrainMainActivity.lifecycle)
        viewPager2?.setAdapter(mAdapter!!)
        // With a null id, refreshFragment reloads the current page only if that page's bean id is
        // also null.
        getData(null)
    }

    /**
     * The id argument is not sent to the server; it only picks which page reloads. The two
     * requests are independent, and their responses may arrive in either order.
     */
    fun getData(id: String?) {
        NetworkApi.getRetrofit(ApiService::class.java).getTrainImg(trainId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<TrainDialogBean>>() {
                override fun onSuccess(response: BaseResponse<TrainDialogBean>) {
                    val data = response.data
                    if (data != null) {
                        titleTv?.text = data.trainName
                        loadActivityImg(data.activityCover)
                    }
                }

                override fun onFailure(e: Throwable) {
                    val message = e.message
                    // Only this exact message text opens the tip dialog; any other message, null
                    // included, is passed to toast.
                    if (message == "50001") {
                        showTipDialog()
                    } else {
                        message.toast(this@TrainMainActivity)
                    }
                }
            })
        NetworkApi.getRetrofit(ApiService::class.java).getTrainMainTabData(trainId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<TrainMainBean>>>() {
                override fun onSuccess(response: BaseResponse<List<TrainMainBean>>) {
                    val data = response.data
                    if (data != null) {
                        // A null data field leaves the tabs as they are.
                        initTabLayout(data.toMutableList(), id)
                    }
                }

                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                }
            })
    }


    private fun showTipDialog() {
        if (tipDialog != null) {
            tipDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(this).apply {
            dialogContext = "正在维护中"
            // The dialog cannot be dismissed by an outside touch, and its only action closes this
            // activity.
            touOutSize = false
            cancelBtnText = ""
            sureBtnText = "我知道了"
            sureBtnClickListener = { finish() }
        }
        tipDialog = builder.build()
        tipDialog?.show()
    }

    private fun initTabLayout(
        mutableList: MutableList<TrainMainBean>,
        id: String?
    ) {
        // An empty list keeps the current tabs and pages.
        if (mutableList.isEmpty()) return
        if (tabLayout == null || viewPager2 == null || mAdapter == null) return
        // Same titles, ids and active flags in the same order: the pages stay as they are and only
        // the current one may reload.
        if (!isChange(mutableList, lastTrainMainBean)) {
            refreshFragment(id)
            return
        } else {
            lastTrainMainBean.clear()
            lastTrainMainBean.addAll(mutableList)
        }
        val lastTabText = arrayListOf<String>()
        // Clamps the current page when the list shrinks, e.g. current item 4 with 3 new tabs moves
        // to item 2.
        if (viewPager2!!.currentItem >= mutableList.size) {
            viewPager2!!.setCurrentItem(mutableList.size - 1)
        }
        val newFragmentList = arrayListOf<Fragment>()
        val newFragmentMap = HashMap<String, Fragment>()

        // When several beans are active the last one wins, e.g. active at 0 and 2 gives position
        // 2.
        mutableList.forEachIndexed { index, trainMainBean ->
            if (trainMainBean.active == true) {
                needTurnToPosition = index
            }
            val beanId = trainMainBean.id
                // Reuses the fragment built earlier for the same bean id, so its state survives a
                // refresh of the list.
                val fragment = if (lastData.isEmpty()) {
                    null
                } else {
                    val lastFragment = try {
                        beanId?.let { lastData[it] }
                    } catch (e: Exception) {
                        null
                    }
                    lastFragment
                }
                if (fragment == null) {
                    val newFragment = TrainFragment.newInstance(trainMainBean, trainId)
                    newFragmentList.add(newFragment)
                    beanId?.let { newFragmentMap[it] = newFragment }
                } else {
                    newFragmentList.add(fragment)
                    beanId?.let { newFragmentMap[it] = fragment }
                }
                // Added in the same order as newFragmentList, so tab i labels page i; a null
                // cycle_name gives an empty label.
                lastTabText.add(trainMainBean.cycle_name ?: "")
            }
        // Runs before the adapter receives the new list, so it reads the page at the current item
        // from the previous fragment list.
        refreshFragment(id)
        // Fragments whose ids are missing from the new list are dropped here and are not reused
        // later.
        lastData.clear()
        lastData.putAll(newFragmentMap)
        tabLayout?.setTabTextList(lastTabText)
        mAdapter?.setFragmentList(newFragmentList)
        // Attached after the texts and fragments are set, so the tabs match the pages.
        tabLayout!!.attachViewPager2(viewPager2!!)
        viewPager2!!.setCurrentItem(needTurnToPosition)
    }

    fun loadActivityImg(activityImgUrl: String?) {
        GlideUtils.loadImageNotRound(
            activityImgUrl,
            trainImg,
            listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean {
                    // False lets Glide go on with its normal failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        val drawable = resource
                        val drawableWidth = drawable.intrinsicWidth // 原始图片宽度
                        val drawableHeight = drawable.intrinsicHeight // 原始图片高度
                        // The post defers sizing until the view is laid out, so its width is not
                        // zero.
                        trainImg?.let {  mImageView ->
                            // 使用 post 确保布局完成后再获取宽高
                            mImageView.post {
                                val imageViewWidth = mImageView.width
                                // 计算缩放比例
                                if (drawableWidth > drawableHeight) { // 仅当图片宽度大于高度时才进行缩放处理
                                    // E.g. a 1200x600 cover in a 400 px wide view gives a scale of
                                    // 3 and a height of 200.
                                    val widthScale = drawableWidth.toFloat() / imageViewWidth // 按宽度缩放比例
                                    // 按照宽度等比例缩放后的新高度
                                    val scaledHeight = drawableHeight / widthScale
                                    val layoutParams = mImageView.layoutParams
                                    layoutParams.height = scaledHeight.toInt()
                                    mImageView.layoutParams = layoutParams
                                } else {
                                    mImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                                }
                            }
                        }
                    }
                    // False lets Glide still set the drawable on the target itself.
                    return false
                }
            })
    }

    private fun refreshFragment(id: String?) {
        val fragment = try {
            // A null viewPager2 or an index past the end of the list is caught, and the result is
            // null.
            mAdapter?.fragmentList?.get(viewPager2!!.currentItem)
        } catch (e: Exception) {
            null
        }
        fragment?.let {
            // The cast throws for a page that is not a TrainFragment; initTabLayout only adds
            // TrainFragment instances.
            val trainFragment = it as TrainFragment
            val trainMainBeanId = trainFragment.getTrainMainBeanId()
            // Reloads the list only when the visible page belongs to the requested bean id.
            if (trainMainBeanId == id) {
                trainFragment.getListData()
            }
        }
    }

    private fun isChange(
        fragmentTabLayoutText: List<TrainMainBean>,
        lastData: List<TrainMainBean>
    ): Boolean {
        // A different count is a change, with no need to compare items.
        if (fragmentTabLayoutText.size != lastData.size) {
            return true
        }
        try {
            for (i in lastData.indices) {
                // Items are compared in order, so the same tabs in a new order count as a change.
                if (lastData[i].cycle_name != fragmentTabLayoutText[i].cycle_name ||
                    lastData[i].id != fragmentTabLayoutText[i].id||
                    lastData[i].active != fragmentTabLayoutText[i].active
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            // Any exception during the comparison treats the list as unchanged.
            return false
        }
        return false
    }
}
