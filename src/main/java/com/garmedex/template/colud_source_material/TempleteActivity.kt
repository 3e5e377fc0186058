/*
 * Screen on the activity_recommend_list layout with a dark status bar and a toolbar whose back
 * button acts like the system back. onCreate subscribes to the app event bus before building
 * views, and the subscription handle is kept so onDestroy can release it.
 */
package com.garmedex.template.colud_source_material

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.template.R
import io.reactivex.disposables.Disposable

class TempleteActivity : BaseActivity(R.layout.activity_recommend_list) {

    private val viewModel by lazy { ViewModelProvider(this).get(CloudMaterialViewModel::class.java) }

    /**
     * Null until rxBusFinishActivity runs; kept so the bus subscription can be disposed when the
     * screen is destroyed.
     */
    private var rxDispose: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        rxBusFinishActivity()
        initView()
        initLister()
    }
    private fun initView() {


    }

    private fun initLister() {
        val toolBar = findViewById<LanroRexToolBar>(R.id.toolbar)
        toolBar.setOnBackClick {  onBackPressed() }
    }

    override fun onEvent() {


    }
    /**
     * 收到 storyboard_path_return 事件时关闭当前页面
     *
     */
    private fun rxBusFinishActivity() {
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, {
            // Only this exact event string closes the page; every other RxBean event is ignored.
            if (it.event == "storyboard_path_return") {
                finish()
            }
        },{

        })
    }
    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the bus from calling finish on a destroyed activity; ?. covers a missing
        // subscription.
        rxDispose?.dispose()
    }
}
