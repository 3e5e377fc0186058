/*
 * Shows a list of past comment records for one `parameterId`, fetched from one of two endpoints
 * depending on the `isLive` extra. `onCreate` inflates the layout, `initView` wires the list and
 * the refresh listener, and `autoRefresh` then fires that listener, which calls `getData`. A
 * successful response replaces the contents of the shared `mList`, which the adapter displays
 * directly, and then notifies the adapter. Tapping a cover opens `VideoOnlyPlayActivity` only in
 * non-live mode.
 */
package com.garmedex.aivideo.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.HistoryCommentBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.Utils
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.toast
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sdk.common.utils.GlideUtils

class ExamsHistoryCommentActivity : BaseActivity() {

    /**
     * Nullable if the extra is absent, and passed unchecked to either request; read lazily because
     * the intent is not available at construction.
     */
    private val parameterId by lazy { intent.getStringExtra("parameterId") }
    private val isLive by lazy { intent.getBooleanExtra("isLive", false) }
    private val mList = mutableListOf<HistoryCommentBean>()
    /**
     * The adapter is built on `mList` itself, so the `clear`/`addAll` in `getData` change what it
     * shows once notified.
     */
    private val mAdapter by lazy { CommentAdapter(mList) }
    /**
     * Resolved on first use, so it must not be touched before `setContentView` has run in
     * `onCreate`.
     */
    private val refreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.refresh_layout) }

    companion object {
        /**
         * The extra keys here must match the ones read by the lazy properties above.
         */
        fun launch(context: Context, isLive: Boolean, parameterId: String) {
            val intent = Intent(context, ExamsHistoryCommentActivity::class.java).apply {
                putExtra("isLive", isLive)
                putExtra("parameterId", parameterId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        // Must precede `initView`, because `initView` and the lazy `refreshLayout` look up views
        // from this layout.
        setContentView(R.layout.activity_exams_history_comment)
        initView()
        // Runs after `initView` has registered the refresh listener, so the first load goes
        // through `getData`.
        refreshLayout.autoRefresh()
    }

    private fun initView() {
        val toolbar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolbar.setOnBackClick {
            finish()
        }

        val recycleView = findViewById<RecyclerView>(R.id.recycleView)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.addItemDecoration(ItemDecorationV(4))
        recycleView.adapter = mAdapter

        refreshLayout.setOnRefreshListener {
            getData()
        }

        // The child-click listener is registered only for non-live lists; in live mode, cover taps
        // do nothing.
        if (!isLive) {
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (Utils.isFastClick()) {
                    val historyCommentBean = mAdapter.data[position]
                    when (view.id) {
                        R.id.iv_cover -> {
                            // A null `originalAwemeUrl` is passed as an empty string rather than
                            // skipping the launch.
                            startActivity(VideoOnlyPlayActivity::class.java, "URL" to (historyCommentBean.originalAwemeUrl ?: ""))
                        }
                    }
                }
            }
        }
    }

    /**
     * Both branches differ only in the request method; their success and failure handling is
     * identical.
     */
    private fun getData() {
        if (isLive) {
            NetworkApi.getRetrofit(ApiService::class.java)
                .getHistoryCommentLive(parameterId)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<List<HistoryCommentBean>?>>() {
                    override fun onSuccess(response: BaseResponse<List<HistoryCommentBean>?>) {
                        // Refreshing is finished before the data is checked, so the indicator
                        // stops even when `data` is null, in which case the previous list stays as
                        // it was.
                        refreshLayout.finishRefresh()
                        response.data?.let {
                            mList.clear()
                            mList.addAll(it)
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        refreshLayout.finishRefresh()
                        // The list is left unchanged on failure; a toast appears only when the
                        // exception has a message.
                        e.message?.let { it.toast(this@ExamsHistoryCommentActivity) }
                    }
                })
        } else {
            NetworkApi.getRetrofit(ApiService::class.java)
                .getHistoryComment(parameterId)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<List<HistoryCommentBean>?>>() {
                    override fun onSuccess(response: BaseResponse<List<HistoryCommentBean>?>) {
                        refreshLayout.finishRefresh()
                        response.data?.let {
                            mList.clear()
                            mList.addAll(it)
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        refreshLayout.finishRefresh()
                        e.message?.let { it.toast(this@ExamsHistoryCommentActivity) }
                    }
                })
        }
    }

    inner class CommentAdapter(data: MutableList<HistoryCommentBean>) :
        BaseQuickAdapter<HistoryCommentBean, BaseViewHolder>(R.layout.item_histroy_comment, data) {
        override fun convert(helper: BaseViewHolder, item: HistoryCommentBean?) {
            // Registers `iv_cover` as a child-click target; the listener set in `initView` depends
            // on this.
            helper.addOnClickListener(R.id.iv_cover)
            val img = helper.getView<ImageView>(R.id.iv_cover)
            GlideUtils.loadSimple(img, item?.cover, R.mipmap.placeholder_video_9v16)
            // Null fields, or a null item, show as empty text instead of failing.
            helper.setText(R.id.tv_score, item?.score ?: "")
                ?.setText(R.id.tv_comment, item?.comment ?: "")
                ?.setText(R.id.tv_time, "提交时间：" + (item?.ctime ?: ""))
            // Only `isExamPass == true` selects the first colour; false or null both give the
            // second.
            helper.getView<TextView>(R.id.tv_score)
               ?.setTextColor(Color.parseColor(if (item?.isExamPass == true) "#00B46E" else "#FF4D37"))
        }
    }
}
