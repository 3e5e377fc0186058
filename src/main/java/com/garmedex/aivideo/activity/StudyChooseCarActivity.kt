/*
 * Lets the user pick one car series from a server list and passes the choice to
 * StudyMakeCoverActivity. The choice goes through static fields on StudyCompleteActivity, together
 * with the "path" extra. When StudyCompleteActivity.isShootingStore is set, no layout is shown:
 * fixed store values are written, the next screen starts and this one finishes. Otherwise the cars
 * are fetched into mList, and the adapter is built only after data arrives. index tracks the
 * single selected row.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ListView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.CommonAdapter
import com.garmedex.aivideo.adapter.ViewHolder
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.bean.CarBean
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

class StudyChooseCarActivity:BaseActivity() {

    private lateinit var toolbar: LanroRexToolBar
    val mList = ArrayList<CarBean>()
    /**
     * -1 means no row chosen; the next button requires index > -1.
     */
    var index =-1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In the store branch setContentView and the lateinit toolbar are never initialised, so no
        // view code may run on that path.
        if(StudyCompleteActivity.isShootingStore){
            shootingStoreDo()
        }else{
            setContentView(R.layout.activity_study_choose_car)
            toolbar = findViewById(R.id.toolbar)
            resetImmersionBar(R.color.color_171722,false)
            initView()
            getCarData()
        }


    }

    private fun initView() {
        toolbar.setOnBackClick {
            finish()
        }
        findViewById<View>(R.id.tv_next).setOnClickListener{
            if(index>-1){
                StudyCompleteActivity.carName = mList[index].name
                StudyCompleteActivity.carId = mList[index].id
                // Reads the activity's intent, since the local `intent` below is declared
                // afterwards; a missing extra becomes "".
                StudyCompleteActivity.path = intent.getStringExtra("path") ?: ""
                val intent = Intent(mCurrentActivity, StudyMakeCoverActivity::class.java)
                startActivity(intent)
            }else{
                toast("请选择车系")
            }
        }
    }

    private fun initData() {
        // Each bind resets both the checkbox and the background from index, so recycled rows never
        // keep a stale highlight.
        val adapter = object : CommonAdapter<CarBean>(this@StudyChooseCarActivity, mList, R.layout.item_study_choose_car) {
            override fun convert(holder: ViewHolder, item: CarBean) {
                holder.setText(R.id.tv_name, item.name)
                holder.setImageCircle(R.id.iv_pic, item.image)
                val checkBox = holder.getView(R.id.cb_tag) as CheckBox
                checkBox.isChecked = index == holder.position
                val resId = if ( index == holder.position)R.drawable.shape_3872ff_16dp else R.drawable.shape_1e1e2c_16dp
                holder.convertView.setBackgroundResource(resId)
            }
        }
        val listView = findViewById<ListView>(R.id.listView)
        listView.apply {
            this.adapter = adapter
            setOnItemClickListener { parent, view, position, id ->
                if (index != position) {
                    index = position
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


    private fun getCarData() {
        isShowLoading(true)
        NetworkApi.getRetrofit(ApiService::class.java).getCars()
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<CarBean>>>() {
                override fun onSuccess(t: BaseResponse<List<CarBean>>) {
                    isShowLoading(false)
                    // Null or empty data shows a tip and never sets an adapter, so "next" can only
                    // show the selection toast.
                    if (t.data.isNullOrEmpty()) {
                        TopTipUtil.showTipPop(this@StudyChooseCarActivity, "请绑定品牌")
                    } else {
                        // Appends to mList; the fetch runs once per onCreate, so the list is not
                        // duplicated.
                        mList.addAll(t.data!!)
                        initData()
                    }
                }

                // A failure only hides the loading view, leaving the list empty with no adapter.
                override fun onFailure(e: Throwable) {
                    isShowLoading(false)
                }
            })
    }

    private fun shootingStoreDo(){
        // Fixed car name and id used for the store case in place of a user choice.
        StudyCompleteActivity.carName = "门店"
        StudyCompleteActivity.carId = "100000"
        StudyCompleteActivity.path = intent.getStringExtra("path") ?: ""
        val intent = Intent(mCurrentActivity, StudyMakeCoverActivity::class.java)
        startActivity(intent)
        // Finishes so that this screen, which has no layout in this branch, is not left on the
        // back stack.
        finish()
    }

}
