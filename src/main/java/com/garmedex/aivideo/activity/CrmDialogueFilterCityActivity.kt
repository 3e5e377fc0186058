/*
 * Lets the user pick up to eight cities from a three-column grid for a dialogue filter, then posts
 * the picks on RxBus and closes. City data comes from a cached JSON file or, when that file is
 * empty, from the areas request, whose result is then written to the cache. Either path ends in
 * getHistoryData, which marks the cities passed in the intent and shows the user's saved history.
 * Typing in the filter box waits 300 ms, then lists cities whose names contain the query or are
 * contained in it, and clearing the box restores the history. Every shown list holds the same bean
 * objects as listAll, so toggling a shown item changes what the button state and the commit read.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.util.FileUtils
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.global.AppInfo
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * @des 对话过滤 - 城市选择
 */
class CrmDialogueFilterCityActivity : BaseActivity(), View.OnClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: LanroRexToolBar
    private lateinit var iv_clear: ImageView
    private lateinit var et_filter: EditText
    private lateinit var btnCommit: TextView
    /**
     * Every loaded city, in source order. The selection limit, the button state and the commit
     * result are all computed from this list, not from what is shown.
     */
    private val listAll = mutableListOf<ChooseCityBean>()

    //已经选中了
    private val listSeleted by lazy { intent.getParcelableArrayListExtra<ChooseCityBean>("listCity") }

    //历史记录
    private val listHistory = mutableListOf<ChooseCityBean>()
    /**
     * Beans currently shown. This list is handed to the adapter as its data, so each rebuild of it
     * is followed by notifyDataSetChanged.
     */
    private val listAdapter = mutableListOf<ChooseCityBean>()
    private val mAdapter by lazy { MyAdapter(R.layout.app_item_filter, listAdapter) }
    private var mHandle: Handler? = null
    private var mRunnable: Runnable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_crm_dialogue_filter_city)
        recyclerView = findViewById(R.id.recyclerView)
        toolbar = findViewById(R.id.toolbar)
        iv_clear = findViewById(R.id.iv_clear)
        btnCommit = findViewById(R.id.btnCommit)
        et_filter = findViewById(R.id.et_filter)

        initView()
        initLister()
        getCity()
    }

    private fun initView() {
        val linearLayoutManager = GridLayoutManager(this, 3)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(ItemDecorationGrid(6))

        // Only a selection is limited; unchecking is never blocked. The running count is compared
        // before each bean adds to it, so the toast and early return happen once more than seven
        // checked beans have been counted and another bean is still to be examined.
        mAdapter.setOnItemClickListener { _, _, position ->
            //最多选中8个
            if (!listAdapter[position].isChecked) {
                var count = 0
                listAll.forEach { bean ->
                    if (count > 7) {
                        toast("最多选择八个")
                        return@setOnItemClickListener
                    }
                    if (bean.isChecked) count++
                }
            }

            // The bean is shared with listAll, so this flip is what updateCommitEnable and the
            // commit read.
            listAdapter[position].isChecked = !listAdapter[position].isChecked
            mAdapter.notifyDataSetChanged()
            //修改当前提交按钮状态
            updateCommitEnable()
        }
    }

    private fun initLister() {
        toolbar.setOnBackClick { finish() }
        iv_clear.setOnClickListener(this)
        btnCommit.setOnClickListener(this)

        et_filter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            //输入停止将近 300 毫秒，再搜索
            override fun afterTextChanged(s: Editable?) {
                // Handler and runnable are assigned after the watcher is added. While mHandle is
                // null the safe call skips the whole call, including the mRunnable!! argument.
                // Removing before posting restarts the 300 ms wait on every edit.
                mHandle?.removeCallbacks(mRunnable!!)
                mHandle?.postDelayed(mRunnable!!, 300)
            }
        })

        mHandle = Handler(mainLooper)
        mRunnable = Runnable {
            val text = et_filter.text.toString().trim()
            // The shown list is rebuilt from scratch on each run, either from history or from a
            // fresh match.
            listAdapter.clear()
            if (text.isNullOrEmpty()) {
                iv_clear.visibility = View.INVISIBLE
                //恢复至历史记录
                listAdapter.addAll(listHistory)
                mAdapter.notifyDataSetChanged()
            } else {
                iv_clear.visibility = View.VISIBLE
                matchingName(text)
            }
        }
    }

    //模糊匹配名字
    private fun matchingName(str: String) {
        listAll.forEach { bean ->
            if (isMatching(str, bean.name)) listAdapter.add(bean)
        }
        mAdapter.notifyDataSetChanged()
    }

    //字符串匹配  两个字符串互相包含一定有相同字符(一余多)
    private fun isMatching(str1: String, str2: String): Boolean {
        if (str1.isNullOrEmpty() || str2.isNullOrEmpty()) return false
        // True when either string contains the other. For example, query "ab" matches name "abc",
        // query "abcd" also matches "abc", and query "ax" does not.
        return !(str1.indexOf(str2) == -1 && str2.indexOf(str1) == -1)
    }

    //根据选中状态修改提交按钮是否可点击
    private fun updateCommitEnable() {
        // Enabled as soon as any city is checked. With nothing checked, or with listAll empty, the
        // button is disabled.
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
            R.id.iv_clear -> et_filter.setText("")
            R.id.btnCommit -> {
                // Built from listAll, so checked cities hidden by the current filter are still
                // sent.
                val listCityRx = arrayListOf<ChooseCityBean>()
                listAll.forEach {
                    if (it.isChecked) listCityRx.add(it)
                }
                RxBus.getIntanceBus()
                    .post(RxBean("crm_dialogue_filter_city", listCityRx))
                finish()
            }
        }
    }

    //获取城市数据
    private fun getCity() {
        //先从缓存读取 再调接口
        val areaFilePath = AppInfo.cachePathText + "/area.txt"
        // A non-empty cached file skips the network call entirely.
        var textJson = FileUtils.getString(areaFilePath)
        if (!textJson.isNullOrEmpty()) {
            val fileBean: List<ChooseCityBean> =
                Gson().fromJson(textJson, object : TypeToken<List<ChooseCityBean>>() {}.type)
            listAll.addAll(fileBean)
            getHistoryData()
        } else {
            isShowLoading(true)
            NetworkApi.getRetrofit(CrmApiService::class.java).getAreas().compose(
                NetworkApi.instance.applySchedulers(this)
            ).subscribe(object : BaseObserver<BaseResponse<MutableList<ChooseCityBean?>?>>() {
                override fun onSuccess(response: BaseResponse<MutableList<ChooseCityBean?>?>) {
                    isShowLoading(false)
                    // Null entries are dropped. If data itself is null, nothing is listed, no
                    // history is built and nothing is cached.
                    response.data?.filterNotNull()?.let {
                        listAll.addAll(it)
                        getHistoryData()
                        //写入文件
                        val json = Gson().toJson(it)
                        FileUtils.writeTxtFile(json, areaFilePath)
                    }
                }

                // On failure listAll stays empty and getHistoryData is never called, so the grid
                // stays empty.
                override fun onFailure(e: Throwable) {
                    isShowLoading(false)
                }
            })
        }
    }

    //创建历史数据
    private fun getHistoryData() {
        //已经选中的 添加选中的标识
        listSeleted?.forEach {
            // Intent selections are matched to loaded beans by id. Ids with no loaded bean are
            // ignored.
            this.listAll.forEach { bean ->
                if (bean.id == it.id) bean.isChecked = true
            }
        }

        // The history ids are stored under the user name followed by "City", with an empty user
        // name when none is set.
        val uid = Global.username ?: ""
        // 查询历史记录的id
        val jsonIdsCity = PropertiesUtil.getValue(uid + "City")
        if (!jsonIdsCity.isNullOrEmpty()) {
            val listIds: ArrayList<String> =
                Gson().fromJson(jsonIdsCity, object : TypeToken<List<String>>() {}.type)

            // History keeps the order of the stored ids. Each id takes the first bean with that
            // id, ids with no match are skipped, and a repeated id adds its bean again.
            listIds.forEach { id ->
                for (bean in this.listAll) {
                    if (id == bean.id) {
                        listHistory.add(bean)
                        break
                    }
                }
            }
        }

        //加载到适配器
        listAdapter.clear()
        listAdapter.addAll(this.listHistory)
        mAdapter.notifyDataSetChanged()
        //修改当前提交按钮状态
        updateCommitEnable()
    }

    override fun onPause() {
        super.onPause()
        // Drops a search still waiting on the debounce, so it cannot rebuild the list while the
        // activity is paused.
        mHandle?.removeCallbacks(mRunnable!!)
    }

    class MyAdapter(layoutResId: Int, data: List<ChooseCityBean>) :
        BaseQuickAdapter<ChooseCityBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: ChooseCityBean?) {
            // A null item leaves the row's checkbox as it was.
            item?.let {
                val cb_name = helper.getView<CheckBox>(R.id.cb_name)
                cb_name.text = it.name
                cb_name.isChecked = it.isChecked
            }
        }
    }

}
