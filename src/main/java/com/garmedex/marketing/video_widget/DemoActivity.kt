/*
 * Screen that shows the editor widget layout. initView sets the status bar colour and makes the
 * toolbar back button call onBackPressed.
 */
package com.garmedex.marketing.video_widget

import android.os.Bundle

import com.garmedex.marketing.R
import com.garmedex.marketing.databinding.ActivityEditorWidgetBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DemoActivity : Hilt_DemoActivity<BasePageViewModel, ActivityEditorWidgetBinding>(R.layout.activity_editor_widget) {
    
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        
        mBinding.toolbar.setOnBackClick {
            onBackPressed()
        }
    }
    
    /**
     * Empty because this screen fetches no data.
     */
    override fun initData() {
    
    }
}
