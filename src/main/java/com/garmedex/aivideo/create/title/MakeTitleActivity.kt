/*
 * Runs a screen for composing a title. A recommended list is fetched by a filter of condition and
 * car series, and a horizontal list holds collected titles, with an edit mode for deleting them.
 * Picking an item from either list copies its text into the edit field and clears the selection in
 * the other list. The collect and copy buttons act on the field's current text, and the field's
 * watcher enables both buttons only while the trimmed text is non-empty. mIsEdit is the single
 * switch for delete mode: its observer pushes the state into the collect adapter and toggles the
 * manage and complete buttons.
 */
package com.garmedex.aivideo.create.title

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.bean.TitleBean
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.driver.ItemDecorationH
import com.garmedex.common.driver.RecyclerViewItemDivider
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LanroRexToolBar

class MakeTitleActivity : BaseActivity(R.layout.activity_make_title) {


    private val etTitle: EditText by lazy { findViewById<EditText>(R.id.et_title) }
    private val tvFilter: TextView by lazy { findViewById<TextView>(R.id.tv_filter) }
    private val tvEmpty1: TextView by lazy { findViewById<TextView>(R.id.tv_empty1) }
    private val tvCollect: TextView by lazy { findViewById<TextView>(R.id.tv_collect) }
    private val tvCopy: TextView by lazy { findViewById<TextView>(R.id.tv_copy) }
    private val tvManager: TextView by lazy { findViewById<TextView>(R.id.tv_manager) }
    private val tvComplete: TextView by lazy { findViewById<TextView>(R.id.tv_complete) }
    private val recyclerViewCollect by lazy { findViewById<RecyclerView>(R.id.recyclerView_collect) }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(MakeTitleViewModel::class.java)
    }
    private val mAdapterRecommend by lazy {
        RecommendTitleAdapter()
    }
    private val mAdapterCollect by lazy {
        CollectTitleAdapter()
    }
    /**
     * Starts false, so delete mode is off. Every change to it goes through postValue, so the
     * observer runs on a later main-thread pass, not at the moment of the call.
     */
    private val mIsEdit = MutableLiveData<Boolean>(false)
    private var mFilterDialog: FilterTypeDialog? = null

    /**
     * Kept between filter picks and sent by getTitles, where null becomes an empty string.
     */
    var seriesId: String? = ""
    var tagKey: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetImmersionBar(R.color.color_171722, false)
        initView()
        initLister()
        getData()

    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView_recommend).apply {
            val itemDecoration = RecyclerViewItemDivider(
                this@MakeTitleActivity,
                R.drawable.shape_diver
            )
            addItemDecoration(itemDecoration) //添加分割线
            setHasFixedSize(true)//recyclerView设置固定大小
            adapter = mAdapterRecommend
        }
        recyclerViewCollect.apply {
            addItemDecoration(ItemDecorationH(8))
            layoutManager = LinearLayoutManager(
                this@MakeTitleActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = mAdapterCollect
        }
    }

    override fun onEvent() {

    }

    private fun initLister() {
        //点击返回键
        findViewById<LanroRexToolBar>(R.id.toolbar).also {
            it.setOnBackClick { this.onBackPressed() }
        }

        // Hides both buttons first, then shows at most one of them, and only while the collect
        // list has items. An empty list therefore shows neither button. The "part" payload passes
        // a partial-refresh hint to the adapter.
        mIsEdit.observe(this) {
            tvManager.visibility = View.GONE
            tvComplete.visibility = View.GONE

            mAdapterCollect.isDeleteState = it
            mAdapterCollect.notifyItemRangeChanged(0, mAdapterCollect.itemCount, "part")

            if (mAdapterCollect.itemCount > 0) {
                if (it) {
                    tvComplete.visibility = View.VISIBLE
                } else {
                    tvManager.visibility = View.VISIBLE
                }
            }
        }
        tvManager.setOnClickListener{ mIsEdit.postValue(true) }
        tvComplete.setOnClickListener{ mIsEdit.postValue(false) }

        //筛选条件和车系
        tvFilter.setOnClickListener {
            // Opens the dialog only after both lists have loaded. Otherwise it starts reloading
            // whichever list is empty and returns, so the user has to tap again.
            if(mViewModel.listCar.isEmpty()||mViewModel.listCondition.isEmpty()) {
                // 数据没有准备好 重新获取
                if(mViewModel.listCar.isEmpty()) {
                    mViewModel.getCarSeries()
                }
                if(mViewModel.listCondition.isEmpty()) {
                    mViewModel.getTitleTag()
                }
                return@setOnClickListener
            }

            // The dialog is built once, on the first tap that finds both lists ready, and is
            // reused afterwards. It gets the list objects held at that moment.
            if(mFilterDialog == null) {
                mFilterDialog = FilterTypeDialog(this,mViewModel.listCondition, mViewModel.listCar)
                // The label joins the non-empty names. Condition "A" with car "B" gives "A,B";
                // condition empty with car "B" gives "B"; both null give "".
                mFilterDialog?.sureCallBack = { condition, car ->
                    seriesId = car?.key
                    tagKey = condition?.key
                    tvFilter.text = if(condition?.name.isNullOrEmpty()) {
                        "${car?.name?:""}"
                    } else {
                        if(car?.name.isNullOrEmpty()) "${condition?.name?:""}"
                        else "${condition?.name?:""},${car?.name?:""}"
                    }

                    getTitles()
                }
            }

            mFilterDialog?.show()
        }
        //刷新
        findViewById<View>(R.id.tv_refresh).setOnClickListener {
            getTitles()
        }


        //收藏标题
        tvCollect.setOnClickListener {

            // The text is stored untrimmed. The duplicate check compares exact strings, so "x" and
            // " x" count as different titles.
            val titleInput = etTitle.text.toString()

            var sameBean:TitleBean? = null

            for (bean in mAdapterCollect.data) {
                if(bean.title == titleInput) {
                    sameBean = bean
                    break
                }
            }

            // A repeat title is moved to the head with a new id instead of being added a second
            // time. Example: collecting "C" in [A, B, C] removes the old C and gives [C, A, B].
            val newId = System.currentTimeMillis()
            sameBean?.let {sameTitle ->
                //重复标题点击收藏
                val index = mAdapterCollect.data.indexOf(sameTitle)
                // A repeat that is already first changes nothing, and shows no toast and sends no
                // tracking.
                if(index == 0) return@setOnClickListener

                // If the moved title was the selected one, checkId follows it to its new id so the
                // item stays selected.
                if(mAdapterCollect.checkId == sameTitle.id) {
                    //重复标题是当前选中标题
                    mAdapterCollect.checkId = newId
                }

                mAdapterCollect.remove(sameTitle)
            }

            mAdapterCollect.addData(
                0,
                TitleBean(titleInput).apply {
                    this.id = newId
                })

            updateCollectUI()
            // Brings the newly added head item into view.
            recyclerViewCollect.scrollToPosition(0)

            //提示成功
            ToastUtils.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.showCustomShort(R.layout.dialog_opation_success_collect)

            AftTrackUtil.track(
                "czmk_btjl_fzbt_click",
                hashMapOf<String, Any>()
            )
        }

        //复制标题
        tvCopy.setOnClickListener {
            // The text is read when the user confirms, not when the dialog opens.
            CommonDialog.Builder(this)
                .apply {
                    dialogContext = ("标题可能包含其他品牌名或车系，\n请自行判断是否符合品牌规范")
                    touOutSize = (false)
                    cancelBtnText = ("暂不复制")
                    sureBtnText = ("复制使用")
                    sureBtnClickListener = {
                        //复制到剪贴板
                        val copyTitle = etTitle.text.toString()

                        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        val mClipData = ClipData.newPlainText("label", copyTitle)
                        cm.setPrimaryClip(mClipData)

                        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
                        ToastUtils.showCustomShort(R.layout.dialog_opation_success_copy)

                        AftTrackUtil.track(
                            "czmk_btjl_fzbt_click",
                            hashMapOf<String, Any>()
                        )
                    }
                }.build()
                .apply {
                    setSureBtnBackground(R.drawable.shape_fe2b54_8dp)
                }.show()
        }

        // The recommended adapter tracks its selection by position, while the collect adapter
        // tracks it by title id. Setting -1 clears a selection.
        mAdapterRecommend.setOnItemClickListener { _, _, position ->
            //选中推荐标题
            mAdapterCollect.checkId = -1L
            mAdapterCollect.notifyItemRangeChanged(0,mAdapterCollect.itemCount,"part")

            mAdapterRecommend.checkId = position
            mAdapterRecommend.notifyItemRangeChanged(0,mAdapterRecommend.itemCount,"part")

            mAdapterRecommend.data[position].apply {
                etTitle.setText(this.title)
                // Places the cursor at the end of the inserted text.
                etTitle.setSelection(this.title.length)
            }
        }
        // While in delete mode, taps do not select, so a tap aimed at deleting does not also
        // replace the edited text.
        mAdapterCollect.setOnItemClickListener { _, _, position ->
            // 正在删除中 不支持选中
            if(mAdapterCollect.isDeleteState) return@setOnItemClickListener

            mAdapterRecommend.checkId = -1
            mAdapterRecommend.notifyItemRangeChanged(0,mAdapterRecommend.itemCount,"part")

            mAdapterCollect.apply {
                // Stores the id rather than the position, so the selection survives items being
                // removed or moved ahead of it.
                checkId = mAdapterCollect.data[position].id
                notifyItemRangeChanged(0,mAdapterCollect.itemCount,"part")

                mAdapterCollect.data[position].apply {
                    etTitle.setText(this.title)
                    etTitle.setSelection(this.title.length)
                }
            }
        }
        mAdapterCollect.setOnItemChildClickListener { _, v, position ->
            when(v.id) {
                R.id.view_delete -> {
                    // 收藏标题 删除
                    if(!mAdapterCollect.isDeleteState) return@setOnItemChildClickListener

                    mAdapterCollect.removeAt(position)

                    // When the last item is removed, edit mode is left and the empty view is
                    // shown. updateCollectUI runs before the posted false arrives, but the empty
                    // branch hides both buttons, so the stale value has no effect.
                    if(mAdapterCollect.itemCount == 0) {
                        if(mIsEdit.value == true) {
                            //收藏列表为空
                            mIsEdit.postValue(false)
                        }

                        updateCollectUI()
                    }
                }
            }
        }

        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text disables both collect and copy.
                val isEnable = s.toString().trim().isNotEmpty()
                tvCollect.isEnabled = isEnable
                tvCopy.isEnabled = isEnable
            }
        })

    }

    /**
     * The three requests are only started here. The adapter is bound to listCollect right away,
     * and updateCollectUI reflects the count at this moment.
     */
    private fun getData() {
        mViewModel.getTitleTag()
        mViewModel.getCarSeries()
        mViewModel.getCollectTitle()

        mAdapterCollect.setNewInstance(mViewModel.listCollect)
        updateCollectUI()
    }

    /**
     * Always asks for page 1 with the current filter. The recommended selection is reset because
     * the positions in the new list refer to different titles.
     */
    fun getTitles() {
        loading()
        mAdapterRecommend.checkId = -1
        mViewModel.getTitles((seriesId ?: ""), (tagKey ?: ""), 1) {
            mAdapterRecommend.apply {
                setNewInstance(it)
            }

            dismiss()

            // With results, refresh is offered. With none, refresh is hidden and a hint suggests
            // choosing another filter.
            if (mAdapterRecommend.itemCount > 0) {
                findViewById<View>(R.id.tv_refresh).visibility = View.VISIBLE
                tvEmpty1.visibility = View.GONE
            } else {
                findViewById<View>(R.id.tv_refresh).visibility = View.GONE

                tvEmpty1.visibility = View.VISIBLE
                tvEmpty1.text = "暂无推荐标题\n请选择其他述求与车系"
            }
        }
    }

    /**
     * 更新收藏袋UI
     */
    private fun updateCollectUI() {
        // Same rule as the mIsEdit observer, but here the empty and non-empty views are switched
        // as well. This runs immediately, reading mIsEdit's current value, and does not wait for a
        // posted change.
        tvManager.visibility = View.GONE
        tvComplete.visibility = View.GONE
        if (mAdapterCollect.itemCount == 0) {
            findViewById<View>(R.id.tv_empty2).visibility = View.VISIBLE
            recyclerViewCollect.visibility = View.GONE
        } else {
            if(mIsEdit.value == true) {
                tvComplete.visibility = View.VISIBLE
            } else {
                tvManager.visibility = View.VISIBLE
            }

            findViewById<View>(R.id.tv_empty2).visibility = View.GONE
            recyclerViewCollect.visibility = View.VISIBLE
        }
    }
}
