/*
 * Lets the user pick filter tags for cloud material and hands them back to the calling screen
 * through setResult. The top list holds items that are returned as soon as one is tapped. The
 * bottom list holds filter types, where at most one item per tagTypeId stays checked. Each change
 * there asks the view model for dependent child types and for a match count. Confirm gathers the
 * checked items and returns joined ids plus the color (type "2") and scene (type "3") ids. The
 * search bar opens the keyword page, and an OK result from that page is forwarded unchanged as
 * this screen's result.
 */
package com.pelnedex.business

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.editor.viewModel.CloudFilterMaterialViewModel
import com.pelnedex.business.adapter.CarComponentAdapter
import com.pelnedex.business.adapter.FilterTypeAdapter
import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sdk.business.R
import com.sdk.common.BaseActivity
import com.sdk.common.utils.AppUtils

class CloudFilterTypeActivity : BaseActivity(R.layout.activity_cloud_material_search) {

    companion object {
        private const val TAG = "CloudFilterTypeActivity"
        /**
         * Request code for the keyword page; onActivityResult reacts only to this code.
         */
        private const val REQUEST_KEYWORD = 102
    }

    private var count = 0

    private val ivExpand by lazy { findViewById<ImageView>(R.id.ivExpand) }
    private val tvReset by lazy { findViewById<TextView>(R.id.tv_reset) }
    lateinit var recyclerViewTop : RecyclerView
    private val btnConfirm by lazy { findViewById<View>(R.id.li_confirm) }

