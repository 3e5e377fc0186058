/*
 * Backs a QR-code screen: getData fetches QR info for the current author id and publishes it
 * through mData, updateNote sends an edited note and runs the caller's callback only on success,
 * and createBitmapFromView renders a view into an image. Both requests run in viewModelScope and
 * clear isLoading when a result arrives, while updateNote also sets it before starting.
 */
package com.garmedex.marketing.shop_gift

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.marketing.bean.QrCodeInfoBean
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class MarketingQRcodeShowViewModel @Inject constructor(application: Application) : BaseViewModel(application) {
    val mData = MutableLiveData<QrCodeInfoBean>()
    
    var authorCover: String? = null
    var code: String? = null
    var userId: String? = null
    var saveQrCode: String? = null

    // 保存 qr code 载体，保存为图片
    fun createBitmapFromView(view: View): Bitmap? {
        view.clearFocus()
        // The bitmap takes the view's current size, so the view must already be laid out, and
        // Android rejects a zero width or height here.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        if (null != bitmap) {
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaches the bitmap once drawing is done so the canvas no longer holds it.
            canvas.setBitmap(null)
        }
        return bitmap
    }

    // 获取二维码内容
    fun getData() {
        viewModelScope.launch {
            execute {
                // A null author id is sent as an empty string rather than skipping the request.
                MarketingService.create()
                    .getQrCodeInfo(Global.dy_author_id ?: "")
            }.collect { result ->
                isLoading.value = false
                result.onSuccess {
                    // A successful result with a null body leaves mData unchanged, so observers
                    // keep the previous value.
                    it?.let {
                        mData.value = it
                    }
                }
            }
        }
    }

    // 修改扫码后实现
    fun updateNote(id: String, note: String?, type: Int, callback: () -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            execute {
                MarketingService.create()
                    .updateNote(id, note ?: "", type)
            }.collect { result ->
                isLoading.value = false
                // On failure only the toast is shown and callback never runs.
                result.onFailure {
                    showToast.value = "修改失败"
                }
                result.onSuccess {
                    callback()
                }
            }
        }
    }
}
