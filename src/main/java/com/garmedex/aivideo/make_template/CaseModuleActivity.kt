package com.garmedex.aivideo.make_template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.base.ui.BaseActivity
import com.garmedex.common.utils.SourceRouter
import com.garmedex.template.net.TemplateService
import kotlinx.coroutines.launch

/**
 * "More" of the make tab: every creation-skill module in a grid; a tap opens the module's page
 * through SourceRouter, as the make tab's top row does.
 */
class CaseModuleActivity : BaseActivity(R.layout.activity_case_module) {

    companion object {
        fun startPage(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, CaseModuleActivity::class.java).putExtra("TYPE", type))
        }
    }

    private val adapter = MakeTopAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(this@CaseModuleActivity, 2)
            adapter = this@CaseModuleActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            SourceRouter.openPage(this, adapter.data[position].jumpUrl, null, 0, 0)
        }
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        lifecycleScope.launch {
            runCatching { TemplateService.create().getMakeTemplateTopData() }
                .onFailure { Log.e("CaseModuleActivity", "module list request failed", it) }
                .getOrNull()?.data?.let {
                adapter.setNewData(it.toMutableList())
            }
        }
    }

    override fun onEvent() {}
}
