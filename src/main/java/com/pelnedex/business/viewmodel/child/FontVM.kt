/*
 * Loads the text-font list from the editor API, records each font's local state and registers the
 * fonts whose files are verified. getFonts maps the API result on the IO dispatcher and stores it
 * in the companion's shared list and name map. Each font then goes through
 * convert2LocalBeanAndSave, which looks for its file under fontRootPath and checks the MD5. Fonts
 * that pass are handed to viewModel.registerFontOp. Coroutines are launched in the scope of the
 * MediaFunctionLayoutViewModel that is passed in, not in this ViewModel's own scope.
 */
package com.pelnedex.business.viewmodel.child

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.hutool.crypto.digest.DigestUtil
import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.galrarel.room.AppDatabase
import com.galrarel.room.entity.FontBeanEntity
import com.pelnedex.business.network.EditorApiService
import com.pelnedex.business.viewmodel.MediaFunctionLayoutViewModel
import com.pelnedex.business.widget.draft.NewDraftManager
import com.sdk.aftvideosdk.base.constants.AftConstants
import com.sdk.common.utils.FileUtils
import com.sdk.meishesdk.bean.FontBean
import com.sdk.meishesdk.bean.FontStatus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FontVM(val viewModel: MediaFunctionLayoutViewModel) : ViewModel() {

    /**
     * Set once in init from AftConstants.fontDir; every local font file is looked up in this
     * directory.
     */
    private var fontRootPath :String

    companion object {
        private const val TAG = "FontVM"
        /**
         * Shared by all instances. It is refilled in place, so callers holding it from an earlier
         * callback see later refreshes.
         */
        @JvmStatic
        val sFontBeans = ArrayList<FontBean>()
        /**
         * Keyed by font_name, so a repeated name keeps the last font. Fonts with a null name are
         * left out of the map but still go into the list.
         */
        val sFontNameUrlMap = mutableMapOf<String, FontBean>()
        @JvmStatic
        fun checkMD5(localPath: String, originalMD5: String): Boolean {
            val md5Hex = DigestUtil.md5Hex(File(localPath))
            return md5Hex.equals(originalMD5, true)
        }
    }

    init {
        FileUtils.createOrExistsDir(NewDraftManager.getFontRootPath())
        fontRootPath = AftConstants.fontDir
    }

    /**
     * 获取服务器字体，转换成本地可用 model
     */
    fun getFonts(isNeedToUpdate: Boolean = false, callback: (ArrayList<FontBean>) -> Unit) {
        // The first call, or a forced call, fetches from the network. Later default calls reuse
        // the cached list.
        if (isNeedToUpdate || sFontBeans.isEmpty()) {
            viewModel.viewModelScope.launch {
                // Because of flowOn, the map block runs on IO, while collect runs on the launching
                // scope's dispatcher.
                execute(block = { EditorApiService.create().getTextFont() })
                    .map {fontResult->
                        val mapFonts = arrayListOf<FontBean>()
                        if (fontResult is AftResult.Success) {
                            val fonts = fontResult.value
                            fonts?.let { list ->
                                for (font in list) {
                                    font.font_name?.let {name->
                                        sFontNameUrlMap[name] = font
                                    }
                                    // Only fonts from a successful response are saved to the
                                    // database.
                                    convert2LocalBeanAndSave(font, true)
                                    mapFonts.add(font)
                                }
                            }
                        }

                        if (fontResult is AftResult.Failure) {
                            val fonts = getFontsFromDB()
                            for (font in fonts) {
                                font.font_name?.let {name->
                                    sFontNameUrlMap[name] = font
                                }
                                convert2LocalBeanAndSave(font)
                                mapFonts.add(font)
                            }
                        }
                        // A result that is neither Success nor Failure yields an empty list, which
                        // clears the cache in collect.
                        return@map mapFonts
                    }
                    .flowOn(Dispatchers.IO)
                    .collect {
                        sFontBeans.clear()
                        sFontBeans.addAll(it)
                        callback.invoke(sFontBeans)
                    }
            }
        } else {
            // On a cache hit the callback runs synchronously, before getFonts returns.
            callback.invoke(sFontBeans)
        }
    }


    internal fun convert2LocalBeanAndSave(fontBean: FontBean, needSave2DB:Boolean = false) {
        // Only an empty path returns early. A null path continues, and fileName becomes the text
        // "null".
        if (fontBean.path?.isEmpty() == true){
            Log.w(TAG, "convert2LocalBeanAndSave: ${fontBean.font_name} download path is null " )
            return
        }else{
            Log.i(TAG, "convert2LocalBeanAndSave: font $fontBean" )
        }

        if (needSave2DB){
            // Saving happens before the local-file check, so fonts without a downloaded file are
            // stored too.
            saveFontToDB(fontBean)
        }

        var isNeedToRegistered = false
        // For example, a path of "dir/fonts/a.ttf" gives "a.ttf".
        val fileName = fontBean.path?.substring(fontBean.path!!.lastIndexOf("/") + 1).toString()
        val localPath = File("$fontRootPath/$fileName").absolutePath
        if (FileUtils.isFileExists(localPath)) {
            //文件已经在本地，切换到已经下载的状态
            fontBean.status = FontStatus.DOWNLOADED.value
            Log.i(TAG, "convert2LocalBeanAndSave: file exits")
            fontBean.localPath = localPath

            //校验MD5 正确才能使用，否则删除错误文件
            if (fontBean.md5?.let { checkMD5(localPath, it) } == true) {
                fontBean.status = FontStatus.DOWNLOADED.value
                isNeedToRegistered = true
            } else {
                fontBean.status = FontStatus.UN_DOWNLOADED.value
                FileUtils.delete(File(localPath))
            }
        }
        if (isNeedToRegistered){
            viewModel.registerFontOp(localPath, fontBean)
        }

    }


    private  fun saveFontToDB(font: FontBean) {
        // The insert is launched and not awaited, so getFonts may call back before the row is
        // written.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance(viewModel.context).FontBeanDao().insert(
                FontBeanEntity(
                    font.id.toString(),
                    font.font_name,
                    font.path,
                    font.localPath,
                    font.md5
                )
            )

        }
    }

    internal suspend fun getFontsFromDB(): List<FontBean> {
        return ArrayList()
    }

    fun registerFontToTimeline() {
        if (sFontBeans.isEmpty()) {
            Log.w(TAG, "registerFontToTimeline: fonts empty, get fonts first?")
            return
        }
        sFontBeans.forEach {
        }
    }

}
