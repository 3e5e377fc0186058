/*
 * Lets the user pick up to eight car brands from a list fetched from the server, then posts the
 * picked brands on RxBus and closes. onCreate binds the views, wires the listeners and starts the
 * fetch. On success, getHistoryData checks the brands passed in through the intent and fills the
 * grid with the brands whose ids are stored for the current user. Typing in the filter box is
 * debounced for 300 ms through a Handler runnable, which switches the grid between the stored list
 * and the name matches. All three lists share the same CarBean objects, so a checked flag stays
 * set however the grid is filtered.
 */
package com.garmedex.aivideo.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.common.bean.CarBean
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 描述：品牌筛选页面
 */
class CrmDialogueFilterCarActivity : BaseActivity(), View.OnClickListener {

    private lateinit var recyclerView: RecyclerView

    private lateinit var toolbar: LanroRexToolBar

    private lateinit var iv_clear: ImageView

    private lateinit var btnCommit: TextView

    /**
     * Holds null when the intent has no "listCar" extra. It is first read in getHistoryData, after
     * the fetch succeeds.
     */
    private val listSeleted by lazy { intent.getParcelableArrayListExtra<CarBean>("listCar") }

    /**
     * Holds every brand from the server. The selection limit, the commit button state and the
     * committed result are all computed from this list, never from the visible one.
     */
    private val listAll = mutableListOf<CarBean>()

    private val listHistory = mutableListOf<CarBean>()

    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val listAdapter = mutableListOf<CarBean>()

    private val mAdapter by lazy { MyAdapter(R.layout.app_item_filter, listAdapter) }

    private lateinit var et_filter: EditText

    private var mHandle: Handler?= null

