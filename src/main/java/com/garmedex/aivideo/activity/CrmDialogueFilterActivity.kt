/*
 * Screen that shows the current CRM filter as two three-column grids of removable chips, one for
 * cars and one for cities, seeded from the launching intent. Tapping a heading opens a picker
 * screen, and the picker's choice comes back as an RxBus event that replaces the matching list.
 * Every change goes through updateUIBy, which hides an empty grid and enables commit only when the
 * ids differ from the snapshot taken at startup. Commit stores recent ids per user, sends a
 * tracking event and returns both lists as the activity result, while back with pending changes
 * asks for confirmation first.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.base.*
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.aivideo.util.Utils
import com.garmedex.common.bean.CarBean
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.widget.LanroRexToolBar
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable

/**
 *@Description: CRM筛选
 */
class CrmDialogueFilterActivity : BaseActivity(), View.OnClickListener {
    /**
     * These lists are the very instances the adapters hold, so clearing, adding or removing here
     * shows in the grids once notifyDataSetChanged runs.
     */
    private val listCar: ArrayList<CarBean> = ArrayList()
    private val listCity: ArrayList<ChooseCityBean> = ArrayList()

    private lateinit var recyclerViewCar: RecyclerView
    private lateinit var recyclerViewCity: RecyclerView
    private lateinit var toolbar: LanroRexToolBar
    private lateinit var tv_filter_car_do: TextView
    private lateinit var tv_filter_city_do: TextView
    private lateinit var btnReset: TextView
    private lateinit var btnCommit: TextView
    /**
     * Held so onDestroy can dispose it; it is replaced when the subscription restarts after an
     * error.
     */
    private var rxDispose: Disposable?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_crm_dialogue_filter)

        recyclerViewCar = findViewById(R.id.recyclerViewCar)
        recyclerViewCity = findViewById(R.id.recyclerViewCity)
        toolbar = findViewById(R.id.toolbar)
        tv_filter_car_do = findViewById(R.id.tv_filter_car_do)
        tv_filter_city_do = findViewById(R.id.tv_filter_city_do)
        btnReset = findViewById(R.id.btnReset)
        btnCommit = findViewById(R.id.btnCommit)

        // initList must come first: it takes the id snapshot before any edit can happen. initView
        // then calls updateUIBy, which needs btnCommit already bound above.
        initList()
        initView()
        initLister()
    }

    private fun initList() {
        // A missing extra leaves its list empty, so the snapshot may be empty and commit turns on
        // as soon as anything is added.
        val cityList = intent.getParcelableArrayListExtra<ChooseCityBean>("listCity")
        val carList = intent.getParcelableArrayListExtra<CarBean>("listCar")
        if (cityList != null) {
            listCity.addAll(cityList)
            mAdapterCity.setNewData(listCity)
        }
        if (carList != null) {
            listCar.addAll(carList)
            mAdapterCar.setNewData(listCar)
        }

        initFilterString()
    }

    private fun initView() {
        // Three chips per row in each grid.
        val linearLayoutManagerCar = GridLayoutManager(this, 3)
        recyclerViewCar.layoutManager = linearLayoutManagerCar
        recyclerViewCar.adapter = mAdapterCar

        val linearLayoutManagerCity = GridLayoutManager(this, 3)
        recyclerViewCity.layoutManager = linearLayoutManagerCity
        recyclerViewCity.adapter = mAdapterCity
        // At this point the lists still match the snapshot, so commit starts disabled.
        updateUIBy()
    }
    private fun initLister() {
        toolbar.setOnBackClick {
            onBackPressed()
        }
        tv_filter_car_do.setOnClickListener(this)
        tv_filter_city_do.setOnClickListener(this)
        btnReset.setOnClickListener(this)
        btnCommit.setOnClickListener(this)
        initRxBus()
    }

    private fun showBackDialog(){
        val builder = CommonDialog.Builder(this)
        builder.setDialogContext("返回，筛选条件变更不提交？")
        builder.setCancelBtnText("取消")
        builder.setSureBtnText("确定")
        builder.setCancelBtnClickListener {
        }
        // Confirming closes the screen with no result set, so the caller gets nothing back.
        builder.setSureBtnClickListener {
            finish()
        }
        val dialog = builder.build()
        dialog.show()
    }

    override fun onClick(v: View?) {
        // Clicks are ignored whenever Utils.isFastClick() returns false.
        if (!Utils.isFastClick()) {
            return
        }
        val intent: Intent
        when (v?.id) {
            R.id.tv_filter_car_do -> {
                intent = Intent(this, CrmDialogueFilterCarActivity::class.java)
                // The picker gets the current selection; its answer arrives through the RxBus
                // event handled in initRxBus, not through an activity result.
                intent.putParcelableArrayListExtra("listCar", listCar)
                startActivity(intent)
            }
            R.id.tv_filter_city_do -> {
                intent = Intent(this, CrmDialogueFilterCityActivity::class.java)
                intent.putParcelableArrayListExtra("listCity", listCity)
                startActivity(intent)
            }
            R.id.btnReset -> {
                // After a reset, commit becomes enabled only if the starting filter was not
                // already empty.
                listCar.clear()
                listCity.clear()
                updateUIBy()
            }
            R.id.btnCommit -> {
                saveToHistory();

                // Joins cities first, then cars, using each bean's toString; for two cities and
                // one car the text is "c1,c2,k1" once the trailing comma is cut. With nothing
                // selected, the filterItem key is left out of the map.
                val kvList = java.lang.StringBuilder()
                for (city in listCity){
                    kvList.append(city.toString()).append(",")
                }
                for (car in listCar){
                    kvList.append(car.toString()).append(",")
                }
                if (kvList.isNotEmpty()){
                    kvList.deleteCharAt(kvList.length - 1)
                }
                val map = HashMap<String, Any>()
                if (kvList.isNotEmpty())
                    map["filterItem"] = kvList.toString()
                AftTrackUtil.track("zxmk_xx_sxglsxtj_click", map)

                // intent is a val with no initializer, so each branch assigns it exactly once.
                intent = Intent()
                intent.putParcelableArrayListExtra("listCity", listCity)
                intent.putParcelableArrayListExtra("listCar", listCar)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
    private fun updateUIBy() {
        if (listCar.isEmpty()) {
            recyclerViewCar.visibility = View.GONE
        } else {
            recyclerViewCar.visibility = View.VISIBLE
        }
        if (listCity.isEmpty()) {
            recyclerViewCity.visibility = View.GONE
        } else {
            recyclerViewCity.visibility = View.VISIBLE
        }
        mAdapterCar.notifyDataSetChanged()
        mAdapterCity.notifyDataSetChanged()
        btnCommit.isEnabled = isFilterChange()
    }

    /**
     * Keeps up to five recent ids per user under the keys username+"City" and username+"Car",
     * newest first. New ids are pushed to the front and ids already stored keep their place.
     * Example: stored [a,b,c,d,e], selected f then g gives [g,f,a,b,c,d,e], which is saved as
     * [g,f,a,b,c]. A null username makes the keys plain "City" and "Car".
     */
    fun saveToHistory(){
        val userName = Global.username ?: ""
        val localCitys = PropertiesUtil.getValue(userName + "City")
        var listCitys = mutableListOf<String>()
        if(!localCitys.isNullOrEmpty()) {
            listCitys = Gson().fromJson<MutableList<String>>(localCitys, object : TypeToken<List<String>>() {}.type)
        }
        for (city in listCity!!) {
            if(!listCitys!!.contains(city.id)) {
                listCitys!!.add(0,city.id)
            }
        }
        if(listCitys!!.size > 5){
            var listCitysMost = listCitys!!.subList(0,5)
            PropertiesUtil.saveValue(userName + "City", Gson().toJson(listCitysMost))
        } else {
            PropertiesUtil.saveValue(userName + "City", Gson().toJson(listCitys))
        }

        val localCars = PropertiesUtil.getValue(userName + "Car")
        var listCars = mutableListOf<String>()
        if (!localCars.isNullOrEmpty()) {
            listCars = Gson().fromJson<MutableList<String>>(localCars, object : TypeToken<List<String>>() {}.type)
        }
        for (car in listCar!!) {
            if(!listCars!!.contains(car.id)) {
                listCars!!.add(0,car.id)
            }
        }
        if(listCars!!.size > 5){
            var listCarsMost = listCars!!.subList(0,5)
            PropertiesUtil.saveValue(userName + "Car", Gson().toJson(listCarsMost))
        } else {
            PropertiesUtil.saveValue(userName + "Car", Gson().toJson(listCars))
        }
    }

    /**
     * Startup snapshot: car ids then city ids, joined with no separator.
     */
    private val filterString = StringBuilder()

    private fun initFilterString(){
        listCar.forEach {
            filterString.append(it.id)
        }
        listCity.forEach {
            filterString.append(it.id)
        }
    }

    /**
     * Builds the current ids in the same order as the snapshot and compares the text, so the
     * comparison depends on order. Example: snapshot "12" from cars 1 and 2; removing car 2 gives
     * "1", so the filter counts as changed.
     */
    private fun isFilterChange(): Boolean{
        val nowFilterString = StringBuilder()
        listCar.forEach {
            nowFilterString.append(it.id)
        }
        listCity.forEach {
            nowFilterString.append(it.id)
        }
        return filterString.toString() != nowFilterString.toString()
    }

    /**
     * Takes every RxBean on the bus; the event name picks which list is replaced, and t is cast to
     * Iterable with each element cast to the bean type. Any other event still runs updateUIBy. On
     * error the method calls itself to subscribe again.
     */
    private fun initRxBus() {
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<Any>().javaClass, { rxBean ->
            when (rxBean.event) {
                "crm_dialogue_filter_city" -> {
                    listCity.clear()
                    (rxBean.t as Iterable<*>).forEach {
                        listCity.add(it as ChooseCityBean)
                    }
                }
                "crm_dialogue_filter_car" -> {
                    listCar.clear()
                    (rxBean.t as Iterable<*>).forEach {
                        listCar.add(it as CarBean)
                    }
                }
            }
            updateUIBy()
        }, { throwable: Throwable? ->
            initRxBus()
        })
    }

    /**
     * An enabled commit button means the current filter differs from the starting one.
     */
    override fun onBackPressed() {
        // 如果还可以点击提交按钮的话，说明筛选过了
        if (btnCommit.isEnabled) {
            showBackDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Ends the bus subscription so no event can touch views after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != rxDispose)
            rxDispose!!.dispose()
    }

    /**
     * Created lazily on first use, which happens in initList, and bound to listCar itself.
     */
    private val mAdapterCar: MyAdapterCar by lazy { MyAdapterCar(R.layout.item_filter_clear,listCar) }
    inner class MyAdapterCar(layoutResId: Int, data: MutableList<CarBean>?) :
        BaseQuickAdapter<CarBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: CarBean?) {
            if (item == null) return
            val cb = helper.getView<CheckBox>(R.id.cb_name)
            cb.text = item.name
            cb.isChecked = true

            val clear = helper.getView<View>(R.id.clear);
            clear.setOnClickListener {
                // data is listCar, so removing the chip changes the filter, and updateUIBy
                // refreshes the grids and re-checks commit.
                data.remove(item)
                updateUIBy()
            }
        }
    }

    /**
     * Same pattern as the car adapter, bound to listCity.
     */
    private val mAdapterCity: MyAdapterCity by lazy { MyAdapterCity(R.layout.item_filter_clear,listCity) }
    inner class MyAdapterCity(layoutResId: Int, data: MutableList<ChooseCityBean>?) :
        BaseQuickAdapter<ChooseCityBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: ChooseCityBean?) {
            if (item == null) return

            val cb = helper.getView<CheckBox>(R.id.cb_name)
            cb.text = item.name
            cb.isChecked = true

            val clear = helper.getView<View>(R.id.clear);
            clear.setOnClickListener {
                // Removes the city from listCity, then updateUIBy hides the grid if it is now
                // empty.
                data.remove(item)
                updateUIBy()
            }
        }
    }
}
