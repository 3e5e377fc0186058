/*
 * Binds each LogBean to one item_debug_log row, showing api as it is and putting labels before
 * params and response.
 */
package com.galrarel.meishe.logdialog

import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.sdk.business.R

class LogDialogAdapter : BaseQuickAdapter<LogBean, BaseViewHolder>(R.layout.item_debug_log) {
    override fun convert(helper: BaseViewHolder, item: LogBean?) {
        // A null item leaves the row's views as they were.
        item?.run {
            helper.setText(R.id.tv_api, api)
            helper.setText(R.id.tv_params, "params:$params")
            helper.setText(R.id.tv_response, "body:$response")
        }
    }
}