    private var mRunnable: Runnable?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false);
        setContentView(R.layout.activity_crm_dialogue_filter_car)

        recyclerView = findViewById(R.id.recyclerView)
        toolbar = findViewById(R.id.toolbar)
        iv_clear = findViewById(R.id.iv_clear)
        btnCommit = findViewById(R.id.btnCommit)
        et_filter = findViewById(R.id.et_filter)

        initView()

        initLister()

        getData()
    }

    private fun initView() {
        val linearLayoutManager = GridLayoutManager(this, 3)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(ItemDecorationGrid(6))
        // The limit counts checked brands across listAll, so brands hidden by the filter still
        // count. For example, with 8 already checked, num is 8, which is more than 7, so a toast
        // shows and nothing changes. Unchecking is never blocked.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!listAdapter[position].isChecked) {
                var num = 0
                listAll.forEach {
                    if (it.isChecked) {
                        num++
                    }
                }
                if (num > 7) {
                    toast("最多选择八个")
                    return@setOnItemClickListener
                }
            }
            // Flips the flag on the shared CarBean, so the change also shows in listAll and in the
            // committed result.
            listAdapter[position].isChecked = !listAdapter[position].isChecked
            mAdapter.notifyDataSetChanged()
            updateCommitEnable()
        }
    }

    private fun initLister() {
        toolbar.setOnBackClick {
           finish()
        }
        iv_clear.setOnClickListener(this)
        btnCommit.setOnClickListener(this)

        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Each edit cancels the pending run and schedules a new one, so filtering only
                // happens 300 ms after the last keystroke.
                mHandle?.removeCallbacks(mRunnable!!);
                mHandle?.postDelayed(mRunnable!!, 300);
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

            }
        }

        et_filter.addTextChangedListener(watcher)

        // Uses the main looper, so the runnable runs on the UI thread where it changes views and
        // the adapter.
        mHandle = Handler(mainLooper)

        // An empty query restores the stored brands and hides the clear icon. Any other text shows
        // the brands whose names match.
        mRunnable = Runnable {
            var constraint =  et_filter.text.toString().trim()

            listAdapter.clear()
            if (constraint.isEmpty()) {
                iv_clear.visibility = View.INVISIBLE
                listAdapter.addAll(listHistory)
                mAdapter.notifyDataSetChanged()
            } else {
                iv_clear.visibility = View.VISIBLE
                matchingName(constraint)
            }
        }
    }


    private fun getData() {
        isShowLoading(true)
        NetworkApi.getRetrofit(ApiService::class.java)
            .getCars()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<CarBean>>>() {

                override fun onSuccess(response: BaseResponse<List<CarBean>>) {
                    isShowLoading(false)
                    // When data is null or empty, a tip is shown and the lists stay empty, so
                    // getHistoryData never runs.
                    if (response.data.isNullOrEmpty()) {
                        TopTipUtil.showTipPop(this@CrmDialogueFilterCarActivity,
                            "请绑定品牌")
                        return
                    }
                    response.data?.let {
                        listAll.addAll(it)
                        getHistoryData()
                    }
                }

                // On failure only the loading indicator is hidden, so the grid stays empty.
                override fun onFailure(e: Throwable) {
                    isShowLoading(false)
                }
            })
    }

    /**
     * Appends matches in listAll order without clearing first, so the caller must clear
     * listAdapter beforehand.
     */
    private fun matchingName(text: String) {
        listAll.forEach {
            if (isMatching(text, it.name)) {
                listAdapter.add(it)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun isMatching(text1: String, text2: String): Boolean {
        // An empty query or an empty name never counts as a match.
        if (text1.isNullOrEmpty() || text2.isNullOrEmpty()) {
            return false
        }
        // A name matches when it contains the whole query, ignoring case. For example, "bm"
        // matches both "BMW" and "bmw".
        if (text2.contains(text1, ignoreCase = true)) {
            return true
        }
        return false
    }

    /**
     * The button is enabled as soon as any brand in listAll is checked, and disabled when none is.
     */
    private fun updateCommitEnable() {
        listAll.forEach {
            if (it.isChecked) {
                btnCommit.isEnabled = true
                return
            }
        }
        btnCommit.isEnabled = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Setting empty text fires the watcher, which restores the stored list after 300
                // ms.
                et_filter.setText("");
            }
            R.id.btnCommit -> {
                // Collects every checked brand, including ones the current filter hides.
                val listCarRx = ArrayList<CarBean>()
                listAll.forEach {
                    if (it.isChecked) {
                        listCarRx.add(it)
                    }
                }
                RxBus.getIntanceBus().post(RxBean("crm_dialogue_filter_car", listCarRx))
                finish()
            }
        }
    }

    private fun getHistoryData() {
        // Brands are matched by id, so the selection passed in checks the server's own objects.
        listSeleted?.let {
            it.forEach { d ->
                listAll.forEach { e ->
                    if (e.id == d.id) {
                        e.isChecked = true
                    }
                }
            }
        }

        // The key is the username plus "Car", or just "Car" when the username is null. The value
        // is read as a JSON array of id strings. Stored ids with no brand in listAll are skipped,
        // and the list keeps the stored order.
        var str = PropertiesUtil.getValue((Global.username ?: "") + "Car")
        if (!str.isNullOrEmpty()) {
            val listIdsCar = Gson().fromJson(str,
                object : TypeToken<List<String>>() {}.type) as ArrayList<String>
            listIdsCar.forEach { t ->
                for (e in listAll) {
                    if (t == e.id) {
                        listHistory.add(e)
                        break
                    }
                }
            }
        }

        // At first the grid shows only the stored brands. Other brands appear only once the user
        // types a query.
        listAdapter.clear()
        listAdapter.addAll(listHistory)
        mAdapter.notifyDataSetChanged()
        updateCommitEnable()
    }

    override fun onPause() {
        super.onPause()
        // Cancels any pending filter run so it does not fire while the activity is paused.
        mHandle?.removeCallbacks(mRunnable!!)
    }

    /**
     * 描述：适配器
     */
    class MyAdapter(@LayoutRes layoutResId: Int, @Nullable data: MutableList<CarBean>) :
        BaseQuickAdapter<CarBean, BaseViewHolder>(layoutResId, data) {
        /**
         * Binds the checkbox from isChecked. Item clicks change the flag and call
         * notifyDataSetChanged, which binds the checkbox again.
         */
        override fun convert(helper: BaseViewHolder, item: CarBean?) {
            item?.let {
                val cb = helper!!.getView<CheckBox>(R.id.cb_name)
                cb.text = it.name
                cb.isChecked = it.isChecked
            }
        }
    }

}
