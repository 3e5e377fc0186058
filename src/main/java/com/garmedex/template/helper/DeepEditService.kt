/*
 * Connects the editing SDK's hooks to the app. initDeepListener first copies the environment, the
 * authorization token and the environment flag into the network constants. It then registers a
 * tracking listener, but only if none is set yet. It also registers a material-selection handler
 * that opens ChooseMaterialActivity, and a compile handler that passes pre-processing and back
 * presses to lambdas supplied by the caller. All handlers are held by the
 * AftTimelineFromNewDraftManager singleton, so calling initDeepListener again replaces the
 * material and compile handlers but keeps the first tracking listener.
 */
package com.garmedex.template.helper

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.template.video_select.daliu.ChooseMaterialActivity
import com.galrarel.network.constants.BaseUrlProvider
import com.galrarel.network.constants.Constants
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.meishesdk.interf.IDeepChooseMaterialHandler
import com.sdk.meishesdk.interf.IDeepCompileVideoHandler
import java.lang.ref.WeakReference

object DeepEditService {


    private const val TAG = "DeepEditService"

    /**
     * Starts as true; nothing in this object writes it afterwards, so other code decides when it
     * changes.
     */
    val isNeedRefreshData: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * 初始化DeepListener
     */
    fun initDeepListener(preHandler: (String, Boolean) -> Unit, onBackPressHandler: () -> Unit) {

        //为deepEditSdk设置authorization
        setGlobalEnvForSDK()

        // The tracking listener is installed only once; later calls keep whichever listener was
        // registered first.
        if (AftTimelineFromNewDraftManager.getAftTrackLister() == null) {

            AftTimelineFromNewDraftManager.setAftTrackLister(object :AftTimelineFromNewDraftManager.AftTrackLister{
                override fun track(event: String, map: HashMap<String, Any>) {
                    // Each event and every key/value pair are logged before the event is passed on
                    // to AftTrackUtil.
                    Log.i(TAG, "track: event:" + event)
                    map?.let {
                        for (key in it.keys) {
                            Log.i(TAG, "track: key:" + key + " value:" + it[key])
                        }
                    }
                    event?.let {
                        AftTrackUtil.track(it, map)
                    }
                }

            })

        }
        AftTimelineFromNewDraftManager.setIDeepChooseMaterialHandler(
            object : IDeepChooseMaterialHandler {
                override fun jumpMaterialSelect(
                    editActivity: WeakReference<Activity>?,
                    requestCode: Int,
                    params: HashMap<String, String>?
                ) {
                    // If the weak reference is null or its activity has already been collected, no
                    // selection screen is opened.
                    editActivity?.get()?.let {
                        // Only request codes 1301 and 1302 turn on single selection; any other
                        // code opens the screen with isSingle false.
                        val isSingle = (requestCode == 1301) || (requestCode == 1302)
                        // A missing duration becomes 0, while a non-numeric one makes toLong throw
                        // NumberFormatException.
                        val duration = params?.get("duration")?.toLong() ?: 0L

                        val jumpIntent = Intent(it, ChooseMaterialActivity::class.java)
                        //单选
                        jumpIntent.putExtra("isSingle", isSingle)
                        jumpIntent.putExtra("duration", duration)

                        // The result returns to the editing activity under the same request code
                        // it passed in.
                        it.startActivityForResult(jumpIntent, requestCode)
                    }
                }
            })

        AftTimelineFromNewDraftManager.setIDeepCompileVideoHandler(
            object : IDeepCompileVideoHandler {
                override fun onPreHandle(
                    activity: WeakReference<Activity>, projectId: String,
                    coverPath: String,
                    isUsedToPublish: Boolean,
                    requestCode: Int
                ) {
                    // Only the cover path and the publish flag reach the caller; the activity,
                    // project id and request code are dropped.
                    preHandler.invoke(coverPath, isUsedToPublish)
                }

                override fun onSaveDraftHandler(draftPath: String, projectId: String) {
                }

                override fun onAfterHandle(
                    activity: WeakReference<Activity>,
                    projectId: String,
                    coverPath: String,
                    videoPath: String
                ) {
                }

                override fun onBackPressHandler(
                    activity: WeakReference<Activity>,
                    projectId: String
                ) {
                    onBackPressHandler.invoke()
                }
            })

        // If the route is null, the old cover listener is not initialised.
        CommonAutoServiceLoader.getRoute()?.initOldCoverListener()
    }

    /**
     * Copies the current global values at call time, so the SDK constants keep the old values
     * until this runs again.
     */
    fun setGlobalEnvForSDK() {
        BaseUrlProvider.currentUrlType = Global.ENVIRONMENT.toString()
        Constants.authorization = Global.authorizationToken
        // The comparison with true maps a null flag to false.
        Constants.environmentB = com.garmedex.network.constants.Constants.isEnvironmentB == true
    }


}