    private val tvSure by lazy { findViewById<TextView>(R.id.tv_sure) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tv_count) }

    /**
     * Kept as single instances because the expand toggle tells the two states apart by comparing
     * layout manager references. A cap of 1000 lines shows the full list, and a cap of 2 shows it
     * collapsed.
     */
    private val flexboxLM_All by lazy { FlexboxLayoutManagerCustom(1000) }
    private val flexboxLM_Two by lazy { FlexboxLayoutManagerCustom(2) }

    private val mAdapterTop: CarComponentAdapter by lazy { CarComponentAdapter(mutableListOf()) }
    private val mAdapterBottom: FilterTypeAdapter by lazy { FilterTypeAdapter() }


    private val viewModel:CloudFilterMaterialViewModel by lazy{
        ViewModelProvider(this).get(CloudFilterMaterialViewModel::class.java)
    }

    /**
     * Filled only when Confirm is pressed and cleared again on reset, so it never carries state
     * between taps.
     */
    private val chooseList = ArrayList<FilterTypeBean>()

    /**
     * Both ids are forwarded to the keyword page, and checkIsEnable compares them against the
     * default ids before counting.
     */
    private val mBrandId:String? by lazy { intent.getStringExtra("brand_id_tag") }
    private val mSeriesId:String? by lazy { intent.getStringExtra("series_id_tag") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetImmersionBar(R.color.color_171722, false)
        initView()
        initListener()
        // Runs once before any data loads, so the buttons and count start out matching whatever is
        // already checked in the bottom adapter.
        checkIsEnable()

        // The callback fills both adapters from lists the view model has just loaded.
        viewModel.getComponent("1"){
            mAdapterTop.setNewData(viewModel.mListCarComment)
            mAdapterBottom.setData(viewModel.listTypeAll)
        }
    }

    private fun initView() {
        recyclerViewTop = findViewById<RecyclerView>(R.id.recyclerViewTop)
        recyclerViewTop.run {
            val layoutManager: RecyclerView.LayoutManager = flexboxLM_Two
            setLayoutManager(layoutManager)
            adapter = mAdapterTop
        }

        findViewById<RecyclerView>(R.id.recyclerViewBottom).run {
            // The bottom list gets its own manager with a 1000-line cap, so the expand toggle
            // never affects it.
            val layoutManager: RecyclerView.LayoutManager = FlexboxLayoutManagerCustom(1000)
            this.setLayoutManager(layoutManager)
            this.adapter = mAdapterBottom
        }
    }


    private fun initListener(){
        //返回
        findViewById<View>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        val openKeywords = View.OnClickListener {
            val jump = Intent(this,CloudSearchKeywordActivity::class.java)
            jump.putExtra("brand_id_tag",mBrandId)
            jump.putExtra("series_id_tag",mSeriesId)
            startActivityForResult(jump, REQUEST_KEYWORD)
        }
        findViewById<View>(R.id.rlSearch).setOnClickListener(openKeywords)
        // The bar's field is typed in on the keyword page, not here: a tap on it opens that page too
        findViewById<View>(R.id.etKeyWords).apply { isFocusable = false; setOnClickListener(openKeywords) }

        ivExpand.setOnClickListener {
            recyclerViewTop.run {
                // The top list starts with flexboxLM_Two from initView, so the first tap expands
                // it to every line and switches to the up icon.
                if(getLayoutManager() == flexboxLM_All){
                    this.setLayoutManager(flexboxLM_Two)
                    ivExpand.setImageResource(R.mipmap.cloud_down_icon)
                }else{
                    this.setLayoutManager(flexboxLM_All)
                    ivExpand.setImageResource(R.mipmap.cloud_up_icon)
                }
            }
        }

        //top 点击
        mAdapterTop.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // A top-item tap returns the item's id as both tagIds and showTag, with its name as
            // tagNames. It sends no color or scene extras and closes the screen at once.
            intent.run {
                putExtra("tagIds", (mAdapterTop.data[position] as FilterTypeBean).id)
                putExtra("tagNames", (mAdapterTop.data[position] as FilterTypeBean).name)
                putExtra("showTag",(mAdapterTop.data[position] as FilterTypeBean).id)
                setResult(RESULT_OK, this)
                finish()
            }
        }

        mAdapterBottom.onItemClick = {
            clickDo(it)
        }

        // chooseList[0] is read below without a size check. The button is enabled only when
        // checkIsEnable found at least one checked item.
        btnConfirm.setOnClickListener {
            chooseList.clear()
            mAdapterBottom.dataList.forEach {
                if(it.isChecked == true){
                    chooseList.add(it)
                }
            }
            chooseList.forEach{
                Log.i(TAG,"initLister: chooseList typeId:"+it.tagTypeId)
            }
            if(chooseList.size>1){
                // Types "2", "5" and "3" sort to 5, 3, 2, so the highest type leads the list.
                chooseList.sortByDescending { it.tagTypeId?.toInt() } //选中项按照tagTypeId 倒序
            }
            // The name and image are shown only when the leading type is above 3. For example, a
            // leading type of 5 gives that item's name and id, while a leading type of 3 gives
            // empty strings. A null tagTypeId counts as 0.
            var tagShowName = if((chooseList[0].tagTypeId?.toInt() ?: 0)>3)chooseList[0].name else ""
            var tagShowImgId = if((chooseList[0].tagTypeId?.toInt() ?: 0)>3)chooseList[0].id else ""
            var tagIds = ""
            var tagColorId = ""
            var tagSceneId = ""
            // Only the first match of each type is used for the scene and color extras.
            var sceneChoose = chooseList.filter {
                it.tagTypeId == "3"
            }
            var colorChoose = chooseList.filter {
                it.tagTypeId == "2"
            }

            if(sceneChoose.isNotEmpty()){
                tagSceneId = sceneChoose[0].id.toString()
            }

            if(colorChoose.isNotEmpty()){
                tagColorId = colorChoose[0].id.toString()
            }
            // Joins the ids in sorted order with commas between them; ids 7 and 12 give "7,12".
            chooseList.forEachIndexed{ i,it ->
                tagIds += it.id
                if(i!=chooseList.size-1)  tagIds+=","
            }
            val intent = Intent()
            intent.putExtra("tagIds", tagIds)
            intent.putExtra("tagNames", tagShowName)
            intent.putExtra("showTag",tagShowImgId)
            intent.putExtra("colorTag",tagColorId)
            intent.putExtra("sceneTag",tagSceneId)
            setResult(RESULT_OK, intent)
            finish()
        }

        // Unchecks every item, reloads the full list from the view model to drop child types, and
        // then disables the buttons.
        tvReset.setOnClickListener {
            chooseList.clear()
            mAdapterBottom.dataList.forEach {
                it.isChecked = false
            }
            mAdapterBottom.setData(viewModel.listTypeAll)
            checkIsEnable()
        }
    }

    /**
     * A null isChecked is treated as unchecked. Tapping a checked item again unchecks it, which
     * leaves nothing of that type selected.
     */
    private fun clickDo(bean:FilterTypeBean){
        //同tagTypeId 只选择一个进行选中
        mAdapterBottom.dataList.forEach {
            if(it.tagTypeId == bean.tagTypeId && bean.id != it.id){
                it.isChecked = false
            }
        }
        bean.isChecked = !(bean.isChecked ?: false)
        //多级联动
        viewModel.showChildType(mAdapterBottom.dataList,bean){
            mAdapterBottom.setData(it)
        }
        checkIsEnable()
    }

    /**
     * 检查重置 确定按钮是否可以点击
     */
    private fun checkIsEnable(){
        //确定 重置
        var enable = false
        mAdapterBottom.dataList.forEach {
            if(it.isChecked == true){
                enable = true
            }
        }

        tvReset.isEnabled = enable
        btnConfirm.isEnabled = enable
        tvSure.isEnabled = enable

        // A count is requested only when something is checked; otherwise the count label is
        // hidden.
        if(enable){
            tvCount.visibility = View.VISIBLE
            var tagIds = ""
            mAdapterBottom.dataList.forEach {
                if(it.isChecked == true){
                    tagIds+=it.id
                    tagIds+=","
                }
            }
            // Since enable is true, at least one id was appended, so the string ends in a comma
            // that can be cut; "7,12," becomes "7,12".
            tagIds = tagIds.substring(0,tagIds.length-1)
            var mSeriesIdTrue = ""
            mSeriesId.run {
                // An id equal to the default id resource is sent as an empty string, so no series
                // or brand filter is applied for it.
                if(this!=AppUtils.getApp().getString(R.string.default_series_id)){
                    mSeriesIdTrue = mSeriesId.toString()
                }
            }
            var principalIdTrue = ""
            mBrandId.run {
                if(this!=AppUtils.getApp().getString(R.string.default_band_id)){
                    principalIdTrue = mBrandId.toString()
                }
            }
            Log.i(TAG, "checkIsEnable: tagIds:"+tagIds)
            // The count callback writes the number into tvCount.
            viewModel.getCount(mSeriesIdTrue,principalIdTrue,tagIds){
                tvCount.text = "( ${it} 素材 )"
            }
        } else {
            tvCount.visibility = View.GONE
        }

    }


    override fun onEvent() {

    }

    /**
     * Lays out items in wrapping rows from the start edge, with both scroll directions turned off.
     */
    inner class FlexboxLayoutManagerCustom(val maxLines:Int) : FlexboxLayoutManager(this@CloudFilterTypeActivity) {

        init {
            this.flexDirection= FlexDirection.ROW//水平对齐
            this.flexWrap= FlexWrap.WRAP//自动换行
            this.justifyContent= JustifyContent.FLEX_START
        }

        override fun canScrollVertically(): Boolean = false //可否竖向滚动      重点： 设置为false，内容部分才是WrapContent的

        override fun canScrollHorizontally(): Boolean = false //可否横向滚动

        /**
         * Drops the flex lines beyond maxLines. With maxLines 2 and 5 lines, only the first 2 are
         * kept. A maxLines of 0 or less, or one at least the line count, leaves the list as is.
         */
        override fun getFlexLinesInternal(): MutableList<FlexLine> {
            val flexLinesInternal = super.getFlexLinesInternal()
            val size = flexLinesInternal.size
            if (maxLines in 1 until size) {
                flexLinesInternal.subList(maxLines, size).clear()
            }
            return flexLinesInternal
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code keeps this screen open. The colorTag and sceneTag extras are not
        // forwarded here.
        when (requestCode) {
            // When the keyword screen returns OK, passes its tags on as this screen's result and
            // closes. With no data, the extras are null.
            REQUEST_KEYWORD -> if (resultCode == RESULT_OK) {
                val tagIds = data?.getStringExtra("tagIds")
                val tagNames = data?.getStringExtra("tagNames")
                val showTagId = data?.getStringExtra("showTag")
                val intent = Intent()
                intent.putExtra("tagIds", tagIds)
                intent.putExtra("tagNames", tagNames)
                intent.putExtra("showTag",showTagId)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

}
