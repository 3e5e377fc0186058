/*
 * Shows a two-column grid of recommended materials for one case, loaded by the view model from the
 * filter values passed in the intent. onCreate first subscribes to RxBus so that a
 * "storyboard_path_return" event finishes the activity, then wires views and listeners, shows
 * loading and requests the list, dismissing loading in the request callback. Each update of the
 * observed list is passed through viewModel.changeData() before reaching the adapter, and the
 * change button calls changeData() again to swap the shown batch. Tapping an item serializes the
 * whole recommended list and opens CloudPlayActivity at that item's index, while the more button
 * forwards the same filter extras to CloudBrandListActivity.
 */
package com.garmedex.template.colud_source_material

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.template.R
import com.garmedex.template.adapter.RecommendAdapter
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.google.gson.reflect.TypeToken
import com.sdk.common.utils.ToastUtils

import io.reactivex.disposables.Disposable

class CloudRecommendListActivity : BaseActivity(R.layout.activity_recommend_list) {
    private var rxDispose: Disposable? = null
    /**
     * caseID, caseName and clipID are used only for the play screen and the tracking maps, where a
     * null is sent as an empty string.
     */
    private val caseID by lazy { intent.getStringExtra("caseID") }
    private val caseName by lazy { intent.getStringExtra("caseName") }
    private val clipID by lazy { intent.getStringExtra("clipID") }

    private val storagePathPrincipalId: String? by lazy { intent.getStringExtra("storagePathPrincipalId") }
    private val carSeriesName: String? by lazy { intent.getStringExtra("carSeriesName") }
    private val storagePathCarSeriesId: String? by lazy { intent.getStringExtra("storagePathCarSeriesId") }
    private val storyboardRuleCodes by lazy { intent.getStringArrayListExtra("storyboardRuleCodes") }
    /**
     * Falls back to 0 when the extra is missing, and this value goes to the recommendation
     * request, the play screen and the brand list alike.
     */
    private val duration: Long by lazy { intent.getLongExtra("duration", 0) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val tvEmpty by lazy { findViewById<View>(R.id.tv_empty) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tv_count) }
    /**
     * Starts with null data, so its contents come only from setNewData calls.
     */
    private val mAdapter: RecommendAdapter by lazy {
        RecommendAdapter(null)
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(CloudMaterialViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        rxBusFinishActivity()
        initView()
        initLister()
        loading()
        viewModel.getRecommendList(duration, storagePathPrincipalId, storagePathCarSeriesId, storyboardRuleCodes) {
            dismiss()
        }
    }

    private fun initView() {
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.addItemDecoration(ItemDecorationGrid(12))
        recyclerView.adapter = mAdapter
    }

    private fun initLister() {
        viewModel.mRecommendList.observe(this) {
            // The adapter gets whatever changeData() returns rather than the observed list itself.
            // The empty view is chosen by the adapter's item count, so a non-empty list for which
            // changeData() yields nothing still shows the empty view.
            mAdapter.setNewData(viewModel.changeData())
            if (mAdapter.itemCount > 0) {
                ToastUtils.showShort("已为您智能推荐合适的素材也可自由筛选素材创作")
                recyclerView.visibility = View.VISIBLE
                tvEmpty.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                tvEmpty.visibility = View.VISIBLE
            }
        }
        val toolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolBar.setOnBackClick {
            onBackPressed()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (Utils.isFastClick()) {
                val bean = mAdapter.getData()[position] as MaterialBean
                // The index is looked up in the full mRecommendList, not taken from the adapter
                // position. The adapter holds only the changeData() batch, while the play screen
                // receives the whole list serialized below.
                val index = viewModel.mRecommendList.value!!.indexOf(bean)
                val s = GsonUtils.toJson(
                    viewModel.mRecommendList.value,
                    object : TypeToken<List<MaterialBean>>() {}.type
                )
                val params = CloudPlayActivity.LaunchParams(index, s, 1, caseID, caseName, clipID, "1", duration)
                CloudPlayActivity.launch(this@CloudRecommendListActivity, params)
            }
        }
        // Each click view is disabled while handling a click and re-enabled after 1s
        val tvDesc = findViewById<View>(R.id.tvDesc)
        tvDesc.setOnClickListener {
            tvDesc.isClickable = false
            val dialog = CommonDialog.Builder(this@CloudRecommendListActivity).apply {
                setTitle("温馨提示")
                dialogContext = "已为您智能推荐合适的素材\n可点击「更多素材」自由选择素材创作"
                sureBtnText = "确认"
            }.build()
            dialog.setTextGravityCenter()
            dialog.show()
            tvDesc.postDelayed({ tvDesc.isClickable = true }, 1000L)
        }
        val liChange = findViewById<View>(R.id.liChange)
        liChange.setOnClickListener {
            liChange.isClickable = false
            // The adapter is replaced only when changeData() returns items, so the current batch
            // stays on screen once none are left. The tracking event is sent in both cases.
            val list = viewModel.changeData()
            if (list.isEmpty()) {
                ToastUtils.showShort("没有更多智能推荐素材了")
            } else {
                mAdapter.setNewData(list)
            }
            val map = HashMap<String, Any>()
            map["caseID"] = caseID ?: ""
            map["caseName"] = caseName ?: ""
            map["clipID"] = clipID ?: ""
            AftTrackUtil.track("czmk_dpmb_ppyk_hyp_click", map)
            liChange.postDelayed({ liChange.isClickable = true }, 1000L)
        }
        val liMore = findViewById<View>(R.id.liMore)
        liMore.setOnClickListener {
            liMore.isClickable = false
            val map = HashMap<String, Any>()
            map["caseID"] = caseID ?: ""
            map["caseName"] = caseName ?: ""
            map["clipID"] = clipID ?: ""
            AftTrackUtil.track("czmk_dpmb_ppyk_gdsc_click", map)
            val jumpIntent = Intent(this@CloudRecommendListActivity, CloudBrandListActivity::class.java)
            jumpIntent.putStringArrayListExtra("storyboardRuleCodes", storyboardRuleCodes)
            jumpIntent.putExtra("duration", duration)
            jumpIntent.putExtra("storagePathPrincipalId", storagePathPrincipalId)
            jumpIntent.putExtra("carSeriesName", carSeriesName)
            jumpIntent.putExtra("storagePathCarSeriesId", storagePathCarSeriesId)
            jumpIntent.putExtra("isCanChangeCarBand", false)
            startActivity(jumpIntent)
            liMore.postDelayed({ liMore.isClickable = true }, 1000L)
        }
        // After more than three taps the count label shows the number of recommendations
        var time = 0
        tvCount.setOnClickListener {
            time++
            if (time > 3) {
                // Shows 0 while the list has no value yet.
                tvCount.text = "已为您智能推荐素材(${viewModel.mRecommendList.value?.size ?: 0})"
            }
        }
    }

    /**
     * The Disposable is kept so onDestroy can end the subscription; errors reach an empty handler
     * and are dropped.
     */
    private fun rxBusFinishActivity() {
        rxDispose = RxBus.getIntanceBus()
            .doSubscribe(RxBean::class.java, {
                if (it.event == "storyboard_path_return") {
                    finish()
                }
            }, {
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        rxDispose?.dispose()
    }

    override fun onEvent() {
    }

    /**
     * The RecyclerView width is only known after layout. Handling focus gain runs this after
     * layout and recomputes each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Room for two rows of 9:11 grid items plus spacing
            val minHeight = (recyclerView.width - 48.getDp()) / 2 / 9 * 11 * 2 + 68.getDp() + 24.getDp()
            recyclerView.minimumHeight = minHeight
        }
    }
}
