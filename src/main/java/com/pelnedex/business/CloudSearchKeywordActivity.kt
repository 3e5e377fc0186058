/*
 * Lets the user type a keyword, looks up matching cloud material tags through a view model, and
 * hands the chosen tag back to the caller as an activity result. Edits to the text field are
 * debounced: each change cancels a shared runnable on a main-thread handler and reposts it 500 ms
 * later, and the runnable clears the list and asks the view model to search. The view model's
 * keyWords observer refills the shared list, refreshes the adapter and switches between the list
 * and the empty hint. A result leaves in one of three ways: an exact name match on the search
 * button, a tapped row, or a pass-through of what the screen opened with request code 32 returns.
 */
package com.pelnedex.business

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.editor.viewModel.CloudMaterialViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelnedex.business.bean.videoresposity.KeyWordsBean
import com.sdk.business.R
import com.sdk.common.BaseActivity
import com.sdk.common.utils.ToastUtils

class CloudSearchKeywordActivity :
    BaseActivity(R.layout.activity_cloud_material_search_keyword) {
    private val mEtKeyWord: EditText by lazy {
        findViewById<EditText>(R.id.etKeyWords)
    }

    private val ivClear: View by lazy {
        findViewById<View>(R.id.clear_text)
    }
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)
    }
    private val tvNoTips: TextView by lazy {
        findViewById<TextView>(R.id.tvNoTips)
    }
    private val mHandle by lazy {
        Handler(mainLooper)
    }
    /**
     * Assigned only inside initLister, so initData and onDestroy rely on initLister having run
     * first; onCreate keeps that order.
     */
    private lateinit var mRunnable: Runnable

    /**
     * The adapter is built over this same list instance, so clearing or adding here changes what
     * it shows once it is notified.
     */
    val mList = mutableListOf<KeyWordsBean>()
    private val mAdapter by lazy { KeyWordAdapter(mList) }
    val viewModel by lazy { ViewModelProvider(this).get(CloudMaterialViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        initView()
        initLister()
        initData()
    }

    private fun initData() {
        val content = intent.getStringExtra("keyword")
        Log.i("TAG", "initData: content:$content")
        // setText already fires the text watcher, which schedules a search. The removeCallbacks
        // below drops that pending copy, so only one search runs. Because the run is delayed, the
        // brand and series ids set next are in place before it executes.
        mEtKeyWord.setText(content)
        viewModel.mBrandId = intent.getStringExtra("brand_id_tag")
        viewModel.mSeriesId = intent.getStringExtra("series_id_tag")
        mHandle.removeCallbacks(mRunnable)
        mHandle.postDelayed(mRunnable, 500)
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    private fun initLister() {
        findViewById<View>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        ivClear.setOnClickListener {
            // 跳转到筛选页
            val intent1 = Intent(
                    this@CloudSearchKeywordActivity,
                    CloudFilterTypeActivity::class.java
            )
            intent1.putExtra("brand_id_tag", viewModel.mBrandId)
            intent1.putExtra("series_id_tag", viewModel.mSeriesId)
            // Request code 32 is the value onActivityResult matches to forward this screen's
            // result.
            startActivityForResult(intent1, 32)
        }
        findViewById<View>(R.id.tv_search).setOnClickListener {
            val input = mEtKeyWord.text.toString().trim()
            // A search succeeds only when the trimmed input equals a listed name exactly, not when
            // it is merely contained. If names repeat, the first one wins. For example, input
            // "red" with rows "red car" and "red" returns the second row.
            val items = mAdapter.data.filter { input == it.name }
            if (items.isNotEmpty()) {
                val resultIntent = Intent()
                resultIntent.putExtra("tagIds", items[0].id)
                resultIntent.putExtra("tagNames", items[0].name)
                // showTag carries the id, the same value as tagIds.
                resultIntent.putExtra("showTag", items[0].id)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                ToastUtils.showLong("暂无匹配结果，可点击下面列表选择")
            }

        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val resultIntent = Intent()
            // position indexes the adapter's data, which is mList itself.
            resultIntent.putExtra("tagIds", mAdapter.data[position].id)
            resultIntent.putExtra("tagNames", mAdapter.data[position].name)
            resultIntent.putExtra("showTag", mAdapter.data[position].id)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        // 监听云关键词更新
        viewModel.keyWords.observe(this) { mKeywordList ->
            mList.clear()
            // The observer replaces the contents wholesale, so results from an earlier keyword do
            // not linger.
            mList.addAll(mKeywordList)
            mAdapter.notifyDataSetChanged()
            updateListView()
        }
        mRunnable = Runnable {
            val keyDes = mEtKeyWord.text.toString().trim()
            // The list is cleared and the adapter notified; the keyWords observer refills it
            // and refreshes the view when results arrive.
            mList.clear()
            mAdapter.notifyDataSetChanged()
            // With empty input, no search runs and updateListView is not called, so the list and
            // hint keep their previous visibility.
            if (keyDes.isEmpty()) {
                ivClear.visibility = View.INVISIBLE
            } else {
                ivClear.visibility = View.VISIBLE
                loading()
                // loading() is shown before the request, and the lambda passed to listByKeyword
                // calls dismiss().
                viewModel.listByKeyword(keyDes) { dismiss() }
            }
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each keystroke cancels the pending search. Typing "abc" quickly therefore yields
                // one search for "abc", 500 ms after the last letter.
                mHandle.removeCallbacks(mRunnable)
                mHandle.postDelayed(mRunnable, 500)
            }
        }
        mEtKeyWord.addTextChangedListener(textWatcher)

    }

    private fun updateListView() {
        if (mList.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            tvNoTips.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            tvNoTips.visibility = View.VISIBLE
            // If the caller is already on the main thread, runOnUiThread runs the toast
            // immediately.
            runOnUiThread {
                ToastUtils.showShort("没有找到匹配的素材标签，修改筛选条件再试试")
            }
        }
    }

    override fun onEvent() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced search so it cannot fire after the activity is destroyed.
        mHandle.removeCallbacks(mRunnable)
    }

    inner class KeyWordAdapter(data: MutableList<KeyWordsBean>) :
        BaseQuickAdapter<KeyWordsBean, BaseViewHolder>(
            R.layout.item_cloud_search_keywrod,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: KeyWordsBean) {
            val tvName = helper.getView<TextView>(R.id.tvName)
            // Highlighting reads the field's current text, not the keyword that produced these
            // rows. Rows rebound after further typing are coloured against the newer text.
            val input = mEtKeyWord.text.toString().trim()
            try {
                if (input.isNotEmpty() && item.name != null && item.name!!.contains(input)) {
                    val spannableString = SpannableString(item.name)
                    val bgColorSpan = ForegroundColorSpan(Color.parseColor("#FE4C36"))
                    // Only the first occurrence is coloured. For example, input "ab" in "abcab"
                    // gives a span from 0 to 2.
                    val where = item.name!!.indexOf(input)
                    spannableString.setSpan(
                        bgColorSpan,
                        where,
                        where + input.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvName.text = spannableString
                } else {
                    tvName.text = item.name
                }
            } catch (e: Exception) {
                // If span setup throws, the row falls back to the plain, uncoloured name.
                tvName.text = item.name
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When the filter screen returns OK, this page finishes with RESULT_OK; if data is null, all
        // three extras are forwarded as null.
        if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            val tagIds: String? = data?.getStringExtra("tagIds")
            val tagNames: String? = data?.getStringExtra("tagNames")
            val showTag: String? = data?.getStringExtra("showTag")
            val resultIntent = Intent()
            resultIntent.putExtra("tagIds", tagIds)
            resultIntent.putExtra("tagNames", tagNames)
            resultIntent.putExtra("showTag", showTag)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }
}
