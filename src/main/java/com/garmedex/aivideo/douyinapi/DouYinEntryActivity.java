/*
 * Receives the result of a DouYin share that the app started and routes it. onCreate hands the
 * launching intent to the SDK, which calls back onResp or onErrorIntent. A share response is first
 * reported through a background WorkManager job, then the outcome is posted on RxBus and, on
 * success, MineVideoActivity is opened before this activity closes.
 */
package com.garmedex.aivideo.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.garmedex.aivideo.activity.MineVideoActivity;
import com.garmedex.common.rx_bus.RxBean;
import com.garmedex.common.rx_bus.RxBus;
import com.garmedex.douyin_share.share_utils.UpLoadWorker;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // Passing this activity as the handler is what routes the parsed intent into onReq, onResp
        // or onErrorIntent, so the API must be created first.
        douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }


    @Override
    public void onResp(BaseResp resp) {
        // Only type 4 is handled; for any other type nothing happens and the activity is not
        // finished.
        switch (resp.getType()) {
            // share response
            case 4:
                // 开放平台通知事件回调
                Share.Response response = (Share.Response) resp;
                // The report is sent for every share result, success or not, before the UI reacts;
                // state travels as the share ID and both codes as decimal strings.
                noticeServer(response.state, String.valueOf(response.errorCode), String.valueOf(response.subErrorCode));
                // An errorCode of 0 counts as success; any other value takes the failure branch.
                if (response.errorCode == 0) {
                    RxBus.getIntanceBus().post(new RxBean("douyin_app_share_success"));
                    Intent intent = new Intent(this, MineVideoActivity.class);
                    intent.putExtra("refreshPageOne", 1);
                    startActivity(intent);
                } else {
                    RxBus.getIntanceBus().post(new RxBean("finish_compile_success_activity"));
                }
                finish();
                break;
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        Toast.makeText(this, "分享出错", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * 通知开放平台，分享结果。
     *
     * @param shareId      开放平台收到客户端的通知事件中，用于标识请求的ID
     * @param errorCode    错误码，可供参考的结果
     * @param subErrorCode 子错误码，可供参考的结果
     */
    private void noticeServer(String shareId, String errorCode, String subErrorCode) {
        Data inputData = new Data.Builder()
                .putString("shareId", shareId)
                .putString("errorCode", errorCode)
                .putString("subErrorCode", subErrorCode)
                .build();
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(UpLoadWorker.class)
                .setInputData(inputData)
                .build();
        // Enqueuing returns at once and WorkManager runs the job in the background, so finish()
        // right after does not cancel it; the Application context avoids tying the job to this
        // activity.
        WorkManager.getInstance(getApplication()).enqueue(oneTimeWorkRequest);
    }
}
